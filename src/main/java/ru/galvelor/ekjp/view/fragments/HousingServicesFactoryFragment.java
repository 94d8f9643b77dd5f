/*
 * Shows one housing-service panel under a title that can be clicked to collapse it. onViewCreated
 * picks the child panel: a HousingServicesFactoryWithOdnFragment built from this fragment's own
 * arguments when HousingServicesUtils.isNeedOdn accepts the service tag, or otherwise the base
 * class's getServiceFragment(false). It adds that child to serviceContainer. getSelectedOptions
 * reads the options back from whatever fragment sits in that container. The views are bound in
 * onCreateView, so they are ready by the time onViewCreated uses them.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class HousingServicesFactoryFragment extends HousingServicesFactoryBaseFragment {

    @BindView(R.id.serviceContainer)
    FrameLayout serviceContainer;

    @BindView(R.id.titleServiceTextView)
    TextView titleServiceTextView;

    private View view;

    /**
     * Stores the six values as fragment arguments through setBundleArguments, which is where
     * getters such as getServiceTag and getYear read them from later.
     */
    public static HousingServicesFactoryBaseFragment newInstance(String serviceTag, long municipalityId, int year, int month, long serviceId, String serviceName){
        HousingServicesFactoryFragment fragment = new HousingServicesFactoryFragment();
        return setBundleArguments(fragment, serviceTag, municipalityId, year, month, serviceId, serviceName);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housing_service_factory, container, false);
        // The Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because the title view may be absent if binding has not run.
        if (titleServiceTextView != null) {
            titleServiceTextView.setText(HousingServicesUtils.getServiceNameIdByTag(getServiceTag()));
        }

        BaseFragment fragment;

        // Whichever branch runs, the child gets the same tag, municipality, period and service
        // values this fragment was created with.
        if (HousingServicesUtils.isNeedOdn(getServiceTag())) {
            fragment = HousingServicesFactoryWithOdnFragment.newInstance(getServiceTag(), getMunicipalityId(), getYear(), getMonth(), getServiceId(), getServiceName());
        } else {
            fragment = getServiceFragment(false);
        }

        // When the view is recreated, the child fragment manager already holds a restored child in
        // the container, and this check stops a second one being stacked on it; a null fragment
        // adds nothing.
        if (fragment != null && getChildFragmentManager().findFragmentById(R.id.serviceContainer) == null) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.serviceContainer, fragment);
            transaction.commit();
        }
    }

    @Override
    protected View getParentView() {
        return view;
    }

    /**
     * GONE takes the container out of the layout, so only the title stays on screen; the child
     * fragment stays attached, and its selections survive the collapse.
     */
    @OnClick(R.id.titleServiceTextView)
    void onTitleServiceClick() {
        if (serviceContainer !=  null) {
            if (serviceContainer.getVisibility() == View.VISIBLE){
                serviceContainer.setVisibility(View.GONE);
            } else {
                serviceContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a new map on each call, and it is empty when the container holds no fragment. The
     * cast expects the child to implement HousingServicesSelectedOptions. A nested ODN child
     * already merges both of its panels, so one putAll is enough here.
     */
    @Override
    public Map<String, String> getSelectedOptions() {
        Map<String, String> modifier = new HashMap<>();
        FragmentManager manager = getChildFragmentManager();
        HousingServicesSelectedOptions service = (HousingServicesSelectedOptions) manager.findFragmentById(R.id.serviceContainer);
        if (service != null) {
            modifier.putAll(service.getSelectedOptions());
        }
        return modifier;
    }
}
