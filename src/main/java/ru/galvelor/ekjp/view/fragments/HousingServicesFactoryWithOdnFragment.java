/*
 * Splits one service into two collapsible panels, one for the living room and one for ODN.
 * getServiceFragment(false) fills the living-room panel and getServiceFragment(true) fills the ODN
 * panel. Both adds go into a single transaction in onViewCreated, and each container is filled
 * only while it is empty. Clicking the ODN title also toggles a separator and a note next to that
 * panel. getSelectedOptions merges the maps of both children.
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

public class HousingServicesFactoryWithOdnFragment extends HousingServicesFactoryBaseFragment {

    @BindView(R.id.serviceLivingRoomContainer)
    FrameLayout serviceLivingRoomContainer;

    @BindView(R.id.serviceOdnContainer)
    FrameLayout serviceOdnContainer;

    @BindView(R.id.odnNoteSeparator)
    View odnNoteSeparator;

    @BindView(R.id.odnNoteTextView)
    TextView odnNoteTextView;

    private View view;

    /**
     * HousingServicesFactoryFragment creates this fragment through this method when the service
     * tag needs ODN, passing its own argument values on.
     */
    public static HousingServicesFactoryBaseFragment newInstance(String serviceTag, long municipalityId, int year, int month, long serviceId, String serviceName){
        HousingServicesFactoryWithOdnFragment fragment = new HousingServicesFactoryWithOdnFragment();
        return setBundleArguments(fragment, serviceTag, municipalityId, year, month, serviceId, serviceName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housing_service_factory_with_odn, container, false);
        // Binding fills the four container and note fields and attaches the two title click
        // handlers before onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // false gives the living-room part of the service; a null result leaves that container
        // empty.
        HousingServiceBaseFragment fragment = getServiceFragment(false);
        if (fragment != null && manager.findFragmentById(R.id.serviceLivingRoomContainer) == null) {
            transaction.add(R.id.serviceLivingRoomContainer, fragment);
        }
        // true gives the ODN part and reuses the same local variable; the living-room add is
        // already recorded in the transaction.
        fragment = getServiceFragment(true);
        if (fragment != null && manager.findFragmentById(R.id.serviceOdnContainer) == null) {
            transaction.add(R.id.serviceOdnContainer, fragment);
        }

        // The commit also runs when neither add happened; an empty transaction changes nothing.
        transaction.commit();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.titleLivingRoomTextView)
    void onTitleLivingRoomServiceClick() {
        if (serviceLivingRoomContainer !=  null) {
            if (serviceLivingRoomContainer.getVisibility() == View.VISIBLE){
                serviceLivingRoomContainer.setVisibility(View.GONE);
            } else {
                serviceLivingRoomContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.titleOdnTextView)
    void onTitleOdnServiceClick() {
        if (serviceOdnContainer !=  null) {
            if (serviceOdnContainer.getVisibility() == View.VISIBLE){
                serviceOdnContainer.setVisibility(View.GONE);
            } else {
                serviceOdnContainer.setVisibility(View.VISIBLE);
            }
        }
        if (odnNoteSeparator != null) {
            if (odnNoteSeparator.getVisibility() == View.VISIBLE) {
                odnNoteSeparator.setVisibility(View.GONE);
            } else {
                odnNoteSeparator.setVisibility(View.VISIBLE);
            }
        }
        if (odnNoteTextView != null) {
            if (odnNoteTextView.getVisibility() == View.VISIBLE) {
                odnNoteTextView.setVisibility(View.GONE);
            } else {
                odnNoteTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Map<String, String> getSelectedOptions() {
        Map<String, String> modifier = new HashMap<>();
        FragmentManager manager = getChildFragmentManager();
        HousingServicesSelectedOptions service = (HousingServicesSelectedOptions) manager.findFragmentById(R.id.serviceLivingRoomContainer);
        if (service != null) {
            modifier.putAll(service.getSelectedOptions());
        }
        service = (HousingServicesSelectedOptions) manager.findFragmentById(R.id.serviceOdnContainer);
        if (service != null) {
            modifier.putAll(service.getSelectedOptions());
        }
        return modifier;
    }
}
