/*
 * Connects a CatalogMyClaimsFragment to the widgets of its inflated layout and routes their clicks
 * to the fragment's handler methods, on top of the map bindings set up by
 * MapBaseFragment_ViewBinding. The constructor first lets the parent bind its share. It then
 * writes each required widget into a fragment field. For each clickable widget it keeps the view
 * in a private field and attaches a debouncing listener that calls one fragment method. unbind
 * nulls the fragment fields, then detaches and forgets every stored listener view, and only then
 * hands over to the parent. A second unbind on the same binding throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class CatalogMyClaimsFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * A typed reference to the bound fragment, separate from the one the parent keeps. It doubles as
   * the "still bound" flag, because unbind sets it to null and refuses to run when it already is.
   */
  private CatalogMyClaimsFragment target;

  /**
   * Each of these View fields holds a clicked widget only so unbind can clear its listener. The
   * fragment fields cannot serve for that: they are nulled before the listeners are removed, and
   * closeBottomSheetButton has no fragment field at all.
   */
  private View refreshMyClaimsButtonView;

  private View selectDistrictButtonView;

  private View clearFilterCategoryButtonView;

  private View clearClaimIdSearchButtonView;

  private View closedFilterIdClaimLayoutView;

  private View openedCategoryFilterLayoutView;

  private View closedCategoryFilterLayoutView;

  private View sortClaimsLayoutView;

  private View closeBottomSheetButtonView;

  public CatalogMyClaimsFragment_ViewBinding(final CatalogMyClaimsFragment target, View source) {
    // The parent binds first, so its fields on the fragment are set before any of the lookups
    // below. If the parent throws, none of the fields below are assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // widget has another class, and the quoted text names the field in that message. A layout that
    // lacks any of these ids therefore fails here, not later with a null field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeClaimSpinner = Utils.findRequiredViewAsType(source, R.id.typeClaimSpinner, "field 'typeClaimSpinner'", AppCompatSpinner.class);
    // For clickable widgets the lookup and the cast are split. findRequiredView gets the plain
    // View, castView checks that it is an ImageButton for the field, and the uncast View is what
    // keeps the listener.
    view = Utils.findRequiredView(source, R.id.refreshMyClaimsButton, "field 'refreshMyClaimsButton' and method 'onRefreshMyClaimButton'");
    target.refreshMyClaimsButton = Utils.castView(view, R.id.refreshMyClaimsButton, "field 'refreshMyClaimsButton'", ImageButton.class);
    refreshMyClaimsButtonView = view;
    // DebouncingOnClickListener ignores a click that follows an earlier debounced click before
    // clicks are re-enabled on the main thread, so a quick double tap calls onRefreshMyClaimButton
    // once. The View argument is not passed on; the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshMyClaimButton();
      }
    });
    target.countAppealsFoundTextView = Utils.findRequiredViewAsType(source, R.id.countAppealsFoundTextView, "field 'countAppealsFoundTextView'", TextView.class);
    target.recyclerViewCatalog = Utils.findRequiredViewAsType(source, R.id.recyclerViewCatalog, "field 'recyclerViewCatalog'", RecyclerView.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "field 'selectDistrictButton' and method 'onSelectNewDistrictButton'");
    // The district button is bound as a Fresco SimpleDraweeView, not as a Button, so the layout
    // must use that class for this id or the cast fails.
    target.selectDistrictButton = Utils.castView(view, R.id.selectDistrictButton, "field 'selectDistrictButton'", SimpleDraweeView.class);
    selectDistrictButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNewDistrictButton();
      }
    });
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton' and method 'onClearFilterCategoryButton'");
    target.clearFilterCategoryButton = Utils.castView(view, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton'", ImageButton.class);
    clearFilterCategoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilterCategoryButton();
      }
    });
    target.filterCategoryTextView = Utils.findRequiredViewAsType(source, R.id.filterCategoryTextView, "field 'filterCategoryTextView'", TextView.class);
    // categoriesBottomSheet and the four widgets after it are plain fields with no listeners, so
    // clicks on them reach no fragment method through this binding.
    target.categoriesBottomSheet = Utils.findRequiredViewAsType(source, R.id.categoriesBottomSheet, "field 'categoriesBottomSheet'", ConstraintLayout.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.categoriesProgressBar, "field 'categoriesProgressBar'", ProgressBar.class);
    target.myClaimsFilterSearchView = Utils.findRequiredViewAsType(source, R.id.myClaimsFilterSearchView, "field 'myClaimsFilterSearchView'", SearchView.class);
    target.emptyMyCategoriesResultTextView = Utils.findRequiredViewAsType(source, R.id.emptyMyCategoriesResultTextView, "field 'emptyMyCategoriesResultTextView'", TextView.class);
    target.typeIdClaimEditText = Utils.findRequiredViewAsType(source, R.id.typeIdClaimEditText, "field 'typeIdClaimEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearClaimIdSearchButton, "field 'clearClaimIdSearchButton' and method 'onClearClaimIdSearchButton'");
    target.clearClaimIdSearchButton = Utils.castView(view, R.id.clearClaimIdSearchButton, "field 'clearClaimIdSearchButton'", ImageButton.class);
    clearClaimIdSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClaimIdSearchButton();
      }
    });
    // The whole closed filter layout is the click target, not a button inside it, and it calls
    // onClosedFilterIdClaimLayout.
    view = Utils.findRequiredView(source, R.id.closedFilterIdClaimLayout, "field 'closedFilterIdClaimLayout' and method 'onClosedFilterIdClaimLayout'");
    target.closedFilterIdClaimLayout = Utils.castView(view, R.id.closedFilterIdClaimLayout, "field 'closedFilterIdClaimLayout'", ConstraintLayout.class);
    closedFilterIdClaimLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosedFilterIdClaimLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.openedCategoryFilterLayout, "field 'openedCategoryFilterLayout' and method 'onOpenedCategoryFilterLayout'");
    target.openedCategoryFilterLayout = Utils.castView(view, R.id.openedCategoryFilterLayout, "field 'openedCategoryFilterLayout'", ConstraintLayout.class);
    openedCategoryFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenedCategoryFilterLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.closedCategoryFilterLayout, "field 'closedCategoryFilterLayout' and method 'onClosedCategoryFilterLayout'");
    target.closedCategoryFilterLayout = Utils.castView(view, R.id.closedCategoryFilterLayout, "field 'closedCategoryFilterLayout'", ConstraintLayout.class);
    closedCategoryFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosedCategoryFilterLayout();
      }
    });
    // Unlike its closed counterpart above, openedFilterIdClaimLayout gets no click listener, while
    // both the opened and the closed category filter layouts do.
    target.openedFilterIdClaimLayout = Utils.findRequiredViewAsType(source, R.id.openedFilterIdClaimLayout, "field 'openedFilterIdClaimLayout'", ConstraintLayout.class);
    // The layout's handler is named onSortClaimsButton. The wiring comes only from the id passed
    // here, so the names need not match.
    view = Utils.findRequiredView(source, R.id.sortClaimsLayout, "field 'sortClaimsLayout' and method 'onSortClaimsButton'");
    target.sortClaimsLayout = Utils.castView(view, R.id.sortClaimsLayout, "field 'sortClaimsLayout'", ConstraintLayout.class);
    sortClaimsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClaimsButton();
      }
    });
    target.sortClaimsTextView = Utils.findRequiredViewAsType(source, R.id.sortClaimsTextView, "field 'sortClaimsTextView'", TextView.class);
    target.filterCategoryAndClaimIdLayout = Utils.findRequiredViewAsType(source, R.id.filterCategoryAndClaimIdLayout, "field 'filterCategoryAndClaimIdLayout'", ConstraintLayout.class);
    // closeBottomSheetButton is bound for its click only. The fragment has no field for it, so it
    // is never cast, and unbind has no fragment field to null for it.
    view = Utils.findRequiredView(source, R.id.closeBottomSheetButton, "method 'onClosedBottomSheetButton'");
    closeBottomSheetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosedBottomSheetButton();
      }
    });
  }

  @Override
  public void unbind() {
    CatalogMyClaimsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other work. Even if a later step throws, the binding counts as
    // cleared, and a retry throws at once.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the widgets while the fragment
    // object lives on. After this, any fragment code that touches these fields meets null.
    target.appBarLayout = null;
    target.toolbar = null;
    target.typeClaimSpinner = null;
    target.refreshMyClaimsButton = null;
    target.countAppealsFoundTextView = null;
    target.recyclerViewCatalog = null;
    target.loadProgressLayout = null;
    target.selectDistrictButton = null;
    target.categoryIconView = null;
    target.clearFilterCategoryButton = null;
    target.filterCategoryTextView = null;
    target.categoriesBottomSheet = null;
    target.categoriesRecyclerView = null;
    target.categoriesProgressBar = null;
    target.myClaimsFilterSearchView = null;
    target.emptyMyCategoriesResultTextView = null;
    target.typeIdClaimEditText = null;
    target.clearClaimIdSearchButton = null;
    target.closedFilterIdClaimLayout = null;
    target.openedCategoryFilterLayout = null;
    target.closedCategoryFilterLayout = null;
    target.openedFilterIdClaimLayout = null;
    target.sortClaimsLayout = null;
    target.sortClaimsTextView = null;
    target.filterCategoryAndClaimIdLayout = null;

    // Listeners are removed through the stored views because the fragment fields are already null
    // here. Each anonymous listener holds the fragment, so one left attached would keep the
    // fragment reachable from its view.
    refreshMyClaimsButtonView.setOnClickListener(null);
    refreshMyClaimsButtonView = null;
    selectDistrictButtonView.setOnClickListener(null);
    selectDistrictButtonView = null;
    clearFilterCategoryButtonView.setOnClickListener(null);
    clearFilterCategoryButtonView = null;
    clearClaimIdSearchButtonView.setOnClickListener(null);
    clearClaimIdSearchButtonView = null;
    closedFilterIdClaimLayoutView.setOnClickListener(null);
    closedFilterIdClaimLayoutView = null;
    openedCategoryFilterLayoutView.setOnClickListener(null);
    openedCategoryFilterLayoutView = null;
    closedCategoryFilterLayoutView.setOnClickListener(null);
    closedCategoryFilterLayoutView = null;
    sortClaimsLayoutView.setOnClickListener(null);
    sortClaimsLayoutView = null;
    closeBottomSheetButtonView.setOnClickListener(null);
    closeBottomSheetButtonView = null;

    // The parent is unbound last, after this class has released its own bindings.
    super.unbind();
  }
}
