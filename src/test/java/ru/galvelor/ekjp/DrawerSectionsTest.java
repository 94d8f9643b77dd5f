/*
 * Robolectric tests for four drawer sections of MainActivity: the top-users rating, the districts
 * rating, hot-water address subscriptions and two web pages. Each test seeds the server state
 * under its lock, then calls openSection, which signs in, builds the activity and clicks a drawer
 * item. It then waits for asynchronous loads to reach an expected row count or text before
 * asserting. Shared helpers pick a district in the open dialog, subscribe to a searched house, and
 * report whether the toolbar's home button opens the drawer or steps back in web history.
 */
package ru.galvelor.ekjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.view.activities.BenefactorDetailActivity;
import ru.galvelor.ekjp.view.activities.DistrictActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.fragments.BenefactorDetailFragment;
import ru.galvelor.ekjp.view.fragments.BenefactorsFragment;
import ru.galvelor.ekjp.view.fragments.DistrictsFragment;
import ru.galvelor.ekjp.view.fragments.FiltersFragment;

/** The drawer's rating, district, hot-water and web-page sections. */
public class DrawerSectionsTest extends AppTest {

    /**
     * Signs in before the activity is built, so it starts with a session. setup() takes it through
     * create, start and resume. Idling the main looper after the click lets the section's fragment
     * be committed before the caller reads content_frame.
     */
    private MainActivity openSection(int menuItemId) {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuItemId).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Callers hold the state lock while calling this. newId gives each claim its own key, so
     * repeated calls add entries rather than overwrite one. Created and changed share one
     * timestamp.
     */
    private void addClaim(long userId, long districtId, int statusId) {
        State.Claim c = new State.Claim();
        c.id = state().newId();
        c.userId = userId;
        c.districtId = districtId;
        c.statusId = statusId;
        c.categoryId = 6; // Архитектура
        c.subcategoryId = 966;
        c.created = c.changed = System.currentTimeMillis();
        c.address = "Красногорск, улица Ленина, 5";
        c.description = "Яма во дворе";
        state().claims.put(c.id, c);
    }

