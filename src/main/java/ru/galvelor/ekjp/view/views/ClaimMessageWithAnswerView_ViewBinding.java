/*
 * Extends the base binding to the answer form views of ClaimMessageWithAnswerView. The parent
 * constructor runs first and fills the shared message fields; this class then adds its own fields.
 * unbind clears the answer fields before handing on to the parent, which clears the rest.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClaimMessageWithAnswerView_ViewBinding extends ClaimMessageView_ViewBinding {

    private ClaimMessageWithAnswerView target;

    public ClaimMessageWithAnswerView_ViewBinding(ClaimMessageWithAnswerView target) {
        // The view serves as its own lookup root, as in the base binding.
        this(target, target);
    }

    public ClaimMessageWithAnswerView_ViewBinding(ClaimMessageWithAnswerView target, View source) {
        // Binds the base message fields first; those lookups can throw before any answer field is
        // set.
        super(target, source);

        // Kept apart from the parent's private target so each class clears only its own fields.
        this.target = target;

        // Every answer view here is required, so a layout lacking one throws during binding.
        target.answerMessageLayout = Utils.findRequiredViewAsType(source, R.id.answerMessageLayout, "field 'answerMessageLayout'", ConstraintLayout.class);
        // The only optional answer view; layouts without a route block leave it null, and the
        // view's null checks handle that.
        target.routeParametersClarificationView = Utils.findOptionalViewAsType(source, R.id.routeParametersClarificationView, "field 'routeParametersClarificationView'", RouteParametersClarificationView.class);
        target.textAnswerEditText = Utils.findRequiredViewAsType(source, R.id.textAnswerEditText, "field 'textAnswerEditText'", EditText.class);
        target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TextView.class);
        target.multimediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.multimediaRecyclerView, "field 'multimediaRecyclerView'", RecyclerView.class);
        target.attachPhotoAnswerButton = Utils.findRequiredViewAsType(source, R.id.attachPhotoAnswerButton, "field 'attachPhotoAnswerButton'", Button.class);
        target.maxPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.maxPhotoCountTextView, "field 'maxPhotoCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimMessageWithAnswerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a repeated unbind fails at the check above before touching the parent.
        this.target = null;

        target.answerMessageLayout = null;
        target.routeParametersClarificationView = null;
        target.textAnswerEditText = null;
        target.maxLengthTextView = null;
        target.multimediaRecyclerView = null;
        target.attachPhotoAnswerButton = null;
        target.maxPhotoCountTextView = null;

        // The parent clears the base fields and applies its own already-cleared check.
        super.unbind();
    }
}
