/*
 * Drives a polls screen: it loads a highlighted poll of the month and paged poll lists for three
 * tabs, and pushes the results to a PollsView. The poll of the month is fetched once for the
 * user's district, or for district 1 when no user is stored or that district yields nothing. It is
 * cached in pollOfMonth, and its banner visibility is recomputed from its end date, its voted flag
 * and the selected tab. onTypePollsSelected records the tab and loads page zero, and
 * getNextPollsList then loads further pages of that same tab, one request at a time. The view must
 * be a Fragment, because error texts are read through a cast to Fragment.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollWithFirstQuestion;
import ru.galvelor.ekjp.model.data.PollsList;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.PollsView;

import rx.Subscriber;
import rx.Subscription;

public class PollsPresenter extends BasePresenter {

    /**
     * Tab positions. Any other value, including the initial 0, selects the current polls list
     * served by getPolls.
     */
    private final static int POLL_TYPE_COMPLETED = 1,
            POLL_TYPE_PASSED = 2;

    /**
     * Selected tab, starting at 0. It picks both the list endpoint and which banner cases are
     * shown.
     */
    private int typePollsPosition;

    /**
     * Kept separately so that a tab change can cancel both a first-page load and a next-page load
     * that are still in flight.
     */
    private Subscription subscriptionFirstPagePolls;
    private Subscription subscriptionNextPagePolls;

    private PollsView view;

    /**
     * Cached banner poll. Null means it is not loaded yet or was cleared by deletePollOfMonth,
     * which forces a refetch.
     */
    private PollWithFirstQuestion pollOfMonth;

    public PollsPresenter(@NonNull PollsView view){
        this.view = view;
    }

    public PollWithFirstQuestion getPollOfMonth() {
        return pollOfMonth;
    }

    public int getTypePollsPosition() {
        return typePollsPosition;
    }

    public void getPollWithFirstQuestion(){
        // A cache hit re-delivers the stored poll without a request and without a visibility
        // update.
        if(pollOfMonth == null){
            User user = UserController.getInstance().getUser();
            long districDID = user != null ? user.getDistrictId() : 1;
            // Falls back to the default district when the user's district has no poll
            Subscription subscription = networkRepository.getPollWithFirstQuestion(districDID, true).doOnError(throwable -> {
                // doOnError starts the district-1 request before the empty error handler below
                // receives the failure.
                getPollWithFirstQuestionMO();
            }).subscribe(pollWithFirstQuestion -> {
                // A response without a poll counts as no poll for that district and triggers the
                // district-1 request.
                if(pollWithFirstQuestion.getPoll() == null){
                    getPollWithFirstQuestionMO();
                }else{
                    this.pollOfMonth = pollWithFirstQuestion;
                    setVisibilityPollOfMonth();
                    view.onLoadPollWithFirstQuestion(pollWithFirstQuestion);
                }
            }, throwable -> {
            });
            addSubscription(subscription);
        }else{
            view.onLoadPollWithFirstQuestion(pollOfMonth);
        }
    }

    private void getPollWithFirstQuestionMO(){
        // Request for district 1. Its failure is ignored, so nothing is sent to the view in that
        // case.
        Subscription localSubscription = networkRepository.getPollWithFirstQuestion(1, true).subscribe(pollWithFirstQuestion1 -> {
            this.pollOfMonth = pollWithFirstQuestion1;
            setVisibilityPollOfMonth();
            view.onLoadPollWithFirstQuestion(pollWithFirstQuestion1);
        }, throwable1 -> {
        });
        addSubscription(localSubscription);
    }

    private void setVisibilityPollOfMonth(){
        boolean visible = false;
        if(pollOfMonth != null && pollOfMonth.getPoll() != null){
            boolean ended = false;

            // If the end date cannot be parsed, dateTimeEnd stays equal to now, the duration is 0
            // and the poll counts as not ended.
            DateTime dateTimeCurrent = DateTime.now();
            DateTime dateTimeEnd = dateTimeCurrent;
            try {
                dateTimeEnd = DateTime.parse(pollOfMonth.getPoll().getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            }catch (Exception e){
                e.printStackTrace();
            }
            Duration duration = new Duration(dateTimeCurrent.getMillis(), dateTimeEnd.getMillis());
            // toDays truncates toward zero, so the poll counts as ended only a full day after the
            // end date's midnight. At 15 hours past, the duration is -15 h, which gives 0 days and
            // the poll is still open. At 25 hours past, it gives -1 day and the poll has ended.
            long durationDays = TimeUnit.MILLISECONDS.toDays(duration.getMillis());

            if(durationDays < 0){
                ended = true;
            }

            boolean voted = pollOfMonth.getPoll().isVoted();

            // The banner is shown for an open, unvoted poll on any tab, for an ended poll on the
            // completed tab and for a voted poll on the passed tab. Every other case, including a
            // missing poll, hides it.
            if((!ended && !voted) || (ended && typePollsPosition == POLL_TYPE_COMPLETED) || (voted && typePollsPosition == POLL_TYPE_PASSED)){
                visible = true;
            }

        }
        view.onVisibilityPollOfMonth(visible);
    }

    public void onTypePollsSelected(int position, boolean refresh){
        // Reselecting the same tab without refresh only re-evaluates the banner and issues no
        // request.
        if(refresh || typePollsPosition != position){
            typePollsPosition = position;

            setVisibilityPollOfMonth();

            view.progressBarVisibility(true);

            Subscriber<PollsList> subscriberFirst = new Subscriber<PollsList>() {
                @Override
                public void onCompleted() {
                    view.progressBarVisibility(false);
                }

                @Override
                public void onError(Throwable e) {
                    view.progressBarVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.get_polls_error));
                }

                @Override
                public void onNext(PollsList pollsList) {
                    view.onLoadFirstPagePolls(pollsList);
                }
            };

            // Both pending loads are cancelled so that a late page from the previous tab cannot
            // reach the view.
            if(subscriptionFirstPagePolls != null && !subscriptionFirstPagePolls.isUnsubscribed()){
                subscriptionFirstPagePolls.unsubscribe();
            }
            if(subscriptionNextPagePolls != null && !subscriptionNextPagePolls.isUnsubscribed()){
                subscriptionNextPagePolls.unsubscribe();
            }

            User user = UserController.getInstance().getUser();
            // District 1 is used when no user is stored, as in the poll-of-month request.
            long districDID = user != null ? user.getDistrictId() : 1;

            switch (typePollsPosition){
                case POLL_TYPE_COMPLETED:
                    // Offset 0 is the first page, and its result goes to onLoadFirstPagePolls.
                    subscriptionFirstPagePolls = networkRepository.getCompletedPolls(0, districDID, true).subscribe(subscriberFirst);
                    break;
                case POLL_TYPE_PASSED:
                    subscriptionFirstPagePolls = networkRepository.getPassedPolls(0, districDID, true).subscribe(subscriberFirst);
                    break;
                default:
                    subscriptionFirstPagePolls = networkRepository.getPolls(0, districDID, true).subscribe(subscriberFirst);
                    break;
            }
            addSubscription(subscriptionFirstPagePolls);
        }else{
            setVisibilityPollOfMonth();
        }
    }

    public void getNextPollsList(int offset){
        // Only one next-page request runs at a time. Calls made while one is still active are
        // dropped, and the offset comes from the caller.
        if(subscriptionNextPagePolls == null || subscriptionNextPagePolls.isUnsubscribed()){
            Subscriber<PollsList> subscriberNext = new Subscriber<PollsList>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showError(((Fragment) view).getString(R.string.get_polls_error));
                }

                @Override
                public void onNext(PollsList pollsList) {
                    view.onLoadNextPagePolls(pollsList);
                }
            };

            User user = UserController.getInstance().getUser();
            long districDID = user != null ? user.getDistrictId() : 1;

            // Uses the tab stored by the last onTypePollsSelected, so the page matches the list
            // already shown.
            switch (typePollsPosition){
                case POLL_TYPE_COMPLETED:
                    subscriptionNextPagePolls = networkRepository.getCompletedPolls(offset, districDID, true).subscribe(subscriberNext);
                    break;
                case POLL_TYPE_PASSED:
                    subscriptionNextPagePolls = networkRepository.getPassedPolls(offset, districDID, true).subscribe(subscriberNext);
                    break;
                default:
                    subscriptionNextPagePolls = networkRepository.getPolls(offset, districDID, true).subscribe(subscriberNext);
                    break;
            }
            addSubscription(subscriptionNextPagePolls);
        }
    }

    public void deletePollOfMonth() {
        // The next getPollWithFirstQuestion call will fetch the poll again and recompute its
        // visibility.
        this.pollOfMonth = null;
    }

    public void onSelectPoll(Poll poll){
        view.startPollActivity(poll);
    }
}
