/*
 * Lets the user pick an Lpu as a poll answer from an autocomplete list. Tapping a suggestion
 * stores it as selectedLpu and writes its portal title into the field. setData restores an Lpu
 * from an earlier answer. A text watcher drops the selection once the field is emptied, and
 * getCheckedPollAnswer reports whatever selection is current.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.adapters.LpuAutoCompleteAdapter;

public class PollSelectLpuAnswersGroup extends PollAnswersGroup {

    @BindView(R.id.lpuNameAutoCompleteTextView)
    AutoCompleteTextView lpuNameAutoCompleteTextView;

    private LpuAutoCompleteAdapter adapterLodAutoComplete;

    private Lpu selectedLpu;

    public PollSelectLpuAnswersGroup(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates and binds. lpuWatcher is a field initialiser, so it is
     * already set when initialise attaches it.
     */
    public PollSelectLpuAnswersGroup(Context context, LpuAutoCompleteAdapter adapterLodAutoComplete) {
        super(context);
        this.adapterLodAutoComplete = adapterLodAutoComplete;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_poll_select_lpu_answers_group, this, true);
        }
        ButterKnife.bind(this);
        initialise();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the watcher and dropping the field means later setData calls only store the
        // Lpu, because each view access here checks for null.
        if (lpuNameAutoCompleteTextView != null) {
            lpuNameAutoCompleteTextView.removeTextChangedListener(lpuWatcher);
            lpuNameAutoCompleteTextView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(ArrayList<PollAnswer> choiceDataReasons, PollMyAnswer myPollAnswer) {
        selectedLpu = myPollAnswer.getSelectedLpu();
        setStateForView();
    }

    @Override
    public PollMyAnswer getCheckedPollAnswer() {
        PollMyAnswer pollMyAnswer = new PollMyAnswer();
        // The answer is always marked single choice. With no selection, both the manual answer and
        // the Lpu are null; otherwise the manual answer is the id as text.
        pollMyAnswer.setSingleChoice(true);
        if (selectedLpu != null) {
            pollMyAnswer.setManualAnswer(String.valueOf(selectedLpu.getId()));
        } else {
            pollMyAnswer.setManualAnswer(null);
        }
        pollMyAnswer.setSelectedLpu(selectedLpu);
        return pollMyAnswer;
    }

    private void initialise() {
        setOrientation(LinearLayout.VERTICAL);
        if (lpuNameAutoCompleteTextView != null) {
            lpuNameAutoCompleteTextView.setAdapter(adapterLodAutoComplete);
            // AutoCompleteTextView treats a threshold below one as one, so suggestions start after
            // the first typed character.
            lpuNameAutoCompleteTextView.setThreshold(0);
            lpuNameAutoCompleteTextView.addTextChangedListener(lpuWatcher);
            final AutoCompleteTextView textView = lpuNameAutoCompleteTextView;
            textView.setOnItemClickListener((parent, view, position, id) -> {
                Object lpuObject = parent.getItemAtPosition(position);
                // selectedLpu is assigned before setText because setText fires lpuWatcher; an
                // empty portal title would therefore clear the selection again.
                selectedLpu = (Lpu) lpuObject;
                textView.setText(selectedLpu.getPortalTitle());
                try {
                    // Moves the cursor to the end of the inserted title.
                    textView.setSelection(textView.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                KeyboardUtil.hideKeyboard(textView);
            });
        }
        setStateForView();
    }

    private void setStateForView() {
        if (lpuNameAutoCompleteTextView != null) {
            if (selectedLpu != null) {
                lpuNameAutoCompleteTextView.setText(selectedLpu.getPortalTitle());
            } else {
                // Setting empty text also fires lpuWatcher, which keeps selectedLpu null.
                lpuNameAutoCompleteTextView.setText("");
            }
        }
    }

    private TextWatcher lpuWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only fully emptied text clears the selection; editing the field to other non-empty
            // text keeps the earlier Lpu.
            if (s.length() <= 0) {
                selectedLpu = null;
            }
        }
    };

}
