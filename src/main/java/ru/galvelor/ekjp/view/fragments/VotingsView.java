/*
 * Empty view contract for the votings screen that adds nothing to the base View interface.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface VotingsView extends View {
}
