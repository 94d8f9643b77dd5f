/*
 * Contract for the final poll screen: show the loaded poll, open the catalog and reach the shared
 * poll storage.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface PollPassingFinalView extends View {
    void onLoadPoll(Poll poll);
    void goToCatalog();
    PollNoViewFragment getDataStorage();
}
