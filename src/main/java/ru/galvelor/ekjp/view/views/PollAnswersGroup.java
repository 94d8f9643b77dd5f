/*
 * Abstract base for a group of poll answer inputs: subclasses fill themselves from the answer list
 * and the user's earlier answer, and report the current choice as a PollMyAnswer. It keeps the
 * context and a listener for user-facing messages, and drops the listener on detach.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;

public abstract class PollAnswersGroup extends LinearLayout {
    protected Context context;
    protected OnPollAnswersGroupListener onPollAnswersGroupListener;

    public PollAnswersGroup(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void setData(ArrayList<PollAnswer> pollAnswerList, PollMyAnswer pollMyAnswer);

    public abstract PollMyAnswer getCheckedPollAnswer();

    @Override
    protected void onDetachedFromWindow() {
        if (onPollAnswersGroupListener != null) {
            onPollAnswersGroupListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Receives texts to show the user, such as limit errors from subclasses.
     */
    public interface OnPollAnswersGroupListener {
        void onPollAnswersGroupMessage(String message);
    }

}
