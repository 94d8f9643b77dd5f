/*
 * Connects a FilesClaimMessageView to its inflated layout: it fills the four bound view fields and
 * routes clicks on the two step buttons to their handlers. The constructor does all the wiring at
 * once, and unbind undoes it a single time.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FilesClaimMessageView_ViewBinding implements Unbinder {
  private FilesClaimMessageView target;
  /**
   * The step button views are kept here so unbind can remove their click listeners after the
   * target's own fields are cleared.
   */
  private View leftStepView;
  private View rightStepView;

  public FilesClaimMessageView_ViewBinding(FilesClaimMessageView target) {
    this(target, target);
  }

  /**
   * Each lookup is required, so a missing view or one of the wrong type fails here instead of
   * leaving a null field. The debouncing listeners ignore a click that follows another too
   * quickly.
   */
  public FilesClaimMessageView_ViewBinding(FilesClaimMessageView target, View source) {
    this.target = target;

    target.filesRecyclerView = Utils.findRequiredViewAsType(source, R.id.filesRecyclerView, "field 'filesRecyclerView'", RecyclerView.class);
    target.filesCountTextView = Utils.findRequiredViewAsType(source, R.id.filesCountTextView, "field 'filesCountTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftStepImageButton, "field 'leftStepImageButton' and method 'onLeftStepClickButton'");
    target.leftStepImageButton = Utils.castView(view, R.id.leftStepImageButton, "field 'leftStepImageButton'", ImageButton.class);
    leftStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftStepClickButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightStepImageButton, "field 'rightStepImageButton' and method 'onRightStepClickButton'");
    target.rightStepImageButton = Utils.castView(view, R.id.rightStepImageButton, "field 'rightStepImageButton'", ImageButton.class);
    rightStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightStepClickButton();
      }
    });
  }

  /**
   * target is cleared first, so a second call throws; after this the view's bound fields are null
   * and the buttons no longer react.
   */
  @Override
  public void unbind() {
    FilesClaimMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filesRecyclerView = null;
    target.filesCountTextView = null;
    target.leftStepImageButton = null;
    target.rightStepImageButton = null;

    leftStepView.setOnClickListener(null);
    leftStepView = null;
    rightStepView.setOnClickListener(null);
    rightStepView = null;
  }
}
