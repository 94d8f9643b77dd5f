/*
 * Collects the app bar, toolbar, page progress bar, custom swipe-refresh layout and nested web
 * view of a CoordinatorLayout screen into one object. inflate creates the layout without attaching
 * it, adds it to a parent when asked, and then calls bind. bind resolves the five children in a
 * fixed order and fails on the first missing one, reporting its resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.CustomSwipeRefreshLayout;
import ru.galvelor.ekjp.view.views.NestedWebView;

public final class FragmentImprovementPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedWebView webview;

  /**
   * Called only by bind, after it has confirmed that each view is non-null.
   */
  private FragmentImprovementPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar loadPageProgressBar,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull NestedWebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadPageProgressBar = loadPageProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprovementPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImprovementPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; with true, inflate would return parent, which
    // is not the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_improvement_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprovementPlansBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // swipeRefreshLayout and webview have custom types, so if the layout uses those IDs on views
    // of another class, the typed assignment throws ClassCastException instead of reaching the
    // missing-ID throw below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loadPageProgressBar;
      ProgressBar loadPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPageProgressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentImprovementPlansBinding((CoordinatorLayout) rootView, appBarLayout,
          loadPageProgressBar, swipeRefreshLayout, toolbar, webview);
    }
    // id still holds the lookup that failed; for example, it is R.id.toolbar when only the toolbar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
