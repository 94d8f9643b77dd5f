/*
 * Shows categories as expandable rows with their subcategories as children, using Category as both
 * the parent and the child type. Parent rows show a title and an icon resolved from the category
 * description. Child rows show a title and highlight the one whose id equals
 * selectedSubcategoryId. When the presenter is a CreateClaimPresenter, tapping a child stores its
 * id and rebinds all rows so the highlight moves.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.presenter.CreateClaimPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;

public class CategoryWithSubcategoryAdapter extends ExpandableRecyclerAdapter<Category, Category, CategoryWithSubcategoryAdapter.CategoryViewHolder, CategoryWithSubcategoryAdapter.SubcategoryViewHolder> {

    /**
     * Id of the highlighted child. It starts at 0, so a child whose id is 0 is highlighted before
     * any tap.
     */
    private long selectedSubcategoryId;

    private Context context;
    private BasePresenter presenter;

    /**
     * Theme background used for rows that are not selected; it is 0 if the theme does not define
     * the attribute.
     */
    private int backgroundResource;

    public CategoryWithSubcategoryAdapter(Context context, BasePresenter presenter, @NonNull List<Category> parentList) {
        super(parentList);

        this.context = context;
        this.presenter = presenter;

        // The attribute is read once here rather than on every bind, and the TypedArray is
        // recycled straight after use.
        final TypedArray attributes = context.obtainStyledAttributes(new int[] {R.attr.selectableItemBackground});
        backgroundResource = attributes.getResourceId(0, 0);
        attributes.recycle();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, because every parent row uses the same layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);

        return new CategoryViewHolder(view);
    }

    @NonNull
    @Override
    public SubcategoryViewHolder onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcategory, viewGroup, false);

        return new SubcategoryViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(@NonNull final CategoryViewHolder categoryViewHolder, int i, @NonNull Category category) {
        if(0 >= category.getChildList().size()) {
            if (presenter instanceof CreateClaimPresenter) {
            }
        }

        categoryViewHolder.categoryTitleTextView.setText(category.getTitle());

        // The icon is chosen from the description text, not from the title or the id.
        Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(category.getDescription()));
        categoryViewHolder.categoryIconView.setImageURI(uri);
    }

    @Override
    public void onBindChildViewHolder(@NonNull final SubcategoryViewHolder subcategoryViewHolder, int parentPosition, int childPosition, @NonNull final Category category) {
        if (presenter instanceof CreateClaimPresenter) {
            // A click stores the id and rebinds the rows, so the highlight moves to the tapped row.
            // The listener is attached only when the presenter is a CreateClaimPresenter.
            subcategoryViewHolder.view.setOnClickListener(v -> {
                selectedSubcategoryId = category.getId();
                notifyDataSetChanged();
            });
        }
        // Both branches set a background, so a recycled row never keeps a stale highlight.
        if(selectedSubcategoryId == category.getId()) {
            subcategoryViewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_pale_grey));
        } else {
            // Below Lollipop, a fixed drawable replaces the theme background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                subcategoryViewHolder.view.setBackgroundResource(backgroundResource);
            } else {
                subcategoryViewHolder.view.setBackgroundResource(R.drawable.button_transparent_footer);
            }
        }
        subcategoryViewHolder.subcategoryTitleTextView.setText(category.getTitle());
    }

    /**
     * Holder for a category row; ButterKnife fills the title and icon fields through the binding
     * class.
     */
    public class CategoryViewHolder extends ParentViewHolder {

        View view;

        @BindView(R.id.categoryTitleTextView)
        TextView categoryTitleTextView;

        @BindView(R.id.categoryIconView)
        SimpleDraweeView categoryIconView;

        CategoryViewHolder(View view) {
            super(view);

            this.view = view;

            ButterKnife.bind(this, view);
        }
    }

    public class SubcategoryViewHolder extends ChildViewHolder {

        /**
         * Whole row view; it receives the click listener and the selection background.
         */
        View view;

        @BindView(R.id.subcategoryTitleTextView)
        TextView subcategoryTitleTextView;

        SubcategoryViewHolder(View view) {
            super(view);

            this.view = view;

            ButterKnife.bind(this, view);
        }
    }
}
