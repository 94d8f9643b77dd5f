/*
 * Robolectric tests of polls. polls() signs in, opens the polls section from the drawer and waits
 * for its list; open() taps the poll with a given title and returns the PollActivity it starts. In
 * that activity, answers() finds the current question's answer group and next() presses the
 * next-question button. The tests pass polls, view results, check refusal of an unanswered
 * required question, and open a poll from a push-like intent with a token. Some tests then read
 * answer counters and texts straight from the server's polls JSON, under the state lock.
 */
package ru.galvelor.ekjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.PollActivity;
import ru.galvelor.ekjp.view.fragments.PollPassingFinalFragment;
import ru.galvelor.ekjp.view.fragments.PollPassingFragment;
import ru.galvelor.ekjp.view.fragments.PollsFragment;
import ru.galvelor.ekjp.view.views.PollAnswersGroup;

public class PollsTest extends AppTest {

    /** The drawer's polls section, its list loaded. */
    private static MainActivity polls() {
        signIn("ivanov", "Password1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer item replaces the content at once, since the next line asserts the fragment
        // without waiting.
        main.findViewById(R.id.pollsMenuItemTextView).performClick();
        assertTrue(current(main, R.id.content_frame) instanceof PollsFragment);
        RecyclerView list = main.findViewById(R.id.pollsRecyclerView);
        // Opening a poll needs rows to search, so the first laid-out row is awaited.
        waitFor(() -> list.getChildCount() > 0);
        return main;
    }

    /** Taps the listed poll with this title and opens its description. */
    private static PollActivity open(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.pollsRecyclerView);
        // Only rows the RecyclerView has laid out are searched, and every row with a matching
        // title is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (title.equals(((TextView) card.findViewById(R.id.titlePollTextView)).getText().toString())) card.performClick();
        }
        // The description screen is the activity the card click started from the main screen.
        PollActivity poll = next(main);
        // The title filled in on the poll screen shows that its description has loaded.
        waitFor(() -> title.equals(((TextView) poll.findViewById(R.id.titlePollTextView)).getText().toString()));
        return poll;
    }

    private static ViewGroup answers(PollActivity poll) {
        // The answers card holds the current question's answer view as its first child; callers
        // check whether that is a PollAnswersGroup.
        return (ViewGroup) ((ViewGroup) poll.findViewById(R.id.answersCardView)).getChildAt(0);
    }

    private static void next(PollActivity poll) {
        poll.findViewById(R.id.nextQuestionButton).performClick();
        // waitFor is handed a condition that holds at once; any effect of the call comes from
        // waitFor itself, not from waiting on a state.
        waitFor(() -> true);
    }

    @Test
    public void answeredPollCountsTheVoteInItsResult() {
        MainActivity main = polls();
        PollActivity poll = open(main, "Благоустройство дворов");
        poll.findViewById(R.id.pollPassingButton).performClick();
        // Passing starts only once the passing fragment shows the answers card with a choice group
        // in it.
        waitFor(() -> current(poll, R.id.content_frame) instanceof PollPassingFragment && poll.findViewById(R.id.answersCardView) != null
                && answers(poll) instanceof PollAnswersGroup);
        answers(poll).getChildAt(1).performClick();          // «Освещение»
        next(poll);
        answers(poll).getChildAt(0).performClick();          // «Скамейки»
        // After the second choice question, the third question takes free text.
        next(poll);
        ((EditText) poll.findViewById(R.id.textAnswerEditText)).setText("Больше фонарей");
        next(poll);
        // The final fragment appears once the last answer is accepted.
        waitFor(() -> current(poll, R.id.content_frame) instanceof PollPassingFinalFragment);
        poll.findViewById(R.id.goToCatalogButton).performClick();
        // The catalog button finishes the poll activity right away, so no wait is needed before
        // the assertion.
        assertTrue(poll.isFinishing());

        // The same poll is opened again from the same list, this time to view its results.
        PollActivity again = open(main, "Благоустройство дворов");
        again.findViewById(R.id.viewResultButton).performClick();
        waitFor(() -> again.findViewById(R.id.answer2View) != null);
        View lighting = again.findViewById(R.id.answer2View);
        // The second answer shows 67 percent and a count starting with two votes, which includes
        // the vote cast above.
        assertEquals("67", ((TextView) lighting.findViewById(R.id.percentValueTextView)).getText().toString());
        assertTrue(((TextView) lighting.findViewById(R.id.countVotesTextView)).getText().toString().startsWith("2 голоса"));
    }

    @Test
    public void answerWithoutVotesShowsNoPercent() {
        PollActivity poll = open(polls(), "Поликлиники Красногорска");
        poll.findViewById(R.id.viewResultButton).performClick();
        waitFor(() -> poll.findViewById(R.id.answer1View) != null);
        // An answer nobody chose shows a percentage of "0".
        assertEquals("0", ((TextView) poll.findViewById(R.id.answer1View).findViewById(R.id.percentValueTextView)).getText().toString());
    }

    @Test
    public void requiredQuestionLeftUnansweredIsRefused() {
        PollActivity poll = open(polls(), "Благоустройство дворов");
        poll.findViewById(R.id.pollPassingButton).performClick();
        waitFor(() -> poll.findViewById(R.id.answersCardView) != null && answers(poll) instanceof PollAnswersGroup);
        // Pressing next with no answer chosen must not advance.
        next(poll);
        assertEquals(poll.getString(R.string.must_choose_answer_error), ShadowToast.getTextOfLatestToast());
        // The action-bar title still names the first of three questions, so the step stayed where
        // it was.
        assertEquals("Вопрос 1 из 3", poll.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void invitedPollOpensByItsTokenAndTakesTheAnswer() {
        signIn("ivanov", "Password1");
        // The intent carries what a push would: open on the description, with poll id 4 and an
        // access token.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PollActivity.class)
                .putExtra(PollActivity.BUNDLE_START_FRAGMENT, PollActivity.EXTRA_VALUE_POLL_DESCRIPTION)
                .putExtra(PollActivity.BUNDLE_POLL_ID, 4L).putExtra(PollActivity.BUNDLE_POLL_TOKEN, "mfc-4-7f3a9c");
        PollActivity poll = Robolectric.buildActivity(PollActivity.class, push).setup().get();
        waitFor(() -> "Качество обслуживания в МФЦ".equals(((TextView) poll.findViewById(R.id.titlePollTextView)).getText().toString()));
        // For this poll the results button is hidden.
        assertEquals(View.GONE, poll.findViewById(R.id.viewResultButton).getVisibility());
        poll.findViewById(R.id.pollPassingButton).performClick();
        waitFor(() -> poll.findViewById(R.id.answersCardView) != null && answers(poll) instanceof PollAnswersGroup);
        answers(poll).getChildAt(0).performClick();          // «Хорошо»
        next(poll);
        waitFor(() -> current(poll, R.id.content_frame) instanceof PollPassingFinalFragment);
        synchronized (state()) {
            // The first answer of the first question of the fourth poll in the server's array must
            // have counter 1 after the single vote.
            JsonObject good = state().array("polls").get(3).getAsJsonObject().getAsJsonArray("questions").get(0)
                    .getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
            assertEquals(1, good.get("counter").getAsInt());
        }
    }

    @Test
    public void districtAndClinicAnswersReachTheServer() {
        PollActivity poll = open(polls(), "Поликлиники Красногорска");
        poll.findViewById(R.id.pollPassingButton).performClick();
        waitFor(() -> poll.findViewById(R.id.selectDistrictButton) != null);
        poll.findViewById(R.id.selectDistrictButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView districts = dialog.findViewById(R.id.districtsRecyclerView);
        // The district dialog fills its list before filtering, so more than one row is awaited.
        waitFor(() -> districts.getChildCount() > 1);
        ((SearchView) dialog.findViewById(R.id.filterSearchView)).setQuery("Красногорск", false);
        // Filtering down to one row leaves only the matching district to click.
        waitFor(() -> districts.getChildCount() == 1);
        districts.getChildAt(0).performClick();
        // The district button showing the chosen name confirms the selection reached the poll
        // screen.
        waitFor(() -> ((TextView) poll.findViewById(R.id.selectDistrictButton)).getText().toString().contains("Красногорск"));
        next(poll);
        AutoCompleteTextView clinic = poll.findViewById(R.id.lpuNameAutoCompleteTextView);
        // The clinic suggestions load after the district step; two entries are expected, and the
        // second one is picked below.
        waitFor(() -> clinic.getAdapter().getCount() == 2);
        clinic.showDropDown();
        // performCompletion takes the list selection only while the popup is showing, hence this
        // wait.
        waitFor(clinic::isPopupShowing);
        clinic.setListSelection(1);
        clinic.performCompletion();
        next(poll);
        waitFor(() -> current(poll, R.id.content_frame) instanceof PollPassingFinalFragment);
        synchronized (state()) {
            // Both questions of the second poll in the server's array must store the single text
            // "2" as their answer.
            JsonObject p = state().array("polls").get(1).getAsJsonObject();
            assertEquals("[\"2\"]", p.getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject().get("texts").toString());
            assertEquals("[\"2\"]", p.getAsJsonArray("questions").get(1).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject().get("texts").toString());
        }
    }
}
