/*
 * Shows the buildings of one map cluster as profile cards in a dialog. newInstance stores the
 * buildings and an optional parent fragment tag in the arguments. onAttach uses the tag to choose
 * who receives selections, onCreateView binds the views, and onActivityCreated fills the list and
 * the count header from the arguments. A card click is passed back through
 * OnSelectClusterItemListener before the dialog closes, and onDestroyView releases the view
 * bindings and the adapter's click listener.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.adapters.BuildingProfileCardAdapter;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.views.HuckLayoutManager;

/**
 * диалог для отображения элементов кластера на карте зданий
 */

public class ClusterMapBuildingDetailDialogFragment extends AppCompatDialogFragment implements BuildingProfileCardAdapter.OnClickItemListener {
    /**
     * Dialog listing the buildings of a map cluster. Picking one reports its id and type to the
     * listener, then dismisses.
     */
    private static final String BUNDLE_BUILDING_OBJECTS_LIST = "BUNDLE_BUILDING_OBJECTS_LIST";
    private static final String BUNDLE_TAG_PARENT_FRAGMENT = "BUNDLE_TAG_PARENT_FRAGMENT";

    @BindView(R.id.countBuildingsTextView)
    TextView countBuildingsTextView;
    @BindView(R.id.clusterRecyclerView)
    RecyclerView clusterRecyclerView;

    private BuildingProfileCardAdapter adapter;
    private OnSelectClusterItemListener onSelectClusterItemListener;
    private Unbinder unbinder;

    /**
     * Pass a null or empty tag to make the hosting activity the listener instead of a fragment.
     */
    public static ClusterMapBuildingDetailDialogFragment newInstance(ArrayList<SourceMapItem> buildingObjects,
                                                                     String parentFragmentTag) {
        ClusterMapBuildingDetailDialogFragment clusterMapBuildingDetailDialogFragment = new ClusterMapBuildingDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_BUILDING_OBJECTS_LIST, buildingObjects);
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, parentFragmentTag);
        clusterMapBuildingDetailDialogFragment.setArguments(bundle);
        return clusterMapBuildingDetailDialogFragment;
    }

    public String getTagParentFragment() {
        // Without arguments the tag is empty, which onAttach treats the same as having no parent
        // fragment.
        return getArguments() != null ? getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT) : "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            if (getFragmentManager() != null)
                onSelectClusterItemListener = (OnSelectClusterItemListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
        } else {
            // With no tag, the host activity must implement the listener, or this cast throws.
            onSelectClusterItemListener = (OnSelectClusterItemListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectClusterItemListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_dialog_cluster_buildings, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayList<SourceMapItem> buildingObjects = null;

        if (getArguments() != null)
            buildingObjects = getArguments().getParcelableArrayList(BUNDLE_BUILDING_OBJECTS_LIST);

        // Auto-measure is switched off on the layout manager before it is attached to the list.
        HuckLayoutManager manager = new HuckLayoutManager(getContext());
        manager.setAutoMeasureEnabled(false);
        clusterRecyclerView.setLayoutManager(manager);

        FragmentActivity fragmentActivity = getActivity();
        // Without an activity, the list and the header are left unfilled.
        if (fragmentActivity != null) {
            // The filters fragment is looked up with its canonical class name as the tag. It may
            // be null if none was added, and it is passed to the adapter unchanged.
            BuildingsFiltersNoViewFragment buildingsFiltersNoViewFragment = (BuildingsFiltersNoViewFragment) fragmentActivity.getSupportFragmentManager()
                    .findFragmentByTag(BuildingsFiltersNoViewFragment.class.getCanonicalName());

            adapter = new BuildingProfileCardAdapter(fragmentActivity,
                    new BuildingsBasePresenter(),
                    buildingsFiltersNoViewFragment,
                    BuildingProfileCardAdapter.BUILDING_PROFILE_CARD_FOR_CLUSTER_LIST);

            adapter.setOnClickItemListener(this);
            adapter.setItems(buildingObjects);
            clusterRecyclerView.setAdapter(adapter);

            // A null or empty list shows the empty-cluster text; otherwise the header shows the
            // count formatted for the list size.
            if (buildingObjects == null || buildingObjects.isEmpty()) {
                countBuildingsTextView.setText(R.string.count_cluster_buildings_empty);
            } else {
                countBuildingsTextView.setText(
                        WordCountFormUtil.getCountBuildingsString(
                                getContext(),
                                buildingObjects.size())
                );
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, and the adapter's listener is cleared so the
        // adapter no longer points at this dialog.
        if (unbinder != null)
            unbinder.unbind();

        if (adapter != null) {
            adapter.setOnClickItemListener(null);
            adapter = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.closeImageButton)
    void onCloseDialogButton() {
        dismiss();
    }

    @Override
    public void onClickBuildingProfileCardItem(long id, String source) {
        // The listener may be null after detach or when no parent fragment was found; the click
        // then only closes the dialog.
        if (onSelectClusterItemListener != null)
            onSelectClusterItemListener.onSelectClusterItem(id, source);

        dismiss();
    }

    public interface OnSelectClusterItemListener {
        /**
         * itemType receives the source string of the clicked card.
         */
        void onSelectClusterItem(long itemId, String itemType);
    }
}
