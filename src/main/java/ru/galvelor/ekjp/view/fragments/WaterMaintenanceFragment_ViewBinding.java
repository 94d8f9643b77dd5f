/*
 * Binds a water-maintenance fragment's views from a layout root into the fragment's fields, wires
 * three click handlers, and undoes all of it in unbind. The constructor looks up each view by id,
 * casts it to the field's type, and keeps the three clickable views so their listeners can be
 * detached later. unbind may run only once, because it nulls target and throws on a second call.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class WaterMaintenanceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind nulls it, and that null also marks the bindings as
   * already cleared.
   */
  private WaterMaintenanceFragment target;

  /**
   * Raw view kept only so unbind can detach its click listener from the same instance.
   */
  private View searchHouseCardViewRef;

  private View subscribeButtonRef;

  private View closeSearchAddressButtonRef;

  public WaterMaintenanceFragment_ViewBinding(WaterMaintenanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type. A layout mismatch therefore fails here during construction instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is looked up once and used for both the field cast and the click listener. The
    // description names both, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.searchHouseCardView, "field 'searchHouseCardView' and method 'onClickSearchHouseCardView'");
    target.searchHouseCardView = Utils.castView(view, R.id.searchHouseCardView, "field 'searchHouseCardView'", CardView.class);
    searchHouseCardViewRef = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick, so the
    // fragment method is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchHouseCardView();
      }
    });
    // The field name and the layout id differ here, and the view is cast to TextView. Renaming
    // either side must keep this pairing.
    target.searchedHouseAddressResultEditText = Utils.findRequiredViewAsType(source, R.id.searchedHouseAddressResultTextView, "field 'searchedHouseAddressResultEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribeButton, "field 'subscribeButton' and method 'onClickSubscribeButton'");
    target.subscribeButton = Utils.castView(view, R.id.subscribeButton, "field 'subscribeButton'", Button.class);
    subscribeButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscribeButton();
      }
    });
    // The layout id addressSubscribesRecyclerView maps to the field subscriptionsRecyclerView, so
    // changing either name means changing this line.
    target.subscriptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressSubscribesRecyclerView, "field 'subscriptionsRecyclerView'", RecyclerView.class);
    target.searchAddressSectionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.searchAddressSectionConstraintLayout, "field 'searchAddressSectionConstraintLayout'", ConstraintLayout.class);
    target.searchHouseSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.searchHouseSectionProgressBar, "field 'searchHouseSectionProgressBar'", ProgressBar.class);
    target.addressSearchView = Utils.findRequiredViewAsType(source, R.id.addressSearchView, "field 'addressSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.closeSearchAddressBottomSheetButton, "field 'closeSearchAddressBottomSheetButton' and method 'onClickCloseSearchAddressButton'");
    target.closeSearchAddressBottomSheetButton = Utils.castView(view, R.id.closeSearchAddressBottomSheetButton, "field 'closeSearchAddressBottomSheetButton'", TextView.class);
    closeSearchAddressButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseSearchAddressButton();
      }
    });
    target.houseAddressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.houseAddressesRecyclerView, "field 'houseAddressesRecyclerView'", RecyclerView.class);
    target.emptySearchResultTextView = Utils.findRequiredViewAsType(source, R.id.emptySearchResultTextView, "field 'emptySearchResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterMaintenanceFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view hierarchy after its views
    // are gone.
    target.toolbar = null;
    target.searchHouseCardView = null;
    target.searchedHouseAddressResultEditText = null;
    target.subscribeButton = null;
    target.subscriptionsRecyclerView = null;
    target.searchAddressSectionConstraintLayout = null;
    target.searchHouseSectionProgressBar = null;
    target.addressSearchView = null;
    target.closeSearchAddressBottomSheetButton = null;
    target.houseAddressesRecyclerView = null;
    target.emptySearchResultTextView = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped.
    searchHouseCardViewRef.setOnClickListener(null);
    searchHouseCardViewRef = null;
    subscribeButtonRef.setOnClickListener(null);
    subscribeButtonRef = null;
    closeSearchAddressButtonRef.setOnClickListener(null);
    closeSearchAddressButtonRef = null;
  }
}
