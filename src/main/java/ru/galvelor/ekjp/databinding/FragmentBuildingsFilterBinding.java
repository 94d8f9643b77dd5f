/*
 * Holds typed references to the views of the buildings filter layout, so callers reach each view
 * through a field instead of looking up IDs themselves. The inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind finds each required child by ID and
 * stops at the first one that is absent; otherwise it passes all the views to the private
 * constructor. Every reference then sits in a final field, so the object reflects the tree as it
 * was at bind time. Most child fields fall into seven groups that share a name stem, each with a
 * value text, a header, a card, a choose button and a clear button, next to seven numbered
 * barriers, seven numbered line views, one result button and a toolbar.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; nothing in the class
 * changes its fields after construction.
 */
public final class FragmentBuildingsFilterBinding implements ViewBinding {
  /**
   * Same object as rootConstraintLayout; kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all seven barriers to be present; if any is absent from the tree passed to bind,
   * bind throws instead of returning a binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Barrier barrier7;

  /**
   * Value text of the developer group; its header, card, choose button and clear button share the
   * Developer stem, and the other six groups repeat this pattern.
   */
  @NonNull
  public final TextView buildingDeveloper;

  @NonNull
  public final CardView buildingDeveloperCardView;

  @NonNull
  public final TextView buildingDeveloperHeader;

  @NonNull
  public final TextView buildingHousingComplex;

  @NonNull
  public final CardView buildingHousingComplexCardView;

  @NonNull
  public final TextView buildingHousingComplexHeader;

  @NonNull
  public final TextView buildingMunicipality;

  @NonNull
  public final CardView buildingMunicipalityCardView;

  @NonNull
  public final TextView buildingMunicipalityHeader;

  @NonNull
  public final TextView buildingNationalProject;

  @NonNull
  public final CardView buildingNationalProjectCardView;

  @NonNull
  public final TextView buildingNationalProjectHeader;

  @NonNull
  public final TextView buildingPurpose;

  @NonNull
  public final TextView buildingPurposeHeader;

  @NonNull
  public final TextView buildingStatus;

  @NonNull
  public final CardView buildingStatusCardView;

  @NonNull
  public final TextView buildingStatusHeader;

  @NonNull
  public final TextView buildingWithDdu;

  @NonNull
  public final CardView buildingWithDduCardView;

  @NonNull
  public final TextView buildingWithDduHeader;

  /**
   * Typed as Button, unlike the choose and clear controls, which are ImageButtons; the view with
   * this ID must be a Button or subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button buildingsFoundButton;

  /**
   * Choose buttons and clear buttons come in pairs, one of each per group; no listeners are
   * attached here, so whoever holds the binding must wire them.
   */
  @NonNull
  public final ImageButton chooseDduFilterButton;

  @NonNull
  public final ImageButton chooseDeveloperFilterButton;

  @NonNull
  public final ImageButton chooseHousingComplexFilterButton;

  @NonNull
  public final ImageButton chooseMunicipalityFilterButton;

  @NonNull
  public final ImageButton chooseNationalProjectFilterButton;

  @NonNull
  public final ImageButton choosePurposeFilterButton;

  @NonNull
  public final ImageButton chooseStatusFilterButton;

  /**
   * Plain View references numbered one to seven rather than named per group; which group each line
   * sits beside is settled by the layout, not by this class.
   */
  @NonNull
  public final View choosedFilterLine;

  @NonNull
  public final View choosedFilterLine2;

  @NonNull
  public final View choosedFilterLine3;

  @NonNull
  public final View choosedFilterLine4;

  @NonNull
  public final View choosedFilterLine5;

  @NonNull
  public final View choosedFilterLine6;

  @NonNull
  public final View choosedFilterLine7;

  /**
   * Pairs with chooseDduFilterButton; the stem here is Ddu, while the text, header and card of the
   * same group use WithDdu.
   */
  @NonNull
  public final ImageButton clearDduFiltersButton;

  @NonNull
  public final ImageButton clearDeveloperFiltersButton;

  @NonNull
  public final ImageButton clearHousingComplexFiltersButton;

  @NonNull
  public final ImageButton clearMunicipalityFiltersButton;

  @NonNull
  public final ImageButton clearNationalProjectFiltersButton;

  @NonNull
  public final ImageButton clearPurposeFiltersButton;

  @NonNull
  public final ImageButton clearStatusFiltersButton;

