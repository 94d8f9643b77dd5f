/*
 * Runs the claim-creation flow inside one content frame. onCreate collects the institution,
 * building coordinates and type, and the draft from the intent. initDataStorage stores them in a
 * view-less CreateClaimNoViewFragment that holds shared data for the screen fragments. onCreate
 * then picks the first screen: address clarification or the claim form. Fragment callbacks move
 * the flow on to the finish screen, rules and ESIA sign-in by pushing fragments onto the back
 * stack. toClaimsCatalog sets RESULT_OK and finishes, which CameraActivity reads as a completed
 * claim.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.AuthAsNewUserBroadcastSender;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.AuthEsiaPosterFragment;
import ru.galvelor.ekjp.view.fragments.AuthEsiaWithLinkingAccountFragment;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressClaimFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;
import ru.galvelor.ekjp.view.fragments.RulesFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CreateClaimActivity extends BaseActivity implements ClarifyAddressClaimFragment.OnFragmentInteractionListener,
        CreateClaimFragment.OnFragmentInteractionListener, CreateClaimFinishFragment.OnFragmentInteractionListener,
        AuthEsiaPosterFragment.OnFragmentInteractionListener, AuthEsiaWithLinkingAccountFragment.OnFragmentInteractionListener{

    public static final String BUNDLE_STATE_INSTITUTION = "BUNDLE_STATE_INSTITUTION";
    public static final String BUNDLE_BUILDING_TYPE = "BUNDLE_BUILDING_TYPE";
    public static final String BUNDLE_BUILDING_LATITUDE = "BUNDLE_BUILDING_LATITUDE";
    public static final String BUNDLE_BUILDING_LONGITUDE = "BUNDLE_BUILDING_LONGITUDE";
    public static final String BUNDLE_IS_FROM_DRAFT = "BUNDLE_IS_FROM_DRAFT";
    public static final String BUNDLE_DRAFT_DATA = "BUNDLE_DRAFT_DATA";

    /**
     * REQUEST_CODE_CAMERA is the code CameraActivity matches as literal 1000.
     * REQUEST_CODE_CAMERA_CREATE_CLAIM is what CameraActivity uses when it starts this activity.
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    public static final int REQUEST_CODE_CAMERA_CREATE_CLAIM = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        Intent intent = getIntent();

        StateInstitution stateInstitution = null;
        String buildingType = "";
        double buildingLatitude = 0;
        double buildingLongitude = 0;
        DraftData draftData = null;

        if(intent.hasExtra(BUNDLE_STATE_INSTITUTION)){
            stateInstitution = intent.getParcelableExtra(BUNDLE_STATE_INSTITUTION);
        }

        if(intent.hasExtra(BUNDLE_BUILDING_TYPE)){
            buildingType = intent.getStringExtra(BUNDLE_BUILDING_TYPE);
        }

        if(intent.hasExtra(BUNDLE_DRAFT_DATA)){
            draftData = intent.getParcelableExtra(BUNDLE_DRAFT_DATA);
        }

        // Coordinates are taken only when both extras are present; otherwise both stay 0.
        if(intent.hasExtra(BUNDLE_BUILDING_LATITUDE) && intent.hasExtra(BUNDLE_BUILDING_LONGITUDE)){
            buildingLatitude = intent.getDoubleExtra(BUNDLE_BUILDING_LATITUDE, 0);
            buildingLongitude = intent.getDoubleExtra(BUNDLE_BUILDING_LONGITUDE, 0);
        }

        // The data holder is filled on every creation, including recreation, so its values always
        // follow the current intent.
        initDataStorage(stateInstitution, buildingLatitude, buildingLongitude, buildingType, draftData);

        // Like the non-draft branch below, the draft branch runs only when no state is being
        // restored.
        if (draftData != null && savedInstanceState == null) {
            // The draft stores its appeal as JSON, and Gson rebuilds it here only to check whether
            // it already has a usable address.
            String gsonString = draftData.getAppealSendingJson();
            AppealSending appealSending = new Gson().fromJson(gsonString, AppealSending.class);
            // A draft with nonzero coordinates, a non-empty address and isFromDraft set opens the
            // claim form on top of address clarification, so Back returns to the address. For
            // example, latitude 0 fails the check and only the address screen is shown.
            if (appealSending != null
                    && appealSending.getLatitude() != 0
                    && appealSending.getLongitude() != 0
                    && !TextUtils.isEmpty(appealSending.getAddress())
                    && draftData.isFromDraft()) {
                replaceFragment(R.id.content_frame, new ClarifyAddressClaimFragment(),
                        ClarifyAddressClaimFragment.class.getCanonicalName(), false);
                replaceFragment(R.id.content_frame, new CreateClaimFragment(),
                        CreateClaimFragment.class.getCanonicalName(), true);
            } else {
                replaceFragment(R.id.content_frame, new ClarifyAddressClaimFragment(),
                        ClarifyAddressClaimFragment.class.getCanonicalName(), false);
            }
        } else if (savedInstanceState == null) {
            // With an institution, initDataStorage has already built the address from it, so the
            // flow skips address clarification.
            if (stateInstitution == null) {
                replaceFragment(R.id.content_frame, new ClarifyAddressClaimFragment(),
                        ClarifyAddressClaimFragment.class.getCanonicalName(), false);
            } else {
                replaceFragment(R.id.content_frame, new CreateClaimFragment(),
                        CreateClaimFragment.class.getCanonicalName(), false);
            }
        }
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(this);
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment that handles Back itself stops all further handling here.
        if (fragment != null && fragment.isInterceptBackPressed()) {
            return;
        }
        // With an empty back stack the activity closes with RESULT_FIRST_USER, which
        // CameraActivity does not treat as success, so the camera stays open.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_FIRST_USER);
            super.onBackPressed();
        } else popBackStackFragment(null);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void startCreateClaimFragment() {
        replaceFragment(R.id.content_frame, new CreateClaimFragment(),
                CreateClaimFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startCreateClaimFinishFragment() {
        replaceFragment(R.id.content_frame, new CreateClaimFinishFragment(),
                CreateClaimFinishFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onCancelClaim() {
        finish();
    }

    @Override
    public void toClaimsCatalog() {
        // RESULT_OK tells CameraActivity to close as well once the claim flow is done.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toAuthEsiaPoster(boolean isNew) {
        replaceFragment(R.id.content_frame, AuthEsiaPosterFragment.newInstance(isNew),
                AuthEsiaPosterFragment.class.getCanonicalName(), true);
    }

    @Override
    public void goToRules() {
        replaceFragment(R.id.content_frame, RulesFragment.newInstance(true),
                RulesFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onCancelAuthEsiaPoster(boolean isStartedFromSettings) {
        // Returns to the finish screen when the poster was opened from settings; otherwise it goes
        // back to the claim form.
        if (isStartedFromSettings) popBackStackFragment(CreateClaimFinishFragment.class.getCanonicalName());
        else popBackStackFragment(CreateClaimFragment.class.getCanonicalName());
    }

    @Override
    public void startAuthEsiaLinkingFragment() {
        replaceFragment(R.id.content_frame, new AuthEsiaWithLinkingAccountFragment(),
                AuthEsiaWithLinkingAccountFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onEsiaWithLinkingAccountSuccess(String accessToken, boolean isNew) {
        // After linking succeeds, the flow returns to the finish screen. The new-user broadcast is
        // sent with the application instance only when the account is new.
        popBackStackFragment(CreateClaimFinishFragment.class.getCanonicalName());
        if (isNew) AuthAsNewUserBroadcastSender.sendTaskAuthAsNewUser(DobrodelApplication.getInstance());
    }

    @Override
    public void onEsiaWithLinkingAccountError() {
        // Both failure callbacks return to the ESIA poster so the user can retry, and differ only
        // in the toast message and its length.
        popBackStackFragment(AuthEsiaPosterFragment.class.getCanonicalName());
        ToastsManager.getInstance().showToast(this, R.string.esia_portal_login_error, ToastsManager.LENGTH_LONG, this.getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    @Override
    public void onEsiaWithLinkingAccountFailSession() {
        popBackStackFragment(AuthEsiaPosterFragment.class.getCanonicalName());
        ToastsManager.getInstance().showToast(this, R.string.sso_portal_getting_session_error, ToastsManager.LENGTH_SHORT, this.getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    /**
     * @param stateInstitution Данные учреждения
     * @param draftData Данные черновика
     */
    private void initDataStorage(StateInstitution stateInstitution, double buildingLatitude, double buildingLongitude, String buildingType, DraftData draftData) {
        // The holder is looked up by tag first, so recreating the activity reuses the existing
        // instance instead of adding a second one.
        CreateClaimNoViewFragment createClaimNoViewFragment = (CreateClaimNoViewFragment) getSupportFragmentManager().findFragmentByTag(CreateClaimNoViewFragment.class.getCanonicalName());

        if (createClaimNoViewFragment == null) {
            createClaimNoViewFragment = new CreateClaimNoViewFragment();

            // It is added without a container, so it has no view. commit() is asynchronous, but
            // the setters below act on the object directly, so the data is in place right away.
            getSupportFragmentManager().beginTransaction().add(createClaimNoViewFragment,
                            CreateClaimNoViewFragment.class.getCanonicalName())
                    .commit();
        }

        // An institution supplies a non-manual address built from its own address line and
        // coordinates, and the institution itself is stored alongside it.
        if (stateInstitution != null) {
            AddressAppeal addressAppeal = new AddressAppeal();
            addressAppeal.setManual(false);
            addressAppeal.setAddressLine(stateInstitution.getAddress());
            addressAppeal.setLatitude(stateInstitution.getLatitude());
            addressAppeal.setLongitude(stateInstitution.getLongitude());

            createClaimNoViewFragment.setAddressAppeal(addressAppeal);
            createClaimNoViewFragment.setStateInstitution(stateInstitution);
        }

        // These fields are always overwritten, even with the defaults 0, empty type and null
        // draft, so stale values from an earlier intent do not survive.
        createClaimNoViewFragment.setBuildingLat(buildingLatitude);
        createClaimNoViewFragment.setBuildingLong(buildingLongitude);
        createClaimNoViewFragment.setBuildingType(buildingType);
        createClaimNoViewFragment.setDraftData(draftData);
    }
}
