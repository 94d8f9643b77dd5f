/*
 * Connects a FeedbackThemesAdapter.ViewHolder to its row layout. The constructor looks up
 * themeNameTextView in the inflated row and stores it in the holder, and unbind clears it again.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FeedbackThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackThemesAdapter.ViewHolder target;

  public FeedbackThemesAdapter$ViewHolder_ViewBinding(FeedbackThemesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.themeNameTextView = Utils.findRequiredViewAsType(source, R.id.themeNameTextView, "field 'themeNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackThemesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeNameTextView = null;
  }
}
