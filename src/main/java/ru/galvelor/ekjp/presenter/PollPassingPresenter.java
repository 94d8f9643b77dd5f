/*
 * Drives step-by-step passing of a poll. getQuestion gets the full poll from the view's shared
 * storage fragment or from the network, and buildQuestion hands the question at currentPosition to
 * the view. getNextQuestion and getPreviousQuestion store the view's current answer in myAnswers,
 * keyed by question id, before moving. After the last question the answers are copied into the
 * storage, and sendPollAnswers flattens them into a form map posted by the tokened or plain
 * request. District and LPU picks are kept on the current question's answer, and position, answers
 * and district are saved in the Bundle across recreation.
 */
package ru.galvelor.ekjp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.model.data.PollQuestion;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.PollNoViewFragment;
import ru.galvelor.ekjp.view.fragments.PollPassingView;

import rx.Observable;
import rx.Subscription;

public class PollPassingPresenter extends BaseRealmPresenter {
    private static final String BUNDLE_CURRENT_POSITION = "BUNDLE_CURRENT_POSITION";
    private static final String BUNDLE_MY_ANSWERS = "BUNDLE_MY_ANSWERS";
    private static final String BUNDLE_SELECTED_DISTRICT = "BUNDLE_SELECTED_DISTRICT";

    private PollPassingView view;
    private PollFull pollData;
    /**
     * Index into pollData's question list; buildQuestion clamps it into range, and getNextQuestion
     * steps it back so it stays on the last index when the end is passed.
     */
    private int currentPosition = 0;
    /**
     * Answers keyed by question id cast to int; append with an existing key replaces that entry,
     * so returning to a question overwrites its earlier answer.
     */
    private SparseArray<PollMyAnswer> myAnswers = new SparseArray<>();
    private PollQuestion currentQuestion;
    /**
     * Cached after the first database load so later getDistricts calls skip the query.
     */
    private ArrayList<District> districts;
    private District selectedDistrict;
    /**
     * Kept separately so a new getLpuList call can cancel a request still in flight before
     * starting another.
     */
    private Subscription lpuSubscription;

    public PollPassingPresenter(@NonNull PollPassingView view) {
        this.view = view;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(BUNDLE_CURRENT_POSITION, 0);
            myAnswers = savedInstanceState.getSparseParcelableArray(BUNDLE_MY_ANSWERS);
            selectedDistrict = savedInstanceState.getParcelable(BUNDLE_SELECTED_DISTRICT);
            // Rebuilds the view at the restored position; on a fresh instance pollData is null, so
            // this reloads the poll from storage or the network.
            getQuestion();
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(BUNDLE_CURRENT_POSITION, currentPosition);
        outState.putSparseParcelableArray(BUNDLE_MY_ANSWERS, myAnswers);
        outState.putParcelable(BUNDLE_SELECTED_DISTRICT, selectedDistrict);
    }

    /**
     * Loads the poll once and then only rebuilds the current question. Each failure path (no
     * storage, no poll, failed request) shows the same description error.
     */
    public void getQuestion() {
        if (pollData == null) {
            PollNoViewFragment dataStorage = view.getDataStorage();
            if (dataStorage != null) {
                // A poll already fetched for passing is reused from the storage instead of
                // requested again.
                PollFull dataStorageData = dataStorage.getPollFullForPassing();
                if (dataStorageData != null) {
                    this.pollData = dataStorageData;
                    buildQuestion(pollData);
                } else if (dataStorage.getPoll() != null) {
                    view.progressBarVisibility(true);
                    addSubscription(networkRepository
                            .getPoll(dataStorage.getPoll().getId(), true)
                            .subscribe(pollFull -> {
                                this.pollData = pollFull;
                                // Written back to storage so a recreated presenter can pick it up
                                // without another request.
                                dataStorage.setPollFullForPassing(pollFull);
                                buildQuestion(pollData);
                                view.progressBarVisibility(false);
                            }, throwable -> {
                                view.progressBarVisibility(false);
                                view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
                            }));
                } else {
                    view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
                }
            } else {
                view.showError(((Fragment) view).getString(R.string.get_description_poll_error));
            }
        } else {
            buildQuestion(pollData);
        }
    }

