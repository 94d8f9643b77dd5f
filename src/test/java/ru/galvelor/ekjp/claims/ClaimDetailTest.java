package ru.galvelor.ekjp.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.claim;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.ids;
import static ru.galvelor.ekjp.claims.BrowseClaimsTest.main;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.fragments.AppealDetailFragment;
import ru.galvelor.ekjp.view.fragments.CommentAddFragment;
import ru.galvelor.ekjp.view.fragments.CommentsListFragment;

/** One claim: its detail, comments and the author's answers and decisions. */
public class ClaimDetailTest extends AppTest {

    /** The detail of the claim, opened from its row in the all-claims list. */
    static AppealDetailActivity openFromList(long claimId) {
        MainActivity main = main(R.id.allClaimsMenuItemTextView);
        RecyclerView list = current(main, R.id.content_frame).getView().findViewById(R.id.recyclerViewCatalog);
        waitFor(() -> ids(list).contains(claimId) && list.findViewHolderForAdapterPosition(ids(list).indexOf(claimId)) != null);
        list.findViewHolderForAdapterPosition(ids(list).indexOf(claimId)).itemView.performClick();
        AppealDetailActivity detail = next(main);
        waitFor(() -> ((AppealDetailFragment) current(detail, R.id.content_frame)).getDataStorage().getClaimInfo() != null);
        return detail;
    }

    @Test
    public void detailOpensFromTheListAndACommentIsAddedAndReadBack() {
        long id = claim(state(), 102, 0.0001, 0.0001, 30, 790, 50);
        AppealDetailActivity detail = openFromList(id);
        detail.findViewById(R.id.addCommentButton).performClick();
        waitFor(() -> current(detail, R.id.content_frame) instanceof CommentAddFragment);
        ((EditText) detail.findViewById(R.id.addCommentTextView)).setText("  Мусор так и лежит  ");
        detail.findViewById(R.id.addCommentButton).performClick();
        waitFor(() -> current(detail, R.id.content_frame) instanceof AppealDetailFragment);
        synchronized (state()) {
            assertEquals("Мусор так и лежит", state().claim(id).comments.get(0).content);
            assertEquals(101, state().claim(id).comments.get(0).authorId);
        }
        // the detail reloads; its comments list reads the comment back
        waitFor(() -> ((AppealDetailFragment) current(detail, R.id.content_frame)).getDataStorage().getClaimInfo().getClaim().getComments().size() == 1);
        detail.findViewById(R.id.commentsButton).performClick();
        waitFor(() -> current(detail, R.id.content_frame) instanceof CommentsListFragment);
        RecyclerView comments = detail.findViewById(R.id.commentsRecyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getChildCount() == 1);
        assertTrue(text(comments.getChildAt(0)).contains("Мусор так и лежит"));
    }

    /** The texts of a view and the views inside it. */
    static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(text(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }
}
