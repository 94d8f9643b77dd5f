/*
 * Holds typed references to the root and six child views of the view_dialog_covid_secure_index
 * layout: a title, a main text, an image and three secure level texts. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by ID and calls the
 * private constructor only after every lookup has succeeded, so a binding never holds a null view.
 * bind can also be called alone on a tree inflated elsewhere.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewDialogCovidSecureIndexBinding implements ViewBinding {
  /**
   * Outermost view and the value getRoot returns; bind casts its argument to ConstraintLayout, so
   * a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView covidAlertDialogMainText;

  @NonNull
  public final TextView covidAlertDialogTitle;

  @NonNull
  public final TextView secureLevelHighTextView;

  @NonNull
  public final ImageView secureLevelImageView;

  @NonNull
  public final TextView secureLevelLowTextView;

  @NonNull
  public final TextView secureLevelTextView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ViewDialogCovidSecureIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView covidAlertDialogMainText, @NonNull TextView covidAlertDialogTitle,
      @NonNull TextView secureLevelHighTextView, @NonNull ImageView secureLevelImageView,
      @NonNull TextView secureLevelLowTextView, @NonNull TextView secureLevelTextView) {
    this.rootView = rootView;
    this.covidAlertDialogMainText = covidAlertDialogMainText;
    this.covidAlertDialogTitle = covidAlertDialogTitle;
    this.secureLevelHighTextView = secureLevelHighTextView;
    this.secureLevelImageView = secureLevelImageView;
    this.secureLevelLowTextView = secureLevelLowTextView;
    this.secureLevelTextView = secureLevelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCovidSecureIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are ignored and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCovidSecureIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false because with true the inflater would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_dialog_covid_secure_index, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCovidSecureIndexBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.covidAlertDialogMainText;
      // findChildViewById searches the children of rootView, so an ID set on rootView itself does
      // not match.
      TextView covidAlertDialogMainText = ViewBindings.findChildViewById(rootView, id);
      if (covidAlertDialogMainText == null) {
        break missingId;
      }

      id = R.id.covidAlertDialogTitle;
      TextView covidAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (covidAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.secureLevelHighTextView;
      TextView secureLevelHighTextView = ViewBindings.findChildViewById(rootView, id);
      if (secureLevelHighTextView == null) {
        break missingId;
      }

      id = R.id.secureLevelImageView;
      ImageView secureLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (secureLevelImageView == null) {
        break missingId;
      }

      // If secureLevelLowTextView is missing, the first four lookups pass and this one breaks out.
      // secureLevelTextView is then never searched.
      id = R.id.secureLevelLowTextView;
      TextView secureLevelLowTextView = ViewBindings.findChildViewById(rootView, id);
      if (secureLevelLowTextView == null) {
        break missingId;
      }

      id = R.id.secureLevelTextView;
      TextView secureLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (secureLevelTextView == null) {
        break missingId;
      }

      return new ViewDialogCovidSecureIndexBinding((ConstraintLayout) rootView,
          covidAlertDialogMainText, covidAlertDialogTitle, secureLevelHighTextView,
          secureLevelImageView, secureLevelLowTextView, secureLevelTextView);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message can name
    // the view, e.g. ending in id/secureLevelLowTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
