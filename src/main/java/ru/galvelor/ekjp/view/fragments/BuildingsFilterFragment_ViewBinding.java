/*
 * Wires a BuildingsFilterFragment to its inflated layout. The constructor looks up each required
 * child of the source view, casts it, stores it in the fragment's fields and attaches click
 * listeners that forward to the fragment's handler methods; unbind later reverses all of that.
 * Each view that got a listener is also kept in a view7f0a… field of this binding, so unbind can
 * detach it even where the fragment never stored that view. The constructor must run against a
 * view that contains every bound id before any handler can fire, and unbind may be called only
 * once, after which the fragment's view fields are null.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Holds the bound fragment plus one reference per listened-to view; the constructor fills these
 * fields and unbind empties them.
 */
public class BuildingsFilterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound: set in the constructor and cleared by unbind, where null means the
     * bindings were already cleared.
     */
    private BuildingsFilterFragment target;

    /**
     * Each view field from here down keeps a view that received a click listener, so unbind can
     * remove that listener later; view7f0a048f holds the purpose card view.
     */
    private View view7f0a048f;

    private View view7f0a01a0;

    private View view7f0a017e;

    private View view7f0a0121;

    private View view7f0a01a2;

    private View view7f0a017f;

    private View view7f0a00f8;

    private View view7f0a019b;

    private View view7f0a0179;

    private View view7f0a010b;

    private View view7f0a019e;

    private View view7f0a00fe;

    private View view7f0a019d;

    private View view7f0a019a;

    private View view7f0a019f;

    /**
     * view7f0a0133 keeps buildingsFoundButton, and the next two keep the DDU and national project
     * card views, which the fragment has no fields for.
     */
    private View view7f0a0133;

    private View view7f0a012e;

    private View view7f0a0110;

    /**
     * Binds in this order: toolbar, then the purpose, status, developer, municipality, housing
     * complex, DDU and national project sections, then the found button and the two card views
     * that only get listeners. A missing id makes the Utils lookup throw IllegalStateException
     * quoting the description string, and a view of the wrong type makes the cast fail, so binding
     * stops partway with earlier fields already set on the fragment.
     */
    public BuildingsFilterFragment_ViewBinding(BuildingsFilterFragment target, View source) {
        this.target = target;

        // The toolbar gets no click handler, so findRequiredViewAsType does the lookup and the
        // cast in one step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The description names both the field and the method, so a failed lookup reports
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.purposeCardView, "field 'purposeCardView' and method 'onClickBuildingPurposeCardView'");
        target.purposeCardView = Utils.castView(view, R.id.purposeCardView, "field 'purposeCardView'", CardView.class);
        // Keeping the view here lets unbind clear its listener after target.purposeCardView has
        // been nulled.
        view7f0a048f = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingPurposeCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearPurposeFiltersButton, "field 'clearPurposeFiltersButton' and method 'onClickClearPurposeFiltersButton'");
        target.clearPurposeFiltersButton = Utils.castView(view, R.id.clearPurposeFiltersButton, "field 'clearPurposeFiltersButton'", ImageButton.class);
        view7f0a01a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearPurposeFiltersButton();
            }
        });
        // This choose button runs the same handler as the purpose card, so a tap on either reaches
        // onClickBuildingPurposeCardView.
        view = Utils.findRequiredView(source, R.id.choosePurposeFilterButton, "field 'choosePurposeFilterButton' and method 'onClickBuildingPurposeCardView'");
        target.choosePurposeFilterButton = Utils.castView(view, R.id.choosePurposeFilterButton, "field 'choosePurposeFilterButton'", ImageButton.class);
        view7f0a017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingPurposeCardView();
            }
        });
        target.buildingPurpose = Utils.findRequiredViewAsType(source, R.id.buildingPurpose, "field 'buildingPurpose'", TextView.class);
        // The filter line is bound as a plain View: no cast and no listener.
        target.choosedFilterLine = Utils.findRequiredView(source, R.id.choosedFilterLine, "field 'choosedFilterLine'");
        // The status section repeats the purpose pattern: the card and the choose button share
        // onClickBuildingStatusCardView, and the clear button has its own handler.
        view = Utils.findRequiredView(source, R.id.buildingStatusCardView, "field 'buildingStatusCardView' and method 'onClickBuildingStatusCardView'");
        target.buildingStatusCardView = Utils.castView(view, R.id.buildingStatusCardView, "field 'buildingStatusCardView'", CardView.class);
        view7f0a0121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingStatusCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearStatusFiltersButton, "field 'clearStatusFiltersButton' and method 'onClickClearStatusFiltersButton'");
        target.clearStatusFiltersButton = Utils.castView(view, R.id.clearStatusFiltersButton, "field 'clearStatusFiltersButton'", ImageButton.class);
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearStatusFiltersButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseStatusFilterButton, "field 'chooseStatusFilterButton' and method 'onClickBuildingStatusCardView'");
        target.chooseStatusFilterButton = Utils.castView(view, R.id.chooseStatusFilterButton, "field 'chooseStatusFilterButton'", ImageButton.class);
        view7f0a017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingStatusCardView();
            }
        });
        // Text view that shows the status choice; it is only stored, with no listener.
        target.buildingStatus = Utils.findRequiredViewAsType(source, R.id.buildingStatus, "field 'buildingStatus'", TextView.class);
        target.choosedFilterLine2 = Utils.findRequiredView(source, R.id.choosedFilterLine2, "field 'choosedFilterLine2'");
        // The developer section follows the same pattern, with onClickBuildingDeveloperCardView
        // shared by the card and the choose button.
        view = Utils.findRequiredView(source, R.id.buildingDeveloperCardView, "field 'buildingDeveloperCardView' and method 'onClickBuildingDeveloperCardView'");
        target.buildingDeveloperCardView = Utils.castView(view, R.id.buildingDeveloperCardView, "field 'buildingDeveloperCardView'", CardView.class);
        view7f0a00f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingDeveloperCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearDeveloperFiltersButton, "field 'clearDeveloperFiltersButton' and method 'onClickClearDeveloperFiltersButton'");
        target.clearDeveloperFiltersButton = Utils.castView(view, R.id.clearDeveloperFiltersButton, "field 'clearDeveloperFiltersButton'", ImageButton.class);
        view7f0a019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearDeveloperFiltersButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseDeveloperFilterButton, "field 'chooseDeveloperFilterButton' and method 'onClickBuildingDeveloperCardView'");
        target.chooseDeveloperFilterButton = Utils.castView(view, R.id.chooseDeveloperFilterButton, "field 'chooseDeveloperFilterButton'", ImageButton.class);
        view7f0a0179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingDeveloperCardView();
            }
        });
        target.buildingDeveloper = Utils.findRequiredViewAsType(source, R.id.buildingDeveloper, "field 'buildingDeveloper'", TextView.class);
        target.choosedFilterLine3 = Utils.findRequiredView(source, R.id.choosedFilterLine3, "field 'choosedFilterLine3'");
        // From the municipality section onward, only the card and the clear button get listeners.
        view = Utils.findRequiredView(source, R.id.buildingMunicipalityCardView, "field 'buildingMunicipalityCardView' and method 'onClickBuildingMunicipalityCardView'");
        target.buildingMunicipalityCardView = Utils.castView(view, R.id.buildingMunicipalityCardView, "field 'buildingMunicipalityCardView'", CardView.class);
        view7f0a010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingMunicipalityCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearMunicipalityFiltersButton, "field 'clearMunicipalityFiltersButton' and method 'onClickClearMunicipalityFiltersButton'");
        target.clearMunicipalityFiltersButton = Utils.castView(view, R.id.clearMunicipalityFiltersButton, "field 'clearMunicipalityFiltersButton'", ImageButton.class);
        view7f0a019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearMunicipalityFiltersButton();
            }
        });
        // Unlike the purpose, status and developer choose buttons, this button gets no listener
        // from this binding and is only stored in the fragment.
        target.chooseMunicipalityFilterButton = Utils.findRequiredViewAsType(source, R.id.chooseMunicipalityFilterButton, "field 'chooseMunicipalityFilterButton'", ImageButton.class);
        target.buildingMunicipality = Utils.findRequiredViewAsType(source, R.id.buildingMunicipality, "field 'buildingMunicipality'", TextView.class);
        target.choosedFilterLine4 = Utils.findRequiredView(source, R.id.choosedFilterLine4, "field 'choosedFilterLine4'");
        // The housing complex section has the same shape as municipality: the card and the clear
        // button are listened to, and the choose button is only stored.
        view = Utils.findRequiredView(source, R.id.buildingHousingComplexCardView, "field 'buildingHousingComplexCardView' and method 'onClickBuildingHousingComplexCardView'");
        target.buildingHousingComplexCardView = Utils.castView(view, R.id.buildingHousingComplexCardView, "field 'buildingHousingComplexCardView'", CardView.class);
        view7f0a00fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingHousingComplexCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearHousingComplexFiltersButton, "field 'clearHousingComplexFiltersButton' and method 'onClickClearHousingComplexFiltersButton'");
        target.clearHousingComplexFiltersButton = Utils.castView(view, R.id.clearHousingComplexFiltersButton, "field 'clearHousingComplexFiltersButton'", ImageButton.class);
        view7f0a019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearHousingComplexFiltersButton();
            }
        });
        // Stored without a listener, like the municipality choose button.
        target.chooseHousingComplexFilterButton = Utils.findRequiredViewAsType(source, R.id.chooseHousingComplexFilterButton, "field 'chooseHousingComplexFilterButton'", ImageButton.class);
        target.buildingHousingComplex = Utils.findRequiredViewAsType(source, R.id.buildingHousingComplex, "field 'buildingHousingComplex'", TextView.class);
        target.choosedFilterLine5 = Utils.findRequiredView(source, R.id.choosedFilterLine5, "field 'choosedFilterLine5'");
        // The DDU section starts at its clear button; its card view is bound further down without
        // being stored in the fragment.
        view = Utils.findRequiredView(source, R.id.clearDduFiltersButton, "field 'clearDduFiltersButton' and method 'onClickClearDduFiltersButton'");
        target.clearDduFiltersButton = Utils.castView(view, R.id.clearDduFiltersButton, "field 'clearDduFiltersButton'", ImageButton.class);
        view7f0a019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearDduFiltersButton();
            }
        });
        // Stored without a listener; view7f0a012e holds the DDU card view, which carries the click
        // handler for this section.
        target.chooseDduFilterButton = Utils.findRequiredViewAsType(source, R.id.chooseDduFilterButton, "field 'chooseDduFilterButton'", ImageButton.class);
        target.buildingWithDdu = Utils.findRequiredViewAsType(source, R.id.buildingWithDdu, "field 'buildingWithDdu'", TextView.class);
        target.choosedFilterLine6 = Utils.findRequiredView(source, R.id.choosedFilterLine6, "field 'choosedFilterLine6'");
        // The national project section matches DDU: the clear button here, and the card view is
        // bound only for its click.
        view = Utils.findRequiredView(source, R.id.clearNationalProjectFiltersButton, "field 'clearNationalProjectFiltersButton' and method 'onClickClearNationalProjectFiltersButton'");
        target.clearNationalProjectFiltersButton = Utils.castView(view, R.id.clearNationalProjectFiltersButton, "field 'clearNationalProjectFiltersButton'", ImageButton.class);
        view7f0a019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearNationalProjectFiltersButton();
            }
        });
        target.chooseNationalProjectFilterButton = Utils.findRequiredViewAsType(source, R.id.chooseNationalProjectFilterButton, "field 'chooseNationalProjectFilterButton'", ImageButton.class);
        target.buildingNationalProject = Utils.findRequiredViewAsType(source, R.id.buildingNationalProject, "field 'buildingNationalProject'", TextView.class);
        target.choosedFilterLine7 = Utils.findRequiredView(source, R.id.choosedFilterLine7, "field 'choosedFilterLine7'");
        // The found button is cast to TextView, so the fragment can use it as text as well as
        // handle its taps.
        view = Utils.findRequiredView(source, R.id.buildingsFoundButton, "field 'buildingsFoundButton' and method 'onClickBuildingsFoundButton'");
        target.buildingsFoundButton = Utils.castView(view, R.id.buildingsFoundButton, "field 'buildingsFoundButton'", TextView.class);
        view7f0a0133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingsFoundButton();
            }
        });
        // Only a method is named in the description: the fragment has no field for this card, so
        // view7f0a012e is the only reference this binding keeps for removing its listener.
        view = Utils.findRequiredView(source, R.id.buildingWithDduCardView, "method 'onClickBuildingDduCardView'");
        view7f0a012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingDduCardView();
            }
        });
        // Same as the DDU card: bound only for onClickBuildingNationalProjectCardView and
        // reachable later only through view7f0a0110.
        view = Utils.findRequiredView(source, R.id.buildingNationalProjectCardView, "method 'onClickBuildingNationalProjectCardView'");
        view7f0a0110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuildingNationalProjectCardView();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable for the nulling below after the field itself
        // is cleared.
        BuildingsFilterFragment target = this.target;
        // Any second call finds null and throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means a failure partway through cannot leave this binding
        // looking still bound.
        this.target = null;

        // Nulls every fragment field the constructor set, so the fragment keeps no views once its
        // layout is gone; the DDU and national project cards were never stored there and are not
        // touched here.
        target.toolbar = null;
        target.purposeCardView = null;
        target.clearPurposeFiltersButton = null;
        target.choosePurposeFilterButton = null;
        target.buildingPurpose = null;
        target.choosedFilterLine = null;
        target.buildingStatusCardView = null;
        target.clearStatusFiltersButton = null;
        target.chooseStatusFilterButton = null;
        target.buildingStatus = null;
        target.choosedFilterLine2 = null;
        target.buildingDeveloperCardView = null;
        target.clearDeveloperFiltersButton = null;
        target.chooseDeveloperFilterButton = null;
        target.buildingDeveloper = null;
        target.choosedFilterLine3 = null;
        target.buildingMunicipalityCardView = null;
        target.clearMunicipalityFiltersButton = null;
        target.chooseMunicipalityFilterButton = null;
        target.buildingMunicipality = null;
        target.choosedFilterLine4 = null;
        target.buildingHousingComplexCardView = null;
        target.clearHousingComplexFiltersButton = null;
        target.chooseHousingComplexFilterButton = null;
        target.buildingHousingComplex = null;
        target.choosedFilterLine5 = null;
        target.clearDduFiltersButton = null;
        target.chooseDduFilterButton = null;
        target.buildingWithDdu = null;
        target.choosedFilterLine6 = null;
        target.clearNationalProjectFiltersButton = null;
        target.chooseNationalProjectFilterButton = null;
        target.buildingNationalProject = null;
        target.choosedFilterLine7 = null;
        target.buildingsFoundButton = null;

        // Each anonymous listener captured the constructor's target parameter, so clearing
        // this.target alone still leaves the fragment reachable from the views; setting each
        // listener to null drops that reference, and the view field is dropped after it.
        view7f0a048f.setOnClickListener(null);
        view7f0a048f = null;
        view7f0a01a0.setOnClickListener(null);
        view7f0a01a0 = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
        view7f0a0121.setOnClickListener(null);
        view7f0a0121 = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
        view7f0a017f.setOnClickListener(null);
        view7f0a017f = null;
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
        view7f0a019b.setOnClickListener(null);
        view7f0a019b = null;
        view7f0a0179.setOnClickListener(null);
        view7f0a0179 = null;
        view7f0a010b.setOnClickListener(null);
        view7f0a010b = null;
        view7f0a019e.setOnClickListener(null);
        view7f0a019e = null;
        view7f0a00fe.setOnClickListener(null);
        view7f0a00fe = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
        view7f0a019f.setOnClickListener(null);
        view7f0a019f = null;
        // The found button is detached the same way as the filter controls.
        view7f0a0133.setOnClickListener(null);
        view7f0a0133 = null;
        // The DDU and national project cards are reached only through these last two fields, since
        // the fragment never stored them.
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
        view7f0a0110.setOnClickListener(null);
        view7f0a0110 = null;
    }
}
