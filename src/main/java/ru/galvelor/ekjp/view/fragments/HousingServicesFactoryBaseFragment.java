/*
 * Acts as the base for fragments that choose and build the matching housing-service fragment from
 * a service tag. The period, municipality and service data travel in the fragment's argument
 * bundle. setBundleArguments writes them under fixed keys, and the protected getters read them
 * back with fallbacks when no arguments are set. getServiceFragment switches on the tag and
 * forwards every stored value, plus the edit flag it receives, to the matching fragment's
 * newInstance.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;

import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public abstract class HousingServicesFactoryBaseFragment extends BaseFragment
        implements HousingServicesSelectedOptions {

    /**
     * These keys are shared by setBundleArguments and the getters. Changing a key on one side only
     * makes the getters receive the Bundle defaults, which are null for strings and 0 for numbers.
     */
    private static final String BUNDLE_FACTORY_SERVICE_TAG = "BUNDLE_FACTORY_SERVICE_TAG";
    private static final String BUNDLE_FACTORY_MUNICIPALITY_ID = "BUNDLE_FACTORY_MUNICIPALITY_ID";
    private static final String BUNDLE_FACTORY_YEAR = "BUNDLE_FACTORY_YEAR";
    private static final String BUNDLE_FACTORY_MONTH = "BUNDLE_FACTORY_MONTH";
    private static final String BUNDLE_FACTORY_SERVICE_ID = "BUNDLE_FACTORY_SERVICE_ID";
    private static final String BUNDLE_FACTORY_SERVICE_NAME = "BUNDLE_FACTORY_SERVICE_NAME";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Returns the same fragment it was given, now carrying a new Bundle that replaces any earlier
     * arguments. Android rejects new arguments once the fragment's state is saved, so call this on
     * a fresh fragment.
     */
    protected static HousingServicesFactoryBaseFragment setBundleArguments(HousingServicesFactoryBaseFragment fragment,
                                                                           String serviceTag, long municipalityId,
                                                                           int year, int month, long serviceId,
                                                                           String serviceName) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_FACTORY_SERVICE_TAG, serviceTag);
        args.putLong(BUNDLE_FACTORY_MUNICIPALITY_ID, municipalityId);
        args.putInt(BUNDLE_FACTORY_YEAR, year);
        args.putInt(BUNDLE_FACTORY_MONTH, month);
        args.putLong(BUNDLE_FACTORY_SERVICE_ID, serviceId);
        args.putString(BUNDLE_FACTORY_SERVICE_NAME, serviceName);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Возвращает HousingServiceBaseFragment в зависимости от выбранного сервиса
     *
     * @return наследник от HousingServiceBaseFragment
     */
    protected HousingServiceBaseFragment getServiceFragment(boolean periodIsEditEnable) {
        // A String switch compares with equals, so tags must match exactly, case included. A null
        // tag, which getServiceTag returns when the bundle lacks the key, makes this switch throw
        // a NullPointerException.
        switch (getServiceTag()) {

            case "electro":
                // Each case rereads every value from the arguments. Tags and classes are mapped
                // here, not by name: for example, "water" builds HousingServiceColdWaterFragment.
                return HousingServiceElectroFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);

            case "heat":
                return HousingServiceHeatFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);

            case "gaz":
                return HousingServiceGazFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);

            case "hotwater":
                return HousingServiceHotWaterFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);

            case "water":
                return HousingServiceColdWaterFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);

            case "sewage":
                return HousingServiceSewageFragment.newInstance(getServiceTag(), getMunicipalityId(),
                        getYear(), getMonth(), getServiceId(), getServiceName(), periodIsEditEnable);
        }

        // Any tag not listed yields null, including the empty string returned when there are no
        // arguments, so callers must check the result.
        return null;
    }

    protected String getServiceTag() {
        // The empty string comes back only when there are no arguments at all; a bundle without
        // the tag key gives null.
        return getArguments() != null ? getArguments().getString(BUNDLE_FACTORY_SERVICE_TAG) : "";
    }

    protected long getMunicipalityId() {
        // The fallback of -1 applies only when there are no arguments; a bundle that lacks the key
        // returns 0, the Bundle default.
        return getArguments() != null ? getArguments().getLong(BUNDLE_FACTORY_MUNICIPALITY_ID) : -1;
    }

    protected int getYear() {
        // Follows the same rule as the municipality id: -1 with no arguments, 0 for a missing key,
        // as do the month and service id getters.
        return getArguments() != null ? getArguments().getInt(BUNDLE_FACTORY_YEAR) : -1;
    }

    protected int getMonth() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_FACTORY_MONTH) : -1;
    }

    protected long getServiceId() {
        return getArguments() != null ? getArguments().getLong(BUNDLE_FACTORY_SERVICE_ID) : -1;
    }

    protected String getServiceName() {
        // Like the tag, this is empty only when there are no arguments, and null when the bundle
        // lacks the name key.
        return getArguments() != null ? getArguments().getString(BUNDLE_FACTORY_SERVICE_NAME) : "";
    }
}
