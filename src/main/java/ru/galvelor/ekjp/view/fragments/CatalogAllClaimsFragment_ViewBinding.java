/*
 * Binds the all-claims catalog fragment to its layout, on top of the map base binding. The
 * constructor first lets the parent bind its views, then fills this fragment's fields with
 * required views from source. It attaches debounced click handlers to seven of those views, each
 * forwarding to one no-argument fragment method. The clicked views are also kept in this binding
 * so unbind can strip their listeners. unbind clears the fragment fields and listeners, then hands
 * over to the parent.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class CatalogAllClaimsFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * This is the binding's own typed reference to the fragment. It becomes null after unbind, which
   * is how a second unbind is detected.
   */
  private CatalogAllClaimsFragment target;

  /**
   * Raw clickable views, one per handler, held only so unbind can remove their listeners; the
   * fragment's matching fields are cleared separately.
   */
  private View selectDistrictButtonView;
  private View clearFilterCategoryButtonView;
  private View clearClaimIdSearchButtonView;
  private View openedCategoryFilterLayoutView;
  private View closedCategoryFilterLayoutView;
  private View closedFilterIdClaimLayoutView;
  private View sortClaimsLayoutView;

  public CatalogAllClaimsFragment_ViewBinding(final CatalogAllClaimsFragment target, View source) {
    // The parent binding runs first, so a missing view in the parent layout throws before any
    // field here is set.
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // from source. A layout missing any of these ids therefore fails at bind time, not later with
    // a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NestedScrollView.class);
    target.statisticLayout = Utils.findRequiredViewAsType(source, R.id.statisticLayout, "field 'statisticLayout'", ConstraintLayout.class);
    target.statisticRecyclerView = Utils.findRequiredViewAsType(source, R.id.statisticRecyclerView, "field 'statisticRecyclerView'", RecyclerView.class);
    target.countAppealsFoundTextView = Utils.findRequiredViewAsType(source, R.id.countAppealsFoundTextView, "field 'countAppealsFoundTextView'", TextView.class);
    target.sortClaimsTextView = Utils.findRequiredViewAsType(source, R.id.sortClaimsTextView, "field 'sortClaimsTextView'", TextView.class);
    target.recyclerViewCatalog = Utils.findRequiredViewAsType(source, R.id.recyclerViewCatalog, "field 'recyclerViewCatalog'", RecyclerView.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    // Clickable views use a two-step lookup. First the plain View is found, with a description
    // naming both the field and the handler for the error message. It is then cast to the field
    // type, which throws if the layout uses a different widget class.
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "field 'selectDistrictButton' and method 'onSelectNewDistrictButton'");
    target.selectDistrictButton = Utils.castView(view, R.id.selectDistrictButton, "field 'selectDistrictButton'", SimpleDraweeView.class);
    selectDistrictButtonView = view;
    // A debounced listener ignores a tap that arrives while a previous click is still pending, so
    // a double tap calls onSelectNewDistrictButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectNewDistrictButton();
      }
    });
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton' and method 'onClearFilterCategoryButton'");
    target.clearFilterCategoryButton = Utils.castView(view, R.id.clearFilterCategoryButton, "field 'clearFilterCategoryButton'", ImageButton.class);
    clearFilterCategoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearFilterCategoryButton();
      }
    });
    target.filterCategoryTextView = Utils.findRequiredViewAsType(source, R.id.filterCategoryTextView, "field 'filterCategoryTextView'", TextView.class);
    target.typeIdClaimEditTextAllClaims = Utils.findRequiredViewAsType(source, R.id.typeIdClaimEditTextAllClaims, "field 'typeIdClaimEditTextAllClaims'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearClaimIdSearchButtonAllClaims, "field 'clearClaimIdSearchButtonAllClaims' and method 'onClearClaimIdSearchButton'");
    target.clearClaimIdSearchButtonAllClaims = Utils.castView(view, R.id.clearClaimIdSearchButtonAllClaims, "field 'clearClaimIdSearchButtonAllClaims'", ImageButton.class);
    clearClaimIdSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearClaimIdSearchButton();
      }
    });
    // The opened and closed category filter layouts each have their own handler, and both are
    // bound here whatever their visibility.
    view = Utils.findRequiredView(source, R.id.openedCategoryFilterLayout, "field 'openedCategoryFilterLayout' and method 'onCategoryButton'");
    target.openedCategoryFilterLayout = Utils.castView(view, R.id.openedCategoryFilterLayout, "field 'openedCategoryFilterLayout'", ConstraintLayout.class);
    openedCategoryFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCategoryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closedCategoryFilterLayout, "field 'closedCategoryFilterLayout' and method 'onClosedCategoryFilterLayout'");
    target.closedCategoryFilterLayout = Utils.castView(view, R.id.closedCategoryFilterLayout, "field 'closedCategoryFilterLayout'", ConstraintLayout.class);
    closedCategoryFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClosedCategoryFilterLayout();
      }
    });
    // Only the closed id-filter layout gets a click handler; the opened one is bound as a plain
    // field.
    target.openedFilterIdClaimLayout = Utils.findRequiredViewAsType(source, R.id.openedFilterIdClaimLayout, "field 'openedFilterIdClaimLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.closedFilterIdClaimLayout, "field 'closedFilterIdClaimLayout' and method 'onClosedFilterIdClaimLayout'");
    target.closedFilterIdClaimLayout = Utils.castView(view, R.id.closedFilterIdClaimLayout, "field 'closedFilterIdClaimLayout'", ConstraintLayout.class);
    closedFilterIdClaimLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClosedFilterIdClaimLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortClaimsLayout, "field 'sortClaimsLayout' and method 'onSortClaimsButton'");
    target.sortClaimsLayout = Utils.castView(view, R.id.sortClaimsLayout, "field 'sortClaimsLayout'", ConstraintLayout.class);
    sortClaimsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClaimsButton();
      }
    });
    target.filterCategoryAndIdLayoutAllClaims = Utils.findRequiredViewAsType(source, R.id.filterCategoryAndIdLayoutAllClaims, "field 'filterCategoryAndIdLayoutAllClaims'", ConstraintLayout.class);
  }

  /**
   * Tears the binding down in a fixed order. It marks the binding cleared, nulls the fragment's
   * view fields, strips click listeners from the stored views, and finally lets the parent release
   * its own bindings.
   */
  @Override
  public void unbind() {
    CatalogAllClaimsFragment target = this.target;
    // A second call finds target null and throws, so each constructed binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.scrollContent = null;
    target.statisticLayout = null;
    target.statisticRecyclerView = null;
    target.countAppealsFoundTextView = null;
    target.sortClaimsTextView = null;
    target.recyclerViewCatalog = null;
    target.loadProgressLayout = null;
    target.selectDistrictButton = null;
    target.categoryIconView = null;
    target.clearFilterCategoryButton = null;
    target.filterCategoryTextView = null;
    target.typeIdClaimEditTextAllClaims = null;
    target.clearClaimIdSearchButtonAllClaims = null;
    target.openedCategoryFilterLayout = null;
    target.closedCategoryFilterLayout = null;
    target.openedFilterIdClaimLayout = null;
    target.closedFilterIdClaimLayout = null;
    target.sortClaimsLayout = null;
    target.filterCategoryAndIdLayoutAllClaims = null;

    // Listeners are removed through the stored raw views because the fragment fields pointing at
    // the same views were nulled just above.
    selectDistrictButtonView.setOnClickListener(null);
    selectDistrictButtonView = null;
    clearFilterCategoryButtonView.setOnClickListener(null);
    clearFilterCategoryButtonView = null;
    clearClaimIdSearchButtonView.setOnClickListener(null);
    clearClaimIdSearchButtonView = null;
    openedCategoryFilterLayoutView.setOnClickListener(null);
    openedCategoryFilterLayoutView = null;
    closedCategoryFilterLayoutView.setOnClickListener(null);
    closedCategoryFilterLayoutView = null;
    closedFilterIdClaimLayoutView.setOnClickListener(null);
    closedFilterIdClaimLayoutView = null;
    sortClaimsLayoutView.setOnClickListener(null);
    sortClaimsLayoutView = null;

    // The parent is unbound last, after this class has released everything it set up on top of it.
    super.unbind();
  }
}
