/*
 * Shows one free-text poll answer field with a live counter of typed characters and returns the
 * trimmed text as a PollMyAnswer. The constructor inflates the layout into this view, binds both
 * child views, then attaches a MaxLengthFilter and a TextWatcher to the field. The filter reports
 * overflow through onTextLengthExceed, which passes an error message on to the
 * ManualAnswerListener. setData stores a previous answer and writes it into the field, and the
 * watcher then refreshes the counter. Detaching from the window removes the listeners and nulls
 * the field and listener, so getCheckedPollAnswer and setData must not run after that.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.utils.MaxLengthFilter;

/** Кастомная вьюшка "группа ручных ответов", реализующая интерфейс выбора ответов {@link PollAnswersChoice} */
public class PollManualAnswerGroup extends LinearLayout implements PollAnswersChoice, MaxLengthFilter.OnTextLengthExceedListener {

    /** Слушатель ввода ответа в поле "Другое..." */
    private ManualAnswerListener manualAnswerListener;

    /** Текст ответа "Другое..." */
    @BindView(R.id.textAnswerEditText)
    protected TypefaceEditText textAnswerEditText;

    /** Пояснение максимального размера поля */
    @BindView(R.id.maxLengthTextView)
    protected TypefaceTextView maxLengthTextView;

    /** Фильтр количества символов ввода */
    private MaxLengthFilter maxLengthFilter;

    /** Старое значение, если оно было */
    private String oldTextAnswer;

    /** Максимальное число символов для поля */
    private int maxLengthText;

    /**
     * Kept to resolve string resources in the watcher and in the length-limit callback.
     */
    private Context context;

    /**
     * ButterKnife.bind must follow inflate so the bound ids exist, and initialise must follow bind
     * because it uses both bound fields.
     */
    public PollManualAnswerGroup(Context context, ManualAnswerListener manualAnswerListener) {
        super(context);
        this.context = context;
        this.manualAnswerListener = manualAnswerListener;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_poll_manual_answers_group, this, true);
        ButterKnife.bind(this);
        initialise();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unhooks the filter's callback so it no longer reaches this view after detach.
        if (maxLengthFilter != null) maxLengthFilter.removeOnTextLengthExceedListener();
        if (textAnswerEditText != null) {
            textAnswerEditText.removeTextChangedListener(remainingCharactersWatcher);
            textAnswerEditText = null;
        }
        if (manualAnswerListener != null) manualAnswerListener = null;
    }

    @Override
    public PollMyAnswer getCheckedPollAnswer() {
        PollMyAnswer pollMyAnswer = new PollMyAnswer();
        // Trimming means a field holding "  yes " returns "yes", and a blank field returns an
        // empty string; the field is null after detach, so this call throws there.
        pollMyAnswer.setManualAnswer(textAnswerEditText.getText().toString().trim());
        return pollMyAnswer;
    }

    @Override
    public void onTextLengthExceed() {
        // When no listener is set, as after detach, the overflow is ignored.
        if (manualAnswerListener != null)
            manualAnswerListener.onManualAnswerLimitLength(context.getString(R.string.text_poll_answer_disclaimer_length_limit_error));
    }

    /**
     * Слушатель ввода текста, обновляющий счётчик введённых символов
     */
    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter receives the current length and the limit, so with 12 characters typed
            // the format gets 12 and maxLengthText.
            if (maxLengthTextView != null)
                maxLengthTextView.setText(String.format(context.getString(R.string.current_length_text_of_maximum), s.length(), maxLengthText));
        }
    };

    /**
     * Заполнить данные ответом
     *
     * @param answers определитель типа ответа (в данном случае не используется, идет по проверке на null)
     * @param checkedDefaultResult прошлый ответ для установки
     */
    public void setData(final ArrayList<PollAnswer> answers, final PollMyAnswer checkedDefaultResult) {
        // answers works only as a null check and its items are never read; if checkedDefaultResult
        // is null, oldTextAnswer keeps its earlier value and that value is written again.
        if (answers != null) {
            if (checkedDefaultResult != null)
                oldTextAnswer = TextUtils.isEmpty(checkedDefaultResult.getManualAnswer()) ? "" : checkedDefaultResult.getManualAnswer().trim();
            setStateForView();
        }
    }

    private void initialise() {
        setOrientation(LinearLayout.VERTICAL);
        // The same limit drives both the filter and the counter text.
        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);
        // Shows 0 of the limit before any text is entered.
        if(maxLengthTextView != null)
            maxLengthTextView.setText(String.format(context.getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        if (textAnswerEditText != null) {
            // setFilters replaces any filters the layout set on this field.
            textAnswerEditText.setFilters(new InputFilter[]{maxLengthFilter});
            textAnswerEditText.addTextChangedListener(remainingCharactersWatcher);
        }
        setStateForView();
    }

    private void setStateForView() {
        // setText fires afterTextChanged, so the counter shows the length of the restored answer;
        // at construction oldTextAnswer is still null.
        textAnswerEditText.setText(oldTextAnswer);
    }

    /**
     * Слушатель ввода ответа в поле "Другое..."
     */
    public interface ManualAnswerListener {

        /**
         * Слушатель максимальной длины текста
         *
         * @param msg Сообщение
         */
        void onManualAnswerLimitLength(String msg);
    }
}
