/*
 * Callbacks the poll description screen offers: shared storage lookup, delivery of a loaded poll,
 * and navigation.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface PollDescriptionView extends View {

    PollNoViewFragment getDataStorage();

    void onLoadPoll(Poll poll);

    void startPollResultFragment();

    void startPollPassingFragment();

}
