/*
 * Binds the fragment_change_password layout's views to final fields in the same way. inflate
 * builds the tree and hands its root to bind, which finds the eight required ids in order under
 * that root. bind throws a NullPointerException naming the first missing id, or otherwise casts
 * the root to LinearLayout and constructs the binding. Each of the three password entries appears
 * twice, as an EditText and as a TextInputLayout, and each is found by its own id.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.galvelor.ekjp.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final EditText confirmNewPasswordEditText;

  /**
   * Each EditText and TextInputLayout pair is looked up independently. bind checks that both ids
   * exist but not that the EditText sits inside its layout.
   */
  @NonNull
  public final TextInputLayout confirmNewPasswordInputLayout;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final EditText oldPasswordEditText;

  @NonNull
  public final TextInputLayout oldPasswordInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the call in bind. Three EditText and three TextInputLayout
   * parameters share types, so a swap between them would compile unnoticed.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePasswordButton, @NonNull EditText confirmNewPasswordEditText,
      @NonNull TextInputLayout confirmNewPasswordInputLayout,
      @NonNull EditText newPasswordEditText, @NonNull TextInputLayout newPasswordInputLayout,
      @NonNull EditText oldPasswordEditText, @NonNull TextInputLayout oldPasswordInputLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.confirmNewPasswordEditText = confirmNewPasswordEditText;
    this.confirmNewPasswordInputLayout = confirmNewPasswordInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordInputLayout = oldPasswordInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides which id the exception names when several are missing.
      // changePasswordButton is checked first, so its absence hides any later gaps.
      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordEditText;
      EditText confirmNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordInputLayout;
      TextInputLayout confirmNewPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditText;
      EditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.oldPasswordInputLayout;
      TextInputLayout oldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed, so a root of another type
      // ends in ClassCastException rather than the missing-view message.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, changePasswordButton,
          confirmNewPasswordEditText, confirmNewPasswordInputLayout, newPasswordEditText,
          newPasswordInputLayout, oldPasswordEditText, oldPasswordInputLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the first missing id, in the same format as the
    // catalog binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
