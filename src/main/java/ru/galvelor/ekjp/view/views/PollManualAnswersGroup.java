/*
 * A single free-text poll answer with a length limit and a "current of maximum" counter. The
 * constructor inflates the layout, binds the text field and counter label, and then initialise
 * attaches a MaxLengthFilter sized from a resource together with a TextWatcher that refreshes the
 * counter. When the filter reports an over-long input, the listener gets a string message. setData
 * prefills the field with the trimmed earlier answer, and getCheckedPollAnswer returns the trimmed
 * field text. On detach, the filter listener and the watcher are removed and the field reference
 * is cleared.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.utils.MaxLengthFilter;

public class PollManualAnswersGroup extends PollAnswersGroup implements MaxLengthFilter.OnTextLengthExceedListener {
    @BindView(R.id.textAnswerEditText)
    protected EditText textAnswerEditText;
    @BindView(R.id.maxLengthTextView)
    protected TextView maxLengthTextView;

    /**
     * The earlier free-text answer, trimmed; setStateForView writes it into the field.
     */
    private String oldTextAnswer;
    private int maxLengthText;
    private MaxLengthFilter maxLengthFilter;

    /**
     * With this constructor the views stay unbound and no filter is created.
     */
    public PollManualAnswersGroup(Context context) {
        super(context);
    }

    public PollManualAnswersGroup(Context context, OnPollAnswersGroupListener onPollAnswersGroupListener) {
        super(context);
        this.onPollAnswersGroupListener = onPollAnswersGroupListener;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_poll_manual_answers_group, this, true);
        }
        // Binding needs the inflated layout, and initialise needs the bound views.
        ButterKnife.bind(this);
        initialise();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches this group from the filter and the watcher from the field; afterwards
        // getTextAnswerEditText returns null.
        if (maxLengthFilter != null) {
            maxLengthFilter.removeOnTextLengthExceedListener();
        }

        if (textAnswerEditText != null) {
            textAnswerEditText.removeTextChangedListener(remainingCharactersWatcher);
            textAnswerEditText = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(ArrayList<PollAnswer> pollAnswerList, PollMyAnswer pollMyAnswer) {
        if (pollAnswerList == null) {
            return;
        }
        // The list is only null-checked and its contents are not used. Example: a saved "  yes "
        // becomes "yes", while null or empty gives "".
        oldTextAnswer = pollMyAnswer == null || TextUtils.isEmpty(pollMyAnswer.getManualAnswer()) ? "" : pollMyAnswer.getManualAnswer().trim();
        setStateForView();
    }

    @Override
    public PollMyAnswer getCheckedPollAnswer() {
        PollMyAnswer pollMyAnswer = new PollMyAnswer();
        // Always single-choice, holding the trimmed field text.
        pollMyAnswer.setSingleChoice(true);
        pollMyAnswer.setManualAnswer(textAnswerEditText.getText().toString().trim());
        return pollMyAnswer;
    }

    @Override
    public void onTextLengthExceed() {
        if (onPollAnswersGroupListener != null) {
            onPollAnswersGroupListener.onPollAnswersGroupMessage(context.getString(R.string.text_poll_answer_disclaimer_length_limit_error));
        }
    }

    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (maxLengthTextView != null) {
                // Example: 12 typed characters with a limit of 200 are formatted as (12, 200).
                maxLengthTextView.setText(String.format(context.getString(R.string.current_length_text_of_maximum), s.length(), maxLengthText));
            }
        }
    };

    private void initialise() {
        setOrientation(VERTICAL);
        // The limit comes from the integer resource text_max_length and is shared by the filter
        // and the counter.
        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);

        if (maxLengthTextView != null) {
            maxLengthTextView.setText(String.format(context.getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        }

        if (textAnswerEditText != null) {
            // setFilters replaces any filters declared in the layout, leaving the length filter as
            // the only one.
            textAnswerEditText.setFilters(new InputFilter[]{maxLengthFilter});
            textAnswerEditText.addTextChangedListener(remainingCharactersWatcher);
        }
        // Writes oldTextAnswer into the field, and the counter watcher updates the label.
        setStateForView();
    }

    private void setStateForView() {
        if (textAnswerEditText != null) {
            textAnswerEditText.setText(oldTextAnswer);
        }
    }

    public EditText getTextAnswerEditText() {
        return textAnswerEditText;
    }
}
