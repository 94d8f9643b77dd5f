/*
 * Tests of the about section's rule pages and of the rules reached from registration, run on
 * SectionTest's main screen with the stub server's state. page() waits until the about fragment's
 * child frame shows an InstructionFragment whose list starts with a section of the given title,
 * then measures and lays that list out so its rows can be read. The tests switch pages through the
 * spinner or by clicking a link in a section's text; the last test builds the sign-in screen on
 * its own.
 */
package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Rule;
import ru.galvelor.ekjp.model.data.RulesPageDetails;
import ru.galvelor.ekjp.view.activities.SignInActivity;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.AboutFragment;
import ru.galvelor.ekjp.view.fragments.InstructionFragment;
import ru.galvelor.ekjp.view.fragments.RegistrationFragment;
import ru.galvelor.ekjp.view.fragments.RulesFragment;

public class AboutTest extends SectionTest {

    /**
     * Set by each test through open before page() is called, since page() reads its child fragment
     * manager.
     */
    private AboutFragment about;

    /** The sections of the rule page shown, once its first one has this title. */
    private RecyclerView page(String firstTitle) {
        waitFor(() -> {
            Fragment child = about.getChildFragmentManager().findFragmentById(R.id.content_child_frame);
            // Not ready until the child frame holds an InstructionFragment with a created view.
            if (!(child instanceof InstructionFragment) || child.getView() == null) return false;
            RecyclerView list = child.getView().findViewById(R.id.instructionRecyclerView);
            // The first-title check tells the new page from the one shown before, which keeps its
            // items until replaced.
            return !((BaseRecyclerAdapter<?>) list.getAdapter()).getItems().isEmpty()
                    && firstTitle.equals(((RulesPageDetails) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems().get(0)).getTitle());
        });
        RecyclerView list = about.getChildFragmentManager().findFragmentById(R.id.content_child_frame).getView().findViewById(R.id.instructionRecyclerView);
        // Measuring with unspecified sizes and laying out at 480 by 800 makes the RecyclerView
        // bind its first rows; without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void aboutShowsTheServersRulePages() {
        about = open(R.id.aboutMenuItemTextView, AboutFragment.class);
        Spinner pages = main.findViewById(R.id.typeAboutSpinner);
        // the pages meant for the app only
        waitFor(() -> pages.getCount() == 2);
        // Position 1 is the second page, which the last steps select.
        assertEquals("Как подать сообщение", pages.getItemAtPosition(1));
        RecyclerView rules = page("Общие положения");
        TextView text = rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionFirstPart);
        // Only the first part of the first section's text is compared, with surrounding whitespace
        // trimmed.
        assertEquals("Портал принимает сообщения о проблемах в Московской области.", text.getText().toString().trim());

        pages.setSelection(1);
        // Selecting the second page replaces the list with one that starts with "Шаги".
        page("Шаги");
    }

    @Test
    public void aLinkToAnotherPageOpensIt() {
        synchronized (state()) {
            // Rewrites the first section of the first rule page so its text holds a link to the
            // stub server's how-to address.
            JsonObject first = state().array("rulePages").get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
            first.addProperty("text", "<p>Как подать сообщение: " + server.root() + "how-to</p>");
        }
        about = open(R.id.aboutMenuItemTextView, AboutFragment.class);
        TextView text = page("Общие положения").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionFirstPart);
        Spanned spanned = (Spanned) text.getText();
        // Clicks the first clickable span found in the section's text, the link written above.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        page("Шаги");
        // Following the link also moves the spinner to the second page.
        assertEquals(1, ((Spinner) main.findViewById(R.id.typeAboutSpinner)).getSelectedItemPosition());
    }

    @Test
    public void registrationsRulesLinkShowsTheLocalRules() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.registerButton).performClick();
        // The register button replaces the sign-in content with the registration form.
        waitFor(() -> current(signIn, R.id.content_frame) instanceof RegistrationFragment);
        signIn.findViewById(R.id.agreementTextView).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof RulesFragment);
        RecyclerView rules = signIn.findViewById(R.id.rulesRecyclerView);
        // The rules list shown from the agreement link holds two rules.
        waitFor(() -> rules.getAdapter().getItemCount() == 2);
        assertEquals("2. Подача сообщения", ((Rule) ((BaseRecyclerAdapter<?>) rules.getAdapter()).getItems().get(1)).getRule());
    }
}
