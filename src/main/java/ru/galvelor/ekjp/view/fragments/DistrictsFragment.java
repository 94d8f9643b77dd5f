/*
 * Shows claim statistics for an area: a header district, up to three "most noticeable" districts,
 * a per-category rating list and a filter dialog for picking a district. A DistrictsPresenter
 * created in onCreate does the loading. Each spinner selection resets the screen to a loading
 * state and asks the presenter for the full statistic for districtId and the chosen position. The
 * result comes back through onFullAreaStatisticLoaded, which stores it in areaStatistic and fills
 * every section. The filter menu item opens DistrictsDialog and requests districts, which arrive
 * in onLoadDistricts for the dialog's DistrictAdapter; choosing a district, or tapping a filled
 * top row, starts DistrictActivity with that district's id.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.DistrictStatistic;
import ru.galvelor.ekjp.model.data.FullAreaStatistic;
import ru.galvelor.ekjp.presenter.DistrictsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.DistrictActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.AreaStatisticAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Serves as the DistrictsView the presenter reports back to: loading results, the district list,
 * picked districts and error messages all enter the fragment through the overridden view methods
 * below.
 */
public class DistrictsFragment extends BaseFragment implements DistrictsView {

    /**
     * The same key is used for the fragment's argument bundle in newInstance and for the Intent
     * extra given to DistrictActivity, so both ends read the id under one name.
     */
    public static final String BUNDLE_DISTRICT_ID = "BUNDLE_DISTRICT_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.typeDateSpinner)
    AppCompatSpinner typeDateSpinner;
    @BindView(R.id.icon)
    SimpleDraweeView headerDistrictIconView;
    @BindView(R.id.districtNameTextView)
    TextView headerDistrictNameTextView;
    @BindView(R.id.districtStatusView)
    View districtStatusView;
    /**
     * The header's counter views sit inside districtStatusView and are found by hand in
     * onCreateView rather than bound by ButterKnife, because the same child ids (claimsGrowArrow,
     * claimsCountGrowView and so on) repeat in every stat block and must be looked up under the
     * right parent.
     */
    ImageView headerClaimsCountGrowIconView;
    ImageView headerClosedClaimsGrowIconView;
    TextView headerDistrictClaimsCountView;
    TextView headerClaimsCountGrowView;
    TextView headerClosedClaimsCountView;
    TextView headerClosedClaimsCountGrowView;

    @BindView(R.id.mostNoticeableChangesView)
    View mostNoticeableChangesView;
    @BindView(R.id.mostNoticeableChangesLabel)
    TextView mostNoticeableChangesLabel;

