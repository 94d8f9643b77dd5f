/*
 * Wires the catalog fragment's layout to its fields and click handlers, and tears that wiring down
 * again. The constructor looks up each required view in the source layout, stores it on the
 * fragment, and attaches debounced listeners that call the fragment's handler methods. unbind
 * clears every fragment field, detaches each listener and may run once only. The extra view fields
 * exist so unbind can reach the clickable views after construction.
 */
package ru.galvelor.ekjp.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.TypefaceTextView;
import ru.yandex.yandexmapkit.MapView;

public class CatalogAppealsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CatalogAppealsFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener later.
   */
  private View view2131820817;

  private View view2131820805;

  private View view2131820804;

  private View view2131820823;

  @UiThread
  public CatalogAppealsFragment_ViewBinding(final CatalogAppealsFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeClaimSpinner = Utils.findRequiredViewAsType(source, R.id.typeClaimSpinner, "field 'typeClaimSpinner'", AppCompatSpinner.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.countAppealsFoundTextView = Utils.findRequiredViewAsType(source, R.id.countAppealsFoundTextView, "field 'countAppealsFoundTextView'", TypefaceTextView.class);
    target.recyclerViewCatalog = Utils.findRequiredViewAsType(source, R.id.recyclerViewCatalog, "field 'recyclerViewCatalog'", RecyclerView.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, keeping one reference for both uses.
    view = Utils.findRequiredView(source, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton' and method 'onClearFilterCategoryButton'");
    target.clearFilterCategoryButton = Utils.castView(view, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton'", ImageButton.class);
    view2131820817 = view;
    // The debouncing listener drops further clicks that arrive before the previous click has been
    // handled, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilterCategoryButton();
      }
    });
    target.filterCategoryTextView = Utils.findRequiredViewAsType(source, R.id.filterCategoryTextView, "field 'filterCategoryTextView'", TypefaceTextView.class);
    target.categoriesBottomSheet = Utils.findRequiredViewAsType(source, R.id.categoriesBottomSheet, "field 'categoriesBottomSheet'", ConstraintLayout.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.categoriesProgressBar, "field 'categoriesProgressBar'", ProgressBar.class);
    // Bound only for its click, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "method 'onSelectNewDistrictButton'");
    view2131820805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNewDistrictButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterCategoryLayout, "method 'onCategoryButton'");
    view2131820804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBottomSheetButton, "method 'onCloseBottomSheetButton'");
    view2131820823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBottomSheetButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogAppealsFragment target = this.target;
    // A second unbind throws instead of silently clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the cleared state holds even if a later step fails.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.typeClaimSpinner = null;
    target.map = null;
    target.countAppealsFoundTextView = null;
    target.recyclerViewCatalog = null;
    target.loadProgressLayout = null;
    target.categoryIconView = null;
    target.clearFilterCategoryButton = null;
    target.filterCategoryTextView = null;
    target.categoriesBottomSheet = null;
    target.categoriesRecyclerView = null;
    target.categoriesProgressBar = null;

    // The anonymous listeners capture the fragment, so removing them drops those references once
    // the fragment's views are unbound.
    view2131820817.setOnClickListener(null);
    view2131820817 = null;
    view2131820805.setOnClickListener(null);
    view2131820805 = null;
    view2131820804.setOnClickListener(null);
    view2131820804 = null;
    view2131820823.setOnClickListener(null);
    view2131820823 = null;
  }
}
