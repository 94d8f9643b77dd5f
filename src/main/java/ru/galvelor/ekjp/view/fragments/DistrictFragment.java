/*
 * Shows claim statistics for one district: a header with totals and growth, three rows of in-work
 * counts by stage, and a list rated by claim category. The district id arrives as a fragment
 * argument, and each choice in the period spinner hides the content, shows the progress bar and
 * asks DistrictPresenter for a FullDistrictStatistic, which comes back through
 * onFullDistrictStatisticLoaded and is written into the views. The filter menu item opens
 * DistrictsDialog and asks the presenter for the district list, which lands in DistrictAdapter
 * through onLoadDistricts. Picking a district either goes back through the presenter (id 1) or
 * starts a new DistrictActivity, and onFinishActivity is passed on to the host, which must
 * implement OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.FullDistrictStatistic;
import ru.galvelor.ekjp.model.data.InWorkClaimsStatistic;
import ru.galvelor.ekjp.presenter.DistrictPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.DistrictActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.DistrictStatisticAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class DistrictFragment extends BaseFragment implements DistrictView {

    /**
     * Key for the district id, used both as the fragment argument key in newInstance and as the
     * Intent extra key in startDistrictActivity.
     */
    public final static String BUNDLE_DISTRICT_ID = "BUNDLE_DISTRICT_ID";

    private DistrictPresenter presenter;
    private DistrictsDialog districtsDialog;
    private View view;
    private OnFragmentInteractionListener mInteractionListener;
    private DistrictAdapter districtAdapter;

    /**
     * Starts at 1 and is overwritten from the arguments in onCreateView, where 1 is also the
     * fallback when the argument is absent.
     */
    private long districtId = 1L;
    /**
     * Last statistic received; setMainDistrictStatView and setInWorkClaimsView read it, so it must
     * be set before they run.
     */
    private FullDistrictStatistic statistic;

    private DistrictStatisticAdapter adapter;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.typeDateSpinner)
    AppCompatSpinner typeDateSpinner;

    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;

    @BindView(R.id.mostNoticeableChangesView) View claimsInWorkView;
    @BindView(R.id.districtStatusView) View districtStatusView;
    /**
     * The unannotated views below are looked up by hand inside their enclosing blocks in
     * onCreateView, because the same ids repeat in each block.
     */
    ImageView headerClaimsCountGrowIconView;
    ImageView headerClosedClaimsGrowIconView;
    TextView headerDistrictClaimsCountView;
    TextView headerClaimsCountGrowView;
    TextView headerClosedClaimsCountView;
    TextView headerClosedClaimsCountGrowView;

    /**
     * Three copies of one row layout, reused by setInWorkClaimsView as the moderation, decision
     * and execution rows.
     */
    @BindView(R.id.top1) View onModerationView;
    @BindView(R.id.top2) View onDecisionView;
    @BindView(R.id.top3) View onExecutionView;

    SimpleDraweeView onModerationDistrictIconView;
    SimpleDraweeView onDecisionDistrictIconView;
    SimpleDraweeView onExecutionDistrictIconView;

    ImageView onModerationClaimsCountGrowIconView;
    ImageView onModerationClosedClaimsGrowIconView;
    ImageView onDecisionClaimsCountGrowIconView;
    ImageView onDecisionClosedClaimsGrowIconView;
    ImageView onExecutionClaimsCountGrowIconView;
    ImageView onExecutionClosedClaimsGrowIconView;

    TextView onModerationDistrictNameTextView;
    TextView onDecisionDistrictNameTextView;
    TextView onExecutionDistrictNameTextView;

    TextView onModerationDistrictClaimsCountView;
    TextView onModerationClaimsCountGrowView;
    TextView onModerationClosedClaimsCountView;
    TextView onModerationClosedClaimsCountGrowView;
    TextView onModerationClosedClaimsCountLabelView;
    TextView onDecisionDistrictClaimsCountView;
    TextView onDecisionClaimsCountGrowView;
    TextView onDecisionClosedClaimsCountView;
    TextView onDecisionClosedClaimsCountGrowView;
    TextView onDecisionClosedClaimsCountLabelView;
    TextView onExecutionDistrictClaimsCountView;
    TextView onExecutionClaimsCountGrowView;
    TextView onExecutionClosedClaimsCountView;
    TextView onExecutionClosedClaimsCountGrowView;
    TextView onExecutionClosedClaimsCountLabelView;
    @BindView(R.id.claimsRatingRecyclerView)
    RecyclerView claimsRatingRecyclerView;

    @BindView(R.id.districtNameTextView)
    TextView headerDistrictNameTextView;
    @BindView(R.id.icon)
    SimpleDraweeView headerDistrictIconView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.ratingByClaimsCategoryLabel)
    TextView topByClaimsCategoryLabel;

    @BindView(R.id.mostNoticeableChangesLabel)
    TextView claimsInWorkLabel;

    /**
     * Builds the fragment with the district id in its arguments so the id is read back in
     * onCreateView rather than passed through a constructor.
     */
    public static DistrictFragment newInstance(final long districtId) {
        final DistrictFragment fragment = new DistrictFragment();
        final Bundle args = new Bundle();
        args.putLong(BUNDLE_DISTRICT_ID, districtId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The same presenter is handed to both adapters, and the dialog shows the district
        // adapter, so all three share one presenter instance.
        super.onCreate(savedInstanceState);
        this.presenter = new DistrictPresenter(this);
        this.districtAdapter = new DistrictAdapter(this.presenter);
        this.districtsDialog = new DistrictsDialog(getContext(), this.districtAdapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_districts, container, false);
        // The unbinder field is inherited from BaseFragment; binding must come before the lookups
        // below, which start from bound container views.
        this.unbinder = ButterKnife.bind(this, this.view);

        // Each lookup starts from a container view, because claimsGrowArrow, icon and the other
        // ids repeat in districtStatusView, top1, top2 and top3, and a lookup from the root would
        // find only one copy.
        headerClaimsCountGrowIconView = districtStatusView.findViewById(R.id.claimsGrowArrow);
        headerClosedClaimsGrowIconView = districtStatusView.findViewById(R.id.closedClaimsGrowArrow);
        headerDistrictClaimsCountView = districtStatusView.findViewById(R.id.districtClaimsCountView);
        headerClaimsCountGrowView = districtStatusView.findViewById(R.id.claimsCountGrowView);
        headerClosedClaimsCountView = districtStatusView.findViewById(R.id.closedClaimsCountView);
        headerClosedClaimsCountGrowView = districtStatusView.findViewById(R.id.closedClaimsCountGrowView);


        // Replaces the bound claimsInWorkLabel with the copy found inside claimsInWorkView, so the
        // text and visibility calls below act on that copy.
        claimsInWorkLabel = claimsInWorkView.findViewById(R.id.mostNoticeableChangesLabel);
        onModerationClaimsCountGrowIconView = onModerationView.findViewById(R.id.claimsGrowArrow);
        onModerationClosedClaimsGrowIconView = onModerationView.findViewById(R.id.closedClaimsGrowArrow);
        onModerationDistrictIconView = onModerationView.findViewById(R.id.icon);
        onModerationDistrictNameTextView = onModerationView.findViewById(R.id.districtNameTextView);
        onModerationDistrictClaimsCountView = onModerationView.findViewById(R.id.districtClaimsCountView);
        onModerationClaimsCountGrowView = onModerationView.findViewById(R.id.claimsCountGrowView);
        onModerationClosedClaimsCountView = onModerationView.findViewById(R.id.closedClaimsCountView);
        onModerationClosedClaimsCountGrowView = onModerationView.findViewById(R.id.closedClaimsCountGrowView);
        onModerationClosedClaimsCountLabelView = onModerationView.findViewById(R.id.closedClaimsCountLabelView);
        onDecisionClaimsCountGrowIconView = onDecisionView.findViewById(R.id.claimsGrowArrow);
        onDecisionClosedClaimsGrowIconView = onDecisionView.findViewById(R.id.closedClaimsGrowArrow);
        onDecisionDistrictIconView = onDecisionView.findViewById(R.id.icon);
        onDecisionDistrictNameTextView = onDecisionView.findViewById(R.id.districtNameTextView);
        onDecisionDistrictClaimsCountView = onDecisionView.findViewById(R.id.districtClaimsCountView);
        onDecisionClaimsCountGrowView = onDecisionView.findViewById(R.id.claimsCountGrowView);
        onDecisionClosedClaimsCountView = onDecisionView.findViewById(R.id.closedClaimsCountView);
        onDecisionClosedClaimsCountGrowView = onDecisionView.findViewById(R.id.closedClaimsCountGrowView);
        onDecisionClosedClaimsCountLabelView = onDecisionView.findViewById(R.id.closedClaimsCountLabelView);
        onExecutionClaimsCountGrowIconView = onExecutionView.findViewById(R.id.claimsGrowArrow);
        onExecutionClosedClaimsGrowIconView = onExecutionView.findViewById(R.id.closedClaimsGrowArrow);
        onExecutionDistrictIconView = onExecutionView.findViewById(R.id.icon);
        onExecutionDistrictNameTextView = onExecutionView.findViewById(R.id.districtNameTextView);
        onExecutionDistrictClaimsCountView = onExecutionView.findViewById(R.id.districtClaimsCountView);
        onExecutionClaimsCountGrowView = onExecutionView.findViewById(R.id.claimsCountGrowView);
        onExecutionClosedClaimsCountView = onExecutionView.findViewById(R.id.closedClaimsCountView);
        onExecutionClosedClaimsCountGrowView = onExecutionView.findViewById(R.id.closedClaimsCountGrowView);
        onExecutionClosedClaimsCountLabelView = onExecutionView.findViewById(R.id.closedClaimsCountLabelView);

        claimsInWorkLabel.setText(R.string.district_claims_in_work_label);
        topByClaimsCategoryLabel.setText(R.string.district_top_by_cat_problem_label);
        final Bundle args = getArguments();
        // getLong falls back to 1 when the key is missing, matching the field's starting value.
        districtId = args.getLong(BUNDLE_DISTRICT_ID, 1L);

        final ArrayAdapter<CharSequence> typeDateAdapter =
                ArrayAdapter.createFromResource(getContext(), R.array.type_date_list, R.layout.spinner_item_for_toolbar_white);
        typeDateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_for_toolbar);
        typeDateSpinner.setAdapter(typeDateAdapter);
        // Position 2 is the period selected when the screen opens; the listener is attached
        // afterwards.
        typeDateSpinner.setSelection(2);
        // Each period change reloads the statistic for the current district
        typeDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Clearing first hides the old figures and shows the progress bar until
                // onFullDistrictStatisticLoaded makes the content visible again.
                clearViews();
                presenter.getFullDistrictStatistic(districtId, position);
            }
            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        claimsRatingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shares the presenter; its items are replaced on each load in
        // onFullDistrictStatisticLoaded.
        adapter = new DistrictStatisticAdapter(presenter);
        claimsRatingRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables this fragment's menu, which onCreateOptionsMenu fills with the filter item.
        setHasOptionsMenu(true);
        ((BaseActivity)getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attaching fail at
        // once with a RuntimeException.
        if(context instanceof OnFragmentInteractionListener) {
            this.mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Dropping the host reference after detaching makes onFinishActivity a no-op until the
        // next attach.
        this.mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only the filter menu inflated next
        // is shown.
        if (menu != null)
            menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The dialog opens before the district list arrives; the list reaches it later
                // through onLoadDistricts filling the shared DistrictAdapter.
                if (districtsDialog != null) {
                    districtsDialog.show();
                }
                presenter.getDistricts();
                return true;
            default:
                // Returning false leaves other items to the rest of the menu handling.
                return false;
        }
    }

    @Override
    public boolean isInterceptBackPressed() {
        // While the dialog is showing, back closes it through its cancel path and is consumed;
        // otherwise the base class decides.
        if (districtsDialog != null) {
            if (districtsDialog.isShowing()) {
                districtsDialog.onCancelButton();
                return true;
            }
        }
        return super.isInterceptBackPressed();
    }

    @Override
    protected View getParentView() {
        // Root view inflated in onCreateView; it is null before that runs.
        return this.view;
    }

    @Override
    public void showError(String message) {
        // Presenter errors are shown as a short toast.
        makeToastShort(message);
    }

    @Override
    public void onFullDistrictStatisticLoaded(final FullDistrictStatistic statistic) {
        // Stored before the helpers below run, since they read the field rather than the
        // parameter.
        this.statistic = statistic;
        // Reverses clearViews by hiding the progress bar and showing the same sections it hid.
        setViewsVisibility();
        setMainDistrictStatView();
        setInWorkClaimsView();
        adapter.setItems(statistic.getCatWithTop3SubCatClaimsStatistic());
    }

    @Override
    public void onLoadDistricts(final ArrayList<District> districts) {
        if (districtAdapter != null) {
            // Passes the full list to the adapter used by the dialog; nothing happens if the
            // adapter was never created.
            districtAdapter.setOriginalItems(districts);
        }
    }

    @Override
    public void onDistrictSelected(final District district) {
        // District 1 leads back to the top-level view instead of opening a new screen
        if (district.getId() == 1L) {
            // The dialog is left as is and no new activity starts; the presenter handles this
            // case.
            presenter.backToDistrictMO();
            return;
        }
        if (districtsDialog != null) {
            // Closes the dialog before opening the chosen district so it is not left open behind
            // the new screen.
            districtsDialog.onCancelButton();
        }
        startDistrictActivity(district.getId());
    }

    @Override
    public void onFinishActivity() {
        if (mInteractionListener != null) {
            // Forwards to the host only while attached; before attach or after detach the call
            // does nothing.
            mInteractionListener.onFinishActivity();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Fills the header from statistic.getHeader(); the icon URI is a fixed base address with the
     * district's icon file name appended.
     */
    private void setMainDistrictStatView() {
        final Uri uriIcon = Uri.parse(String.format("https://claims.example/images/%s", statistic.getHeader().getDistrict().getIconFileName()));
        final String name = statistic.getHeader().getDistrict().getAltName();
        final int claimCount = statistic.getHeader().getClaimCount();
        final int growthRate = statistic.getHeader().getGrowthRate();
        final int closedClaimCount = statistic.getHeader().getClosedClaimCount();
        final int closedGrowthRate = statistic.getHeader().getClosedGrowthRate();

        headerDistrictIconView.setImageURI(uriIcon);
        headerDistrictNameTextView.setText(name);
        headerDistrictClaimsCountView.setText(String.valueOf(claimCount));
        // Positive rates get an explicit plus sign, while negative ones already carry a minus from
        // String.valueOf: 5 shows as "+5", -3 as "-3", 0 as "0".
        headerClaimsCountGrowView.setText(growthRate > 0 ? "+" + growthRate : String.valueOf(growthRate));
        headerClosedClaimsCountView.setText(String.valueOf(closedClaimCount));
        headerClosedClaimsCountGrowView.setText(closedGrowthRate > 0 ? "+" + closedGrowthRate : String.valueOf(closedGrowthRate));

        // Sign picks the look: 5 gives an orange up arrow and accent text, -3 a turquoise down
        // arrow and turquoise text, 0 hides the arrow and uses white text.
        if (growthRate > 0) {
            headerClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            headerClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (growthRate < 0) {
            headerClaimsCountGrowIconView.setVisibility(View.VISIBLE);
            headerClaimsCountGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            headerClaimsCountGrowIconView.setVisibility(View.GONE);
            headerClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        }

        // Same three-way rule as above, applied to the closed-claims growth rate.
        if (closedGrowthRate > 0) {
            headerClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            headerClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_upward_orange);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_accent, null));
        } else if (closedGrowthRate < 0) {
            headerClosedClaimsGrowIconView.setVisibility(View.VISIBLE);
            headerClosedClaimsGrowIconView.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_turquoise, null));
        } else {
            headerClosedClaimsGrowIconView.setVisibility(View.GONE);
            headerClosedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        }
    }

    /**
     * Fills the three reused rows with stage counts: each row's icon and both arrows are hidden,
     * its name becomes the stage name, and its closed-count slot and label are repurposed for the
     * stage's expired count.
     */
    private void setInWorkClaimsView() {
        final InWorkClaimsStatistic inWorkClaimsStatistic = statistic.getInWorkClaimsStatistic();
        final int onModerationClaimsCount = inWorkClaimsStatistic.getOnModerationClaimsCount();
        final int onModerationExpiredClaimsCount = inWorkClaimsStatistic.getOnModerationExpiredClaimsCount();
        final int onDecisionClaimsCount = inWorkClaimsStatistic.getOnDecisionClaimsCount();
        final int onDecisionExpiredClaimsCount = inWorkClaimsStatistic.getOnDecisionExpiredClaimsCount();
        final int onExecutionClaimsCount = inWorkClaimsStatistic.getOnExecutionClaimsCount();
        final int onExecutionExpiredClaimsCount = inWorkClaimsStatistic.getOnExecutionExpiredClaimsCount();

        // Icons and arrows are hidden on every call, since these rows show plain counts with no
        // district or growth direction.
        onModerationDistrictIconView.setVisibility(View.GONE);
        onDecisionDistrictIconView.setVisibility(View.GONE);
        onExecutionDistrictIconView.setVisibility(View.GONE);
        onModerationClosedClaimsCountLabelView.setText(R.string.district_expired_claims_label);
        onDecisionClosedClaimsCountLabelView.setText(R.string.district_expired_claims_label);
        onExecutionClosedClaimsCountLabelView.setText(R.string.district_expired_claims_label);
        onModerationDistrictNameTextView.setText(R.string.district_on_moderation);
        onDecisionDistrictNameTextView.setText(R.string.district_on_decision);
        onExecutionDistrictNameTextView.setText(R.string.district_on_execution);
        onModerationClaimsCountGrowIconView.setVisibility(View.GONE);
        onModerationClosedClaimsGrowIconView.setVisibility(View.GONE);
        onDecisionClaimsCountGrowIconView.setVisibility(View.GONE);
        onDecisionClosedClaimsGrowIconView.setVisibility(View.GONE);
        onExecutionClaimsCountGrowIconView.setVisibility(View.GONE);
        onExecutionClosedClaimsGrowIconView.setVisibility(View.GONE);
        onModerationDistrictClaimsCountView.setText(String.valueOf(onModerationClaimsCount));
        onModerationClosedClaimsCountView.setText(String.valueOf(onModerationExpiredClaimsCount));
        onDecisionDistrictClaimsCountView.setText(String.valueOf(onDecisionClaimsCount));
        onDecisionClosedClaimsCountView.setText(String.valueOf(onDecisionExpiredClaimsCount));
        onExecutionDistrictClaimsCountView.setText(String.valueOf(onExecutionClaimsCount));
        onExecutionClosedClaimsCountView.setText(String.valueOf(onExecutionExpiredClaimsCount));
    }

    /**
     * Shows the same eight views that clearViews hides, with the progress bar going the opposite
     * way, so the two lists must be changed together.
     */
    private void setViewsVisibility() {
        loadingProgressBar.setVisibility(View.GONE);
        claimsInWorkLabel.setVisibility(View.VISIBLE);
        topByClaimsCategoryLabel.setVisibility(View.VISIBLE);
        claimsRatingRecyclerView.setVisibility(View.VISIBLE);
        headerDistrictIconView.setVisibility(View.VISIBLE);
        headerDistrictNameTextView.setVisibility(View.VISIBLE);
        districtStatusView.setVisibility(View.VISIBLE);
        claimsInWorkView.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares for a reload: shows the progress bar, returns the list and app bar to the top, and
     * hides every section until new data arrives.
     */
    private void clearViews() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // The item-count check skips scrolling when the list is empty.
        if (claimsRatingRecyclerView.getLayoutManager().getItemCount() != 0)
            claimsRatingRecyclerView.getLayoutManager().scrollToPosition(0);
        // Expanding the app bar brings the header back into view for the next statistic.
        appBarLayout.setExpanded(true);
        // The name is blanked as well as hidden, so no previous district name remains once it is
        // shown again.
        headerDistrictNameTextView.setText("");
        headerDistrictNameTextView.setVisibility(View.GONE);
        claimsInWorkLabel.setVisibility(View.GONE);
        topByClaimsCategoryLabel.setVisibility(View.GONE);
        claimsRatingRecyclerView.setVisibility(View.GONE);
        headerDistrictIconView.setVisibility(View.GONE);
        districtStatusView.setVisibility(View.GONE);
        claimsInWorkView.setVisibility(View.GONE);
    }

    private void startDistrictActivity(final long districtId) {
        final Intent intent = new Intent(getActivity(), DistrictActivity.class);
        // The new activity receives the id under the same key that newInstance uses for the
        // fragment argument.
        intent.putExtra(BUNDLE_DISTRICT_ID, districtId);
        startActivity(intent);
    }

    /**
     * Implemented by the host activity, which receives onFinishActivity calls forwarded by this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFinishActivity();
    }
}
