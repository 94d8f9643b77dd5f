/*
 * Connects RouteParametersClarificationView's fields and click handlers to the views in its
 * inflated layout. The constructor looks up each id in the source view, casts the result to the
 * field's type and assigns it. For the station field and the two buttons, it also installs a click
 * listener that forwards to the matching handler, and keeps that view for later. unbind reverses
 * all of this and may run only once per binding.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class RouteParametersClarificationView_ViewBinding implements Unbinder {
  private RouteParametersClarificationView target;

  private View routeStationClickView;
  private View routeDateClickView;
  private View routeTimeClickView;

  /**
   * The view itself holds the inflated children, so it serves as both the target and the lookup
   * source.
   */
  public RouteParametersClarificationView_ViewBinding(RouteParametersClarificationView target) {
    this(target, target);
  }

  public RouteParametersClarificationView_ViewBinding(RouteParametersClarificationView target,
      View source) {
    this.target = target;

    // Required lookups fail when the id is absent or has the wrong type; the quoted text names the
    // field and handler in that error.
    target.routeAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.routeAutoCompleteTextView, "field 'routeAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.routeStationAutoCompleteTextView, "field 'routeStationAutoCompleteTextView' and method 'onRouteStationClick'");
    target.routeStationAutoCompleteTextView = Utils.castView(view, R.id.routeStationAutoCompleteTextView, "field 'routeStationAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    routeStationClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteStationClick();
      }
    });
    target.cardStrelkaEditText = Utils.findRequiredViewAsType(source, R.id.cardStrelkaEditText, "field 'cardStrelkaEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.routeDateButton, "field 'routeDateButton' and method 'onRouteDateButton'");
    target.routeDateButton = Utils.castView(view, R.id.routeDateButton, "field 'routeDateButton'", Button.class);
    routeDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteDateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.routeTimeButton, "field 'routeTimeButton' and method 'onRouteTimeButton'");
    target.routeTimeButton = Utils.castView(view, R.id.routeTimeButton, "field 'routeTimeButton'", Button.class);
    routeTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteTimeButton();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RouteParametersClarificationView target = this.target;
    // Clearing target first makes a second call fail fast; clearing the listeners stops the views
    // from keeping this binding and the target reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeAutoCompleteTextView = null;
    target.routeStationAutoCompleteTextView = null;
    target.cardStrelkaEditText = null;
    target.routeDateButton = null;
    target.routeTimeButton = null;
    target.progressBar = null;

    routeStationClickView.setOnClickListener(null);
    routeStationClickView = null;
    routeDateClickView.setOnClickListener(null);
    routeDateClickView = null;
    routeTimeClickView.setOnClickListener(null);
    routeTimeClickView = null;
  }
}
