/*
 * Holds the callbacks a presenter uses to drive the about screen: fill the page-name list, show
 * page details, report errors, toggle progress, move the selection and open a link.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.List;

import ru.galvelor.ekjp.model.data.RulesPageDetails;

public interface AboutView {

    void loadRulePagesList(List<String> rulesPageDetails);

    void showRule(List<RulesPageDetails> rulesPageDetails);

    void showError(String error);

    void progressDialogVisibility(boolean isVisible);

    void setTypeAboutSpinner(int position);

    void openUrlLink(String urlLink);
}
