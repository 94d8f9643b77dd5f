/*
 * Links the view fields of a HousingServiceBaseFragment to the widgets inside an inflated layout
 * and later clears them. The constructor looks up each widget by resource id in the given root
 * view and writes it straight into the fragment's fields. unbind reverses this by nulling the same
 * fields. The binding keeps the fragment in its own field so unbind can succeed only once, and a
 * second call throws. The electricity and gas bindings call this constructor before their own
 * lookups and this unbind after their own clearing.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServiceBaseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from binding until unbinding; null means unbind has already run.
     */
    private HousingServiceBaseFragment target;

    /**
     * source must be the root view that contains the layout ids. The fields are assigned directly
     * on target, so they cannot be private in the fragment.
     */
    public HousingServiceBaseFragment_ViewBinding(HousingServiceBaseFragment target, View source) {
        this.target = target;

        // Every lookup is optional: a widget missing from the inflated layout leaves its field
        // null instead of failing, so the fragment must null-check these fields. A widget of the
        // wrong type makes ButterKnife throw an IllegalStateException that names the quoted field.
        target.calculationMethodRadioGroup = Utils.findOptionalViewAsType(source, R.id.calculationMethodRadioGroup, "field 'calculationMethodRadioGroup'", RadioGroup.class);
        target.counterCalculationMethodRadioButton = Utils.findOptionalViewAsType(source, R.id.counterCalculationMethodRadioButton, "field 'counterCalculationMethodRadioButton'", RadioButton.class);
        target.standardCalculationMethodRadioButton = Utils.findOptionalViewAsType(source, R.id.standardCalculationMethodRadioButton, "field 'standardCalculationMethodRadioButton'", RadioButton.class);
        target.loadDataProgressBar = Utils.findOptionalViewAsType(source, R.id.loadDataProgressBar, "field 'loadDataProgressBar'", ProgressBar.class);
        target.providesLayout = Utils.findOptionalViewAsType(source, R.id.providesLayout, "field 'providesLayout'", LinearLayout.class);
        target.providersSpinner = Utils.findOptionalViewAsType(source, R.id.providersSpinner, "field 'providersSpinner'", AppCompatSpinner.class);
        target.providersHintTextView = Utils.findOptionalViewAsType(source, R.id.providersHintTextView, "field 'providersHintTextView'", TextView.class);
        target.providersEmptyTextView = Utils.findOptionalViewAsType(source, R.id.providersEmptyTextView, "field 'providersEmptyTextView'", TextView.class);
        target.valueCounterLayout = Utils.findOptionalViewAsType(source, R.id.valueCounterLayout, "field 'valueCounterLayout'", LinearLayout.class);
        target.titleValueCounterTextView = Utils.findOptionalViewAsType(source, R.id.titleValueCounterTextView, "field 'titleValueCounterTextView'", TextView.class);
        target.valueCounterEditText = Utils.findOptionalViewAsType(source, R.id.valueCounterEditText, "field 'valueCounterEditText'", EditText.class);
        target.providerImprovementsLayout = Utils.findOptionalViewAsType(source, R.id.providerImprovementsLayout, "field 'providerImprovementsLayout'", LinearLayout.class);
        target.providerImprovementsSpinner = Utils.findOptionalViewAsType(source, R.id.providerImprovementsSpinner, "field 'providerImprovementsSpinner'", AppCompatSpinner.class);
        target.providerImprovementsHintTextView = Utils.findOptionalViewAsType(source, R.id.providerImprovementsHintTextView, "field 'providerImprovementsHintTextView'", TextView.class);
        target.providerImprovementsEmptyTextView = Utils.findOptionalViewAsType(source, R.id.providerImprovementsEmptyTextView, "field 'providerImprovementsEmptyTextView'", TextView.class);
        target.featuresLayout = Utils.findOptionalViewAsType(source, R.id.featuresLayout, "field 'featuresLayout'", LinearLayout.class);
        target.featuresSpinner = Utils.findOptionalViewAsType(source, R.id.featuresSpinner, "field 'featuresSpinner'", AppCompatSpinner.class);
        target.featuresHintTextView = Utils.findOptionalViewAsType(source, R.id.featuresHintTextView, "field 'featuresHintTextView'", TextView.class);
        target.featuresEmptyTextView = Utils.findOptionalViewAsType(source, R.id.featuresEmptyTextView, "field 'featuresEmptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the member, so the nulling below can still
        // reach the fragment.
        HousingServiceBaseFragment target = this.target;
        // Guards against a double unbind: the first call set the member to null, so any later call
        // stops here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound reference means the fragment keeps no widgets from a view hierarchy
        // that has been torn down; a field added to the constructor needs a matching line here.
        target.calculationMethodRadioGroup = null;
        target.counterCalculationMethodRadioButton = null;
        target.standardCalculationMethodRadioButton = null;
        target.loadDataProgressBar = null;
        target.providesLayout = null;
        target.providersSpinner = null;
        target.providersHintTextView = null;
        target.providersEmptyTextView = null;
        target.valueCounterLayout = null;
        target.titleValueCounterTextView = null;
        target.valueCounterEditText = null;
        target.providerImprovementsLayout = null;
        target.providerImprovementsSpinner = null;
        target.providerImprovementsHintTextView = null;
        target.providerImprovementsEmptyTextView = null;
        target.featuresLayout = null;
        target.featuresSpinner = null;
        target.featuresHintTextView = null;
        target.featuresEmptyTextView = null;
    }
}
