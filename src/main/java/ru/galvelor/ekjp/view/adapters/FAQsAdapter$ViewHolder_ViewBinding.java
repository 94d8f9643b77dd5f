/*
 * Connects questionTextView and answerTextView of an FAQsAdapter.ViewHolder to children of its row
 * by id. unbind clears both fields and the stored holder, and throws if called again.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FAQsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQsAdapter.ViewHolder target;

  public FAQsAdapter$ViewHolder_ViewBinding(FAQsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing from the row or has the wrong type.
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answerTextView, "field 'answerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FAQsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
    target.answerTextView = null;
  }
}
