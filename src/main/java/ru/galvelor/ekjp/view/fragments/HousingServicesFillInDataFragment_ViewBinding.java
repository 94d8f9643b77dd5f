/*
 * Looks up nine views of the fill-in step by id and writes them into the fragment's
 * package-visible fields, then attaches debounced click listeners that call the fragment's
 * calculate and choose-another handlers. Unbind reverses this once: it nulls the fields and
 * detaches both listeners. The two buttons are kept in this binding's own fields because the
 * fragment holds no reference to them.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * ButterKnife binding for HousingServicesFillInDataFragment: it fills the annotated fields and wires
 * the calculate and choose-another clicks.
 */
public class HousingServicesFillInDataFragment_ViewBinding implements Unbinder {
    private HousingServicesFillInDataFragment target;

    /**
     * Held only so that unbind can remove the listener from this button.
     */
    private View calculateButtonView;

    private View chooseAnotherButtonView;

    @UiThread
    public HousingServicesFillInDataFragment_ViewBinding(final HousingServicesFillInDataFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so an incomplete layout fails while binding rather than on first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.districtTextView = Utils.findRequiredViewAsType(source, R.id.districtTextView, "field 'districtTextView'", TextView.class);
        target.municipalityTextView = Utils.findRequiredViewAsType(source, R.id.municipalityTextView, "field 'municipalityTextView'", TextView.class);
        target.periodTextView = Utils.findRequiredViewAsType(source, R.id.periodTextView, "field 'periodTextView'", TextView.class);
        target.loadDataProgressBar = Utils.findRequiredViewAsType(source, R.id.loadDataProgressBar, "field 'loadDataProgressBar'", ProgressBar.class);
        target.emptyServicesListTextView = Utils.findRequiredViewAsType(source, R.id.emptyServicesListTextView, "field 'emptyServicesListTextView'", TextView.class);
        target.privateHouseRadioButton = Utils.findRequiredViewAsType(source, R.id.privateHouseRadioButton, "field 'privateHouseRadioButton'", RadioButton.class);
        target.totalAreaEditText = Utils.findRequiredViewAsType(source, R.id.totalAreaEditText, "field 'totalAreaEditText'", EditText.class);
        target.countCitizensText = Utils.findRequiredViewAsType(source, R.id.countCitizensText, "field 'countCitizensText'", EditText.class);

        // The local view variable is reused for each clickable view, so each one is copied to its
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.calculateButton, "method 'onClickCalculateButton'");
        calculateButtonView = view;
        // The debouncing listener drops further clicks until the main thread has run a queued pass
        // after the first one, so a quick double tap triggers one calculation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCalculateButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseAnotherButton, "method 'onClickChooseAnotherButton'");
        chooseAnotherButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChooseAnotherButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HousingServicesFillInDataFragment target = this.target;
        // Clearing target marks the binding as released, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.districtTextView = null;
        target.municipalityTextView = null;
        target.periodTextView = null;
        target.loadDataProgressBar = null;
        target.emptyServicesListTextView = null;
        target.privateHouseRadioButton = null;
        target.totalAreaEditText = null;
        target.countCitizensText = null;

        // The listeners are removed before the references are dropped, because after that unbind
        // could no longer reach the buttons.
        calculateButtonView.setOnClickListener(null);
        calculateButtonView = null;
        chooseAnotherButtonView.setOnClickListener(null);
        chooseAnotherButtonView = null;
    }
}
