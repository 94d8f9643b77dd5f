package ru.galvelor.ekjp.view.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ShareBuildingObjectInfo;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.services.UpdatedDictionariesService;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

	ApiImpl networkRepository = new ApiImpl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order: tutorial first, then a session check. A valid session opens the shared building,
		// sign-in when biometrics are on, or Main. An invalid session goes through
		// checkIfUserAuthorizedToShowBuildingDetails. A request error goes to checkAuthParam.
		super.onCreate(savedInstanceState);

		//если обучение ещё не пройдено, показываем его
		if (!Settings.getInstance().getBoolean("TUTORIAL", false)) {
			goToNext(new Intent(this, TutorialActivity.class));
			// Returns so no session check runs until the tutorial is completed.
			return;
		}

		//проверка, является ли сессия валидной
		networkRepository.isValidSession()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(session -> {
					//если сессия валидная
					if (session) {
						//получим из внешнего интента информацию об открываемом здании

						ShareBuildingObjectInfo buildingObjectInfo = getBuildingIdInIntent(getIntent());

						//если пришли по ссылке из браузера и id здания не нулевой, то сразу откроем детали здания
						if (buildingObjectInfo.getId() != 0)
							startBuildingDetailFragmentByBuildingId(buildingObjectInfo.getId(), buildingObjectInfo.getBuildingType());
						else {
							//если в настройках включена авторизация через отпечаток,после открытия открываем SignInActivity, иначе MainActivity
							if (Settings.getInstance().getBoolean("BIOMETRIC_STATUS"))
								goToNext(new Intent(this, SignInActivity.class));
							else
								goToNext(new Intent(this, MainActivity.class));
						}
					} else checkIfUserAuthorizedToShowBuildingDetails(getIntent(), true);

				}, error -> checkAuthParam());
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Started with the application instance, not this activity, which finishes as soon as it
		// navigates away.
		super.onPostCreate(savedInstanceState);
		//стартуем сервис для загрузки справочников
		UpdatedDictionariesService.start(DobrodelApplication.getInstance());
	}

	/**
	 * Re-authorization needs a stored login, a stored password and a cached user. Without all
	 * three, the shared building link or sign-in is handled instead.
	 */
	private void checkAuthParam() {

		if (!TextUtils.isEmpty(Settings.getInstance().getString("LOGIN"))
				&& !TextUtils.isEmpty(Settings.getInstance().getString("PASSWORD"))
				&& UserController.getInstance().getUser() != null) {

			//если в настройках включена авторизация через отпечаток,после открытия открываем SignInActivity, иначе MainActivity
			if (Settings.getInstance().getBoolean("BIOMETRIC_STATUS"))
				reAuthorization(SignInActivity.class);

			else reAuthorization(MainActivity.class);
		} else checkIfUserAuthorizedToShowBuildingDetails(getIntent(), false);
	}

	/**
	 * Finishing keeps splash out of the back stack.
	 */
	private void goToNext(Intent intent) {
		startActivity(intent);
		finish();
	}

	/**
	 * Same stack as in SignInActivity. The building type goes along and is empty when the link had
	 * none.
	 */
	private void startBuildingDetailFragmentByBuildingId(long buildingId, String buildingType) {

		Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
		Intent buildingsSectionActivityIntent = new Intent(getApplicationContext(), BuildingsSectionActivity.class);

		Intent buildingDetailIntent = new Intent(getApplicationContext(), BuildingDetailActivity.class);
		buildingDetailIntent.putExtra("BUNDLE_BUILDING_ID", buildingId);
		buildingDetailIntent.putExtra("BUNDLE_BUILDING_TYPE", buildingType);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addNextIntent(mainActivityIntent);
		stackBuilder.addNextIntent(buildingsSectionActivityIntent);
		stackBuilder.addNextIntent(buildingDetailIntent);
		stackBuilder.startActivities();
		finish();
	}

	private ShareBuildingObjectInfo getBuildingIdInIntent(Intent intent) {
		String action = intent.getAction();
		Uri data = intent.getData();
		// An id of 0 means no shared building, and callers test exactly that.
		long buildingId = 0;
		String buildingType = "";

		// Only VIEW intents with data are parsed. A plain launch yields id 0 and an empty type.
		if (action != null && action.equals(Intent.ACTION_VIEW) && data != null) {

			//получим строку с параметрами
			String uri = data
					.getQueryParameter(getResources().getString(R.string.building_details_share_url_id_query));

			//если в интенте получены параметры, то зададим для здания id
			if (uri != null) {
				try {
					buildingId = Long.valueOf(uri);
				} catch (NumberFormatException e) {
					buildingId = 0;
				}
			}

			//получим строку с типом здания
			String buildingTypeFromQueryParam = data
					.getQueryParameter(getResources().getString(R.string.building_details_share_url_building_type));

			//если в интенте получен тип здания, то зададим его
			if (buildingTypeFromQueryParam != null && !TextUtils.isEmpty((buildingTypeFromQueryParam)))
				buildingType = buildingTypeFromQueryParam;
		}

		return new ShareBuildingObjectInfo(buildingId, buildingType);
	}

	/**
	 * reAuth is true only after a session check returned false, and then a link without a building,
	 * or one with stored credentials, retries via checkAuthParam. checkAuthParam passes false, so
	 * the two never call each other in a loop.
	 */
	private void checkIfUserAuthorizedToShowBuildingDetails(Intent intent, boolean reAuth) {
		ShareBuildingObjectInfo buildingObjectInfo = getBuildingIdInIntent(intent);

		if (buildingObjectInfo.getId() != 0) {

			// With stored credentials the first pass logs in again (checkAuthParam), which then opens
			// the building; without them, or when that login failed, sign-in opens with the building.
			if (reAuth && !TextUtils.isEmpty(Settings.getInstance().getString("LOGIN"))
					&& !TextUtils.isEmpty(Settings.getInstance().getString("PASSWORD"))
					&& UserController.getInstance().getUser() != null) checkAuthParam();
			else {

				// Sign-in gets the building id and type under the keys it reads, so it can open
				// the detail after login.
				Intent sharedIntent = new Intent(this, SignInActivity.class);
				sharedIntent.putExtra("BUNDLE_BUILDING_ID", buildingObjectInfo.getId());
				sharedIntent.putExtra("BUNDLE_BUILDING_TYPE", buildingObjectInfo.getBuildingType());
				goToNext(sharedIntent);
			}
		} else if (reAuth) checkAuthParam();
		else goToNext(new Intent(this, SignInActivity.class));
	}

	/**
	 * Logs in again with the stored credentials, then opens cls.
	 */
	private void reAuthorization(Class<?> cls) {
		//автоматически авторизуем пользователя через сохраненные логин и пароль и соответсвенно открываем экран
		networkRepository.reAuthorization()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
							ShareBuildingObjectInfo building = getBuildingIdInIntent(getIntent());
							if (building.getId() != 0)
								startBuildingDetailFragmentByBuildingId(building.getId(), building.getBuildingType());
							else goToNext(new Intent(this, cls));
						},
						error -> {
							// On a host lookup failure or a timeout the target still opens, so a
							// network outage alone does not force sign-in. Any other error falls
							// back to the link or sign-in path.
							if (error instanceof UnknownHostException || error instanceof SocketTimeoutException)
								goToNext(new Intent(this, cls));

							else checkIfUserAuthorizedToShowBuildingDetails(getIntent(), false);
						});
	}
}
