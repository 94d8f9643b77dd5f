/*
 * Binds the views of the fragment_appeal_detail layout to typed final fields so callers can reach
 * them without their own id lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each of the forty-five
 * child views by id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws with the resource name of the first id it could not find. getRoot then exposes
 * the CoordinatorLayout at the top of the tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.ReasonsChoiceGroup;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from bind, either directly or through inflate.
 */
public final class FragmentAppealDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its static type comes from the cast in bind, which is the
   * only check made on the root view itself.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is non-null once an instance exists, because bind throws before
   * construction whenever a lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final Button addCommentButton;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView alreadySubsTextView;

  /**
   * The field name differs from its id: bind looks it up as R.id.app_bar_layout, so a search of
   * the layout for appBarLayout will not find it.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView authorClaimTextView;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final NestedScrollView claimScrollView;

  @NonNull
  public final Button closeClaimButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button commentsButton;

  @NonNull
  public final Button createSubsButton;

  @NonNull
  public final ConstraintLayout currentStatusLayout;

  @NonNull
  public final TextView currentStatusTextView;

  @NonNull
  public final TextView dateUpdateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CardView headerClaimCardView;

  @NonNull
  public final TextView imageCountTextView;

  @NonNull
  public final SimpleDraweeView imagesCategory;

  @NonNull
  public final SimpleDraweeView imagesClaim;

  @NonNull
  public final FrameLayout imagesClaimLayout;

  /**
   * Held only as a reference; nothing in this binding calls any method on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView numberClaimTextView;

  /**
   * Of the project's own view type; bind checks only that a view of this class exists under its
   * id.
   */
  @NonNull
  public final ReasonsChoiceGroup reasonClosingChoiceGroup;

  @NonNull
  public final View reasonClosingSeparatorView;

  @NonNull
  public final TextView reasonInfoTextView;

  @NonNull
  public final ConstraintLayout reasonsContainerLayout;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final TextView shareAuthorTextView;

  @NonNull
  public final ConstraintLayout shareBubbleMessageLayout;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final TextView shareDateTimeTextView;

  @NonNull
  public final TextView shareMessageTextView;

  @NonNull
  public final ImageButton socialOkButton;

  @NonNull
  public final ImageButton socialVkButton;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView subcategoryNameTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userMessagesLayout;

  @NonNull
  public final ConstraintLayout videoActionsLayout;

  @NonNull
  public final Button videoPlayButton;

  @NonNull
  public final Button videoSaveButton;

  /**
   * Private, so bind is the only route in; it stores its arguments unchanged and does no checking
   * of its own, relying on bind having rejected nulls. The parameter order must match the argument
   * list in bind's return statement, because many parameters share a type such as TextView or
   * ConstraintLayout, and a swap would still compile but wire the wrong view to a field.
   */
  private FragmentAppealDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addCommentButton, @NonNull ImageView addressIcon,
      @NonNull TextView addressTextView, @NonNull TextView alreadySubsTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView authorClaimTextView,
      @NonNull ConstraintLayout categoryLayout, @NonNull TextView categoryNameTextView,
      @NonNull NestedScrollView claimScrollView, @NonNull Button closeClaimButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button commentsButton,
      @NonNull Button createSubsButton, @NonNull ConstraintLayout currentStatusLayout,
      @NonNull TextView currentStatusTextView, @NonNull TextView dateUpdateTextView,
      @NonNull TextView descriptionTextView, @NonNull CardView headerClaimCardView,
      @NonNull TextView imageCountTextView, @NonNull SimpleDraweeView imagesCategory,
      @NonNull SimpleDraweeView imagesClaim, @NonNull FrameLayout imagesClaimLayout,
      @NonNull MapView mapView, @NonNull View marginView, @NonNull TextView numberClaimTextView,
      @NonNull ReasonsChoiceGroup reasonClosingChoiceGroup,
      @NonNull View reasonClosingSeparatorView, @NonNull TextView reasonInfoTextView,
      @NonNull ConstraintLayout reasonsContainerLayout, @NonNull View separatorView1,
      @NonNull View separatorView2, @NonNull TextView shareAuthorTextView,
      @NonNull ConstraintLayout shareBubbleMessageLayout, @NonNull CardView shareCardView,
      @NonNull TextView shareDateTimeTextView, @NonNull TextView shareMessageTextView,
      @NonNull ImageButton socialOkButton, @NonNull ImageButton socialVkButton,
      @NonNull View spaceView, @NonNull TextView subcategoryNameTextView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout userMessagesLayout, @NonNull ConstraintLayout videoActionsLayout,
      @NonNull Button videoPlayButton, @NonNull Button videoSaveButton) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.addressIcon = addressIcon;
    this.addressTextView = addressTextView;
    this.alreadySubsTextView = alreadySubsTextView;
    this.appBarLayout = appBarLayout;
    this.authorClaimTextView = authorClaimTextView;
    this.categoryLayout = categoryLayout;
    this.categoryNameTextView = categoryNameTextView;
    this.claimScrollView = claimScrollView;
    this.closeClaimButton = closeClaimButton;
    this.collapsingToolbar = collapsingToolbar;
    this.commentsButton = commentsButton;
    this.createSubsButton = createSubsButton;
    this.currentStatusLayout = currentStatusLayout;
    this.currentStatusTextView = currentStatusTextView;
    this.dateUpdateTextView = dateUpdateTextView;
    this.descriptionTextView = descriptionTextView;
    this.headerClaimCardView = headerClaimCardView;
    this.imageCountTextView = imageCountTextView;
    this.imagesCategory = imagesCategory;
    this.imagesClaim = imagesClaim;
    this.imagesClaimLayout = imagesClaimLayout;
    this.mapView = mapView;
    this.marginView = marginView;
    this.numberClaimTextView = numberClaimTextView;
    this.reasonClosingChoiceGroup = reasonClosingChoiceGroup;
    this.reasonClosingSeparatorView = reasonClosingSeparatorView;
    this.reasonInfoTextView = reasonInfoTextView;
    this.reasonsContainerLayout = reasonsContainerLayout;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.shareAuthorTextView = shareAuthorTextView;
    this.shareBubbleMessageLayout = shareBubbleMessageLayout;
    this.shareCardView = shareCardView;
    this.shareDateTimeTextView = shareDateTimeTextView;
    this.shareMessageTextView = shareMessageTextView;
    this.socialOkButton = socialOkButton;
    this.socialVkButton = socialVkButton;
    this.spaceView = spaceView;
    this.subcategoryNameTextView = subcategoryNameTextView;
    this.toolbar = toolbar;
    this.userMessagesLayout = userMessagesLayout;
    this.videoActionsLayout = videoActionsLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoSaveButton = videoSaveButton;
  }

  /**
   * Implements ViewBinding with a covariant return type, so callers get the CoordinatorLayout
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so any parent given is used
    // only to build the root's LayoutParams. Attaching is done by the explicit addView below,
    // which keeps the inflater's return value as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_appeal_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; when it is false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is raised after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view tree and validates it against the required ids. The first
   * lookup that returns null ends the search, so with several views absent only the earliest in
   * this order is reported.
   */
  @NonNull
  public static FragmentAppealDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block replaces a chain of nested ifs. A break jumps to the error path below
    // with id still holding the lookup that failed. Full success returns from inside the block, so
    // the code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup because the error path reads it. For example, if
      // addCommentButton is found but addressIcon is not, id equals R.id.addressIcon at the break
      // and no later lookup runs.
      id = R.id.addCommentButton;
      // findChildViewById searches the root's children and their descendants. Because its return
      // type is generic, a view of a different class under this id throws a ClassCastException on
      // assignment instead of returning null.
      Button addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.alreadySubsTextView;
      TextView alreadySubsTextView = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubsTextView == null) {
        break missingId;
      }

      // Uses the snake_case id, unlike the other lookups, whose ids match their field names.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authorClaimTextView;
      TextView authorClaimTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorClaimTextView == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.claimScrollView;
      NestedScrollView claimScrollView = ViewBindings.findChildViewById(rootView, id);
      if (claimScrollView == null) {
        break missingId;
      }

      id = R.id.closeClaimButton;
      Button closeClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (closeClaimButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentsButton;
      Button commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.createSubsButton;
      Button createSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (createSubsButton == null) {
        break missingId;
      }

      id = R.id.currentStatusLayout;
      ConstraintLayout currentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusLayout == null) {
        break missingId;
      }

      id = R.id.currentStatusTextView;
      TextView currentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusTextView == null) {
        break missingId;
      }

      id = R.id.dateUpdateTextView;
      TextView dateUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateUpdateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.headerClaimCardView;
      CardView headerClaimCardView = ViewBindings.findChildViewById(rootView, id);
      if (headerClaimCardView == null) {
        break missingId;
      }

      id = R.id.imageCountTextView;
      TextView imageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageCountTextView == null) {
        break missingId;
      }

      id = R.id.imagesCategory;
      SimpleDraweeView imagesCategory = ViewBindings.findChildViewById(rootView, id);
      if (imagesCategory == null) {
        break missingId;
      }

      id = R.id.imagesClaim;
      SimpleDraweeView imagesClaim = ViewBindings.findChildViewById(rootView, id);
      if (imagesClaim == null) {
        break missingId;
      }

      id = R.id.imagesClaimLayout;
      FrameLayout imagesClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesClaimLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Only presence is checked here, so the binding can be built around a map view that has not
      // yet been started or configured.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.numberClaimTextView;
      TextView numberClaimTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberClaimTextView == null) {
        break missingId;
      }

      id = R.id.reasonClosingChoiceGroup;
      // The assignment casts to the project's own view type, so a plain view left under this id in
      // the layout fails at this line with a ClassCastException.
      ReasonsChoiceGroup reasonClosingChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonClosingChoiceGroup == null) {
        break missingId;
      }

      id = R.id.reasonClosingSeparatorView;
      View reasonClosingSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (reasonClosingSeparatorView == null) {
        break missingId;
      }

      id = R.id.reasonInfoTextView;
      TextView reasonInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonInfoTextView == null) {
        break missingId;
      }

      id = R.id.reasonsContainerLayout;
      ConstraintLayout reasonsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainerLayout == null) {
        break missingId;
      }

      // The two separators have distinct ids and are checked separately, so each must exist on its
      // own.
      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.shareAuthorTextView;
      TextView shareAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareAuthorTextView == null) {
        break missingId;
      }

      id = R.id.shareBubbleMessageLayout;
      ConstraintLayout shareBubbleMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBubbleMessageLayout == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.shareDateTimeTextView;
      TextView shareDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.shareMessageTextView;
      TextView shareMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageTextView == null) {
        break missingId;
      }

      id = R.id.socialOkButton;
      ImageButton socialOkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialOkButton == null) {
        break missingId;
      }

      id = R.id.socialVkButton;
      ImageButton socialVkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialVkButton == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subcategoryNameTextView;
      TextView subcategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userMessagesLayout;
      LinearLayout userMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessagesLayout == null) {
        break missingId;
      }

      id = R.id.videoActionsLayout;
      ConstraintLayout videoActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoActionsLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayButton;
      Button videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.videoSaveButton;
      Button videoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSaveButton == null) {
        break missingId;
      }

      // Reached only after all forty-five lookups have returned a view. The cast throws a
      // ClassCastException if the layout's top-level element is not a CoordinatorLayout.
      return new FragmentAppealDetailBinding((CoordinatorLayout) rootView, addCommentButton,
          addressIcon, addressTextView, alreadySubsTextView, appBarLayout, authorClaimTextView,
          categoryLayout, categoryNameTextView, claimScrollView, closeClaimButton, collapsingToolbar,
          commentsButton, createSubsButton, currentStatusLayout, currentStatusTextView,
          dateUpdateTextView, descriptionTextView, headerClaimCardView, imageCountTextView,
          imagesCategory, imagesClaim, imagesClaimLayout, mapView, marginView, numberClaimTextView,
          reasonClosingChoiceGroup, reasonClosingSeparatorView, reasonInfoTextView,
          reasonsContainerLayout, separatorView1, separatorView2, shareAuthorTextView,
          shareBubbleMessageLayout, shareCardView, shareDateTimeTextView, shareMessageTextView,
          socialOkButton, socialVkButton, spaceView, subcategoryNameTextView, toolbar,
          userMessagesLayout, videoActionsLayout, videoPlayButton, videoSaveButton);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message. getResourceName itself throws Resources.NotFoundException if these resources do not
    // define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled with a NullPointerException whose message carries the resource
    // name; for example, a missing map view gives a message ending in id/mapView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
