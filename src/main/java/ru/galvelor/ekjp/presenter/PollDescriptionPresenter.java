/*
 * Shows a poll's description from the poll data storage fragment and refreshes it from the
 * network, keeping the loaded poll in a field for getPoll. getPollData either starts from a poll
 * already cached in the storage or fetches a tokened poll by id and token. It writes the result
 * back to the storage so the passing screen can use the full poll. The other methods answer state
 * questions from the storage or forward navigation to the view.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.PollDescriptionView;
import ru.galvelor.ekjp.view.fragments.PollNoViewFragment;

public class PollDescriptionPresenter extends BasePresenter {

    private PollDescriptionView view;

    /**
     * Null until getPollData finds a cached poll or a fetch succeeds.
     */
    private Poll poll;

    public PollDescriptionPresenter(PollDescriptionView view) {
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    public Poll getPoll() {
        return poll;
    }

    public boolean isTokenedPoll() {
        PollNoViewFragment pollNoViewFragment = view.getDataStorage();
        // Without a data storage, the poll is treated as not tokened.
        return pollNoViewFragment != null && pollNoViewFragment.isTokenedPoll();
    }

    /**
     * A cached poll is shown at once, then refreshed in full and stored for passing. A tokened
     * poll with nothing cached is fetched by id and token. A failed refresh of a cached poll
     * leaves the screen as is; a failed tokened fetch shows an error.
     */
    public void getPollData() {
        long pollId;
        PollNoViewFragment dataStorage = view.getDataStorage();

        if ( dataStorage != null ) {
            if ( dataStorage.getPoll() != null ) {
                poll = dataStorage.getPoll();
                view.onLoadPoll(poll);

                // The refresh uses the id of the cached poll, which has already been shown.
                pollId = poll.getId();

                addSubscription(
                        networkRepository.getPoll(pollId, true).subscribe(pollFull -> {
                                    this.poll = pollFull.getPoll();

                                    // The storage receives both the refreshed poll and the full
                                    // data, so the passing screen reads the newest version.
                                    dataStorage.setPoll(pollFull.getPoll());
                                    dataStorage.setPollFullForPassing(pollFull);

                                    view.onLoadPoll(pollFull.getPoll());
                                },
                                error -> {
                                }));
            } else if (dataStorage.isTokenedPoll()) {
                    addSubscription(
                            networkRepository.getPollTokened(dataStorage.getPollId(), dataStorage.getPollToken()).subscribe(pollFull -> {
                                            this.poll = pollFull.getPoll();

                                    // Storing the poll means a later getPollData call takes the
                                    // cached branch instead of fetching again by token.
                                    dataStorage.setPoll(this.poll);
                                    dataStorage.setPollFullForPassing(pollFull);

                                    view.onLoadPoll(pollFull.getPoll());
                                },
                                error -> {
                                    view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
                                }));
            } else {
                view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
            }
        } else {
            view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
        }
    }

    public void onClickViewResult(){
        view.startPollResultFragment();
    }

    public void onClickPollPassing() {
        view.startPollPassingFragment();
    }

    public boolean isVoted() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        // Without a data storage, the poll is treated as already voted.
        return dataStorage == null || dataStorage.isVoted();

    }
}
