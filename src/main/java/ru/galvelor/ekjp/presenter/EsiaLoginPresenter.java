/*
 * Pulls the userId query value out of a URL reached during sign-in, saves it in the view's
 * data-storage fragment and closes the login fragment; parseJson reports a failed confirmation
 * when a response text contains "error".
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.EsiaLoginView;

public class EsiaLoginPresenter extends BasePresenter {
    private static final String USER_ID_KEY = "userId=";

    private EsiaLoginView view;

    public EsiaLoginPresenter(@NonNull EsiaLoginView view) {
        this.view = view;
    }

    /**
     * Example: for "...?userId=42&state=x" the key is found, the end is the next "&", the start
     * moves past the seven-character key, and "42" is stored. With no "&" after the key, the value
     * runs to the end of the URL.
     */
    public void parseUserId(String url) {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            String userId = "";
            try {
                int startIndex = url.indexOf(USER_ID_KEY);
                if (startIndex < 0) {
                    // A missing key, like a null url, ends up in the catch: an error is shown and
                    // the empty string is still stored.
                    throw new IllegalArgumentException(USER_ID_KEY + " not found");
                }
                int endIndex = url.indexOf("&", startIndex);
                if (endIndex < startIndex) {
                    endIndex = url.length();
                }
                startIndex += USER_ID_KEY.length();

                userId = url.substring(startIndex, endIndex);
            } catch (Exception e) {
                e.printStackTrace();
                // error user id is invalid
                view.showError(((Fragment) view).getString(R.string.sign_in_esia_user_error));
            }

            dataStorage.setSamlUserId(userId);
            if (!TextUtils.isEmpty(userId)) {
            }
        }

        // The login fragment is closed in every case, including when there is no storage and
        // nothing was saved.
        view.finishEsiaLoginFragment();
    }

    public void parseJson(String json) {
        // A plain substring test: any occurrence of "error" anywhere in the text triggers the
        // failure callback.
        if (json.contains("error")) {
            view.getDataStorage();
            view.errorConfirmedLogin();
        }
    }
}
