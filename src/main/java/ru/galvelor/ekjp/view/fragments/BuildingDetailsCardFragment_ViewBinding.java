/*
 * Connects BuildingDetailsCardFragment to its layout. The constructor looks up each annotated view
 * by id in source, casts it, and stores it in the matching field. A missing or wrongly typed view
 * fails at once with an IllegalStateException naming the field. The three clickable views get
 * debouncing listeners that forward to the fragment's click methods. unbind reverses all of this
 * once: it clears the fields and listeners and then delegates to the parent binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class BuildingDetailsCardFragment_ViewBinding extends MapBaseFragment_ViewBinding {
    /**
     * Non-null only between construction and unbind; a null target is how unbind detects a second
     * call.
     */
    private BuildingDetailsCardFragment target;

    /**
     * Holds the three clickable views so unbind can detach their listeners after the target fields
     * are cleared.
     */
    private View view2131362052;
    private View view2131361893;
    private View view2131362348;

    @UiThread
    public BuildingDetailsCardFragment_ViewBinding(final BuildingDetailsCardFragment target, View source) {
        // Called first so the parent binding's fields are set before this class's fields.
        super(target, source);

        this.target = target;

        // The string in each lookup is used only in the error message when the view is missing or
        // has the wrong type.
        target.buildingCirclePageIndicator =
                Utils.findRequiredViewAsType(source, R.id.buildingCirclePageIndicator, "field 'buildingCirclePageIndicator'",
                        CirclePageIndicator.class);
        target.buildingTitleHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingTitleHeader, "field 'buildingTitleHeader'", TextView.class);
        target.buildingTitle = Utils.findRequiredViewAsType(source, R.id.buildingTitle, "field 'buildingTitle'", TextView.class);
        target.separatorView1 = Utils.findRequiredView(source, R.id.separatorView1, "field 'separatorView1'");
        target.buildingHousingComplexHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingHousingComplexHeader, "field 'buildingHousingComplexHeader'",
                        TextView.class);
        target.buildingHousingComplex =
                Utils.findRequiredViewAsType(source, R.id.buildingHousingComplex, "field 'buildingHousingComplex'", TextView.class);
        target.separatorView2 = Utils.findRequiredView(source, R.id.separatorView2, "field 'separatorView2'");
        target.buildingAddressHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingAddressHeader, "field 'buildingAddressHeader'", TextView.class);
        target.buildingAddress = Utils.findRequiredViewAsType(source, R.id.buildingAddress, "field 'buildingAddress'", TextView.class);
        target.separatorView3 = Utils.findRequiredView(source, R.id.separatorView3, "field 'separatorView3'");
        target.buildingGalleryViewPager =
                Utils.findRequiredViewAsType(source, R.id.buildingGalleryViewPager, "field 'buildingGalleryViewPager'",
                        ViewPager.class);
        target.separatorView4 = Utils.findRequiredView(source, R.id.separatorView4, "field 'separatorView4'");
        target.buildingPurposeHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingPurposeHeader, "field 'buildingPurposeHeader'", TextView.class);
        target.buildingPurpose = Utils.findRequiredViewAsType(source, R.id.buildingPurpose, "field 'buildingPurpose'", TextView.class);
        target.separatorView5 = Utils.findRequiredView(source, R.id.separatorView5, "field 'separatorView5'");
        target.buildingRealEstateNameHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingRealEstateNameHeader, "field 'buildingRealEstateNameHeader'",
                        TextView.class);
        target.buildingRealEstateName =
                Utils.findRequiredViewAsType(source, R.id.buildingRealEstateName, "field 'buildingRealEstateName'", TextView.class);
        target.separatorView6 = Utils.findRequiredView(source, R.id.separatorView6, "field 'separatorView6'");
        target.buildingStatusHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingStatusHeader, "field 'buildingStatusHeader'", TextView.class);
        target.buildingStatus = Utils.findRequiredViewAsType(source, R.id.buildingStatus, "field 'buildingStatus'", TextView.class);
        target.separatorView7 = Utils.findRequiredView(source, R.id.separatorView7, "field 'separatorView7'");
        target.buildingPlannedDateHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingPlannedDateHeader, "field 'buildingPlannedDateHeader'",
                        TextView.class);
        target.buildingPlannedDate =
                Utils.findRequiredViewAsType(source, R.id.buildingPlannedDate, "field 'buildingPlannedDate'", TextView.class);
        target.separatorView8 = Utils.findRequiredView(source, R.id.separatorView8, "field 'separatorView8'");
        target.buildingDeadlineHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingDeadlineHeader, "field 'buildingDeadlineHeader'", TextView.class);
        target.buildingDeadline = Utils.findRequiredViewAsType(source, R.id.buildingDeadline, "field 'buildingDeadline'", TextView.class);
        target.separatorView9 = Utils.findRequiredView(source, R.id.separatorView9, "field 'separatorView9'");
        target.buildingLastCheckingDateHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingLastCheckingDateHeader, "field 'buildingLastCheckingDateHeader'",
                        TextView.class);
        target.buildingLastCheckingDate =
                Utils.findRequiredViewAsType(source, R.id.buildingLastCheckingDate, "field 'buildingLastCheckingDate'",
                        TextView.class);
        target.separatorView10 = Utils.findRequiredView(source, R.id.separatorView10, "field 'separatorView10'");
        target.buildingStartNotificationHeader =
                Utils.findRequiredViewAsType(source, R.id.buildingStartNotificationHeader, "field 'buildingStartNotificationHeader'",
                        TextView.class);
        target.buildingStartNotification =
                Utils.findRequiredViewAsType(source, R.id.buildingStartNotification, "field 'buildingStartNotification'",
                        TextView.class);
        target.separatorView11 = Utils.findRequiredView(source, R.id.separatorView11, "field 'separatorView11'");
        target.constructionSupervisionDepartmentHeader =
                Utils.findRequiredViewAsType(source, R.id.constructionSupervisionDepartmentHeader,
                        "field 'constructionSupervisionDepartmentHeader'", TextView.class);
        target.constructionSupervisionDepartment =
                Utils.findRequiredViewAsType(source, R.id.constructionSupervisionDepartment, "field 'constructionSupervisionDepartment'",
                        TextView.class);
        target.separatorView12 = Utils.findRequiredView(source, R.id.separatorView12, "field 'separatorView12'");

        // Found once as a plain View, then cast for the field, so the same view serves both the
        // field and the click listener.
        view2131362052 =
                Utils.findRequiredView(source, R.id.buildingInspections, "field 'buildingInspections' and method " +
                        "'onBuildingInspectionsButtonClick'");
        target.buildingInspections =
                Utils.castView(view2131362052, R.id.buildingInspections, "field 'buildingInspections'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps toggles the
        // inspection list once.
        view2131362052.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuildingInspectionsButtonClick();
            }
        });
        target.buildingInspectionsLinearLayout =
                Utils.findRequiredViewAsType(source, R.id.buildingInspectionsLinearLayout, "field 'buildingInspectionsLinearLayout'",
                        LinearLayout.class);

        target.separatorView13 = Utils.findRequiredView(source, R.id.separatorView13, "field 'separatorView13'");

        view2131361893 =
                Utils.findRequiredView(source, R.id.addToMyFavoriteButton, "field 'addToMyFavouriteButton' and method " +
                        "'onAddToMyFavouriteButtonClick'");
        target.addToMyFavouriteButton =
                Utils.castView(view2131361893, R.id.addToMyFavoriteButton, "field 'addToMyFavouriteButton'", Button.class);
        // Forwards to the fragment handler, which calls the presenter and swaps the favourite
        // buttons.
        view2131361893.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToMyFavouriteButtonClick();
            }
        });

        view2131362348 =
                Utils.findRequiredView(source, R.id.deleteFromMyFavoriteButton, "field 'deleteFromMyFavouriteButton' and method " +
                        "'onDeleteFromMyFavouriteButtonClick'");
        target.deleteFromMyFavouriteButton =
                Utils.castView(view2131362348, R.id.deleteFromMyFavoriteButton, "field 'deleteFromMyFavouriteButton'", Button.class);
        // Same pattern for the remove-from-favourites button.
        view2131362348.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteFromMyFavouriteButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        BuildingDetailsCardFragment target = this.target;
        // A second unbind would find target null and throw instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the fragment, even if a
        // later step throws.
        this.target = null;

        // Nulling every bound field lets the old view tree be released while the fragment itself
        // lives on.
        target.buildingCirclePageIndicator = null;
        target.buildingTitleHeader = null;
        target.buildingTitle = null;
        target.separatorView1 = null;
        target.buildingHousingComplexHeader = null;
        target.buildingHousingComplex = null;
        target.separatorView2 = null;
        target.buildingAddressHeader = null;
        target.buildingAddress = null;
        target.separatorView3 = null;
        target.buildingGalleryViewPager = null;
        target.separatorView4 = null;
        target.buildingPurposeHeader = null;
        target.buildingPurpose = null;
        target.separatorView5 = null;
        target.buildingRealEstateNameHeader = null;
        target.buildingRealEstateName = null;
        target.separatorView6 = null;
        target.buildingStatusHeader = null;
        target.buildingStatus = null;
        target.separatorView7 = null;
        target.buildingPlannedDateHeader = null;
        target.buildingPlannedDate = null;
        target.separatorView8 = null;
        target.buildingDeadlineHeader = null;
        target.buildingDeadline = null;
        target.separatorView9 = null;
        target.buildingLastCheckingDateHeader = null;
        target.buildingLastCheckingDate = null;
        target.separatorView10 = null;
        target.buildingStartNotificationHeader = null;
        target.buildingStartNotification = null;
        target.separatorView11 = null;
        target.constructionSupervisionDepartmentHeader = null;
        target.constructionSupervisionDepartment = null;
        target.separatorView12 = null;
        target.buildingInspections = null;
        target.buildingInspectionsLinearLayout = null;
        target.separatorView13 = null;
        target.addToMyFavouriteButton = null;
        target.deleteFromMyFavouriteButton = null;

        // Listeners are removed so the views no longer hold references to the anonymous listeners,
        // which refer to the fragment.
        view2131362052.setOnClickListener(null);
        view2131362052 = null;
        view2131361893.setOnClickListener(null);
        view2131361893 = null;
        view2131362348.setOnClickListener(null);
        view2131362348 = null;

        // Called last, so the parent's bindings are released after this class's own bindings.
        super.unbind();
    }
}
