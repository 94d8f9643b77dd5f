/*
 * After ESIA sign-in for a claim, asks the server for that claim and tells the view whether it is
 * now confirmed through ESIA. A JSON response containing the text "error" anywhere starts this
 * check instead of failing directly.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AuthEsiaForClaimView;

public class AuthEsiaForClaimPresenter extends BasePresenter {

    private AuthEsiaForClaimView view;

    public AuthEsiaForClaimPresenter(@NonNull AuthEsiaForClaimView view) {
        this.view = view;
    }

    public void parseJson(String json) {

        if (json.contains("error")) {
            checkEsiaBindingToClaim();
        }
    }

    public void checkEsiaBindingToClaim() {

        long claimId = view.getClaimId();

        // A claim id of zero or less cannot be checked and is reported as an auth error at once.
        if (claimId > 0) {

            addSubscription(networkRepository.getClaim(claimId, true)
                    .subscribe(claimLiteQuickInfo -> {

                                // A null canRejectAnswer counts as false, so success then depends
                                // only on isEsiaConfirmed.
                                if ((claimLiteQuickInfo.getClaim().getCanRejectAnswer() != null && claimLiteQuickInfo.getClaim().getCanRejectAnswer()) || claimLiteQuickInfo.getClaim().isEsiaConfirmed()) {
                                    view.onAuthEsiaForClaimSuccess();
                                } else {
                                    view.onAuthEsiaForClaimNotConfirmed();
                                }
                            },
                            throwable -> {
                                view.onAuthError();
                            }));
        } else {

            view.onAuthError();
        }
    }
}
