/*
 * Holds typed references to the view_most_noticeable_changes layout: a label and three entries,
 * each wrapped in its own ItemDistrictStatusBinding. The inflate overloads lead to bind, which
 * finds each child by id below the root and turns the three entries into nested bindings. bind
 * throws on the first id it cannot find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewMostNoticeableChangesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mostNoticeableChangesLabel;

    /**
     * Each entry is a nested binding rather than a plain View, so its own children are reached
     * through it.
     */
    @NonNull
    public final ItemDistrictStatusBinding top1;

    @NonNull
    public final ItemDistrictStatusBinding top2;

    @NonNull
    public final ItemDistrictStatusBinding top3;

    private ViewMostNoticeableChangesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mostNoticeableChangesLabel, @NonNull ItemDistrictStatusBinding top1,
            @NonNull ItemDistrictStatusBinding top2, @NonNull ItemDistrictStatusBinding top3) {
        this.rootView = rootView;
        this.mostNoticeableChangesLabel = mostNoticeableChangesLabel;
        this.top1 = top1;
        this.top2 = top2;
        this.top3 = top3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMostNoticeableChangesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMostNoticeableChangesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching happens below so that bind
        // receives this layout's root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_most_noticeable_changes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMostNoticeableChangesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Exited by break only when a lookup returns null, with id naming that view; otherwise the
        // block ends in the return.
        missingId: {
            id = R.id.mostNoticeableChangesLabel;
            TextView mostNoticeableChangesLabel = ViewBindings.findChildViewById(rootView, id);
            if (mostNoticeableChangesLabel == null) {
                break missingId;
            }

            id = R.id.top1;
            View top1 = ViewBindings.findChildViewById(rootView, id);
            if (top1 == null) {
                break missingId;
            }
            // The nested binding is built only after the null check. A missing entry is therefore
            // reported by this class under its own id, for example top2, and never reaches
            // ItemDistrictStatusBinding.bind.
            ItemDistrictStatusBinding binding_top1 = ItemDistrictStatusBinding.bind(top1);

            id = R.id.top2;
            View top2 = ViewBindings.findChildViewById(rootView, id);
            if (top2 == null) {
                break missingId;
            }
            ItemDistrictStatusBinding binding_top2 = ItemDistrictStatusBinding.bind(top2);

            id = R.id.top3;
            View top3 = ViewBindings.findChildViewById(rootView, id);
            if (top3 == null) {
                break missingId;
            }
            ItemDistrictStatusBinding binding_top3 = ItemDistrictStatusBinding.bind(top3);

            // rootView must be a LinearLayout or this cast throws.
            return new ViewMostNoticeableChangesBinding((LinearLayout) rootView,
                    mostNoticeableChangesLabel, binding_top1, binding_top2, binding_top3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
