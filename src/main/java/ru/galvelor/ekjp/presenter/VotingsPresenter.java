/*
 * Holds its view only, exposing no behaviour beyond what BasePresenter provides.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.VotingsView;

public class VotingsPresenter extends BasePresenter {

    private VotingsView view;

    public VotingsPresenter(@NonNull VotingsView view) {
        this.view = view;
    }
}
