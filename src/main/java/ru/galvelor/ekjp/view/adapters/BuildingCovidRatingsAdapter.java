/*
 * Lists municipalities in a RecyclerView, each row showing a rating image and the municipality
 * name. Tapping a row asks BuildingsMapPresenter to open the buildings list for that municipality.
 * The presenter is handed to the base class and also kept here with its specific type, so its
 * methods can be called without casts. The rating image is produced by the presenter on each bind.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.presenter.BuildingsMapPresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class BuildingCovidRatingsAdapter extends BaseRecyclerAdapter<MunicipalityCovidRating> {

    /**
     * Typed copy of the presenter, used for createBitmap and for opening the buildings list.
     */
    private BuildingsMapPresenter presenter;

    public BuildingCovidRatingsAdapter(BuildingsMapPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_municipality_covid_ratings, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuildingCovidRatingsAdapter.ViewHolder viewHolder = (BuildingCovidRatingsAdapter.ViewHolder) holder;

        MunicipalityCovidRating municipalityCovidRating = items.get(position);

        // A new bitmap is requested from the presenter on every bind, including for recycled rows.
        // The adapter keeps no cache of its own.
        viewHolder.municipalityRatingImageView.setImageBitmap(presenter.createBitmap(municipalityCovidRating));

        viewHolder.municipalityTextView.setText(municipalityCovidRating.getMunicipalityName());

        // The whole row is clickable. The lambda captures this bind's item, so rebinding a
        // recycled row points the click at the new municipality.
        viewHolder.view.setOnClickListener(v -> {

            presenter.openBuildingsListByMunicipalityFragment(municipalityCovidRating);

        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Same object as itemView, kept so onBindViewHolder can attach the row click listener.
         */
        View view;

        @BindView(R.id.municipalityRatingImageView) ImageView municipalityRatingImageView;
        @BindView(R.id.municipalityTextView) TextView municipalityTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
