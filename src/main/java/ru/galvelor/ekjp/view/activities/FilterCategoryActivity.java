/*
 * Lets the user pick a category and subcategory filter and returns the choice to the caller.
 * Intent options are copied into a headless FilterCategoryNoViewFragment that the category and
 * subcategory screens share. The category screen opens first, and the subcategory screen can be
 * pushed on top. Selecting returns RESULT_OK with the category plus either a list or a single
 * subcategory, and finishSelectedFilter returns RESULT_CANCELED.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.FilterCategoryFragment;
import ru.galvelor.ekjp.view.fragments.FilterCategoryNoViewFragment;
import ru.galvelor.ekjp.view.fragments.FilterSubcategoryFragment;

public class FilterCategoryActivity extends BaseActivity implements FilterCategoryFragment.OnFragmentInteractionListener,
FilterSubcategoryFragment.OnFragmentInteractionListener {

    /**
     * Input keys are read only in initDataStorage; they are copied into the storage fragment and
     * not read again.
     */
    public static final String BUNDLE_LOAD_DATA = "BUNDLE_LOAD_DATA";
    public static final String BUNDLE_FILTER_TYPE = "BUNDLE_FILTER_TYPE";
    public static final String BUNDLE_IS_REQUIRED_CHECK = "BUNDLE_IS_REQUIRED_CHECK";
    public static final String BUNDLE_SELECTED_CATEGORY_ID = "BUNDLE_SELECTED_CATEGORY_ID";
    public static final String BUNDLE_SELECTED_SUBCATEGORY_ID = "BUNDLE_SELECTED_SUBCATEGORY_ID";

    /**
     * Result keys; the subcategory key holds an ArrayList or a single EcurSubCategory, depending
     * on which filterSelected overload ran.
     */
    public static final String RESULT_BUNDLE_CATEGORY = "RESULT_BUNDLE_CATEGORY";
    public static final String RESULT_BUNDLE_SUBCATEGORY = "RESULT_BUNDLE_SUBCATEGORY";

    /**
     * Values for BUNDLE_LOAD_DATA; a missing extra gives LOAD_DATA_TYPE_ALL_VISIBLE_WITHOUT_VIDEO,
     * which is 3.
     */
    public static final int LOAD_DATA_TYPE_ALL = 0;
    public static final int LOAD_DATA_TYPE_ALL_VISIBLE = 1;
    public static final int LOAD_DATA_TYPE_ALL_WITHOUT_VIDEO = 2;
    public static final int LOAD_DATA_TYPE_ALL_VISIBLE_WITHOUT_VIDEO = 3;
    public static final int LOAD_DATA_TYPE_ONLY_VIDEO = 4;

    /**
     * Values for BUNDLE_FILTER_TYPE; a missing extra gives STYLE_TYPE_FILTER_DEFAULT, which is 0.
     */
    public static final int STYLE_TYPE_FILTER_DEFAULT = 0;
    public static final int STYLE_TYPE_FILTER_CREATE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs before the first screen is placed, so the storage fragment is requested before that
        // screen is committed.
        initDataStorage();

        // There is no savedInstanceState check, so on recreation a new category screen replaces
        // the restored one.
        replaceFragment(R.id.content_frame, new FilterCategoryFragment(), FilterCategoryFragment.class.getCanonicalName(), false);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    //#############
    //region dataStorage

    private void initDataStorage(){
        // The intent is read only when no storage fragment is found by tag; a found instance is
        // reused without its setters being called again.
        FilterCategoryNoViewFragment fragment = (FilterCategoryNoViewFragment) getSupportFragmentManager().findFragmentByTag(FilterCategoryNoViewFragment.class.getCanonicalName());
        if(fragment == null) {
            fragment = new FilterCategoryNoViewFragment();
            fragment.setLoadDataType(getIntent().getIntExtra(BUNDLE_LOAD_DATA, LOAD_DATA_TYPE_ALL_VISIBLE_WITHOUT_VIDEO));
            fragment.setTypeFilter(getIntent().getIntExtra(BUNDLE_FILTER_TYPE, STYLE_TYPE_FILTER_DEFAULT));
            // -1 for either id is the fallback when the caller passes no preselected category or
            // subcategory.
            fragment.setSelectedCategoryId(getIntent().getLongExtra(BUNDLE_SELECTED_CATEGORY_ID, -1));
            fragment.setSelectedSubcategoryId(getIntent().getLongExtra(BUNDLE_SELECTED_SUBCATEGORY_ID, -1));
            // Defaults to false when the caller does not pass the flag.
            fragment.setRequiredCheck(getIntent().getBooleanExtra(BUNDLE_IS_REQUIRED_CHECK, false));
            getSupportFragmentManager().beginTransaction().add(fragment, FilterCategoryNoViewFragment.class.getCanonicalName()).commit();
        }
    }

    //endregion

    //#############
    //region onFragmentInteractionListener

    @Override
    public void finishSelectedFilter() {
        // An explicit cancel, so the caller gets RESULT_CANCELED and no data intent.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void startFilterSubcategoryFragment() {
        replaceFragment(R.id.content_frame, new FilterSubcategoryFragment(), FilterSubcategoryFragment.class.getCanonicalName(), true);
    }

    @Override
    public void filterSelected(EcurSyntheticGroup selectedCategory, ArrayList<EcurSubCategory> selectedSubcategories) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_BUNDLE_CATEGORY, selectedCategory);
        intent.putExtra(RESULT_BUNDLE_SUBCATEGORY, selectedSubcategories);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void filterSelected(EcurSyntheticGroup selectedCategory, EcurSubCategory selectedSubCategory) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_BUNDLE_CATEGORY, selectedCategory);
        intent.putExtra(RESULT_BUNDLE_SUBCATEGORY, selectedSubCategory);
        setResult(RESULT_OK, intent);
        finish();
    }

    //endregion
}
