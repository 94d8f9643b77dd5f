/*
 * Wraps the card built from the item_statistic_horizontal layout, holding a subcategory name and
 * four claim-count texts. The CardView root is exposed both through getRoot() and as
 * statisticCardView. inflate builds the tree and passes it to bind. bind checks five child IDs in
 * order, throwing on the first one absent, and builds the binding only when all are found.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemStatisticHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countClaimsTextView;

  @NonNull
  public final TextView countCloseClaimsTextView;

  @NonNull
  public final TextView incomingClaimsTextView;

  @NonNull
  public final TextView resolvedClaimsTextView;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final CardView statisticCardView;

  @NonNull
  public final TextView subcategoryNameTextView;

  /**
   * Private, so instances only come from bind; the argument order must match the call at the end
   * of bind.
   */
  private ItemStatisticHorizontalBinding(@NonNull CardView rootView,
      @NonNull TextView countClaimsTextView, @NonNull TextView countCloseClaimsTextView,
      @NonNull TextView incomingClaimsTextView, @NonNull TextView resolvedClaimsTextView,
      @NonNull CardView statisticCardView, @NonNull TextView subcategoryNameTextView) {
    this.rootView = rootView;
    this.countClaimsTextView = countClaimsTextView;
    this.countCloseClaimsTextView = countCloseClaimsTextView;
    this.incomingClaimsTextView = incomingClaimsTextView;
    this.resolvedClaimsTextView = resolvedClaimsTextView;
    this.statisticCardView = statisticCardView;
    this.subcategoryNameTextView = subcategoryNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. Attaching is done by hand below,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_statistic_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first missing view. For
    // example, if the first three texts are found but resolvedClaimsTextView is not, id is
    // R.id.resolvedClaimsTextView and the rest is skipped.
    missingId: {
      id = R.id.countClaimsTextView;
      TextView countClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (countClaimsTextView == null) {
        break missingId;
      }

      id = R.id.countCloseClaimsTextView;
      TextView countCloseClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (countCloseClaimsTextView == null) {
        break missingId;
      }

      id = R.id.incomingClaimsTextView;
      TextView incomingClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (incomingClaimsTextView == null) {
        break missingId;
      }

      id = R.id.resolvedClaimsTextView;
      TextView resolvedClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolvedClaimsTextView == null) {
        break missingId;
      }

      // No ID is set or searched here, and the root is reused. If the root is not a CardView, the
      // cast throws ClassCastException, but only after the four lookups above have succeeded.
      CardView statisticCardView = (CardView) rootView;

      id = R.id.subcategoryNameTextView;
      TextView subcategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryNameTextView == null) {
        break missingId;
      }

      return new ItemStatisticHorizontalBinding((CardView) rootView, countClaimsTextView,
          countCloseClaimsTextView, incomingClaimsTextView, resolvedClaimsTextView,
          statisticCardView, subcategoryNameTextView);
    }
    // Converts the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
