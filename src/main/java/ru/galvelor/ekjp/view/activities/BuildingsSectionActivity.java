/*
 * Runs the buildings section: one content frame whose fragment is swapped among the map,
 * favorites, search, radar, more, filter, notification and municipality screens, chosen by the
 * bottom navigation bar or by callbacks from those fragments. Tabs respond only once the static
 * isBuildingsDownloaded flag is true. The static flags outlive this instance, and onDestroy puts
 * them back to their defaults. onPostCreate adds a view-less BuildingsFiltersNoViewFragment once
 * and installs the tab listener; each screen change goes through replaceFragment, and the tab
 * highlight is kept in step by toggling checkability and checking the matching item.
 */
package ru.galvelor.ekjp.view.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.BuildingDetailFragment;
import ru.galvelor.ekjp.view.fragments.BuildingFilterValuesFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsAdditionalFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsFilterFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsListByMunicipalityFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsMapFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsMapView;
import ru.galvelor.ekjp.view.fragments.BuildingsMyFavoritesFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsNotificationsFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsRadarFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsSearchFragment;

public class BuildingsSectionActivity extends BaseActivity implements BuildingsSearchFragment.OnFragmentInteractionListener, BuildingsFilterFragment.OnFragmentInteractionListener, BuildingsMapFragment.OnFragmentInteractionListener, BuildingsMyFavoritesFragment.OnFragmentInteractionListener, BuildingsRadarFragment.OnFragmentInteractionListener, BuildingsNotificationsFragment.OnFragmentInteractionListener, BuildingsAdditionalFragment.OnFragmentInteractionListener, MainNavigationInterface {

