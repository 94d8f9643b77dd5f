/*
 * Shows, in a dialog, a paged list of the claims that fall within one map area and hands the claim
 * the user taps back to whoever opened it. newInstance packs the map-box corners, filters, sort
 * type and parent tag into the arguments Bundle, and the view-interface getters read them back on
 * demand. The presenter is created in onCreate with this fragment as its view. onActivityCreated
 * wires the RecyclerView adapter and asks the presenter for the first page; onLoadFirstPageClaims
 * and onLoadNextPageClaims fill the adapter, and onLoadMoreList asks for more using the count
 * already shown. A tap goes through onSelectClusterItem to the listener found in onAttach, after
 * which the dialog closes.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.presenter.ClusterMapDetailDialogPresenter;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.adapters.ClaimLiteLoadMoreAdapter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;
import ru.galvelor.ekjp.view.views.HuckLayoutManager;

/**
 * Диалог с детальной информацией по жалобам, расположившимся в пределах одной пикчи на карте
 */
public class ClusterMapClaimDetailDialogFragment extends AppCompatDialogFragment implements ClusterMapDetailDialogView, BaseLoadMoreRecyclerAdapter.OnLoadMoreListener {

    /**
     * Argument keys written in newInstance; the getters read the Bundle on each call instead of
     * keeping the values in fields, so they see whatever the arguments hold at that moment.
     */
    private static final String BUNDLE_LEFT_BOTTOM_LATITUDE = "BUNDLE_LEFT_BOTTOM_LATITUDE";
    private static final String BUNDLE_LEFT_BOTTOM_LONGITUDE = "BUNDLE_LEFT_BOTTOM_LONGITUDE";
    private static final String BUNDLE_RIGHT_TOP_LATITUDE = "BUNDLE_RIGHT_TOP_LATITUDE";
    private static final String BUNDLE_RIGHT_TOP_LONGITUDE = "BUNDLE_RIGHT_TOP_LONGITUDE";
    private static final String BUNDLE_STATUSES = "BUNDLE_STATUSES";
    private static final String BUNDLE_CATEGORY = "BUNDLE_CATEGORY";
    private static final String BUNDLE_SUBCATEGORY = "BUNDLE_SUBCATEGORY";
    private static final String BUNDLE_SORT_CLAIMS_TYPE = "BUNDLE_SORT_CLAIMS_TYPE";
    private static final String BUNDLE_DISTRICT_ID_STRING = "BUNDLE_DISTRICT_ID_STRING";
    private static final String BUNDLE_DATE_FILTER_TYPE_STRING = "BUNDLE_DATE_FILTER_TYPE_STRING";
    private static final String BUNDLE_TYPE_CLAIMS = "BUNDLE_TYPE_CLAIMS";
    private static final String BUNDLE_TAG_PARENT_FRAGMENT = "BUNDLE_TAG_PARENT_FRAGMENT";

    /**
     * Values for typeClaims; getTypeClaims falls back to CLUSTER_TYPE_ALL_CLAIM when the argument
     * is absent or there are no arguments at all.
     */
    public static final int CLUSTER_TYPE_ALL_CLAIM = 0;
    public static final int CLUSTER_TYPE_MY_CLAIM = 1;
    public static final int CLUSTER_TYPE_SUBSCRIPTION_CLAIM = 2;

    /**
     * Filled by the generated ClusterMapClaimDetailDialogFragment_ViewBinding in onCreateView and
     * set back to null on unbind, which is why the callbacks below null-check these views before
     * touching them.
     */
    @BindView(R.id.countAppealsTextView)
    TextView countAppealsTextView;

    @BindView(R.id.clusterRecyclerView)
    RecyclerView clusterRecyclerView;

    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;

    /**
     * Created in onCreate with this fragment as its view, so it already exists when
     * onActivityCreated starts the first load and when onStop calls it.
     */
    private ClusterMapDetailDialogPresenter presenter;

    /**
     * Set in onAttach and cleared in onDetach; while it is null, a tap on a claim is neither
     * reported nor closes the dialog.
     */
    private OnSelectClusterItemListener onSelectClusterItemListener;

    private Unbinder unbinder;

    /**
     * Created in onActivityCreated and dropped in onDestroyView; load results or load-more events
     * that arrive while it is null are ignored.
     */
    private ClaimLiteLoadMoreAdapter adapter;

