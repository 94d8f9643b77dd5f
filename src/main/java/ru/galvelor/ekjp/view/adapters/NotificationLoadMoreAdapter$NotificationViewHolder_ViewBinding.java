/*
 * Fills the four child-view fields of a NotificationViewHolder from a row view, and clears them
 * again. The constructor resolves each view by its id inside the row and fails at once if one is
 * missing or has the wrong type. unbind nulls those fields and the stored target.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class NotificationLoadMoreAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationLoadMoreAdapter.NotificationViewHolder target;

  public NotificationLoadMoreAdapter$NotificationViewHolder_ViewBinding(
      NotificationLoadMoreAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // statusView only has its background and visibility changed, so it is looked up as a plain
    // View with no type check.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.bodyTextView, "field 'bodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationLoadMoreAdapter.NotificationViewHolder target = this.target;
    // Calling unbind twice is an error: the second call finds the target already dropped and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.statusView = null;
    target.dateTextView = null;
    target.bodyTextView = null;
  }
}
