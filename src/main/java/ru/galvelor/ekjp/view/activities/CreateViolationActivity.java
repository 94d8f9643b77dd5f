/*
 * Runs the multi-screen flow for reporting a violation inside one content frame. It starts on the
 * GPS address screen, and each screen's listener callback swaps in the next one: rules, ESIA
 * sign-in, camera, video player, the form and the finish screen. Shared draft state lives in a
 * headless CreateViolationNoViewFragment, found by its canonical class name as tag.
 * initDataStorage adds it, and later steps look it up to pass the SAML user id, stop video work or
 * clear temp data. When it is absent, the clearing paths reset the
 * INSPECTOR_CURRENT_LOCAL_VIOLATION_ID setting to -1. Both successful exits return RESULT_OK with
 * the claims menu item id, while aborting clears temp data and finishes without setting a result.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AndroidException;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.AuthAsNewUserBroadcastSender;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.ActionCleanMoscowRegionFragment;
import ru.galvelor.ekjp.view.fragments.AuthEsiaPosterViolationFragment;
import ru.galvelor.ekjp.view.fragments.AuthEsiaWithLinkingAccountFragment;
import ru.galvelor.ekjp.view.fragments.CameraVideoApi1Fragment;
import ru.galvelor.ekjp.view.fragments.CameraVideoApi2Fragment;
import ru.galvelor.ekjp.view.fragments.CameraVideoFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.GPSAddressViolationFragment;
import ru.galvelor.ekjp.view.fragments.RulesFragment;
import ru.galvelor.ekjp.view.fragments.VideoPlayerFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CreateViolationActivity extends BaseActivity implements GPSAddressViolationFragment.OnFragmentInteractionListener,
        AuthEsiaPosterViolationFragment.OnFragmentInteractionListener,
        AuthEsiaWithLinkingAccountFragment.OnFragmentInteractionListener,
        CameraVideoFragment.OnFragmentInteractionListener,
        VideoPlayerFragment.OnFragmentInteractionListener,
        CreateViolationFragment.OnFragmentInteractionListener,
        ActionCleanMoscowRegionFragment.OnFragmentInteractionListener,
        CreateViolationFinishFragment.OnFragmentInteractionListener {

    /**
     * Built once in onCreate and shown again on every manual cancel; onDestroy dismisses it so it
     * does not stay attached to a destroyed window.
     */
    private AlertDialog manualCancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        // Runs before any screen is placed, and also after recreation, where the tag lookup finds
        // the restored storage fragment instead of adding a second one.
        initDataStorage();

        // Only on a fresh start, because after recreation the fragment manager restores the
        // current screen and its stack, and placing the GPS screen again would duplicate it.
        if(savedInstanceState == null) {
            replaceFragment(R.id.content_frame, new GPSAddressViolationFragment(), GPSAddressViolationFragment.class.getCanonicalName(), false);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The dialog is not cancelable, so back or an outside tap cannot close it; the user must
        // answer. Yes clears temp data and finishes through onAbortViolation, and no only closes
        // the dialog.
        manualCancelDialog = new AlertDialog.Builder(CreateViolationActivity.this)
                .setMessage(R.string.violation_you_sure_want_abort_creation_message)
                .setPositiveButton(R.string.yes_dialog_button, (dialog1, id1) -> {
                    onAbortViolation();
                    dialog1.dismiss();
                })
                .setNegativeButton(R.string.no_dialog_button, (dialog1, id1) -> dialog1.dismiss())
                .setCancelable(false)
                .create();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the GPS resolution request is forwarded, and only while the GPS screen is still
        // current; if another screen is on top, the result stops after super.
        if(requestCode == GPSAddressViolationFragment.REQUEST_CODE_GOOGLE_RESOLUTION_GPS) {
            final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if(currentFragment instanceof GPSAddressViolationFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if(manualCancelDialog != null) {
            manualCancelDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Hidden first, so the keyboard closes even when the current screen consumes the press.
        KeyboardUtil.hideKeyboard(this);
        // The cast assumes every screen placed in content_frame extends BaseFragment; any other
        // fragment type there would throw ClassCastException.
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A screen that returns true has handled back itself, so neither the stack nor the
        // activity is touched.
        if (currentFragment != null && currentFragment.isInterceptBackPressed()) {
            return;
        }

        // With an empty back stack the default behavior runs, which finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            popBackStackFragment(null);
        }
    }

    @Override
    public void onManualCancelViolation() {
        if(manualCancelDialog != null) {
            manualCancelDialog.show();
        }
    }

    @Override
    public void goToRules() {
        replaceFragment(R.id.content_frame, RulesFragment.newInstance(true), RulesFragment.class.getCanonicalName(), true);
    }

    @Override
    public void toAuthEsiaPoster() {
        replaceFragment(R.id.content_frame, new AuthEsiaPosterViolationFragment(), AuthEsiaPosterViolationFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startAuthEsiaLinkingFragment() {
        replaceFragment(R.id.content_frame, new AuthEsiaWithLinkingAccountFragment(), AuthEsiaWithLinkingAccountFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onEsiaWithLinkingAccountSuccess(final String samlUserId, final boolean isNewUser) {
        // Requires a signed-in user with a district id above 1. Example: a user with district id
        // 1, or no user at all, goes to the else branch, gets a toast and the activity closes.
        if(UserController.getInstance().getUser() != null && UserController.getInstance().getUser().getDistrictId() > 1) {
            if(isNewUser) {
                //отправка очереди
                AuthAsNewUserBroadcastSender.sendTaskAuthAsNewUser(DobrodelApplication.getInstance());
            }

            //пере выставляем нужный фрагмент для начала отправки нарушения
            if(getSupportFragmentManager().getBackStackEntryCount() <= 2) {
                // With two or fewer back stack entries, it pops back to the poster entry with
                // POP_BACK_STACK_INCLUSIVE. Otherwise it returns to the finish screen.
                popBackStackFragment(AuthEsiaPosterViolationFragment.class.getCanonicalName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                // Reached with three or more entries; unlike the poster branch above, this pop is
                // called without the inclusive flag.
                popBackStackFragment(CreateViolationFinishFragment.class.getCanonicalName());
            }

            //прокидываем samlId
            CreateViolationNoViewFragment noViewFragment = (CreateViolationNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
            // If the storage fragment is not found, the SAML user id is not stored anywhere and
            // the flow continues without it.
            if(noViewFragment != null) {
                noViewFragment.setSamlUserId(samlUserId);
            }
        } else {
            ToastsManager.getInstance().showToast(CreateViolationActivity.this, R.string.need_profile_district_toast, Toast.LENGTH_LONG, getClass().getCanonicalName(), ToastsManager.PRIORITY_INDEPENDENT);
            // Finishes without calling killAllTempData, so the stored draft is not cleared here.
            finish();
        }
    }

    @Override
    public void onEsiaWithLinkingAccountError() {
        // The error and fail-session callbacks pop in the same way, back to the poster entry
        // without the inclusive flag. They differ only in the message and the toast length.
        popBackStackFragment(AuthEsiaPosterViolationFragment.class.getCanonicalName());
        ToastsManager.getInstance().showToast(CreateViolationActivity.this, R.string.esia_required_with_confirmed_account_login_error, Toast.LENGTH_LONG, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    @Override
    public void onEsiaWithLinkingAccountFailSession() {
        popBackStackFragment(AuthEsiaPosterViolationFragment.class.getCanonicalName());
        ToastsManager.getInstance().showToast(CreateViolationActivity.this, R.string.sso_portal_getting_session_error, Toast.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    @Override
    public void onAbortViolation() {
        // Temp data is cleared before finishing; no result is set, so the caller gets the default
        // result.
        killAllTempData();
        finish();
    }


    @Override
    public void startCameraVideoFragment() {
        // The camera implementation is picked per device, and its concrete class name becomes the
        // tag, so the tag differs between the API1 and API2 screens.
        CameraVideoFragment fragment = getCameraVideoFragment();
        replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
    }

    @Override
    public void checkDataStorage() {
        // Delegates to initDataStorage, which adds a new storage fragment only when none is found
        // by tag.
        initDataStorage();
    }

    @Override
    public void finishCameraVideoFragment() {
        popBackStackFragment(null);
    }

    @Override
    public void startVideoPlayerFragment() {
        replaceFragment(R.id.content_frame, new VideoPlayerFragment(), VideoPlayerFragment.class.getCanonicalName(), true);
    }

    @Override
    public void backToCameraVideoFragment() {
        // The storage fragment's running video process is killed before the pop, and only when
        // that fragment is found.
        CreateViolationNoViewFragment fragment = (CreateViolationNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        if(fragment != null) {
            fragment.killRunningVideoProcess();
        }
        popBackStackFragment(null);
    }


    @Override
    public void startCreateViolationFragment() {
        replaceFragment(R.id.content_frame, new CreateViolationFragment(), CreateViolationFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startFinishViolationFragment() {
        replaceFragment(R.id.content_frame, new CreateViolationFinishFragment(), CreateViolationFinishFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startActionCleanMoscowRegionFragment() {
        replaceFragment(R.id.content_frame, new ActionCleanMoscowRegionFragment(), ActionCleanMoscowRegionFragment.class.getCanonicalName(), true);
    }

    @Override
    public void finishCreateViolation() {
        // Same fallback as killAllTempData, but the found fragment gets clearCurrentTempData
        // instead of killAllTempData.
        CreateViolationNoViewFragment fragment = (CreateViolationNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        if(fragment != null) {
            fragment.clearCurrentTempData();
        } else {
            Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
        }
        Intent intent = new Intent();
        // The result carries the claims menu item id under BUNDLE_NEW_MENU_POSITION for the
        // calling activity.
        intent.putExtra("BUNDLE_NEW_MENU_POSITION", R.id.myClaimsMenuItemTextView);
        setResult(RESULT_OK, intent);
        CreateViolationActivity.this.finish();
    }

    @Override
    public void onAlmostFinishedCreateViolation() {
        // Returns the same result as finishCreateViolation but leaves the stored draft and setting
        // untouched.
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_NEW_MENU_POSITION", R.id.myClaimsMenuItemTextView);
        setResult(RESULT_OK, intent);
        CreateViolationActivity.this.finish();
    }

    //#############
    //region dataStorage

    private void initDataStorage(){
        // The tag lookup keeps one storage fragment per activity across recreation and repeated
        // calls from checkDataStorage.
        CreateViolationNoViewFragment fragment = (CreateViolationNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        if(fragment == null) {
            fragment = new CreateViolationNoViewFragment();
            // Added with a tag and no container, so it has no view in content_frame.
            getSupportFragmentManager().beginTransaction().add(fragment, CreateViolationNoViewFragment.class.getCanonicalName()).commit();
        }
    }

    private void killAllTempData() {
        CreateViolationNoViewFragment fragment = (CreateViolationNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName());
        if(fragment != null) {
            fragment.killAllTempData();
        } else {
            Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
        }
    }

    //endregion

    private CameraVideoFragment getCameraVideoFragment(){
        // Picks the API2 screen only when the check below finds a suitable back camera, otherwise
        // the API1 screen.
        if(isSupportedCameraApi2(this)) {
            return new CameraVideoApi2Fragment();
        }else{
            return new CameraVideoApi1Fragment();
        }
    }

    // true if some back-facing camera supports camera2 above the legacy level
    private boolean isSupportedCameraApi2(Context context) {
        // The camera2 API exists from Lollipop (API 21), so older devices always get the API1
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) return false;
        try {
            String[] camIds = manager.getCameraIdList();
            // Stops at the first back camera whose level is anything but LEGACY, such as LIMITED
            // or FULL. A device whose only back camera reports LEGACY, or that has no back camera,
            // falls through to false.
            for (String id : camIds) {
                CameraCharacteristics chars = manager.getCameraCharacteristics(id);
                Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
                if(facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) continue;

                Integer level = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if(level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) return true;
            }
        } catch (AndroidException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
