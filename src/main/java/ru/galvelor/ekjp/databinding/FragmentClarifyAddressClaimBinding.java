/*
 * Gives typed, non-null access to the views of the fragment_clarify_address_claim layout. That
 * layout has a CoordinatorLayout root holding a MapKit MapView, an address SearchView with a
 * result RecyclerView and an empty-result panel, three manual-entry EditTexts, a bottom sheet,
 * buttons and a toolbar. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all 21 child views by ID and calls the private constructor only after every lookup
 * succeeds, so an instance never holds a missing view. Each field is set once and points at the
 * live view, so the object stays tied to that one view hierarchy.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

/**
 * The suppressed warning is about inflate calling parent.addView. That call dereferences parent
 * whenever attachToParent is true, so callers must pass a non-null parent in that case.
 */
@SuppressWarnings("dereference of possibly-null reference parent")
public final class FragmentClarifyAddressClaimBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final SearchView addressSearchView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button applyAddressManualButton;

  @NonNull
  public final LinearLayout bottomSheetTitleLayout;

  @NonNull
  public final TextView cancelSearchAddress;

  @NonNull
  public final LinearLayout changeAddressLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final NestedScrollView emptyResultScrollView;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final LinearLayout hintAddressLayout;

  @NonNull
  public final FrameLayout loadProgressLayout;

  @NonNull
  public final EditText localityManualEditText;

  /**
   * Found like any other child. This class only stores the reference and makes no lifecycle calls
   * on the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText premiseManualEditText;

  @NonNull
  public final ConstraintLayout searchAddressBottomSheet;

  @NonNull
  public final Button selectDistrictButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final EditText thoroughfareManualEditText;

  @NonNull
  public final TextView titleDescriptionTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentClarifyAddressClaimBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull SearchView addressSearchView,
      @NonNull TextView addressTextView, @NonNull Button applyAddressManualButton,
      @NonNull LinearLayout bottomSheetTitleLayout, @NonNull TextView cancelSearchAddress,
      @NonNull LinearLayout changeAddressLayout, @NonNull Button continueButton,
      @NonNull NestedScrollView emptyResultScrollView, @NonNull TextView emptyResultTextView,
      @NonNull LinearLayout hintAddressLayout, @NonNull FrameLayout loadProgressLayout,
      @NonNull EditText localityManualEditText, @NonNull MapView mapView,
      @NonNull EditText premiseManualEditText,
      @NonNull ConstraintLayout searchAddressBottomSheet, @NonNull Button selectDistrictButton,
      @NonNull View separatorView, @NonNull EditText thoroughfareManualEditText,
      @NonNull TextView titleDescriptionTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.addressSearchView = addressSearchView;
    this.addressTextView = addressTextView;
    this.applyAddressManualButton = applyAddressManualButton;
    this.bottomSheetTitleLayout = bottomSheetTitleLayout;
    this.cancelSearchAddress = cancelSearchAddress;
    this.changeAddressLayout = changeAddressLayout;
    this.continueButton = continueButton;
    this.emptyResultScrollView = emptyResultScrollView;
    this.emptyResultTextView = emptyResultTextView;
    this.hintAddressLayout = hintAddressLayout;
    this.loadProgressLayout = loadProgressLayout;
    this.localityManualEditText = localityManualEditText;
    this.mapView = mapView;
    this.premiseManualEditText = premiseManualEditText;
    this.searchAddressBottomSheet = searchAddressBottomSheet;
    this.selectDistrictButton = selectDistrictButton;
    this.separatorView = separatorView;
    this.thoroughfareManualEditText = thoroughfareManualEditText;
    this.titleDescriptionTextView = titleDescriptionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentClarifyAddressClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClarifyAddressClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, if given, only lets the inflater build layout
    // params for the root, and the method always gets back the layout root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_clarify_address_claim, parent, false);
    if (attachToParent) {
      // Throws NullPointerException before bind runs when attachToParent is true but parent is
      // null.
      parent.addView(root);
    }
    // Running bind on the fresh tree makes a layout that lacks any of the 21 IDs fail here, not on
    // first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentClarifyAddressClaimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. The return
    // at its end runs only when every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was missing,
      // not the one found before it.
      id = R.id.addressRecyclerView;
      // findChildViewById returns null when no descendant of rootView has this ID. The result is
      // cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressSearchView;
      SearchView addressSearchView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.applyAddressManualButton;
      Button applyAddressManualButton = ViewBindings.findChildViewById(rootView, id);
      if (applyAddressManualButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitleLayout;
      LinearLayout bottomSheetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleLayout == null) {
        break missingId;
      }

      id = R.id.cancelSearchAddress;
      TextView cancelSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchAddress == null) {
        break missingId;
      }

      id = R.id.changeAddressLayout;
      LinearLayout changeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emptyResultScrollView;
      NestedScrollView emptyResultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultScrollView == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.hintAddressLayout;
      LinearLayout hintAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintAddressLayout == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      id = R.id.localityManualEditText;
      EditText localityManualEditText = ViewBindings.findChildViewById(rootView, id);
      if (localityManualEditText == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view must be present like every other child; if it is missing, the lookups after
      // it never run and the error names R.id.mapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.premiseManualEditText;
      EditText premiseManualEditText = ViewBindings.findChildViewById(rootView, id);
      if (premiseManualEditText == null) {
        break missingId;
      }

      id = R.id.searchAddressBottomSheet;
      ConstraintLayout searchAddressBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressBottomSheet == null) {
        break missingId;
      }

      id = R.id.selectDistrictButton;
      Button selectDistrictButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDistrictButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.thoroughfareManualEditText;
      EditText thoroughfareManualEditText = ViewBindings.findChildViewById(rootView, id);
      if (thoroughfareManualEditText == null) {
        break missingId;
      }

      id = R.id.titleDescriptionTextView;
      TextView titleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since each lookup above either succeeded or left
      // the block. Only the root cast can still fail.
      return new FragmentClarifyAddressClaimBinding((CoordinatorLayout) rootView,
          addressRecyclerView, addressSearchView, addressTextView, applyAddressManualButton,
          bottomSheetTitleLayout, cancelSearchAddress, changeAddressLayout, continueButton,
          emptyResultScrollView, emptyResultTextView, hintAddressLayout, loadProgressLayout,
          localityManualEditText, mapView, premiseManualEditText, searchAddressBottomSheet,
          selectDistrictButton, separatorView, thoroughfareManualEditText, titleDescriptionTextView,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name; a missing toolbar, for example, gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