    /**
     * создание фрагмента показа диалога с параметрами для запросов
     * @param typeClaims тип жалоб(все жалобы - 0,мои жалобы - 1, подписки на жалобы - 2)
     * @param leftBottom левая нижняя граница видимой области карта
     * @param rightTop правая верхняя граница видимой области карта
     * @param statuses статусы жалоб
     * @param category категория жалобы
     * @param subcategory подкатегория жалобы
     */
    public static ClusterMapClaimDetailDialogFragment newInstance(int typeClaims,
                                                                  Point leftBottom,
                                                                  Point rightTop,
                                                                  ArrayList<Integer> statuses,
                                                                  EcurSyntheticGroup category,
                                                                  EcurSubCategory subcategory,
                                                                  String sortClaimsType,
                                                                  String districtId,
                                                                  String dateFilterTypeString,
                                                                  String tagParentFragment) {

        ClusterMapClaimDetailDialogFragment clusterMapClaimDetailDialogFragment = new ClusterMapClaimDetailDialogFragment();

        // Each corner is stored as two doubles that getLeftBottom and getRightTop later rebuild
        // into a Point; leftBottom and rightTop must be non-null here or the getLatitude calls
        // throw.
        Bundle arguments = new Bundle();
        arguments.putInt(BUNDLE_TYPE_CLAIMS, typeClaims);
        arguments.putDouble(BUNDLE_LEFT_BOTTOM_LATITUDE, leftBottom.getLatitude());
        arguments.putDouble(BUNDLE_LEFT_BOTTOM_LONGITUDE, leftBottom.getLongitude());
        arguments.putDouble(BUNDLE_RIGHT_TOP_LATITUDE, rightTop.getLatitude());
        arguments.putDouble(BUNDLE_RIGHT_TOP_LONGITUDE, rightTop.getLongitude());
        arguments.putIntegerArrayList(BUNDLE_STATUSES, statuses);
        arguments.putParcelable(BUNDLE_CATEGORY, category);
        arguments.putParcelable(BUNDLE_SUBCATEGORY, subcategory);
        arguments.putString(BUNDLE_SORT_CLAIMS_TYPE, sortClaimsType);
        arguments.putString(BUNDLE_DISTRICT_ID_STRING, districtId);
        arguments.putString(BUNDLE_DATE_FILTER_TYPE_STRING, dateFilterTypeString);
        arguments.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);

        clusterMapClaimDetailDialogFragment.setArguments(arguments);

