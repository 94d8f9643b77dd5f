/*
 * Binds view_route_parameters_clarification, a ConstraintLayout, to seven child views: two
 * auto-complete text fields, two buttons, an EditText named cardStrelkaEditText, a progress bar
 * and a separator. inflate builds the view tree and hands it to bind. bind resolves each child in
 * a fixed order and returns a binding only when all seven are present. A missing child makes bind
 * throw a NullPointerException carrying that ID's resource name, so the layout and this class must
 * keep the same IDs and view types.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewRouteParametersClarificationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind sets it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cardStrelkaEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatAutoCompleteTextView routeAutoCompleteTextView;

  @NonNull
  public final Button routeDateButton;

  @NonNull
  public final AppCompatAutoCompleteTextView routeStationAutoCompleteTextView;

  @NonNull
  public final Button routeTimeButton;

  @NonNull
  public final View separatorView;

  /**
   * Private so that a binding exists only after bind has found every child.
   */
  private ViewRouteParametersClarificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardStrelkaEditText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatAutoCompleteTextView routeAutoCompleteTextView,
      @NonNull Button routeDateButton,
      @NonNull AppCompatAutoCompleteTextView routeStationAutoCompleteTextView,
      @NonNull Button routeTimeButton, @NonNull View separatorView) {
    this.rootView = rootView;
    this.cardStrelkaEditText = cardStrelkaEditText;
    this.progressBar = progressBar;
    this.routeAutoCompleteTextView = routeAutoCompleteTextView;
    this.routeDateButton = routeDateButton;
    this.routeStationAutoCompleteTextView = routeStationAutoCompleteTextView;
    this.routeTimeButton = routeTimeButton;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteParametersClarificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteParametersClarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root; attaching by
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_route_parameters_clarification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteParametersClarificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cardStrelkaEditText;
      EditText cardStrelkaEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardStrelkaEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.routeAutoCompleteTextView;
      // findChildViewById infers its return type from the assignment, so a view of another class
      // under this ID throws ClassCastException here instead of giving null.
      AppCompatAutoCompleteTextView routeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.routeDateButton;
      Button routeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (routeDateButton == null) {
        break missingId;
      }

      id = R.id.routeStationAutoCompleteTextView;
      AppCompatAutoCompleteTextView routeStationAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeStationAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.routeTimeButton;
      Button routeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeTimeButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException before construction if the root is not a
      // ConstraintLayout.
      return new ViewRouteParametersClarificationBinding((ConstraintLayout) rootView,
          cardStrelkaEditText, progressBar, routeAutoCompleteTextView, routeDateButton,
          routeStationAutoCompleteTextView, routeTimeButton, separatorView);
    }
    // For example, if the date button is missing but the two views before it were found, id equals
    // R.id.routeDateButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
