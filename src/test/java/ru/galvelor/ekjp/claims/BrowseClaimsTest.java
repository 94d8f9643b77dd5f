/*
 * Robolectric tests of the claim catalogs, run against the stub server's shared State. Each test
 * seeds claims with claim(), opens the main screen with main() and then polls with waitFor until
 * the catalog's list, map or dialogs show the expected claim ids. main() signs in, waits for the
 * dictionaries and the district location to be stored, binds the location service and only then
 * builds MainActivity and clicks a drawer item. ids() reads a list's adapter in display order and
 * placemarks() collects the map's cluster placemarks, so the assertions compare id lists. Every
 * write to State in this file is made while holding the State's lock.
 */
package ru.galvelor.ekjp.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.services.UpdatedDictionariesService;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.adapters.ClaimLiteLoadMoreAdapter;
import ru.galvelor.ekjp.view.dialogs.ClusterMapClaimDetailDialogFragment;
import ru.galvelor.ekjp.view.dialogs.SortClaimsDialog;
import ru.galvelor.ekjp.view.fragments.ImageFullPreviewFragment;

/** The claim catalogs: all claims and my claims, on the map and in the list. */
public class BrowseClaimsTest extends AppTest {
    /** Where the user's district map opens (Krasnogorsk). */
    static final double LAT = 55.80, LON = 37.28;

    /** A published claim of the user near the map's opening point, in a subcategory of the group. */
    static long claim(State st, long userId, double dLat, double dLon, long groupId, long subcategoryId, int status) {
        // The claim is built, stored and moved to its status under one hold of the lock, so the
        // server never sees a stored claim that has no status yet.
        synchronized (st) {
            State.Claim c = new State.Claim();
            // The new id is the map key and is also baked into the address and description, so
            // tests can match screen text such as "Описание 42" for claim 42.
            c.id = st.newId();
            c.userId = userId;
            // Both timestamps start equal; a test can later shift only created to push a claim out
            // of the default period.
            c.created = c.changed = System.currentTimeMillis();
            // Offsets are in degrees from the opening point: 0.0001 moves the claim about 11 m,
            // giving 55.8001, while 0.3 gives 56.10, which the first test expects to fall outside
            // the map.
            c.lat = LAT + dLat;
            c.lon = LON + dLon;
            c.districtId = 2;
            // The group id goes into the claim's category field, with the subcategory beside it.
            c.categoryId = groupId;
            c.subcategoryId = subcategoryId;
            c.address = "Красногорск, ул. Ленина, " + c.id;
            c.description = "Описание " + c.id;
            st.claims.put(c.id, c);
            // The status is set through move with a message rather than by assigning the field, so
            // the claim also carries that message; ClaimDetailTest counts it as the one entry in
            // the detail's history.
            st.move(c.id, status, "Опубликовано");
            return c.id;
        }
    }

