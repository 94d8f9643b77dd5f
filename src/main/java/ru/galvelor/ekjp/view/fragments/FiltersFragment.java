/*
 * Filter screen with two pickers: districts in a DistrictsDialog and categories in a bottom sheet.
 * Each picker's data is requested from the presenter when its label is tapped, and the presenter
 * answers through the FiltersView callbacks. A choice updates the label and is forwarded to the
 * host activity, which must implement OnFragmentInteractionListener. Initial labels come from the
 * arguments set by newInstance, with "all" texts used as fallbacks. Opening one picker closes the
 * other, and back presses close an open picker before anything else happens.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.FiltersPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.CategoryAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseRealmFragment;

public class FiltersFragment extends BaseRealmFragment implements FiltersView {

    @BindView(R.id.toolbar) Toolbar toolbar;

    private FiltersPresenter presenter;
    private DistrictAdapter districtAdapter;
    private CategoryAdapter categoriesAdapter;
    @BindView(R.id.categoriesBottomSheet) ConstraintLayout categoriesBottomSheet;
    @BindView(R.id.categoriesRecyclerView) RecyclerView categoriesRecyclerView;
    @BindView(R.id.categoriesProgressBar) ProgressBar categoriesProgressBar  ;
    @BindView(R.id.districtsFilterView) TextView districtsFilterView;
    @BindView(R.id.categoriesFilterView) TextView categoriesFilterView;

    /**
     * Starts hidden; its state decides whether back closes the sheet and whether the open and
     * close handlers show or hide it.
     */
    private BottomSheetBehavior categoriesBottomSheetBehavior;

    private View view;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Built in onCreate around districtAdapter and dismissed in onDestroy if it is still showing.
     */
    private DistrictsDialog districtsDialog;

    // --------------------------------- Life cycle ------------------------------------

    public static final String BUNDLE_DISTRICT = "BUNDLE_DISTRICT";
    public static final String BUNDLE_CATEGORY = "BUNDLE_CATEGORY";

    /**
     * A null or empty value makes the matching label show the "all districts" or "all categories"
     * text.
     */
    public static FiltersFragment newInstance(String districtValue, String categoryValue) {
        FiltersFragment fragment = new FiltersFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_DISTRICT, districtValue);
        args.putString(BUNDLE_CATEGORY, categoryValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast failure is rethrown with a message that names the required interface.
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + OnFragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is fixed: the adapter needs the presenter, and the dialog needs the adapter;
        // getContext is available here because onAttach has already run.
        presenter = new FiltersPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);
        districtsDialog = new DistrictsDialog(getContext(), districtAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_filters, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The sheet view must be a child of a CoordinatorLayout with a BottomSheetBehavior, and it
        // is hidden until the categories label is tapped.
        categoriesBottomSheetBehavior = BottomSheetBehavior.from(categoriesBottomSheet);
        categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(layoutManager);
        categoriesAdapter = new CategoryAdapter(presenter);
        categoriesRecyclerView.setAdapter(categoriesAdapter);

        // The arguments must have been set, as newInstance does, or getArguments returns null
        // here.
        String districtName = getArguments().getString(BUNDLE_DISTRICT);
        String categoryName = getArguments().getString(BUNDLE_CATEGORY);

        // TextUtils.isEmpty treats null and "" alike, so a missing argument shows the fallback
        // text.
        if (TextUtils.isEmpty(districtName)) {
            districtName = getResources().getString(R.string.filter_all_districts);
        }
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = getResources().getString(R.string.filter_all_categories);
        }
        districtsFilterView.setText(districtName);
        categoriesFilterView.setText(categoryName);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        toolbar.setTitle(R.string.title_toolbar_filters);

        ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a still-visible dialog from outliving the fragment's window.
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    @Override
    protected BaseRealmPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public boolean isInterceptBackPressed() {
        // The theme is reset on every back press, before it is decided whether the press is
        // consumed.
        getActivity().setTheme(R.style.AppTheme);

        // Each press closes one layer: the dialog first, then the sheet, and only then is the
        // decision left to the base class.
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();
            return true;
        } else if (categoriesBottomSheetBehavior != null && categoriesBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return super.isInterceptBackPressed();
    }

    // ----------------------------- View --------------------------------

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        if (districtAdapter != null) {
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void onDistrictSelected(District district) {
        // The listener is used without a null check, so this must run while the fragment is
        // attached.
        districtsFilterView.setText(district.getAltName());
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
        onFragmentInteractionListener.onDistrictSelected(district);
    }

    @Override
    public void onLoadEcurSyntheticGroup(ArrayList<EcurSyntheticGroup> ecurSyntheticGroup) {
        if (categoriesAdapter != null) {
            categoriesAdapter.setItems(ecurSyntheticGroup);

            // An empty list keeps the spinner visible as a loading state, and at least one item
            // hides it.
            if (categoriesAdapter.getItemCount() > 0) {
                categoriesProgressBar.setVisibility(View.GONE);
            } else {
                categoriesProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEcurSyntheticGroupSelected(EcurSyntheticGroup group) {
        categoriesFilterView.setText(group.getName());
        categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        onFragmentInteractionListener.onCategorySelected(group);
    }

    // ----------------------------- Events --------------------------------------

    @OnClick(R.id.districtsFilterView)
    public void openDistrictsFilterView() {
        // Districts are requested on every open, and the sheet is hidden so only one picker is
        // visible.
        presenter.getDistricts();
        categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (districtsDialog != null) {
            districtsDialog.show();
        }
    }

    @OnClick(R.id.categoriesFilterView)
    public void openCategoriesFilterView() {
        // Mirrors the district handler: request categories, close the dialog, and expand the
        // sheet.
        presenter.getCategories();
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
        categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.closeCategoriesBottomSheetButton)
    void onCloseCategoriesBottomSheetButton() {
        // Closing the sheet also cancels the district dialog, so both pickers end up closed.
        categoriesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (districtsDialog != null) {
            districtsDialog.onCancelButton();
        }
    }

    // ----------------------------- Interfaces -----------------------------

    public interface OnFragmentInteractionListener {

        void onCategorySelected(EcurSyntheticGroup category);

        void onDistrictSelected(District district);

    }

}
