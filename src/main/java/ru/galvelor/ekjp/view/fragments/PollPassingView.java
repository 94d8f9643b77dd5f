/*
 * Contract the poll-passing presenter uses to drive the question screen: show a question and its
 * answers, switch loading indicators, read the user's answer, and show or close screens.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.model.data.PollQuestion;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface PollPassingView extends View {
    PollNoViewFragment getDataStorage();
    /**
     * currentPosition is zero-based; the fragment adds one for the title.
     */
    void onNewQuestion(Poll poll, PollQuestion pollQuestion, ArrayList<PollAnswer> pollAnswers, int currentPosition, int pollLength, PollMyAnswer pollMyAnswer);
    void progressBarVisibility(boolean isVisible);
    /**
     * Returns null when no answer widget is shown.
     */
    PollMyAnswer getUserSelectionAnswer();
    void finishPollPassing();
    void starPollPassingFinalFragment();
    void startShowQuestionFullImage(String imagePath);
    /**
     * Lists that arrive while no district or LPU question is open are ignored by the fragment.
     */
    void onLoadDistricts(ArrayList<District> districts);
    void onDistrictSelect();
    void onLoadLpuList(ArrayList<Lpu> lpus);
    void progressDialogVisibility(boolean isVisible);
}
