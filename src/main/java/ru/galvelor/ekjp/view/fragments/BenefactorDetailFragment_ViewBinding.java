/*
 * Assigns each view field of a BenefactorDetailFragment from its inflated layout and clears them
 * all again on unbind. The constructor throws if any of the eleven ids is missing or has the wrong
 * type, so the layout must contain every one. No click listeners are set here. unbind may run only
 * once, because it nulls the target and throws on a second call.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class BenefactorDetailFragment_ViewBinding implements Unbinder {
    private BenefactorDetailFragment target;

    public BenefactorDetailFragment_ViewBinding(BenefactorDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up and casts the view to the given class, using the
        // description string in the failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewCatalog = Utils.findRequiredViewAsType(source, R.id.recyclerViewCatalog, "field 'recyclerViewCatalog'", RecyclerView.class);
        target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatarView'", SimpleDraweeView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameView'", TextView.class);
        target.districtView = Utils.findRequiredViewAsType(source, R.id.district, "field 'districtView'", TextView.class);
        target.goodDeedsCountView = Utils.findRequiredViewAsType(source, R.id.goodDeedsCount, "field 'goodDeedsCountView'", TextView.class);
        target.goodDeedsLabel = Utils.findRequiredViewAsType(source, R.id.goodDeedsLabel, "field 'goodDeedsLabel'", TextView.class);
        target.claimsCountView = Utils.findRequiredViewAsType(source, R.id.claimsCount, "field 'claimsCountView'", TextView.class);
        target.claimsLabel = Utils.findRequiredViewAsType(source, R.id.claimsLabel, "field 'claimsLabel'", TextView.class);
        target.ratingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'ratingView'", TextView.class);
        target.claimsOnModerationCountView = Utils.findRequiredViewAsType(source, R.id.claimsOnModerationCount, "field 'claimsOnModerationCountView'", TextView.class);
    }

    @Override
    public void unbind() {
        BenefactorDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind hit the
        // IllegalStateException above.
        this.target = null;

        // Callbacks arriving after this see null fields. The fragment guards ratingView,
        // districtView and claimsOnModerationCountView with null checks before writing to them.
        target.toolbar = null;
        target.recyclerViewCatalog = null;
        target.userAvatarView = null;
        target.userNameView = null;
        target.districtView = null;
        target.goodDeedsCountView = null;
        target.goodDeedsLabel = null;
        target.claimsCountView = null;
        target.claimsLabel = null;
        target.ratingView = null;
        target.claimsOnModerationCountView = null;
    }
}
