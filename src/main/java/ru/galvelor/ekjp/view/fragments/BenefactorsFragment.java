/*
 * Shows a paged list of users in a RecyclerView, with a district filter in a dialog; the presenter
 * does the loading and calls back through BenefactorsView. onCreate builds the presenter, district
 * adapter and dialog, onCreateView wires the list adapter, and onActivityCreated asks for the
 * first page. Scrolling to the end calls onLoadMoreList, which asks for the next page starting at
 * the current item count, and onLoadNextPageUsers appends it. Choosing a different district
 * reloads from the first page.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AllUsers;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.presenter.BenefactorsPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.activities.BenefactorDetailActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.UsersLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseRealmFragment;

public class BenefactorsFragment extends BaseRealmFragment implements BenefactorsView, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener {
    /**
     * Intent extra key for the tapped user, read by BenefactorDetailActivity.
     */
    public static final String BUNDLE_USER = "BUNDLE_USER";
    /**
     * Intent extra key for the presenter's selected district, sent with the user so the detail
     * screen gets the current filter.
     */
    public static final String BUNDLE_FILTER_DISTRICT = "BUNDLE_FILTER_DISTRICT";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;
    @BindView(R.id.benefactorsRecyclerView) RecyclerView benefactorsRecyclerView;

    private View view;
    private UsersLoadMoreAdapter adapter;
    private BenefactorsPresenter presenter;
    private DistrictsDialog districtsDialog;
    private DistrictAdapter districtAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than with the views, so the presenter, district adapter and
        // dialog share one instance and outlive view recreation.
        presenter = new BenefactorsPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);
        districtsDialog = new DistrictsDialog(getContext(), districtAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_benefactors, container, false);
        // The @BindView fields are usable only between this bind and the unbind kept in the base
        // class.
        unbinder = ButterKnife.bind(this, view);

        benefactorsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new list adapter is made for each view creation, so the load-more listener is
        // registered again on each one.
        adapter = new UsersLoadMoreAdapter(presenter, benefactorsRecyclerView, getActivity());
        adapter.setOnLoadMoreListener(this);

        benefactorsRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        toolbar.setTitle(getString(R.string.benefactors_title));
        ((BaseActivity) getActivity()).setupToolbar(toolbar);

        // The progress bar stays visible until onLoadFirstPageUsers hides it.
        loadingProgressBar.setVisibility(View.VISIBLE);
        presenter.loadFirstPageUsers();
    }

    @Override
    public void onDestroyView() {
        // After this, the presenter callbacks that check adapter for null skip their list work,
        // and the adapter no longer calls back into this fragment.
        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }
        benefactorsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items first so the filter action is not added twice when the menu is
        // built again.
        if (menu != null) menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog opens before districts are requested; the list arrives later in
        // onLoadDistricts and fills the adapter of the already open dialog. Returning true
        // consumes the click, and false lets other handlers see other items.
        if (item.getItemId() == R.id.action_filter) {
            if (districtsDialog != null) {
                districtsDialog.show();
            }
            presenter.getDistricts();
            return true;
        }
        return false;
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back closes an open district dialog instead of leaving the screen; otherwise the base
        // class decides.
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();
            return true;
        }
        return super.isInterceptBackPressed();
    }

    @Override
    public void showError(@NonNull String text) {
        makeToastShort(text);
    }

    @Override
    public void onLoadFirstPageUsers(@NonNull AllUsers benefactors) {
        loadingProgressBar.setVisibility(View.GONE);
        if (adapter != null) {
            // Total count comes from the result, set before the first page of items replaces the
            // list.
            adapter.setMaxCount(benefactors.getTotalCount());
            adapter.setItems(benefactors.getUsers());
        }
    }

    @Override
    public void onLoadNextPageUsers(@NonNull AllUsers benefactors) {
        if (adapter != null) {
            adapter.addNewItems(benefactors.getUsers());
        }
    }

    @Override
    public void startUserDetailActivity(@NonNull User user) {
        Intent intent = new Intent(getActivity(), BenefactorDetailActivity.class);
        intent.putExtra(BUNDLE_USER, user);
        intent.putExtra(BUNDLE_FILTER_DISTRICT, presenter.getSelectedDistrict());
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadDistricts(@NonNull ArrayList<District> districts) {
        if (districtAdapter != null) {
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void onDistrictSelected(@NonNull District district) {
        // Reloads only when no district was chosen before or the ids differ: with previous id 3,
        // picking 3 just closes the dialog, and picking 5 reloads page one.
        if(presenter.getPreviouslySelectedDistrict() == null ||
                district.getId() != presenter.getPreviouslySelectedDistrict().getId()){
            presenter.loadFirstPageUsers();
        }
        if(districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
    }

    @Override
    public void setSelectedDistrictName(@NonNull String name) {
        // The name is not shown here; the call only closes the dialog.
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
    }

    @Override
    public void onLoadMoreList() {
        if(adapter != null) {
            // The offset is the number of items already loaded: with 20 rows,
            // loadNextPageUsers(20).
            presenter.loadNextPageUsers(adapter.getItems().size());
        }
    }
}
