/*
 * Extends the base binding with the widgets of the gas screen. These are a delivery-option radio
 * group with two buttons, a calculation-method layout, a gazWayUseLayout container, and three
 * parallel groups. Each group has a spinner, a hint text, an empty-state text and a progress bar.
 * The constructor binds the shared fields through the parent first and then the extra ones from
 * the same root view. unbind clears the extra fields and finally calls the parent unbind, which
 * clears the shared fields and the parent's own target.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServiceGazFragment_ViewBinding extends HousingServiceBaseFragment_ViewBinding {
    /**
     * Subclass-typed copy of the fragment reference; this class clears it, and the parent clears
     * its own copy.
     */
    private HousingServiceGazFragment target;

    public HousingServiceGazFragment_ViewBinding(HousingServiceGazFragment target, View source) {
        // Parent lookups run first, so a failure there leaves every gas-specific field unset.
        super(target, source);
        this.target = target;

        // Each lookup tolerates a missing id by leaving the field null, so these widgets need null
        // checks wherever a layout may lack them.
        target.deliveryOptionsRadioGroup = Utils.findOptionalViewAsType(source, R.id.deliveryOptionsRadioGroup, "field 'deliveryOptionsRadioGroup'", RadioGroup.class);
        target.mainsGazDeliveryRadioButton = Utils.findOptionalViewAsType(source, R.id.mainsGazDeliveryRadioButton, "field 'mainsGazDeliveryRadioButton'", RadioButton.class);
        target.liquefiedGazDeliveryRadioButton = Utils.findOptionalViewAsType(source, R.id.liquefiedGazDeliveryRadioButton, "field 'liquefiedGazDeliveryRadioButton'", RadioButton.class);
        target.calculationMethodLayout = Utils.findOptionalViewAsType(source, R.id.calculationMethodLayout, "field 'calculationMethodLayout'", LinearLayout.class);
        // gazWayUseLayout is cast to ConstraintLayout; if the layout declares another view type
        // under this id, the constructor throws an IllegalStateException naming this field.
        target.gazWayUseLayout = Utils.findOptionalViewAsType(source, R.id.gazWayUseLayout, "field 'gazWayUseLayout'", ConstraintLayout.class);
        // The Heat, Water and Food groups each bind a spinner, a hint text, an empty text and a
        // progress bar in the same order. A new group should add the same four lookups here and
        // the matching four nullings in unbind.
        target.providerImprovementsGazHeatSpinner = Utils.findOptionalViewAsType(source, R.id.providerImprovementsGazHeatSpinner, "field 'providerImprovementsGazHeatSpinner'", AppCompatSpinner.class);
        target.featuresGazHeatHintTextView = Utils.findOptionalViewAsType(source, R.id.featuresGazHeatHintTextView, "field 'featuresGazHeatHintTextView'", TextView.class);
        target.featuresEmptyGazHeatTextView = Utils.findOptionalViewAsType(source, R.id.featuresEmptyGazHeatTextView, "field 'featuresEmptyGazHeatTextView'", TextView.class);
        target.loadGazHeatProgressBar = Utils.findOptionalViewAsType(source, R.id.loadGazHeatProgressBar, "field 'loadGazHeatProgressBar'", ProgressBar.class);
        target.providerImprovementsGazWaterSpinner = Utils.findOptionalViewAsType(source, R.id.providerImprovementsGazWaterSpinner, "field 'providerImprovementsGazWaterSpinner'", AppCompatSpinner.class);
        target.featuresGazWaterHintTextView = Utils.findOptionalViewAsType(source, R.id.featuresGazWaterHintTextView, "field 'featuresGazWaterHintTextView'", TextView.class);
        target.featuresEmptyGazWaterTextView = Utils.findOptionalViewAsType(source, R.id.featuresEmptyGazWaterTextView, "field 'featuresEmptyGazWaterTextView'", TextView.class);
        target.loadGazWaterProgressBar = Utils.findOptionalViewAsType(source, R.id.loadGazWaterProgressBar, "field 'loadGazWaterProgressBar'", ProgressBar.class);
        target.providerImprovementsGazFoodSpinner = Utils.findOptionalViewAsType(source, R.id.providerImprovementsGazFoodSpinner, "field 'providerImprovementsGazFoodSpinner'", AppCompatSpinner.class);
        target.featuresGazFoodHintTextView = Utils.findOptionalViewAsType(source, R.id.featuresGazFoodHintTextView, "field 'featuresGazFoodHintTextView'", TextView.class);
        target.featuresEmptyGazFoodTextView = Utils.findOptionalViewAsType(source, R.id.featuresEmptyGazFoodTextView, "field 'featuresEmptyGazFoodTextView'", TextView.class);
        target.loadGazFoodProgressBar = Utils.findOptionalViewAsType(source, R.id.loadGazFoodProgressBar, "field 'loadGazFoodProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HousingServiceGazFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deliveryOptionsRadioGroup = null;
        target.mainsGazDeliveryRadioButton = null;
        target.liquefiedGazDeliveryRadioButton = null;
        target.calculationMethodLayout = null;
        target.gazWayUseLayout = null;
        target.providerImprovementsGazHeatSpinner = null;
        target.featuresGazHeatHintTextView = null;
        target.featuresEmptyGazHeatTextView = null;
        target.loadGazHeatProgressBar = null;
        target.providerImprovementsGazWaterSpinner = null;
        target.featuresGazWaterHintTextView = null;
        target.featuresEmptyGazWaterTextView = null;
        target.loadGazWaterProgressBar = null;
        target.providerImprovementsGazFoodSpinner = null;
        target.featuresGazFoodHintTextView = null;
        target.featuresEmptyGazFoodTextView = null;
        target.loadGazFoodProgressBar = null;

        // Called last, so the shared fields are cleared only after the gas-specific ones.
        super.unbind();
    }
}
