/*
 * Binds the views of the building details card layout to typed final fields, so callers can read
 * them without their own id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or from bind directly on a view that is already
 * inflated. bind resolves each required child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id; only when every lookup
 * succeeds does it call the private constructor. The root must be a ConstraintLayout, and it is
 * kept both as rootView, returned by getRoot, and as the public buildingDetailsCard field.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import ru.galvelor.ekjp.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor. No method
 * here sets text, visibility or listeners on the views; that is left to whatever code holds the
 * binding.
 */
public final class FragmentBuildingDetailsCardBinding implements ViewBinding {
  /**
   * This is the same object as buildingDetailsCard. It is kept private so that getRoot is the one
   * place where this class exposes it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind treats neither favorite button as optional, so on any constructed binding both this field
   * and deleteFromMyFavoriteButton are non-null.
   */
  @NonNull
  public final Button addToMyFavoriteButton;

  @NonNull
  public final TextView buildingAddress;

  /**
   * Each value field, such as buildingAddress, has a matching Header TextView. Both members of
   * every pair are looked up separately, so a layout that lacks only the header still makes bind
   * fail.
   */
  @NonNull
  public final TextView buildingAddressHeader;

  /**
   * The field is typed as the library's CirclePageIndicator, and bind assigns the lookup result to
   * it directly. A view with this id but of another class would therefore fail at that assignment
   * with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final CirclePageIndicator buildingCirclePageIndicator;

  @NonNull
  public final TextView buildingDeadline;

  @NonNull
  public final TextView buildingDeadlineHeader;

  /**
   * This field is not found by id: bind casts the root itself into it, so it always refers to the
   * same view as rootView.
   */
  @NonNull
  public final ConstraintLayout buildingDetailsCard;

  @NonNull
  public final CardView buildingDetailsCardView;

  @NonNull
  public final NestedScrollView buildingDetailsScrollView;

  /**
   * The gallery pager and buildingCirclePageIndicator are stored as independent fields. No adapter
   * or link between them is set up in this class.
   */
  @NonNull
  public final ViewPager buildingGalleryViewPager;

  @NonNull
  public final TextView buildingHousingComplex;

  @NonNull
  public final TextView buildingHousingComplexHeader;

  @NonNull
  public final TextView buildingInspections;

  /**
   * This LinearLayout sits alongside the buildingInspections TextView. The binding only exposes it
   * and adds no children to it.
   */
  @NonNull
  public final LinearLayout buildingInspectionsLinearLayout;

  @NonNull
  public final TextView buildingLastCheckingDate;

  @NonNull
  public final TextView buildingLastCheckingDateHeader;

  @NonNull
  public final TextView buildingPlannedDate;

  @NonNull
  public final TextView buildingPlannedDateHeader;

  @NonNull
  public final TextView buildingPurpose;

  @NonNull
  public final TextView buildingPurposeHeader;

  @NonNull
  public final TextView buildingRealEstateName;

  @NonNull
  public final TextView buildingRealEstateNameHeader;

  @NonNull
  public final TextView buildingStartNotification;

  @NonNull
  public final TextView buildingStartNotificationHeader;

  @NonNull
  public final TextView buildingStatus;

  @NonNull
  public final TextView buildingStatusHeader;

  @NonNull
  public final TextView buildingTitle;

  @NonNull
  public final TextView buildingTitleHeader;

  /**
   * Unlike buildingDetailsCard, this field is found by id among the root's children, so it is a
   * separate ConstraintLayout inside the tree and never the root itself.
   */
  @NonNull
  public final ConstraintLayout cardViewConstraintLayout;

  @NonNull
  public final TextView constructionSupervisionDepartment;

  @NonNull
  public final TextView constructionSupervisionDepartmentHeader;

  @NonNull
  public final Button deleteFromMyFavoriteButton;

  /**
   * The separators are typed as plain View, so only the base View API is available through them
   * without a cast.
   */
  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView10;

  @NonNull
  public final View separatorView11;

  @NonNull
  public final View separatorView12;

  @NonNull
  public final View separatorView13;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final View separatorView4;

  @NonNull
  public final View separatorView5;

  @NonNull
  public final View separatorView6;

  @NonNull
  public final View separatorView7;

