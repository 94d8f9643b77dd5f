/*
 * Binds the views of the fragment_profile_settings layout, whose top-level view is a
 * CoordinatorLayout, to typed, final fields. The inflate methods create the layout and pass its
 * root to bind. bind then looks up twenty-four ids one after another beneath that root and calls
 * the private constructor only when every lookup has succeeded. A missing id stops the sequence
 * and raises a NullPointerException carrying that id's resource name. No included layout is
 * wrapped here, so each field is a view taken directly from the tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

/**
 * Every field is non-null on any instance, since the constructor is private and bind calls it only
 * after all lookups have succeeded.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout, so passing a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView attachGovernmentServicesCardView;

  @NonNull
  public final CardView attachSocialNetworkCardView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final CardView biometricContainer;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final CardView changeEmailAndDistrict;

  @NonNull
  public final CardView changePasswordView;

  @NonNull
  public final TextView changeProfileDistrict;

  @NonNull
  public final LinearLayout changeProfileDistrictPanel;

  /**
   * The three dash views are plain View fields, so a view of any class with these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View dashView1;

  @NonNull
  public final View dashView2;

  @NonNull
  public final View dashView3;

  @NonNull
  public final ImageView deleteAvatarButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final AppCompatCheckBox mailDistributionSubscribeCheckBox;

  @NonNull
  public final CardView nameAndAvatarView;

  @NonNull
  public final TextView nameHeaderTextView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView profileDistrictLabel;

  @NonNull
  public final EditText pseudonymEditText;

  @NonNull
  public final TextView pseudonymTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the arguments without checking them; it relies on bind having found each one and
   * rejected nulls.
   */
  private FragmentProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView attachGovernmentServicesCardView,
      @NonNull CardView attachSocialNetworkCardView, @NonNull SimpleDraweeView avatarImage,
      @NonNull CardView biometricContainer, @NonNull SwitchCompat biometricSwitch,
      @NonNull CardView changeEmailAndDistrict, @NonNull CardView changePasswordView,
      @NonNull TextView changeProfileDistrict,
      @NonNull LinearLayout changeProfileDistrictPanel, @NonNull View dashView1,
      @NonNull View dashView2, @NonNull View dashView3, @NonNull ImageView deleteAvatarButton,
      @NonNull EditText emailEditText, @NonNull TextView emailTextView,
      @NonNull AppCompatCheckBox mailDistributionSubscribeCheckBox,
      @NonNull CardView nameAndAvatarView, @NonNull TextView nameHeaderTextView,
      @NonNull TextView nameView, @NonNull TextView profileDistrictLabel,
      @NonNull EditText pseudonymEditText, @NonNull TextView pseudonymTextView,
      @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachGovernmentServicesCardView = attachGovernmentServicesCardView;
    this.attachSocialNetworkCardView = attachSocialNetworkCardView;
    this.avatarImage = avatarImage;
    this.biometricContainer = biometricContainer;
    this.biometricSwitch = biometricSwitch;
    this.changeEmailAndDistrict = changeEmailAndDistrict;
    this.changePasswordView = changePasswordView;
    this.changeProfileDistrict = changeProfileDistrict;
    this.changeProfileDistrictPanel = changeProfileDistrictPanel;
    this.dashView1 = dashView1;
    this.dashView2 = dashView2;
    this.dashView3 = dashView3;
    this.deleteAvatarButton = deleteAvatarButton;
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.mailDistributionSubscribeCheckBox = mailDistributionSubscribeCheckBox;
    this.nameAndAvatarView = nameAndAvatarView;
    this.nameHeaderTextView = nameHeaderTextView;
    this.nameView = nameView;
    this.profileDistrictLabel = profileDistrictLabel;
    this.pseudonymEditText = pseudonymEditText;
    this.pseudonymTextView = pseudonymTextView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from a parent and nothing is attached, so the
    // caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, and a
    // non-null parent only shapes its LayoutParams. Any attaching is done next by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root stays attached to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each step sets it right before searching,
    // after a break it names the view that was not found.
    int id;
    // Any failed lookup below breaks out of this block; only the return at its end leaves it
    // normally.
    missingId: {
      id = R.id.attachGovernmentServicesCardView;
      // The target type comes from this variable's declaration, so a matching id on a view of
      // another class raises ClassCastException instead of yielding null.
      CardView attachGovernmentServicesCardView = ViewBindings.findChildViewById(rootView, id);
      if (attachGovernmentServicesCardView == null) {
        break missingId;
      }

      id = R.id.attachSocialNetworkCardView;
      CardView attachSocialNetworkCardView = ViewBindings.findChildViewById(rootView, id);
      if (attachSocialNetworkCardView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.biometricContainer;
      CardView biometricContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricContainer == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.changeEmailAndDistrict;
      CardView changeEmailAndDistrict = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailAndDistrict == null) {
        break missingId;
      }

      id = R.id.changePasswordView;
      CardView changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.changeProfileDistrict;
      TextView changeProfileDistrict = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileDistrict == null) {
        break missingId;
      }

      id = R.id.changeProfileDistrictPanel;
      LinearLayout changeProfileDistrictPanel = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileDistrictPanel == null) {
        break missingId;
      }

      id = R.id.dashView1;
      View dashView1 = ViewBindings.findChildViewById(rootView, id);
      if (dashView1 == null) {
        break missingId;
      }

      id = R.id.dashView2;
      View dashView2 = ViewBindings.findChildViewById(rootView, id);
      if (dashView2 == null) {
        break missingId;
      }

      id = R.id.dashView3;
      View dashView3 = ViewBindings.findChildViewById(rootView, id);
      if (dashView3 == null) {
        break missingId;
      }

      id = R.id.deleteAvatarButton;
      ImageView deleteAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAvatarButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.mailDistributionSubscribeCheckBox;
      AppCompatCheckBox mailDistributionSubscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mailDistributionSubscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.nameAndAvatarView;
      CardView nameAndAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAvatarView == null) {
        break missingId;
      }

      id = R.id.nameHeaderTextView;
      TextView nameHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderTextView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.profileDistrictLabel;
      TextView profileDistrictLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileDistrictLabel == null) {
        break missingId;
      }

      id = R.id.pseudonymEditText;
      EditText pseudonymEditText = ViewBindings.findChildViewById(rootView, id);
      if (pseudonymEditText == null) {
        break missingId;
      }

      id = R.id.pseudonymTextView;
      TextView pseudonymTextView = ViewBindings.findChildViewById(rootView, id);
      if (pseudonymTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-four ids were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is checked only now, after all child lookups. Arguments
      // follow the constructor's parameter order, where many neighbours share a type such as
      // CardView or TextView, so a swapped pair would still compile.
      return new FragmentProfileSettingsBinding((CoordinatorLayout) rootView,
          attachGovernmentServicesCardView, attachSocialNetworkCardView, avatarImage,
          biometricContainer, biometricSwitch, changeEmailAndDistrict, changePasswordView,
          changeProfileDistrict, changeProfileDistrictPanel, dashView1, dashView2, dashView3,
          deleteAvatarButton, emailEditText, emailTextView, mailDistributionSubscribeCheckBox,
          nameAndAvatarView, nameHeaderTextView, nameView, profileDistrictLabel, pseudonymEditText,
          pseudonymTextView, saveButton, toolbar);
    }
    // Turns the failed id into its full resource name, made of package, type and entry, for the
    // message; an id not defined in these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
