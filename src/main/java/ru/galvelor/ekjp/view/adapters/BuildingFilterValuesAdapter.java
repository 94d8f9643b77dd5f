/*
 * Shows the values of one building filter as a checklist and edits the fragment's current
 * selection when a row is tapped. filterType selects which of the fragment's selection collections
 * a row is checked against and changed. Purpose, construction status, developer, municipality and
 * housing complex store the shown strings directly. DDU rows are first translated through the
 * fragment's getFilterDdu map, and national project rows are translated to ids through the loaded
 * NationalProjectTypes. onBindViewHolder sets each checkmark from the fragment's state, and the
 * click listener treats the checkmark's visibility as the row's selected state.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.NationalProjectType;
import ru.galvelor.ekjp.presenter.BuildingFilterValuesPresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.BuildingFilterValuesFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

import rx.Observable;

public class BuildingFilterValuesAdapter extends BaseRecyclerAdapter<String> {

    private Context context;
    /**
     * One of the BuildingFilterValuesFragment ARG_FILTER_VALUE_* constants. Any other value
     * matches no branch in either switch below.
     */
    private int filterType;
    /**
     * Owner of the selection collections this adapter reads and changes. When it is null, rows
     * only show text and taps only toggle the checkmark.
     */
    private BuildingsFiltersNoViewFragment fragment;
    /**
     * The purpose entry whose selection also adds every entry of the fragment's non-residential
     * category list.
     */
    private String nonResidentialType = "нежилые объекты";

    public BuildingFilterValuesAdapter(Context context, BuildingFilterValuesPresenter presenter, int filterType, BuildingsFiltersNoViewFragment fragment) {
        // The presenter is passed to BaseRecyclerAdapter, which provides the inherited items list
        // read below.
        super(presenter);
        this.context = context;
        this.filterType = filterType;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_building_filter_value, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row's text is also the key for every selection check below.
        String item = items.get(position);
        viewHolder.buildingFilterValueTextView.setText(item);
        if (fragment != null) {
            switch (filterType) {
                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_PURPOSE: {
                    // The checkmark is set both ways on every bind. Holders are reused, so a
                    // recycled row would otherwise keep the previous item's mark.
                    if (fragment.getFilterPurpose().contains(item)) {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    }
                }
                break;
                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_CONSTRUCTION_STATUS: {
                    if (fragment.getFilterConstructionStatus().contains(item)) {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    }
                }
                break;
                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DEVELOPER: {

                    if (fragment.getFilterDeveloper().contains(item)) {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    }
                }
                break;
                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_MUNICIPALITY: {
                    if (fragment.getFilterMunicipality().contains(item)) {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                    } else {

                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    }
                }
                break;
                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_HOUSING_COMPLEX: {
                    if (fragment.getFilterHousingComplex().contains(item)) {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    }
                }
                break;

                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DDU: {
                    // The item's display name is mapped through getFilterDdu, and the row is
                    // checked when the mapped value equals any selected entry. If the item maps to
                    // X and the selection contains X, the loop shows the mark and stops. A missing
                    // mapping yields null, which equals no entry, so the mark stays hidden.
                    viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                    for (String filterDdu : fragment.getFilterDduAndEscrow()) {
                        if (filterDdu.equals(fragment.getFilterDdu().get(item))) {
                            viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                        }
                    }
                }
                break;

                case BuildingFilterValuesFragment.ARG_FILTER_VALUE_NATIONAL_PROJECTS: {
                    // If no loaded type has this row's name, the checkmark keeps the visibility
                    // the row already had.
                    final ArrayList<Integer> filterNationalProjects = fragment.getFilterNationalProjects();
                    for (NationalProjectType type : fragment.getBuildingFilters().getNatTypes()) {
                        // A national project row matches a type by equal name. The row is
                        // checked when that type's id is in the selected id list.
                        if (type.getName().equals(item)) {
                            if (filterNationalProjects.contains(type.getId())) {
                                viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            }
        }

        // The listener captures this bind's holder and position, and a later bind replaces it. A
        // hidden checkmark means the tap selects; a visible one means it deselects.
        viewHolder.view.setOnClickListener(v -> {
            if (viewHolder.buildingFilterValueCheckmark.getVisibility() == View.GONE) {
                viewHolder.buildingFilterValueCheckmark.setVisibility(View.VISIBLE);
                if (fragment != null) {
                    switch (filterType) {
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_PURPOSE: {

                            // Selecting the non-residential type also selects all of its categories
                            if (items.get(position).equals(nonResidentialType)) {
                                fragment.getFilterPurpose().add(items.get(position));
                                // The categories are added after the type itself, so deselecting
                                // the type can take all of them out again.
                                fragment.getFilterPurpose().addAll(fragment.getNonResidentBuildingsCategoryList());
                            } else {
                                fragment.getFilterPurpose().add(items.get(position));
                            }
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_CONSTRUCTION_STATUS: {
                            // These single-value filters store the shown string as is.
                            fragment.getFilterConstructionStatus().add(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DEVELOPER: {
                            fragment.getFilterDeveloper().add(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_MUNICIPALITY: {
                            fragment.getFilterMunicipality().add(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_HOUSING_COMPLEX: {
                            fragment.getFilterHousingComplex().add(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DDU: {
                            String itemName = items.get(position);
                            // The stored selection is the mapped value, not the shown name. An
                            // unmapped name passes null to add.
                            String nameDdu = fragment.getFilterDdu().get(itemName);
                            fragment.getFilterDduAndEscrow().add(nameDdu);
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_NATIONAL_PROJECTS: {
                            final String itemName = items.get(position);
                            // Observable.just emits the type list once, and with no scheduler
                            // subscribe() runs the map on this thread. The ids are therefore added
                            // before the handler returns. Every type whose name equals the item
                            // contributes its id.
                            Observable.just(fragment.getBuildingFilters().getNatTypes())
                                    .map(nationalProjectTypes -> {
                                        for (NationalProjectType type : nationalProjectTypes) {
                                            if (type.getName().equals(itemName)) {
                                                fragment.getFilterNationalProjects().add(type.getId());
                                            }
                                        }
                                        return nationalProjectTypes;
                                    }).subscribe();
                        }
                        break;
                    }
                }
            } else {
                // Deselection mirrors the selecting branch one filter at a time.
                viewHolder.buildingFilterValueCheckmark.setVisibility(View.GONE);
                if (fragment != null) {

                    switch (filterType) {
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_PURPOSE: {

                            if (items.get(position).equals(nonResidentialType)) {
                                // Removes the category entries and then the type itself, undoing
                                // both additions made on selection. A category that was also
                                // chosen on its own is removed as well.
                                fragment.getFilterPurpose().removeAll(fragment.getNonResidentBuildingsCategoryList());
                                fragment.getFilterPurpose().remove(nonResidentialType);
                            } else {
                                fragment.getFilterPurpose().remove(items.get(position));
                            }
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_CONSTRUCTION_STATUS: {
                            fragment.getFilterConstructionStatus().remove(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DEVELOPER: {
                            fragment.getFilterDeveloper().remove(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_MUNICIPALITY: {
                            fragment.getFilterMunicipality().remove(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_HOUSING_COMPLEX: {
                            fragment.getFilterHousingComplex().remove(items.get(position));
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_DDU: {
                            String itemName = items.get(position);
                            String nameDdu = fragment.getFilterDdu().get(itemName);
                            // Looks up the same mapped value used when selecting, so the stored
                            // entry, not the shown name, is removed.
                            fragment.getFilterDduAndEscrow().remove(nameDdu);
                        }
                        break;
                        case BuildingFilterValuesFragment.ARG_FILTER_VALUE_NATIONAL_PROJECTS: {
                            for (NationalProjectType type : fragment.getBuildingFilters().getNatTypes()) {
                                if (type.getName().equals(items.get(position))) {
                                    // Integer.valueOf selects remove(Object), so the id is removed
                                    // by value instead of being read as a list index.
                                    fragment.getFilterNationalProjects().remove(Integer.valueOf(type.getId()));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buildingFilterValueTextView)
        TextView buildingFilterValueTextView;
        @BindView(R.id.buildingFilterValueCheckmark)
        ImageView buildingFilterValueCheckmark;

        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root view is kept as the click target for the whole row.
            view = itemView;
            // ButterKnife.bind fills the text and checkmark fields through this holder's
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
