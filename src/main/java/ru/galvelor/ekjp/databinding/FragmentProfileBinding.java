/*
 * Binds the views of the fragment_profile layout to typed, final fields, so callers reach them
 * without repeated id lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up every required id beneath that root in a fixed order and builds the object
 * only once all of them are found. The first absent id ends the lookups with a
 * NullPointerException that names it, so no partly filled instance is made. Two included
 * sub-layouts are held as their own binding objects rather than as plain views, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

/**
 * Instances come only from bind through the private constructor, so every field below is non-null
 * on any object that exists.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a root of any other class fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView claimsCount;

  @NonNull
  public final TextView claimsLabel;

  @NonNull
  public final TextView claimsOnModerationCount;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView goodDeedsCount;

  @NonNull
  public final TextView goodDeedsLabel;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Button logoutButton;

  /**
   * Holds a binding for the included layout rather than the View itself; callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final ViewNearbySubsBinding nearbySubsView;

  @NonNull
  public final NestedScrollView profileView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final CardView settingsView;

  @NonNull
  public final TextView subsToClaimsTextView;

  @NonNull
  public final ViewSubsToClaimsBinding subsToClaimsView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat useGeofencesSwitch;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Stores the arguments without checks, relying on bind to have looked each one up and rejected
   * nulls first.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull CardView cardView,
      @NonNull TextView claimsCount, @NonNull TextView claimsLabel,
      @NonNull TextView claimsOnModerationCount, @NonNull View dashView, @NonNull TextView district,
      @NonNull TextView goodDeedsCount, @NonNull TextView goodDeedsLabel,
      @NonNull ProgressBar loadingProgressBar, @NonNull Button logoutButton,
      @NonNull ViewNearbySubsBinding nearbySubsView, @NonNull NestedScrollView profileView,
      @NonNull TextView ratingView, @NonNull CardView settingsView,
      @NonNull TextView subsToClaimsTextView, @NonNull ViewSubsToClaimsBinding subsToClaimsView,
      @NonNull Toolbar toolbar, @NonNull SwitchCompat useGeofencesSwitch,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.claimsCount = claimsCount;
    this.claimsLabel = claimsLabel;
    this.claimsOnModerationCount = claimsOnModerationCount;
    this.dashView = dashView;
    this.district = district;
    this.goodDeedsCount = goodDeedsCount;
    this.goodDeedsLabel = goodDeedsLabel;
    this.loadingProgressBar = loadingProgressBar;
    this.logoutButton = logoutButton;
    this.nearbySubsView = nearbySubsView;
    this.profileView = profileView;
    this.ratingView = ratingView;
    this.settingsView = settingsView;
    this.subsToClaimsTextView = subsToClaimsTextView;
    this.subsToClaimsView = subsToClaimsView;
    this.toolbar = toolbar;
    this.useGeofencesSwitch = useGeofencesSwitch;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams and nothing is
    // attached, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build fitting LayoutParams. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each step assigns this just before its search, so after a break it holds the first id that
    // was not found.
    int id;
    // Each failed check breaks out of this labeled block to the single error path below, instead
    // of repeating the throw for every view.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById infers its return type from this variable, so a view with this id but of
      // another class fails with ClassCastException here rather than returning null.
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.claimsCount;
      TextView claimsCount = ViewBindings.findChildViewById(rootView, id);
      if (claimsCount == null) {
        break missingId;
      }

      id = R.id.claimsLabel;
      TextView claimsLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimsLabel == null) {
        break missingId;
      }

      id = R.id.claimsOnModerationCount;
      TextView claimsOnModerationCount = ViewBindings.findChildViewById(rootView, id);
      if (claimsOnModerationCount == null) {
        break missingId;
      }

      id = R.id.dashView;
      // Kept as a plain View, so a view of any class with this id passes.
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.goodDeedsCount;
      TextView goodDeedsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodDeedsCount == null) {
        break missingId;
      }

      id = R.id.goodDeedsLabel;
      TextView goodDeedsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodDeedsLabel == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nearbySubsView;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // wraps it.
      View nearbySubsView = ViewBindings.findChildViewById(rootView, id);
      if (nearbySubsView == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later id is missing, this sub-binding is
      // discarded along with the rest.
      ViewNearbySubsBinding binding_nearbySubsView = ViewNearbySubsBinding.bind(nearbySubsView);

      id = R.id.profileView;
      NestedScrollView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.settingsView;
      CardView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.subsToClaimsTextView;
      TextView subsToClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subsToClaimsTextView == null) {
        break missingId;
      }

      id = R.id.subsToClaimsView;
      View subsToClaimsView = ViewBindings.findChildViewById(rootView, id);
      if (subsToClaimsView == null) {
        break missingId;
      }
      ViewSubsToClaimsBinding binding_subsToClaimsView = ViewSubsToClaimsBinding.bind(subsToClaimsView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useGeofencesSwitch;
      SwitchCompat useGeofencesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useGeofencesSwitch == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and many neighbours share a type such
      // as TextView or CardView, so a swapped pair would still compile. The root cast happens only
      // here, after all child lookups.
      return new FragmentProfileBinding((LinearLayout) rootView, avatarImage, cardView, claimsCount,
          claimsLabel, claimsOnModerationCount, dashView, district, goodDeedsCount, goodDeedsLabel,
          loadingProgressBar, logoutButton, binding_nearbySubsView, profileView, ratingView,
          settingsView, subsToClaimsTextView, binding_subsToClaimsView, toolbar, useGeofencesSwitch,
          userLayout, userName);
    }
    // This is reached only through a break. getResourceName gives the full name, such as
    // "ru.galvelor.ekjp:id/toolbar", so the message identifies the view. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
