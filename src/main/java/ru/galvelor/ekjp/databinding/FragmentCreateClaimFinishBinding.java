/*
 * Binds the layout fragment_create_claim_finish to typed, non-null view references. inflate loads
 * the layout and passes its root to bind. bind looks up fifteen child views by id in a fixed order
 * and calls the private constructor only if every lookup succeeds. Callers then reach the views
 * through the public final fields and getRoot. Each field is set once in the constructor and never
 * reassigned, so a binding always points into the one view tree it was built from.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

@SuppressWarnings("ALL")
public final class FragmentCreateClaimFinishBinding implements ViewBinding {
    /**
     * Holds the view bind received. bind casts that view to ConstraintLayout, so a layout with a
     * different root class fails in bind with a ClassCastException, not later at first use.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aboutSolveProblemTextView;

    @NonNull
    public final CheckBox agreeRulesCheckbox;

    @NonNull
    public final LinearLayout agreeRulesLinearLayout;

    @NonNull
    public final TextView agreeRulesTextView;

    @NonNull
    public final TextView appealCreatedTitleTextView;

    /**
     * The three switches are typed as SwitchCompat. The lookup hands back whatever view carries
     * each id, so if the layout gives one of these ids an incompatible class, the assignment in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat enableCheckedViaEsiaSwitch;

    @NonNull
    public final SwitchCompat hideAppealSwitch;

    @NonNull
    public final ImageView logoImageView;

    /**
     * The four separators are plain View, so any view class under these ids is accepted without a
     * cast failure.
     */
    @NonNull
    public final View separatorView1;

    @NonNull
    public final View separatorView2;

    @NonNull
    public final View separatorView3;

    @NonNull
    public final View separatorView4;

    @NonNull
    public final SwitchCompat subscribeToDeliverySwitch;

    @NonNull
    public final Button toAppealCatalogButton;

    /**
     * This field is filled from the id toolbar_layout, not toolbarLayout. Renaming the field or
     * the layout id means updating the lookup in bind to match.
     */
    @NonNull
    public final FrameLayout toolbarLayout;

    /**
     * Only bind calls this private constructor, and only after all fifteen lookups returned
     * non-null. So every field of every instance is a real view from the same tree as rootView.
     */
    private FragmentCreateClaimFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aboutSolveProblemTextView, @NonNull CheckBox agreeRulesCheckbox,
            @NonNull LinearLayout agreeRulesLinearLayout, @NonNull TextView agreeRulesTextView,
            @NonNull TextView appealCreatedTitleTextView,
            @NonNull SwitchCompat enableCheckedViaEsiaSwitch, @NonNull SwitchCompat hideAppealSwitch,
            @NonNull ImageView logoImageView, @NonNull View separatorView1, @NonNull View separatorView2,
            @NonNull View separatorView3, @NonNull View separatorView4,
            @NonNull SwitchCompat subscribeToDeliverySwitch, @NonNull Button toAppealCatalogButton,
            @NonNull FrameLayout toolbarLayout) {
        this.rootView = rootView;
        this.aboutSolveProblemTextView = aboutSolveProblemTextView;
        this.agreeRulesCheckbox = agreeRulesCheckbox;
        this.agreeRulesLinearLayout = agreeRulesLinearLayout;
        this.agreeRulesTextView = agreeRulesTextView;
        this.appealCreatedTitleTextView = appealCreatedTitleTextView;
        this.enableCheckedViaEsiaSwitch = enableCheckedViaEsiaSwitch;
        this.hideAppealSwitch = hideAppealSwitch;
        this.logoImageView = logoImageView;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
        this.separatorView4 = separatorView4;
        this.subscribeToDeliverySwitch = subscribeToDeliverySwitch;
        this.toAppealCatalogButton = toAppealCatalogButton;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns the exact view that bind was given, typed as the layout's root class, so callers can
     * attach or return the whole tree.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with no parent and no attaching. With no parent, the
     * inflater has nothing to build layout params from, so the root's own layout attributes are
     * not applied.
     */
    @NonNull
    public static FragmentCreateClaimFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateClaimFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. parent is still passed so it can build fitting
        // layout params for the root. Attaching is done by hand below because an attaching inflate
        // would return the parent, and bind must receive the layout root itself.
        View root = inflater.inflate(R.layout.fragment_create_claim_finish, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateClaimFinishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the id of the
        // view that was missing, and the later lookups are skipped. Example: if
        // aboutSolveProblemTextView is found but agreeRulesCheckbox is not, id is
        // R.id.agreeRulesCheckbox when the break jumps below.
        missingId: {
            id = R.id.aboutSolveProblemTextView;
            TextView aboutSolveProblemTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutSolveProblemTextView == null) {
                break missingId;
            }

            id = R.id.agreeRulesCheckbox;
            CheckBox agreeRulesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeRulesCheckbox == null) {
                break missingId;
            }

            id = R.id.agreeRulesLinearLayout;
            LinearLayout agreeRulesLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreeRulesLinearLayout == null) {
                break missingId;
            }

            id = R.id.agreeRulesTextView;
            TextView agreeRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreeRulesTextView == null) {
                break missingId;
            }

            id = R.id.appealCreatedTitleTextView;
            TextView appealCreatedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appealCreatedTitleTextView == null) {
                break missingId;
            }

            id = R.id.enableCheckedViaEsiaSwitch;
            SwitchCompat enableCheckedViaEsiaSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableCheckedViaEsiaSwitch == null) {
                break missingId;
            }

            id = R.id.hideAppealSwitch;
            SwitchCompat hideAppealSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideAppealSwitch == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.separatorView1;
            View separatorView1 = ViewBindings.findChildViewById(rootView, id);
            if (separatorView1 == null) {
                break missingId;
            }

            id = R.id.separatorView2;
            View separatorView2 = ViewBindings.findChildViewById(rootView, id);
            if (separatorView2 == null) {
                break missingId;
            }

            id = R.id.separatorView3;
            View separatorView3 = ViewBindings.findChildViewById(rootView, id);
            if (separatorView3 == null) {
                break missingId;
            }

            id = R.id.separatorView4;
            View separatorView4 = ViewBindings.findChildViewById(rootView, id);
            if (separatorView4 == null) {
                break missingId;
            }

            id = R.id.subscribeToDeliverySwitch;
            SwitchCompat subscribeToDeliverySwitch = ViewBindings.findChildViewById(rootView, id);
            if (subscribeToDeliverySwitch == null) {
                break missingId;
            }

            id = R.id.toAppealCatalogButton;
            Button toAppealCatalogButton = ViewBindings.findChildViewById(rootView, id);
            if (toAppealCatalogButton == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast here is the point
            // where a wrong root class is detected.
            return new FragmentCreateClaimFinishBinding((ConstraintLayout) rootView, aboutSolveProblemTextView,
                    agreeRulesCheckbox, agreeRulesLinearLayout, agreeRulesTextView, appealCreatedTitleTextView,
                    enableCheckedViaEsiaSwitch, hideAppealSwitch, logoImageView, separatorView1, separatorView2,
                    separatorView3, separatorView4, subscribeToDeliverySwitch, toAppealCatalogButton, toolbarLayout);
        }
        // getResourceName turns the failing id into its full package:type/entry name. The message
        // then reads like Missing required view with ID: <package>:id/agreeRulesCheckbox, naming
        // only the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
