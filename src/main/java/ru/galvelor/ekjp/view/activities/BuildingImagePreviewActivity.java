/*
 * Shows a swipeable full-screen gallery of the BuildingImages passed in by Intent, with one
 * BuildingImageFullPreviewFragment per entry, a page counter, a dot indicator and a shortened
 * timestamp. onCreate reads the list and the starting page, builds the pager adapter and the page
 * listener, then brings the counter and timestamp in line with the starting page. Fragments toggle
 * the toolbar and info panel through setNavigationVisibility, and a swipe brings them back; both
 * paths share the isNavigationShown flag. itemPosition starts zero-based from the Intent and
 * becomes one-based once a page is selected, and its last value goes back to the caller on Back.
 */
package ru.galvelor.ekjp.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.BuildingImageFullPreviewFragment;

public class BuildingImagePreviewActivity extends BaseActivity implements BuildingImageFullPreviewFragment.OnFragmentInteractionListener {

	public static final String BUNDLE_BUILDING_IMAGES_LIST = "BUNDLE_BUILDING_IMAGES_LIST";
	public static final String BUNDLE_IMAGE_POSITION = "BUNDLE_IMAGE_POSITION";

	@BindView(R.id.imageInfoConstraintLayout) ConstraintLayout imageInfoConstraintLayout;
	@BindView(R.id.viewPager) ViewPager viewPager;
	@BindView(R.id.imageTimeStamp) TextView imageTimeStamp;
	@BindView(R.id.imagesIndicator) CirclePageIndicator imagesIndicator;
	@BindView(R.id.imagePositionIndicator) TextView imagePositionIndicator;
	@BindView(R.id.imageDescription) TextView imageDescription;
	@BindView(R.id.toolbar) Toolbar toolbar;

	/**
	 * True while the toolbar and info panel are visible; setNavigationVisibility and
	 * onPageScrolled read and flip it.
	 */
	public boolean isNavigationShown = true;
	private int itemPosition = 0;

	private ArrayList<BuildingImages> objectsList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_building_image_preview);
		ButterKnife.bind(this);
		if (savedInstanceState != null) {
			objectsList = savedInstanceState.getParcelableArrayList(BUNDLE_BUILDING_IMAGES_LIST);
			itemPosition = savedInstanceState.getInt(BUNDLE_IMAGE_POSITION);
		} else {
			objectsList = new ArrayList<>();
			itemPosition = 0;
		}
		Intent intent = getIntent();
		// The list and start page come from the Intent; a missing position reads as -1, which
		// skips the counter and indicator setup below.
		objectsList = intent.getParcelableArrayListExtra(BUNDLE_BUILDING_IMAGES_LIST);
		itemPosition = intent.getIntExtra(BUNDLE_IMAGE_POSITION, -1);


		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//hide StatusBar for full-screen mode
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The page count follows getTotalSize, and each page is built from the getImages() value
		// of the entry at the same index.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				if (objectsList != null)
					return BuildingImageFullPreviewFragment.newInstance(objectsList.get(position).getImages());
				return BuildingImageFullPreviewFragment.newInstance("");
			}

			@Override
			public int getCount() {
				return getTotalSize();
			}
		});


		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// A scroll re-shows navigation that a tap hid, so the counter and timestamp are
				// visible while paging.
				if (!isNavigationShown) {
					toolbar.setVisibility(View.VISIBLE);
					imageInfoConstraintLayout.setVisibility(View.VISIBLE);
					isNavigationShown = true;
				}
			}

			@Override
			public void onPageSelected(int position) {
				// Stored one-based for display: selecting index 2 of 5 entries gives itemPosition
				// 3 and a counter built from "3" and "5".
				itemPosition = position + 1;
				imagePositionIndicator.setText(getResources().getString(R.string.building_gallery_image_counter, String.valueOf(itemPosition), String.valueOf(objectsList.size())));
				// Reset to VISIBLE first because hideTimeStampViewIfEmpty only hides the view and
				// never shows it, so one page without a timestamp would otherwise keep it hidden
				// on later pages.
				imageTimeStamp.setVisibility(View.VISIBLE);
				String timeStamp = objectsList.get(position).getTimeStamp();
				hideTimeStampViewIfEmpty(timeStamp);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		};

		viewPager.addOnPageChangeListener(pageChangeListener);

		// Starting at index 2 puts "3" in the counter, and moving the pager to page 2 fires
		// onPageSelected, which makes itemPosition 3. Starting at index 0 changes no page, so
		// itemPosition stays 0.
		if (itemPosition != -1) {
			imagePositionIndicator.setText(getResources().getString(R.string.building_gallery_image_counter, String.valueOf(itemPosition + 1), String.valueOf(objectsList.size())));
			imagesIndicator.setViewPager(viewPager, itemPosition);
		}
		// Selecting a page above 0 has already run onPageSelected, so itemPosition is one-based here.
		if (itemPosition > 0)
			hideTimeStampViewIfEmpty(objectsList.get(itemPosition - 1).getTimeStamp());
		else hideTimeStampViewIfEmpty(objectsList.get(0).getTimeStamp());
	}

	private int getTotalSize() {
		return objectsList != null ? objectsList.size() : 0;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Makes the pager re-read getCount and its pages when the activity returns to the front.
		viewPager.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The caller gets the last itemPosition: one-based if a page was selected here, otherwise
		// the zero-based start position.
		intent.putExtra(BUNDLE_IMAGE_POSITION, itemPosition);
		setResult(Activity.RESULT_OK, intent);

		finish();
		super.onBackPressed();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the list and position in the state bundle under the same keys the Intent extras
		// use.
		outState.putParcelableArrayList(BUNDLE_BUILDING_IMAGES_LIST, objectsList);
		outState.putInt(BUNDLE_IMAGE_POSITION, itemPosition);
	}

	@Override
	public void setNavigationVisibility() {
		if (isNavigationShown) {
			toolbar.setVisibility(View.GONE);
			imageInfoConstraintLayout.setVisibility(View.GONE);
			isNavigationShown = false;
		} else {
			toolbar.setVisibility(View.VISIBLE);
			imageInfoConstraintLayout.setVisibility(View.VISIBLE);
			isNavigationShown = true;
		}
	}

	private void hideTimeStampViewIfEmpty(String timeStamp) {
		// Null or empty hides the view with INVISIBLE, which keeps its layout space; otherwise
		// only the text changes and the visibility is left as it is.
		if (TextUtils.isEmpty(timeStamp)) {
			imageTimeStamp.setVisibility(View.INVISIBLE);
		} else {
			imageTimeStamp.setText(cutAccurateTime(timeStamp));
		}
	}

	private String cutAccurateTime(String timeStamp) {
		// Keeps the text before the first space, so "abc def ghi" gives "abc"; text without a
		// space comes back whole.
		return timeStamp.split(" ", 2)[0];
	}
}
