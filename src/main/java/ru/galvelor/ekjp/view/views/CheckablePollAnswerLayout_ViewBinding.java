/*
 * ButterKnife binding for CheckablePollAnswerLayout that looks up its four child views by id and
 * assigns them to the layout's package-visible fields; unbind nulls those fields and may run only
 * once.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class CheckablePollAnswerLayout_ViewBinding implements Unbinder {
  private CheckablePollAnswerLayout target;

  @UiThread
  public CheckablePollAnswerLayout_ViewBinding(CheckablePollAnswerLayout target) {
    // The layout is both the target and the search root, since its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public CheckablePollAnswerLayout_ViewBinding(CheckablePollAnswerLayout target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is missing or the view has the wrong
    // type, so the inflated layout must contain all four views.
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkboxImage, "field 'checkboxImage'", ImageView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answerTextView, "field 'answerTextView'", TextView.class);
    target.answerImage = Utils.findRequiredViewAsType(source, R.id.answerImage, "field 'answerImage'", SimpleDraweeView.class);
    // The separator is kept as a plain View, so no type is checked for it.
    target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckablePollAnswerLayout target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxImage = null;
    target.answerTextView = null;
    target.answerImage = null;
    target.separatorView = null;
  }
}