  @NonNull
  public final View separatorView8;

  @NonNull
  public final View separatorView9;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. Many parameters share the TextView or View type, so the argument
   * list in bind must follow this parameter order exactly; a swap would still compile but would
   * wire the wrong views to the fields.
   */
  private FragmentBuildingDetailsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToMyFavoriteButton, @NonNull TextView buildingAddress,
      @NonNull TextView buildingAddressHeader,
      @NonNull CirclePageIndicator buildingCirclePageIndicator,
      @NonNull TextView buildingDeadline, @NonNull TextView buildingDeadlineHeader,
      @NonNull ConstraintLayout buildingDetailsCard, @NonNull CardView buildingDetailsCardView,
      @NonNull NestedScrollView buildingDetailsScrollView,
      @NonNull ViewPager buildingGalleryViewPager,
      @NonNull TextView buildingHousingComplex, @NonNull TextView buildingHousingComplexHeader,
      @NonNull TextView buildingInspections,
      @NonNull LinearLayout buildingInspectionsLinearLayout,
      @NonNull TextView buildingLastCheckingDate, @NonNull TextView buildingLastCheckingDateHeader,
      @NonNull TextView buildingPlannedDate, @NonNull TextView buildingPlannedDateHeader,
      @NonNull TextView buildingPurpose, @NonNull TextView buildingPurposeHeader,
      @NonNull TextView buildingRealEstateName,
      @NonNull TextView buildingRealEstateNameHeader,
      @NonNull TextView buildingStartNotification,
      @NonNull TextView buildingStartNotificationHeader,
      @NonNull TextView buildingStatus, @NonNull TextView buildingStatusHeader,
      @NonNull TextView buildingTitle, @NonNull TextView buildingTitleHeader,
      @NonNull ConstraintLayout cardViewConstraintLayout,
      @NonNull TextView constructionSupervisionDepartment,
      @NonNull TextView constructionSupervisionDepartmentHeader,
      @NonNull Button deleteFromMyFavoriteButton, @NonNull View separatorView1,
      @NonNull View separatorView10, @NonNull View separatorView11, @NonNull View separatorView12,
      @NonNull View separatorView13, @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull View separatorView4, @NonNull View separatorView5, @NonNull View separatorView6,
      @NonNull View separatorView7, @NonNull View separatorView8, @NonNull View separatorView9) {
    this.rootView = rootView;
    this.addToMyFavoriteButton = addToMyFavoriteButton;
    this.buildingAddress = buildingAddress;
    this.buildingAddressHeader = buildingAddressHeader;
    this.buildingCirclePageIndicator = buildingCirclePageIndicator;
    this.buildingDeadline = buildingDeadline;
    this.buildingDeadlineHeader = buildingDeadlineHeader;
    this.buildingDetailsCard = buildingDetailsCard;
    this.buildingDetailsCardView = buildingDetailsCardView;
    this.buildingDetailsScrollView = buildingDetailsScrollView;
    this.buildingGalleryViewPager = buildingGalleryViewPager;
    this.buildingHousingComplex = buildingHousingComplex;
    this.buildingHousingComplexHeader = buildingHousingComplexHeader;
    this.buildingInspections = buildingInspections;
    this.buildingInspectionsLinearLayout = buildingInspectionsLinearLayout;
    this.buildingLastCheckingDate = buildingLastCheckingDate;
    this.buildingLastCheckingDateHeader = buildingLastCheckingDateHeader;
    this.buildingPlannedDate = buildingPlannedDate;
    this.buildingPlannedDateHeader = buildingPlannedDateHeader;
    this.buildingPurpose = buildingPurpose;
    this.buildingPurposeHeader = buildingPurposeHeader;
    this.buildingRealEstateName = buildingRealEstateName;
    this.buildingRealEstateNameHeader = buildingRealEstateNameHeader;
    this.buildingStartNotification = buildingStartNotification;
    this.buildingStartNotificationHeader = buildingStartNotificationHeader;
    this.buildingStatus = buildingStatus;
    this.buildingStatusHeader = buildingStatusHeader;
    this.buildingTitle = buildingTitle;
    this.buildingTitleHeader = buildingTitleHeader;
    this.cardViewConstraintLayout = cardViewConstraintLayout;
    this.constructionSupervisionDepartment = constructionSupervisionDepartment;
    this.constructionSupervisionDepartmentHeader = constructionSupervisionDepartmentHeader;
    this.deleteFromMyFavoriteButton = deleteFromMyFavoriteButton;
    this.separatorView1 = separatorView1;
    this.separatorView10 = separatorView10;
    this.separatorView11 = separatorView11;
    this.separatorView12 = separatorView12;
    this.separatorView13 = separatorView13;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.separatorView5 = separatorView5;
    this.separatorView6 = separatorView6;
    this.separatorView7 = separatorView7;
    this.separatorView8 = separatorView8;
    this.separatorView9 = separatorView9;
  }

  /**
   * The covariant return type ConstraintLayout, narrower than View, lets callers use the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root gets no layout params from a parent and is
    // not attached. Because attachToParent is false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by hand below. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_building_details_card, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view is therefore reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingDetailsCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block routes every missing view to the shared error path below through a break.
    // Reaching the return inside the block means that every lookup found its view.
    missingId: {
      // Example: if addToMyFavoriteButton is found but buildingAddress is not, id holds
      // R.id.buildingAddress at the break, and the message names that resource; the views after it
      // are never checked.
      id = R.id.addToMyFavoriteButton;
      Button addToMyFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addToMyFavoriteButton == null) {
        break missingId;
      }

      id = R.id.buildingAddress;
      TextView buildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddress == null) {
        break missingId;
      }

      id = R.id.buildingAddressHeader;
      TextView buildingAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddressHeader == null) {
        break missingId;
      }

      id = R.id.buildingCirclePageIndicator;
      CirclePageIndicator buildingCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (buildingCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.buildingDeadline;
      TextView buildingDeadline = ViewBindings.findChildViewById(rootView, id);
      if (buildingDeadline == null) {
        break missingId;
      }

      id = R.id.buildingDeadlineHeader;
      TextView buildingDeadlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingDeadlineHeader == null) {
        break missingId;
      }

      // id is not updated here, because the cast is not a lookup. A root of the wrong type shows
      // up as a ClassCastException, not through the missing-view message.
      ConstraintLayout buildingDetailsCard = (ConstraintLayout) rootView;

      id = R.id.buildingDetailsCardView;
      CardView buildingDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingDetailsCardView == null) {
        break missingId;
      }

      id = R.id.buildingDetailsScrollView;
      NestedScrollView buildingDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buildingDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.buildingGalleryViewPager;
      ViewPager buildingGalleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (buildingGalleryViewPager == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplex;
      TextView buildingHousingComplex = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplex == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplexHeader;
      TextView buildingHousingComplexHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplexHeader == null) {
        break missingId;
      }

      id = R.id.buildingInspections;
      TextView buildingInspections = ViewBindings.findChildViewById(rootView, id);
      if (buildingInspections == null) {
        break missingId;
      }

      id = R.id.buildingInspectionsLinearLayout;
      LinearLayout buildingInspectionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingInspectionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.buildingLastCheckingDate;
      TextView buildingLastCheckingDate = ViewBindings.findChildViewById(rootView, id);
      if (buildingLastCheckingDate == null) {
        break missingId;
      }

      id = R.id.buildingLastCheckingDateHeader;
      TextView buildingLastCheckingDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingLastCheckingDateHeader == null) {
        break missingId;
      }

      id = R.id.buildingPlannedDate;
      TextView buildingPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (buildingPlannedDate == null) {
        break missingId;
      }

      id = R.id.buildingPlannedDateHeader;
      TextView buildingPlannedDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingPlannedDateHeader == null) {
        break missingId;
      }

      id = R.id.buildingPurpose;
      TextView buildingPurpose = ViewBindings.findChildViewById(rootView, id);
      if (buildingPurpose == null) {
        break missingId;
      }

      id = R.id.buildingPurposeHeader;
      TextView buildingPurposeHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingPurposeHeader == null) {
        break missingId;
      }

      id = R.id.buildingRealEstateName;
      TextView buildingRealEstateName = ViewBindings.findChildViewById(rootView, id);
      if (buildingRealEstateName == null) {
        break missingId;
      }

      id = R.id.buildingRealEstateNameHeader;
      TextView buildingRealEstateNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingRealEstateNameHeader == null) {
        break missingId;
      }

      id = R.id.buildingStartNotification;
      TextView buildingStartNotification = ViewBindings.findChildViewById(rootView, id);
      if (buildingStartNotification == null) {
        break missingId;
      }

      id = R.id.buildingStartNotificationHeader;
      TextView buildingStartNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingStartNotificationHeader == null) {
        break missingId;
      }

      id = R.id.buildingStatus;
      TextView buildingStatus = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatus == null) {
        break missingId;
      }

      id = R.id.buildingStatusHeader;
      TextView buildingStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatusHeader == null) {
        break missingId;
      }

      id = R.id.buildingTitle;
      TextView buildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitle == null) {
        break missingId;
      }

      id = R.id.buildingTitleHeader;
      TextView buildingTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitleHeader == null) {
        break missingId;
      }

      id = R.id.cardViewConstraintLayout;
      ConstraintLayout cardViewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constructionSupervisionDepartment;
      TextView constructionSupervisionDepartment = ViewBindings.findChildViewById(rootView, id);
      if (constructionSupervisionDepartment == null) {
        break missingId;
      }

      id = R.id.constructionSupervisionDepartmentHeader;
      TextView constructionSupervisionDepartmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (constructionSupervisionDepartmentHeader == null) {
        break missingId;
      }

      id = R.id.deleteFromMyFavoriteButton;
      Button deleteFromMyFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromMyFavoriteButton == null) {
        break missingId;
      }

      // Separator lookups run in the order 1, 10 to 13, then 2 to 9. When several separators are
      // missing, the one reported is the first in that order; for example, separatorView10 is
      // reported before separatorView2.
      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView10;
      View separatorView10 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView10 == null) {
        break missingId;
      }

      id = R.id.separatorView11;
      View separatorView11 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView11 == null) {
        break missingId;
      }

      id = R.id.separatorView12;
      View separatorView12 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView12 == null) {
        break missingId;
      }

      id = R.id.separatorView13;
      View separatorView13 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView13 == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.separatorView3;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.separatorView4;
      View separatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView4 == null) {
        break missingId;
      }

      id = R.id.separatorView5;
      View separatorView5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView5 == null) {
        break missingId;
      }

      id = R.id.separatorView6;
      View separatorView6 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView6 == null) {
        break missingId;
      }

      id = R.id.separatorView7;
      View separatorView7 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView7 == null) {
        break missingId;
      }

      id = R.id.separatorView8;
      View separatorView8 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView8 == null) {
        break missingId;
      }

      id = R.id.separatorView9;
      View separatorView9 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView9 == null) {
        break missingId;
      }

      // rootView is cast again here even though buildingDetailsCard already holds the result of
      // the same cast. The first two constructor arguments are the same object.
      return new FragmentBuildingDetailsCardBinding((ConstraintLayout) rootView,
          addToMyFavoriteButton, buildingAddress, buildingAddressHeader,
          buildingCirclePageIndicator, buildingDeadline, buildingDeadlineHeader, buildingDetailsCard,
          buildingDetailsCardView, buildingDetailsScrollView, buildingGalleryViewPager,
          buildingHousingComplex, buildingHousingComplexHeader, buildingInspections,
          buildingInspectionsLinearLayout, buildingLastCheckingDate,
          buildingLastCheckingDateHeader, buildingPlannedDate, buildingPlannedDateHeader,
          buildingPurpose, buildingPurposeHeader, buildingRealEstateName, buildingRealEstateNameHeader,
          buildingStartNotification, buildingStartNotificationHeader, buildingStatus, buildingStatusHeader,
          buildingTitle, buildingTitleHeader, cardViewConstraintLayout,
          constructionSupervisionDepartment, constructionSupervisionDepartmentHeader,
          deleteFromMyFavoriteButton, separatorView1, separatorView10, separatorView11, separatorView12,
          separatorView13, separatorView2, separatorView3, separatorView4, separatorView5,
          separatorView6, separatorView7, separatorView8, separatorView9);
    }
    // getResourceName turns the integer id into its qualified resource name, so the message
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on the fields: a binding is never returned with a
    // gap, so callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
