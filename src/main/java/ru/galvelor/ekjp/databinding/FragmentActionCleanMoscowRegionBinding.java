/*
 * Binds the views of the fragment_action_clean_moscow_region layout to typed public fields so a
 * fragment can reach its checkbox, phone field, button, two text views, scroll view and toolbar
 * without its own lookups. Either inflate overload builds the view tree from that layout and hands
 * the root to bind. bind finds each required child by id and constructs the binding only when all
 * seven are present; otherwise it throws with the missing view's resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentActionCleanMoscowRegionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeConditionCheckbox;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView fullDescribeActionTextView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button reportViolationButton;

  @NonNull
  public final TextView shortDescribeActionTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentActionCleanMoscowRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeConditionCheckbox, @NonNull ScrollView contentScrollView,
      @NonNull TextView fullDescribeActionTextView, @NonNull EditText phoneEditText,
      @NonNull Button reportViolationButton, @NonNull TextView shortDescribeActionTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreeConditionCheckbox = agreeConditionCheckbox;
    this.contentScrollView = contentScrollView;
    this.fullDescribeActionTextView = fullDescribeActionTextView;
    this.phoneEditText = phoneEditText;
    this.reportViolationButton = reportViolationButton;
    this.shortDescribeActionTextView = shortDescribeActionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionCleanMoscowRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionCleanMoscowRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params apply to the root, but never lets the inflater attach;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_action_clean_moscow_region, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionCleanMoscowRegionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found. The lookups run in this fixed order and stop at the first
    // miss.
    missingId: {
      id = R.id.agreeConditionCheckbox;
      CheckBox agreeConditionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeConditionCheckbox == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.fullDescribeActionTextView;
      TextView fullDescribeActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullDescribeActionTextView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.reportViolationButton;
      Button reportViolationButton = ViewBindings.findChildViewById(rootView, id);
      if (reportViolationButton == null) {
        break missingId;
      }

      id = R.id.shortDescribeActionTextView;
      TextView shortDescribeActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescribeActionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentActionCleanMoscowRegionBinding((ConstraintLayout) rootView,
          agreeConditionCheckbox, contentScrollView, fullDescribeActionTextView, phoneEditText,
          reportViolationButton, shortDescribeActionTextView, toolbar);
    }
    // Turns the numeric id of the missing view into its resource name for the message; for
    // example, a layout without the phone field reports the resource name of phoneEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
