/*
 * Binds the menu_left layout, a ConstraintLayout drawer holding the menu's text items, a close
 * ImageButton, a create Button, two dash ImageViews and a logo ImageView. inflate builds the tree
 * and calls bind. bind resolves each child id in a fixed order and stops at the first one not
 * found, throwing with that id's resource name. Only after every lookup passes does bind call the
 * private constructor, so a MenuLeftBinding never exists with a null child field. The root is
 * exposed twice, through getRoot and as leftDrawer.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class MenuLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The menu entries are plain TextViews found by id, and this class sets no listeners or text on
   * any of them.
   */
  @NonNull
  public final TextView aboutMenuItemTextView;

  @NonNull
  public final TextView allClaimsMenuItemTextView;

  @NonNull
  public final TextView buildingsMenuItemTextView;

  @NonNull
  public final ImageButton closeMenuButton;

  @NonNull
  public final Button createMenuItemButton;

  @NonNull
  public final ImageView dashViewBottom;

  @NonNull
  public final ImageView dashViewTop;

  @NonNull
  public final TextView disableHotWaterMenuItemTextView;

  @NonNull
  public final TextView feedbackMenuItemTextView;

  @NonNull
  public final TextView improvementPlansMenuItemTextView;

  /**
   * Not a child lookup: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout leftDrawer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView myClaimsMenuItemTextView;

  @NonNull
  public final TextView myDistrictsMenuItemTextView;

  @NonNull
  public final TextView notificationsMenuItemTextView;

  @NonNull
  public final TextView pollsMenuItemTextView;

  @NonNull
  public final TextView profileMenuItemTextView;

  @NonNull
  public final TextView topUsersMenuItemTextView;

  @NonNull
  public final TextView votingsMenuItemTextView;

  /**
   * Private, so instances come only from bind, which passes every argument after its lookup has
   * succeeded. The parameter order must match the call in bind, since many arguments share the
   * TextView type and a swap would still compile.
   */
  private MenuLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutMenuItemTextView, @NonNull TextView allClaimsMenuItemTextView,
      @NonNull TextView buildingsMenuItemTextView, @NonNull ImageButton closeMenuButton,
      @NonNull Button createMenuItemButton, @NonNull ImageView dashViewBottom,
      @NonNull ImageView dashViewTop, @NonNull TextView disableHotWaterMenuItemTextView,
      @NonNull TextView feedbackMenuItemTextView, @NonNull TextView improvementPlansMenuItemTextView,
      @NonNull ConstraintLayout leftDrawer, @NonNull ImageView logoImageView,
      @NonNull TextView myClaimsMenuItemTextView, @NonNull TextView myDistrictsMenuItemTextView,
      @NonNull TextView notificationsMenuItemTextView, @NonNull TextView pollsMenuItemTextView,
      @NonNull TextView profileMenuItemTextView, @NonNull TextView topUsersMenuItemTextView,
      @NonNull TextView votingsMenuItemTextView) {
    this.rootView = rootView;
    this.aboutMenuItemTextView = aboutMenuItemTextView;
    this.allClaimsMenuItemTextView = allClaimsMenuItemTextView;
    this.buildingsMenuItemTextView = buildingsMenuItemTextView;
    this.closeMenuButton = closeMenuButton;
    this.createMenuItemButton = createMenuItemButton;
    this.dashViewBottom = dashViewBottom;
    this.dashViewTop = dashViewTop;
    this.disableHotWaterMenuItemTextView = disableHotWaterMenuItemTextView;
    this.feedbackMenuItemTextView = feedbackMenuItemTextView;
    this.improvementPlansMenuItemTextView = improvementPlansMenuItemTextView;
    this.leftDrawer = leftDrawer;
    this.logoImageView = logoImageView;
    this.myClaimsMenuItemTextView = myClaimsMenuItemTextView;
    this.myDistrictsMenuItemTextView = myDistrictsMenuItemTextView;
    this.notificationsMenuItemTextView = notificationsMenuItemTextView;
    this.pollsMenuItemTextView = pollsMenuItemTextView;
    this.profileMenuItemTextView = profileMenuItemTextView;
    this.topUsersMenuItemTextView = topUsersMenuItemTextView;
    this.votingsMenuItemTextView = votingsMenuItemTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params only. Attachment is done separately below,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.menu_left, parent, false);
    // attachToParent true assumes parent is non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and landing
    // on the code that reports the id.
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names the
      // earliest one, here aboutMenuItemTextView.
      id = R.id.aboutMenuItemTextView;
      TextView aboutMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.allClaimsMenuItemTextView;
      TextView allClaimsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (allClaimsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.buildingsMenuItemTextView;
      TextView buildingsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.closeMenuButton;
      // findChildViewById is generic, so this declaration fixes the result's type. A view of a
      // different class carrying this id would fail with a ClassCastException at the assignment.
      ImageButton closeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuButton == null) {
        break missingId;
      }

      id = R.id.createMenuItemButton;
      Button createMenuItemButton = ViewBindings.findChildViewById(rootView, id);
      if (createMenuItemButton == null) {
        break missingId;
      }

      id = R.id.dashViewBottom;
      ImageView dashViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashViewBottom == null) {
        break missingId;
      }

      id = R.id.dashViewTop;
      ImageView dashViewTop = ViewBindings.findChildViewById(rootView, id);
      if (dashViewTop == null) {
        break missingId;
      }

      id = R.id.disableHotWaterMenuItemTextView;
      TextView disableHotWaterMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (disableHotWaterMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.feedbackMenuItemTextView;
      TextView feedbackMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.improvementPlansMenuItemTextView;
      TextView improvementPlansMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (improvementPlansMenuItemTextView == null) {
        break missingId;
      }

      // leftDrawer is the root itself, so it needs no id and cannot trigger the missing-view path.
      // id still holds the previous value and is set again by the next lookup.
      ConstraintLayout leftDrawer = (ConstraintLayout) rootView;

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.myClaimsMenuItemTextView;
      TextView myClaimsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (myClaimsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.myDistrictsMenuItemTextView;
      TextView myDistrictsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDistrictsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.notificationsMenuItemTextView;
      TextView notificationsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.pollsMenuItemTextView;
      TextView pollsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollsMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.profileMenuItemTextView;
      TextView profileMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.topUsersMenuItemTextView;
      TextView topUsersMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (topUsersMenuItemTextView == null) {
        break missingId;
      }

      id = R.id.votingsMenuItemTextView;
      TextView votingsMenuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (votingsMenuItemTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. rootView is passed both as the
      // root and, through leftDrawer, as its own field.
      return new MenuLeftBinding((ConstraintLayout) rootView, aboutMenuItemTextView,
          allClaimsMenuItemTextView, buildingsMenuItemTextView, closeMenuButton,
          createMenuItemButton, dashViewBottom, dashViewTop, disableHotWaterMenuItemTextView,
          feedbackMenuItemTextView, improvementPlansMenuItemTextView, leftDrawer, logoImageView,
          myClaimsMenuItemTextView, myDistrictsMenuItemTextView, notificationsMenuItemTextView,
          pollsMenuItemTextView, profileMenuItemTextView, topUsersMenuItemTextView,
          votingsMenuItemTextView);
    }
    // getResourceName gives the full form, for example ru.galvelor.ekjp:id/votingsMenuItemTextView,
    // so the message identifies the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception, and a layout lacking one
    // of these views fails at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
