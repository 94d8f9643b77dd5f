/*
 * Binds the notifications screen: an empty-list text, a progress bar, a recycler view, a
 * swipe-refresh layout, a toolbar and a spinner, all under a LinearLayout root. Callers inflate
 * through either overload, which creates the layout detached, adds it to the given parent when
 * asked, and passes it to bind. bind finds the six children in field order and returns a binding
 * only if all of them exist; the first missing one aborts with its resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner typeNotificationsSpinner;

  /**
   * Stores views that bind has already checked. Because this constructor is private, callers
   * cannot build an instance with null fields.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyListTextView, @NonNull ProgressBar loadProgressBar,
      @NonNull RecyclerView notificationsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner typeNotificationsSpinner) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.loadProgressBar = loadProgressBar;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.typeNotificationsSpinner = typeNotificationsSpinner;
  }

  /**
   * Declared as LinearLayout, so callers can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching waits for the attachToParent check,
    // and the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The label lets each null check jump past the return to the shared throw.
    missingId: {
      id = R.id.emptyListTextView;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeNotificationsSpinner;
      // A view with this ID that is not an AppCompatSpinner fails the typed assignment with
      // ClassCastException instead of taking the missing-ID path.
      AppCompatSpinner typeNotificationsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeNotificationsSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentNotificationsBinding((LinearLayout) rootView, emptyListTextView,
          loadProgressBar, notificationsRecyclerView, swipeRefreshLayout, toolbar,
          typeNotificationsSpinner);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, it gives the toolbar's name when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