    /** Signed in as ivanov (101), the main screen with the drawer item clicked. */
    static MainActivity main(int menuItem) {
        signIn("ivanov", "Password1");
        // the app's start has stored the dictionaries, and the sign-in screen the user's district centre (LAT, LON),
        // where the maps open, in the app's database
        UpdatedDictionariesService dictionaries = Robolectric.buildService(UpdatedDictionariesService.class).create().startCommand(0, 1).get();
        // A one-element array, because the lambda below cannot assign a local variable.
        boolean[] located = new boolean[1];
        // The statistics for user 101 go through the district-location transformer, and the flag
        // is set only once its result reaches the subscriber.
        ApiModule.getApiInterface().getUserStatistic(101).compose(DataProvider.updateDistrictUserLocationTransformer())
                .subscribe(statistic -> located[0] = true);
        // Both conditions must hold before MainActivity is built, so the catalog starts with the
        // dictionaries and the district centre already in the database.
        waitFor(() -> located[0] && Shadows.shadowOf(dictionaries).isStoppedBySelf());
        // Android binds the catalogs to the running location service; Robolectric hands over its binder when told
        Application app = RuntimeEnvironment.getApplication();
        // The binder comes from a freshly created GeolocationService, so a bindService call for
        // that component connects to a real service instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GeolocationService.class),
                Robolectric.buildService(GeolocationService.class).create().get().onBind(null));
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // drawer's views can be clicked at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuItem).performClick();
        return main;
    }

    /**
     * The cast assumes the list uses ClaimLiteLoadMoreAdapter; both the catalog list and the
     * cluster dialog's list are read this way. An empty adapter gives an empty list.
     */
    static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (ClaimLite c : ((ClaimLiteLoadMoreAdapter) list.getAdapter()).getItems()) ids.add(c.getId());
        return ids;
    }

    /**
     * Walks the map's collections depth first, descending into nested ones, and keeps only
     * placemarks whose user data is a MapClusterItem; other placemarks are left out.
     */
    static List<PlacemarkMapObject> placemarks(MapObjectCollection collection, List<PlacemarkMapObject> out) {
        for (MapObject o : collection.getChildren()) {
            if (o instanceof MapObjectCollection) placemarks((MapObjectCollection) o, out);
            else if (o instanceof PlacemarkMapObject && o.getUserData() instanceof MapClusterItem) out.add((PlacemarkMapObject) o);
        }
        // The caller's list is filled and returned, so a call can pass a new ArrayList and use the
        // result inline.
        return out;
    }

    @Test
    public void allClaimsListShowsServerClaimsAndStatusFilterNarrowsIt() {
        // Three claims by user 102: two within a few metres of the opening point with different
        // statuses, and a third 0.3 degrees away.
        long considered = claim(state(), 102, 0.0001, 0.0001, 30, 790, 310);
        long inWork = claim(state(), 102, 0.0002, -0.0001, 70, 7002, 50);
        claim(state(), 102, 0.3, 0.3, 70, 7002, 50); // off the map
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        Fragment catalog = current(main, R.id.content_frame);
        RecyclerView list = catalog.getView().findViewById(R.id.recyclerViewCatalog);
        TextView count = catalog.getView().findViewById(R.id.countAppealsFoundTextView);
        // Waits for the rows and the found-count text together, since they update separately; the
        // claim placed off the map must not be counted.
        waitFor(() -> ids(list).size() == 2 && count.getText().toString().equals("Найдено 2 обращения"));
        // The claim created second is listed first, matching the newest-first default that the
        // next test also relies on.
        assertEquals(List.of(inWork, considered), ids(list));

        Menu menu = Shadows.shadowOf(main).getOptionsMenu();
        // The all-statuses item is selected before the in-work one; after both, only the in-work
        // claim is expected in the list.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.filter_status_all)); // none
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.filter_status_in_work));
        waitFor(() -> ids(list).equals(List.of(inWork)));
    }

    @Test
    public void theListKeepsToThePeriodAndItsSortOrder() {
        long monthOld = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        long popular = claim(state(), 102, 0.0002, 0.0001, 30, 790, 50);
        long newest = claim(state(), 102, 0.0001, 0.0002, 30, 790, 50);
        synchronized (state()) {
            // 30 days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. This exceeds the int
            // maximum of 2,147,483,647, so the leading 30L keeps the product a long.
            state().claim(monthOld).created -= 30L * 24 * 3600 * 1000;
            // Only this claim has views, so it is the one the popularity sort must move to the
            // top.
            state().claim(popular).views = 7;
        }
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        Fragment catalog = current(main, R.id.content_frame);
        RecyclerView list = catalog.getView().findViewById(R.id.recyclerViewCatalog);
        // With the default period, the claim backdated 30 days is left out.
        waitFor(() -> ids(list).equals(List.of(newest, popular))); // the last week by default
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.filter_date_3_months));
        // The three-month filter brings the backdated claim back, placed last as the oldest.
        waitFor(() -> ids(list).equals(List.of(newest, popular, monthOld)));

        catalog.getView().findViewById(R.id.sortClaimsLayout).performClick();
        // Waits until the latest dialog is the sort dialog and showing before clicking inside it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SortClaimsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sortByMostPopularTextView).performClick();
        // The claim with 7 views comes first; the other two keep their newest-first order.
        waitFor(() -> ids(list).equals(List.of(popular, newest, monthOld)));
    }

    @Test
    public void mapClustersClaimsAndAClusterTapListsThem() {
        // All three claims share the same offset and so the same point. They come from users 102,
        // 101 and 103 and have different groups and statuses, so one cluster must hold claims of
        // every kind.
        long[] same = {claim(state(), 102, 0.0001, 0.0001, 30, 790, 310), claim(state(), 101, 0.0001, 0.0001, 30, 816, 50),
                claim(state(), 103, 0.0001, 0.0001, 70, 7002, 34)};
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        Fragment catalog = current(main, R.id.content_frame);
        MapView map = catalog.getView().findViewById(R.id.mapView);
        // a cluster tap zooms in until the cluster cannot be split; then it lists its claims
        PlacemarkMapObject[] cluster = new PlacemarkMapObject[1];
        // Each pass taps the single cluster; the loop ends only when a tap has opened the dialog
        // tagged CLUSTER_CLAIMS_DIALOG instead of zooming.
        while (main.getSupportFragmentManager().findFragmentByTag("CLUSTER_CLAIMS_DIALOG") == null) {
            // The placemark tapped on the last pass is kept so the wait below accepts only a newly
            // drawn one after the zoom.
            PlacemarkMapObject tapped = cluster[0];
            waitFor(() -> {
                List<PlacemarkMapObject> on = placemarks(map.getMap().getMapObjects(), new ArrayList<>());
                cluster[0] = on.size() == 1 ? on.get(0) : null;
                // Ready when exactly one cluster placemark is on the map, it differs from the last
                // one tapped, and it counts all 3 claims.
                return cluster[0] != null && cluster[0] != tapped && ((MapClusterItem) cluster[0].getUserData()).getTotalCount() == 3;
            });
            // Bounds the zoom loop: a pass that starts beyond zoom 20 fails the test instead of
            // zooming forever.
            assertTrue(map.getMap().getCameraPosition().getZoom() <= 20);
            // The tap is made at the placemark's own geometry.
            cluster[0].tap(cluster[0].getGeometry());
            // The condition holds at once; the call only passes control through waitFor before the
            // loop checks for the dialog again.
            waitFor(() -> true);
        }
        ClusterMapClaimDetailDialogFragment dialog = (ClusterMapClaimDetailDialogFragment) main.getSupportFragmentManager().findFragmentByTag("CLUSTER_CLAIMS_DIALOG");
        RecyclerView list = dialog.getView().findViewById(R.id.clusterRecyclerView);
        waitFor(() -> ids(list).size() == 3);
        // The dialog lists the three claims in reverse order of creation.
        assertEquals(List.of(same[2], same[1], same[0]), ids(list));

        // a claim picked in the list opens its detail
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 holds same[1], per the order asserted just above.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AppealDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the claim as a PointCluster under the BUNDLE_MAP_POINT extra, and
        // its claim id must be that of the clicked row.
        assertEquals(same[1], ((PointCluster) detail.getParcelableExtra("BUNDLE_MAP_POINT")).getClaimId());
    }

    @Test
    public void theSortPanelComesBackWhenTheIdSearchIsCleared() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        Fragment catalog = current(main, R.id.content_frame);
        RecyclerView list = catalog.getView().findViewById(R.id.recyclerViewCatalog);
        View sort = catalog.getView().findViewById(R.id.sortClaimsLayout);
        waitFor(() -> ids(list).equals(List.of(id)));
        android.widget.EditText search = catalog.getView().findViewById(R.id.typeIdClaimEditTextAllClaims);
        // An id that matches no seeded claim; the sort panel is checked right away, without
        // waiting, so it must hide as soon as the text is set.
        search.setText("999999");
        assertEquals(View.GONE, sort.getVisibility());
        waitFor(() -> ids(list).isEmpty());
        // Clearing the search must bring back both the claim and the sort panel.
        search.setText("");
        waitFor(() -> ids(list).equals(List.of(id)));
        assertEquals(View.VISIBLE, sort.getVisibility());
    }

    @Test
    public void myClaimsShowOnlyTheUsersAndTheSubscribedOnes() {
        // Two claims by user 101 in different statuses, one claim by 102 that 101 subscribes to,
        // and one by 102 that must not appear.
        long mine = claim(state(), 101, 0.0001, 0.0001, 30, 790, 310);
        long mineOnModeration = claim(state(), 101, 0.0002, 0.0001, 30, 790, 30);
        long subscribed = claim(state(), 102, 0.0001, 0.0002, 70, 7002, 50);
        claim(state(), 102, 0.0002, 0.0002, 70, 7002, 50);
        synchronized (state()) {
            State.Subscription s = new State.Subscription();
            s.id = state().newId();
            s.userId = 101;
            s.claimId = subscribed;
            // The subscription ties user 101 to the third claim; it is added under the same lock
            // as the other writes.
            state().subscriptions.add(s);
        }
        MainActivity main = main(R.id.myClaimsMenuItemTextView);
        Fragment catalog = current(main, R.id.content_frame);
        RecyclerView list = catalog.getView().findViewById(R.id.recyclerViewCatalog);
        waitFor(() -> ids(list).size() == 2);
        // The first spinner entry lists only the user's own claims, newest first, including the
        // one in the status named as on moderation.
        assertEquals(List.of(mineOnModeration, mine), ids(list));

        ((android.widget.Spinner) catalog.getView().findViewById(R.id.typeClaimSpinner)).setSelection(1);
        // With the spinner's second entry selected, only the subscribed claim remains and the
        // user's own claims drop out.
        waitFor(() -> ids(list).equals(List.of(subscribed)));
    }

    @Test
    public void aClaimsPictureOpensFullScreen() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 310);
        synchronized (state()) {
            // Three bytes are enough for the stub to serve the file under this name; the claim
            // refers to it by name only.
            state().files.put("claim_yard.jpg", new byte[]{1, 2, 3});
            state().claim(id).images.add("claim_yard.jpg");
        }
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        RecyclerView list = current(main, R.id.content_frame).getView().findViewById(R.id.recyclerViewCatalog);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the image inside the first row, not to the row itself, which would
        // open the detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imagesClaim).performClick();
        ImagePreviewActivity preview = next(main);
        // The preview activity must run with the fullscreen window flag set.
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ImageFullPreviewFragment page = (ImageFullPreviewFragment) preview.getSupportFragmentManager().getFragments().get(0);
        // The page gets the file name, unchanged, as its BUNDLE_IMAGE_PATH argument.
        assertEquals("claim_yard.jpg", page.getArguments().getString("BUNDLE_IMAGE_PATH"));
        // A set controller shows that the zoomable view was given the image to load.
        assertTrue(((ZoomableDraweeView) page.getView().findViewById(R.id.imageView)).getController() != null);
    }
}
