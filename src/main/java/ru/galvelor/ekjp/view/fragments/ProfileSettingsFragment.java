/*
 * Implements the profile settings screen. It shows a user's profile from the UserStatistic passed
 * in at creation and lets the user edit the pseudonym, email, district and mailing subscription.
 * It also lets the user replace or delete the avatar through the camera, link accounts, and switch
 * biometric login. The fragment stays thin: each click gathers the current field values and hands
 * them to ProfileSettingsPresenter. The presenter answers through the ProfileSettingsView methods
 * here, which show dialogs, fill the district list or report a saved profile. Dialogs are built
 * once in onCreate, reused, and dismissed in onDetach. Navigation away from the screen goes
 * through the host activity, which must implement OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.BiometricPresenter;
import ru.galvelor.ekjp.presenter.ProfileSettingsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.BiometricUtils;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Implements two contracts: ProfileSettingsView for the presenter, and BiometricRequestView, whose
 * three callbacks at the end of the class handle the outcome of the biometric prompt.
 */
public class ProfileSettingsFragment extends BaseFragment implements ProfileSettingsView, BiometricRequestView {
    /**
     * Request code that onActivityResult matches to recognise the camera's result; results under
     * any other code are ignored there.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;

    /**
     * Host activity, cast in onAttach and cleared in onDetach, so every use checks it for null
     * first.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @BindView(R.id.pseudonymEditText)
    EditText pseudonymEditText;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatarImage)
    SimpleDraweeView avatarImageView;
    @BindView(R.id.mailDistributionSubscribeCheckBox)
    CheckBox mailDistributionSubscribeCheckBox;
    @BindView(R.id.deleteAvatarButton)
    ImageView deleteAvatarButton;
    @BindView(R.id.attachGovernmentServicesCardView)
    CardView attachGovernmentServicesCardView;
    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.changeProfileDistrict)
    TextView changeProfileDistrict;
    @BindView(R.id.biometricContainer)
    CardView biometricContainer;
    @BindView(R.id.biometricSwitch)
    SwitchCompat biometricSwitch;

    /**
     * These dialogs are created once in onCreate from the activity and then reused. They stay null
     * if onCreate ran without an activity, which is why most show calls below check for null.
     */
    private AlertDialog loadingDialog;
    private AlertDialog deleteAvatarDialog;
    private AlertDialog attachSocialNetworkDialog;
    private AlertDialog attachGovernmentServicesDialog;
    private AlertDialog emptyEmailFieldDialog;
    private AlertDialog wrongEmailDialog;
    private DistrictsDialog districtsDialog;
    private DistrictAdapter districtAdapter;
    private ProfileSettingsPresenter presenter;
    private View view;
    /**
     * Email as loaded by setProfileInfo; on save it is passed to the presenter next to the edited
     * value so the two can be compared.
     */
    private String oldEmail;

