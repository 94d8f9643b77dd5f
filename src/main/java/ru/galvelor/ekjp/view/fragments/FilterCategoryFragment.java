/*
 * Screen for choosing a category filter. A presenter, created with the fragment, loads categories
 * into a FilterCategoriesAdapter shown in a RecyclerView, while a SearchView filters that adapter
 * as the user types. Selection results, navigation to subcategories and finishing are forwarded to
 * the host activity through OnFragmentInteractionListener. Filter state is kept in a
 * FilterCategoryNoViewFragment that the host adds under its canonical class name, and the
 * presenter reaches it through getDataStorage. View callbacks check for null views and adapter, so
 * results that arrive after the view is destroyed are dropped.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.FilterCategoryPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.adapters.FilterCategoriesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class FilterCategoryFragment extends BaseFragment implements FilterCategoryView, FilterCategoriesAdapter.OnAdapterChangeListener {

    @BindView(R.id.categoryFilterSearchView)
    SearchView categoryFilterSearchView;
    @BindView(R.id.categoriesRecyclerView)
    RecyclerView categoriesRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorResultTextView)
    TextView errorResultTextView;
    @BindView(R.id.emptyCategoriesResultTextView)
    TextView emptyCategoriesResultTextView;

    /**
     * Root of the inflated layout; getParentView returns it to the base class.
     */
    private View view;

    private FilterCategoryPresenter presenter;

    private OnFragmentInteractionListener mInteractionListener;
    private FilterCategoriesAdapter adapterCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made in onCreate, before any view exists, and survives view recreation
        // within the same fragment instance.
        presenter = new FilterCategoryPresenter(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_filter_category, container, false);
        // The binder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the presenter so that item interactions can reach it directly.
        adapterCategory = new FilterCategoriesAdapter(getContext(), presenter);
        categoriesRecyclerView.setAdapter(adapterCategory);
        adapterCategory.setOnAdapterChangeListener(this);
        // Submit and change both run the same filter, so the list updates on every keystroke;
        // returning false leaves the SearchView's default handling in place, and the null checks
        // cover queries that arrive after onDestroyView.
        categoryFilterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String filterText) {
                if (adapterCategory != null) {
                    adapterCategory.getFilter().filter(filterText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filterText) {
                if (adapterCategory != null) {
                    adapterCategory.getFilter().filter(filterText);
                }
                return false;
            }
        });
        // Loading starts only after the adapter exists, because onLoadCategories discards data
        // while the adapter is null.
        presenter.getCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to any other context fails with
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The adapter is cleared and detached before super.onDestroyView, so later presenter
        // callbacks hit the null checks instead of touching a destroyed view.
        adapterCategory = null;
        if (categoriesRecyclerView != null) {
            categoriesRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items that were already in the menu from mixing with this
        // fragment's menu.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_filter_category, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.cancelCategoryFilterTextView)
    public void onCancelCategoryFilterFragment() {
        // Cancel closes the whole host activity; the keyboard is hidden even when no activity is
        // attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    public void showError(String errorMessage) {
        makeToastShort(errorMessage);
    }

    @Override
    public FilterCategoryNoViewFragment getDataStorage() {
        // Returns null when the fragment is detached or when no fragment was added under that tag.
        return getActivity() != null ?
                (FilterCategoryNoViewFragment) getActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag(FilterCategoryNoViewFragment.class
                        .getCanonicalName()) : null;
    }

    @Override
    public void onLoadCategories(ArrayList<EcurSyntheticGroup> categories) {
        if (adapterCategory != null) {
            // Replaces the adapter's unfiltered source list; nothing happens if the view has
            // already been destroyed.
            adapterCategory.setOriginalItems(categories);
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean visibility) {
        if (progressBar != null) {
            if (visibility) {
                // GONE rather than INVISIBLE, so the hidden bar frees its layout space.
                progressBar.setVisibility(android.view.View.VISIBLE);
            } else {
                progressBar.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public void errorLoadDataVisibility(boolean visibility) {
        if (errorResultTextView != null) {
            if (visibility) {
                errorResultTextView.setVisibility(android.view.View.VISIBLE);
            } else {
                errorResultTextView.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public void finishFilterFragment() {
        // The listener is null between onDetach and the next onAttach, and calls made then are
        // dropped.
        if (mInteractionListener != null) {
            mInteractionListener.finishSelectedFilter();
        }
    }

    @Override
    public void startFilterSubcategoryFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startFilterSubcategoryFragment();
        }
    }

    @Override
    public void filterSelected(EcurSyntheticGroup ssg, ArrayList<EcurSubCategory> ssca) {
        if (mInteractionListener != null) {
            mInteractionListener.filterSelected(ssg, ssca);
        }
    }

    @Override
    public void showDescriptionAlertDialog(String categoryDescription, long categoryId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog shows the description; its positive button opens a browser page whose
            // query string carries categoryId, for example cat=42 when categoryId is 42.
            new AlertDialog.Builder(activity)
                    .setMessage(categoryDescription)
                    .setPositiveButton(R.string.category_description_more_button, (dialog, which) -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://portal.example/about?type=classifier&cat=" + categoryId + "&is-mobile-app=true"));
                        startActivity(browserIntent);
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        }
    }

    @Override
    public void onFiltering(boolean result) {
        if (emptyCategoriesResultTextView != null) {
            // True hides the empty-result message; false shows it.
            if (result) {
                emptyCategoriesResultTextView.setVisibility(android.view.View.GONE);
            } else {
                emptyCategoriesResultTextView.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host activity, which checks this in onAttach; it receives the chosen
     * group together with its subcategories.
     */
    public interface OnFragmentInteractionListener {

        void finishSelectedFilter();

        void startFilterSubcategoryFragment();

        void filterSelected(EcurSyntheticGroup group, ArrayList<EcurSubCategory> subcategories);
    }
}
