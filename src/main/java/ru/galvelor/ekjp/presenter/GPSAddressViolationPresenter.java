/*
 * Resolves the address for a violation report from GPS fixes and controls when video capture may
 * start. Each fix given to setNewLocation cancels the previous lookup and reverse-geocodes the
 * point through the Yandex geocoder. It then adds FIAS and postal codes from Dadata to the first
 * result before storing it. The signal flag, the location and the resolved address are shared
 * state that changeViewStatus reads to pick one of three view states. resetData must run first: it
 * sets the good-signal default and starts the NTP clock that onClickContinue later uses to correct
 * the fix time.
 */
package ru.galvelor.ekjp.presenter;

import android.location.Location;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.instacart.library.truetime.TrueTimeRx;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.DadataData;
import ru.galvelor.ekjp.model.data.DadataQueryByAddress;
import ru.galvelor.ekjp.model.data.DadataQueryByGeolocation;
import ru.galvelor.ekjp.model.data.DadataSuggestions;
import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.GPSAddressViolationView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GPSAddressViolationPresenter extends BasePresenter {

	/**
	 * False puts the view in the bad-signal state whatever the location or address; resetData sets
	 * it back to true.
	 */
	private boolean isGoodSignalStatus;
	private boolean isUserScrollingStatus;
	private Location location;
	/**
	 * Address for the current location; null until a lookup succeeds, and null again after a
	 * lookup fails.
	 */
	private AddressAppeal addressAppeal;

	private GPSAddressViolationView view;

	/**
	 * Handle of the lookup in flight, kept so that a newer fix or a lost signal can cancel it.
	 */
	private Subscription subscriptionAddressByCoordinates;
	/**
	 * RxJava 2 handle for the TrueTime start; it is disposed before a new attempt, so at most one
	 * attempt from this presenter runs at a time.
	 */
	private Disposable disposableTrueTime;
	private ApiExternalInterface networkExternalRepository = new ApiExternalImpl();
	private AddressAppealFromYandexGeocodeListMapper addressAppealFromYandexGeocodeListMapper = AddressAppealFromYandexGeocodeListMapper.instanceByCoordinates();

	public GPSAddressViolationPresenter(GPSAddressViolationView view) {
		Objects.requireNonNull(view, "view is marked non-null but is null");
		this.view = view;
	}

	public boolean isUserScrollingStatus() {
		return isUserScrollingStatus;
	}

	public boolean isNeedAuthEsia() {
		return !UserController.getInstance().getUser().isConfirmed();
	}

	/**
	 * Clears the fix and the address, marks the signal good and not scrolling, starts NTP sync if
	 * needed and shows the start-location state.
	 */
	public void resetData() {
		isGoodSignalStatus = true;
		isUserScrollingStatus = false;

		location = null;
		addressAppeal = null;

		initTrueTime();

		changeViewStatus();
	}

	/**
	 * Starts NTP sync on an IO thread only when TrueTimeRx is not yet initialized. The emitted
	 * date is ignored because callers read the clock later through TrueTimeRx.now(), and errors
	 * are only printed.
	 */
	private void initTrueTime() {
		if (!TrueTimeRx.isInitialized()) {
			if (disposableTrueTime != null && !disposableTrueTime.isDisposed()) {
				disposableTrueTime.dispose();
			}

			disposableTrueTime = TrueTimeRx.build()
					.initializeRx("time.google.com")
					.subscribeOn(Schedulers.io())
					.subscribe(date -> { /*ignore*/ }, Throwable::printStackTrace);
		}
	}

	public void setNewLocation(Location location) {
		this.location = location;

		// Cancels the previous fix's lookup so that a slower, stale response cannot overwrite the
		// address for this fix.
		if (subscriptionAddressByCoordinates != null && !subscriptionAddressByCoordinates.isUnsubscribed()) {
			subscriptionAddressByCoordinates.unsubscribe();
		}
		// Reverse-geocodes the fix with its coordinates in longitude,latitude order. The geocoder
		// result is held for one second and then mapped to a list of AddressAppeal.
		addSubscription(subscriptionAddressByCoordinates = networkExternalRepository.getGeocodeYandex(
				"YOUR_YANDEX_API_KEY", "json", 1, 1,
				String.format("%s,%s~%s,%s", 35.0, 53.9, 40.4, 57.0),
				String.format("%s,%s", this.location.getLongitude(), this.location.getLatitude())
		)
				.delay(1, TimeUnit.SECONDS)
				.map(addressAppealFromYandexGeocodeListMapper)
				.flatMap(list -> {
					// A null or empty geocode list gives null, which the subscriber stores as no
					// address.
					if (list != null && list.size() > 0) {
						// Pairs the first geocoder address with a Dadata lookup for the same
						// point. Dadata errors become null, so only the geocoder result decides
						// success.
						return Observable.zip(
								Observable.just(list.get(0)),
								networkExternalRepository.getDadataByGeolocate(new DadataQueryByGeolocation(
										GPSAddressViolationPresenter.this.location.getLatitude(),
										GPSAddressViolationPresenter.this.location.getLongitude(), 1))
										.onErrorReturn(throwable -> null)
										.flatMap(dadataAddressByCoordinates -> {
											if (dadataAddressByCoordinates != null && dadataAddressByCoordinates.getSuggestions() != null
													&& dadataAddressByCoordinates.getSuggestions().size() > 0) {
												DadataSuggestions data = dadataAddressByCoordinates.getSuggestions().get(0);
												// If the first Dadata suggestion lacks a FIAS id, a
												// FIAS code or a postal code, Dadata is queried
												// again with that suggestion's address text, which
												// also falls back to null on error.
												if (TextUtils.isEmpty(data.getData().getFiasId()) || TextUtils.isEmpty(data.getData().getFiasCode()) ||
														TextUtils.isEmpty(data.getData().getPostalCode())) {
													return networkExternalRepository.getDadataByAddress(new DadataQueryByAddress(data.getValue(), 3))
															.onErrorReturn(throwable -> null);

												}
												return Observable.just(dadataAddressByCoordinates);
											}
											return Observable.just(null);
										}),
								(addressAppealYandexData, addressAppealDadataData) -> {
									// Copies the three codes from the first Dadata suggestion onto
									// the geocoder address; without usable Dadata data the address
									// passes through without them.
									if (addressAppealDadataData != null && addressAppealDadataData.getSuggestions() != null
											&& addressAppealDadataData.getSuggestions().size() > 0) {
										DadataData dadataData = addressAppealDadataData.getSuggestions().get(0).getData();

										addressAppealYandexData.setFiasId(dadataData.getFiasId());
										addressAppealYandexData.setFiasCode(dadataData.getFiasCode());
										addressAppealYandexData.setPostalCode(dadataData.getPostalCode());
									}
									return addressAppealYandexData;
								}
						);
					}
					return Observable.just(null);
				})
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(addressAppeal -> {
					GPSAddressViolationPresenter.this.addressAppeal = addressAppeal;
					view.onFindAddressByCoordinates(GPSAddressViolationPresenter.this.addressAppeal);

					changeViewStatus();
				}, throwable -> {
					addressAppeal = null;
					changeViewStatus();
					if (throwable instanceof UnknownHostException) {
						view.onInternetConnectionProblem();
					}
				}));
	}

	public void setGoodSignalStatus(boolean goodSignalStatus) {
		// Refreshes the view unless the signal was good and stays good, so good to bad, bad to
		// good and bad to bad all update it.
		boolean isNeedUpdate = !(isGoodSignalStatus && goodSignalStatus);

		// Losing the signal cancels the pending lookup; regaining it starts nothing, and the next
		// fix starts the next lookup.
		if (!goodSignalStatus && subscriptionAddressByCoordinates != null && !subscriptionAddressByCoordinates.isUnsubscribed()) {
			subscriptionAddressByCoordinates.unsubscribe();
		}

		isGoodSignalStatus = goodSignalStatus;

		if (isNeedUpdate) {
			changeViewStatus();
		}
	}

	public void setUserScrolling(boolean isUserScrolling) {
		// Scrolling only counts once a fix exists; with no location the flag is stored as false.
		this.isUserScrollingStatus = location != null && isUserScrolling;
	}

	/**
	 * Stops while a previous violation is still being filled and re-renders the status when the
	 * fix or the address is missing. Otherwise it stamps the fix with a checked time and passes
	 * it, with the address, to the data storage.
	 */
	public void onClickContinue() {
		CreateViolationNoViewFragment violationDataStorage = view.getDataStorage();
		if (violationDataStorage != null) {
			boolean isStillFilling = violationDataStorage.isCurrentViolationStillFilling();
			view.videoProcessingDialogVisibility(isStillFilling);
			if (isStillFilling) {
				return;
			}
			if (location == null || addressAppeal == null) {
				changeViewStatus();
			} else {

				// Without NTP time the fix time cannot be checked, so sync is restarted, an error
				// is shown and the step ends.
				if (!TrueTimeRx.isInitialized()) {
					initTrueTime();
					view.showError(((Fragment) view).getString(R.string.violation_date_is_determined_text));
					return;
				}

				long validSystemTime = TrueTimeRx.now().getTime(); // time in millis based on the time retrieved from the NTP server

				// Difference in millis between the location fix time and the NTP-based time
				long timeDifference = Math.abs(location.getTime() - validSystemTime);
				// Example: a fix 900000 ms (15 minutes) away from NTP time is over the 600000 ms
				// limit and gets the NTP time; a 5-minute gap keeps the fix's own time. The
				// Location is changed in place.
				if (timeDifference > TimeUnit.MINUTES.toMillis(10)) {
					location.setTime(validSystemTime);
				}

				// The camera opens only when the storage accepts the new object.
				if (violationDataStorage.initNewObject(location, addressAppeal)) {
					view.startCameraVideoFragment();
				}
			}
		} else {
			view.showError(((Fragment) view).getString(R.string.address_save_failed_define_again_error));
		}
	}

	/**
	 * Bad signal takes priority, and the defined state needs both a fix and an address; any other
	 * case shows the start state.
	 */
	private void changeViewStatus() {
		if (!isGoodSignalStatus) {
			view.viewStatusBadSignal();
		} else if (location != null && addressAppeal != null) {
			view.viewStatusLocationDefined();
		} else {
			view.viewStatusStartLocation();
		}
	}

	/**
	 * Matches the processing dialog to whether a previous violation is still being filled; does
	 * nothing when there is no data storage.
	 */
	public void checkRunningNowPreviousTask() {
		CreateViolationNoViewFragment violationDataStorage = view.getDataStorage();
		if (violationDataStorage != null)
			view.videoProcessingDialogVisibility(violationDataStorage.isCurrentViolationStillFilling());
	}
}
