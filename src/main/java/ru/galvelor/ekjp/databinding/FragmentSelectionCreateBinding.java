/*
 * Holds typed references to the views of the fragment_selection_create layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which finds each required
 * child by id under the root and passes them to the private constructor only if every one was
 * found. Otherwise it throws, naming the missing id. The child views fall into three groups by
 * name prefix (createClaim, createViolation and openMapWithBuildings), each with its own
 * ConstraintLayout, plus buildingsLogo and a Toolbar. All fields are final and set once, so a
 * binding only reflects the view tree it was built from.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentSelectionCreateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buildingsLogo;

  @NonNull
  public final TextView createClaimDescriptionTextView;

  @NonNull
  public final ConstraintLayout createClaimLayout;

  @NonNull
  public final ImageView createClaimLogo;

  @NonNull
  public final TextView createClaimNameTextView;

  @NonNull
  public final TextView createViolationDescriptionTextView;

  @NonNull
  public final ConstraintLayout createViolationLayout;

  @NonNull
  public final ImageView createViolationLogo;

  @NonNull
  public final TextView createViolationNameTextView;

  @NonNull
  public final TextView openMapWithBuildingsDescriptionTextView;

  @NonNull
  public final ConstraintLayout openMapWithBuildingsLayout;

  @NonNull
  public final TextView openMapWithBuildingsTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentSelectionCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buildingsLogo, @NonNull TextView createClaimDescriptionTextView,
      @NonNull ConstraintLayout createClaimLayout, @NonNull ImageView createClaimLogo,
      @NonNull TextView createClaimNameTextView,
      @NonNull TextView createViolationDescriptionTextView,
      @NonNull ConstraintLayout createViolationLayout, @NonNull ImageView createViolationLogo,
      @NonNull TextView createViolationNameTextView,
      @NonNull TextView openMapWithBuildingsDescriptionTextView,
      @NonNull ConstraintLayout openMapWithBuildingsLayout,
      @NonNull TextView openMapWithBuildingsTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buildingsLogo = buildingsLogo;
    this.createClaimDescriptionTextView = createClaimDescriptionTextView;
    this.createClaimLayout = createClaimLayout;
    this.createClaimLogo = createClaimLogo;
    this.createClaimNameTextView = createClaimNameTextView;
    this.createViolationDescriptionTextView = createViolationDescriptionTextView;
    this.createViolationLayout = createViolationLayout;
    this.createViolationLogo = createViolationLogo;
    this.createViolationNameTextView = createViolationNameTextView;
    this.openMapWithBuildingsDescriptionTextView = openMapWithBuildingsDescriptionTextView;
    this.openMapWithBuildingsLayout = openMapWithBuildingsLayout;
    this.openMapWithBuildingsTextView = openMapWithBuildingsTextView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must place the returned root itself.
   */
  @NonNull
  public static FragmentSelectionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build the root's layout params from it, while
   * attachToRoot stays false so the inflater returns the layout root rather than parent. Adding is
   * then done by hand; if attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentSelectionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selection_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching to parent first does not widen the lookup to
    // views outside this layout.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first miss. id is
   * reassigned before every lookup, so after a break it still holds the id that failed. Example:
   * if buildingsLogo and createClaimDescriptionTextView are found but createClaimLayout is not, id
   * equals R.id.createClaimLayout when the block is left, and the message names that entry.
   */
  @NonNull
  public static FragmentSelectionCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so control falls out of it only through a break.
    missingId: {
      id = R.id.buildingsLogo;
      // findChildViewById returns null when no descendant carries the id. Its result is assigned
      // to the declared type, so a view of another type with that id fails here with
      // ClassCastException.
      ImageView buildingsLogo = ViewBindings.findChildViewById(rootView, id);
      if (buildingsLogo == null) {
        break missingId;
      }

      id = R.id.createClaimDescriptionTextView;
      TextView createClaimDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createClaimDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.createClaimLayout;
      ConstraintLayout createClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (createClaimLayout == null) {
        break missingId;
      }

      id = R.id.createClaimLogo;
      ImageView createClaimLogo = ViewBindings.findChildViewById(rootView, id);
      if (createClaimLogo == null) {
        break missingId;
      }

      id = R.id.createClaimNameTextView;
      TextView createClaimNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createClaimNameTextView == null) {
        break missingId;
      }

      id = R.id.createViolationDescriptionTextView;
      TextView createViolationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createViolationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.createViolationLayout;
      ConstraintLayout createViolationLayout = ViewBindings.findChildViewById(rootView, id);
      if (createViolationLayout == null) {
        break missingId;
      }

      id = R.id.createViolationLogo;
      ImageView createViolationLogo = ViewBindings.findChildViewById(rootView, id);
      if (createViolationLogo == null) {
        break missingId;
      }

      id = R.id.createViolationNameTextView;
      TextView createViolationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createViolationNameTextView == null) {
        break missingId;
      }

      id = R.id.openMapWithBuildingsDescriptionTextView;
      TextView openMapWithBuildingsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (openMapWithBuildingsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.openMapWithBuildingsLayout;
      ConstraintLayout openMapWithBuildingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (openMapWithBuildingsLayout == null) {
        break missingId;
      }

      id = R.id.openMapWithBuildingsTextView;
      TextView openMapWithBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (openMapWithBuildingsTextView == null) {
        break missingId;
      }

      // toolbar is the last lookup, so reaching the constructor means all thirteen child views
      // were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView itself is not looked up by id; it is cast and stored as the root.
      return new FragmentSelectionCreateBinding((ConstraintLayout) rootView, buildingsLogo,
          createClaimDescriptionTextView, createClaimLayout, createClaimLogo,
          createClaimNameTextView, createViolationDescriptionTextView, createViolationLayout,
          createViolationLogo, createViolationNameTextView, openMapWithBuildingsDescriptionTextView,
          openMapWithBuildingsLayout, openMapWithBuildingsTextView, toolbar);
    }
    // getResourceName gives the full name in the form package:type/entry, for example ending in
    // id/toolbar, and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
