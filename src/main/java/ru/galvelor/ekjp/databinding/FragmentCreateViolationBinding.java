/*
 * Binds the layout fragment_create_violation to typed, non-null references for its twenty child
 * views. inflate loads the layout and passes the root to bind, which looks up each id in a fixed
 * order. The first missing view aborts with an exception naming its resource. Only when all
 * lookups succeed does bind cast the root to CoordinatorLayout and call the private constructor.
 * The result is an immutable set of public final fields plus getRoot, all pointing into one view
 * tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

@SuppressWarnings("ALL")
public final class FragmentCreateViolationBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after the cast to CoordinatorLayout. A layout whose root is
     * another class fails in bind with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CheckBox agreeRulesCheckbox;

    @NonNull
    public final LinearLayout bottomSheetTitleLayout;

    @NonNull
    public final EditText carNumberEditText;

    /**
     * Uses the app's own keyboard view class, so the element under this id must be that class or a
     * subclass, or the assignment in bind fails.
     */
    @NonNull
    public final CarNumberKeyboardView carNumberKeyboardView;

    /**
     * This ConstraintLayout is found by id anywhere under the root, so it is a nested layout,
     * separate from the CoordinatorLayout root.
     */
    @NonNull
    public final ConstraintLayout categoriesBottomSheet;

    @NonNull
    public final ProgressBar categoriesProgressBar;

    /**
     * Must be the androidx RecyclerView class for the assignment in bind to succeed.
     */
    @NonNull
    public final RecyclerView categoriesRecyclerView;

    /**
     * Typed as the Fresco drawee view. An ordinary ImageView under this id would fail the
     * assignment in bind with a ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView categoryIconView;

    @NonNull
    public final ImageView chevronRightImage;

    @NonNull
    public final ImageButton closeBottomSheetButton;

    @NonNull
    public final TextView describeViolationTextView;

    @NonNull
    public final TextView fillRequiredFieldsTextView;

    /**
     * marginView and separatorView are plain View, so any view class under their ids is accepted.
     */
    @NonNull
    public final View marginView;

    @NonNull
    public final TextView maxLengthTextView;

    @NonNull
    public final Button reportViolationButton;

    @NonNull
    public final ConstraintLayout selectCategoryLayout;

    @NonNull
    public final TextView selectCategoryTextView;

    @NonNull
    public final View separatorView;

    /**
     * Typed as the androidx.appcompat Toolbar, which is a separate class from the platform
     * android.widget.Toolbar. A platform toolbar under this id would not fit this field, and bind
     * would fail with a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText violationDescriptionEditText;

    /**
     * Only bind calls this private constructor, after all twenty lookups returned non-null. So no
     * field of an instance is ever null.
     */
    private FragmentCreateViolationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CheckBox agreeRulesCheckbox, @NonNull LinearLayout bottomSheetTitleLayout,
            @NonNull EditText carNumberEditText, @NonNull CarNumberKeyboardView carNumberKeyboardView,
            @NonNull ConstraintLayout categoriesBottomSheet, @NonNull ProgressBar categoriesProgressBar,
            @NonNull RecyclerView categoriesRecyclerView, @NonNull SimpleDraweeView categoryIconView,
            @NonNull ImageView chevronRightImage, @NonNull ImageButton closeBottomSheetButton,
            @NonNull TextView describeViolationTextView, @NonNull TextView fillRequiredFieldsTextView,
            @NonNull View marginView, @NonNull TextView maxLengthTextView,
            @NonNull Button reportViolationButton, @NonNull ConstraintLayout selectCategoryLayout,
            @NonNull TextView selectCategoryTextView, @NonNull View separatorView, @NonNull Toolbar toolbar,
            @NonNull EditText violationDescriptionEditText) {
        this.rootView = rootView;
        this.agreeRulesCheckbox = agreeRulesCheckbox;
        this.bottomSheetTitleLayout = bottomSheetTitleLayout;
        this.carNumberEditText = carNumberEditText;
        this.carNumberKeyboardView = carNumberKeyboardView;
        this.categoriesBottomSheet = categoriesBottomSheet;
        this.categoriesProgressBar = categoriesProgressBar;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.categoryIconView = categoryIconView;
        this.chevronRightImage = chevronRightImage;
        this.closeBottomSheetButton = closeBottomSheetButton;
        this.describeViolationTextView = describeViolationTextView;
        this.fillRequiredFieldsTextView = fillRequiredFieldsTextView;
        this.marginView = marginView;
        this.maxLengthTextView = maxLengthTextView;
        this.reportViolationButton = reportViolationButton;
        this.selectCategoryLayout = selectCategoryLayout;
        this.selectCategoryTextView = selectCategoryTextView;
        this.separatorView = separatorView;
        this.toolbar = toolbar;
        this.violationDescriptionEditText = violationDescriptionEditText;
    }

    /**
     * Returns the CoordinatorLayout root that bind received, the same object the fields' views
     * hang under.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with no parent and no attaching. The root then gets no
     * layout params built from a parent.
     */
    @NonNull
    public static FragmentCreateViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateViolationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because an attaching inflate returns the parent
        // and bind needs the layout root. parent is passed only so the root gets fitting layout
        // params.
        View root = inflater.inflate(R.layout.fragment_create_violation, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateViolationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each search, so a break always leaves the id of the first
        // missing view, and every lookup after it is skipped. Example: if the first three views
        // exist but carNumberKeyboardView does not, id is R.id.carNumberKeyboardView at the break.
        missingId: {
            id = R.id.agreeRulesCheckbox;
            CheckBox agreeRulesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeRulesCheckbox == null) {
                break missingId;
            }

            id = R.id.bottomSheetTitleLayout;
            LinearLayout bottomSheetTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitleLayout == null) {
                break missingId;
            }

            id = R.id.carNumberEditText;
            EditText carNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (carNumberEditText == null) {
                break missingId;
            }

            id = R.id.carNumberKeyboardView;
            // The result type is taken from the variable, so the lookup returns the view under
            // this id as the custom keyboard class, with no explicit cast.
            CarNumberKeyboardView carNumberKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (carNumberKeyboardView == null) {
                break missingId;
            }

            id = R.id.categoriesBottomSheet;
            ConstraintLayout categoriesBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (categoriesBottomSheet == null) {
                break missingId;
            }

            id = R.id.categoriesProgressBar;
            ProgressBar categoriesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (categoriesProgressBar == null) {
                break missingId;
            }

            id = R.id.categoriesRecyclerView;
            RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecyclerView == null) {
                break missingId;
            }

            id = R.id.categoryIconView;
            SimpleDraweeView categoryIconView = ViewBindings.findChildViewById(rootView, id);
            if (categoryIconView == null) {
                break missingId;
            }

            id = R.id.chevronRightImage;
            ImageView chevronRightImage = ViewBindings.findChildViewById(rootView, id);
            if (chevronRightImage == null) {
                break missingId;
            }

            id = R.id.closeBottomSheetButton;
            ImageButton closeBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
            if (closeBottomSheetButton == null) {
                break missingId;
            }

            id = R.id.describeViolationTextView;
            TextView describeViolationTextView = ViewBindings.findChildViewById(rootView, id);
            if (describeViolationTextView == null) {
                break missingId;
            }

            id = R.id.fillRequiredFieldsTextView;
            TextView fillRequiredFieldsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fillRequiredFieldsTextView == null) {
                break missingId;
            }

            id = R.id.marginView;
            View marginView = ViewBindings.findChildViewById(rootView, id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.maxLengthTextView;
            TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxLengthTextView == null) {
                break missingId;
            }

            id = R.id.reportViolationButton;
            Button reportViolationButton = ViewBindings.findChildViewById(rootView, id);
            if (reportViolationButton == null) {
                break missingId;
            }

            id = R.id.selectCategoryLayout;
            ConstraintLayout selectCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectCategoryLayout == null) {
                break missingId;
            }

            id = R.id.selectCategoryTextView;
            TextView selectCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectCategoryTextView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // This view's id is toolbar, so renaming it in the layout requires updating this
            // lookup.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.violationDescriptionEditText;
            EditText violationDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (violationDescriptionEditText == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast to CoordinatorLayout is the
            // one check made on the root itself.
            return new FragmentCreateViolationBinding((CoordinatorLayout) rootView, agreeRulesCheckbox,
                    bottomSheetTitleLayout, carNumberEditText, carNumberKeyboardView, categoriesBottomSheet,
                    categoriesProgressBar, categoriesRecyclerView, categoryIconView, chevronRightImage,
                    closeBottomSheetButton, describeViolationTextView, fillRequiredFieldsTextView, marginView,
                    maxLengthTextView, reportViolationButton, selectCategoryLayout, selectCategoryTextView,
                    separatorView, toolbar, violationDescriptionEditText);
        }
        // getResourceName gives the full package:type/entry name of the missing id. The exception
        // message then shows which single view, the first one missing in lookup order, broke the
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
