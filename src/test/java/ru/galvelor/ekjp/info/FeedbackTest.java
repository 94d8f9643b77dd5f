/*
 * Tests of the feedback form. openWithTheme opens the section, picks a theme row from the theme
 * sheet and types the message; send lets the main looper run before each click on send; sent waits
 * for the stub State to record a feedback and returns the first one. The first test sends a theme
 * whose app and system fields the form fills in itself and checks the stored values and the return
 * to SelectionCreateFragment; the second sends a theme whose fields the user must enter, seeing a
 * toast for each missing one in turn.
 */
package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.fragments.FeedbackFragment;
import ru.galvelor.ekjp.view.fragments.SelectionCreateFragment;

public class FeedbackTest extends SectionTest {

    /** Opens the form and picks the theme at this row of the theme sheet. */
    private void openWithTheme(int row) {
        open(R.id.feedbackMenuItemTextView, FeedbackFragment.class);
        main.findViewById(R.id.selectThemeTextView).performClick();
        RecyclerView themes = main.findViewById(R.id.feedbackThemesRecyclerView);
        // The sheet lists five themes; the wait ends once all are in the adapter.
        waitFor(() -> themes.getAdapter().getItemCount() == 5);
        // Measuring and laying out the sheet binds its rows, so the view holder for the row
        // exists.
        themes.measure(0, 0);
        themes.layout(0, 0, 480, 800);
        themes.findViewHolderForAdapterPosition(row).itemView.performClick();
        ((EditText) main.findViewById(R.id.textFeedbackEditText)).setText("Не открывается карта");
    }

    private void text(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    private void send() {
        // ButterKnife takes one click per main-loop turn
        ShadowLooper.idleMainLooper();
        // Each call clicks once, and the send may stop at a validation toast.
        main.findViewById(R.id.sendButton).performClick();
    }

    private State.Feedback sent() {
        waitFor(() -> !state().feedbacks.isEmpty());
        // Only the first stored feedback is read; each test sends one.
        return state().feedbacks.get(0);
    }

    @Test
    public void feedbackIsSentWithATheme() {
        openWithTheme(0);
        send();
        State.Feedback feedback = sent();
        // Row 0 of the sheet is stored as theme 1, and row 1 as theme 2 in the second test.
        assertEquals(1, feedback.themeId);
        assertEquals("Иван И.", feedback.userFio);
        assertEquals("Не открывается карта", feedback.msgText);
        // the theme asks for the app, the system and the device, which the form fills in
        assertEquals("v3.7.9(637)", feedback.appVersion);
        assertTrue(feedback.osVersion.startsWith("Android "));
        waitFor(() -> current(main, R.id.content_frame) instanceof SelectionCreateFragment);
    }

    @Test
    public void aThemeRequiresItsOwnFields() {
        // "Ошибка на сайте" asks for the browser and the system, and for nothing the app fills in
        openWithTheme(1);
        send();
        // Each send stops at the first missing required field: the browser version first, then the
        // operating system.
        assertEquals(main.getString(R.string.feedback_browser_version_need), ShadowToast.getTextOfLatestToast());
        text(R.id.browserVersionEditText, "Firefox 120");
        send();
        assertEquals(main.getString(R.string.feedback_os_version_need), ShadowToast.getTextOfLatestToast());
        text(R.id.osVersionEditText, "Windows 11");
        send();
        State.Feedback feedback = sent();
        assertEquals(2, feedback.themeId);
        assertEquals("Firefox 120", feedback.browser);
        // For this theme the form fills in neither the app version nor the device.
        assertNull(feedback.appVersion);
        assertNull(feedback.device);
    }
}
