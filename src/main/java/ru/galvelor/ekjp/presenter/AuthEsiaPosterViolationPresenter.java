/*
 * Passes the sign-in button click to the view's goToWebAuthEsia, which starts ESIA web sign-in;
 * the presenter keeps no other state.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AuthEsiaPosterViolationView;

public class AuthEsiaPosterViolationPresenter extends BasePresenter {

    private AuthEsiaPosterViolationView view;

    public AuthEsiaPosterViolationPresenter(@NonNull AuthEsiaPosterViolationView view) {
        this.view = view;
    }


    public void onClickSignInEsia() {

        view.goToWebAuthEsia();
    }
}
