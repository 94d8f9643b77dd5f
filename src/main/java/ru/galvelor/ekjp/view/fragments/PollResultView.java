/*
 * Contract the presenter uses to drive the poll results screen: shared data lookup, progress
 * display, delivery of the loaded poll and navigation requests.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface PollResultView extends View {

    PollNoViewFragment getDataStorage();

    void progressBarVisibility(boolean visible);

    //UI Methods

    void onLoadPollFull(PollFull pollFull);

    void startPollPassingFragment();

    void startShowQuestionFullImage(String urlImage);

}
