/*
 * Binds the views of a ClaimMessageView layout to its fields and clears them again. The
 * constructor looks each id up under the source view and writes it straight into the target's
 * fields. unbind nulls those same fields and may run only once per binding.
 * ClaimMessageWithAnswerView_ViewBinding extends it and binds the answer views on top.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ClaimMessageView_ViewBinding implements Unbinder {

    private ClaimMessageView target;

    public ClaimMessageView_ViewBinding(ClaimMessageView target) {
        // Uses the view itself as the root for every id lookup.
        this(target, target);
    }

    public ClaimMessageView_ViewBinding(ClaimMessageView target, View source) {
        this.target = target;

        // Plain lookup with no type check; the field is null when the layout lacks this id.
        target.statusLineView = source.findViewById(R.id.statusLineView);
        // Optional lookups leave the field null when the id is missing, so code using these fields
        // must check for null.
        target.statusTypeIcon = Utils.findOptionalViewAsType(source, R.id.statusTypeIcon, "field 'statusTypeIcon'", SimpleDraweeView.class);
        target.filesView = Utils.findOptionalViewAsType(source, R.id.filesView, "field 'filesView'", FilesClaimMessageView.class);
        // Required lookups throw when the id is missing, so each layout bound here must contain
        // the date and content views.
        target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
        target.additionalImageLayout =  Utils.findOptionalViewAsType(source, R.id.additionalImageLayout, "field 'additionalImageLayout'", ConstraintLayout.class);
        target.additionalImages =  Utils.findOptionalViewAsType(source, R.id.additionalImages, "field 'additionalImages'", SimpleDraweeView.class);
        target.additionalImagesCountTextView = Utils.findOptionalViewAsType(source, R.id.additionalImagesCountTextView, "field 'additionalImagesCountTextView'", TextView.class);
        target.executorNameTextView = Utils.findOptionalViewAsType(source, R.id.executorNameTextView, "field 'executorNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimMessageView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind on this binding fails at the check
        // above.
        this.target = null;

        target.statusLineView = null;
        target.statusTypeIcon = null;
        target.filesView = null;
        target.dateTimeTextView = null;
        target.contentTextView = null;
        target.additionalImageLayout = null;
        target.additionalImages = null;
        target.additionalImagesCountTextView = null;
        target.executorNameTextView = null;
    }
}
