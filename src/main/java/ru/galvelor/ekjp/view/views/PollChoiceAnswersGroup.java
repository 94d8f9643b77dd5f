/*
 * Lets the user pick poll options, or type a free-text answer in place of them. setData builds a
 * CheckablePollAnswerLayout for each answer with a message and a PollManualAnswersGroup for an
 * answer with an empty message, giving each child its list index as id. checkedViewIds holds the
 * checked indices and decides each child's state; setCheckedStateForView pushes it to the children
 * under the protectFromCheckedChange guard. Checking an option clears the typed text, and focusing
 * the text field clears the checks. getCheckedPollAnswer then returns either the chosen answer ids
 * or the text prefixed with the free-text answer's id.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.utils.WordCountFormUtil;

public class PollChoiceAnswersGroup extends PollAnswersGroup implements CheckablePollAnswerLayout.OnCheckedChangeListener {
    /**
     * Indices of the checked children; because child ids equal their answer's list index, this set
     * decides each child's checked state.
     */
    private Set<Integer> checkedViewIds = new HashSet<>();
    /**
     * True while setCheckedStateForView sets the children, so the callbacks it triggers leave
     * checkedViewIds alone.
     */
    private boolean protectFromCheckedChange = false;
    private boolean isSingleChoice;
    /**
     * In multi-choice mode, a value of 0 or less means no limit.
     */
    private int maxAnswersCount;
    private PollManualAnswersGroup manualAnswerLayout;
    /**
     * Id of the answer with an empty message, used as the prefix of the free-text answer.
     */
    private long manualAnswerId;

    /**
     * Leaves the group without an inflated layout, in multi-choice mode with no limit and no
     * listener.
     */
    public PollChoiceAnswersGroup(Context context) {
        super(context);
    }

    public PollChoiceAnswersGroup(Context context, boolean isSingleChoice, int maxAnswersCount, OnPollAnswersGroupListener onPollAnswersGroupListener) {
        super(context);
        this.isSingleChoice = isSingleChoice;
        this.maxAnswersCount = maxAnswersCount;
        this.onPollAnswersGroupListener = onPollAnswersGroupListener;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_poll_choice_answers_group, this, true);
        }
        initialise();
    }

    @Override
    public void setData(ArrayList<PollAnswer> pollAnswerList, PollMyAnswer pollMyAnswer) {
        // A null list leaves the current children and checks as they are.
        if (pollAnswerList == null) {
            return;
        }

        checkedViewIds.clear();
        removeAllViews();

        for (int i = 0; i < pollAnswerList.size(); i++) {
            if (!pollAnswerList.get(i).getMessage().isEmpty()) {
                CheckablePollAnswerLayout layout = new CheckablePollAnswerLayout(context, this, isSingleChoice);
                layout.setData(pollAnswerList.get(i), i == pollAnswerList.size() - 1);
                // The index used as id is what checkedViewIds and getCheckedPollAnswer rely on.
                layout.setId(i);
                addView(layout);
            } else {
                // An answer with an empty message becomes a free-text field; if there are several,
                // the last one's id is kept.
                this.manualAnswerId = pollAnswerList.get(i).getId();
                manualAnswerLayout = new PollManualAnswersGroup(context, message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());

                manualAnswerLayout.getTextAnswerEditText().setHint(R.string.type_your_own_polls_answer);
                manualAnswerLayout.getTextAnswerEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focused) {
                        // Focusing the text field shows the keyboard and unchecks every option, so
                        // only the text remains as the answer.
                        if (focused) {
                            manualAnswerLayout.getTextAnswerEditText().requestFocus();

                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

                            clearCheck();
                        }
                    }
                });

                manualAnswerLayout.setId(i);
                addView(manualAnswerLayout);
            }

            // pollMyAnswer must not be null here; each answer whose id is among the earlier
            // choices has its index checked.
            if (pollMyAnswer.getPollAnswerIds().contains(pollAnswerList.get(i).getId())) {
                checkedViewIds.add(i);
            }
        }

        setCheckedStateForView();
    }

    @Override
    public PollMyAnswer getCheckedPollAnswer() {
        PollMyAnswer pollChoiceAnswers = new PollMyAnswer();
        pollChoiceAnswers.setSingleChoice(this.isSingleChoice);

        String answer = "";
        if (manualAnswerLayout != null) {
            answer = manualAnswerLayout.getTextAnswerEditText().getText().toString().trim();
        }

        // Options and text together only show a toast, and the returned answer holds nothing but
        // the choice mode.
        if (!checkedViewIds.isEmpty() && !TextUtils.isEmpty(answer)) {
            Toast.makeText(context, R.string.need_to_choose_one_answer_option, Toast.LENGTH_LONG).show();
        } else if (!checkedViewIds.isEmpty()) {
            Set<Long> set = new HashSet<>();
            for (Integer checkedViewId : checkedViewIds) {
                // Maps each checked index back to its view to read that answer's id.
                CheckablePollAnswerLayout checkablePollAnswerLayout = findViewById(checkedViewId);
                set.add(checkablePollAnswerLayout.getPollAnswerId());
            }
            pollChoiceAnswers.setPollAnswerIds(set);
        } else if (!TextUtils.isEmpty(answer)) {
            // Example: manualAnswerId 42 with the text "  Other " gives "42_Other".
            String temp = manualAnswerId + "_" + answer;
            pollChoiceAnswers.setManualAnswer(temp);
        }
        return pollChoiceAnswers;
    }

    @Override
    public void onCheckedChanged(CheckablePollAnswerLayout view, boolean isChecked) {
        // Any change clears the free-text field, whatever the value of protectFromCheckedChange.
        if (manualAnswerLayout != null) {
            manualAnswerLayout.getTextAnswerEditText().clearFocus();
            manualAnswerLayout.getTextAnswerEditText().setText("");
        }

        if (!protectFromCheckedChange) {
            if (isSingleChoice) {
                // Unchecking in single-choice mode leaves the set unchanged, so the refresh below
                // checks the view again.
                if (isChecked) {
                    checkedViewIds.clear();
                    checkedViewIds.add(view.getId());
                }
            } else {
                if (isChecked) {
                    // Example: with a limit of 3 and three already checked, a fourth tap shows the
                    // limit message, is not added, and the refresh unchecks it.
                    if (maxAnswersCount > 0 && checkedViewIds.size() >= maxAnswersCount) {
                        if (onPollAnswersGroupListener != null) {
                            onPollAnswersGroupListener.onPollAnswersGroupMessage(WordCountFormUtil.getAnswerMaxCountLimitErrorString(context, maxAnswersCount));
                        }
                    } else {
                        checkedViewIds.add(view.getId());
                    }
                } else {
                    checkedViewIds.remove(view.getId());
                }
            }
            // Pushes the set back to all children so the views match it.
            setCheckedStateForView();
        }
    }

    /**
     * Called from the text field's focus listener.
     */
    public void clearCheck() {
        checkedViewIds.clear();
        setCheckedStateForView();
    }

    private void initialise() {
        setOrientation(VERTICAL);
        // Runs before any setData, so it only touches children from the inflated layout.
        setCheckedStateForView();
    }

    private void setCheckedStateForView() {
        protectFromCheckedChange = true;
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = getChildAt(i);
            // Only Checkable children are set; the free-text group is skipped.
            if (view instanceof Checkable) {
                int viewId = view.getId();
                ((Checkable) view).setChecked(checkedViewIds.contains(viewId));
            }
        }
        protectFromCheckedChange = false;
    }
}