    public void getNextQuestion() {
        if (pollData != null) {
            PollMyAnswer selectionAnswer = view.getUserSelectionAnswer();
            // Moving on is blocked only for a required question whose answer is missing, or has no
            // chosen ids and empty manual text; && binds tighter than ||, so both emptiness tests
            // must hold.
            if ((selectionAnswer == null || selectionAnswer.getPollAnswerIds().isEmpty() && TextUtils.isEmpty(selectionAnswer.getManualAnswer()))
                    && pollData.getQuestions() != null && pollData.getQuestions().size() > currentPosition && pollData.getQuestions().get(currentPosition).isRequired()) {
                view.showError(((Fragment) view).getString(R.string.must_choose_answer_error));
                return;
            }
            try {
                // An empty answer is stored when the view gives none, so every visited question
                // has an entry; a bad index or missing question list is caught and the step
                // continues.
                myAnswers.append((int) pollData.getQuestions().get(currentPosition).getId(), selectionAnswer != null ? selectionAnswer : new PollMyAnswer());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (pollData == null) {
                currentPosition = 0;
                myAnswers = new SparseArray<>();
            } else {
                // Passing the last question steps back to keep a valid index, then tries to submit
                // instead of showing a new question.
                currentPosition++;
                if (currentPosition >= pollData.getQuestions().size()) {
                    currentPosition--;
                    boolean isFill = false;
                    // Submission needs at least one stored answer with a chosen id or manual text.
                    // For example, three stored answers that are all empty leave isFill false and
                    // show the no-answer error.
                    for (int i = 0; i < myAnswers.size(); i++) {
                        if (!myAnswers.valueAt(i).getPollAnswerIds().isEmpty() || !TextUtils.isEmpty(myAnswers.valueAt(i).getManualAnswer())) {
                            isFill = true;
                            break;
                        }
                    }

                    if (isFill) {
                        PollNoViewFragment dataStorage = view.getDataStorage();
                        if (dataStorage != null) {
                            // The answers go through the storage because sendPollAnswers reads
                            // them from there, not from this field.
                            dataStorage.setMyAnswers(myAnswers);
                            sendPollAnswers();
                        } else {
                            view.showError(((Fragment) view).getString(R.string.unable_to_save_result_vote_error));
                        }
                    } else {
                        view.showError(((Fragment) view).getString(R.string.not_selected_answer_for_any_question_error));
                    }
                    return;
                }
            }
            getQuestion();
        }
    }

    /**
     * Saves the current answer like getNextQuestion but skips the required check, so going back
     * never blocks; the position floors at 0.
     */
    public void getPreviousQuestion() {
        if (pollData != null) {
            PollMyAnswer selectionAnswer = view.getUserSelectionAnswer();
            try {
                myAnswers.append((int) pollData.getQuestions().get(currentPosition).getId(), selectionAnswer != null ? selectionAnswer : new PollMyAnswer());
            } catch (Exception e) {
                e.printStackTrace();
            }

            currentPosition--;
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            getQuestion();
        }
    }

    public void onClickClose() {
        view.finishPollPassing();
    }

    public void onClickShowQuestionFullImage() {
        if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.getImage())) {
            view.startShowQuestionFullImage(currentQuestion.getImage());
        }
    }

    private void buildQuestion(PollFull pollData) {
        ArrayList<PollQuestion> questions = pollData.getQuestions();
        // Clamps a position past the end to the last question, or to 0 for an empty list, so
        // restored or stale positions still index a question.
        if (currentPosition > questions.size() - 1) {
            currentPosition = questions.size() - 1;
            if (currentPosition < 0) {
                currentPosition = 0;
            }
        }
        currentQuestion = null;
        ArrayList<PollAnswer> answers = new ArrayList<>();
        PollMyAnswer myAnswer = new PollMyAnswer();

        if (questions != null && questions.size() > 0) {
            currentQuestion = questions.get(currentPosition);
            answers = pollData.getAnswers().get(currentQuestion.getId());
            // A type 5 question with no answers under its own id falls back to answers stored
            // under the poll id.
            if ((answers == null || answers.isEmpty()) && currentQuestion.getType() == 5) {
                answers = pollData.getAnswers().get(currentQuestion.getPollId());
            }
            // A stored answer is passed so the view can show earlier choices; otherwise a fresh
            // empty answer is used.
            myAnswer = myAnswers.get((int) currentQuestion.getId(), new PollMyAnswer());
            // A stored LPU is dropped when no district is selected, or when the district is not id
            // 1 and the LPU belongs to another district; id 1 keeps any LPU, matching getLpuList
            // where id 1 means no filtering.
            if (myAnswer.getSelectedLpu() != null && (selectedDistrict == null ||
                    selectedDistrict.getId() != 1 && myAnswer.getSelectedLpu().getDistrictId() != selectedDistrict.getId())) {
                myAnswer.setSelectedLpu(null);
            }
        }

        view.onNewQuestion(pollData.getPoll(), currentQuestion, answers, currentPosition, pollData.getQuestions().size(), myAnswer);
    }

    /**
     * Selects district id 1 from the database through onSelectDistrict; load errors are ignored.
     */
    public void getDefaultDistrict() {
        addSubscription(databaseRepository
                .getDistrictById(1L)
                .subscribe(this::onSelectDistrict, throwable -> {
                }));
    }

    /**
     * Serves the cached list when it is non-empty, otherwise queries the database and caches the
     * result; errors are silently dropped.
     */
    public void getDistricts() {
        if (districts != null && districts.size() != 0) {
            view.onLoadDistricts(districts);
        } else {
            addSubscription(databaseRepository
                    .getDistricts(false)
                    .subscribe(districts -> {
                        this.districts = districts;
                        view.onLoadDistricts(districts);
                    }, throwable -> {
                    }));
        }
    }

    /**
     * Keeps the district as the LPU filter and also on the current question's answer, creating
     * that answer if none is stored, so sendPollAnswers can send it.
     */
    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        // Before the first buildQuestion currentQuestion is null, so the question at
        // currentPosition is used to still record the pick.
        if (currentQuestion == null && pollData != null) currentQuestion = pollData.getQuestions().get(currentPosition);
        if (currentQuestion != null) {
            PollMyAnswer answers = myAnswers.get((int) currentQuestion.getId(), new PollMyAnswer());
            answers.setSelectedDistrict(district);
            myAnswers.append((int) currentQuestion.getId(), answers);
        }
        view.onDistrictSelect();
    }

    public void getLpuList() {
        // Cancels an earlier request so a slower, older response cannot replace the list for a
        // newly chosen district.
        if (lpuSubscription != null && !lpuSubscription.isUnsubscribed()) {
            lpuSubscription.unsubscribe();
        }
        lpuSubscription = networkRepository
                .getLpuList()
                .map(lpus -> {
                    // No district or district id 1 returns the full list; any other id keeps only
                    // LPUs with that districtId.
                    if (selectedDistrict == null || selectedDistrict.getId() == 1) {
                        return lpus;
                    }
                    ArrayList<Lpu> newLpus = new ArrayList<>();
                    for (Lpu lpu : lpus) {
                        if (lpu.getDistrictId() == selectedDistrict.getId()) {
                            newLpus.add(lpu);
                        }
                    }

                    return newLpus;
                })
                .subscribe(lpus -> view.onLoadLpuList(lpus), throwable -> {});
        addSubscription(lpuSubscription);
    }

    /**
     * Builds a flat form map from the answers in storage and posts it, opening the final screen on
     * success.
     */
    public void sendPollAnswers() {
        PollNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            Poll poll = dataStorage.getPoll();
            SparseArray<PollMyAnswer> myAnswers = dataStorage.getMyAnswers();
            view.progressDialogVisibility(true);

            Map<String, String> data = new HashMap<>();
            // Keys use the int question id: a single-choice answer with exactly one id gives
            // vote_<qid>=<id>, otherwise each id gets vote_<qid>_<id>=<id>. For example, question
            // 7 with ids 3 and 5 yields vote_7_3=3 and vote_7_5=5; manual text goes under
            // vote_<qid> only when no id is chosen.
            data.put("pid", String.valueOf(poll.getId()));
            for (int i = 0; i < myAnswers.size(); i++) {
                if (!myAnswers.valueAt(i).getPollAnswerIds().isEmpty()) {
                    if (myAnswers.valueAt(i).isSingleChoice() && myAnswers.valueAt(i).getPollAnswerIds().size() == 1) {
                        for (Long answerId : myAnswers.valueAt(i).getPollAnswerIds()) {
                            data.put(String.format("vote_%s", myAnswers.keyAt(i)), String.valueOf(answerId));
                        }
                    } else {
                        for (Long answerId : myAnswers.valueAt(i).getPollAnswerIds()) {
                            data.put(String.format("vote_%s_%s", myAnswers.keyAt(i), answerId), String.valueOf(answerId));
                        }
                    }
                } else if (!TextUtils.isEmpty(myAnswers.valueAt(i).getManualAnswer())) {
                    data.put(String.format("vote_%s", myAnswers.keyAt(i)), myAnswers.valueAt(i).getManualAnswer());
                }

                // districtId, lpuOrgId and orgInput are single keys, so when several answers carry
                // them, the answer later in ascending key order overwrites earlier values.
                if (myAnswers.valueAt(i).getSelectedDistrict() != null) {
                    data.put("districtId", String.valueOf(myAnswers.valueAt(i).getSelectedDistrict().getId()));
                }

                if (myAnswers.valueAt(i).getSelectedLpu() != null) {
                    data.put("lpuOrgId", String.valueOf(myAnswers.valueAt(i).getSelectedLpu().getId()));
                    data.put("orgInput", String.valueOf(myAnswers.valueAt(i).getSelectedLpu().getPortalTitle()));
                }
            }

            Observable<BaseModel> sendRequest;
            // Tokened polls post the storage's token with the data; others use the plain request.
            if (dataStorage.isTokenedPoll()) {
                sendRequest = networkRepository.addPollAnswersTokened(dataStorage.getPollToken(), data);
            } else {
                sendRequest = networkRepository.addPollAnswers(data);
            }

            addSubscription(sendRequest
                    .subscribe(baseModel -> {
                                // A reply with RESULT_FAIL is handled like a network error; any
                                // other result hides the dialog and opens the final screen.
                                if (BaseModel.RESULT_FAIL.equals(baseModel.getResult())) {
                                    onErrorRequest();
                                } else {
                                    view.progressDialogVisibility(false);
                                    view.starPollPassingFinalFragment();
                                }
                            },
                            throwable -> onErrorRequest()));
        } else {
            onErrorRequest();
        }
    }

    /**
     * Shared failure path: hides the progress dialog shown by sendPollAnswers and reports that the
     * vote could not be saved.
     */
    private void onErrorRequest() {
        view.progressDialogVisibility(false);
        view.showError(((Fragment) view).getString(R.string.unable_to_save_result_vote_error));
    }
}
