/*
 * Runs the housing services lookup: intent values for the district, municipality, year and month
 * go into a headless HousingServicesNoViewFragment that later screens share. The fill-in screen
 * opens first and can push the result and address screens. toClaimsCatalog returns RESULT_OK with
 * the claims menu item id, while onBackToInitial finishes without setting a result.
 */
package ru.galvelor.ekjp.view.activities;

import android.content.Intent;
import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressHousingServicesFragment;
import ru.galvelor.ekjp.view.fragments.HousingServicesFillInDataFragment;
import ru.galvelor.ekjp.view.fragments.HousingServicesNoViewFragment;
import ru.galvelor.ekjp.view.fragments.HousingServicesResultFragment;

public class HousingServicesActivity extends BaseActivity implements HousingServicesFillInDataFragment.OnFragmentInteractionListener,
        HousingServicesResultFragment.OnFragmentInteractionListener,
        ClarifyAddressHousingServicesFragment.OnFragmentInteractionListener {

    /**
     * Keys read only in initDataStorage; the selected district and municipality are
     * ItemHousingServices parcelables, and the dobrodel district is a District.
     */
    public static final String BUNDLE_SELECTED_DISTRICT = "BUNDLE_SELECTED_DISTRICT";
    public static final String BUNDLE_SELECTED_DOBRODEL_DISTRICT = "BUNDLE_SELECTED_DOBRODEL_DISTRICT";
    public static final String BUNDLE_SELECTED_MUNICIPALITY = "BUNDLE_SELECTED_MUNICIPALITY";
    public static final String BUNDLE_SELECTED_YEAR = "BUNDLE_SELECTED_YEAR";
    public static final String BUNDLE_SELECTED_MONTH = "BUNDLE_SELECTED_MONTH";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs before the fill-in screen is placed, so the storage fragment is requested first.
        initDataStorage();

        // There is no savedInstanceState check, so on recreation a new fill-in screen replaces the
        // restored one.
        replaceFragment(R.id.content_frame, new HousingServicesFillInDataFragment(), HousingServicesFillInDataFragment.class.getCanonicalName(), false);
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
        // The intent is copied only when no storage fragment is found by tag.
        HousingServicesNoViewFragment fragment = (HousingServicesNoViewFragment) getSupportFragmentManager().findFragmentByTag(HousingServicesNoViewFragment.class.getCanonicalName());
        if(fragment == null) {
            fragment = new HousingServicesNoViewFragment();
            // getParcelableExtra returns null for a missing key, so these setters can receive
            // null.
            fragment.setDobrodelDistrict(getIntent().<District>getParcelableExtra(BUNDLE_SELECTED_DOBRODEL_DISTRICT));
            fragment.setDistrict(getIntent().<ItemHousingServices>getParcelableExtra(BUNDLE_SELECTED_DISTRICT));
            fragment.setMunicipality(getIntent().<ItemHousingServices>getParcelableExtra(BUNDLE_SELECTED_MUNICIPALITY));
            // A missing year or month becomes -1.
            fragment.setYear(getIntent().getIntExtra(BUNDLE_SELECTED_YEAR, -1));
            fragment.setMonth(getIntent().getIntExtra(BUNDLE_SELECTED_MONTH, -1));
            getSupportFragmentManager().beginTransaction().add(fragment, HousingServicesNoViewFragment.class.getCanonicalName()).commit();
        }
    }

    //endregion

    //#############
    //region onFragmentInteractionListener

    @Override
    public void onBackToInitial() {
        // Finishes without setResult, so the caller gets the default result.
        HousingServicesActivity.this.finish();
    }

    @Override
    public void startResultFragment() {
        // The result and address screens are pushed with the flag true, while the first screen was
        // placed with false.
        replaceFragment(R.id.content_frame, new HousingServicesResultFragment(), HousingServicesResultFragment.class.getCanonicalName(), true);
    }

    @Override
    public void startCreateClaimFragment() {

    }

    @Override
    public void startAddressFragment() {
        replaceFragment(R.id.content_frame, new ClarifyAddressHousingServicesFragment(), ClarifyAddressHousingServicesFragment.class.getCanonicalName(), true);
    }

    @Override
    public void toClaimsCatalog() {
        Intent intent = new Intent();
        // Same BUNDLE_NEW_MENU_POSITION result as in CreateViolationActivity, carrying the claims
        // menu item id to the caller.
        intent.putExtra("BUNDLE_NEW_MENU_POSITION", R.id.myClaimsMenuItemTextView);
        setResult(RESULT_OK, intent);
        HousingServicesActivity.this.finish();
    }
    //endregion
}
