/*
 * Adapts the inherited address-clarification screen to housing-services appeals. onCreate installs
 * a housing-services presenter, and onViewCreated hides the title description once the view
 * exists. The hosting activity must implement the extended listener, or attaching fails. The
 * presenter reads shared appeal data through getHousingServicesDataStorage, which looks up a
 * view-less fragment in the activity by its canonical class name. It finishes through
 * goToAppealCatalog, which starts the sending service and then asks the host to open the claims
 * catalog.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ru.galvelor.ekjp.presenter.ClarifyAddressHousingServicesPresenter;
import ru.galvelor.ekjp.services.AppealSendingService;

/**
 * Фрагмент уточнения адреса УК
 */

public class ClarifyAddressHousingServicesFragment extends ClarifyAddressClaimFragment implements ClarifyAddressHousingServicesView {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Created in onCreate, before any view exists, so it is ready before onViewCreated and
        // later callbacks.
        presenter = new ClarifyAddressHousingServicesPresenter(this);
        presenter.setUserScrollingStatus(true);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleDescriptionTextView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This check is what lets goToAppealCatalog later cast mInteractionListener to the
        // extended interface. A host without it fails here with a RuntimeException, at attach
        // time.
        if (context instanceof ClarifyAddressHousingServicesFragment.OnFragmentInteractionListener) {
            mInteractionListener = (ClarifyAddressHousingServicesFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + ClarifyAddressHousingServicesFragment.OnFragmentInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public HousingServicesNoViewFragment getHousingServicesDataStorage() {
        // Gives null when the fragment is detached or when nothing was added under that tag.
        return getActivity() != null ? (HousingServicesNoViewFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(HousingServicesNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void goToAppealCatalog() {
        if (getActivity() != null) {
            // The service needs the activity as context, so it runs only while attached. The
            // navigation below is checked separately and can still run without an activity.
            AppealSendingService.runSendingService(getActivity(), "");
        }
        if (mInteractionListener != null) {
            ((ClarifyAddressHousingServicesFragment.OnFragmentInteractionListener) mInteractionListener).toClaimsCatalog();
        }
    }

    public interface OnFragmentInteractionListener extends ClarifyAddressClaimFragment.OnFragmentInteractionListener {

        void toClaimsCatalog();
    }
}
