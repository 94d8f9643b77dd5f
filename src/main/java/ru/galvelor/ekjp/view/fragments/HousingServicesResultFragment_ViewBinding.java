/*
 * Connects the result fragment to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and assigns it into the fragment, and it wires the add-address
 * button to onClickAddAddressButton. unbind undoes this by nulling every field and removing the
 * click listener, and it may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServicesResultFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where it also serves as the flag that rejects a second unbind.
     */
    private HousingServicesResultFragment target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View addAddressButtonView;

    @UiThread
    public HousingServicesResultFragment_ViewBinding(final HousingServicesResultFragment target, View source) {
        this.target = target;

        View view;
        // If a view is missing from the layout or has another type, the lookup fails with an
        // exception whose message includes the field description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadDataProgressBar = Utils.findRequiredViewAsType(source, R.id.loadDataProgressBar, "field 'loadDataProgressBar'", ProgressBar.class);
        target.resultCardView = Utils.findRequiredViewAsType(source, R.id.resultCardView, "field 'resultCardView'", CardView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
        target.functionalLayout = Utils.findRequiredViewAsType(source, R.id.functionalLayout, "field 'functionalLayout'", ConstraintLayout.class);
        target.totalValueTextView = Utils.findRequiredViewAsType(source, R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
        target.actualSumEditText = Utils.findRequiredViewAsType(source, R.id.actualSumEditText, "field 'actualSumEditText'", EditText.class);
        target.doNotExceedCalculationTextView = Utils.findRequiredViewAsType(source, R.id.doNotExceedCalculationTextView, "field 'doNotExceedCalculationTextView'", TextView.class);
        target.exceedCalculationLayout = Utils.findRequiredViewAsType(source, R.id.exceedCalculationLayout, "field 'exceedCalculationLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.addAddressButton, "method 'onClickAddAddressButton'");
        addAddressButtonView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so one tap triggers one presenter call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddAddressButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HousingServicesResultFragment target = this.target;
        // A second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loadDataProgressBar = null;
        target.resultCardView = null;
        target.resultLayout = null;
        target.functionalLayout = null;
        target.totalValueTextView = null;
        target.actualSumEditText = null;
        target.doNotExceedCalculationTextView = null;
        target.exceedCalculationLayout = null;

        // Removing the listener drops its reference to the fragment, which the anonymous listener
        // holds through target.
        addAddressButtonView.setOnClickListener(null);
        addAddressButtonView = null;
    }
}
