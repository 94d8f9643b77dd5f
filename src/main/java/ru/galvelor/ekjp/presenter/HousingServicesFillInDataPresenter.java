/*
 * Fills the second step of the housing services form from the selections held by the view's data
 * storage fragment, then loads the service list and hands the finished form to that storage. Each
 * method reads the storage afresh through view.getDataStorage(), and most fall back to an error
 * message or -1 when it is absent. getServices keeps the first non-empty filtered list in
 * validServices, so later calls on the same presenter reuse it instead of asking the network
 * again. onCalculateClick adds the stored selections and the view's accommodation inputs to the
 * caller's map, saves that map to storage and then navigates to the result screen.
 */
package ru.galvelor.ekjp.presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.network.ApiHousingServicesImpl;
import ru.galvelor.ekjp.model.network.api.ApiHousingServicesInterface;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.view.fragments.HousingServicesFillInDataView;
import ru.galvelor.ekjp.view.fragments.HousingServicesNoViewFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;

public class HousingServicesFillInDataPresenter extends BasePresenter {
    private ApiHousingServicesInterface networkHousingServicesRepository = new ApiHousingServicesImpl();

    private HousingServicesFillInDataView view;

    /**
     * Null until the first successful load, and holds only items whose id is in
     * HousingServicesUtils.getValidIdServices(); an empty result counts as not loaded, so the next
     * getServices call fetches again.
     */
    private ArrayList<ItemHousingServices> validServices;

    public HousingServicesFillInDataPresenter(@NonNull HousingServicesFillInDataView view) {
        this.view = view;
    }

    public void getPreFillData() {
        HousingServicesNoViewFragment storage = view.getDataStorage();
        if (storage != null) {
            ItemHousingServices selectedDistrict = storage.getDistrict();
            ItemHousingServices selectedMunicipality = storage.getMunicipality();
            int selectedYear = storage.getYear();
            int selectedMonth = storage.getMonth();

            // All four selections must be present, with year and month positive, before anything
            // is shown; a partial selection gets the same error as a missing storage.
            if (selectedDistrict != null && selectedMunicipality != null && selectedYear > 0 &&
                    selectedMonth > 0) {
                view.setDistrict(selectedDistrict.getName());
                view.setMunicipality(selectedMunicipality.getName());

                // "LLLL" is the standalone full month name in the device locale, which in Russian
                // differs from the genitive form "MMMM" would produce inside a date.
                SimpleDateFormat dateFormat = new SimpleDateFormat("LLLL", Locale.getDefault());
                // Starts from today and replaces only the month, so the date exists only to format
                // that name; Joda clamps the day when needed, e.g. the 31st becomes the 30th for
                // month 4.
                LocalDate localDate = new LocalDate().withMonthOfYear(selectedMonth);
                String prettyMonth = dateFormat.format(localDate.toDate());
                // For month 3 and year 2021 in an English locale this yields "March 2021".
                view.setPeriod(String.format("%s %s", prettyMonth, selectedYear));
            } else {
                view.preFillDataError(R.string.housing_services_pre_fill_data_failed_error);
            }
        } else {
            view.preFillDataError(R.string.housing_services_pre_fill_data_failed_error);
        }
    }

    /**
     * Returns -1 when either the storage or its municipality is missing.
     */
    public long getMunicipalityId() {
        long result = -1;
        HousingServicesNoViewFragment storage = view.getDataStorage();
        if (storage != null) {
            ItemHousingServices municipality = storage.getMunicipality();
            if (municipality != null) {
                result = municipality.getId();
            }
        }
        return result;
    }

    /**
     * -1 when there is no storage; otherwise the stored year is returned unchecked.
     */
    public int getYear() {
        HousingServicesNoViewFragment storage = view.getDataStorage();
        return storage != null ? storage.getYear() : -1;
    }

    public int getMonth() {
        HousingServicesNoViewFragment storage = view.getDataStorage();
        return storage != null ? storage.getMonth() : -1;
    }