    /**
     * The argument key must match the one read in onActivityCreated. A null userStatistic is
     * stored as is, and setProfileInfo then leaves all fields untouched.
     */
    public static ProfileSettingsFragment newInstance(UserStatistic userStatistic) {
        ProfileSettingsFragment fragment = new ProfileSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_USER_STATISTIC", userStatistic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrows with a message naming the context, so a host that lacks the listener fails at
        // attach time rather than silently ignoring navigation clicks later.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + OnFragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the adapter, which receives it, and before any click
        // handler or dialog button can call it.
        presenter = new ProfileSettingsPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            districtsDialog = new DistrictsDialog(activity, districtAdapter);
            loadingDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(activity))
                    .setCancelable(false)
                    .create();
            attachGovernmentServicesDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.profile_government_services_dialog_attach))
                    .setPositiveButton(R.string.profile_dialog_positive, (dialog, which) -> {
                        if (onFragmentInteractionListener != null) {
                            onFragmentInteractionListener.onLoadGovernmentServicesAuthWebView();
                        }
                    })
                    .setNegativeButton(R.string.profile_dialog_negative, (dialog, which) ->
                            dialog.dismiss())
                    .setCancelable(false)
                    .create();
            attachSocialNetworkDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.profile_social_network_dialog_attach))
                    .setPositiveButton(R.string.profile_dialog_positive, (dialog, which) -> {
                        if (onFragmentInteractionListener != null) {
                            onFragmentInteractionListener.onLoadSocialNetworkAuthWebView();
                        }
                    })
                    .setNegativeButton(R.string.profile_dialog_negative, (dialog, which) ->
                            dialog.dismiss())
                    .setCancelable(false)
                    .create();
            deleteAvatarDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.profile_dialog_delete_avatar_msg)
                    .setPositiveButton(R.string.profile_dialog_positive, (dialog, which) -> {
                        // Reads the email at the moment the user confirms, not when the dialog was
                        // built, so later edits to the field are included.
                        String email = emailEditText.getText().toString().trim();
                        presenter.deleteUserAvatar(email);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.profile_dialog_negative, (dialog, which) ->
                            dialog.dismiss())
                    .setCancelable(false)
                    .create();
            emptyEmailFieldDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.profile_email_notification_service_attach)
                    .setPositiveButton(R.string.profile_dialog_ok, (dialog, which) ->
                            dialog.dismiss())
                    .setCancelable(false)
                    .create();
            wrongEmailDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.register_email_incorrect)
                    .setPositiveButton(R.string.profile_dialog_ok, (dialog, which) ->
                            dialog.dismiss())
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        // The @BindView fields are only usable after this bind; the returned unbinder is kept in
        // the base class field.
        unbinder = ButterKnife.bind(this, view);
        // On devices where biometric authentication is not available, the whole biometric card is
        // hidden and no listener is attached.
        if (BiometricUtils.canAuthenticate(requireContext())) {
            // Restores the stored state before the listener is attached, so restoring a true value
            // does not itself open a prompt.
            biometricSwitch.setChecked(Settings.getInstance().getBoolean("BIOMETRIC_STATUS"));
            biometricSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Turning the switch on saves nothing yet: it starts a prompt, and true is stored
                // only in onAuthenticationSucceeded. Turning it off stores false at once.
                if (isChecked) {
                    BiometricPresenter biometricPresenter = new BiometricPresenter(requireContext(), this, this);
                    biometricPresenter.instanceOfBiometricPrompt().authenticate(
                            biometricPresenter.getPromptInfo(R.string.biometric_prompt_negative_2)
                    );
                } else {
                    Settings.getInstance().putBoolean("BIOMETRIC_STATUS", false);
                }
            });
        } else {
            biometricContainer.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Profile fields are filled here, after onCreateView has bound the views. Without
        // arguments userStatistic stays null, and setProfileInfo then changes nothing.
        UserStatistic userStatistic = null;
        toolbar.setTitle(R.string.profile_settings);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
        if (getArguments() != null) {
            userStatistic = getArguments().getParcelable("BUNDLE_USER_STATISTIC");
        }
        setProfileInfo(userStatistic);
    }

    @Override
    public void onDetach() {
        // Clearing the listener first keeps dialog buttons from navigating after detach. Each
        // dialog is then dismissed so none stays showing against an activity window that is going
        // away.
        onFragmentInteractionListener = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (deleteAvatarDialog != null) {
            deleteAvatarDialog.dismiss();
        }
        if (attachSocialNetworkDialog != null) {
            attachSocialNetworkDialog.dismiss();
        }
        if (attachGovernmentServicesDialog != null) {
            attachGovernmentServicesDialog.dismiss();
        }
        if (emptyEmailFieldDialog != null) {
            emptyEmailFieldDialog.dismiss();
        }
        if (wrongEmailDialog != null) {
            wrongEmailDialog.dismiss();
        }
        if (districtsDialog != null) {
            districtsDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Always consumes the back press. A press while the districts dialog is open only closes
        // that dialog. Otherwise the activity finishes with RESULT_OK, whether or not anything was
        // saved.
        KeyboardUtil.hideKeyboard(getActivity());
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();
            return true;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first returned image becomes the pending avatar; an empty or missing list
        // leaves it unchanged. updateProfileData later checks presenter.getAvatarUri() to choose
        // the save path.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            //noinspection ConstantConditions
            ArrayList<PhoneMultimedia> collectionImages = intent.getParcelableArrayListExtra("RESULT_MULTIMEDIA");
            if (collectionImages != null && !collectionImages.isEmpty()) {
                PhoneMultimedia firstImage = collectionImages.get(0);
                presenter.setAvatarUri(firstImage);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Frees decoded images that Fresco holds in memory, including the avatar, before the
        // presenter is released.
        Fresco.getImagePipeline().clearMemoryCaches();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    /**
     * These getters return the raw, untrimmed field text, unlike the click handlers below, which
     * trim the email before passing it on.
     */
    @Override
    public String getName() {
        return nameView.getText().toString();
    }

    @Override
    public String getPseudonym() {
        return pseudonymEditText.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public boolean getSubscription() {
        return mailDistributionSubscribeCheckBox.isChecked();
    }

    @Override
    public void showError(int errorResId) {
        makeToastShort(getString(errorResId));
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        // The adapter receives the full list as its original items; if the adapter is null, the
        // list is dropped.
        if (districtAdapter != null) {
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void onDistrictSelected(District district) {
        // Only the label is updated here; changePassword later reads the selected id back from the
        // presenter. Closing the dialog goes through the same path as its cancel button.
        changeProfileDistrict.setText(district.getAltName());
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
    }

    @Override
    public void onProfileEditSuccess() {
        makeToastShortForClosedWindow(getString(R.string.profile_change_success));
        if (presenter.getAvatarUri() != null) {
            avatarImageView.setImageURI("file://" + presenter.getAvatarUri());
            deleteAvatarButton.setVisibility(View.VISIBLE);
        }
        Activity activity = getActivity();
        // If the email changed, a non-cancelable notice appears whose only button closes the
        // screen with RESULT_OK; otherwise the user stays on this screen after the toast.
        if (activity != null && presenter.isEmailChanged()) {
            AlertDialog.Builder ad = new AlertDialog.Builder(activity);
            String message = activity.getResources().getString(R.string.profile_dialog_user_email_changed_attach);
            ad.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(activity.getResources().getString(R.string.violation_to_claim_catalog_btn),
                            (dialog, which) -> {
                                dialog.dismiss();
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            });
            ad.create().show();
        }
    }

    @Override
    public void onAvatarAddComplete(String path) {
        // Shows the given path, but only while the presenter still holds a pending avatar URI.
        if (presenter.getAvatarUri() != null) {
            avatarImageView.setImageURI("file://" + path);
            deleteAvatarButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAvatarDeleted() {
        // An empty URI clears the image. The result is set without finishing the activity, so the
        // screen stays open but already reports RESULT_OK.
        avatarImageView.setImageURI("");
        deleteAvatarButton.setVisibility(View.GONE);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void progressDialogVisibility(boolean show) {
        if (loadingDialog != null) {
            if (show) {
                // The keyboard is hidden before the non-cancelable loading dialog appears on top
                // of the form.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void updateUserStatistic(UserStatistic userStatistic) {
        setProfileInfo(userStatistic);
    }

    /**
     * A null statistic leaves every field untouched. If the statistic carries no user, the one
     * kept by UserController is used. If both are null, only the subscription box is set, and it
     * is set to checked.
     */
    public void setProfileInfo(UserStatistic userStatistic) {
        if (userStatistic != null) {
            User user = userStatistic.getUser();
            if (user == null) {
                user = UserController.getInstance().getUser();
            }
            if (user != null) {
                if (!TextUtils.isEmpty(user.getPhoto())) {
                    // Passing the old controller lets Fresco reuse it for this view instead of
                    // dropping it, while the photo name is turned into a request through
                    // ImageServer.
                    AbstractDraweeController abstractDraweeController = Fresco.newDraweeControllerBuilder()
                            .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(user.getPhoto()))
                            .setOldController(avatarImageView.getController())
                            .build();
                    avatarImageView.setController(abstractDraweeController);
                    deleteAvatarButton.setVisibility(View.VISIBLE);
                } else {
                    avatarImageView.setImageURI("");
                    deleteAvatarButton.setVisibility(View.GONE);
                }

                pseudonymEditText.setText(user.getPseudonym());
                // Posted so the cursor move runs after setText has been applied. For example, a
                // pseudonym of 5 characters puts the cursor at index 5, after its last character.
                pseudonymEditText.post(() -> {
                    pseudonymEditText.setSelection(pseudonymEditText.getText().length());
                });
                nameView.setText(user.getRealName());
                emailEditText.setText(user.getEmail());
                oldEmail = user.getEmail();
                // Locked users cannot edit their pseudonym or name, and the ESIA-flagged check
                // below locks the email the same way. Nothing in this method enables these fields
                // again.
                if (user.isLocked()) {
                    pseudonymEditText.setEnabled(false);
                    nameView.setEnabled(false);
                }
                if (user.is_esia()) {
                    emailEditText.setEnabled(false);
                }

                // Handed to the presenter even when null, so the presenter knows which district
                // the profile started with.
                presenter.setOldDistrict(userStatistic.getDistrict());

                if (userStatistic.getDistrict() != null) {
                    changeProfileDistrict.setText(userStatistic.getDistrict().getAltName());
                }
            }
            if (mailDistributionSubscribeCheckBox != null) {
                // The box is checked unless the user is marked as unsubscribed, and also when no
                // user could be found.
                if (user != null && user.isUnsubscribed()) {
                    mailDistributionSubscribeCheckBox.setChecked(false);
                } else {
                    mailDistributionSubscribeCheckBox.setChecked(true);
                }
            }
            if (user != null && attachGovernmentServicesCardView != null) {
                // The card offering to attach is hidden once the user is confirmed and shown
                // otherwise.
                if (user.isConfirmed()) {
                    attachGovernmentServicesCardView.setVisibility(View.GONE);
                } else {
                    attachGovernmentServicesCardView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each click handler from here down passes the trimmed email to a presenter method named for
     * email validation. The show methods further down, such as showDistrictsDialog,
     * showWrongEmailDialog and showEmptyEmailFieldDialog, are the ways the presenter can answer.
     */
    @OnClick(R.id.changeProfileDistrict)
    void onChangeProfileDistrictClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        String email = emailEditText.getText().toString().trim();
        presenter.changeProfileDistrictWithEmailValidation(email);
    }

    @OnClick(R.id.saveProfileChangesButton)
    void saveProfileChangesClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        // Save passes both the email loaded with the profile and the edited one;
        // onProfileEditSuccess later asks presenter.isEmailChanged() to decide whether to close
        // the screen.
        presenter.onSaveButtonWithEmailValidation(oldEmail, emailEditText.getText().toString().trim());
    }

    @OnClick(R.id.attachSocialNetworkCardView)
    void onAttachSocialNetwork() {
        String email = emailEditText.getText().toString().trim();
        presenter.onPressSocialNetworkWithEmailValidation(email);
    }

    @OnClick(R.id.attachGovernmentServicesCardView)
    void onAttachGovernmentServices() {
        String email = emailEditText.getText().toString().trim();
        presenter.onPressGovernmentServicesWithEmailValidation(email);
    }

    @OnClick(R.id.changePasswordView)
    void onChangePasswordViewClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        String email = emailEditText.getText().toString().trim();
        presenter.onChangePasswordWithEmailValidation(email);
    }

    @OnClick(R.id.avatarImage)
    void onAvatarClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        String email = emailEditText.getText().toString().trim();
        presenter.onAvatarClickWithEmailValidation(email);
    }

    @OnClick(R.id.deleteAvatarButton)
    void onDeleteAvatarButtonClick() {
        KeyboardUtil.hideKeyboard(getActivity());
        // Deletion waits for confirmation; the dialog's positive button calls
        // presenter.deleteUserAvatar with the email current at that moment.
        deleteAvatarDialog.show();
    }

    /**
     * Public entry for the host after an account link completes; it asks the presenter to check
     * the user again.
     */
    public void onAccountBindingSuccess() {
        presenter.checkUser();
    }

    @Override
    public void updateProfileData(String email) {
        // A pending avatar chosen through the camera decides which presenter call saves the
        // profile, so that the chosen image goes along with the edit.
        if (presenter.getAvatarUri() != null) {
            presenter.editProfileWithAvatar(email);
        } else {
            presenter.editProfile(email);
        }
    }

    @Override
    public void showDistrictsDialog() {
        if (districtsDialog != null) {
            districtsDialog.show();
        }
        presenter.getDistricts();
    }

    @Override
    public void showAttachSocialNetworkDialog() {
        if (attachSocialNetworkDialog != null){
            attachSocialNetworkDialog.show();
        }
    }

    @Override
    public void showAttachGovernmentServicesDialog() {
        if (attachGovernmentServicesDialog != null) {
            attachGovernmentServicesDialog.show();
        }
    }

    @Override
    public void showWrongEmailDialog() {
        if (wrongEmailDialog != null) {
            wrongEmailDialog.show();
        }
    }

    @Override
    public void showEmptyEmailFieldDialog() {
        if (emptyEmailFieldDialog != null) {
            emptyEmailFieldDialog.show();
        }
    }

    @Override
    public void changePassword() {
        // Collects the current pseudonym, email and selected district id and hands navigation to
        // the host; nothing happens if the fragment is detached.
        String userPseudonym = pseudonymEditText.getText().toString().trim();
        String userEmail = emailEditText.getText().toString().trim();
        long districtId = presenter.getSelectedDistrictId();

        if (onFragmentInteractionListener != null) {
            onFragmentInteractionListener.setChangePasswordFragment(userEmail, districtId, userPseudonym);
        }
    }

    @Override
    public void showCameraForAvatar() {
        // Opens the camera in photo-only mode with both cameras allowed; the picked images come
        // back to onActivityResult under REQUEST_CODE_CAMERA.
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
        intent.putExtra("ACTION_CAMERA_FACING", CameraActivity.CAMERA_FACING_BACK_AND_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Only a successful prompt stores true, which completes the switch-on started in onCreateView.
     */
    @Override
    public void onAuthenticationSucceeded() {
        Settings.getInstance().putBoolean("BIOMETRIC_STATUS", true);
    }

    @Override
    public void onAuthenticationError() {
        // If the switch was on, unchecking it fires its listener, whose off branch also stores
        // false, so the preference ends up false either way.
        biometricSwitch.setChecked(false);
        Settings.getInstance().putBoolean("BIOMETRIC_STATUS", false);
    }

    @Override
    public void onAuthenticationFailed() {
        biometricSwitch.setChecked(false);
        Settings.getInstance().putBoolean("BIOMETRIC_STATUS", false);
    }

    /**
     * Navigation the host activity must provide; onAttach requires the context to implement it,
     * and the dialogs and changePassword call into it.
     */
    public interface OnFragmentInteractionListener {
        void onLoadGovernmentServicesAuthWebView();
        void onLoadSocialNetworkAuthWebView();
        void setChangePasswordFragment(String userEmail, long districtId, String userPseudonym);
    }
}
