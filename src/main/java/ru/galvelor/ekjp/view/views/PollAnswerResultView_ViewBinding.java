/*
 * Connects PollAnswerResultView's five annotated fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each id under source and casts it to the
 * field's type; findRequiredViewAsType throws if a view is missing or of another type, naming the
 * quoted field in its message. unbind nulls every field and may run only once.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class PollAnswerResultView_ViewBinding implements Unbinder {
  private PollAnswerResultView target;

  public PollAnswerResultView_ViewBinding(PollAnswerResultView target) {
    // The view itself serves as the root searched for its children.
    this(target, target);
  }

  public PollAnswerResultView_ViewBinding(PollAnswerResultView target, View source) {
    this.target = target;

    target.percentValueTextView = Utils.findRequiredViewAsType(source, R.id.percentValueTextView, "field 'percentValueTextView'", TextView.class);
    target.countVotesTextView = Utils.findRequiredViewAsType(source, R.id.countVotesTextView, "field 'countVotesTextView'", TextView.class);
    target.percentProgressBar = Utils.findRequiredViewAsType(source, R.id.percentProgressBar, "field 'percentProgressBar'", ProgressBar.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answerTextView, "field 'answerTextView'", TextView.class);
    target.answerImage = Utils.findRequiredViewAsType(source, R.id.answerImage, "field 'answerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PollAnswerResultView target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentValueTextView = null;
    target.countVotesTextView = null;
    target.percentProgressBar = null;
    target.answerTextView = null;
    target.answerImage = null;
  }
}
