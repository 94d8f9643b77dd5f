/*
 * Shows closing reasons as checkable rows, in single- or multi-choice mode, and tracks which rows
 * are checked. The checked set holds row view ids, which setData assigns as list indices.
 * setCheckedStateForView copies that set onto the rows while a guard flag ignores check callbacks
 * during that pass. User taps arrive through onCheckedChanged, which updates the set, redraws and
 * notifies the listener. getSelectedReasonId maps a stored id back to its reason, and a progress
 * bar stands in while no rows exist.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;

public class ReasonsChoiceGroup extends FrameLayout implements CheckableReasonsLayout.OnCheckedChangeListener {

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.reasonsContainerLayout)
    LinearLayout reasonsContainerLayout;

    /**
     * Row ids, equal to positions in the last list passed to setData.
     */
    private Set<Integer> checkedViewIds = new HashSet<>();
    private boolean isSingleChoice;
    private boolean protectFromCheckedChange = false;
    private boolean isShowLoadingProgress;
    private Context context;
    private OnChangedSelectListener onChangedSelectListener;


    public interface OnChangedSelectListener {
        void onReasonChangedSelect();
    }

    public ReasonsChoiceGroup(Context context) {
        super(context);
        this.context = context;
    }

    public ReasonsChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ReasonsChoiceGroup);
        // Only attributes set in XML are visited, so an absent one leaves its flag false.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            // индексы атрибутов в R.styleable.ReasonsChoiceGroup
            switch (attr) {
                case R.styleable.ReasonsChoiceGroup_singleChoice:
                    isSingleChoice = a.getBoolean(i, true);
                    break;
                case R.styleable.ReasonsChoiceGroup_showLoadingProgress:
                    isShowLoadingProgress = a.getBoolean(i, true);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        initialise();
    }

    public ReasonsChoiceGroup(Context context, boolean isSingleChoice, boolean isShowLoadingProgress) {
        // The flags must be set before initialise, which reads isShowLoadingProgress;
        // this(context) does not inflate.
        this(context);
        this.isSingleChoice = isSingleChoice;
        this.isShowLoadingProgress = isShowLoadingProgress;
        initialise();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (onChangedSelectListener != null) {
            // After detaching, the listener must be set again to receive changes.
            onChangedSelectListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onCheckedChanged(CheckableReasonsLayout checkableReasonsLayout, boolean isChecked) {
        if (protectFromCheckedChange) {
            return;
        }
        // In single-choice mode an uncheck is not recorded, so the refresh below re-checks the
        // row. For example, tapping checked row 2 leaves the set as {2} and row 2 checked, and the
        // listener is still notified.
        if (isSingleChoice) {
            if (isChecked) {
                checkedViewIds.clear();
                checkedViewIds.add(checkableReasonsLayout.getId());
            }
        } else {
            if (isChecked) {
                checkedViewIds.add(checkableReasonsLayout.getId());
            } else {
                checkedViewIds.remove(checkableReasonsLayout.getId());
            }
        }
        setCheckedStateForView();
        if (onChangedSelectListener != null) {
            onChangedSelectListener.onReasonChangedSelect();
        }
    }

    public void setData(ArrayList<ReasonsClosingClaim> choiceDataReasons, int reasonsLpuId) {
        // A null list leaves rows and checks unchanged; an empty list removes all rows, so the
        // progress bar shows if enabled.
        if (choiceDataReasons == null) {
            return;
        }
        checkedViewIds.clear();
        reasonsContainerLayout.removeAllViews();
        for (int index = 0; index < choiceDataReasons.size(); index++) {
            CheckableReasonsLayout checkableReasonsLayout = new CheckableReasonsLayout(context, ReasonsChoiceGroup.this, isSingleChoice);
            checkableReasonsLayout.setData(choiceDataReasons.get(index), index == choiceDataReasons.size() - 1);
            checkableReasonsLayout.setId(index);
            reasonsContainerLayout.addView(checkableReasonsLayout);
            // Every reason whose id equals reasonsLpuId is pre-checked, even in single-choice
            // mode. For example, reason ids 5, 7 and 9 with reasonsLpuId 7 give the set {1}.
            if (choiceDataReasons.get(index).getReasonId() == reasonsLpuId) {
                checkedViewIds.add(index);
            }
        }
        setCheckedStateForView();
    }

    public void setOnChangedSelectListener(OnChangedSelectListener onChangedSelectListener) {
        this.onChangedSelectListener = onChangedSelectListener;
    }

    public int getSelectedReasonId() { // хранится id вьюшки
        // Returns the reason of whichever stored id the set yields first, or -1 when nothing is
        // checked.
        if (!checkedViewIds.isEmpty()) {
            for (Integer viewsIndex : checkedViewIds) {
                return ((CheckableReasonsLayout) reasonsContainerLayout.findViewById(viewsIndex)).getReasonId();
            }
        }
        return -1;
    }

    public boolean isEmptyDataReasons() {
        return reasonsContainerLayout == null || reasonsContainerLayout.getChildCount() <= 0;
    }

    public void clearCheck() {
        checkedViewIds.clear();
        setCheckedStateForView();
    }

    private void initialise() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_reasons_choice_group, this, true);
        }
        ButterKnife.bind(this);
        if (loadingProgressBar != null) {
            if (isShowLoadingProgress) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            } else {
                loadingProgressBar.setVisibility(View.GONE);
            }
        }
        setCheckedStateForView();
    }

    private void setCheckedStateForView() {
        // Raised while rows are set in code, so onCheckedChanged returns early instead of editing
        // the set or notifying.
        protectFromCheckedChange = true;
        // Requires bound views; both the container and the progress bar are used without null
        // checks.
        int count = reasonsContainerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = reasonsContainerLayout.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checkedViewIds.contains(child.getId()));
            }
        }
        // The progress bar acts as a placeholder only while it is enabled and no rows exist.
        if (isShowLoadingProgress && count <= 0) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }
        protectFromCheckedChange = false;
    }
}
