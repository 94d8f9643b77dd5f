/*
 * Root of the poll-result binding chain. It looks up the question text view and the question image
 * view that every poll result row layout must contain, and stores them in the holder. unbind
 * clears them and marks the binding as used, so a repeated unbind throws. Every answer-level
 * binding calls this constructor first.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class PollResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PollResultAdapter.ViewHolder target;

  public PollResultAdapter$ViewHolder_ViewBinding(PollResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup, which fails if a row layout lacks questionTextView or if the view has a
    // different type.
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
    target.questionImage = Utils.findRequiredViewAsType(source, R.id.questionImage, "field 'questionImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
    target.questionImage = null;
  }
}
