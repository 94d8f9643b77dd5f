/*
 * Binds a CreateViolationFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores the typed views in the fragment's fields. It also attaches
 * click and focus listeners that forward to the fragment's handler methods. The four views that
 * carry listeners are kept in this object's own fields so unbind can detach those listeners later.
 * unbind clears the fragment's view fields and listeners, and a second call throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

public class CreateViolationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CreateViolationFragment target;

  /**
   * Holds the car number input, which has both a click and a focus listener, so unbind can remove
   * both.
   */
  private View view7f0a014b;

  private View view7f0a0505;

  private View view7f0a01a8;

  private View view7f0a04b4;

  /**
   * Must run on the UI thread. Each Utils.findRequired lookup raises an error when the id is
   * absent from source, and the quoted text names the field or method that needed it.
   */
  @UiThread
  public CreateViolationFragment_ViewBinding(final CreateViolationFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectCategoryTextView = Utils.findRequiredViewAsType(source, R.id.selectCategoryTextView, "field 'selectCategoryTextView'", TextView.class);
    // The car number view is fetched once as a plain View so the same reference can be cast into
    // the fragment field, kept for unbind and given two listeners.
    view = Utils.findRequiredView(source, R.id.carNumberEditText, "field 'carNumberEditText', method 'onClickCarNumber', and method 'onFocusChangeCarNumber'");
    target.carNumberEditText = Utils.castView(view, R.id.carNumberEditText, "field 'carNumberEditText'", EditText.class);
    view7f0a014b = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so fast
    // repeated taps reach onClickCarNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarNumber(p0);
      }
    });
    // Focus changes are not debounced: every gain and loss is forwarded, with the boolean telling
    // which.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCarNumber(p0, p1);
      }
    });
    target.agreeRulesCheckbox = Utils.findRequiredViewAsType(source, R.id.agreeRulesCheckbox, "field 'agreeRulesCheckbox'", CheckBox.class);
    target.violationDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.violationDescriptionEditText, "field 'violationDescriptionEditText'", EditText.class);
    target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TextView.class);
    target.carNumberKeyboardView = Utils.findRequiredViewAsType(source, R.id.carNumberKeyboardView, "field 'carNumberKeyboardView'", CarNumberKeyboardView.class);
    target.categoriesBottomSheet = Utils.findRequiredViewAsType(source, R.id.categoriesBottomSheet, "field 'categoriesBottomSheet'", ConstraintLayout.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.categoriesProgressBar, "field 'categoriesProgressBar'", ProgressBar.class);
    // The category layout is only a click target; no fragment field receives it, so this binding
    // holds the only reference used for unbinding.
    view = Utils.findRequiredView(source, R.id.selectCategoryLayout, "method 'onCategoryButton'");
    view7f0a0505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBottomSheetButton, "method 'onCloseBottomSheetButton'");
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBottomSheetButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportViolationButton, "method 'onReportViolationButton'");
    view7f0a04b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportViolationButton();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateViolationFragment target = this.target;
    // Reading and nulling target first makes a second call fail at once, before it touches views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectCategoryTextView = null;
    target.carNumberEditText = null;
    target.agreeRulesCheckbox = null;
    target.violationDescriptionEditText = null;
    target.maxLengthTextView = null;
    target.carNumberKeyboardView = null;
    target.categoriesBottomSheet = null;
    target.categoriesRecyclerView = null;
    target.categoriesProgressBar = null;

    // The listeners capture the fragment, so removing them stops the held views from keeping it
    // reachable after unbinding.
    view7f0a014b.setOnClickListener(null);
    view7f0a014b.setOnFocusChangeListener(null);
    view7f0a014b = null;
    view7f0a0505.setOnClickListener(null);
    view7f0a0505 = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
  }
}
