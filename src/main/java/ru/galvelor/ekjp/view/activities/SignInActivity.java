/*
 * Runs the sign-in flow by swapping screens in one content frame as each fragment reports back
 * through its listener callbacks. It creates a presenter for session checks and a loading dialog
 * that callers show or hide. A password-reset link opens the reset screen; any other launch opens
 * the authorization form. After a successful sign-in, a building id in the launch intent opens
 * that building's detail screen above the main and section screens; otherwise the main screen
 * opens.
 */
package ru.galvelor.ekjp.view.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.SignInPresenter;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.AuthorizationFragment;
import ru.galvelor.ekjp.view.fragments.BiometricRequestFragment;
import ru.galvelor.ekjp.view.fragments.RegistrationFragment;
import ru.galvelor.ekjp.view.fragments.ResetPasswordFragment;
import ru.galvelor.ekjp.view.fragments.RestorePasswordFragment;
import ru.galvelor.ekjp.view.fragments.RulesFragment;
import ru.galvelor.ekjp.view.fragments.SsoPortalFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class SignInActivity extends BaseActivity implements
		SignInView,
		AuthorizationFragment.OnFragmentInteractionListener,
		RegistrationFragment.OnFragmentInteractionListener,
		RestorePasswordFragment.OnFragmentInteractionListener,
		BiometricRequestFragment.OnFragmentInteractionListener,
		SsoPortalFragment.OnFragmentInteractionListener,
		ResetPasswordFragment.OnFragmentInteractionListener {

	/**
	 * Created in onCreate with this activity as its view, and stopped in onStop.
	 */
	private SignInPresenter presenter;
	/**
	 * Built once in onCreate and reused by progressDialogVisibility. It cannot be cancelled, so it
	 * stays up until it is hidden, and onDestroy dismisses it so it is not left on a finished
	 * activity.
	 */
	private AlertDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		presenter = new SignInPresenter(this);

		loadingDialog = new AlertDialog.Builder(this)
				.setMessage(getString(R.string.please_wait))
				.setView(new ProgressBar(this))
				.setCancelable(false)
				.create();

		//если пришли по ссылке из письма на восстановление пароля, то откроем соответствующий фрагмент
		Uri data = getIntent().getData();
		// Runs only on first creation, because after recreation the fragment manager restores the
		// current fragment and adding another would duplicate it. A link that starts with the
		// reset URL opens the reset screen with its "h" query value, which is null if the link has
		// none.
		if (savedInstanceState == null && data != null && data.toString().startsWith(ServerConfig.PASS_RESET_URL))
			replaceFragment(R.id.content_frame, ResetPasswordFragment.newInstance(data.getQueryParameter("h")), ResetPasswordFragment.class.getCanonicalName(), true);
		else if (savedInstanceState == null) replaceFragment(R.id.content_frame, new AuthorizationFragment(), AuthorizationFragment.class.getCanonicalName(), true);

		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onStop() {
		if (presenter != null)
			presenter.onStop();

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Every toast here uses this class name as its tag, so this cancels all of them and none
		// outlives the screen.
		ToastsManager.getInstance().cancelByTag(getClass().getCanonicalName());
		if (loadingDialog != null) loadingDialog.dismiss();

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With more than one entry, the top fragment may handle back itself; otherwise one entry
		// is popped. With the first screen on top, back closes the activity.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
			if (currentFragment != null && currentFragment.isInterceptBackPressed())
				return;

			popBackStackFragment(null);
		} else finish();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();

		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void progressDialogVisibility(boolean visibility) {
		if (loadingDialog != null) {
			if (visibility) loadingDialog.show();
			else loadingDialog.dismiss();
		}
	}

	@Override
	public void showError(String message) {

	}

	@Override
	public void onSession(boolean isSession) {
		// True takes the same path as a finished authorization; false shows a short error and
		// keeps the user here.
		if (isSession) onCompleteAuthorizationFragment();
		else ToastsManager.getInstance().showToast(this, R.string.sso_portal_getting_session_error, Toast.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
	}

	@Override
	public void startStateServicesPortal() {
		replaceFragment(R.id.content_frame, new SsoPortalFragment(), SsoPortalFragment.class.getCanonicalName(), true);
	}

	@Override
	public void startRegistrationFragment() {
		replaceFragment(R.id.content_frame, new RegistrationFragment(), RegistrationFragment.class.getCanonicalName(), true);
	}

	@Override
	public void onCompleteRestorePasswordFragment() {
		// Returns to the authorization form by its tag, the same tag it was added with in
		// onCreate.
		popBackStackFragment(AuthorizationFragment.class.getCanonicalName());
	}

	@Override
	public void startRestorePasswordFragment() {
		replaceFragment(R.id.content_frame, new RestorePasswordFragment(), RestorePasswordFragment.class.getCanonicalName(), true);
	}

	@Override
	public void startRulesFragment() {
		replaceFragment(R.id.content_frame, new RulesFragment(), RulesFragment.class.getCanonicalName(), true);
	}

	@Override
	public void onCompleteRegistrationFragment() {
		popBackStackFragment(AuthorizationFragment.class.getCanonicalName());
	}

	@Override
	public void startBiometricRequestFragment() {
		replaceFragment(R.id.content_frame, new BiometricRequestFragment(), BiometricRequestFragment.class.getCanonicalName(), true);
	}

	@Override
	public void onCompleteAuthorizationFragment() {
		// The value is -1 when the intent has no BUNDLE_BUILDING_ID, as on a plain launch. The
		// splash screen sets this extra for a shared building link, so sign-in then leads straight
		// to that building.
		long id = getDataFromIntent();
		if (id != -1) {
			startBuildingDetailFragmentByBuildingId(id);
			// Sign-in closes once the new task stack has started.
			finish();
		} else navigateToMainActivity();
	}

	@Override
	public void onBiometricConfirm() {
		navigateToMainActivity();
	}

	@Override
	public void onBiometricRefuse() {
		navigateToMainActivity();
	}

	@Override
	public void onSsoLoginSuccess() {
		// Returns to the authorization form before the user is checked again under the new login.
		popBackStackFragment(AuthorizationFragment.class.getCanonicalName());

		//сменился логин, нужно показать открыть данные под новым логином
		if (presenter != null) presenter.checkUser();
	}

	@Override
	public void onSsoLoginError() {
		popBackStackFragment(AuthorizationFragment.class.getCanonicalName());
		ToastsManager.getInstance().showToast(this, R.string.sso_portal_login_error, Toast.LENGTH_LONG, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
	}

	@Override
	public void onSsoLoginFailSession() {
		popBackStackFragment(AuthorizationFragment.class.getCanonicalName());
		ToastsManager.getInstance().showToast(this, R.string.sso_portal_getting_session_error, Toast.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
	}

	@Override
	public void onCompleteChangePassword() {
		// A changed password counts as a finished authorization, so a pending building link is
		// still opened.
		onCompleteAuthorizationFragment();
	}

	private void navigateToMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing means back from the main screen does not return to sign-in.
		finish();
	}

	private long getDataFromIntent() {
		return getIntent().getLongExtra("BUNDLE_BUILDING_ID", -1);
	}

	private void startBuildingDetailFragmentByBuildingId(long buildingId) {
		Intent mainActivityIntent = new Intent(this, MainActivity.class);
		Intent buildingsSectionActivityIntent = new Intent(this, BuildingsSectionActivity.class);

		Intent buildingDetailIntent = new Intent(this, BuildingDetailActivity.class);
		buildingDetailIntent.putExtra("BUNDLE_BUILDING_ID", buildingId);
		// The type is copied from this activity's own intent and is null there if it was never
		// set.
		buildingDetailIntent.putExtra("BUNDLE_BUILDING_TYPE", getIntent().getStringExtra("BUNDLE_BUILDING_TYPE"));

		// Stacking main, then section, then detail means back from the building detail leads to
		// the section list and then the main screen instead of leaving the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addNextIntent(mainActivityIntent);
		stackBuilder.addNextIntent(buildingsSectionActivityIntent);
		stackBuilder.addNextIntent(buildingDetailIntent);
		stackBuilder.startActivities();
	}
}
