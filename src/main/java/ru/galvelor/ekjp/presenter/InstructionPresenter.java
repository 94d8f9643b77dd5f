/*
 * Forwards each instruction-screen action straight to its view. getRules does nothing, and the
 * presenter keeps no state beyond the view.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.Objects;

import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.InstructionView;

public class InstructionPresenter extends BasePresenter {

    private InstructionView view;

    public InstructionPresenter(InstructionView view) {
        // Rejects a null view at construction, so every forwarding method can call it without
        // checks.
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    public void getRules() {
    }

    public void goToRules() {
        view.goToRules();
    }

    public void goToAgreements() {
        view.goToAgreements();
    }

    public void goToRule(String name) {
        view.loadRule(name);
    }

    public void openUrlLink(String url) {
        view.openUrlInBrowser(url);
    }

    public void startImagePreview(ArrayList<String> photoList) {
        view.startImagePreviewActivity(photoList);
    }
}
