/*
 * Shows suggested categories from the camera screen as a column of buttons and passes the user's
 * final choice to a CameraPresenter. addItems fills suggestedCategoriesList, which drives
 * getItemCount and onBindViewHolder; clear empties it and refreshes the view. A button with one
 * subcategory reports that choice as soon as it is tapped. A button with several subcategories
 * opens a panel listing their names instead. tempViewHolder records which row's panel is open, so
 * opening another row first closes the previous one.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.IIClassSubcats;
import ru.galvelor.ekjp.model.data.SuggestedCategory;
import ru.galvelor.ekjp.presenter.CameraPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Camera categories adapter.
 */
public class CategoriesCameraAdapter extends BaseRecyclerAdapter<ArrayList<IIClassSubcats>> {

    /**
     * Row data; a RecyclerView position is used directly as an index into this list.
     */
    private ArrayList<SuggestedCategory> suggestedCategoriesList = new ArrayList<>();
    private Context context;

    /**
     * Row whose subcategory panel is open, or null when none is open; all rows' click listeners
     * read and change this one field.
     */
    private ViewHolder tempViewHolder = null;

    public CategoriesCameraAdapter(Context context, BasePresenter presenter) {
        super(presenter);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggested_categories_buttons, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;

            final SuggestedCategory suggestedCategory = suggestedCategoriesList.get(position);

            String categoryName = suggestedCategory.getSuggestedCategory();
            // The label starts as the suggested name; the single-subcategory branch below replaces
            // it with that subcategory's own name.
            vh.suggestedCategoryButton.setText(categoryName);

            //Если пришла Другое, обрабатываем клик
            if(categoryName.equals("Другое")) {
                // The tap reaches onClickOtherButton only when the presenter is a CameraPresenter;
                // with any other presenter it does nothing.
                vh.suggestedCategoryButton.setOnClickListener(v -> {
                    if (presenter instanceof CameraPresenter) {
                        ((CameraPresenter) presenter).onClickOtherButton();
                    }
                });
            //Иначе предлагаем пользователю выбрать категорию
            } else {
                // A null list makes the row inert, and exactly one entry gives a direct-choice
                // button. Any other size, including zero, builds the expandable panel.
                final ArrayList<EcurSubCategory> subCategoriesList = suggestedCategory.getEcurSubCategoriesList();
                if (subCategoriesList != null) {
                    if (subCategoriesList.size() == 1) {
                        final EcurSubCategory category = subCategoriesList.get(0);
                        vh.suggestedCategoryButton.setText(category.getName());
                        vh.suggestedCategoryButton.setOnClickListener(v -> {
                            if (presenter instanceof CameraPresenter) {
                                try {
                                    // The single subcategory is paired with the first synthetic
                                    // group; if that lookup throws, the exception is swallowed and
                                    // the tap is dropped.
                                    final EcurSyntheticGroup synthGr = suggestedCategory.getEcurSyntheticGroupList().get(0);
                                    ((CameraPresenter) presenter).onClickCategory(synthGr, category);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    } else {
                        ArrayList<String> subcategoryNames = new ArrayList<>();
                        for (EcurSubCategory subc : subCategoriesList) {
                            subcategoryNames.add(subc.getName());
                        }
                        // Names keep the order of subCategoriesList, so a list position identifies
                        // the same subcategory in both.
                        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, subcategoryNames);
                        vh.subCategoriesList.setAdapter(adapter);

                        vh.subCategoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int scPosition, long l) {
                                // The match is by name, and the loop does not stop early, so with
                                // duplicate names the last matching subcategory is chosen.
                                String scName = (String) vh.subCategoriesList.getItemAtPosition(scPosition);

                                EcurSubCategory checkedSubCategory = null;

                                for (EcurSubCategory ecurSubCategory : subCategoriesList) {
                                    if (ecurSubCategory.getName().equals(scName)) {
                                        checkedSubCategory = ecurSubCategory;
                                    }
                                }

                                if (presenter instanceof CameraPresenter) {
                                    // The panel is about to be hidden, so this row must stop being
                                    // recorded as the open one.
                                    if (tempViewHolder == vh) {
                                        tempViewHolder = null;
                                    }
                                    suggestedCategoryLayerVisibility(vh);
                                    try {
                                        // The group is picked with the same scPosition as the
                                        // tapped name, which assumes the group list runs parallel
                                        // to the subcategory list.
                                        final EcurSyntheticGroup synthGr = suggestedCategory.getEcurSyntheticGroupList().get(scPosition);
                                        ((CameraPresenter) presenter).onClickCategory(synthGr, checkedSubCategory);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        });


                        // Example: tap A, so tempViewHolder becomes A and A opens. Tap B, so A is
                        // hidden, tempViewHolder becomes B and B opens. Tap B again, so
                        // tempViewHolder becomes null and B closes.
                        vh.suggestedCategoryButton.setOnClickListener(v ->  {
                                if (tempViewHolder == null) {
                                    tempViewHolder = vh;
                                    suggestedCategoryLayerVisibility(vh);
                                } else {
                                    if (tempViewHolder == vh) {
                                        tempViewHolder = null;
                                        suggestedCategoryLayerVisibility(vh);
                                    } else {
                                        tempViewHolder.suggestedCategoriesLinearLayout.setVisibility(View.GONE);
                                        tempViewHolder = vh;
                                        suggestedCategoryLayerVisibility(vh);
                                    }
                                }

                        });
                    }
                } else {
                    // A recycled holder may still carry a listener and an open panel from an
                    // earlier item, so both are reset here.
                    vh.suggestedCategoryButton.setOnClickListener(null);
                    vh.suggestedCategoriesLinearLayout.setVisibility(View.GONE);
                    if (tempViewHolder == vh) {
                        tempViewHolder = null;
                    }
                }
            }
        }
    }

    /**
     * Flips the panel between GONE and VISIBLE; a panel that is INVISIBLE counts as shown and
     * becomes GONE.
     */
    private void suggestedCategoryLayerVisibility(ViewHolder vh) {
        if (vh.suggestedCategoriesLinearLayout.getVisibility() == View.GONE) {
            vh.suggestedCategoriesLinearLayout.setVisibility(View.VISIBLE);
        } else {
            vh.suggestedCategoriesLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return suggestedCategoriesList.size();
    }

    public void addItems(ArrayList<SuggestedCategory> list) {
        // Items are appended without a notify call, so the rows change only after the adapter is
        // refreshed elsewhere.
        if(null == suggestedCategoriesList) return;

        suggestedCategoriesList.addAll(list);
    }

    @Override
    public void clear() {
        // Unlike addItems, clearing refreshes the view immediately.
        suggestedCategoriesList.clear();

        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these three fields through the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggestedCategoryButton)
        Button suggestedCategoryButton;

        @BindView(R.id.subCategoriesList)
        ListView subCategoriesList;

        @BindView(R.id.suggestedCategoriesLinearLayout)
        LinearLayoutCompat suggestedCategoriesLinearLayout;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
