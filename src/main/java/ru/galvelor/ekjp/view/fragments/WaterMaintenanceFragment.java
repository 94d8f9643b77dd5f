/*
 * Lets the user find a house address and subscribe to hot water shutoff notices, with a presenter
 * doing the work. The fragment loads the user's subscriptions when the view is created and runs
 * address searches from a bottom sheet. Search text is debounced by 500 ms before it reaches the
 * presenter. The presenter answers through the view methods, which fill the two lists, show the
 * chosen address and hide the sheet, or show errors as short toasts. The subscribe button asks the
 * presenter to check existing subscriptions first.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HotWaterDisablingAddress;
import ru.galvelor.ekjp.presenter.WaterMaintenancePresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.HotWaterAddressesSubscriptionsAdapter;
import ru.galvelor.ekjp.view.adapters.HotWaterFoundAddressAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class WaterMaintenanceFragment extends BaseFragment implements WaterMaintenanceView {

    private WaterMaintenancePresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.houseAddressesRecyclerView) RecyclerView houseAddressesRecyclerView;
    @BindView(R.id.addressSubscribesRecyclerView) RecyclerView subscriptionsRecyclerView;
    @BindView(R.id.addressSearchView) SearchView addressSearchView;
    @BindView(R.id.searchHouseCardView) CardView searchHouseCardView;
    @BindView(R.id.searchHouseSectionProgressBar) ProgressBar searchHouseSectionProgressBar;
    @BindView(R.id.searchedHouseAddressResultTextView) TextView searchedHouseAddressResultEditText;
    @BindView(R.id.searchAddressSectionConstraintLayout) ConstraintLayout searchAddressSectionConstraintLayout;
    @BindView(R.id.emptySearchResultTextView) TextView emptySearchResultTextView;
    @BindView(R.id.closeSearchAddressBottomSheetButton) TextView closeSearchAddressBottomSheetButton;
    @BindView(R.id.subscribeButton) Button subscribeButton;

    private BottomSheetBehavior bottomSheetBehavior;
    private Handler handler;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WaterMaintenancePresenter(this);
        // The Handler is created on the thread running onCreate and is used only to delay search
        // requests.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_disable_hot_water, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The search section acts as a bottom sheet and starts hidden; it opens only when the
        // house card is tapped.
        bottomSheetBehavior = BottomSheetBehavior.from(searchAddressSectionConstraintLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are requested as soon as the view exists; the list appears when the
        // presenter calls showUserSubscriptionsList.
        presenter.getAllSubscriptions();
        Context context = getContext();
        if (context != null) {
            LinearLayoutManager addressesLayoutManager = new LinearLayoutManager(context);
            houseAddressesRecyclerView.setLayoutManager(addressesLayoutManager);

            LinearLayoutManager subscriptionsLayoutManager = new LinearLayoutManager(context);
            subscriptionsRecyclerView.setLayoutManager(subscriptionsLayoutManager);
        }

        addressSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchAddress(query);
                // Returning false leaves the SearchView's own submit handling in place after the
                // search starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (handler != null) {
                    // Removing every pending post before posting again means only the last text
                    // typed within 500 ms is searched. Typing "a", "ab", "abc" quickly gives a
                    // single search for "abc" half a second after the last change, and cleared
                    // text is searched too.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        presenter.searchAddress(newText);
                    }, 500);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setTitle(R.string.disable_hot_water_title);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @OnClick(R.id.searchHouseCardView)
    void onClickSearchHouseCardView() {
        // Any earlier "nothing found" message is hidden each time the sheet opens.
        showEmptyResultTextView(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.closeSearchAddressBottomSheetButton)
    void onClickCloseSearchAddressButton() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick(R.id.subscribeButton)
    void onClickSubscribeButton() {
        presenter.checkUserSubscriptionsBeforeSubscribe();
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
    public void showError(int stringId) {
        makeToastShort(getString(stringId));
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    @Override
    public void showAddresses(ArrayList<HotWaterDisablingAddress> addresses) {
        // A new adapter is built for each result set, so earlier search results are replaced
        // rather than merged.
        HotWaterFoundAddressAdapter addressAdapter = new HotWaterFoundAddressAdapter(presenter);
        addressAdapter.setItems(addresses);
        houseAddressesRecyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void setAddress(String address) {
        searchedHouseAddressResultEditText.setText(address);
        // Choosing an address closes the search sheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showEmptyResultTextView(boolean condition) {
        if (condition) {
            emptySearchResultTextView.setVisibility(View.VISIBLE);
        } else {
            emptySearchResultTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserSubscriptionsList(ArrayList<HotWaterDisablingAddress> userSubscriptions) {
        // The subscriptions list also gets a new adapter each time, replacing what was shown
        // before.
        HotWaterAddressesSubscriptionsAdapter subscriptionsAdapter = new HotWaterAddressesSubscriptionsAdapter(getContext(), presenter);
        subscriptionsAdapter.setItems(userSubscriptions);
        subscriptionsRecyclerView.setAdapter(subscriptionsAdapter);
    }

    @Override
    public void showOrHideSubscriptionRecyclerView(boolean condition) {
        if (condition) {
            subscriptionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            subscriptionsRecyclerView.setVisibility(View.GONE);
        }
    }
}
