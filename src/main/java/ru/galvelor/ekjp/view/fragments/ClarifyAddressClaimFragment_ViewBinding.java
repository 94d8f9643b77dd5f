/*
 * Connects a ClarifyAddressClaimFragment to its layout, on top of the map bindings of
 * MapBaseFragment_ViewBinding: address text, a search bottom sheet with its list and empty states,
 * a district button, three manual address fields and a continue button. The constructor lets the
 * parent bind first, then assigns each required widget to a fragment field. It attaches debouncing
 * click listeners, each calling one fragment method, and keeps the clicked views for later. unbind
 * nulls the fragment fields, removes those listeners and then unbinds the parent. It throws if run
 * a second time.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class ClarifyAddressClaimFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * The binding's own typed reference to the fragment. It is null after unbind, which is how a
   * second unbind is detected.
   */
  private ClarifyAddressClaimFragment target;

  /**
   * These views are stored only so unbind can remove their listeners. Three of them,
   * changeAddressLayout, cancelSearchAddress and applyAddressManualButton, have no fragment field
   * at all.
   */
  private View searchAddressBottomSheetView;

  private View selectDistrictButtonView;

  private View continueButtonView;

  private View changeAddressLayoutView;

  private View cancelSearchAddressView;

  private View applyAddressManualButtonView;

  public ClarifyAddressClaimFragment_ViewBinding(final ClarifyAddressClaimFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.titleDescriptionTextView, "field 'titleDescriptionTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    // The bottom sheet container itself takes clicks and calls onSearchAddressBottomSheetClick, as
    // well as being kept as a ConstraintLayout field.
    view = Utils.findRequiredView(source, R.id.searchAddressBottomSheet, "field 'searchAddressBottomSheet' and method 'onSearchAddressBottomSheetClick'");
    target.searchAddressBottomSheet = Utils.castView(view, R.id.searchAddressBottomSheet, "field 'searchAddressBottomSheet'", ConstraintLayout.class);
    searchAddressBottomSheetView = view;
    // The debouncing listener ignores a click that follows an earlier debounced click before
    // clicks are re-enabled on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchAddressBottomSheetClick();
      }
    });
    target.addressSearchView = Utils.findRequiredViewAsType(source, R.id.addressSearchView, "field 'addressSearchView'", SearchView.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    target.hintAddressLayout = Utils.findRequiredViewAsType(source, R.id.hintAddressLayout, "field 'hintAddressLayout'", LinearLayout.class);
    target.emptyResultScrollView = Utils.findRequiredViewAsType(source, R.id.emptyResultScrollView, "field 'emptyResultScrollView'", NestedScrollView.class);
    // Here selectDistrictButton must be a Button, while the catalog screen's binding casts the
    // same id to a SimpleDraweeView. Each binding checks against its own fragment's layout.
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "field 'selectDistrictButton' and method 'onDistrictButton'");
    target.selectDistrictButton = Utils.castView(view, R.id.selectDistrictButton, "field 'selectDistrictButton'", Button.class);
    selectDistrictButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictButton();
      }
    });
    target.localityManualEditText = Utils.findRequiredViewAsType(source, R.id.localityManualEditText, "field 'localityManualEditText'", EditText.class);
    target.thoroughfareManualEditText = Utils.findRequiredViewAsType(source, R.id.thoroughfareManualEditText, "field 'thoroughfareManualEditText'", EditText.class);
    target.premiseManualEditText = Utils.findRequiredViewAsType(source, R.id.premiseManualEditText, "field 'premiseManualEditText'", EditText.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinueButton'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButton();
      }
    });
    // The three widgets from here on are bound for clicks only. Their ids and handler names
    // differ; for example, cancelSearchAddress calls onCloseBottomSheetButton.
    view = Utils.findRequiredView(source, R.id.changeAddressLayout, "method 'onChangeAddressButton'");
    changeAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddressButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelSearchAddress, "method 'onCloseBottomSheetButton'");
    cancelSearchAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBottomSheetButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyAddressManualButton, "method 'onApplyAddressManual'");
    applyAddressManualButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyAddressManual();
      }
    });
  }

  @Override
  public void unbind() {
    ClarifyAddressClaimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of touching fields that are
    // already cleared.
    this.target = null;

    target.toolbar = null;
    target.titleDescriptionTextView = null;
    target.addressTextView = null;
    target.searchAddressBottomSheet = null;
    target.addressSearchView = null;
    target.addressRecyclerView = null;
    target.hintAddressLayout = null;
    target.emptyResultScrollView = null;
    target.selectDistrictButton = null;
    target.localityManualEditText = null;
    target.thoroughfareManualEditText = null;
    target.premiseManualEditText = null;
    target.loadProgressLayout = null;
    target.continueButton = null;

    // Listeners are detached through the stored views because the fragment fields are already
    // null, and three of these views never had a fragment field. Each anonymous listener keeps a
    // reference to the fragment.
    searchAddressBottomSheetView.setOnClickListener(null);
    searchAddressBottomSheetView = null;
    selectDistrictButtonView.setOnClickListener(null);
    selectDistrictButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    changeAddressLayoutView.setOnClickListener(null);
    changeAddressLayoutView = null;
    cancelSearchAddressView.setOnClickListener(null);
    cancelSearchAddressView = null;
    applyAddressManualButtonView.setOnClickListener(null);
    applyAddressManualButtonView = null;

    // Parent cleanup runs last.
    super.unbind();
  }
}
