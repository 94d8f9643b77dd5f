/*
 * Holds the state of one poll flow in a fragment without a UI: a poll summary, two full-poll
 * variants, the user's answers keyed by int, and an id and token pair. Screens share this state by
 * finding the fragment through the activity's fragment manager. onSaveInstanceState writes every
 * field into the Bundle and onActivityCreated reads them back, so the state survives activity
 * recreation. isVoted and isTokenedPoll derive their answers from whichever fields are filled.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

public class PollNoViewFragment extends NoViewFragment {

    private static final String BUNDLE_POLL = "BUNDLE_POLL";
    private static final String BUNDLE_POLL_FULL_FOR_RESULT = "BUNDLE_POLL_FULL_FOR_RESULT";
    private static final String BUNDLE_POLL_FULL_FOR_PASSING = "BUNDLE_POLL_FULL_FOR_PASSING";
    private static final String BUNDLE_MY_ANSWERS = "BUNDLE_MY_ANSWERS";
    private static final String BUNDLE_POLL_ID = "BUNDLE_POLL_ID";
    private static final String BUNDLE_POLL_TOKEN = "BUNDLE_POLL_TOKEN";

    private Poll poll;
    private PollFull pollFullForResult;
    private PollFull pollFullForPassing;
    /**
     * Starts empty, and restoring from a Bundle without this key replaces the resulting null with
     * a new empty array.
     */
    private SparseArray<PollMyAnswer> myAnswers = new SparseArray<>();
    /**
     * Defaults to 0, and isTokenedPoll needs a positive value.
     */
    private long pollId;
    private String pollToken;

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show up here too.
     */
    public void setMyAnswers(SparseArray<PollMyAnswer> myAnswers) {
        this.myAnswers = myAnswers;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setPollFullForPassing(PollFull pollFullForPassing) {
        this.pollFullForPassing = pollFullForPassing;
    }

    public void setPollFullForResult(PollFull pollFullForResult) {
        this.pollFullForResult = pollFullForResult;
    }

    public void setPollId(long pollId) {
        this.pollId = pollId;
    }

    public void setPollToken(String pollToken) {
        this.pollToken = pollToken;
    }

    public long getPollId() {
        return pollId;
    }

    public String getPollToken() {
        return pollToken;
    }

    public Poll getPoll() {
        return poll;
    }

    public PollFull getPollFullForResult() {
        return pollFullForResult;
    }

    public PollFull getPollFullForPassing() {
        return pollFullForPassing;
    }

    public SparseArray<PollMyAnswer> getMyAnswers() {
        return myAnswers;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only runs on recreation; on a first creation the fields keep whatever the setters
        // stored.
        if (savedInstanceState != null) {
            // A missing key yields 0 here and null for the other getters.
            pollId = savedInstanceState.getLong(BUNDLE_POLL_ID);
            pollToken = savedInstanceState.getString(BUNDLE_POLL_TOKEN);
            poll = savedInstanceState.getParcelable(BUNDLE_POLL);
            pollFullForResult = savedInstanceState.getParcelable(BUNDLE_POLL_FULL_FOR_RESULT);
            pollFullForPassing = savedInstanceState.getParcelable(BUNDLE_POLL_FULL_FOR_PASSING);
            myAnswers = savedInstanceState.getSparseParcelableArray(BUNDLE_MY_ANSWERS);
            if (myAnswers == null) {
                myAnswers = new SparseArray<>();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every model stored this way must be Parcelable, and a null value is saved and restored
        // as null.
        outState.putLong(BUNDLE_POLL_ID, pollId);
        outState.putString(BUNDLE_POLL_TOKEN, pollToken);
        outState.putParcelable(BUNDLE_POLL, poll);
        outState.putParcelable(BUNDLE_POLL_FULL_FOR_RESULT, pollFullForResult);
        outState.putParcelable(BUNDLE_POLL_FULL_FOR_PASSING, pollFullForPassing);
        outState.putSparseParcelableArray(BUNDLE_MY_ANSWERS, myAnswers);
        super.onSaveInstanceState(outState);
    }

    /**
     * Checks the sources in a fixed order: summary, then passing data, then result data. The first
     * one present decides the answer.
     */
    public boolean isVoted() {
        if (poll != null) {
            return poll.isVoted();
        } else if (pollFullForPassing != null && pollFullForPassing.getPoll() != null) {
            return pollFullForPassing.getPoll().isVoted();
        } else if (pollFullForResult != null && pollFullForResult.getPoll() != null) {
            return pollFullForResult.getPoll().isVoted();
        }
        // With no data at all the poll counts as voted, so the description screen hides the
        // participate button until real data arrives.
        return true;
    }

    public boolean isTokenedPoll() {
        // A poll is tokened only with both a positive id and a non-empty token. For example, id 42
        // with an empty token is false, and id 0 with any token is false.
        return pollId > 0 && !TextUtils.isEmpty(pollToken);
    }
}
