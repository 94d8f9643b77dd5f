/*
 * Callbacks through which poll-screen logic drives the view: delivering the first and following
 * pages of polls, the poll of the month, opening a chosen poll, and toggling visibility of
 * sections.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollWithFirstQuestion;
import ru.galvelor.ekjp.model.data.PollsList;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface PollsView extends View {

    void onLoadFirstPagePolls(PollsList items);
    void onLoadNextPagePolls(PollsList items);
    void startPollActivity(Poll pollItem);
    void onLoadPollWithFirstQuestion(PollWithFirstQuestion item);
    void onVisibilityPollOfMonth(boolean visible);
    void progressBarVisibility(boolean visible);
}
