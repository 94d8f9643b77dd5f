/*
 * Lists EcurSyntheticGroup category groups with their name and icon, and narrows them by a typed
 * query. setOriginalItems keeps a private full copy and shows all of it. The Filter from getFilter
 * reads that copy on its worker thread and builds the matching subset. publishResults then swaps
 * that subset into the shown items and tells the optional listener whether anything is left. Row
 * clicks go to whichever of the two supported presenter types the adapter was given.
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
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.presenter.FiltersPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Список групп категорий для фильтров каталога. Нажатие выбирает группу в презентере; getFilter()
 * ищет подстроку в названии группы или её подкатегорий среди originalItems.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<EcurSyntheticGroup> implements Filterable {

    /**
     * The unfiltered list every filter pass starts from. It is volatile because performFiltering
     * reads it on the Filter's background thread while setOriginalItems replaces it. It is only
     * ever replaced whole, never changed in place.
     */
    private volatile ArrayList<EcurSyntheticGroup> originalItems = new ArrayList<>();
    private OnAdapterChangeListener onAdapterChangeListener;

    public CategoryAdapter(BasePresenter presenter) {
        super(presenter);
    }

    public void setOnAdapterChangeListener(OnAdapterChangeListener onAdapterChangeListener) {
        this.onAdapterChangeListener = onAdapterChangeListener;
    }

    public void setOriginalItems(ArrayList<EcurSyntheticGroup> items) {
        // The copy keeps later changes to the caller's list out of the filter source. A null
        // argument gives an empty source and, through setItems, an empty display.
        ArrayList<EcurSyntheticGroup> copy = new ArrayList<>();
        if (items != null) {
            copy.addAll(items);
        }
        originalItems = copy;
        setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EcurSyntheticGroup item = items.get(position);

        viewHolder.categoryTitleTextView.setText(item.getName());
        // The group's image memo is mapped to an icon URI string, which the Fresco
        // SimpleDraweeView then loads.
        viewHolder.categoryIconView.setImageURI(Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(item.getImageMemo())));

        // With any other presenter type, rows get no click listener.
        if (presenter instanceof FiltersPresenter) {
            viewHolder.itemView.setOnClickListener(v -> ((FiltersPresenter) presenter).onSelectCategory(item));
        } else if (presenter instanceof CatalogMyClaimsPresenter) {
            viewHolder.itemView.setOnClickListener(v -> ((CatalogMyClaimsPresenter) presenter).onSelectCategory(item));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Copying the volatile field once gives a snapshot, so a concurrent
                // setOriginalItems cannot change the list during the loop.
                ArrayList<EcurSyntheticGroup> values = new ArrayList<>(originalItems);

                // A null, empty or whitespace-only query keeps every original group; for example,
                // "  " shows the full list.
                if (!TextUtils.isEmpty(constraint) && !TextUtils.isEmpty(constraint.toString().trim())) {
                    // The lower-cased query is not trimmed, so "road " with a trailing space
                    // matches only text that contains that space.
                    String query = constraint.toString().toLowerCase();
                    ArrayList<EcurSyntheticGroup> newValues = new ArrayList<>();
                    for (EcurSyntheticGroup group : values) {
                        if (matches(group, query)) {
                            newValues.add(group);
                        }
                    }
                    values = newValues;
                }

                results.values = values;
                results.count = values.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setItems((List<EcurSyntheticGroup>) results.values);
                if (onAdapterChangeListener != null) {
                    // Reports true when at least one group is shown, and false when the query
                    // matched nothing.
                    onAdapterChangeListener.onFiltering(getItemCount() > 0);
                }
            }
        };
    }

    /**
     * A group matches if its own name, or the name of any subcategory in any of its categories,
     * contains the query. The names of the categories themselves are not checked.
     */
    private static boolean matches(EcurSyntheticGroup group, String query) {
        if (contains(group.getName(), query)) return true;
        // A null category list, and a null subcategory list further down, is skipped rather than
        // causing a failure.
        if (group.getCategoriesIncluded() == null) return false;
        for (EcurCategory category : group.getCategoriesIncluded()) {
            if (category.getIncludedSubcategories() == null) continue;
            for (EcurSubCategory subCategory : category.getIncludedSubcategories()) {
                if (contains(subCategory.getName(), query)) return true;
            }
        }
        return false;
    }

    /**
     * Expects the query to be lower-cased already. A null text never matches.
     */
    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase().contains(query);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryTitleTextView)
        TextView categoryTitleTextView;
        @BindView(R.id.categoryIconView)
        SimpleDraweeView categoryIconView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAdapterChangeListener {
        /**
         * Called after each filter pass with whether the result is non-empty.
         */
        void onFiltering(boolean isFoundItems);
    }
}
