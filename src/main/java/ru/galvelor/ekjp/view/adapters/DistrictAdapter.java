/*
 * Lists districts and narrows them by typed text through the Android Filter mechanism.
 * setOriginalItems stores a full copy as the source for filtering and shows the list. The filter
 * matches names against that copy off the UI thread and publishes the matches back into the
 * displayed items, then tells the listener whether anything matched. Taps on a row go to whichever
 * presenter type the adapter was built with.
 */
package ru.galvelor.ekjp.view.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.presenter.BenefactorsPresenter;
import ru.galvelor.ekjp.presenter.CatalogAllClaimsPresenter;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.presenter.ClarifyAddressClaimPresenter;
import ru.galvelor.ekjp.presenter.DistrictPresenter;
import ru.galvelor.ekjp.presenter.DistrictsPresenter;
import ru.galvelor.ekjp.presenter.FiltersPresenter;
import ru.galvelor.ekjp.presenter.PollPassingPresenter;
import ru.galvelor.ekjp.presenter.ProfileSettingsPresenter;
import ru.galvelor.ekjp.presenter.RegistrationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class DistrictAdapter extends BaseRecyclerAdapter<District> implements Filterable {

    /**
     * The full list that filtering reads from. The displayed items are replaced with subsets of
     * it, so this list itself must stay unnarrowed.
     */
    private ArrayList<District> originalItems = new ArrayList<>();
    private DistrictFilter filter;

    /**
     * onLoadingFinish fires when a list arrives through setOriginalItems. onFiltering reports
     * after each filter pass whether at least one district remained.
     */
    public interface OnAdapterChangedListener {
        void onFiltering(boolean isResults);

        void onLoadingFinish();
    }

    private OnAdapterChangedListener onAdapterChangedListener;

    public DistrictAdapter(BasePresenter presenter) {
        super(presenter);
    }

    public void setOnAdapterChangedListener(OnAdapterChangedListener onAdapterChangedListener) {
        this.onAdapterChangedListener = onAdapterChangedListener;
    }

    public void setOriginalItems(ArrayList<District> districts) {
        // A null list is ignored entirely, so neither the listener nor the shown items change.
        if (districts == null) return;

        if (onAdapterChangedListener != null) {
            onAdapterChangedListener.onLoadingFinish();
        }

        // The copy keeps the filter's source apart from the list passed in, which setItems
        // receives as it is.
        originalItems = new ArrayList<>(districts);

        setItems(districts);
    }

    public void updateFilter(String text) {
        // Until getFilter has created the filter, this call does nothing, so text typed before
        // then does not narrow the list.
        if (filter != null)
            filter.filter(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_district, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final District district = items.get(position);

        // Only the first matching presenter type gets a listener, and with none of these types
        // rows are not clickable. The listener is set on each bind, so it captures the district at
        // the row's current position.
        if (presenter instanceof RegistrationPresenter) {
            viewHolder.view.setOnClickListener(view -> ((RegistrationPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof BenefactorsPresenter) {
            viewHolder.view.setOnClickListener(view -> ((BenefactorsPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof FiltersPresenter) {
            viewHolder.view.setOnClickListener(view -> ((FiltersPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof DistrictsPresenter) {
            viewHolder.view.setOnClickListener(view -> ((DistrictsPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof DistrictPresenter) {
            viewHolder.view.setOnClickListener(view -> ((DistrictPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof ProfileSettingsPresenter) {
            viewHolder.view.setOnClickListener(view -> ((ProfileSettingsPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof ClarifyAddressClaimPresenter) {
            viewHolder.view.setOnClickListener(view -> ((ClarifyAddressClaimPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof CatalogMyClaimsPresenter) {
            viewHolder.view.setOnClickListener(view -> ((CatalogMyClaimsPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof CatalogAllClaimsPresenter) {
            viewHolder.view.setOnClickListener(view -> ((CatalogAllClaimsPresenter) presenter).onSelectDistrict(district));
        } else if (presenter instanceof PollPassingPresenter) {
            viewHolder.view.setOnClickListener(view -> ((PollPassingPresenter) presenter).onSelectDistrict(district));
        }

        // The icon address is built by formatting the district's icon file name into a fixed
        // server path. The label uses getAltName, the same field the filter matches on.
        Uri uri = Uri.parse(String.format("https://portal.example/images/%s", district.getIconFileName()));
        viewHolder.districtIcon.setImageURI(uri);

        viewHolder.districtNameTextView.setText(district.getAltName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.icon)
        SimpleDraweeView districtIcon;
        @BindView(R.id.districtNameTextView)
        TextView districtNameTextView;

        ViewHolder(View view) {
            super(view);

            this.view = view;

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every call returns the same filter and the same lock.
        if (filter == null) {
            filter = new DistrictFilter();
        }

        return filter;
    }

    private class DistrictFilter extends Filter {

        /**
         * Guards the reads of originalItems in performFiltering, which Filter runs on a worker
         * thread.
         */
        private final Object lock = new Object();

        @SuppressWarnings("unchecked")
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // If no source list exists yet, the currently shown items become the source.
            if (originalItems == null) {

                synchronized (lock) {
                    originalItems = (ArrayList) getItems();
                }
            }

            synchronized (lock) {
                // Whitespace-only text counts as empty and returns the whole list. Otherwise the
                // untrimmed, lowercased text is matched as a substring anywhere in each lowercased
                // name, e.g. "park" keeps "Central Park District", and surrounding spaces take
                // part in the match.
                if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(prefix.toString().trim())) {
                    String prefixString = prefix.toString().toLowerCase();

                    ArrayList<District> values = originalItems;
                    int count = values.size();

                    // Sized to the full count, which is the most that the matches can hold.
                    ArrayList<District> newValues = new ArrayList<>(count);

                    for (int i = 0; i < count; i++) {

                        District district = values.get(i);
                        String value = district.getAltName().toLowerCase();

                        if (value.contains(prefixString)) {
                            newValues.add(values.get(i));
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                } else {
                    // An empty query publishes the stored source list object itself, not a copy.
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Runs on the UI thread. A null result clears the list and reports no results.
            // Otherwise the matches replace the shown items, and the pass counts as found only
            // when at least one district matched.
            boolean isResult = false;

            if ((results.values != null)) {
                setItems((List<District>) results.values);
                isResult = ((List) results.values).size() > 0;
            } else {
                setItems(new ArrayList<>());
            }
            if (onAdapterChangedListener != null) {
                onAdapterChangedListener.onFiltering(isResult);
            }
        }
    }
}