    @Test
    public void topUsersPageInAndOpenOne() {
        // Locking state() keeps the seeding whole while the server may read it. Nine extra users
        // with ids 200 to 208 in district 5 give the rating enough rows for a second page.
        synchronized (state()) {
            for (int i = 0; i < 9; i++) {
                State.User u = new State.User();
                u.id = 200 + i;
                u.pseudonym = "Житель " + i;
                u.districtId = 5;
                state().users.put(u.id, u);
            }
            addClaim(102, 3, 35);
            addClaim(102, 3, 50);
            addClaim(102, 2, 35);
        }
        MainActivity main = openSection(R.id.topUsersMenuItemTextView);
        BenefactorsFragment top = (BenefactorsFragment) current(main, R.id.content_frame);
        RecyclerView list = top.getView().findViewById(R.id.benefactorsRecyclerView);
        // ten users and a loading row; the next page comes once the end of the list is in view
        waitFor(() -> list.getAdapter().getItemCount() >= 11);
        // Bringing the last row, the loading row, into view is what requests the next page. The
        // count must then settle at exactly 12.
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // findViewHolderForAdapterPosition returns null until that position is bound, so the wait
        // is needed after scrolling back.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Мария П.", ((TextView) first.itemView.findViewById(R.id.userName)).getText().toString());
        first.itemView.performClick();
        // Clicking a row starts BenefactorDetailActivity, and next(main) returns the activity that
        // was started.
        BenefactorDetailActivity detail = next(main);
        RecyclerView claims = detail.findViewById(R.id.recyclerViewCatalog);
        // Three claims were seeded for user 102. The detail shows all three and a good-deeds count
        // of 2, which is set on its own, hence the separate wait.
        waitFor(() -> claims.getAdapter().getItemCount() == 3);
        TextView solved = detail.findViewById(R.id.goodDeedsCount);
        waitFor(() -> "2".equals(solved.getText().toString()));
        assertEquals("3", ((TextView) detail.findViewById(R.id.claimsCount)).getText().toString());

        // rating filters: district Химки (3) leaves two of her claims, one solved
        ((BenefactorDetailFragment) current(detail, R.id.content_frame)).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        // The filter action puts FiltersFragment into the same content_frame, in place of the
        // detail fragment.
        FiltersFragment filters = (FiltersFragment) current(detail, R.id.content_frame);
        filters.getView().findViewById(R.id.districtsFilterView).performClick();
        pickDistrict("Химки");
        assertEquals("Химки", ((TextView) filters.getView().findViewById(R.id.districtsFilterView)).getText().toString());
        // Back returns to the detail fragment, which reloads with the district filter. Two of the
        // three seeded claims are in district 3, so two rows remain.
        detail.onBackPressed();
        waitFor(() -> current(detail, R.id.content_frame) instanceof BenefactorDetailFragment);
        RecyclerView filtered = detail.findViewById(R.id.recyclerViewCatalog);
        waitFor(() -> filtered.getAdapter().getItemCount() == 2);
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.goodDeedsCount)).getText().toString()));
    }

    /** Clicks the row of the open districts dialog that shows the name. */
    private static void pickDistrict(String name) {
        // The latest dialog is the district picker opened by the caller. Only attached children
        // are scanned, so the name must be in a laid-out row. Every row with a matching name is
        // clicked.
        RecyclerView districts = ShadowDialog.getLatestDialog().findViewById(R.id.districtsRecyclerView);
        waitFor(() -> districts.getAdapter().getItemCount() > 3 && districts.getChildCount() > 0);
        for (int i = 0; i < districts.getChildCount(); i++) {
            TextView text = districts.getChildAt(i).findViewById(R.id.districtNameTextView);
            if (text.getText().toString().equals(name)) districts.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the sheet slides out, then the dialog closes
    }

    @Test
    public void topUsersOfOneDistrict() {
        MainActivity main = openSection(R.id.topUsersMenuItemTextView);
        BenefactorsFragment top = (BenefactorsFragment) current(main, R.id.content_frame);
        RecyclerView list = top.getView().findViewById(R.id.benefactorsRecyclerView);
        // Without filters the list holds three users. Filtering to Химки then leaves one, and the
        // wait also requires that row to be laid out before getChildAt(0) is read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        top.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        pickDistrict("Химки");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Мария П.", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void districtsRatingOpensADistrict() {
        synchronized (state()) {
            // One claim is in district 2 and three are in district 3. The Химки screen therefore
            // shows 3 claims in total, 1 in the top1 status block, and a single category row,
            // since addClaim always uses category 6.
            addClaim(101, 2, 50);
            addClaim(102, 3, 30);
            addClaim(102, 3, 310);
            addClaim(102, 3, 35);
        }
        MainActivity main = openSection(R.id.myDistrictsMenuItemTextView);
        DistrictsFragment rating = (DistrictsFragment) current(main, R.id.content_frame);
        TextView header = rating.getView().findViewById(R.id.districtNameTextView);
        waitFor(() -> "Красногорск".equals(header.getText().toString()));

        rating.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        pickDistrict("Химки");
        // Picking a district from the rating screen starts DistrictActivity rather than filtering
        // in place.
        DistrictActivity district = next(main);
        View view = current(district, R.id.content_frame).getView();
        waitFor(() -> "Химки".equals(((TextView) view.findViewById(R.id.districtNameTextView)).getText().toString()));
        TextView claims = view.findViewById(R.id.districtStatusView).findViewById(R.id.districtClaimsCountView);
        assertEquals("3", claims.getText().toString());
        TextView onModeration = view.findViewById(R.id.top1).findViewById(R.id.districtClaimsCountView);
        assertEquals("1", onModeration.getText().toString());
        RecyclerView categories = view.findViewById(R.id.claimsRatingRecyclerView);
        waitFor(() -> categories.getChildCount() == 1);
        assertEquals("Архитектура", ((TextView) categories.getChildAt(0).findViewById(R.id.districtNameTextView)).getText().toString());
    }

    /** Finds the house through the search sheet, picks it and presses subscribe. */
    private static void subscribe(View screen, String query) {
        screen.findViewById(R.id.searchHouseCardView).performClick();
        ((SearchView) screen.findViewById(R.id.addressSearchView)).setQuery(query, true);
        RecyclerView found = screen.findViewById(R.id.houseAddressesRecyclerView);
        waitFor(() -> found.getChildCount() == 1 && found.getAdapter().getItemCount() == 1
                && ((TextView) found.getChildAt(0).findViewById(R.id.houseAddressTextView)).getText().toString().contains(query));
        found.getChildAt(0).performClick();
        // Idling for a second lets the delayed UI steps after the pick finish, so the subscribe
        // button acts on the chosen house.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.subscribeButton).performClick();
    }

    @Test
    public void subscribeAndUnsubscribeAnAddress() {
        MainActivity main = openSection(R.id.disableHotWaterMenuItemTextView);
        // Four houses, ids 2 to 5, are subscribed straight through the API, with blocking. The one
        // subscription made through the UI then brings the list to five.
        for (long houseId = 2; houseId <= 5; houseId++) {
            JsonObject house = new JsonObject();
            house.addProperty("houseId", houseId);
            ApiModule.getApiInterface().subscribeToHotWaterAddressNotifications(house).toBlocking().first();
        }
        View screen = current(main, R.id.content_frame).getView();
        RecyclerView subscribed = screen.findViewById(R.id.addressSubscribesRecyclerView);
        subscribe(screen, "Ленина");
        assertEquals("Красногорск, улица Ленина, 5", ((TextView) screen.findViewById(R.id.searchedHouseAddressResultTextView)).getText().toString());
        waitFor(() -> subscribed.getAdapter() != null && subscribed.getAdapter().getItemCount() == 5);

        // A sixth subscription is refused. The test checks only the toast with the
        // max-subscriptions message.
        subscribe(screen, "Жукова");
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.disable_hot_water_max_subscriptions_error_message), ShadowToast.getTextOfLatestToast());

        waitFor(() -> subscribed.getChildCount() == 5);
        ((CompoundButton) subscribed.getChildAt(4).findViewById(R.id.subscriptionSwitcher)).setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> subscribed.getAdapter().getItemCount() == 4);
        subscribe(screen, "Жукова");
        waitFor(() -> subscribed.getAdapter().getItemCount() == 5);
    }

    /** Presses the toolbar's home button; true when that starts opening the drawer (not a step back in the page). */
    private static boolean homeOpensDrawer(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // A one-element array lets the anonymous listener write a result the method can read back.
        // |= keeps it true once STATE_SETTLING has been seen.
        boolean[] opening = {false};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                opening[0] |= newState == DrawerLayout.STATE_SETTLING;
            }
        });
        // android.R.id.home is the toolbar's home item. The listener was attached first, so a
        // drawer that starts settling during this call is recorded.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        return opening[0];
    }

    @Test
    public void votingsPageLoadsWithTheSessionCookie() throws Exception {
        MainActivity main = openSection(R.id.votingsMenuItemTextView);
        WebView web = main.findViewById(R.id.webView);
        // The section loads the configured voting URL in the WebView.
        assertEquals(ServerConfig.VOTING_HOME_URL, Shadows.shadowOf(web).getLastLoadedUrl());
        // the page, asked for with the cookie the WebView was handed, knows the signed-in user
        HttpURLConnection page = (HttpURLConnection) new URL(ServerConfig.VOTING_HOME_URL).openConnection();
        // The request carries the cookie that CookieManager holds for that URL. The page then
        // greets the signed-in user, which proves the session reached the web view.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(ServerConfig.VOTING_HOME_URL));
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Вы голосуете как Иван И."));

        // a link inside the page keeps the web view's parameter; with history the toolbar button steps back
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        String link = server.root() + "votings/7";
        // A true result means the client loads the link itself, and the last loaded URL shows it
        // appended ?webview=1.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link + "?webview=1", Shadows.shadowOf(web).getLastLoadedUrl());
        // Two history entries let the web view go back. After doUpdateVisitedHistory, the home
        // button calls goBack once instead of opening the drawer.
        Shadows.shadowOf(web).pushEntryToHistory(ServerConfig.VOTING_HOME_URL);
        Shadows.shadowOf(web).pushEntryToHistory(link + "?webview=1");
        client.doUpdateVisitedHistory(web, link + "?webview=1", false);
        assertFalse(homeOpensDrawer(main));
        assertEquals(1, Shadows.shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void improvementPlansPageLoads() throws Exception {
        MainActivity main = openSection(R.id.improvementPlansMenuItemTextView);
        WebView web = main.findViewById(R.id.webview);
        // This section loads information_hub under the server root.
        assertEquals(server.root() + "information_hub", Shadows.shadowOf(web).getLastLoadedUrl());
        // the stand-in serves the page
        assertTrue(new String(new URL(server.root() + "information_hub").openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Планы благоустройства"));
        // With no history pushed, the same notification leaves the home button opening the drawer.
        Shadows.shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, web.getUrl(), false);
        assertTrue(homeOpensDrawer(main));
    }
}
