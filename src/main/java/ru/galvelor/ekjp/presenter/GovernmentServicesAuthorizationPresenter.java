/*
 * Finishes a government-services login done in a WebView. The WebView's cookies for a URL are
 * copied into the API cookie jar, then the backend is asked who the user is and that user's
 * statistics are loaded. checkUser shows a progress dialog, and the view receives finishLogin or
 * onSessionFailLogin on the main thread.
 */
package ru.galvelor.ekjp.presenter;

import android.webkit.CookieManager;

import java.util.List;
import java.util.Objects;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.view.fragments.GovernmentServicesAuthorizationFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GovernmentServicesAuthorizationPresenter extends BasePresenter {

	private GovernmentServicesAuthorizationFragment view;

	public GovernmentServicesAuthorizationPresenter(GovernmentServicesAuthorizationFragment view) {
		Objects.requireNonNull(view, "view is marked non-null but is null");
		this.view = view;
	}

	/**
	 * Only a substring test: any occurrence of "error" in the text triggers errorLogin, and a null
	 * json throws NullPointerException.
	 */
	public void parseJson(String json) {
		if (json.contains("error")) {
			view.errorLogin();
		}
	}

	/**
	 * An unparseable URL fails the session at once; otherwise any cookies found are saved, and
	 * checkUser runs in both branches.
	 */
	public void extractCookies(String url) {
		HttpUrl httpUrl = HttpUrl.parse(url);
		if (httpUrl == null) {
			view.onSessionFailLogin();
			return;
		}
		List<Cookie> cookies = DobrodelPersistentCookieJar.cookiesToList(httpUrl,
				CookieManager.getInstance().getCookie(url));

		if (cookies == null || cookies.isEmpty()) {
			checkUser();
		} else {
			ApiModule.getCookieJar().saveFromResponse(httpUrl, cookies);
			checkUser();
		}
	}

	public void checkUser() {
		view.progressDialogVisibility(true);

		addSubscription(networkRepository.checkUser()
				.flatMap(user -> {
					// A missing user, or an id of zero or less, skips statistics and leads to the
					// error below.
					if (user != null && user.getId() > 0) {
						Settings.getInstance().putLong("CURRENT_USER_ID", user.getId());
						return networkRepository.getUserStatistic(user.getId());
					}
					return Observable.just(null);
				})
				.flatMap(userStatistic -> {
					if (userStatistic != null) {
						UserController.getInstance().clear();
						UserController.getInstance().setUser(null);
						UserController.getInstance().setUser(userStatistic.getUser());
						return Observable.just(userStatistic);
					}
					// Missing statistics, including the null passed on above, become an error, so
					// the view gets onSessionFailLogin.
					return Observable.error(new Exception());
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(statistic -> {
					view.progressDialogVisibility(false);
					view.finishLogin();
				}, error -> {
					view.progressDialogVisibility(false);
					view.onSessionFailLogin();
				}));
	}
}
