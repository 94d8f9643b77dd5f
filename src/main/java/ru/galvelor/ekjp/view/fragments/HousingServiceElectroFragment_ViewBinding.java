/*
 * Extends the base binding with the widgets of the electricity screen: a rate-type radio group
 * with three buttons and the per-zone reading inputs. The constructor lets the parent fill the
 * shared fields first and then finds the extra ones in the same root view. unbind clears the extra
 * fields and then hands over to the parent unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServiceElectroFragment_ViewBinding extends HousingServiceBaseFragment_ViewBinding {
    /**
     * A second reference to the same fragment, typed as the subclass so the extra fields can be
     * reached without casts; the parent keeps and clears its own copy.
     */
    private HousingServiceElectroFragment target;

    public HousingServiceElectroFragment_ViewBinding(HousingServiceElectroFragment target, View source) {
        // Shared fields are bound first. If the parent throws on a mistyped widget, none of the
        // fields below are set.
        super(target, source);

        this.target = target;

        // These lookups are also optional, so a layout without the rate or zone sections simply
        // leaves the matching fields null.
        target.rateLayout = Utils.findOptionalViewAsType(source, R.id.rateLayout, "field 'rateLayout'", LinearLayout.class);
        target.rateRadioGroup = Utils.findOptionalViewAsType(source, R.id.rateRadioGroup, "field 'rateRadioGroup'", RadioGroup.class);
        target.singleRateRadioButton = Utils.findOptionalViewAsType(source, R.id.singleRateRadioButton, "field 'singleRateRadioButton'", RadioButton.class);
        target.twoRateRadioButton = Utils.findOptionalViewAsType(source, R.id.twoRateRadioButton, "field 'twoRateRadioButton'", RadioButton.class);
        target.threeRateRadioButton = Utils.findOptionalViewAsType(source, R.id.threeRateRadioButton, "field 'threeRateRadioButton'", RadioButton.class);
        target.zonesValueCounterLayout = Utils.findOptionalViewAsType(source, R.id.zonesValueCounterLayout, "field 'zonesValueCounterLayout'", LinearLayout.class);
        target.titleValueCounterPeakZoneTextView = Utils.findOptionalViewAsType(source, R.id.titleValueCounterPeakZoneTextView, "field 'titleValueCounterPeakZoneTextView'", TextView.class);
        target.valueCounterPeakZoneEditText = Utils.findOptionalViewAsType(source, R.id.valueCounterPeakZoneEditText, "field 'valueCounterPeakZoneEditText'", EditText.class);
        target.titleValueCounterHalfPeakZoneTextView = Utils.findOptionalViewAsType(source, R.id.titleValueCounterHalfPeakZoneTextView, "field 'titleValueCounterHalfPeakZoneTextView'", TextView.class);
        target.valueCounterHalfPeakZoneEditText = Utils.findOptionalViewAsType(source, R.id.valueCounterHalfPeakZoneEditText, "field 'valueCounterHalfPeakZoneEditText'", EditText.class);
        target.titleValueCounterDayZoneTextView = Utils.findOptionalViewAsType(source, R.id.titleValueCounterDayZoneTextView, "field 'titleValueCounterDayZoneTextView'", TextView.class);
        target.valueCounterDayZoneEditText = Utils.findOptionalViewAsType(source, R.id.valueCounterDayZoneEditText, "field 'valueCounterDayZoneEditText'", EditText.class);
        target.valueCounterNightZoneEditText = Utils.findOptionalViewAsType(source, R.id.valueCounterNightZoneEditText, "field 'valueCounterNightZoneEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        HousingServiceElectroFragment target = this.target;
        // A repeat call fails here, before the parent unbind runs, so the parent's own guard is
        // reached only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateLayout = null;
        target.rateRadioGroup = null;
        target.singleRateRadioButton = null;
        target.twoRateRadioButton = null;
        target.threeRateRadioButton = null;
        target.zonesValueCounterLayout = null;
        target.titleValueCounterPeakZoneTextView = null;
        target.valueCounterPeakZoneEditText = null;
        target.titleValueCounterHalfPeakZoneTextView = null;
        target.valueCounterHalfPeakZoneEditText = null;
        target.titleValueCounterDayZoneTextView = null;
        target.valueCounterDayZoneEditText = null;
        target.valueCounterNightZoneEditText = null;

        // Runs last, so the parent clears the shared fields and its own target only after this
        // class has released the electricity-specific ones.
        super.unbind();
    }
}
