/*
 * Callbacks a rules presenter uses on its screen: delivering the loaded rules list and toggling a
 * loading indicator.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Rule;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface RulesView extends View {

    void onLoadRules(ArrayList<Rule> rules);

    void progressDialogVisibility(boolean isActive);
}
