/*
 * Lets the user pick a district as a poll answer through a single button. A click asks the
 * listener to open a district chooser. The chosen district comes back through setData, which
 * stores it and shows its alt name on the button. getCheckedPollAnswer builds the answer from that
 * stored district.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;

public class PollSelectDistrictAnswersGroup extends PollAnswersGroup {

    @BindView(R.id.selectDistrictButton)
    protected Button selectDistrictButton;

    private District selectedDistrict;

    public PollSelectDistrictAnswersGroup(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the button; the one-argument form leaves
     * selectDistrictButton null, which setStateForView tolerates. Binding must follow inflation
     * because the button is looked up among the inflated children.
     */
    public PollSelectDistrictAnswersGroup(Context context, OnPollSelectDistrictAnswersGroupListener onPollAnswersGroupListener) {
        super(context);
        this.onPollAnswersGroupListener = onPollAnswersGroupListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_poll_select_district_answers_group, this, true);
        }
        ButterKnife.bind(this);
        initialise();
    }

    @Override
    public void setData(ArrayList<PollAnswer> choiceDataReasons, PollMyAnswer pollMyAnswer) {
        // pollMyAnswer must not be null; a null district leaves the button's previous text in
        // place.
        selectedDistrict = pollMyAnswer.getSelectedDistrict();
        setStateForView();
    }

    @Override
    public PollMyAnswer getCheckedPollAnswer() {
        // With no district stored the answer comes back with nothing set; otherwise the district
        // id becomes the manual answer as text, e.g. id 42 gives "42".
        PollMyAnswer pollMyAnswer = new PollMyAnswer();
        if (selectedDistrict != null) {
            pollMyAnswer.setSingleChoice(true);
            pollMyAnswer.setManualAnswer(String.valueOf(selectedDistrict.getId()));
            pollMyAnswer.setSelectedDistrict(selectedDistrict);
        }
        return pollMyAnswer;
    }

    @OnClick(R.id.selectDistrictButton)
    void onDistrictButton() {
        // The cast holds when the listener was stored by the two-argument constructor.
        if (onPollAnswersGroupListener != null) {
            ((OnPollSelectDistrictAnswersGroupListener) onPollAnswersGroupListener).onShowSelectDistrict();
        }
    }


    private void initialise() {
        setOrientation(LinearLayout.VERTICAL);
        setStateForView();
    }

    private void setStateForView() {
        if (selectDistrictButton != null && selectedDistrict != null) {
            selectDistrictButton.setText(selectedDistrict.getAltName());
        }
    }

    public interface OnPollSelectDistrictAnswersGroupListener extends PollAnswersGroup.OnPollAnswersGroupListener {
        void onShowSelectDistrict();
    }

}
