/*
 * Shows the screen where the user picks what to create (a claim, a violation, or a visit to the
 * buildings map) and turns each choice into a call on SelectionCreatePresenter, which answers
 * through the SelectionCreateView methods below. The three fixed dialogs are built once in
 * onCreate, and only if an activity is present. Presenter callbacks or the district check show
 * them later, and onDetach dismisses them. The violation and map actions, and the claim fallback
 * in the ESIA dialog, go ahead only when the stored user has a district id above 1. Every onResume
 * asks the presenter to check the application version, which can lead to the update or lock
 * dialog.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.SelectionCreatePresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.CreateViolationActivity;
import ru.galvelor.ekjp.view.activities.MainNavigationInterface;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class SelectionCreateFragment extends BaseFragment implements SelectionCreateView {

    /**
     * Set in onAttach from the host context and cleared in onDetach. It is used only to move the
     * host to the profile item when the user accepts the district dialog.
     */
    private MainNavigationInterface mInteractionListener;

    /**
     * Root view kept from onCreateView and handed to the base class through getParentView.
     */
    private View view;

    private SelectionCreatePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built in onCreate and left null when no activity was available then, so every show and
     * dismiss below checks for null first.
     */
    private AlertDialog needProfileDistrictDialog;
    private AlertDialog needAppUpdateAlertDialog;
    private AlertDialog lockAppDueToOldVersionAlertDialog;

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the fragment is created. A denial only shows a long toast, and the request is launched again
     * on the next onStart while the permission is still missing.
     */
    private final ActivityResultLauncher<String> requestPostNotificationsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    showError(getString(R.string.permission_post_notification_error));
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this fragment as its SelectionCreateView and exists before any click
        // or onResume can reach it.
        presenter = new SelectionCreatePresenter(this);

        if (getActivity() != null) {
            // Yes moves the host to the profile item through the navigation listener, and No only
            // closes the dialog. It cannot be closed by back or an outside touch.
            needProfileDistrictDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.need_profile_district_dialog_msg)
                    .setPositiveButton(R.string.yes_dialog_button, (dialog, which) -> {
                        if (mInteractionListener != null) {
                            mInteractionListener.setNewPosition(R.id.profileMenuItemTextView);
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no_dialog_button, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create();

            needAppUpdateAlertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_version_update_alert_dialog_title)
                    .setMessage(R.string.app_version_needs_update_alert_dialog_message)
                    .setPositiveButton(R.string.app_version_update_button_text, (dialog, which) ->
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://apps.rustore.ru/app/ru.galvelor.ekjp"))))
                    .setNegativeButton(R.string.close_dialog_btn, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create();

            // Same title and update action as the dialog above, but with no negative button and
            // not cancelable, so the update action is the only way out of it.
            lockAppDueToOldVersionAlertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_version_update_alert_dialog_title)
                    .setMessage(R.string.app_version_require_update_alert_dialog_message)
                    .setPositiveButton(R.string.app_version_update_button_text, (dialog, which) ->
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://apps.rustore.ru/app/ru.galvelor.ekjp"))))
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the inflater in AppTheme makes the layout use that theme whatever theme the
        // host activity carries.
        Context context = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        inflater = inflater.cloneInContext(context);
        view = inflater.inflate(R.layout.fragment_selection_create, container, false);
        // The binder goes into the inherited unbinder field, and the bound toolbar is usable only
        // from this point on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setTitle(getString(R.string.selection_create_type_title));
        // The cast assumes the host also extends BaseActivity, besides implementing
        // MainNavigationInterface as onAttach checks; any other host throws ClassCastException
        // here.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() == null)
                return;

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Directly ask for the permission
                requestPostNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the version check repeats each time the
        // screen returns to the foreground.
        presenter.checkApplicationVersion();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainNavigationInterface) {
            mInteractionListener = (MainNavigationInterface) context;
        } else {
            // A host without MainNavigationInterface fails at attach time instead of on the first
            // navigation.
            throw new RuntimeException(context.toString() + " must implement MainNavigationInterface");
        }
    }


    @Override
    public void onDetach() {
        // Dismissing here keeps the dialogs from outliving the activity window they were built
        // with.
        mInteractionListener = null;
        if (needProfileDistrictDialog != null)
            needProfileDistrictDialog.dismiss();
        if (needAppUpdateAlertDialog != null)
            needAppUpdateAlertDialog.dismiss();
        if (lockAppDueToOldVersionAlertDialog != null)
            lockAppDueToOldVersionAlertDialog.dismiss();
        super.onDetach();
    }


    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.createClaimLayout)
    void onCreateClaimButton() {
        // No district check here: the presenter's ESIA check comes first, and the district check
        // only follows in the close path of showEsiaAuthDialog.
        presenter.checkIfUserHasEsiaToCreateClaim();
    }

    @OnClick(R.id.createViolationLayout)
    void onCreateViolationButton() {
        // isInstalledDistrictInProfile both answers and, when it returns false, shows the district
        // dialog itself, so nothing more is needed on failure.
        if (isInstalledDistrictInProfile()){
            presenter.onCreateViolation();
        }
    }

    @OnClick(R.id.openMapWithBuildingsLayout)
    void onOpenMapWithBuildingsButton() {
        if (isInstalledDistrictInProfile()) {
            presenter.onOpenMapWithBuildings();
            // The click is counted through YandexMetricaUtils only when the map is actually
            // opened, after the district check passes.
            YandexMetricaUtils.countClicksOnMoscowOblastBuildingsSection();
        }
    }

    @Override
    public void showError(String msg) {
        makeToastLong(msg);
    }

    @Override
    public void startCameraActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            // Добавляем точку входа в камеру
            intent.putExtra("CAMERA_ENTRY_POINT", 1);
            intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
            // The entry point, the photo-only mode and both coordinates go as int extras for
            // CameraActivity to read.
            intent.putExtra("PHOTO_LATITUDE", 0);
            intent.putExtra("PHOTO_LONGITUDE", 0);
            startActivity(intent);
        }
    }

    @Override
    public void startCreateViolationActivity() {
        if (getActivity() != null) {
            // Started from the activity rather than the fragment, so the result for request code
            // 3000 reaches the activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), CreateViolationActivity.class), 3000);
        }
    }

    @Override
    public void startBuildingsMapFragment() {
        // Starts BuildingsSectionActivity with no extras, whatever the method name says.
        Intent intent = new Intent(getContext(), BuildingsSectionActivity.class);
        startActivity(intent);
    }

    @Override
    public void showEsiaAuthDialog() {
        if (getActivity() == null)
            return;

        // Built anew on each call and not kept in a field, unlike the three dialogs from onCreate.
        // Bind opens ProfileSettingsActivity with a flag asking it to start on its ESIA part.
        AlertDialog builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.need_esia_authorization_alert_dialog__title_for_creating_claim)
                .setMessage(R.string.need_esia_authorization_alert_dialog_for_creating_claim)
                .setPositiveButton(R.string.bind_esia_alert_dialog_button, (dialog, which) -> {
                    Intent intent = new Intent(getContext(), ProfileSettingsActivity.class);
                    intent.putExtra("START_ESIA_FRAGMENT_FROM_MAIN", true);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.close_dialog_btn, (dialog, which) -> {
                    dialog.dismiss();
                    //Пользователю предлагается перейти к созданию заявки, если район в профиле указан
                    if (isInstalledDistrictInProfile())
                        presenter.onCreateClaim();
                })
                .setCancelable(false)
                .create();
        builder.show();
    }

    @Override
    public boolean isInstalledDistrictInProfile() {
        // A district id above 1 counts as set. For example, id 1 or 0 returns false and shows the
        // district dialog, and so does a missing user, so this query is also a UI trigger.
        if (UserController.getInstance().getUser() != null
                && UserController.getInstance().getUser().getDistrictId() > 1) {
            return true;
        } else {
            if (needProfileDistrictDialog != null) needProfileDistrictDialog.show();
            return false;
        }
    }

    @Override
    public void lockAppDueToOldVersion() {
        // Called by the presenter. When the dialog could not be built in onCreate, nothing is
        // shown.
        if (lockAppDueToOldVersionAlertDialog != null)
            lockAppDueToOldVersionAlertDialog.show();
    }

    @Override
    public void showAppUpdateAlertDialog() {
        if (needAppUpdateAlertDialog != null)
            needAppUpdateAlertDialog.show();
    }
}
