/*
 * Wires ProfileSettingsFragment to its inflated layout. The constructor looks up each required
 * view in source and stores typed references in the fragment's fields. It also attaches debounced
 * click listeners that forward taps to the fragment's handler methods. Views that carry a click
 * handler are also kept in private fields so unbind can detach their listeners later. unbind
 * reverses all of this by clearing the fragment's view fields and every listener. It may run only
 * once, because a second call finds target null and throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private ProfileSettingsFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove it;
   * views bound only as fragment fields are not kept here.
   */
  private View view7f0a00b8;

  private View view7f0a022a;

  private View view7f0a00aa;

  private View view7f0a04da;

  private View view7f0a016c;

  private View view7f0a00ac;

  private View view7f0a0169;

  public ProfileSettingsFragment_ViewBinding(final ProfileSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view with both a field and a click handler is found untyped first, then checked by
    // castView, so the same reference can take the listener; the description string names the
    // field and method for ButterKnife's error when the id is absent.
    view = Utils.findRequiredView(source, R.id.avatarImage, "field 'avatarImageView' and method 'onAvatarClick'");
    target.avatarImageView = Utils.castView(view, R.id.avatarImage, "field 'avatarImageView'", SimpleDraweeView.class);
    view7f0a00b8 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on the avatar calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAvatarButton, "field 'deleteAvatarButton' and method 'onDeleteAvatarButtonClick'");
    target.deleteAvatarButton = Utils.castView(view, R.id.deleteAvatarButton, "field 'deleteAvatarButton'", ImageView.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAvatarButtonClick();
      }
    });
    target.pseudonymEditText = Utils.findRequiredViewAsType(source, R.id.pseudonymEditText, "field 'pseudonymEditText'", EditText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.changeProfileDistrict = Utils.findRequiredViewAsType(source, R.id.changeProfileDistrict, "field 'changeProfileDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attachGovernmentServicesCardView, "field 'attachGovernmentServicesCardView' and method 'onAttachGovernmentServices'");
    target.attachGovernmentServicesCardView = Utils.castView(view, R.id.attachGovernmentServicesCardView, "field 'attachGovernmentServicesCardView'", CardView.class);
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachGovernmentServices();
      }
    });
    target.mailDistributionSubscribeCheckBox = Utils.findRequiredViewAsType(source, R.id.mailDistributionSubscribeCheckBox, "field 'mailDistributionSubscribeCheckBox'", CheckBox.class);
    target.biometricContainer = Utils.findRequiredViewAsType(source, R.id.biometricContainer, "field 'biometricContainer'", CardView.class);
    target.biometricSwitch = Utils.findRequiredViewAsType(source, R.id.biometricSwitch, "field 'biometricSwitch'", SwitchCompat.class);
    // The district panel, save button, social network card and password view are only click
    // targets with no fragment field, so only their listener is bound here and later cleared.
    view = Utils.findRequiredView(source, R.id.changeProfileDistrictPanel, "method 'onChangeProfileDistrictClick'");
    view7f0a016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeProfileDistrictClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveProfileChangesClick'");
    view7f0a04da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveProfileChangesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachSocialNetworkCardView, "method 'onAttachSocialNetwork'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachSocialNetwork();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordView, "method 'onChangePasswordViewClick'");
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    // A second unbind fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so the guard above trips on every later call.
    this.target = null;

    target.toolbar = null;
    target.avatarImageView = null;
    target.deleteAvatarButton = null;
    target.pseudonymEditText = null;
    target.nameView = null;
    target.emailTextView = null;
    target.emailEditText = null;
    target.changeProfileDistrict = null;
    target.attachGovernmentServicesCardView = null;
    target.mailDistributionSubscribeCheckBox = null;
    target.biometricContainer = null;
    target.biometricSwitch = null;

    // Removing each listener releases the view's hold on the anonymous listener, which refers to
    // the fragment; then the view reference itself is dropped.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a016c.setOnClickListener(null);
    view7f0a016c = null;
    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
  }
}
