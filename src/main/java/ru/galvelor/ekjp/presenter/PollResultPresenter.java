/*
 * Presenter for the poll results screen. getPollData takes the poll with vote counts from the
 * view's shared storage fragment or fetches it. adaptedPollData turns each question's answers into
 * adapted items with percentages, computed on an io thread and delivered on the main thread. The
 * adapted list is set on the PollFull and stored back, so later calls with the same data skip the
 * work. isVoted answers true when there is no storage.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollAnswerAdapted;
import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.model.data.PollQuestion;
import ru.galvelor.ekjp.model.data.PollQuestionAdapted;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.PollNoViewFragment;
import ru.galvelor.ekjp.view.fragments.PollResultView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PollResultPresenter extends BasePresenter {
    private PollResultView view;
    /**
     * Set only once poll data is obtained; null until then.
     */
    private Poll poll;

    public PollResultPresenter(@NonNull PollResultView view) {
        this.view = view;
    }

    public Poll getPoll() {
        return poll;
    }

    public void getPollData() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            PollFull dataStorageData = dataStorage.getPollFullForResult();
            // Results data already in storage is reused without a request.
            if (dataStorageData != null) {
                poll = dataStorageData.getPoll();
                adaptedPollData(dataStorageData);
            } else if (dataStorage.getPoll() != null) {
                view.progressBarVisibility(true);
                addSubscription(networkRepository
                        .getPollWithVotes(dataStorage.getPoll().getId(), true)
                        .subscribe(pollFull -> {
                                    this.poll = pollFull.getPoll();
                                    // Stored before adaptation; adaptedPollData later sets the
                                    // adapted questions on this same object and stores it again.
                                    dataStorage.setPollFullForResult(pollFull);
                                    view.progressBarVisibility(false);
                                    adaptedPollData(pollFull);
                                },
                                throwable -> {
                                    view.progressBarVisibility(false);
                                    view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
                                }));
            } else {
                view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
            }
        } else {
            view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
        }
    }

    /**
     * Data with adapted questions goes straight to the view; otherwise the adapted list is built
     * once, in the background.
     */
    private void adaptedPollData(final PollFull pollFull) {
        if (pollFull.getQuestionsAdapted() != null) {
            view.onLoadPollFull(pollFull);
        } else {
            addSubscription(Observable
                    .defer(() -> Observable.create(subscriber -> {
                        ArrayList<PollQuestionAdapted> questionsAdapted = new ArrayList<>();

                        for (PollQuestion question : pollFull.getQuestions()) {
                            ArrayList<PollAnswerAdapted> answersAdapted = new ArrayList<>();
                            ArrayList<PollAnswer> answers = pollFull.getAnswers().get(question.getId());
                            // counterSum is the question's total votes; it divides each counter
                            // and becomes the shown total count.
                            float counterSum = 0;
                            for (PollAnswer answer : answers) {
                                counterSum += answer.getCounter();
                            }
                            // Each answer except the last is rounded. The last takes whatever
                            // remains of 100, so with any votes the shown percents sum to 100. Counters 1,
                            // 1, 1 give 33, 33 and 34.
                            int percentRemaining = 100;
                            int percent;
                            for (int i = 0; i < answers.size(); i++) {
                                // With counterSum 0 the division gives NaN, which Math.round turns
                                // into 0, and the last answer is not forced to the remainder, so
                                // every answer shows 0 percent.
                                percent = Math.round(answers.get(i).getCounter() * 100f / counterSum);
                                if (i == answers.size() - 1 && counterSum > 0) {
                                    percent = percentRemaining;
                                } else {
                                    percentRemaining -= percent;
                                }

                                PollAnswerAdapted pollAnswerAdapted = new PollAnswerAdapted();
                                pollAnswerAdapted.setId(answers.get(i).getId());
                                pollAnswerAdapted.setMessage(answers.get(i).getMessage());
                                pollAnswerAdapted.setCounter(answers.get(i).getCounter());
                                pollAnswerAdapted.setImageId(answers.get(i).getImageId());
                                pollAnswerAdapted.setImage(answers.get(i).getImage());
                                pollAnswerAdapted.setPercent(percent);

                                answersAdapted.add(pollAnswerAdapted);
                            }

                            PollQuestionAdapted pollQuestionAdapted = new PollQuestionAdapted();
                            pollQuestionAdapted.setId(question.getId());
                            pollQuestionAdapted.setQuestion(question.getQuestion());
                            pollQuestionAdapted.setImageId(question.getImageId());
                            pollQuestionAdapted.setImage(question.getImage());
                            // The float sum is truncated to int for the total count.
                            pollQuestionAdapted.setTotalCountAnswer((int) counterSum);
                            pollQuestionAdapted.setAnswersAdapted(answersAdapted);
                            questionsAdapted.add(pollQuestionAdapted);
                        }

                        subscriber.onNext(questionsAdapted);
                        subscriber.onCompleted();
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            adaptedQuestions -> {
                                // Saving the adapted list on the PollFull makes the next
                                // adaptedPollData call take the direct path.
                                pollFull.setQuestionsAdapted((ArrayList<PollQuestionAdapted>) adaptedQuestions);
                                PollNoViewFragment dataStorage = view.getDataStorage();
                                if (dataStorage != null) {
                                    // Stores the updated object back in storage so a recreated
                                    // presenter can reuse it.
                                    dataStorage.setPollFullForResult(pollFull);
                                }
                                view.progressBarVisibility(false);
                                view.onLoadPollFull(pollFull);
                            },
                            throwable -> {
                                view.progressBarVisibility(false);
                                view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
                            }));
        }
    }

    public void onClickPollPassing() {
        view.startPollPassingFragment();
    }

    public void onClickShowQuestionFullImage(String questionImage) {
        view.startShowQuestionFullImage(questionImage);
    }

    /**
     * With no storage available the screen treats the poll as already voted.
     */
    public boolean isVoted() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        return dataStorage == null || dataStorage.isVoted();
    }
}