    /**
     * Each top row reuses the stat-block child ids, so its inner views below are looked up under
     * top1View, top2View or top3View to keep the three rows separate.
     */
    @BindView(R.id.top1)
    View top1View;
    ImageView top1ClaimsCountGrowIconView;
    ImageView top1ClosedClaimsGrowIconView;
    SimpleDraweeView top1DistrictIconView;
    TextView top1DistrictNameTextView;
    TextView top1DistrictClaimsCountView;
    TextView top1ClaimsCountGrowView;
    TextView top1ClosedClaimsCountView;
    TextView top1ClosedClaimsCountGrowView;
    @BindView(R.id.top2)
    View top2View;
    ImageView top2ClaimsCountGrowIconView;
    ImageView top2ClosedClaimsGrowIconView;
    SimpleDraweeView top2DistrictIconView;
    TextView top2DistrictNameTextView;
    TextView top2DistrictClaimsCountView;
    TextView top2ClaimsCountGrowView;
    TextView top2ClosedClaimsCountView;
    TextView top2ClosedClaimsCountGrowView;
    @BindView(R.id.top3)
    View top3View;
    ImageView top3ClaimsCountGrowIconView;
    ImageView top3ClosedClaimsGrowIconView;
    SimpleDraweeView top3DistrictIconView;
    TextView top3DistrictNameTextView;
    TextView top3DistrictClaimsCountView;
    TextView top3ClaimsCountGrowView;
    TextView top3ClosedClaimsCountView;
    TextView top3ClosedClaimsCountGrowView;

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.ratingByClaimsCategoryLabel)
    TextView ratingByClaimsCategoryLabel;
    @BindView(R.id.claimsRatingRecyclerView)
    RecyclerView claimsRatingRecyclerView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;


    /**
     * Root of the inflated layout, kept so getParentView can hand it to the base class.
     */
    private View view;
    /**
     * Starts at 1 and is overwritten from the arguments in onCreateView, where 1 is also the
     * fallback when no id was stored.
     */
    private long districtId = 1L;
    private DistrictsPresenter presenter;
    /**
     * Stays null until the first load finishes; the top-row click handlers check for null so taps
     * before then do nothing.
     */
    private FullAreaStatistic areaStatistic;
    /**
     * Shows the per-category list from the loaded statistic, while districtAdapter feeds the
     * filter dialog; the two are separate adapters.
     */
    private AreaStatisticAdapter adapter;
    private DistrictAdapter districtAdapter;
    private DistrictsDialog districtsDialog;

    /**
     * Builds the fragment with the district id in its arguments, which survive recreation and are
     * read back in onCreateView.
     */
    public static DistrictsFragment newInstance(long districtId) {
        DistrictsFragment fragment = new DistrictsFragment();

        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_DISTRICT_ID, districtId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: DistrictAdapter takes the presenter and DistrictsDialog takes the
        // adapter, so each must exist before the next is built.
        presenter = new DistrictsPresenter(this);
        districtAdapter = new DistrictAdapter(presenter);
        districtsDialog = new DistrictsDialog(getContext(), districtAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_districts, container, false);
        // The binding result goes into unbinder, a field of the base class; every @BindView field
        // is filled from here on, which the findViewById calls below depend on.
        unbinder = ButterKnife.bind(this, view);

        // The header counters are searched only inside districtStatusView; a lookup from the root
        // would return the first matching id, which could belong to a top row.
        headerClaimsCountGrowIconView = districtStatusView.findViewById(R.id.claimsGrowArrow);
        headerClosedClaimsGrowIconView = districtStatusView.findViewById(R.id.closedClaimsGrowArrow);
        headerDistrictClaimsCountView = districtStatusView.findViewById(R.id.districtClaimsCountView);
        headerClaimsCountGrowView = districtStatusView.findViewById(R.id.claimsCountGrowView);
        headerClosedClaimsCountView = districtStatusView.findViewById(R.id.closedClaimsCountView);
        headerClosedClaimsCountGrowView = districtStatusView.findViewById(R.id.closedClaimsCountGrowView);

        // Looks the label up again under mostNoticeableChangesView, replacing the reference
        // ButterKnife bound from the root.
        mostNoticeableChangesLabel = mostNoticeableChangesView.findViewById(R.id.mostNoticeableChangesLabel);

        top1ClaimsCountGrowIconView = top1View.findViewById(R.id.claimsGrowArrow);
        top1ClosedClaimsGrowIconView = top1View.findViewById(R.id.closedClaimsGrowArrow);
        top1DistrictIconView = top1View.findViewById(R.id.icon);
        top1DistrictNameTextView = top1View.findViewById(R.id.districtNameTextView);
        top1DistrictClaimsCountView = top1View.findViewById(R.id.districtClaimsCountView);
        top1ClaimsCountGrowView = top1View.findViewById(R.id.claimsCountGrowView);
        top1ClosedClaimsCountView = top1View.findViewById(R.id.closedClaimsCountView);
        top1ClosedClaimsCountGrowView = top1View.findViewById(R.id.closedClaimsCountGrowView);

        top2ClaimsCountGrowIconView = top2View.findViewById(R.id.claimsGrowArrow);
        top2ClosedClaimsGrowIconView = top2View.findViewById(R.id.closedClaimsGrowArrow);
        top2DistrictIconView = top2View.findViewById(R.id.icon);
        top2DistrictNameTextView = top2View.findViewById(R.id.districtNameTextView);
        top2DistrictClaimsCountView = top2View.findViewById(R.id.districtClaimsCountView);
        top2ClaimsCountGrowView = top2View.findViewById(R.id.claimsCountGrowView);
        top2ClosedClaimsCountView = top2View.findViewById(R.id.closedClaimsCountView);
        top2ClosedClaimsCountGrowView = top2View.findViewById(R.id.closedClaimsCountGrowView);

        top3ClaimsCountGrowIconView = top3View.findViewById(R.id.claimsGrowArrow);
        top3ClosedClaimsGrowIconView = top3View.findViewById(R.id.closedClaimsGrowArrow);
        top3DistrictIconView = top3View.findViewById(R.id.icon);
        top3DistrictNameTextView = top3View.findViewById(R.id.districtNameTextView);
        top3DistrictClaimsCountView = top3View.findViewById(R.id.districtClaimsCountView);
        top3ClaimsCountGrowView = top3View.findViewById(R.id.claimsCountGrowView);
        top3ClosedClaimsCountView = top3View.findViewById(R.id.closedClaimsCountView);
        top3ClosedClaimsCountGrowView = top3View.findViewById(R.id.closedClaimsCountGrowView);

        // Both section labels get their text here, in code, from string resources.
        mostNoticeableChangesLabel.setText(R.string.districts_most_noticeable_label);
        ratingByClaimsCategoryLabel.setText(R.string.districts_stat_by_category);

        // getArguments() is null if the fragment was built without newInstance, in which case this
        // line throws; newInstance always sets a bundle.
        districtId = getArguments().getLong(BUNDLE_DISTRICT_ID, 1L);

        // The spinner entries come from the type_date_list string array, with a white item layout
        // for the toolbar and a separate drop-down layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.type_date_list,
                R.layout.spinner_item_for_toolbar_white);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);
        typeDateSpinner.setAdapter(adapter);
        // Starts on the third entry (index 2); once laid out the spinner reports this selection to
        // the listener attached below, which triggers the first load.
        typeDateSpinner.setSelection(2);

        // Every selection, including the initial one, reloads the statistic; the spinner position
        // is passed to the presenter unchanged.
        typeDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The screen is reset to its loading state before the request so old figures are
                // not visible while new ones load.
                clearViews();
                presenter.getFullAreaStatistic(districtId, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The category list is a plain vertical list; its adapter is created empty and filled
        // later by setItems.
        claimsRatingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new AreaStatisticAdapter();
        claimsRatingRecyclerView.setAdapter(this.adapter);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on the options menu so onCreateOptionsMenu adds the filter item.
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener before the view is torn down so no selection callback reaches
        // clearViews after the bound views are gone.
        typeDateSpinner.setOnItemSelectedListener(null);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever items the menu already holds so only the filter menu is shown and its
        // item is not added twice.
        if (menu != null) menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the dialog and then requests the district list; the list arrives later through
            // onLoadDistricts, so the dialog may appear before its items.
            case R.id.action_filter:
                if (districtsDialog != null)
                    districtsDialog.show();

                // Districts are fetched again each time the filter is opened, not cached.
                presenter.getDistricts();

                return true;
            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }
    }

    @Override
    public boolean isInterceptBackPressed() {
        // While the dialog is showing, back closes it through the same cancel path as its button
        // and is consumed by returning true.
        if (districtsDialog != null && districtsDialog.isShowing()) {
            districtsDialog.onCancelButton();

            return true;
        } else {

            // Otherwise the decision falls to the base class.
            return super.isInterceptBackPressed();
        }
    }

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public void onFullAreaStatisticLoaded(FullAreaStatistic areaStatistic) {
        // The field must be set first: setViewsVisibility and the four setters below all read
        // areaStatistic rather than the parameter.
        this.areaStatistic = areaStatistic;

        // Hides the progress bar and reveals the sections that clearViews hid when the request
        // started.
        setViewsVisibility();

        setMainDistrictStatView();
        setTop1DistrictStatView();
        setTop2DistrictStatView();
        setTop3DistrictStatView();

        // Replaces the category list with the new result's rows.
        adapter.setItems(areaStatistic.getTopByCategory());
    }

    @Override
    public void onLoadDistricts(ArrayList<District> districts) {
        // The districts are given to the adapter as its original items, which back the dialog's
        // list.
        if (districtAdapter != null)
            districtAdapter.setOriginalItems(districts);
    }

    @Override
    public void onDistrictSelected(District district) {
        // The dialog closes whichever district was chosen.
        if (districtsDialog != null)
            districtsDialog.onCancelButton();

        // An id of 1, the same value as the default districtId, opens no screen; any other id
        // starts DistrictActivity.
        if (district.getId() == 1L) return;

        startDistrictActivity(district.getId());
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.top1)
    void onTop1DistrictClick() {
        // No statistic yet means nothing to open.
        if (areaStatistic == null) return;

        ArrayList<DistrictStatistic> districtStatistics = areaStatistic.getTop3District();

        // The top list can hold fewer than three entries; when this row has no entry the tap is
        // ignored, matching setTop1DistrictStatView hiding the row in that case.
        if (districtStatistics.size() < 1) return;

        startDistrictActivity(districtStatistics.get(0).getDistrict().getId());
    }

    @OnClick(R.id.top2)
    void onTop2DistrictClick() {
        if (areaStatistic == null) return;

        ArrayList<DistrictStatistic> districtStatistics = areaStatistic.getTop3District();

        // Needs at least two entries to read index 1.
        if (districtStatistics.size() < 2) return;

        startDistrictActivity(districtStatistics.get(1).getDistrict().getId());
    }

    @OnClick(R.id.top3)
    void onTop3DistrictClick() {
        if (areaStatistic == null) return;

        ArrayList<DistrictStatistic> districtStatistics = areaStatistic.getTop3District();

        // Needs all three entries to read index 2.
        if (districtStatistics.size() < 3) return;

        startDistrictActivity(districtStatistics.get(2).getDistrict().getId());
    }

    // PRIVATE

    private void setMainDistrictStatView() {
        // Fills the header from areaStatistic.getHeader(); the icon URI is built by inserting the
        // district's icon file name into a fixed image URL pattern, and the district's alt name is
        // shown as its title.
        Uri districtStatistics0IconUrl = Uri.parse(String.format("https://district-portal.example/images/%s", areaStatistic.getHeader().getDistrict().getIconFileName()));
        String districtStatistics0Name = areaStatistic.getHeader().getDistrict().getAltName();
        int districtStatistics0ClaimCount = areaStatistic.getHeader().getClaimCount();
        int districtStatistics0ClaimCountGrow = areaStatistic.getHeader().getGrowthRate();
        int districtStatistics0ClosedClaimCount = areaStatistic.getHeader().getClosedClaimCount();
        int districtStatistics0ClosedClaimCountGrow = areaStatistic.getHeader().getClosedGrowthRate();

        headerDistrictIconView.setImageURI(districtStatistics0IconUrl);
        headerDistrictNameTextView.setText(districtStatistics0Name);
        headerDistrictClaimsCountView.setText(String.valueOf(districtStatistics0ClaimCount));
        // Positive growth gets an explicit sign and others keep their own: 5 shows as "+5", -3 as
        // "-3" and 0 as "0".
        headerClaimsCountGrowView.setText(districtStatistics0ClaimCountGrow > 0 ? "+" + districtStatistics0ClaimCountGrow : String.valueOf(districtStatistics0ClaimCountGrow));
        headerClosedClaimsCountView.setText(String.valueOf(districtStatistics0ClosedClaimCount));
        headerClosedClaimsCountGrowView.setText(districtStatistics0ClosedClaimCountGrow > 0 ? "+" + districtStatistics0ClosedClaimCountGrow : String.valueOf(districtStatistics0ClosedClaimCountGrow));

        // Growth above zero shows an orange up arrow and accent text, below zero a turquoise down
        // arrow and turquoise text; at zero the arrow is GONE and the text turns white, since the
        // header sits on a dark background unlike the top rows.
        if (districtStatistics0ClaimCountGrow > 0) {
            headerClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            headerClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics0ClaimCountGrow < 0) {
            headerClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            headerClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            headerClaimsCountGrowIconView.setVisibility(View.GONE);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        }

        // Same three-way rule, applied to the closed-claims growth on its own, so the two arrows
        // can point different ways.
        if (districtStatistics0ClosedClaimCountGrow > 0) {
            headerClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            headerClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics0ClosedClaimCountGrow < 0) {
            headerClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            headerClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            headerClosedClaimsGrowIconView.setVisibility(View.GONE);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        }
    }

    private void setTop1DistrictStatView() {
        // With an empty top list the row is hidden and nothing is read, so get(0) below never runs
        // on a short list.
        if (areaStatistic.getTop3District().size() < 1) {
            top1View.setVisibility(View.GONE);
            return;
        }

        // Made visible again explicitly because an earlier load may have hidden it.
        top1View.setVisibility(View.VISIBLE);

        Uri districtStatistics0IconUrl = Uri.parse(String.format("https://district-portal.example/images/%s", areaStatistic.getTop3District().get(0).getDistrict().getIconFileName()));
        String districtStatistics0Name = areaStatistic.getTop3District().get(0).getDistrict().getAltName();
        int districtStatistics0ClaimCount = areaStatistic.getTop3District().get(0).getClaimCount();
        int districtStatistics0ClaimCountGrow = areaStatistic.getTop3District().get(0).getGrowthRate();
        int districtStatistics0ClosedClaimCount = areaStatistic.getTop3District().get(0).getClosedClaimCount();
        int districtStatistics0ClosedClaimCountGrow = areaStatistic.getTop3District().get(0).getClosedGrowthRate();

        top1DistrictIconView.setImageURI(districtStatistics0IconUrl);
        top1DistrictNameTextView.setText(districtStatistics0Name);
        top1DistrictClaimsCountView.setText(String.valueOf(districtStatistics0ClaimCount));
        // Same sign formatting as the header: 12 becomes "+12", -4 stays "-4".
        top1ClaimsCountGrowView.setText(districtStatistics0ClaimCountGrow > 0 ? "+" + districtStatistics0ClaimCountGrow : String.valueOf(districtStatistics0ClaimCountGrow));
        top1ClosedClaimsCountView.setText(String.valueOf(districtStatistics0ClosedClaimCount));
        top1ClosedClaimsCountGrowView.setText(districtStatistics0ClosedClaimCountGrow > 0 ? "+" + districtStatistics0ClosedClaimCountGrow : String.valueOf(districtStatistics0ClosedClaimCountGrow));

        if (districtStatistics0ClaimCountGrow > 0) {
            top1ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top1ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top1ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics0ClaimCountGrow < 0) {
            top1ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top1ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top1ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            // At zero growth the top rows use the semi-transparent black color instead of the
            // header's white.
            top1ClaimsCountGrowIconView.setVisibility(View.GONE);
            top1ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }

        if (districtStatistics0ClosedClaimCountGrow > 0) {
            top1ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top1ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top1ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics0ClosedClaimCountGrow < 0) {
            top1ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top1ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top1ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            top1ClosedClaimsGrowIconView.setVisibility(View.GONE);
            top1ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }
    }

    private void setTop2DistrictStatView() {
        // Row two needs at least two entries; with one entry only top1 is shown.
        if (areaStatistic.getTop3District().size() < 2) {
            top2View.setVisibility(View.GONE);
            return;
        }

        // Re-shown in case an earlier, shorter result hid it.
        top2View.setVisibility(View.VISIBLE);

        Uri districtStatistics1IconUrl = Uri.parse(String.format("https://district-portal.example/images/%s", areaStatistic.getTop3District().get(1).getDistrict().getIconFileName()));
        String districtStatistics1Name = areaStatistic.getTop3District().get(1).getDistrict().getAltName();
        int districtStatistics1ClaimCount = areaStatistic.getTop3District().get(1).getClaimCount();
        int districtStatistics1ClaimCountGrow = areaStatistic.getTop3District().get(1).getGrowthRate();
        int districtStatistics1ClosedClaimCount = areaStatistic.getTop3District().get(1).getClosedClaimCount();
        int districtStatistics1ClosedClaimCountGrow = areaStatistic.getTop3District().get(1).getClosedGrowthRate();

        top2DistrictIconView.setImageURI(districtStatistics1IconUrl);
        top2DistrictNameTextView.setText(districtStatistics1Name);
        top2DistrictClaimsCountView.setText(String.valueOf(districtStatistics1ClaimCount));
        top2ClaimsCountGrowView.setText(districtStatistics1ClaimCountGrow > 0 ? "+" + districtStatistics1ClaimCountGrow : String.valueOf(districtStatistics1ClaimCountGrow));
        top2ClosedClaimsCountView.setText(String.valueOf(districtStatistics1ClosedClaimCount));
        top2ClosedClaimsCountGrowView.setText(districtStatistics1ClosedClaimCountGrow > 0 ? "+" + districtStatistics1ClosedClaimCountGrow : String.valueOf(districtStatistics1ClosedClaimCountGrow));

        if (districtStatistics1ClaimCountGrow > 0) {
            top2ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top2ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top2ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics1ClaimCountGrow < 0) {
            top2ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top2ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top2ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            top2ClaimsCountGrowIconView.setVisibility(View.GONE);
            top2ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }

        if (districtStatistics1ClosedClaimCountGrow > 0) {
            top2ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top2ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top2ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics1ClosedClaimCountGrow < 0) {
            top2ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top2ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top2ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            top2ClosedClaimsGrowIconView.setVisibility(View.GONE);
            top2ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }
    }

    private void setTop3DistrictStatView() {
        // Row three needs all three entries, so a list of two hides only this row.
        if (areaStatistic.getTop3District().size() < 3) {
            top3View.setVisibility(View.GONE);
            return;
        }

        // Re-shown in case an earlier, shorter result hid it.
        top3View.setVisibility(View.VISIBLE);

        Uri districtStatistics2IconUrl = Uri.parse(String.format("https://district-portal.example/images/%s", areaStatistic.getTop3District().get(2).getDistrict().getIconFileName()));
        String districtStatistics2Name = areaStatistic.getTop3District().get(2).getDistrict().getAltName();
        int districtStatistics2ClaimCount = areaStatistic.getTop3District().get(2).getClaimCount();
        int districtStatistics2ClaimCountGrow = areaStatistic.getTop3District().get(2).getGrowthRate();
        int districtStatistics2ClosedClaimCount = areaStatistic.getTop3District().get(2).getClosedClaimCount();
        int districtStatistics2ClosedClaimCountGrow = areaStatistic.getTop3District().get(2).getClosedGrowthRate();

        top3DistrictIconView.setImageURI(districtStatistics2IconUrl);
        top3DistrictNameTextView.setText(districtStatistics2Name);
        top3DistrictClaimsCountView.setText(String.valueOf(districtStatistics2ClaimCount));
        top3ClaimsCountGrowView.setText(districtStatistics2ClaimCountGrow > 0 ? "+" + districtStatistics2ClaimCountGrow : String.valueOf(districtStatistics2ClaimCountGrow));
        top3ClosedClaimsCountView.setText(String.valueOf(districtStatistics2ClosedClaimCount));
        top3ClosedClaimsCountGrowView.setText(districtStatistics2ClosedClaimCountGrow > 0 ? "+" + districtStatistics2ClosedClaimCountGrow : String.valueOf(districtStatistics2ClosedClaimCountGrow));

        if (districtStatistics2ClaimCountGrow > 0) {
            top3ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top3ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top3ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics2ClaimCountGrow < 0) {
            top3ClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            top3ClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top3ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            top3ClaimsCountGrowIconView.setVisibility(View.GONE);
            top3ClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }

        if (districtStatistics2ClosedClaimCountGrow > 0) {
            top3ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top3ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            top3ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (districtStatistics2ClosedClaimCountGrow < 0) {
            top3ClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            top3ClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            top3ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            top3ClosedClaimsGrowIconView.setVisibility(View.GONE);
            top3ClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_black_alpha60, null));
        }
    }

    /**
     * Undoes clearViews once data is in: hides the progress bar and shows every section hidden
     * there.
     */
    private void setViewsVisibility() {
        loadingProgressBar.setVisibility(View.GONE);

        mostNoticeableChangesLabel.setVisibility(View.VISIBLE);
        ratingByClaimsCategoryLabel.setVisibility(View.VISIBLE);
        claimsRatingRecyclerView.setVisibility(View.VISIBLE);
        headerDistrictIconView.setVisibility(View.VISIBLE);
        headerDistrictNameTextView.setVisibility(View.VISIBLE);
        districtStatusView.setVisibility(View.VISIBLE);
        mostNoticeableChangesView.setVisibility(View.VISIBLE);

        // The whole "most noticeable" block is hidden when the top list is empty, leaving only the
        // header and category list; with one or two entries it stays and the setters hide the
        // missing rows.
        if (areaStatistic.getTop3District().isEmpty()) {
            mostNoticeableChangesView.setVisibility(View.GONE);
        } else {
            mostNoticeableChangesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the screen into its loading state: progress bar shown, list scrolled to the top, app
     * bar expanded and all data sections hidden.
     */
    private void clearViews() {
        loadingProgressBar.setVisibility(View.VISIBLE);


        // Scrolling is skipped when the list has no items, as on the first load.
        if (claimsRatingRecyclerView.getLayoutManager().getItemCount() != 0)
            claimsRatingRecyclerView.getLayoutManager().scrollToPosition(0);

        // Expands the app bar so the header is in view when new data appears.
        appBarLayout.setExpanded(true);

        // The old name is cleared as well as hidden so it cannot flash before the new one is set.
        headerDistrictNameTextView.setText("");
        headerDistrictNameTextView.setVisibility(View.GONE);
        mostNoticeableChangesLabel.setVisibility(View.GONE);
        ratingByClaimsCategoryLabel.setVisibility(View.GONE);
        claimsRatingRecyclerView.setVisibility(View.GONE);
        headerDistrictIconView.setVisibility(View.GONE);
        districtStatusView.setVisibility(View.GONE);
        mostNoticeableChangesView.setVisibility(View.GONE);
    }

    /**
     * Passes the id under BUNDLE_DISTRICT_ID, the same key this fragment reads, so
     * DistrictActivity can look it up under that name.
     */
    private void startDistrictActivity(long districtId) {
        Intent intent = new Intent(getActivity(), DistrictActivity.class);
        intent.putExtra(DistrictsFragment.BUNDLE_DISTRICT_ID, districtId);
        startActivity(intent);
    }
}
