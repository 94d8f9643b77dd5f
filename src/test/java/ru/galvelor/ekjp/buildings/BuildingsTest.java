/*
 * Robolectric tests drive the buildings section against the stubbed server data. Each test signs
 * in, grants location, feeds a GPS fix and opens the section from the main screen. It then taps
 * tabs, search, filter cards and map objects and checks what the screens show. Helpers collect
 * texts and rows from view trees and count map markers, expanding clusters into their items. Tests
 * that edit the shared server data do so under its lock before opening the section. Static flags
 * on the section activity outlive a test, so a test that changes the map mode switches it back.
 */
package ru.galvelor.ekjp.buildings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingProcessInformationActivity;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.BuildingDetailFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsFilterFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsListByMunicipalityFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsMapFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsRadarFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsSearchFragment;

/** The buildings section (stubs/server/data/buildings.json): map, search and filters, favourites, radar, covid list, detail. */
public class BuildingsTest extends AppTest {

    /** Signed in, the phone by building 101 in Krasnogorsk, the buildings section opened from the drawer. */
    private BuildingsSectionActivity openSection() {
        signIn("ivanov", "Password1");
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before any activity starts, because the shadow
        // application reports ungranted permissions as denied.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // the map binds the app's running location service; Robolectric hands over its binder when told
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GeolocationService.class),
                Robolectric.buildService(GeolocationService.class).create().get().onBind(null));
        // The fix sits about 56 m north and 94 m east of building 101 at 55.82, 37.30 (0.0005° of
        // latitude and 0.0015° of longitude at cos 55.8° ≈ 0.56), so roughly 109 m away and inside
        // the radar's range.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.8205);
        here.setLongitude(37.3015);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The provider is enabled before the location is simulated, so the fix is recorded as
        // GPS's latest.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(here);
        // setup() takes the main activity through create, start and resume, so its views exist
        // before the drawer entry is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buildingsMenuItemTextView).performClick();
        return next(main);
    }

    /**
     * Selecting the item fires the bottom navigation's listener, which swaps the fragment in
     * content_frame; callers re-read the current fragment afterwards.
     */
    private static void tab(BuildingsSectionActivity section, int item) {
        ((BottomNavigationView) section.findViewById(R.id.buildingsBottomNavigation)).setSelectedItemId(item);
    }

    /** The items of every marker on the map (clusters count each of their items). */
    private static List<Object> markers(MapObjectCollection collection) {
        // Nested collections are walked recursively. A marker whose user data is a cluster item
        // adds each of its items, so a cluster of three counts as three, while a plain marker adds
        // the map object itself. Objects that are no longer valid are skipped.
        List<Object> items = new ArrayList<>();
        for (MapObject o : collection.getChildren()) {
            if (o instanceof MapObjectCollection) items.addAll(markers((MapObjectCollection) o));
            else if (o.isValid() && o.getUserData() instanceof MapClusterItem) items.addAll(((MapClusterItem) o.getUserData()).getItems());
            else if (o.isValid()) items.add(o);
        }
        return items;
    }

    /** Every text shown under the view, the list laid out first. */
    private static List<String> texts(View v) {
        // A RecyclerView creates its row views only during layout. Measuring and laying it out at
        // an exact 480×4000 px lets every row of these short lists attach before its children are
        // read.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 480, 4000);
        }
        List<String> out = new ArrayList<>();
        // Buttons and other TextView subclasses are collected too. Texts come out in depth-first
        // order: a view before its children.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Called for its side effect: the list is laid out so its rows exist as children.
        texts(list);
        // Only attached rows are searched, so a row below the 4000 px laid out by texts would not
        // be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** From the search tab: opens the filters, taps this value in the card's list and chooses it. */
    private static void chooseFilter(BuildingsSectionActivity section, int card, String value) {
        // Each click replaces the fragment in content_frame, so the current fragment is looked up
        // again after every step. This starts from the search screen with no filter set, when the
        // "off" filter icon is the one shown.
        current(section, R.id.content_frame).getView().findViewById(R.id.buildingsFiltersIconOff).performClick();
        current(section, R.id.content_frame).getView().findViewById(card).performClick();
        Fragment values = current(section, R.id.content_frame);
        row(values.getView().findViewById(R.id.filterValuesRecyclerView), value).performClick();
        // The choose button leaves the value list; the tests then find the filter screen current.
        values.getView().findViewById(R.id.chooseFiltersButton).performClick();
    }

    private BuildingDetailActivity detailFromSearch(BuildingsSectionActivity section, String query, String name) {
        tab(section, R.id.bottomNavigationSearchItem);
        BuildingsSearchFragment search = (BuildingsSearchFragment) current(section, R.id.content_frame);
        ((SearchView) search.getView().findViewById(R.id.buildingsSearchView)).setQuery(query, true);
        row(search.getView().findViewById(R.id.searchedAndFilteredBuildingsRecyclerView), name).performClick();
        // The detail loads its building on its own, so the title is awaited before the activity is
        // handed back.
        BuildingDetailActivity detail = next(section);
        Fragment f = current(detail, R.id.content_frame);
        waitFor(() -> name.equals(((TextView) f.getView().findViewById(R.id.buildingTitle)).getText().toString()));
        return detail;
    }

    @Test
    public void mapShowsTheServersBuildingsAndTabsOpenOnceLoaded() {
        BuildingsSectionActivity section = openSection();
        MapView map = current(section, R.id.content_frame).getView().findViewById(R.id.mapView);
        // Both conditions are awaited: the download flag alone can be set before the markers are
        // drawn.
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded && markers(map.getMap().getMapObjects()).size() == 6);
        Set<Long> ids = new TreeSet<>();
        // The cast holds only while every building reaches the map as a cluster item, since plain
        // markers are added as map objects.
        for (Object item : markers(map.getMap().getMapObjects())) ids.add(((BuildingObject) item).getId());
        // 106 is a linear object ("линейные"), which the map leaves out
        assertEquals(Set.of(101L, 102L, 103L, 104L, 105L, 107L), ids);
        tab(section, R.id.bottomNavigationSearchItem);
        assertTrue(current(section, R.id.content_frame) instanceof BuildingsSearchFragment);
        // back on the map tab the stored buildings are shown again, before the new map is laid out
        tab(section, R.id.bottomNavigationMapItem);
        MapView again = current(section, R.id.content_frame).getView().findViewById(R.id.mapView);
        // The new map view is read after the switch; the old fragment's map is gone.
        waitFor(() -> markers(again.getMap().getMapObjects()).size() == 6);
    }

    @Test
    public void tabsStayClosedWhileAFilterListIsMissing() {
        // The lock on the shared server state is held while the data is changed, and before the
        // section asks for it.
        synchronized (state()) {
            state().data.get("buildings").getAsJsonObject().remove("natTypes");
        }
        BuildingsSectionActivity section = openSection();
        MapView map = current(section, R.id.content_frame).getView().findViewById(R.id.mapView);
        // Buildings do reach the map, so only the missing filter list keeps the download flag off.
        waitFor(() -> !markers(map.getMap().getMapObjects()).isEmpty());
        tab(section, R.id.bottomNavigationSearchItem);
        assertFalse(BuildingsSectionActivity.isBuildingsDownloaded);
        // The tab switch was refused and the map fragment is still current.
        assertTrue(current(section, R.id.content_frame) instanceof BuildingsMapFragment);
    }

    @Test
    public void searchAndAFilterNarrowTheList() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        tab(section, R.id.bottomNavigationSearchItem);
        BuildingsSearchFragment search = (BuildingsSearchFragment) current(section, R.id.content_frame);
        ((SearchView) search.getView().findViewById(R.id.buildingsSearchView)).setQuery("жилой дом", true);
        RecyclerView found = search.getView().findViewById(R.id.searchedAndFilteredBuildingsRecyclerView);
        assertTrue(texts(found).containsAll(List.of("Жилой дом корпус 1", "Жилой дом 3")));
        assertEquals(2, found.getAdapter().getItemCount());

        chooseFilter(section, R.id.buildingMunicipalityCardView, "городской округ Химки");
        BuildingsFilterFragment filter = (BuildingsFilterFragment) current(section, R.id.content_frame);
        // Confirming the filters brings the search screen back as a new fragment, so it is fetched
        // again below.
        filter.getView().findViewById(R.id.buildingsFoundButton).performClick();

        search = (BuildingsSearchFragment) current(section, R.id.content_frame);
        found = search.getView().findViewById(R.id.searchedAndFilteredBuildingsRecyclerView);
        // Of the two matches only one lies in the chosen municipality.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(texts(found).contains("Жилой дом 3"));
    }

    @Test
    public void nonResidentialPurposeFilterTakesEveryNonResidentialKind() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        tab(section, R.id.bottomNavigationSearchItem);
        chooseFilter(section, R.id.purposeCardView, "нежилые объекты");
        current(section, R.id.content_frame).getView().findViewById(R.id.buildingsFoundButton).performClick();
        RecyclerView found = current(section, R.id.content_frame).getView().findViewById(R.id.searchedAndFilteredBuildingsRecyclerView);
        // Exactly two results, one of each non-residential kind, show the single purpose value
        // covering both.
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(texts(found).containsAll(List.of("Торговый центр «Сокол»", "Многоуровневая парковка")));
    }

    @Test
    public void emergencyModeWithNoEmergencyBuildingsEmptiesTheMap() {
        synchronized (state()) {
            // The emergency list in the server data is replaced by an empty array, so emergency
            // mode has nothing to show.
            state().data.get("buildings").getAsJsonObject().add("emergency", new JsonArray());
        }
        BuildingsSectionActivity section = openSection();
        MapView map = current(section, R.id.content_frame).getView().findViewById(R.id.mapView);
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded && !markers(map.getMap().getMapObjects()).isEmpty());
        // Markers are awaited first so that the empty map below comes from the mode switch, not
        // from an unfinished load.
        current(section, R.id.content_frame).getView().findViewById(R.id.emergencyBuildingsItem).performClick();
        // the empty answer is shown, not asked for again and again while the old buildings stay
        waitFor(() -> markers(map.getMap().getMapObjects()).isEmpty());
        // the mode is kept in static fields, which the next test would start with
        current(section, R.id.content_frame).getView().findViewById(R.id.allBuildingsItem).performClick();
        assertTrue(BuildingsSectionActivity.isAllBuildingsMode);
    }

    @Test
    public void clearingAllFiltersAlsoClearsTheNationalProject() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        tab(section, R.id.bottomNavigationSearchItem);
        chooseFilter(section, R.id.buildingNationalProjectCardView, "Образование");
        BuildingsFilterFragment filter = (BuildingsFilterFragment) current(section, R.id.content_frame);
        // The menu handler is called directly with a fake item, without a toolbar.
        filter.onOptionsItemSelected(new RoboMenuItem(R.id.clearSearchAndFiltersButton));
        section.onBackPressed();
        BuildingsSearchFragment search = (BuildingsSearchFragment) current(section, R.id.content_frame);
        // The "off" icon is shown only when no filter is left, the national project included.
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.buildingsFiltersIconOff).getVisibility());
    }

    @Test
    public void buildingAddedToFavouritesIsListedThere() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        BuildingDetailActivity detail = detailFromSearch(section, "речной", "Жилой дом корпус 1");
        // The fragment's menu handler is called directly to add the shown building.
        current(detail, R.id.content_frame).onOptionsItemSelected(new RoboMenuItem(R.id.addToMyFavoriteButton));
        waitFor(() -> {
            synchronized (state()) {
                JsonObject favorites = state().data.get("buildings").getAsJsonObject().getAsJsonObject("favorites");
                // The server keeps favourites under the key "101". Comparing the array's text to
                // [101] also fails on a duplicate entry or an extra id.
                return favorites.getAsJsonObject("101").getAsJsonArray("oks").toString().equals("[101]");
            }
        });
        // Finishing the detail returns to the section, whose favourites tab is then opened.
        detail.finish();
        tab(section, R.id.bottomNavigationFavoritesItem);
        Fragment favourites = current(section, R.id.content_frame);
        waitFor(() -> texts(favourites.getView()).contains("Жилой дом корпус 1"));
    }

    @Test
    public void radarTabListsTheBuildingsNearbyWithoutArCore() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        tab(section, R.id.bottomNavigationRadarItem);
        BuildingsRadarFragment radar = (BuildingsRadarFragment) current(section, R.id.content_frame);
        MapView map = radar.getView().findViewById(R.id.mapView);
        // The radar loads its nearby buildings asynchronously, so its markers are awaited.
        waitFor(() -> !markers(map.getMap().getMapObjects()).isEmpty());
        // within the radar's 500 m only building 101 (55.82, 37.30) stands
        List<Object> placemarks = markers(map.getMap().getMapObjects());
        // One marker: every other building stands farther than the radar reaches from the fix set
        // in openSection.
        assertEquals(1, placemarks.size());
        // The placemark's latitude must match building 101's to within 1e-9 degrees.
        assertEquals(55.82, ((PlacemarkMapObject) placemarks.get(0)).getGeometry().getLatitude(), 1e-9);
    }

    @Test
    public void listByMunicipalityShowsItsBuildingsOnSchedule() {
        BuildingsSectionActivity section = openSection();
        waitFor(() -> BuildingsSectionActivity.isBuildingsDownloaded);
        BuildingsMapFragment map = (BuildingsMapFragment) current(section, R.id.content_frame);
        // nothing in the screens calls this any more (see the report); it is the covid layer's own switch
        map.turnOnCovidRatingsLayer();
        MapView mapView = map.getView().findViewById(R.id.mapView);
        List<MapObject> covid = new ArrayList<>();
        // The list is cleared on every poll so each attempt counts the markers afresh.
        waitFor(() -> {
            covid.clear();
            for (MapObject o : mapView.getMap().getMapObjects().getChildren()) collectCovid(o, covid);
            return !covid.isEmpty();
        });
        // Rating markers are told apart by their municipality id in the user data; get() throws if
        // the one with id 3 is missing.
        MapObject khimki = covid.stream().filter(o -> ((MunicipalityCovidRating) o.getUserData()).getMunicipalityId() == 3).findFirst().get();
        // Tapping at the marker's own point runs the map's tap listener, which shows the info card
        // clicked next.
        khimki.tap(((PlacemarkMapObject) khimki).getGeometry());
        map.getView().findViewById(R.id.covidInfoCardConstraintLayout).performClick();
        BuildingsListByMunicipalityFragment list = (BuildingsListByMunicipalityFragment) current(section, R.id.content_frame);
        waitFor(() -> texts(list.getView()).contains("Жилой дом 3"));
        // the shopping centre is finished and has no rating: only objects on or behind schedule are listed
        assertFalse(texts(list.getView()).contains("Торговый центр «Сокол»"));
    }

    /**
     * Walks nested collections like markers but keeps only valid objects carrying a covid rating,
     * as map objects and not as their data.
     */
    private static void collectCovid(MapObject o, List<MapObject> out) {
        if (o instanceof MapObjectCollection) for (MapObject c : ((MapObjectCollection) o).getChildren()) collectCovid(c, out);
        else if (o.isValid() && o.getUserData() instanceof MunicipalityCovidRating) out.add(o);
    }

    /** A shared link opened on a signed-in phone: the stack Main, buildings section, detail; the detail comes up first. */
    private BuildingDetailActivity openSharedLink(String link) {
        signIn("ivanov", "Password1");
        // The splash is built with an ACTION_VIEW intent carrying the link, as a browser would
        // start it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // peek leaves the started intent in the queue so next can take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        BuildingDetailActivity detail = next(splash);
        // getNextStartedActivity removes the intent it returns; after the detail has been taken,
        // the one behind it must be the section's.
        assertEquals(BuildingsSectionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return detail;
    }

    @Test
    public void sharedBuildingLinkOpensItsDetail() {
        // Type illegal with id 201 selects the unauthorised-building detail.
        BuildingDetailActivity detail = openSharedLink("https://portal.example/construction?id=201&type=illegal");
        Fragment f = current(detail, R.id.content_frame);
        waitFor(() -> texts(f.getView()).contains("Самовольный склад"));
        // The detail shows the case's stage as well as the building's title.
        assertTrue(texts(f.getView()).contains("Подготовка иска"));
    }

    @Test
    public void processInformationOpensWithTheBuildingsType() {
        // Type default with id 101 opens the ordinary building detail.
        BuildingDetailActivity detail = openSharedLink("https://portal.example/construction?id=101&type=default");
        BuildingDetailFragment f = (BuildingDetailFragment) current(detail, R.id.content_frame);
        waitFor(() -> texts(f.getView()).contains("Жилой дом корпус 1"));
        f.getView().findViewById(R.id.buildingProcessInformationConstraintLayout).performClick();
        BuildingProcessInformationActivity process = next(detail);
        Fragment p = current(process, R.id.content_frame);
        // Work stages are loaded for the building, so one of them is awaited.
        waitFor(() -> texts(p.getView()).contains("Кладка наружных стен"));
        p.onOptionsItemSelected(new RoboMenuItem(R.id.shareBuildingLinkButton));
        // The share action starts a chooser, which carries the actual send intent in EXTRA_INTENT.
        Intent share = shadowOf(process).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link keeps the id and the type of the building it came from.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=101&type=default"));
    }
}