  /**
   * Card of the purpose group; unlike the other six cards, its name has no building prefix, and
   * bind looks it up just before the toolbar.
   */
  @NonNull
  public final CardView purposeCardView;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it is the same object as
   * rootView and as the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar; the view in the tree must be of
   * the appcompat class or a subclass, or the assignment in bind fails on the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; it relies on bind having checked every argument and
   * does no checks of its own.
   */
  private FragmentBuildingsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
      @NonNull Barrier barrier5, @NonNull Barrier barrier6, @NonNull Barrier barrier7,
      @NonNull TextView buildingDeveloper, @NonNull CardView buildingDeveloperCardView,
      @NonNull TextView buildingDeveloperHeader, @NonNull TextView buildingHousingComplex,
      @NonNull CardView buildingHousingComplexCardView,
      @NonNull TextView buildingHousingComplexHeader, @NonNull TextView buildingMunicipality,
      @NonNull CardView buildingMunicipalityCardView,
      @NonNull TextView buildingMunicipalityHeader, @NonNull TextView buildingNationalProject,
      @NonNull CardView buildingNationalProjectCardView,
      @NonNull TextView buildingNationalProjectHeader, @NonNull TextView buildingPurpose,
      @NonNull TextView buildingPurposeHeader, @NonNull TextView buildingStatus,
      @NonNull CardView buildingStatusCardView, @NonNull TextView buildingStatusHeader,
      @NonNull TextView buildingWithDdu, @NonNull CardView buildingWithDduCardView,
      @NonNull TextView buildingWithDduHeader, @NonNull Button buildingsFoundButton,
      @NonNull ImageButton chooseDduFilterButton,
      @NonNull ImageButton chooseDeveloperFilterButton,
      @NonNull ImageButton chooseHousingComplexFilterButton,
      @NonNull ImageButton chooseMunicipalityFilterButton,
      @NonNull ImageButton chooseNationalProjectFilterButton,
      @NonNull ImageButton choosePurposeFilterButton,
      @NonNull ImageButton chooseStatusFilterButton, @NonNull View choosedFilterLine,
      @NonNull View choosedFilterLine2, @NonNull View choosedFilterLine3,
      @NonNull View choosedFilterLine4, @NonNull View choosedFilterLine5,
      @NonNull View choosedFilterLine6, @NonNull View choosedFilterLine7,
      @NonNull ImageButton clearDduFiltersButton,
      @NonNull ImageButton clearDeveloperFiltersButton,
      @NonNull ImageButton clearHousingComplexFiltersButton,
      @NonNull ImageButton clearMunicipalityFiltersButton,
      @NonNull ImageButton clearNationalProjectFiltersButton,
      @NonNull ImageButton clearPurposeFiltersButton,
      @NonNull ImageButton clearStatusFiltersButton, @NonNull CardView purposeCardView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull Toolbar toolbar) {
    // Plain field copies in declaration order. Adding a view means adding a field, a parameter
    // here, an assignment, a lookup in bind and an argument in the constructor call at the end of
    // bind, each in matching position.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.barrier7 = barrier7;
    this.buildingDeveloper = buildingDeveloper;
    this.buildingDeveloperCardView = buildingDeveloperCardView;
    this.buildingDeveloperHeader = buildingDeveloperHeader;
    this.buildingHousingComplex = buildingHousingComplex;
    this.buildingHousingComplexCardView = buildingHousingComplexCardView;
    this.buildingHousingComplexHeader = buildingHousingComplexHeader;
    this.buildingMunicipality = buildingMunicipality;
    this.buildingMunicipalityCardView = buildingMunicipalityCardView;
    this.buildingMunicipalityHeader = buildingMunicipalityHeader;
    this.buildingNationalProject = buildingNationalProject;
    this.buildingNationalProjectCardView = buildingNationalProjectCardView;
    this.buildingNationalProjectHeader = buildingNationalProjectHeader;
    this.buildingPurpose = buildingPurpose;
    this.buildingPurposeHeader = buildingPurposeHeader;
    this.buildingStatus = buildingStatus;
    this.buildingStatusCardView = buildingStatusCardView;
    this.buildingStatusHeader = buildingStatusHeader;
    this.buildingWithDdu = buildingWithDdu;
    this.buildingWithDduCardView = buildingWithDduCardView;
    this.buildingWithDduHeader = buildingWithDduHeader;
    this.buildingsFoundButton = buildingsFoundButton;
    this.chooseDduFilterButton = chooseDduFilterButton;
    this.chooseDeveloperFilterButton = chooseDeveloperFilterButton;
    this.chooseHousingComplexFilterButton = chooseHousingComplexFilterButton;
    this.chooseMunicipalityFilterButton = chooseMunicipalityFilterButton;
    this.chooseNationalProjectFilterButton = chooseNationalProjectFilterButton;
    this.choosePurposeFilterButton = choosePurposeFilterButton;
    this.chooseStatusFilterButton = chooseStatusFilterButton;
    // These seven parameters are all View and sit next to each other, so a reordered argument list
    // would still compile and silently point each field at a different line view.
    this.choosedFilterLine = choosedFilterLine;
    this.choosedFilterLine2 = choosedFilterLine2;
    this.choosedFilterLine3 = choosedFilterLine3;
    this.choosedFilterLine4 = choosedFilterLine4;
    this.choosedFilterLine5 = choosedFilterLine5;
    this.choosedFilterLine6 = choosedFilterLine6;
    this.choosedFilterLine7 = choosedFilterLine7;
    this.clearDduFiltersButton = clearDduFiltersButton;
    this.clearDeveloperFiltersButton = clearDeveloperFiltersButton;
    this.clearHousingComplexFiltersButton = clearHousingComplexFiltersButton;
    this.clearMunicipalityFiltersButton = clearMunicipalityFiltersButton;
    this.clearNationalProjectFiltersButton = clearNationalProjectFiltersButton;
    this.clearPurposeFiltersButton = clearPurposeFiltersButton;
    this.clearStatusFiltersButton = clearStatusFiltersButton;
    this.purposeCardView = purposeCardView;
    // Receives the same object as rootView; bind passes it a second time under this name.
    this.rootConstraintLayout = rootConstraintLayout;
    // toolbar is the last parameter, matching its place as the last lookup in bind.
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received; after either inflate method that is the inflated
    // top-level view, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root, and
    // the root is never attached; the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent, if any, still supplies
    // layout params for the root. Attaching by hand afterwards keeps root pointing at the layout's
    // own top view; when the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_buildings_filter, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing, bind throws after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Every null check below breaks out of this labeled block and so skips the return at its end.
    // The label shares its name with the String declared after the block; Java keeps label names
    // apart from variable names, so they do not clash.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the children of rootView. Its generic result is cast to the
      // declared type on assignment, so a view of another class fails here with a
      // ClassCastException rather than with the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides what gets reported: if barrier3 and
      // toolbar were both absent, the block exits at barrier3, and only that ID appears in the
      // message.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // From here the lookups follow the field order group by group. Each local reaches the
      // constructor only if every later check also passes.
      id = R.id.buildingDeveloper;
      TextView buildingDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (buildingDeveloper == null) {
        break missingId;
      }

      id = R.id.buildingDeveloperCardView;
      CardView buildingDeveloperCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingDeveloperCardView == null) {
        break missingId;
      }

      id = R.id.buildingDeveloperHeader;
      TextView buildingDeveloperHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingDeveloperHeader == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplex;
      TextView buildingHousingComplex = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplex == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplexCardView;
      CardView buildingHousingComplexCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplexCardView == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplexHeader;
      TextView buildingHousingComplexHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplexHeader == null) {
        break missingId;
      }

      id = R.id.buildingMunicipality;
      TextView buildingMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (buildingMunicipality == null) {
        break missingId;
      }

      id = R.id.buildingMunicipalityCardView;
      CardView buildingMunicipalityCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingMunicipalityCardView == null) {
        break missingId;
      }

      id = R.id.buildingMunicipalityHeader;
      TextView buildingMunicipalityHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingMunicipalityHeader == null) {
        break missingId;
      }

      id = R.id.buildingNationalProject;
      TextView buildingNationalProject = ViewBindings.findChildViewById(rootView, id);
      if (buildingNationalProject == null) {
        break missingId;
      }

      id = R.id.buildingNationalProjectCardView;
      CardView buildingNationalProjectCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingNationalProjectCardView == null) {
        break missingId;
      }

      id = R.id.buildingNationalProjectHeader;
      TextView buildingNationalProjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingNationalProjectHeader == null) {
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

      id = R.id.buildingStatus;
      TextView buildingStatus = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatus == null) {
        break missingId;
      }

      id = R.id.buildingStatusCardView;
      CardView buildingStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatusCardView == null) {
        break missingId;
      }

      id = R.id.buildingStatusHeader;
      TextView buildingStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatusHeader == null) {
        break missingId;
      }

      id = R.id.buildingWithDdu;
      TextView buildingWithDdu = ViewBindings.findChildViewById(rootView, id);
      if (buildingWithDdu == null) {
        break missingId;
      }

      id = R.id.buildingWithDduCardView;
      CardView buildingWithDduCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingWithDduCardView == null) {
        break missingId;
      }

      id = R.id.buildingWithDduHeader;
      TextView buildingWithDduHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingWithDduHeader == null) {
        break missingId;
      }

      // Declared as Button, so this lookup accepts a Button or any subclass of it under this ID.
      id = R.id.buildingsFoundButton;
      Button buildingsFoundButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingsFoundButton == null) {
        break missingId;
      }

      id = R.id.chooseDduFilterButton;
      ImageButton chooseDduFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDduFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseDeveloperFilterButton;
      ImageButton chooseDeveloperFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeveloperFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseHousingComplexFilterButton;
      ImageButton chooseHousingComplexFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseHousingComplexFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseMunicipalityFilterButton;
      ImageButton chooseMunicipalityFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseMunicipalityFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseNationalProjectFilterButton;
      ImageButton chooseNationalProjectFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseNationalProjectFilterButton == null) {
        break missingId;
      }

      id = R.id.choosePurposeFilterButton;
      ImageButton choosePurposeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePurposeFilterButton == null) {
        break missingId;
      }

      id = R.id.chooseStatusFilterButton;
      ImageButton chooseStatusFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseStatusFilterButton == null) {
        break missingId;
      }

      // The numbered line views are typed as plain View, so a view of any class with these IDs
      // passes the lookup.
      id = R.id.choosedFilterLine;
      View choosedFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine2;
      View choosedFilterLine2 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine2 == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine3;
      View choosedFilterLine3 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine3 == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine4;
      View choosedFilterLine4 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine4 == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine5;
      View choosedFilterLine5 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine5 == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine6;
      View choosedFilterLine6 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine6 == null) {
        break missingId;
      }

      id = R.id.choosedFilterLine7;
      View choosedFilterLine7 = ViewBindings.findChildViewById(rootView, id);
      if (choosedFilterLine7 == null) {
        break missingId;
      }

      id = R.id.clearDduFiltersButton;
      ImageButton clearDduFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDduFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearDeveloperFiltersButton;
      ImageButton clearDeveloperFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDeveloperFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearHousingComplexFiltersButton;
      ImageButton clearHousingComplexFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHousingComplexFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearMunicipalityFiltersButton;
      ImageButton clearMunicipalityFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearMunicipalityFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearNationalProjectFiltersButton;
      ImageButton clearNationalProjectFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearNationalProjectFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearPurposeFiltersButton;
      ImageButton clearPurposeFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPurposeFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearStatusFiltersButton;
      ImageButton clearStatusFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearStatusFiltersButton == null) {
        break missingId;
      }

      // The last child lookup before the root cast; purposeCardView sits between the clear buttons
      // and the toolbar both in the fields and in the constructor call.
      id = R.id.purposeCardView;
      CardView purposeCardView = ViewBindings.findChildViewById(rootView, id);
      if (purposeCardView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookup only searches below rootView. A root
      // of another class throws ClassCastException here, before the toolbar is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Checked after the root cast, so when the root has the wrong class, the thrown exception
      // does not reveal whether the toolbar is also missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView again for the first argument, so the constructor receives the same object
      // twice, once with rootConstraintLayout. Arguments must match the constructor order exactly,
      // since many neighbours share a type.
      return new FragmentBuildingsFilterBinding((ConstraintLayout) rootView, barrier, barrier2,
          barrier3, barrier4, barrier5, barrier6, barrier7, buildingDeveloper,
          buildingDeveloperCardView, buildingDeveloperHeader, buildingHousingComplex,
          buildingHousingComplexCardView, buildingHousingComplexHeader, buildingMunicipality,
          buildingMunicipalityCardView, buildingMunicipalityHeader, buildingNationalProject,
          buildingNationalProjectCardView, buildingNationalProjectHeader, buildingPurpose,
          buildingPurposeHeader, buildingStatus, buildingStatusCardView, buildingStatusHeader,
          buildingWithDdu, buildingWithDduCardView, buildingWithDduHeader, buildingsFoundButton,
          chooseDduFilterButton, chooseDeveloperFilterButton, chooseHousingComplexFilterButton,
          chooseMunicipalityFilterButton, chooseNationalProjectFilterButton, choosePurposeFilterButton,
          chooseStatusFilterButton, choosedFilterLine, choosedFilterLine2, choosedFilterLine3,
          choosedFilterLine4, choosedFilterLine5, choosedFilterLine6, choosedFilterLine7,
          clearDduFiltersButton, clearDeveloperFiltersButton, clearHousingComplexFiltersButton,
          clearMunicipalityFiltersButton, clearNationalProjectFiltersButton,
          clearPurposeFiltersButton, clearStatusFiltersButton, purposeCardView,
          rootConstraintLayout, toolbar);
    }
    // This line is reached only through a break, so id holds the ID of the first lookup that
    // returned null. getResourceName gives the full "package:type/entry" form, so a missing
    // toolbar reads "Missing required view with ID: ru.galvelor.ekjp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates to whoever called bind or inflate; the
    // message carries the resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
