/*
 * Presenter for the screen shown after a poll is passed. getPollData reads the poll from the
 * view's shared storage fragment, keeps it for getPoll and hands it to the view; isTokenedPoll
 * asks the same storage, and the catalog click goes to the view.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;

import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.PollNoViewFragment;
import ru.galvelor.ekjp.view.fragments.PollPassingFinalView;

public class PollPassingFinalPresenter extends BasePresenter {
    private PollPassingFinalView view;
    private Poll poll;

    public PollPassingFinalPresenter(@NonNull PollPassingFinalView view) {
        this.view = view;
    }

    public Poll getPoll() {
        return poll;
    }

    public boolean isTokenedPoll() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        return dataStorage != null && dataStorage.isTokenedPoll();
    }

    public void getPollData() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            // poll stays null until a storage is found, so getPoll returns null before this runs.
            poll = dataStorage.getPoll();
            view.onLoadPoll(dataStorage.getPoll());
        }
    }

    public void onClickGoToCatalog() {view.goToCatalog(); }
}
