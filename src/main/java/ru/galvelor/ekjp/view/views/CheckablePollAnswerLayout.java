/*
 * Row view for one poll answer that works as a checkable item: it inflates its own layout, binds
 * its child views through ButterKnife and makes itself the click target. Clicks and setChecked
 * flip or set the checked flag, redraw the background, icon and font, and report to an optional
 * listener; toggle changes state without reporting. setData fills the row from a PollAnswer,
 * hiding empty text, a missing image and the separator on the last row, and keeps the answer id
 * for callers.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.utils.ImageServer;

public class CheckablePollAnswerLayout extends FrameLayout implements View.OnClickListener, Checkable {
    /**
     * Used for colour and drawable lookups; getContext() is used for fonts, and both refer to the
     * context given to the constructor.
     */
    private Context context;
    @BindView(R.id.checkboxImage)
    ImageView checkboxImage;
    @BindView(R.id.answerTextView)
    TextView answerTextView;
    @BindView(R.id.answerImage)
    SimpleDraweeView answerImage;
    @BindView(R.id.separatorView)
    View separatorView;
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Chooses the unchecked icon: a radio button when true, a checkbox when false. The checked
     * icon is the same in both cases.
     */
    private boolean isSingleChoice;

    /**
     * Id of the answer last passed to setData; 0 until then.
     */
    private long pollAnswerId;

    public long getPollAnswerId() {
        return pollAnswerId;
    }

    public CheckablePollAnswerLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this path inflates and binds the children; the one-argument constructor stores the
     * context alone, so its instances have no bound views for setData or state changes.
     */
    public CheckablePollAnswerLayout(Context context, boolean isSingleChoice) {
        this(context);

        this.isSingleChoice = isSingleChoice;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Inflated with this view as the attached root, so the layout's children become
            // children of this frame.
            layoutInflater.inflate(R.layout.view_checkable_poll_answer, this, true);
        }

        ButterKnife.bind(this);

        initialise();
    }

    /**
     * The listener is stored after setup, which does not matter here because initialise reports
     * nothing.
     */
    public CheckablePollAnswerLayout(Context context, OnCheckedChangeListener onCheckedChangeListener, boolean isSingleChoice) {
        this(context, isSingleChoice);

        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    @Override
    public void onClick(View v) {
        // A click flips the state, redraws, then notifies the listener.
        isChecked = !isChecked;
        checkableChildren(isChecked);

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Notifies the listener even when the value is unchanged, so calling it from inside
        // onCheckedChanged re-enters the listener.
        isChecked = checked;
        checkableChildren(isChecked);

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        // Unlike onClick and setChecked, toggle does not notify the listener.
        isChecked = !isChecked;

        checkableChildren(isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setData(PollAnswer answer, boolean isLast) {
        pollAnswerId = answer.getId();

        // TextUtils.isEmpty also treats null as empty, so a null message hides the text view.
        if (!TextUtils.isEmpty(answer.getMessage())) {
            answerTextView.setVisibility(VISIBLE);
            answerTextView.setText(answer.getMessage());
        } else {
            answerTextView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(answer.getImage())) {
            answerImage.setVisibility(VISIBLE);
            // The image URL comes from ImageServer; passing the old controller lets Fresco reuse
            // it when the row is filled again.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(answer.getImage()))
                    .setOldController(answerImage.getController())
                    .build();
            answerImage.setController(draweeController);

        } else {
            answerImage.setVisibility(GONE);
        }

        // The last row hides its separator, so the list ends without a trailing line.
        if (isLast) {
            separatorView.setVisibility(GONE);
        } else {
            separatorView.setVisibility(VISIBLE);
        }
    }

    private void initialise() {
        setOnClickListener(this);

        // Only the flag is reset; no check visuals are applied before the first state change, so
        // the row starts as the inflated layout defines it.
        isChecked = false;
    }

    private void checkableChildren(boolean checked) {
        Typeface roboto;
        // Checked rows get a pale grey background, the checked icon and the regular font;
        // unchecked rows get a transparent background, the icon for the choice mode and the light
        // font.
        if (checked) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_pale_grey));
            checkboxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_answer_checkbox_checked));

            roboto = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        }
        else {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            if (isSingleChoice) {
                checkboxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_answer_radiobutton_default));
            } else {
                checkboxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_answer_checkbox_default));
            }

            roboto = ResourcesCompat.getFont(getContext(), R.font.roboto_light);
        }

        answerTextView.setTypeface(roboto);
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckablePollAnswerLayout checkablePollAnswerLayout, boolean isChecked);
    }
}
