/*
 * Drives the first step of the housing services form, a cascade of choices: district, then
 * municipality, then year, then month. Each level is loaded from the network once and cached in a
 * field, and re-selecting an item with the same id keeps every choice below it. Choosing a
 * different district or municipality calls onStop and clears the levels beneath, after which the
 * next level loads. When the user has picked no district, one is chosen by matching the user's
 * stored district from the database against the loaded names. goToNextPage proceeds only when all
 * four levels hold positive values, passing them on together with the matched database district.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.data.PeriodHousingServices;
import ru.galvelor.ekjp.model.data.YearWithMonths;
import ru.galvelor.ekjp.model.network.ApiHousingServicesImpl;
import ru.galvelor.ekjp.model.network.api.ApiHousingServicesInterface;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.HousingServicesInitialView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HousingServicesInitialPresenter extends BaseRealmPresenter {
    private ApiHousingServicesInterface networkHousingServicesRepository = new ApiHousingServicesImpl();

    private HousingServicesInitialView view;

    private ArrayList<ItemHousingServices> districts;
    private ArrayList<ItemHousingServices> municipalities;
    private ArrayList<YearWithMonths> periods;

    private ItemHousingServices selectedDistrict;
    private ItemHousingServices selectedMunicipality;
    /**
     * -1 stands for "no year chosen"; every check below treats any value of zero or less as unset.
     */
    private int selectedPeriodYear = -1;
    private int selectedPeriodMonth = -1;
    /**
     * The database District record matched to the chosen district by name; it may stay null and is
     * passed on as it is.
     */
    private District selectedDobrodelDistrict;

    public HousingServicesInitialPresenter(@NonNull HousingServicesInitialView view) {
        this.view = view;
    }

    // Uploaded data
    public void loadDistricts() {
        // With cached districts the list is shown again and the existing selection is re-applied,
        // which walks the cascade down through the cached lower levels.
        if (districts != null && !districts.isEmpty()) {
            view.onLoadDistricts(districts);
            // Check selected district
            checkSelectedDistrict();
        } else {
            view.startedLoadingDistricts();
            // The same fixed region id is used for the municipality request.
            addSubscription(networkHousingServicesRepository
                    .getDistricts(2596L)
                    .subscribe(items -> {
                        // An empty list is treated as a failure and is not cached, so a later call
                        // retries the request.
                        if (items != null && !items.isEmpty()) {
                            districts = items;
                            view.onLoadDistricts(items);
                            // Check selected district
                            checkSelectedDistrict();
                        } else {
                            view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error));
                        }
                    }, e -> view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error))));
        }
    }

    /**
     * Re-applying a kept district reloads its municipalities (from cache if present); with no
     * district the name is cleared and a default is looked up, and a match calls back into this
     * method.
     */
    private void checkSelectedDistrict() {
        if (selectedDistrict != null) {
            view.setDistrictName(selectedDistrict.getName());

            setSelectedDistrict(selectedDistrict);
        } else {
            view.setDistrictName("");

            // Try select default district
            getDefaultDistrict();
        }
    }

    /**
     * The district must be non-null once one is selected, since its id is compared. With the same
     * id, municipalities, periods and their selections survive; with a new id they are cleared
     * after onStop is called.
     */
    public void setSelectedDistrict(ItemHousingServices district) {
        if (selectedDistrict == null || selectedDistrict.getId() != district.getId()) {
            onStop();

            selectedDistrict = district;
            municipalities = null;
            selectedMunicipality = null;
            periods = null;
            selectedPeriodYear = -1;
            selectedPeriodMonth = -1;
        }

        getDobrodelDistrict();

        // Load municipalities
        loadMunicipalities();
    }

    /**
     * Looks up the user's stored district id in the database, then takes the first loaded network
     * district whose lowercased name contains that record's full name. When nothing matches,
     * first() errors and the error is swallowed, so the district stays unselected. It relies on
     * districts being loaded, which holds because it is only reached from checkSelectedDistrict
     * after they are set.
     */
    private void getDefaultDistrict() {
        addSubscription(databaseRepository
                .getDistrictById(UserController.getInstance().getUser().getDistrictId())
                .subscribe(district -> {
                    if (district != null) {
                        addSubscription(Observable
                                .from(districts)
                                .filter(districtItem -> districtItem.getName().toLowerCase()
                                        .contains(district.getFullName().toLowerCase()))
                                .first()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(defaultDistrict -> {
                                    selectedDistrict = defaultDistrict;
                                    checkSelectedDistrict();
                                }, e -> { }));
                    }
                }, e -> { }));
    }

    /**
     * Runs on every district selection. The first database district whose full name appears in the
     * selected name wins, and errors, including no match, clear the previous match.
     */
    private void getDobrodelDistrict() {
        // The match here runs the other way round from getDefaultDistrict: the selected network
        // name must contain the database full name. The chain is subscribed directly rather than
        // through addSubscription.
        databaseRepository
                .getDistricts(false)
                .flatMap(Observable::from)
                .filter(districtItem -> selectedDistrict.getName().toLowerCase()
                        .contains(districtItem.getFullName().toLowerCase()))
                .first()
                .subscribe(district -> selectedDobrodelDistrict = district, e -> selectedDobrodelDistrict = null);
    }

    private void loadMunicipalities() {
        if (municipalities != null && !municipalities.isEmpty()) {
            view.onLoadMunicipalities(municipalities);
            // Check selected municipality
            checkSelectedMunicipality();
        } else {
            // The municipality request needs selectedDistrict, which setSelectedDistrict always
            // sets before calling this.
            view.startedLoadingMunicipalities();
            addSubscription(networkHousingServicesRepository
                    .getMunicipalities(2596L, selectedDistrict.getId())
                    .subscribe(loadedMunicipalities -> {
                        if (loadedMunicipalities != null && !loadedMunicipalities.isEmpty()) {
                            municipalities = loadedMunicipalities;
                            view.onLoadMunicipalities(loadedMunicipalities);

                            // A district with exactly one municipality selects it automatically,
                            // which then chains straight into loading periods.
                            if (loadedMunicipalities.size() == 1) {
                                selectedMunicipality = loadedMunicipalities.get(0);
                            }

                            // Check selected municipality
                            checkSelectedMunicipality();
                        } else {
                            view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error));
                        }
                    }, e -> view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error))));
        }
    }

    /**
     * With no municipality the cascade stops here and the name is cleared; the periods stay
     * unloaded until the user picks one.
     */
    private void checkSelectedMunicipality() {
        if (selectedMunicipality != null) {
            // Load periods
            view.setMunicipalityName(selectedMunicipality.getName());

            setSelectedMunicipality(selectedMunicipality);
        } else {
            view.setMunicipalityName("");
        }
    }

    /**
     * Same rule as for districts: an equal id keeps the period choices and reloads periods from
     * cache, while a new id clears them after onStop.
     */
    public void setSelectedMunicipality(ItemHousingServices municipality) {
        if (selectedMunicipality == null || selectedMunicipality.getId() != municipality.getId()) {
            onStop();

            selectedMunicipality = municipality;
            periods = null;
            selectedPeriodYear = -1;
            selectedPeriodMonth = -1;
        }

        loadPeriods();
    }

    private void loadPeriods() {
        if (periods != null && !periods.isEmpty()) {
            view.onLoadPeriods(periods);
            // Check selected year
            checkSelectedPeriodYear();
        } else {
            view.startedLoadingPeriods();
            addSubscription(networkHousingServicesRepository
                    .getPeriods(selectedMunicipality.getId())
                    .flatMap(items -> {
                        ArrayList<YearWithMonths> yearWithMonthsList = new ArrayList<>();
                        List<PeriodHousingServices> itemHousingServicesList = new ArrayList<>(items);

                        while (!itemHousingServicesList.isEmpty()) {
                            PeriodHousingServices item = itemHousingServicesList.remove(0);
                            YearWithMonths yearWithMonths = new YearWithMonths();
                            yearWithMonths.setYear(item.getYear());
                            yearWithMonths.addMonth(item.getMonth());
                            for (Iterator<PeriodHousingServices> iterator = itemHousingServicesList.iterator(); iterator.hasNext();) {
                                PeriodHousingServices needItem = iterator.next();
                                if (item.getYear() == needItem.getYear()) {
                                    yearWithMonths.addMonth(needItem.getMonth());
                                    iterator.remove();
                                }
                            }
                            Collections.sort(yearWithMonths.getMonths(), (month1, month2) ->
                                    month1 > month2 ? -1 : (month1 < month2 ? 1 : 0));
                            yearWithMonthsList.add(yearWithMonths);
                        }

                        Collections.sort(yearWithMonthsList, (year1, year2) ->
                                year1.getYear() > year2.getYear() ? -1 : (year1.getYear() < year2.getYear() ? 1 : 0));

                        return Observable.just(yearWithMonthsList);
                    })
                    .subscribe(yearWithMonths -> {
                        if (!yearWithMonths.isEmpty()) {
                            periods = yearWithMonths;
                            view.onLoadPeriods(yearWithMonths);

                            // When no year is chosen yet, the newest year (first after the
                            // descending sort) becomes the default.
                            if (!yearWithMonths.isEmpty() && selectedPeriodYear <= 0) {
                                selectedPeriodYear = yearWithMonths.get(0).getYear();
                            }

                            // Check selected year
                            checkSelectedPeriodYear();
                        } else {
                            view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error));
                        }
                    }, e -> view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_retrieve_data_error))));
        }
    }

    /**
     * Pushes the current year to the view and re-applies it, so the month is reset only when no
     * year is chosen.
     */
    private void checkSelectedPeriodYear() {
        view.setPeriodYear(selectedPeriodYear);

        setSelectedPeriodYear(selectedPeriodYear);
    }

    /**
     * For a valid year equal to the current one, the chosen month is kept; any other value resets
     * the month to -1. For example, with 2020 chosen, passing 2020 keeps the month, while passing
     * 2019 clears it.
     */
    public void setSelectedPeriodYear(int year) {
        if (selectedPeriodYear <= 0 || selectedPeriodYear != year) {
            selectedPeriodYear = year;
            selectedPeriodMonth = -1;
        }

        // Check selected month
        checkSelectedPeriodMonth();
    }

    private void checkSelectedPeriodMonth() {
        view.setPeriodMonth(selectedPeriodMonth);

        // Continue is offered only once a positive month is chosen.
        view.setVisibilityContinueButton(selectedPeriodMonth > 0);
    }

    /**
     * A month of zero or less is stored and hides the continue button; a positive month is stored
     * and shows it.
     */
    public void setSelectedPeriodMonth(int month) {
        if (selectedPeriodMonth > 0 && selectedPeriodMonth == month) {
            view.setVisibilityContinueButton(true);
        } else {
            selectedPeriodMonth = month;

            if (month > 0) {
                view.setVisibilityContinueButton(true);
            } else {
                view.setVisibilityContinueButton(false);
            }
        }
    }

    /**
     * All four choices must be positive. The matched database district is not checked and may be
     * null.
     */
    public void goToNextPage() {
        if (selectedDistrict == null || selectedDistrict.getId() <= 0 ||
                selectedMunicipality == null || selectedMunicipality.getId() <= 0 ||
                selectedPeriodYear <= 0 || selectedPeriodMonth <= 0) {
            view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_need_fill_all_fields_error));
        } else {
            view.startHousingServicesActivity(
                    selectedDobrodelDistrict,
                    selectedDistrict, selectedMunicipality, selectedPeriodYear, selectedPeriodMonth);
        }
    }
}
