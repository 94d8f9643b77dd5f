/*
 * Supplies RecyclerView rows for a list of BuildingObjectDetails, one row per list element, each
 * inflated from item_buildings. onCreateViewHolder inflates a row and wraps it in a ViewHolder.
 * The holder's constructor binds the row's title, address, gallery pager and header/value text
 * views through ButterKnife. The list is stored by reference rather than copied, so getItemCount
 * always reports the caller's current list size.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;

public class BuildingDetailsAdapter extends RecyclerView.Adapter<BuildingDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * The row count is this list's size. A null list passed to the constructor makes getItemCount
     * throw.
     */
    private ArrayList<BuildingObjectDetails> buildingData;
    private BuildingGalleryAdapter buildingGalleryAdapter;

    public BuildingDetailsAdapter(Context context, ArrayList<BuildingObjectDetails> buildingData) {
        this.context = context;
        this.buildingData = buildingData;
    }

    @NonNull
    @Override
    public BuildingDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row gets layout params suited to it.
        View itemView = inflater.inflate(R.layout.item_buildings, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BuildingDetailsAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return buildingData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buildingTitle)
        TextView buildingTitle;
        @BindView(R.id.buildingAddress)
        TextView buildingAddress;
        @BindView(R.id.buildingGalleryViewPager)
        ViewPager buildingGalleryViewPager;
        @BindView(R.id.buildingPurposeHeader)
        TextView buildingPurposeHeader;
        @BindView(R.id.buildingPurpose)
        TextView buildingPurpose;
        @BindView(R.id.buildingStatusHeader)
        TextView buildingStatusHeader;
        @BindView(R.id.buildingStatus)
        TextView buildingStatus;
        @BindView(R.id.buildingDeadlineHeader)
        TextView buildingDeadlineHeader;
        @BindView(R.id.buildingDeadline)
        TextView buildingDeadline;
        @BindView(R.id.buildingLastCheckingDateHeader)
        TextView buildingLastCheckingDateHeader;
        @BindView(R.id.buildingLastCheckingDate)
        TextView buildingLastCheckingDate;
        @BindView(R.id.buildingRealEstateNameHeader)
        TextView buildingRealEstateNameHeader;
        @BindView(R.id.buildingRealEstateName)
        TextView buildingRealEstateName;

        /**
         * The row's root view, kept next to the bound child views.
         */
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind finds the _ViewBinding class paired with this holder and fills
            // every @BindView field. Any missing id in the layout fails here, when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }

}
