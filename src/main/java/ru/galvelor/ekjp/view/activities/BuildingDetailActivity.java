/*
 * Shows a building's details and can open a map location screen for it in the same content frame.
 * The id and type are read from intent extras, giving -1 and null when missing. The detail
 * fragment's callback passes them back when it opens the map.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.BuildingDetailFragment;
import ru.galvelor.ekjp.view.fragments.BuildingMapLocationFragment;

public class BuildingDetailActivity extends BaseActivity implements BuildingDetailFragment.OnFragmentInteractionListener {
    public final static int REQUEST_CODE_BUILDINGS_IMAGE = 1000;
    public final static String BUNDLE_BUILDING_ID = "BUNDLE_BUILDING_ID";
    public final static String BUNDLE_BUILDING_TYPE = "BUNDLE_BUILDING_TYPE";


    public BuildingDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standart_content_frame);
        // The detail fragment is replaced on every onCreate, with no check for saved state.
        replaceFragment(R.id.content_frame, BuildingDetailFragment.newInstance(getBuildingObjectFromIntent(), getBuildingType()), BuildingDetailFragment.class.getCanonicalName(), true);
    }

    @Override
    public void onBackPressed() {
        // Back pops only while more than one entry exists. At the first screen the activity
        // finishes instead of leaving the frame without its details.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private long getBuildingObjectFromIntent() {
        return getIntent().getLongExtra(BUNDLE_BUILDING_ID, -1);
    }

    private String getBuildingType() {
        return getIntent().getStringExtra(BUNDLE_BUILDING_TYPE);
    }

    @Override
    public void startBuildingMapLocationFragment(long buildingId, String buildingType) {
       // The map screen is added with the same back-stack flag as the details, so a back press
       // from it returns to the details.
       replaceFragment(R.id.content_frame, BuildingMapLocationFragment.newInstance(buildingId, buildingType), BuildingMapLocationFragment.class.getCanonicalName(), true);
    }
}
