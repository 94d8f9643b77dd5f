/*
 * Robolectric tests of one claim's detail screen: opening it from the catalog or from a link,
 * adding and reading comments, keeping state across recreation, and the author's accept,
 * close-early and reject decisions on a proposed solution. Claims are seeded with
 * BrowseClaimsTest.claim, and openFromList reuses BrowseClaimsTest.main and ids to click the
 * claim's row, returning once the detail fragment holds the claim info. The helpers proposal, yes
 * and status find the proposed-solution message view, press the positive button of the latest
 * alert and read a claim's status under the State lock. The rejection test also plays the
 * browser's part on the confirmation page through get and hands the resulting redirect to the web
 * view.
 */
package ru.galvelor.ekjp.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.claim;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.ids;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.AuthEsiaForClaimActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.fragments.AppealDetailFragment;
import ru.galvelor.ekjp.view.fragments.CommentAddFragment;
import ru.galvelor.ekjp.view.fragments.CommentsListFragment;
import ru.galvelor.ekjp.view.views.ClaimMessageProposedSolutionView;

/** One claim: its detail, comments and the author's answers and decisions. */
public class ClaimDetailTest extends AppTest {

    /** The detail of the claim, opened from its row in the all-claims list. */
    static AppealDetailActivity openFromList(long claimId) {
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        RecyclerView list = current(main, R.id.content_frame).getView().findViewById(R.id.recyclerViewCatalog);
        // A row's view holder is non-null only once it is laid out, so the wait covers both the
        // data arriving and the row being bound.
        waitFor(() -> ids(list).contains(claimId) && list.findViewHolderForAdapterPosition(ids(list).indexOf(claimId)) != null);
        list.findViewHolderForAdapterPosition(ids(list).indexOf(claimId)).itemView.performClick();
        AppealDetailActivity detail = next(main);
        // Returns only after the detail fragment's data storage holds the claim, so callers can
        // use the detail's buttons at once.
        waitFor(() -> ((AppealDetailFragment) current(detail, R.id.content_frame)).getDataStorage().getClaimInfo() != null);
        return detail;
    }

