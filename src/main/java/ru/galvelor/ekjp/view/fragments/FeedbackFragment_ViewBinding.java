/*
 * Connects a FeedbackFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the expected widget type and stores it in the fragment's fields. It also
 * wires four views to fragment handler methods through debouncing click listeners, and keeps
 * references to those four views so that unbind can detach their listeners later. Construct it
 * only once the layout exists. Call unbind at most once: a second call throws because the target
 * has already been cleared.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and callbacks; unbind sets this to null, and that null is
   * how a repeated unbind is detected.
   */
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * exist for the same reason.
   */
  private View viewSelectThemeTextView;

  private View viewCameraButton;

  private View viewCloseBottomSheetButton;

  private View viewSendButton;

  /**
   * Every lookup here is required: if the source hierarchy lacks an id, or the view has another
   * type, Utils throws an exception that carries the quoted field or method description. The
   * target parameter is final so the anonymous listeners can capture it.
   */
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedbackAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.feedbackAppVersionTextView, "field 'feedbackAppVersionTextView'", TextView.class);
    // This view is both stored in a field and made clickable, so it is found untyped first, then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.selectThemeTextView, "field 'selectThemeTextView' and method 'onThemeButton'");
    target.selectThemeTextView = Utils.castView(view, R.id.selectThemeTextView, "field 'selectThemeTextView'", TextView.class);
    viewSelectThemeTextView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // rapid double tap runs onThemeButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the fragment captured at construction, not this.target, so it would still
        // reach the fragment after unbind; that is why unbind removes the listener.
        target.onThemeButton();
      }
    });
    target.descriptionThemeTextView = Utils.findRequiredViewAsType(source, R.id.descriptionThemeTextView, "field 'descriptionThemeTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.browserVersionEditText = Utils.findRequiredViewAsType(source, R.id.browserVersionEditText, "field 'browserVersionEditText'", EditText.class);
    target.appVersionEditText = Utils.findRequiredViewAsType(source, R.id.appVersionEditText, "field 'appVersionEditText'", EditText.class);
    target.osVersionEditText = Utils.findRequiredViewAsType(source, R.id.osVersionEditText, "field 'osVersionEditText'", EditText.class);
    target.deviceEditText = Utils.findRequiredViewAsType(source, R.id.deviceEditText, "field 'deviceEditText'", EditText.class);
    target.textFeedbackEditText = Utils.findRequiredViewAsType(source, R.id.textFeedbackEditText, "field 'textFeedbackEditText'", EditText.class);
    target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TextView.class);
    target.multimediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.multimediaRecyclerView, "field 'multimediaRecyclerView'", RecyclerView.class);
    target.maxPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.maxPhotoCountTextView, "field 'maxPhotoCountTextView'", TextView.class);
    // Same find, cast, remember and listen sequence as for the theme view, routed to
    // onCameraButton.
    view = Utils.findRequiredView(source, R.id.cameraButton, "field 'cameraButton' and method 'onCameraButton'");
    target.cameraButton = Utils.castView(view, R.id.cameraButton, "field 'cameraButton'", Button.class);
    viewCameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButton();
      }
    });
    target.feedbackThemesBottomSheet = Utils.findRequiredViewAsType(source, R.id.feedbackThemesBottomSheet, "field 'feedbackThemesBottomSheet'", ConstraintLayout.class);
    target.feedbackThemesRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedbackThemesRecyclerView, "field 'feedbackThemesRecyclerView'", RecyclerView.class);
    target.feedbackThemesProgressBar = Utils.findRequiredViewAsType(source, R.id.feedbackThemesProgressBar, "field 'feedbackThemesProgressBar'", ProgressBar.class);
    // The close and send buttons bind only a method and no field, so the fragment never holds
    // them; only the local reference is kept here.
    view = Utils.findRequiredView(source, R.id.closeBottomSheetButton, "method 'onCloseBottomSheetButton'");
    viewCloseBottomSheetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBottomSheetButton();
      }
    });
    // The send button's click is routed to sendFeedback on the fragment.
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'sendFeedback'");
    viewSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work, so a second unbind
    // call fails fast at the check below.
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be released while the fragment
    // object lives on; the fragment must not use these fields again until it is bound anew.
    target.toolbar = null;
    target.feedbackAppVersionTextView = null;
    target.selectThemeTextView = null;
    target.descriptionThemeTextView = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.browserVersionEditText = null;
    target.appVersionEditText = null;
    target.osVersionEditText = null;
    target.deviceEditText = null;
    target.textFeedbackEditText = null;
    target.maxLengthTextView = null;
    target.multimediaRecyclerView = null;
    target.maxPhotoCountTextView = null;
    target.cameraButton = null;
    target.feedbackThemesBottomSheet = null;
    target.feedbackThemesRecyclerView = null;
    target.feedbackThemesProgressBar = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the fragment.
    viewSelectThemeTextView.setOnClickListener(null);
    viewSelectThemeTextView = null;
    viewCameraButton.setOnClickListener(null);
    viewCameraButton = null;
    viewCloseBottomSheetButton.setOnClickListener(null);
    viewCloseBottomSheetButton = null;
    viewSendButton.setOnClickListener(null);
    viewSendButton = null;
  }
}