    public void getServices() {
        // A cached list skips both the progress bar and the request.
        if (validServices != null && !validServices.isEmpty()) {
            view.onLoadServices(validServices);
        } else {
            view.setVisibilityProgressBar(true);
            HousingServicesNoViewFragment storage = view.getDataStorage();
            if (storage != null) {
                ItemHousingServices municipality = storage.getMunicipality();
                // Without a municipality the request is still sent, with -1 as its id.
                long municipalityId = municipality != null ? municipality.getId() : -1L;
                int year = storage.getYear();
                int month = storage.getMonth();
                // The response list is split into single items, nulls and ids outside the allowed
                // set are dropped, and the rest are collected back into one list. The subscription
                // is registered through addSubscription from the base presenter.
                addSubscription(networkHousingServicesRepository
                        .getServices(municipalityId, year, month)
                        .flatMap(Observable::from)
                        .filter(itemHousingServices -> itemHousingServices != null
                                    && HousingServicesUtils.getValidIdServices().contains(itemHousingServices.getId()))
                        .toList()
                        .subscribe(loadedServices -> {
                            validServices = (ArrayList<ItemHousingServices>) loadedServices;
                            HousingServicesFillInDataPresenter.this.view.onLoadServices(validServices);
                            view.setVisibilityProgressBar(false);
                        }, e -> {
                            view.setVisibilityProgressBar(false);
                            // The error text is read through the view's Context, so the view must
                            // be a BaseFragment for this cast to succeed.
                            view.showError(((BaseFragment) HousingServicesFillInDataPresenter.this.view).getContext()
                                    .getString(R.string.housing_services_failed_services_list_error));
                        }));
            } else {
                // Without storage no request is made, so the spinner shown above is hidden again
                // at once.
                view.setVisibilityProgressBar(false);
            }
        }
    }

    public void onChooseAnotherClick() {
        view.goBackToInitial();
    }

    /**
     * formAttrs is filled in place and then cast to HashMap for storage, so the caller must pass a
     * HashMap. Keys already in it with the same names are overwritten.
     */
    public void onCalculateClick(Map<String, String> formAttrs) {
        HousingServicesNoViewFragment storage = view.getDataStorage();
        if (storage != null) {
            ItemHousingServices selectedDistrict = storage.getDistrict();
            ItemHousingServices selectedMunicipality = storage.getMunicipality();
            int selectedYear = storage.getYear();
            int selectedMonth = storage.getMonth();
            String accommodationType = view.getAccommodationType();
            double accommodationArea = view.getAccommodationArea();
            int accommodationHumanCount = view.getAccommodationHumanCount();

            formAttrs.put("region_id", String.valueOf(HousingServicesUtils.BASE_REGION_ID)); // Set default Moscow Region
            formAttrs.put("region_name", "Московская область"); // Set default Moscow Region
            formAttrs.put("rajon_id", String.valueOf(selectedDistrict.getId()));
            formAttrs.put("rajon_name", String.valueOf(selectedDistrict.getName()));
            formAttrs.put("municipality_id", String.valueOf(selectedMunicipality.getId()));
            formAttrs.put("municipality_name", String.valueOf(selectedMunicipality.getName()));
            formAttrs.put("year", String.valueOf(selectedYear));
            formAttrs.put("month", String.valueOf(selectedMonth));
            // String.valueOf turns a null accommodation type into the text "null" instead of
            // leaving the key out.
            formAttrs.put("accommodation_type", String.valueOf(accommodationType));
            formAttrs.put("accommodation_area", String.valueOf(accommodationArea));
            formAttrs.put("accommodation_humans_count", String.valueOf(accommodationHumanCount));

            storage.setOptions((HashMap<String, String>) formAttrs);
            view.goToResultFragment();
        } else {
            // Uses the save-failed message, not the pre-fill one, so the user can tell the two
            // failures apart.
            view.preFillDataError(R.string.housing_services_save_data_failed_error);
        }
    }
}