	/**
	 * Gates every bottom navigation tab: while it is false the listener returns false and a tap
	 * changes nothing.
	 */
	public static boolean isBuildingsDownloaded = false;
	/**
	 * Mode flags with these starting values, which onDestroy restores.
	 */
	public static boolean isAllBuildingsMode = true;
	public static boolean isNonLegalBuildingsMode = false;
	public static boolean isEmergencyBuildingsMode = false;
	public static final String ILLEGAL_BUILDING = "illegal";
	public static final String EMERGENCY_BUILDING = "emergency";
	public static final String STANDARD_BUILDING = "default";
	BottomNavigationView buildingsBottomNavigation;
	private int selectedItemId = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buildings_section);
		// Only on a fresh start: after recreation the fragment manager restores the frame's
		// fragment, and adding the map again would stack a duplicate.
		if (savedInstanceState == null) {
			Fragment fragment = new BuildingsMapFragment();
			replaceFragment(R.id.content_frame, fragment, BuildingDetailFragment.class.getCanonicalName(), true);
		}
		buildingsBottomNavigation = findViewById(R.id.buildingsBottomNavigation);
		removePaddingFromFavoriteItem(buildingsBottomNavigation);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Runs before the listener is set, so the view-less filter fragment is committed before
		// any tab can be tapped.
		initDataStorage();
		buildingsBottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				// Returning true shows the tapped item as selected; false leaves the previous tab
				// highlighted, which is what every tab does before data is marked downloaded.
				switch (item.getItemId()) {
					case R.id.bottomNavigationMapItem:
							if (isBuildingsDownloaded) {
								// The map is opened without a back stack entry, while the other
								// tabs pass true.
								startMapBuildingFragment(false);
								setItemsInBottomNavigationCheckable(true);
							} else return false;
						return true;

					case R.id.bottomNavigationFavoritesItem:
							if (isBuildingsDownloaded) {
								startMyFavoritesBuildingFragment(true);
								setItemsInBottomNavigationCheckable(true);

							} else return false;
						return true;
					case R.id.bottomNavigationSearchItem:
							if (isBuildingsDownloaded) {
								startSearchBuildingFragment(true);
								setItemsInBottomNavigationCheckable(true);
							} else return false;
						return true;
					case R.id.bottomNavigationRadarItem:
							if (isBuildingsDownloaded) {
								// The radar needs API 21 or newer; older devices get a toast and
								// the tab stays unselected.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
									Fragment fragment = new BuildingsRadarFragment();
									replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
									YandexMetricaUtils.countClicksOnARSection();
									setItemsInBottomNavigationCheckable(true);
								} else {
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.buildings_os_requirements_for_augmented_reality),
											Toast.LENGTH_LONG).show();
									return false;
								}
							} else return false;
						return true;
					case R.id.bottomNavigationAdditionalItem:
							if (isBuildingsDownloaded) {
								startAdditionalBuildingFragment(true);
								setItemsInBottomNavigationCheckable(true);
							} else return false;
						return true;
				}
				return false;
			}
		});
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Brings the bar back if a fragment hid it through hideBottomNavigation before the
		// activity left the screen.
		if (buildingsBottomNavigation!=null&&buildingsBottomNavigation.getVisibility() != View.VISIBLE){
			showBottomNavigation();
		}
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		boolean isBackPressed = false;
		// A map fragment gets Back first; a true result means it handled Back, and the activity
		// does nothing more.
		if (fragment instanceof BuildingsMapView)
			isBackPressed = ((BuildingsMapView) fragment).onBackPressed();
		if (!isBackPressed) {
			// With only the first entry left, the activity finishes instead of popping to an empty
			// frame.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1)
				super.onBackPressed();
			else finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Returns the static flags to their defaults, so the next instance starts in all-buildings
		// mode with the tabs locked until data is marked downloaded.
		isBuildingsDownloaded = false;
		isAllBuildingsMode = true;
		isNonLegalBuildingsMode = false;
		isEmergencyBuildingsMode = false;
		super.onDestroy();
	}

	@Override
	public void startBuildingsFilterFragment() {
		Fragment fragment = new BuildingsFilterFragment();
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
	}

	/**
	 * The fragment callbacks reuse the tab helpers, then check the matching tab so the bar agrees
	 * with the screen shown.
	 */
	@Override
	public void startBuildingsMapFragment() {
		startMapBuildingFragment(false);
		setItemsInBottomNavigationCheckable(true);
		selectItemInBottomNavigationById(R.id.bottomNavigationMapItem);
	}

	@Override
	public void startBuildingsNotificationsFragment(String buildingCategoryType) {
		Fragment fragment = BuildingsNotificationsFragment.newInstance(buildingCategoryType);
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
		// No tab matches this screen, so every item loses checkability; the tab-opening paths
		// switch it back on.
		setItemsInBottomNavigationCheckable(false);
	}

	@Override
	public void startMyFavoritesFragment() {
		startMyFavoritesBuildingFragment(true);
		setItemsInBottomNavigationCheckable(true);
		selectItemInBottomNavigationById(R.id.bottomNavigationFavoritesItem);
	}

	@Override
	public void startSearchFragment() {
		startSearchBuildingFragment(true);
		setItemsInBottomNavigationCheckable(true);
		selectItemInBottomNavigationById(R.id.bottomNavigationSearchItem);
	}

	@Override
	public void startAdditionalFragment() {
		startAdditionalBuildingFragment(true);
		setItemsInBottomNavigationCheckable(true);
		selectItemInBottomNavigationById(R.id.bottomNavigationAdditionalItem);
	}

	@Override
	public void startBuildingsListByMunicipalityFragment(MunicipalityCovidRating municipalityCovidRating) {
		Fragment fragment = BuildingsListByMunicipalityFragment.getInstance(municipalityCovidRating);
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
	}

	@Override
	public void showBottomNavigation() {
		buildingsBottomNavigation.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideBottomNavigation() {
		buildingsBottomNavigation.setVisibility(View.GONE);
	}

	@Override
	public void startFilterValueFragment(int filterCode) {
		startNewFilterValueFragment(filterCode);
	}

	/**
	 * The feedback form (opened from the "More" tab) was sent: back to the tab.
	 */
	@Override
	public void setNewPosition(int positionItem) {
		// popBackStack is asynchronous: the top entry is removed on the fragment manager's next
		// pass, and positionItem plays no part.
		getSupportFragmentManager().popBackStack();
	}

	private void initDataStorage() {
		// Looked up by tag first, so a fragment restored after recreation is reused instead of
		// being added twice.
		BuildingsFiltersNoViewFragment fragment = (BuildingsFiltersNoViewFragment) getSupportFragmentManager().findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName());
		if (fragment == null) {
			fragment = new BuildingsFiltersNoViewFragment();
			// Added without a container, so it has no view; commit is asynchronous.
			getSupportFragmentManager().beginTransaction().add(fragment, BuildingsFiltersNoViewFragment.class.getCanonicalName()).commit();
		}
	}

	private void startNewFilterValueFragment(int checkedValue) {
		// The filterCode from startFilterValueFragment arrives here as checkedValue.
		Fragment fragment = BuildingFilterValuesFragment.getInstance(checkedValue);
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), true);
	}

	private void startMapBuildingFragment(boolean isAddToBackStack) {
		Fragment fragment = new BuildingsMapFragment();
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), isAddToBackStack);
	}

	private void startMyFavoritesBuildingFragment(boolean isAddToBackStack) {
		Fragment fragment = new BuildingsMyFavoritesFragment();
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), isAddToBackStack);
	}

	private void startSearchBuildingFragment(boolean isAddToBackStack) {
		Fragment fragment = new BuildingsSearchFragment();
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), isAddToBackStack);
	}

	private void startAdditionalBuildingFragment(boolean isAddToBackStack) {
		Fragment fragment = new BuildingsAdditionalFragment();
		replaceFragment(R.id.content_frame, fragment, fragment.getClass().getCanonicalName(), isAddToBackStack);
	}

	private void selectItemInBottomNavigationById(int fragmentItemId) {
		// fragmentItemId must be an item of the bottom menu; otherwise findItem returns null and
		// the next line throws.
		MenuItem itemMap = buildingsBottomNavigation.getMenu().findItem(fragmentItemId);
		selectedItemId = itemMap.getItemId();
		if (selectedItemId != 0)
			itemMap.setChecked(true);
	}

	/**
	 * Applies the same setting to every menu item; there is no per-item choice.
	 */
	private void setItemsInBottomNavigationCheckable(boolean isCheckable) {
		Menu menu = buildingsBottomNavigation.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			menu.getItem(i).setCheckable(isCheckable);
		}
	}
	private void removePaddingFromFavoriteItem(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(1);
	}

}
