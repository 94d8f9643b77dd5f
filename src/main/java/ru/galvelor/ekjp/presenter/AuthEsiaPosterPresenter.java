/*
 * Passes the sign-in button click to the view, which opens the ESIA web sign-in; the presenter
 * keeps no other state.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AuthEsiaPosterView;

public class AuthEsiaPosterPresenter extends BasePresenter {

    private AuthEsiaPosterView view;

    public AuthEsiaPosterPresenter(@NonNull AuthEsiaPosterView view) {
        this.view = view;
    }


    public void onClickSignInEsia() {

        view.goToWebEsia();
    }
}
