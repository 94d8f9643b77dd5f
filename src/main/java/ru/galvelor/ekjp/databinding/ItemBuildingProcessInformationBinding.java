/*
 * Binds the item_building_process_information layout, a CardView root containing open and close
 * buttons, an inner layout, a shadow view and six inspection text fields. Both inflate overloads
 * pass the new view to bind. bind fetches each child by id in a fixed order and throws on the
 * first one it cannot find. favouriteBuildingCardView is not searched for; it is the root card
 * itself, so getRoot and that field return the same view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemBuildingProcessInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closeInformationCardButton;

  /**
   * Refers to the root CardView, the same object getRoot returns, because bind assigns the root
   * directly rather than looking up a child.
   */
  @NonNull
  public final CardView favouriteBuildingCardView;

  /**
   * Found as a child by its own id, separately from the root, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final ConstraintLayout innerLayoutWithProcessInformation;

  @NonNull
  public final TextView inspectionConstructionProgress;

  @NonNull
  public final TextView inspectionDueDate;

  @NonNull
  public final TextView inspectionNews;

  @NonNull
  public final TextView inspectionNumberOfEquipment;

  @NonNull
  public final TextView inspectionNumberOfWorkers;

  @NonNull
  public final TextView inspectionReadinessPercentage;

  /**
   * Has its own id, distinct from closeInformationCardButton, so both buttons must be present for
   * bind to return.
   */
  @NonNull
  public final TextView openInformationCardButton;

  /**
   * Typed as a plain View, so any view class carrying R.id.shadowView in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View shadowView;

  private ItemBuildingProcessInformationBinding(@NonNull CardView rootView,
      @NonNull TextView closeInformationCardButton, @NonNull CardView favouriteBuildingCardView,
      @NonNull ConstraintLayout innerLayoutWithProcessInformation,
      @NonNull TextView inspectionConstructionProgress, @NonNull TextView inspectionDueDate,
      @NonNull TextView inspectionNews, @NonNull TextView inspectionNumberOfEquipment,
      @NonNull TextView inspectionNumberOfWorkers, @NonNull TextView inspectionReadinessPercentage,
      @NonNull TextView openInformationCardButton, @NonNull View shadowView) {
    this.rootView = rootView;
    this.closeInformationCardButton = closeInformationCardButton;
    this.favouriteBuildingCardView = favouriteBuildingCardView;
    this.innerLayoutWithProcessInformation = innerLayoutWithProcessInformation;
    this.inspectionConstructionProgress = inspectionConstructionProgress;
    this.inspectionDueDate = inspectionDueDate;
    this.inspectionNews = inspectionNews;
    this.inspectionNumberOfEquipment = inspectionNumberOfEquipment;
    this.inspectionNumberOfWorkers = inspectionNumberOfWorkers;
    this.inspectionReadinessPercentage = inspectionReadinessPercentage;
    this.openInformationCardButton = openInformationCardButton;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingProcessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingProcessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only contributes layout parameters. The attach step
    // below runs only for a true attachToParent, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_building_process_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingProcessInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ten child lookups run in a fixed order, and the root cast sits between the first and second.
    // A break leaves id at the first view not found and skips everything after it. For example, an
    // absent inspectionNews reports R.id.inspectionNews, and the three count and percentage labels
    // and the later ones are never searched.
    missingId: {
      id = R.id.closeInformationCardButton;
      TextView closeInformationCardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeInformationCardButton == null) {
        break missingId;
      }

      // No null check is needed, since the root passed to bind becomes this field directly; a root
      // of another type fails here with ClassCastException before any further lookup.
      CardView favouriteBuildingCardView = (CardView) rootView;

      id = R.id.innerLayoutWithProcessInformation;
      ConstraintLayout innerLayoutWithProcessInformation = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutWithProcessInformation == null) {
        break missingId;
      }

      id = R.id.inspectionConstructionProgress;
      TextView inspectionConstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (inspectionConstructionProgress == null) {
        break missingId;
      }

      id = R.id.inspectionDueDate;
      TextView inspectionDueDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDueDate == null) {
        break missingId;
      }

      id = R.id.inspectionNews;
      TextView inspectionNews = ViewBindings.findChildViewById(rootView, id);
      if (inspectionNews == null) {
        break missingId;
      }

      id = R.id.inspectionNumberOfEquipment;
      TextView inspectionNumberOfEquipment = ViewBindings.findChildViewById(rootView, id);
      if (inspectionNumberOfEquipment == null) {
        break missingId;
      }

      id = R.id.inspectionNumberOfWorkers;
      TextView inspectionNumberOfWorkers = ViewBindings.findChildViewById(rootView, id);
      if (inspectionNumberOfWorkers == null) {
        break missingId;
      }

      id = R.id.inspectionReadinessPercentage;
      TextView inspectionReadinessPercentage = ViewBindings.findChildViewById(rootView, id);
      if (inspectionReadinessPercentage == null) {
        break missingId;
      }

      id = R.id.openInformationCardButton;
      TextView openInformationCardButton = ViewBindings.findChildViewById(rootView, id);
      if (openInformationCardButton == null) {
        break missingId;
      }

      // The shadow view is the last lookup, so it is reported only when every earlier view was
      // found.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object already passed as
      // favouriteBuildingCardView in the third position.
      return new ItemBuildingProcessInformationBinding((CardView) rootView,
          closeInformationCardButton, favouriteBuildingCardView, innerLayoutWithProcessInformation,
          inspectionConstructionProgress, inspectionDueDate, inspectionNews,
          inspectionNumberOfEquipment, inspectionNumberOfWorkers, inspectionReadinessPercentage,
          openInformationCardButton, shadowView);
    }
    // Reached only through a break, with id holding the absent view's id; getResourceName turns it
    // into the name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