        return clusterMapClaimDetailDialogFragment;
    }

    /**
     * Yields null when the key holds null and "" when there are no arguments; onAttach treats both
     * as having no parent tag.
     */
    public String getTagParentFragment() {
        return getArguments() != null ? getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT) : "";
    }

    /**
     * интерфейс прокидывающий выбранный элемент - жалобу, по нажатию юзера
     */
    public interface OnSelectClusterItemListener {
        void onSelectClusterItem(ClaimLite claim);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With a parent tag the listener is the fragment registered under that tag in this
        // fragment manager; without one the host activity must implement
        // OnSelectClusterItemListener or the cast throws ClassCastException. A tag that matches no
        // fragment leaves the listener null.
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            if (getFragmentManager() != null) {
                onSelectClusterItemListener = (OnSelectClusterItemListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
            }
        } else {
            onSelectClusterItemListener = (OnSelectClusterItemListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means an onSelectClusterItem arriving after detach neither calls
        // the old listener nor dismisses.
        onSelectClusterItemListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ClusterMapDetailDialogPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_dialog_cluster_claims, container, false);
        // ButterKnife.bind fills the @BindView fields from the inflated layout and wires the close
        // button; the returned Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Auto-measure is switched off on the HuckLayoutManager before it is attached to the list.
        HuckLayoutManager layoutManager = new HuckLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(false);

        clusterRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the presenter and the RecyclerView, and this fragment is registered
        // as its load-more listener so the adapter's load-more event reaches onLoadMoreList.
        adapter = new ClaimLiteLoadMoreAdapter(getContext(), presenter, clusterRecyclerView);
        adapter.setOnLoadMoreListener(this);

        clusterRecyclerView.setAdapter(adapter);

        // Runs only after the views are bound and the adapter is attached, so the first-page
        // results have a counter and a list to land in.
        presenter.getClaimsByMapBox();
    }

    @Override
    public void onStop() {
        // Cancels any toast that showError posted under the same canonical-name tag, so error
        // messages do not outlive the stopped dialog.
        ToastsManager.getInstance().cancelByTag(getClass().getCanonicalName());

        if (presenter != null) {
            presenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the three view fields and removes the close-button listener, as the
        // binding class shows; it happens before super.onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (adapter != null) {
            // Clearing the load-more listener before dropping the adapter stops it from calling
            // back into this fragment once the view is gone.
            adapter.setOnLoadMoreListener(null);
            adapter = null;
        }

        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.closeImageButton)
    void onCloseDialogButton() {
        dismiss();
    }

    @Override
    public void showError(String error) {
        // Posts through the application context rather than the fragment's, tagged with the class
        // name that onStop cancels by.
        ToastsManager.getInstance().showToast(DobrodelApplication.getInstance().getApplicationContext(), error, Toast.LENGTH_SHORT, getClass().getCanonicalName(), ToastsManager.PRIORITY_BASE);
    }

    @Override
    public int getTypeClaims() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_TYPE_CLAIMS, CLUSTER_TYPE_ALL_CLAIM) : CLUSTER_TYPE_ALL_CLAIM;
    }

    @Override
    public Point getLeftBottom() {
        // A missing Bundle gives -1, and a Bundle without the key gives 0.0 from getDouble; either
        // fails the positive check below, so the corner comes back null.
        double latitude = getArguments() != null ? getArguments().getDouble(BUNDLE_LEFT_BOTTOM_LATITUDE) : -1;
        double longitude = getArguments() != null ? getArguments().getDouble(BUNDLE_LEFT_BOTTOM_LONGITUDE) : -1;

        // A Point is built only when latitude and longitude are both above zero: 55.75 and 37.62
        // give Point(55.75, 37.62), while 0.0 or -1 on either axis gives null.
        return latitude > 0 && longitude > 0 ? new Point(latitude, longitude) : null;
    }

    @Override
    public Point getRightTop() {
        double latitude = getArguments() != null ? getArguments().getDouble(BUNDLE_RIGHT_TOP_LATITUDE) : -1;
        double longitude = getArguments() != null ? getArguments().getDouble(BUNDLE_RIGHT_TOP_LONGITUDE) : -1;

        return latitude > 0 && longitude > 0 ? new Point(latitude, longitude) : null;
    }

    @Override
    public ArrayList<Integer> getStatuses() {
        return getArguments() != null ? getArguments().getIntegerArrayList(BUNDLE_STATUSES) : null;
    }

    @Override
    public EcurSyntheticGroup getCategory() {
        return getArguments() != null ? getArguments().getParcelable(BUNDLE_CATEGORY) : null;
    }

    @Override
    public EcurSubCategory getSubcategory() {
        return getArguments() != null ? getArguments().getParcelable(BUNDLE_SUBCATEGORY) : null;
    }

    @Override
    public SortClaimsType getSortClaimsType() {
        // The stored string goes through SortClaimsType.createFromString; a missing or null value
        // is replaced by the SORT_BY_LAST_ADDED string first, and with no arguments at all that
        // enum value is returned directly.
        return getArguments() != null ? SortClaimsType.createFromString(getArguments().getString(BUNDLE_SORT_CLAIMS_TYPE, SortClaimsType.SORT_BY_LAST_ADDED.getSortType())) : SortClaimsType.SORT_BY_LAST_ADDED;
    }

    @Override
    public String getDateFilterTypeString() {
        return getArguments() != null ? getArguments().getString(BUNDLE_DATE_FILTER_TYPE_STRING) : null;
    }

    @Override
    public String getDistrictIdString() {
        return getArguments() != null ? getArguments().getString(BUNDLE_DISTRICT_ID_STRING) : null;
    }

    @Override
    public void onLoadFirstPageClaims(ClaimLiteList claimLiteList) {
        if (countAppealsTextView != null) {
            // The total count, not the size of this page, drives both the counter text and the
            // adapter's maximum, while setItems replaces whatever the list held before.
            countAppealsTextView.setText(WordCountFormUtil.getCountClaimsString(getContext(), claimLiteList.getTotalCount()));
        }
        if (adapter != null) {
            adapter.setMaxCount(claimLiteList.getTotalCount());
            adapter.setItems(claimLiteList.getClaims());
        }
    }

    @Override
    public void onLoadNextPageClaims(ClaimLiteList claimLiteList) {
        if (adapter != null) {
            // Appends to the existing items; the total and the counter set by the first page are
            // left unchanged.
            adapter.addNewItems(claimLiteList.getClaims());
        }
    }

    @Override
    public void onSelectClusterItem(ClaimLite claim) {
        // The dialog closes only when a listener received the claim; with none attached it stays
        // open.
        if (onSelectClusterItemListener != null) {
            onSelectClusterItemListener.onSelectClusterItem(claim);
            dismiss();
        }
    }

    @Override
    public void progressLoadDataVisibility(boolean visibility) {
        if (loadProgressBar != null) {
            // GONE rather than INVISIBLE releases the bar's space in the layout once loading ends.
            if (visibility) {
                loadProgressBar.setVisibility(View.VISIBLE);
            } else {
                loadProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreList() {
        if (adapter != null) {
            // Passes the number of claims already in the adapter, for example
            // getNextPageClaimsList(20) after a first page of 20, so the request follows what is
            // shown rather than a stored page number.
            presenter.getNextPageClaimsList(adapter.getItems().size());
        }
    }
}
