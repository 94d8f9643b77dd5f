/*
 * Links the four view fields of a notification row holder to the views with matching ids in the
 * row, and clears them again on unbind. The constructor fails if a required view is missing, or,
 * for the three typed fields, of the wrong class.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class MassPushNotificationsAdapter$MassPushNotificationViewHolder_ViewBinding implements Unbinder {
  private MassPushNotificationsAdapter.MassPushNotificationViewHolder target;

  public MassPushNotificationsAdapter$MassPushNotificationViewHolder_ViewBinding(
      MassPushNotificationsAdapter.MassPushNotificationViewHolder target, View source) {
    this.target = target;

    // The text passed in names the field in the error thrown when the view is absent or has
    // another type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // statusView is only looked up, without a type check, because the field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.bodyTextView, "field 'bodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MassPushNotificationsAdapter.MassPushNotificationViewHolder target = this.target;
    // unbind works once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.cardView = null;
    target.statusView = null;
    target.dateTextView = null;
    target.bodyTextView = null;
  }
}
