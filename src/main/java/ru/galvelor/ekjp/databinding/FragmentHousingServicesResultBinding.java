/*
 * Holds direct references to the views of the housing-services result layout, so callers do not
 * have to look them up repeatedly. Both inflate overloads create the layout and pass it to bind.
 * bind looks up all thirteen required child views and builds an instance only when every one is
 * present; otherwise it throws with the first absent ID. The ScrollView root is kept privately and
 * returned by getRoot, while the child views are public final fields set once in the private
 * constructor.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Instances are created only through bind, so each field refers to a view that was found when bind
 * ran and none of them can be null.
 */
public final class FragmentHousingServicesResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ScrollView and stores that
   * same object here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText actualSumEditText;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final TextView doNotExceedCalculationTextView;

  @NonNull
  public final TextView doesNotMatchSumTextView;

  @NonNull
  public final LinearLayout exceedCalculationLayout;

  @NonNull
  public final ConstraintLayout functionalLayout;

  @NonNull
  public final ProgressBar loadDataProgressBar;

  @NonNull
  public final CardView resultCardView;

  @NonNull
  public final TextView resultInfoTextView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalValueTextView;

  /**
   * Private so that bind, which checks each view for null first, is the only way to create an
   * instance; it stores the arguments without further checks.
   */
  private FragmentHousingServicesResultBinding(@NonNull ScrollView rootView,
      @NonNull EditText actualSumEditText, @NonNull Button addAddressButton,
      @NonNull TextView doNotExceedCalculationTextView, @NonNull TextView doesNotMatchSumTextView,
      @NonNull LinearLayout exceedCalculationLayout, @NonNull ConstraintLayout functionalLayout,
      @NonNull ProgressBar loadDataProgressBar, @NonNull CardView resultCardView,
      @NonNull TextView resultInfoTextView, @NonNull LinearLayout resultLayout,
      @NonNull View separatorView, @NonNull Toolbar toolbar,
      @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.actualSumEditText = actualSumEditText;
    this.addAddressButton = addAddressButton;
    this.doNotExceedCalculationTextView = doNotExceedCalculationTextView;
    this.doesNotMatchSumTextView = doesNotMatchSumTextView;
    this.exceedCalculationLayout = exceedCalculationLayout;
    this.functionalLayout = functionalLayout;
    this.loadDataProgressBar = loadDataProgressBar;
    this.resultCardView = resultCardView;
    this.resultInfoTextView = resultInfoTextView;
    this.resultLayout = resultLayout;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.totalValueTextView = totalValueTextView;
  }

  /**
   * Narrows the return type to ScrollView, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentHousingServicesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are built for that
   * container; attaching is done by hand afterward.
   */
  @NonNull
  public static FragmentHousingServicesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and bind gets the view it has to start from.
    View root = inflater.inflate(R.layout.fragment_housing_services_result, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the listed order and stops at the first null, so the exception names only
   * the earliest absent ID even when several are missing.
   */
  @NonNull
  public static FragmentHousingServicesResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // break leaves this labelled block, skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.actualSumEditText;
      EditText actualSumEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualSumEditText == null) {
        break missingId;
      }

      id = R.id.addAddressButton;
      Button addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.doNotExceedCalculationTextView;
      TextView doNotExceedCalculationTextView = ViewBindings.findChildViewById(rootView, id);
      if (doNotExceedCalculationTextView == null) {
        break missingId;
      }

      id = R.id.doesNotMatchSumTextView;
      TextView doesNotMatchSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (doesNotMatchSumTextView == null) {
        break missingId;
      }

      id = R.id.exceedCalculationLayout;
      LinearLayout exceedCalculationLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceedCalculationLayout == null) {
        break missingId;
      }

      id = R.id.functionalLayout;
      ConstraintLayout functionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalLayout == null) {
        break missingId;
      }

      id = R.id.loadDataProgressBar;
      ProgressBar loadDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadDataProgressBar == null) {
        break missingId;
      }

      id = R.id.resultCardView;
      CardView resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.resultInfoTextView;
      TextView resultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoTextView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, and that happens only
      // after all thirteen child lookups have succeeded.
      return new FragmentHousingServicesResultBinding((ScrollView) rootView, actualSumEditText,
          addAddressButton, doNotExceedCalculationTextView, doesNotMatchSumTextView,
          exceedCalculationLayout, functionalLayout, loadDataProgressBar, resultCardView,
          resultInfoTextView, resultLayout, separatorView, toolbar, totalValueTextView);
    }
    // Reached only through break. For example, if only functionalLayout is absent, the first five
    // lookups succeed, id is R.id.functionalLayout, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
