/*
 * Lists EcurSubCategory rows for choosing a subcategory, optionally headed by one extra row that
 * reports no subcategory, and narrows them by a search text. setOriginalItems sets the default
 * list and shows it, setAllItems supplies a second list that only non-empty searches use, and
 * SubCategoryFilter builds the result on a worker thread and shows it through setItems.
 * isRequiredSubcategory decides whether the extra first row exists, which shifts every item
 * position by one. Taps and description requests go to a FilterSubcategoryPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.presenter.FilterSubcategoryPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class FilterSubcategoriesAdapter extends BaseRecyclerAdapter<EcurSubCategory> implements Filterable {

    /**
     * This list is searched when the search text is empty, and it is the source of the visible
     * rows after setOriginalItems.
     */
    private volatile ArrayList<EcurSubCategory> originalItems = new ArrayList<>();
    /**
     * This list is searched whenever the search text is non-empty; it is not shown until such a
     * search runs.
     */
    private volatile ArrayList<EcurSubCategory> allItems = new ArrayList<>();


    /**
     * These are the values for universalSubcategoryValueType: CREATE labels the leading row with
     * subcategories_without_text, and any other value uses subcategories_all_text.
     */
    public static final int START_SUBCATEGORY_VALUE_DEFAULT = 0;
    public static final int START_SUBCATEGORY_VALUE_CREATE = 1;

    private static final int VIEW_ALL_TYPE = 0;
    private static final int VIEW_OTHER_TYPE = 1;

    private SubCategoryFilter filter;
    /**
     * Holds the ID returned by getSelectedSubcategoryId, read once in the constructor; rows
     * compare their own IDs with it.
     */
    private long selectedCategoryId;

    private int universalSubcategoryValueType;

    private boolean isRequiredSubcategory;

    public FilterSubcategoriesAdapter(BasePresenter presenter, int universalSubcategoryValueType, boolean isRequiredSubcategory) {
        super(presenter);
        this.isRequiredSubcategory = isRequiredSubcategory;
        this.universalSubcategoryValueType = universalSubcategoryValueType;
        updateSelectedSubcategoryId();
    }

    @Override
    public int getItemCount() {
        // For example, three items give 3 rows when a subcategory is required and 4 otherwise, the
        // extra one being the leading row at position 0.
        if (isRequiredSubcategory) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isRequiredSubcategory) {
            return VIEW_OTHER_TYPE;
        } else {
            return position == 0 ? VIEW_ALL_TYPE : VIEW_OTHER_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row kinds share one layout; only the holder class tells them apart in
        // onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_subcategory, parent, false);

        if (viewType == VIEW_ALL_TYPE) {
            return new FilterSubcategoriesAdapter.ViewHolderAllType(view);
        }

        return new FilterSubcategoriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterSubcategoriesAdapter.ViewHolder viewHolder = (FilterSubcategoriesAdapter.ViewHolder) holder;

        if (viewHolder instanceof ViewHolderAllType) {

            if (presenter instanceof FilterSubcategoryPresenter) {
                // The leading row reports null instead of a subcategory to onSelectSubcategory.
                viewHolder.containerLayout.setOnClickListener(v -> ((FilterSubcategoryPresenter) presenter).onSelectSubcategory(null));
            }

            if (universalSubcategoryValueType != START_SUBCATEGORY_VALUE_CREATE) {
                viewHolder.subcategoryTitleTextView.setText(R.string.subcategories_all_text);
            } else {
                viewHolder.subcategoryTitleTextView.setText(R.string.subcategories_without_text);
            }

        } else {
            // Without the leading "all" row, positions map directly to items
            int itemPosition = isRequiredSubcategory ? position : position - 1;
            // With the leading row present, position 2 reads items[1]; position 0 never reaches
            // here because it is bound as the leading row.
            final EcurSubCategory item = items.get(itemPosition);
            String description = Utils.fromHtml(item.getDescription()).toString();

            if (presenter instanceof FilterSubcategoryPresenter) {
                viewHolder.containerLayout.setOnClickListener(v -> ((FilterSubcategoryPresenter) presenter).onSelectSubcategory(item));
                viewHolder.categoryDescriptionImageView.setOnClickListener(v -> ((FilterSubcategoryPresenter) presenter).showDescriptionDialog(description, item.getId()));
            }

            // Selection is set in both branches so a recycled holder does not keep another row's
            // highlight; the leading row has no selected state set here.
            if (item.getId() == selectedCategoryId) {
                viewHolder.containerLayout.setSelected(true);
            } else {
                viewHolder.containerLayout.setSelected(false);
            }
            viewHolder.subcategoryTitleTextView.setText(item.getName());
        }
    }

    private void updateSelectedSubcategoryId() {
        if (presenter != null) {
            // A non-null presenter must be a FilterSubcategoryPresenter, or this cast throws
            // ClassCastException.
            selectedCategoryId = ((FilterSubcategoryPresenter) presenter).getSelectedSubcategoryId();
        } else {
            selectedCategoryId = -1;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout)
        ConstraintLayout containerLayout;
        @BindView(R.id.subcategoryTitleTextView)
        TextView subcategoryTitleTextView;
        @BindView(R.id.categoryDescriptionImageView)
        ImageView categoryDescriptionImageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This subclass has the same views; onBindViewHolder tests for it with instanceof to take the
     * leading-row branch.
     */
    private class ViewHolderAllType extends FilterSubcategoriesAdapter.ViewHolder {

        ViewHolderAllType(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new SubCategoryFilter();
        }

        return filter;
    }

    public class SubCategoryFilter extends Filter {

        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint uses originalItems, and anything else uses allItems. A
            // whitespace-only search like "  " therefore picks allItems, and the blank check below
            // then returns allItems unfiltered.
            ArrayList<EcurSubCategory> valuesToFilter = allItems;

            if (TextUtils.isEmpty(constraint)) {
                valuesToFilter = originalItems;
            }

            if (valuesToFilter == null) {
                synchronized (lock) {
                    valuesToFilter = (ArrayList<EcurSubCategory>) getItems();
                }
            }

            synchronized (lock) {
                // Blank searches return the chosen list itself, not a copy.
                if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
                    results.values = valuesToFilter;
                    results.count = valuesToFilter.size();
                    return results;
                }

                // Matching is a case-insensitive substring test on the subcategory name only;
                // descriptions are not searched.
                String prefixString = constraint.toString().toLowerCase();

                final ArrayList<EcurSubCategory> items = valuesToFilter;
                final int count = items.size();

                final ArrayList<EcurSubCategory> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    EcurSubCategory value = items.get(i);

                    if (value.getName().toLowerCase().contains(prefixString)) {
                        newValues.add(value);
                    }

                    // Results are assigned inside the loop, so an empty source with a non-blank
                    // search leaves them null, and publishResults then shows
                    // Collections.emptyList().
                    results.values = newValues;
                    results.count = newValues.size();

                }

                return results;
            }
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.values != null) {
                setItems((List<EcurSubCategory>) results.values);
            } else {
                setItems(Collections.emptyList());
            }
        }
    }

    /**
     * Fills originalItems and shows the same rows. The argument must not be null, because copying it
     * would throw NullPointerException.
     */
    public void setOriginalItems(ArrayList<EcurSubCategory> result) {
        originalItems = new ArrayList<>(result);

        setItems(result);
    }
    /**
     * This only replaces the search source; the visible rows stay as they are until a non-empty
     * search runs. The argument must not be null, since copying it throws NullPointerException.
     */
    public void setAllItems(ArrayList<EcurSubCategory> result){
        allItems = new ArrayList<>(result);
    }
}
