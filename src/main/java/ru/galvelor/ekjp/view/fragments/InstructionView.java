/*
 * Actions an instruction page screen offers: loading a rule, opening links, moving to rules or
 * agreements, previewing images, showing progress.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface InstructionView extends View {

    void loadRule(String urlRule);

    void openUrlInBrowser(String urlLink);

    void goToRules();

    void goToAgreements();

    void startImagePreviewActivity(ArrayList<String> listIcons);

    void progressDialogVisibility(boolean visibility);
}
