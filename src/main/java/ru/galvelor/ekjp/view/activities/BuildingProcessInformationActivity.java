/*
 * Hosts BuildingProcessInformationFragment in the standard content frame, built from the
 * inspection id and building type in the launching Intent; a missing id becomes -1.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.BuildingDetailFragment;
import ru.galvelor.ekjp.view.fragments.BuildingProcessInformationFragment;

public class BuildingProcessInformationActivity extends BaseActivity {
	public static final String ARG_BUILDING_TYPE = "BUNDLE_BUILDING_TYPE";
	public static final String ARG_INSPECTION_ID = "ARG_INSPECTION_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standart_content_frame);
		long id = getIntent().getLongExtra(ARG_INSPECTION_ID, -1);
		// The building type ("default", "illegal", "emergency") is passed on as the String it was put as.
		String buildingType = getIntent().getStringExtra(ARG_BUILDING_TYPE);
		replaceFragment(R.id.content_frame, BuildingProcessInformationFragment.newInstance(id, buildingType), BuildingDetailFragment.class.getCanonicalName(), true);
	}

	@Override
	public void onBackPressed() {
		// The first fragment is itself on the back stack, so popping it would leave an empty
		// frame; with one entry left the activity finishes instead.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1)
			super.onBackPressed();
		else finish();
	}

}
