/*
 * Robolectric tests of the notifications section, run against the stub server. Each test first
 * seeds the stub state for user 101, either with personal notifications or with common mass
 * pushes. It then opens the section through SectionTest.open and drives the RecyclerView by
 * scrolling and by clicking the card view of each row. openNotifications has to run before items
 * or scrollToEnd, because it sets the list field they read. Paging is observed through exact item
 * counts: the first page shows 20 items, and the rest arrive after scrolling to the last row. Each
 * click is checked through the activity's queue of started activities, which the tests drain
 * before clicking.
 */
package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.fragments.NotificationsFragment;

public class NotificationsTest extends SectionTest {

    /**
     * Holds null until openNotifications assigns it, so every helper below depends on that call
     * having run first.
     */
    private RecyclerView list;

    private void openNotifications() {
        open(R.id.notificationsMenuItemTextView, NotificationsFragment.class);
        list = main.findViewById(R.id.notificationsRecyclerView);
    }

    /** The items of the list shown, once it holds the given number. */
    private java.util.List<?> items(int count) {
        // The condition holds only when the adapter is attached and its item list has exactly
        // count entries, so a count the list skips over would never match. An example is 22 while
        // a page takes the list from 20 to 25. The cast assumes the adapter is a
        // BaseRecyclerAdapter.
        waitFor(() -> list.getAdapter() != null && ((ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter<?>) list.getAdapter()).getItems().size() == count);
        return ((ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter<?>) list.getAdapter()).getItems();
    }

    /** Scrolls to the end of the list, as the user does to load the next page. */
    private void scrollToEnd() {
        // Targets the last adapter position: 19 after the first page of 20, and 24 once all 25 are
        // bound.
        scrollTo(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void personalNotificationsListTwoPagesAndOpenAClaim() {
        // Twenty-five notifications for user 101 get ids 1 to 25 and card ids 501 to 525, all with
        // status 50. The stub state is locked while its map changes.
        synchronized (state()) {
            ArrayList<State.Notification> mine = new ArrayList<>();
            for (int i = 1; i <= 25; i++) {
                State.Notification n = new State.Notification();
                n.id = i;
                n.cardId = 500 + i;
                // Each step of i adds one minute, so notification 25 (card 525) carries the latest
                // time and should head a list sorted newest first.
                n.sent = 1_700_000_000_000L + i * 60_000L;
                n.statusId = 50;
                n.body = "Сообщение №" + (500 + i) + ": В работе";
                mine.add(n);
            }
            state().notifications.put(101L, mine);
        }
        openNotifications();
        // Only the first page, 20 of the 25, is bound before any scrolling.
        items(20);
        scrollToEnd();
        // Scrolling to row 19 loads the remaining 5, which makes 25.
        items(25);

        // Returning to the top and laying the list out in a 480×800 frame attaches the holder for
        // position 0. findViewHolderForAdapterPosition finds only holders laid out in the list.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        // The click on the first row, the newest notification, should start the claim screen for
        // card 525.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AppealDetailActivity.class.getName(), detail.getComponent().getClassName());
        // newest first
        assertEquals(525, ((PointCluster) detail.getParcelableExtra("BUNDLE_MAP_POINT")).getClaimId());
    }

    @Test
    public void aNotificationWithoutACardOpensNothingInARecycledRow() {
        // Twenty notifications, where ids 1 to 10 have card id 0. Sorted newest first, positions 0
        // to 9 show ids 20 to 11 with cards 520 to 511, and positions 10 to 19 show ids 10 to 1
        // with no card.
        synchronized (state()) {
            ArrayList<State.Notification> mine = new ArrayList<>();
            for (int i = 1; i <= 20; i++) {
                State.Notification n = new State.Notification();
                n.id = i;
                // the older half are about no claim (card id 0)
                n.cardId = i > 10 ? 500 + i : 0;
                n.sent = 1_700_000_000_000L + i * 60_000L;
                n.statusId = 50;
                n.body = "Сообщение " + i;
                mine.add(n);
            }
            state().notifications.put(101L, mine);
        }
        openNotifications();
        items(20);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        // scrolling down binds the rows of the older notifications into the cards of the newer ones
        for (int i = 10; i < 20; i++) {
            // Each scroll binds the row at i, possibly into a holder that earlier showed a row
            // with a card.
            scrollTo(list, i);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cardView).performClick();
        }
        // None of the ten clicks on card-less rows may queue an activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void commonNotificationsPageOnAndAreCleared() {
        synchronized (state()) {
            for (int i = 4; i <= 25; i++) {
                JsonObject push = new JsonObject();
                push.addProperty("id", i);
                push.addProperty("body", "Новость " + i);
                push.addProperty("date", "01.10.2023 10:00");
                state().array("massPush").add(push);
            }
        }
        openNotifications();
        // The personal type is shown first, and no personal notifications were seeded, so it is
        // empty.
        items(0);
        ((androidx.appcompat.widget.AppCompatSpinner) main.findViewById(R.id.typeNotificationsSpinner)).setSelection(1);
        // Spinner position 1 switches to the common pushes, whose first page holds 20.
        items(20);
        scrollToEnd();
        // the next page, not the first again
        assertEquals("Новость 25", ((MassPushInfo) items(25).get(24)).getBody());
        // tapping each row in turn: only the first has a link, the recycled cards of the others open nothing
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        // Scrolling to each of the 25 positions binds its row before the click, so recycled
        // holders are exercised.
        for (int i = 0; i < 25; i++) {
            scrollTo(list, i);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cardView).performClick();
        }
        // Exactly one activity is queued, the link of the first row, and a second read finds none.
        assertEquals("https://vmeste.galvelor.ru/rules", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // The delete-all menu action goes through the fragment's options menu and is confirmed
        // through the positive button of the latest dialog.
        current(main, R.id.content_frame).onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        items(0);
        synchronized (state()) {
            // The server records all 25 as deleted for user 101, the three pre-existing pushes
            // among them.
            assertEquals(25, state().deletedMassPush.get(101L).size());
        }
    }
}
