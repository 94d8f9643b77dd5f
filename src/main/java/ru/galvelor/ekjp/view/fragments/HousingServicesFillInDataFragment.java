/*
 * Drives the second calculator step through a presenter that is given this fragment as its view.
 * After the activity is created, the fragment asks for pre-fill data and then the service list,
 * and the view methods that receive the results set the header texts, toggle the spinner and add
 * service cards as child fragments. Calculate collects option maps from the child cards and hands
 * them to the presenter, while the getters expose the accommodation type, area and resident count.
 * Navigation goes to the hosting activity, which must implement the nested listener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.presenter.HousingServicesFillInDataPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Second step of the housing-services calculator: shows the chosen district, municipality and
 * period, puts a service card into the container of each service the municipality offers, and
 * collects the accommodation data. Calculate gathers the options of all cards.
 */
public class HousingServicesFillInDataFragment extends BaseFragment implements HousingServicesFillInDataView {

    /**
     * These are the two values getAccommodationType returns. The flat value is the answer whenever
     * the private-house radio button is not checked.
     */
    private static final String ACCOMMODATION_TYPE_FLAT = "flat";
    private static final String ACCOMMODATION_TYPE_PRIVATE_HOUSE = "private_house";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.districtTextView)
    TextView districtTextView;

    @BindView(R.id.municipalityTextView)
    TextView municipalityTextView;

    @BindView(R.id.periodTextView)
    TextView periodTextView;

    @BindView(R.id.loadDataProgressBar)
    ProgressBar loadDataProgressBar;

    @BindView(R.id.emptyServicesListTextView)
    TextView emptyServicesListTextView;

    @BindView(R.id.privateHouseRadioButton)
    RadioButton privateHouseRadioButton;

    @BindView(R.id.totalAreaEditText)
    EditText totalAreaEditText;

    @BindView(R.id.countCitizensText)
    EditText countCitizensText;

    /**
     * Set in onAttach and cleared in onDetach, so navigation requested while the fragment is
     * detached is ignored.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    private View view;

    private HousingServicesFillInDataPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so it exists before any view is inflated
        // and survives rebuilds of the view.
        presenter = new HousingServicesFillInDataPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housing_services_fill_in_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(R.string.housing_services_fill_in_data_title);
        // Toolbar setup needs the host activity. With no activity attached, the title is set but
        // the toolbar is not installed.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // The pre-fill request comes first and the service list second. Both run after binding, so
        // the view methods reached from them find their fields set.
        presenter.getPreFillData();
        presenter.getServices();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here, with its name in the message,
        // instead of failing later during navigation.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + OnFragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    // Nested interfaces --------------------------------------------------------------
    public interface OnFragmentInteractionListener {
        void onBackToInitial();

        void startResultFragment();
    }

    @OnClick(R.id.chooseAnotherButton)
    void onClickChooseAnotherButton() {
        presenter.onChooseAnotherClick();
    }

    /**
     * Every service card reports its options; a card left incomplete reports none.
     */
    @OnClick(R.id.calculateButton)
    void onClickCalculateButton() {
        Map<String, String> formAttrs = new HashMap<>();
        // Only child fragments are scanned. Cards added by onLoadServices are included, and any
        // child without the options interface is skipped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof HousingServicesSelectedOptions) {
                // All options merge into one map, so a key reported by two cards keeps the value
                // from the later card in the child manager's list.
                formAttrs.putAll(((HousingServicesSelectedOptions) fragment).getSelectedOptions());
            }
        }
        // An empty map still goes to the presenter, for example when no cards were added.
        presenter.onCalculateClick(formAttrs);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void showError(String errorMessage) {
        makeToastShort(errorMessage);
    }

    @Override
    public HousingServicesNoViewFragment getDataStorage() {
        // The storage is a headless fragment registered in the activity's manager under its
        // class's canonical name. Null comes back when there is no activity or when no fragment
        // carries that tag.
        if (getActivity() != null)
            return (HousingServicesNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(HousingServicesNoViewFragment.class.getCanonicalName());
        else
            return null;
    }

    @Override
    public void setDistrict(String district) {
        districtTextView.setText(district);
    }

    @Override
    public void setMunicipality(String municipality) {
        municipalityTextView.setText(municipality);
    }

    @Override
    public void setPeriod(String period) {
        periodTextView.setText(period);
    }

    @Override
    public void preFillDataError(@StringRes int errorId) {
        makeToastShort(getString(errorId));
    }

    /**
     * Each service goes into the container named after its tag. A card already in its container
     * (kept by the child fragment manager when the view is rebuilt) is left with its input.
     */
    @Override
    public void onLoadServices(ArrayList<ItemHousingServices> services) {
        // The null check covers a call that arrives after the views were unbound.
        if (emptyServicesListTextView != null) {
            emptyServicesListTextView.setVisibility(services.isEmpty() ? View.VISIBLE : View.GONE);
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (ItemHousingServices service : services) {
            // Example: a service whose id maps to the electricity tag gets the
            // electroServiceFragment container, while a tag missing from the switch yields 0 and
            // that service is skipped.
            String serviceTag = HousingServicesUtils.getServiceTagById(service.getId());
            int containerId = getServiceContainerId(serviceTag);
            // Containers that already hold a card are skipped, so loading the services again adds
            // no second card.
            if (containerId != 0 && manager.findFragmentById(containerId) == null) {
                // Each card gets the presenter's municipality, year and month, together with the
                // service's own id and name.
                transaction.add(containerId, HousingServicesFactoryFragment.newInstance(serviceTag, presenter.getMunicipalityId(),
                        presenter.getYear(), presenter.getMonth(), service.getId(), service.getName()));
            }
        }
        transaction.commit();
    }

    @Override
    public void setVisibilityProgressBar(boolean isVisible) {
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void goBackToInitial() {
        if (onFragmentInteractionListener != null) {
            onFragmentInteractionListener.onBackToInitial();
        }
    }

    @Override
    public void goToResultFragment() {
        if (onFragmentInteractionListener != null) {
            onFragmentInteractionListener.startResultFragment();
        }
    }

    @Override
    public String getAccommodationType() {
        return privateHouseRadioButton.isChecked() ? ACCOMMODATION_TYPE_PRIVATE_HOUSE : ACCOMMODATION_TYPE_FLAT;
    }

    /**
     * An empty or unreadable field counts as 0.
     */
    @Override
    public double getAccommodationArea() {
        try {
            // A comma is accepted as the decimal mark: "45,5" becomes "45.5" and parses to 45.5.
            return Double.parseDouble(totalAreaEditText.getText().toString().replace(',', '.'));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getAccommodationHumanCount() {
        try {
            // There is no comma handling or trimming here: "3" gives 3, while "", " 3" and "2.5"
            // all throw and give 0.
            return Integer.parseInt(countCitizensText.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps a service tag to the layout container for its card, where 0 means no container and
     * onLoadServices skips the service. Switching on a null String throws NullPointerException.
     */
    private static int getServiceContainerId(String serviceTag) {
        switch (serviceTag) {
            case HousingServicesUtils.SERVICE_ELECTRICITY:
                return R.id.electroServiceFragment;
            case HousingServicesUtils.SERVICE_GAZ:
                return R.id.gazServiceFragment;
            case HousingServicesUtils.SERVICE_HEAT:
                return R.id.heatServiceFragment;
            case HousingServicesUtils.SERVICE_HOT_WATER:
                return R.id.hotwaterServiceFragment;
            case HousingServicesUtils.SERVICE_COLD_WATER:
                return R.id.waterServiceFragment;
            case HousingServicesUtils.SERVICE_SEWAGE:
                return R.id.sewageServiceFragment;
            default:
                return 0;
        }
    }
}
