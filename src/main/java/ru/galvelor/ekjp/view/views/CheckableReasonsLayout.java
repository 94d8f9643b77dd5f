/*
 * Row view for one reason that works as a checkable item in a list, built like the poll answer row
 * but on a LinearLayout and with text only. It inflates and binds its children in the two- and
 * three-argument constructors, becomes its own click listener, and redraws the background, icon
 * and font on every check change. Clicks and setChecked report to the optional listener and toggle
 * does not. setData stores the reason id and hides empty text and the last row's separator.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;

public class CheckableReasonsLayout extends LinearLayout implements View.OnClickListener, Checkable {
    private Context context;
    @BindView(R.id.checkboxImage)
    ImageView checkboxImage;
    @BindView(R.id.reasonTextView)
    TextView reasonTextView;
    @BindView(R.id.separatorView)
    View separatorView;
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean isSingleChoice;
    /**
     * Reason id from the last setData call; 0 until then.
     */
    private int reasonId;

    public int getReasonId() {
        return reasonId;
    }

    public CheckableReasonsLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflation and binding happen only here; a row made with the one-argument constructor has no
     * bound children.
     */
    public CheckableReasonsLayout(Context context, boolean isSingleChoice) {
        this(context);

        this.isSingleChoice = isSingleChoice;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Attached to this layout as root, so the inflated children become its own.
            layoutInflater.inflate(R.layout.view_checkable_reasons_layout, this, true);
        }

        ButterKnife.bind(this);

        initialise();
    }

    public CheckableReasonsLayout(Context context, OnCheckedChangeListener onCheckedChangeListener, boolean isSingleChoice) {
        this(context, isSingleChoice);

        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onClick(View v) {
        // A click flips the state, redraws, then reports to the listener.
        isChecked = !isChecked;
        checkableChildren(isChecked);

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Reports to the listener even when the value does not change.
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
        // No listener call here, unlike onClick and setChecked.
        isChecked = !isChecked;

        checkableChildren(isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setData(ReasonsClosingClaim reasonsClosingClaim, boolean isLast) {
        reasonId = reasonsClosingClaim.getReasonId();
        
        // A null or empty name hides the text view rather than leaving a blank line.
        if (!TextUtils.isEmpty(reasonsClosingClaim.getReasonName())) {
            reasonTextView.setVisibility(VISIBLE);
            reasonTextView.setText(reasonsClosingClaim.getReasonName());
        } else {
            reasonTextView.setVisibility(GONE);
        }

        // The separator is hidden only on the last row.
        if (isLast) {
            separatorView.setVisibility(GONE);
        } else {
            separatorView.setVisibility(VISIBLE);
        }
    }

    private void initialise() {
        setOnClickListener(this);
        
        // Only the flag is set; the visuals stay as the layout defines them until the first
        // change.
        isChecked = false;
    }

    private void checkableChildren(boolean checked) {
        Typeface roboto;
        // Checked gives a pale grey background, the checked icon and the regular font; unchecked
        // gives a transparent background, a radio or checkbox icon by choice mode, and the light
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

        reasonTextView.setTypeface(roboto);
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableReasonsLayout checkableReasonsLayout, boolean isChecked);
    }
}
