/*
 * Lists EcurSyntheticGroup entries as selectable category rows and narrows them by a search text.
 * setOriginalItems stores a copy of the full list and shows it. CategoriesFilter then builds a
 * reduced list on a worker thread from that copy and hands it back through setItems on the UI
 * thread, telling OnAdapterChangeListener whether anything matched. Each row is highlighted when
 * its ID equals the selected ID read from the FilterCategoryPresenter at construction, and taps go
 * to that presenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.FilterCategoryPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class FilterCategoriesAdapter extends BaseRecyclerAdapter<EcurSyntheticGroup> implements Filterable {

    /**
     * This is the full unfiltered list that every filter pass reads from. It is volatile because
     * performFiltering reads it on the filter's worker thread while setOriginalItems replaces it
     * on the UI thread.
     */
    private volatile ArrayList<EcurSyntheticGroup> originalItems = new ArrayList<>();

    private CategoriesFilter filter;
    /**
     * This is set only in the constructor, so a selection made later does not move the highlight
     * while this adapter lives.
     */
    private long selectedCategoryId;
    private Context context;

    private OnAdapterChangeListener onAdapterChangeListener;

    public FilterCategoriesAdapter(Context context, BasePresenter presenter) {
        super(presenter);
        this.context = context;
        // The selection is read before any rows exist; a non-null presenter must be a
        // FilterCategoryPresenter, or the cast inside throws ClassCastException.
        updateSelectedCategoryId();
    }

    public void setOnAdapterChangeListener(OnAdapterChangeListener onAdapterChangeListener) {
        this.onAdapterChangeListener = onAdapterChangeListener;
    }

    public void setOriginalItems(ArrayList<EcurSyntheticGroup> items) {
        // A null list is ignored, leaving both the original copy and the shown rows unchanged.
        if (items == null) return;

        // The copy keeps filtering independent of later changes to the caller's list, while the
        // caller's list itself becomes the shown rows.
        originalItems = new ArrayList<>(items);

        setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final EcurSyntheticGroup item = items.get(position);
        // The description, passed through Utils.fromHtml and toString(), is computed at bind time
        // and captured by the description-icon listener below, so the dialog gets this row's text.
        String description = Utils.fromHtml(item.getDescription()).toString();

        if (presenter instanceof FilterCategoryPresenter) {
            viewHolder.containerLayout.setOnClickListener(v -> ((FilterCategoryPresenter) presenter).onSelectCategory(item));
            viewHolder.categoryDescriptionImageView.setOnClickListener(v -> ((FilterCategoryPresenter) presenter).showDescriptionDialog(description, item.getId()));
        }

        // Both branches set the selected state, because a recycled holder may still carry the
        // state of the row it showed before.
        if (item.getId() == selectedCategoryId) {
            viewHolder.containerLayout.setSelected(true);
        } else {
            viewHolder.containerLayout.setSelected(false);
        }
        viewHolder.categoryTitleTextView.setText(item.getName());

        // The icon comes from the item's image memo through CategoryIconsMapper, and the mapped
        // string is parsed as a Uri for the drawee view.
        Uri iconUri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(item.getImageMemo()));
        viewHolder.categoryIconView.setImageURI(iconUri);

        // Groups with no included categories (null or empty) get a grey tint on the indicator;
        // other groups clear the tint, so recycled rows do not keep an old color.
        if (item.getCategoriesIncluded() == null || item.getCategoriesIncluded().isEmpty()) {
            viewHolder.subcategoryIndicator.setColorFilter(ContextCompat.getColor(context, R.color.color_grey_dc));
        } else {
            viewHolder.subcategoryIndicator.setColorFilter(null);
        }
    }

    private void updateSelectedCategoryId() {
        if (presenter != null) {
            selectedCategoryId = ((FilterCategoryPresenter) presenter).getSelectedCategoryId();
        } else {
            // With no presenter, -1 is used as the selected ID, so only a group whose ID is -1
            // would be highlighted.
            selectedCategoryId = -1;
        }
        // This redraws bound rows so the new selection shows; at construction no rows are bound
        // yet.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout)
        ConstraintLayout containerLayout;
        @BindView(R.id.categoryTitleTextView)
        TextView categoryTitleTextView;
        @BindView(R.id.categoryIconView)
        SimpleDraweeView categoryIconView;
        @BindView(R.id.categoryDescriptionImageView)
        ImageView categoryDescriptionImageView;
        @BindView(R.id.subcategoryIndicator)
        ImageView subcategoryIndicator;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Filter getFilter() {

        // The filter is created on first request and reused, so every search goes through one
        // instance and its single lock.
        if (filter == null) {
            filter = new CategoriesFilter();
        }

        return filter;
    }

    private class CategoriesFilter extends Filter {

        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = (ArrayList<EcurSyntheticGroup>) getItems();
                }
            }

            synchronized (lock) {
                // A null, empty or whitespace-only search returns the original list itself, not a
                // copy, so every group is shown again.
                if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                    return results;
                }

                // Matching is a case-insensitive substring test, not a prefix test. For example,
                // the search "OAD" is lowered to "oad" and matches a group named "Road works".
                String prefixString = constraint.toString().toLowerCase();

                final ArrayList<EcurSyntheticGroup> items = originalItems;
                final int count = items.size();

                final ArrayList<EcurSyntheticGroup> newValues = new ArrayList<>(count);

                // A group is kept if its own name contains the search text, or if any subcategory
                // of any included category does. For example, with "sign", a group "Roads" that
                // has a subcategory "Road signs" is kept even though its name does not match.
                for (int i = 0; i < count; i++) {
                    EcurSyntheticGroup value = items.get(i);

                    if (value.getName().toLowerCase().contains(prefixString)) {
                        newValues.add(value);
                    }

                    // Like onBindViewHolder, this loop accepts a null getCategoriesIncluded(), but
                    // every getIncludedSubcategories() must be non-null, or it throws.
                    for (int j = 0; value.getCategoriesIncluded() != null && j < value.getCategoriesIncluded().size(); j++) {
                        EcurCategory category = value.getCategoriesIncluded().get(j);

                        for (int k = 0; k < category.getIncludedSubcategories().size(); k++) {
                            EcurSubCategory subCategory = category.getIncludedSubcategories().get(k);

                            // The contains check keeps a group from being added twice when its
                            // name and one or more subcategories all match; it scans the result
                            // list linearly.
                            if (!newValues.contains(value) && subCategory.getName().toLowerCase().contains(prefixString)) {
                                newValues.add(value);
                            }
                        }
                    }

                    // Results are assigned inside the loop, so with an empty originalItems and a
                    // non-blank search they stay null, and publishResults then shows an empty
                    // list.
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

            // The listener gets true only when the published list is non-empty; a null result
            // becomes an empty list and reports false.
            boolean isFoundItems = false;

            if (results.values != null) {
                setItems((List<EcurSyntheticGroup>) results.values);
                isFoundItems = ((List<EcurSyntheticGroup>) results.values).size() > 0;
            } else {
                setItems(new ArrayList<>());
            }

            if (onAdapterChangeListener != null) {
                onAdapterChangeListener.onFiltering(isFoundItems);
            }
        }
    }

    /**
     * This is called on the UI thread after each filter pass, with whether at least one group
     * matched.
     */
    public interface OnAdapterChangeListener {
        void onFiltering(boolean value);
    }
}
