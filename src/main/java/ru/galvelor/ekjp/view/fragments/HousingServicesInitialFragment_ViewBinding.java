/*
 * Binds the fragment's @BindView fields and its continue-button click to views in the inflated
 * layout, and later releases them. The constructor runs through ButterKnife.bind in onCreateView;
 * it looks up each id in source and fails if a view is missing or has the wrong type. unbind nulls
 * the same fields and removes the click listener, and it may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.DropDownAutoCompleteTextView;

/**
 * target stays set until unbind, and a null target marks the binding as cleared.
 */
public class HousingServicesInitialFragment_ViewBinding implements Unbinder {
    private HousingServicesInitialFragment target;

    /**
     * The button is kept apart from target.continueButton so unbind can still remove its listener
     * after the fragment's field has been nulled.
     */
    private View continueButtonClickView;

    @UiThread
    public HousingServicesInitialFragment_ViewBinding(HousingServicesInitialFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsedTitleTextView = Utils.findRequiredViewAsType(source, R.id.collapsedTitleTextView, "field 'collapsedTitleTextView'", TextView.class);
        target.expandedTitleLayout = Utils.findRequiredViewAsType(source, R.id.expandedTitleLayout, "field 'expandedTitleLayout'", ConstraintLayout.class);
        target.expandedDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.expandedDescriptionTextView, "field 'expandedDescriptionTextView'", TextView.class);
        target.districtsHousingServicesCardView = Utils.findRequiredViewAsType(source, R.id.districtsHousingServicesCardView, "field 'districtsHousingServicesCardView'", CardView.class);
        target.districtAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.districtAutoCompleteTextView, "field 'districtAutoCompleteTextView'", DropDownAutoCompleteTextView.class);
        target.municipalitiesHousingServicesCardView = Utils.findRequiredViewAsType(source, R.id.municipalitiesHousingServicesCardView, "field 'municipalitiesHousingServicesCardView'", CardView.class);
        target.municipalityAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.municipalityAutoCompleteTextView, "field 'municipalityAutoCompleteTextView'", DropDownAutoCompleteTextView.class);
        target.periodHousingServicesCardView = Utils.findRequiredViewAsType(source, R.id.periodHousingServicesCardView, "field 'periodHousingServicesCardView'", CardView.class);
        target.yearPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.yearPeriodSpinner, "field 'yearPeriodSpinner'", AppCompatSpinner.class);
        target.monthPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.monthPeriodSpinner, "field 'monthPeriodSpinner'", AppCompatSpinner.class);
        target.loadDataProgressBar = Utils.findRequiredViewAsType(source, R.id.loadDataProgressBar, "field 'loadDataProgressBar'", ProgressBar.class);
        // The continue button is looked up once and serves both the field and the @OnClick method,
        // which is why the error text names both.
        view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinueButtonClick'");
        target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
        continueButtonClickView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap calls onContinueButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HousingServicesInitialFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the fragment's null checks in its view callbacks
        // apply after its view is gone.
        target.appBarLayout = null;
        target.toolbar = null;
        target.collapsedTitleTextView = null;
        target.expandedTitleLayout = null;
        target.expandedDescriptionTextView = null;
        target.districtsHousingServicesCardView = null;
        target.districtAutoCompleteTextView = null;
        target.municipalitiesHousingServicesCardView = null;
        target.municipalityAutoCompleteTextView = null;
        target.periodHousingServicesCardView = null;
        target.yearPeriodSpinner = null;
        target.monthPeriodSpinner = null;
        target.loadDataProgressBar = null;
        target.continueButton = null;

        // Removing the listener drops the button's reference to this binding, and through it to
        // the fragment.
        continueButtonClickView.setOnClickListener(null);
        continueButtonClickView = null;

    }
}