    @Test
    public void detailOpensFromTheListAndACommentIsAddedAndReadBack() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        AppealDetailActivity detail = openFromList(id);
        // On the detail, this button opens the comment form; on the form, the same id sends the
        // comment.
        detail.findViewById(R.id.addCommentButton).performClick();
        waitFor(() -> current(detail, R.id.content_frame) instanceof CommentAddFragment);
        ((EditText) detail.findViewById(R.id.addCommentTextView)).setText("  Мусор так и лежит  ");
        detail.findViewById(R.id.addCommentButton).performClick();
        // Sending returns to the detail fragment.
        waitFor(() -> current(detail, R.id.content_frame) instanceof AppealDetailFragment);
        synchronized (state()) {
            // The text was typed with two spaces on each side and is stored trimmed.
            assertEquals("Мусор так и лежит", state().claim(id).comments.get(0).content);
            // The author is the signed-in user 101, not the claim's author 102.
            assertEquals(101, state().claim(id).comments.get(0).authorId);
        }
        // the detail reloads; its comments list reads the comment back
        waitFor(() -> ((AppealDetailFragment) current(detail, R.id.content_frame)).getDataStorage().getClaimInfo().getClaim().getComments().size() == 1);
        // Opens the comments list once the reloaded claim counts the one comment.
        detail.findViewById(R.id.commentsButton).performClick();
        waitFor(() -> current(detail, R.id.content_frame) instanceof CommentsListFragment);
        RecyclerView comments = detail.findViewById(R.id.commentsRecyclerView);
        // Waits for both the adapter count and a laid-out child, because text() reads the child
        // view.
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getChildCount() == 1);
        assertTrue(text(comments.getChildAt(0)).contains("Мусор так и лежит"));
    }

    @Test
    public void aClaimsLinkOpensItsDetail() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        signIn("ivanov", "Password1");
        // A VIEW intent for the claim's web address, resolved below through the app's manifest.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vmeste.galvelor.ru/claims/" + id));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // Checks that the link resolves to the detail activity before building it.
        assertEquals(AppealDetailActivity.class.getName(), target.activityInfo.name);
        // The resolved component is set explicitly so Robolectric builds the activity with this
        // intent.
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        AppealDetailActivity detail = Robolectric.buildActivity(AppealDetailActivity.class, link).setup().get();
        // The description text that claim() wrote for this id shows that the detail loaded the
        // right claim.
        waitFor(() -> ((TextView) detail.findViewById(R.id.descriptionTextView)).getText().toString().equals("Описание " + id));
    }

    @Test
    public void aClaimsLinkOpensItsDetailWhileTheUsersProfileIsNotStored() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 35);
        signIn("ivanov", "Password1");
        UserController.getInstance().clear(); // the session stays, the app holds no user
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vmeste.galvelor.ru/claims/" + id));
        // Here the intent targets the detail directly; the test is about the missing stored user,
        // not about link resolution.
        link.setClass(RuntimeEnvironment.getApplication(), AppealDetailActivity.class);
        AppealDetailActivity detail = Robolectric.buildActivity(AppealDetailActivity.class, link).setup().get();
        // The description still loads with no user held by the app.
        waitFor(() -> ((TextView) detail.findViewById(R.id.descriptionTextView)).getText().toString().equals("Описание " + id));
        // its history (the one status message) is shown as well
        waitFor(() -> ((LinearLayout) detail.findViewById(R.id.userMessagesLayout)).getChildCount() == 1);
    }

    @Test
    public void theCommentScreenStaysAfterARotationAndBackReturnsToTheDetail() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        signIn("ivanov", "Password1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vmeste.galvelor.ru/claims/" + id));
        link.setClass(RuntimeEnvironment.getApplication(), AppealDetailActivity.class);
        // The controller is kept so the activity can be recreated later.
        ActivityController<AppealDetailActivity> controller = Robolectric.buildActivity(AppealDetailActivity.class, link).setup();
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.descriptionTextView)).getText().toString().equals("Описание " + id));
        controller.get().findViewById(R.id.addCommentButton).performClick();
        waitFor(() -> current(controller.get(), R.id.content_frame) instanceof CommentAddFragment);

        // recreate() runs the configuration-change cycle; the fragment manager restores its back
        // stack into the new instance.
        controller.recreate();
        // The controller now returns the new instance, so the old reference must not be reused.
        AppealDetailActivity detail = controller.get();
        // Checked without waiting: the comment screen must already be in place after recreation.
        assertTrue(current(detail, R.id.content_frame) instanceof CommentAddFragment);
        // The first back press pops the comment form and returns to the detail.
        detail.onBackPressed();
        waitFor(() -> current(detail, R.id.content_frame) instanceof AppealDetailFragment);
        detail.onBackPressed();
        // The second back press, with no fragment left to pop, finishes the activity.
        assertTrue(detail.isFinishing());
    }

    /** The message view of the proposed solution in the detail's history. */
    static ClaimMessageProposedSolutionView proposal(AppealDetailActivity detail) {
        // Scans the history's children and returns the first proposed-solution view; it throws
        // AssertionError if none is present.
        LinearLayout messages = detail.findViewById(R.id.userMessagesLayout);
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (messages.getChildAt(i) instanceof ClaimMessageProposedSolutionView) return (ClaimMessageProposedSolutionView) messages.getChildAt(i);
        }
        throw new AssertionError("no proposed solution shown");
    }

    /** Presses "yes" in the dialog shown last. */
    static void yes() {
        // Waits for an AlertDialog to be the latest dialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dismissal lets a following yes() tell the next dialog from this one,
        // since a dismissed dialog fails the isShowing check.
        waitFor(() -> !dialog.isShowing());
    }

    static int status(State st, long id) {
        synchronized (st) {
            // The status is read under the lock, as waitFor polls it while the server may be
            // writing.
            return st.claim(id).statusId;
        }
    }

    @Test
    public void authorRatesTheProposedSolution() {
        // The claim belongs to user 101, so the signed-in user sees the author's accept and reject
        // controls.
        long id = claim(state(), 101, 0.0001, 0.0001, 70, 7002, 50);
        state().proposeSolution(id, "Яму засыпали", null, null);
        AppealDetailActivity detail = openFromList(id);
        // its two messages (published, the proposed solution), each shown once with the accept reasons
        waitFor(() -> !proposal(detail).isEmptyDataReasons());
        // Exactly two messages: the published one from claim() and the proposed solution, with
        // none shown twice.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.userMessagesLayout)).getChildCount());
        ClaimMessageProposedSolutionView proposal = proposal(detail);
        // Accept is pressed twice, once before and once after the rating is set, and only the
        // second press is followed by a confirmation.
        proposal.findViewById(R.id.acceptSolutionButton).performClick();
        ((RatingBar) proposal.findViewById(R.id.ratingBar)).setRating(4);
        proposal.findViewById(R.id.acceptSolutionButton).performClick();
        yes();
        // The decision reaches the server once the claim's status becomes 35.
        waitFor(() -> status(state(), id) == 35);
        synchronized (state()) {
            // The 4-star rating set on the bar is stored with the claim.
            assertEquals(4, state().claim(id).stars);
        }
    }

    @Test
    public void authorClosesTheClaimEarlyGivingAReason() {
        long id = claim(state(), 101, 0.0001, 0.0001, 30, 790, 310);
        AppealDetailActivity detail = openFromList(id);
        // The first press of close shows the reason choices; the second, after a reason is picked,
        // asks for confirmation.
        detail.findViewById(R.id.closeClaimButton).performClick();
        LinearLayout reasons = detail.findViewById(R.id.reasonClosingChoiceGroup).findViewById(R.id.reasonsContainerLayout);
        waitFor(() -> reasons.getChildCount() > 0);
        // Picks the second reason row, at index 1.
        reasons.getChildAt(1).performClick();
        detail.findViewById(R.id.closeClaimButton).performClick();
        yes();
        // The early close is done once the status becomes 53.
        waitFor(() -> status(state(), id) == 53);
    }

    @Test
    public void rejectingASolutionGoesThroughEsiaConfirmationOfTheClaim() throws Exception {
        synchronized (state()) {
            // With esia false, the rejection below has to pass through confirmation before it
            // counts.
            state().users.get(101L).esia = false; // Gosuslugi linked, the account not confirmed through it
        }
        long id = claim(state(), 101, 0.0001, 0.0001, 23, 2302, 50);
        state().proposeSolution(id, "Свет дали", null, null);
        AppealDetailActivity detail = openFromList(id);
        ClaimMessageProposedSolutionView proposal = proposal(detail);
        proposal.findViewById(R.id.rejectSolutionButton).performClick();
        String reason = "Свет дали на час, вечером в доме снова нет электричества, как и всю прошлую неделю.";
        ((EditText) proposal.findViewById(R.id.textAnswerEditText)).setText(reason);
        // Sends the typed reason; the two confirmations follow.
        proposal.findViewById(R.id.rejectSolutionAndSendAnswerButton).performClick();
        yes(); // sure to reject
        yes(); // confirm the claim through Gosuslugi

        // The second confirmation opens the confirmation activity, whose web view loads the page.
        AuthEsiaForClaimActivity esia = next(detail);
        WebView web = esia.findViewById(R.id.webView);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        // The page loaded is CLAIM_ESIA_AUTH formatted with the claim id.
        assertEquals(String.format(ServerConfig.CLAIM_ESIA_AUTH, id), page);
        // the page, with the session the app hands the web view, signs in at Gosuslugi and redirects back
        String cookie = CookieManager.getInstance().getCookie(ServerConfig.WEBSITE_URL);
        // A GET with that cookie must return the page itself, which carries the claim-esia-auth
        // marker.
        assertTrue(get(page, cookie, null).contains("claim-esia-auth"));
        // Posting the sign-in form returns the Location of the 302 redirect rather than following
        // it.
        String back = get(page, cookie, "id=" + id + "&username=ivanov&password=Password1");
        // The redirect is offered to the web view's client as a navigation, the way a real web
        // view would report it.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        // The confirmation activity finishes after handling the redirect.
        waitFor(esia::isFinishing);
        // Robolectric does not pass results between activities, so the detail is given the
        // confirmation activity's result code and intent by hand, matched to the intent it started
        // for a result.
        Shadows.shadowOf(detail).receiveResult(Shadows.shadowOf(detail).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(esia).getResultCode(), Shadows.shadowOf(esia).getResultIntent());
        // Once the result is delivered, the rejection goes through and the status becomes 45.
        waitFor(() -> status(state(), id) == 45);
        synchronized (state()) {
            assertTrue(state().claim(id).esiaConfirmed);
            // The claim's last message must be the typed reason, unchanged.
            State.Message last = state().claim(id).messages.get(state().claim(id).messages.size() - 1);
            assertEquals(reason, last.content);
        }
    }

    /** What a browser gets: the page (GET) or the Location it is redirected to (form POST), with the session cookie. */
    static String get(String url, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 302's Location header stays readable.
        c.setInstanceFollowRedirects(false);
        c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            // Enabling output turns the request into a POST carrying the URL-encoded form.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // A response other than 302 gives null, which fails the caller's later use of the
            // value.
            return c.getResponseCode() == 302 ? c.getHeaderField("Location") : null;
        }
        // A GET returns the response body read whole as UTF-8.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The texts of a view and the views inside it. */
    static String text(android.view.View v) {
        // A TextView gives its own text with no newline; any other view that is not a ViewGroup
        // gives an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            // Each child's text is followed by a newline, so a layout holding TextViews "a" and
            // "b" gives "a\nb\n"; nested groups add further newlines.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(text(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }
}
