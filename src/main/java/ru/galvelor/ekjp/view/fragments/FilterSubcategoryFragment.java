/*
 * Shows a searchable list of subcategories for one filter and passes the user's choice to the
 * hosting activity. onCreate creates the presenter, onCreateView inflates and binds the layout and
 * routes search text into the adapter's filter, and onViewCreated builds the adapter and only then
 * asks the presenter to load data. The presenter answers through the FilterSubcategoryView
 * callbacks, which fill the adapter and toggle the progress and error views. Shared filter state
 * is read from a FilterCategoryNoViewFragment that getDataStorage finds by tag in the activity's
 * fragment manager. The host activity must implement OnFragmentInteractionListener, which receives
 * the selection or the request to finish.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.FilterSubcategoryPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.FilterSubcategoriesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class FilterSubcategoryFragment extends BaseFragment implements FilterSubcategoryView {

    public static final String ECUR_SUB_CATEGORY_POSITION = "ECUR_SUB_CATEGORY_POSITION";

    /**
     * Set in onAttach and cleared in onDetach; the callbacks check it for null, so presenter
     * results that arrive after detach are dropped.
     */
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * Created once in onCreate, so it survives view recreation, and handed to the adapter so list
     * rows can report clicks to it.
     */
    private FilterSubcategoryPresenter presenter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorResultTextView)
    TextView errorResultTextView;
    @BindView(R.id.categoriesRecyclerView)
    RecyclerView categoriesRecyclerView;
    @BindView(R.id.categoryFilterSearchView)
    SearchView categoryFilterSearchView;
    @BindView(R.id.cancelCategoryFilterTextView)
    TextView cancelCategoryFilterTextView;

    /**
     * Null before onViewCreated and after onDestroyView; every use checks for null, so search
     * input or loaded data outside that window is ignored.
     */
    private FilterSubcategoriesAdapter adapterSubcategory;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new FilterSubcategoryPresenter(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_filter_category, container, false);
        // The @BindView fields and the @OnClick handler are null until this bind runs.
        unbinder = ButterKnife.bind(this, view);

        // Submit and change both run the same adapter filter, so the list narrows with each
        // keystroke; returning false leaves the SearchView's own default handling in place.
        categoryFilterSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapterSubcategory != null) {
                    adapterSubcategory.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterSubcategory != null) {
                    adapterSubcategory.getFilter().filter(newText);
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

        // The message is set once here, and errorLoadDataVisibility only shows or hides it.
        errorResultTextView.setText(R.string.subcategories_getting_error_message);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        categoriesRecyclerView.setLayoutManager(layoutManager);
        // The starting value is 0 or 1 from the stored filter type, and the required flag comes
        // from the presenter, so the storage fragment must already be registered by this point.
        adapterSubcategory = new FilterSubcategoriesAdapter(presenter, mapStartSubcategoryValue(), presenter.isRequiredSubcategory());
        categoriesRecyclerView.setAdapter(adapterSubcategory);

        // Loading starts only after the adapter exists, because the load callbacks discard data
        // while the adapter is null.
        presenter.getSubcategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails at attach time rather than later on the first
        // selection.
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
        // Nulling the field turns later presenter callbacks into no-ops, and detaching the adapter
        // releases it from the destroyed RecyclerView.
        adapterSubcategory = null;
        if (categoriesRecyclerView != null) {
            categoriesRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    // --------------------------------- Menu ------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that were already added, so only this fragment's menu is
        // shown.
        if (menu != null) {
            menu.clear();
        }
        inflater.inflate(R.menu.menu_filter_category, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel action is always reported as handled, even with no presenter; any other item
        // returns false so other handlers can process it.
        if (item.getItemId() == R.id.action_cancel) {
            if (presenter != null) {
                presenter.cancelSelected();
            }
            return true;
        }
        return false;
    }

    @Override
    protected View  getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    // --------------------------------- View --------------------------------------

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public FilterCategoryNoViewFragment getDataStorage() {
        // Returns null when the fragment has no activity or when nothing is registered under the
        // class's canonical name; whatever is found under that tag is cast to
        // FilterCategoryNoViewFragment.
        return getActivity() != null
                ? ((FilterCategoryNoViewFragment) getActivity()
                .getSupportFragmentManager().findFragmentByTag(FilterCategoryNoViewFragment.class.getCanonicalName()))
                : null;
    }

    @Override
    public void onLoadSubcategories(ArrayList<EcurSubCategory> subcategories) {
        if (adapterSubcategory != null) {
            // The presenter delivers two lists: this one fills the adapter's original items and
            // onLoadAllSubcategoriesForFilter fills its full item set.
            adapterSubcategory.setOriginalItems(subcategories);
        }
    }

    @Override
    public void onLoadAllSubcategoriesForFilter(ArrayList<EcurSubCategory> subcategories) {
        if (adapterSubcategory != null) {
            adapterSubcategory.setAllItems(subcategories);
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean visibility) {
        // The bound views are null after unbinding, so late calls are skipped; GONE also frees the
        // view's space in the layout.
        if (progressBar != null) {
            if (visibility) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorLoadDataVisibility(boolean visibility) {
        if (errorResultTextView != null) {
            if (visibility) {
                errorResultTextView.setVisibility(View.VISIBLE);
            } else {
                errorResultTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void finishFilterFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.finishSelectedFilter();
        }
    }

    @Override
    public void filterSelected(EcurSyntheticGroup ecurSyntheticGroup, EcurSubCategory ecurSubCategory) {
        if (mInteractionListener != null) {
            mInteractionListener.filterSelected(ecurSyntheticGroup, ecurSubCategory);
        }
    }

    @Override
    public void showDescriptionDialog(String message, long id) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog shows the description, and its positive button opens a web page for the
            // given subcategory id through an ACTION_VIEW intent; it can be dismissed with back or
            // by tapping outside.
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.category_description_more_button,
                            (dialog, which) -> {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse("https://portal.example/about?type=classifier&subCat=" + id + "&is-mobile-app=true"));
                                startActivity(browserIntent);
                            })
                    .setCancelable(true)
                    .create();

            alertDialog.show();
        }


    }

    // ----------------------------- Private methods -------------------------------------

    // 1 when the stored filter type is 1, otherwise 0
    private int mapStartSubcategoryValue() {
        // A missing storage fragment counts as type 0; for example type 2 also maps to 0.
        FilterCategoryNoViewFragment fragment = getDataStorage();
        return (fragment != null ? fragment.getTypeFilter() : 0) == 1
                ? 1
                : 0;
    }

    // ----------------------------- Events -----------------------------

    @OnClick(R.id.cancelCategoryFilterTextView)
    public void onCancelCategoryFilterClick() {
        // Popping is skipped after the state has been saved, because popBackStackImmediate throws
        // IllegalStateException at that point.
        FragmentManager supportFragmentManager = getFragmentManager();
        if (supportFragmentManager != null) {
            if (!supportFragmentManager.isStateSaved()) {
                getFragmentManager().popBackStackImmediate();
            }
        }
    }
    // ----------------------------- Interfaces -----------------------------

    public interface OnFragmentInteractionListener {
        void filterSelected(EcurSyntheticGroup ecurSyntheticGroup, EcurSubCategory ecurSubCategory);
        void finishSelectedFilter();
    }
}
