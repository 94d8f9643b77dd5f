/*
 * Shows a paged list of claims in a RecyclerView. Claim rows show a preview image with an image
 * count, a category icon and names, the claim name, the change date and a status colored by its
 * id. Rows of any other view type show an indeterminate progress bar for loading more. The base
 * BaseLoadMoreRecyclerAdapter supplies items, presenter and VIEW_ITEM; this class only creates and
 * fills holders. Clicks go back to the presenter: its runtime type is checked against four
 * presenter classes, and their onSelectClaimInList, onClickShowFullImages or onClickShowVideo is
 * called with the row's claim.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.presenter.BenefactorDetailsPresenter;
import ru.galvelor.ekjp.presenter.CatalogAllClaimsPresenter;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.presenter.ClusterMapDetailDialogPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class ClaimLoadMoreAdapter extends BaseLoadMoreRecyclerAdapter<Claim> {

    /**
     * Used during binding for string formatting and color lookups. Inflation uses the parent's
     * context instead.
     */
    private Context context;

    /**
     * presenter and recyclerView are passed to the base class; only the context is kept here.
     */
    public ClaimLoadMoreAdapter(Context context, BasePresenter presenter, RecyclerView recyclerView) {
        super(presenter, recyclerView);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any viewType other than VIEW_ITEM gets the load-more progress row.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_claim, parent, false);
            vh = new ClaimViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_load_more_pages, parent, false);
            vh = new BaseLoadMoreRecyclerAdapter.ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClaimViewHolder) {
            ClaimViewHolder viewHolder = (ClaimViewHolder) holder;
            // position indexes items directly, so for claim rows the adapter position must equal
            // the index in the base class's list.
            final Claim claim = items.get(position);

            // Holders are recycled, so listeners are set on every bind to capture this row's
            // claim. The presenter's concrete type picks which presenter method receives the
            // clicks; a presenter of none of these four types gets no listeners set here.
            if (presenter instanceof CatalogMyClaimsPresenter) {
                viewHolder.view.setOnClickListener(v -> ((CatalogMyClaimsPresenter) presenter).onSelectClaimInList(claim));
                viewHolder.imagesClaim.setOnClickListener(v -> ((CatalogMyClaimsPresenter) presenter).onClickShowFullImages(claim));
            }
            else if (presenter instanceof CatalogAllClaimsPresenter) {
                viewHolder.view.setOnClickListener(v -> ((CatalogAllClaimsPresenter) presenter).onSelectClaimInList(claim));
                viewHolder.imagesClaim.setOnClickListener(v -> ((CatalogAllClaimsPresenter) presenter).onClickShowFullImages(claim));
            }
            else if (presenter instanceof BenefactorDetailsPresenter) {
                viewHolder.view.setOnClickListener(v -> ((BenefactorDetailsPresenter) presenter).onSelectClaimInList(claim));
                viewHolder.imagesClaim.setOnClickListener(v -> ((BenefactorDetailsPresenter) presenter).onClickShowFullImages(claim));
            }
            else if (presenter instanceof ClusterMapDetailDialogPresenter) {
                viewHolder.view.setOnClickListener(v -> ((ClusterMapDetailDialogPresenter) presenter).onSelectClaimInList(claim));
                viewHolder.imagesClaim.setOnClickListener(v -> ((ClusterMapDetailDialogPresenter) presenter).onClickShowFullImages(claim));
            }

            // The video label is hidden when the file name is null or empty. Otherwise it is shown
            // and wired to the presenter, and only three presenter types are checked here.
            if (TextUtils.isEmpty(claim.getVideoFileName())) {
                viewHolder.videoTextView.setVisibility(View.GONE);
            } else {
                viewHolder.videoTextView.setVisibility(View.VISIBLE);
                if (presenter instanceof CatalogMyClaimsPresenter) {
                    viewHolder.videoTextView.setOnClickListener(v -> ((CatalogMyClaimsPresenter) presenter).onClickShowVideo(claim));
                }
                else if (presenter instanceof CatalogAllClaimsPresenter) {
                    viewHolder.videoTextView.setOnClickListener(v -> ((CatalogAllClaimsPresenter) presenter).onClickShowVideo(claim));
                }
                else if (presenter instanceof BenefactorDetailsPresenter) {
                    viewHolder.videoTextView.setOnClickListener(v -> ((BenefactorDetailsPresenter) presenter).onClickShowVideo(claim));
                }
            }

            // A null image list and an empty one both hide the image frame. Otherwise only the
            // first image's preview URL is loaded. Passing the old controller lets Fresco reuse it
            // for the recycled view.
            if (claim.getImages() != null && claim.getImages().size() > 0) {
                viewHolder.imagesClaimLayout.setVisibility(View.VISIBLE);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(claim.getImages().get(0).getName()))
                        .setOldController(viewHolder.imagesClaim.getController())
                        .build();
                viewHolder.imagesClaim.setController(controller);

                // The count is the size of the whole image list, not just the one image shown. For
                // example, 4 images give the format string filled with 4.
                viewHolder.imageCountTextView.setText(String.format(context.getString(R.string.count_image_in_element), claim.getImages().size()));
            } else {
                viewHolder.imagesClaimLayout.setVisibility(View.GONE);
            }

            String categoryMemo = claim.getCategoryMemo();
            // The icon key is the category memo when it is non-empty. If the memo is empty and a
            // synthetic group exists, the group's description is used instead. With no group, the
            // empty or null memo itself is passed to the mapper.
            Uri categoryIconUri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(TextUtils.isEmpty(categoryMemo) && claim.getEcurSyntheticGroup() != null ? claim.getEcurSyntheticGroup().getDescription() : categoryMemo));
            viewHolder.imagesCategory.setImageURI(categoryIconUri);
            // Each name is set to an empty string when its source is null, so a recycled row never
            // keeps the previous claim's names.
            if (claim.getEcurSyntheticGroup() != null) {
                viewHolder.categoryNameTextView.setText(claim.getEcurSyntheticGroup().getName());
            } else {
                viewHolder.categoryNameTextView.setText("");
            }
            if (claim.getEcurSubCategory() != null) {
                viewHolder.subcategoryNameTextView.setText(claim.getEcurSubCategory().getName());
            } else {
                viewHolder.subcategoryNameTextView.setText("");
            }

            // The claim's name goes into the address field and is parsed as HTML first.
            viewHolder.addressTextView.setText(Utils.fromHtml(claim.getName()));

            // The change date is wrapped in a Joda DateTime in the default zone. It is printed
            // with a two-digit day, a two-digit month and a four-digit year, separated by dots.
            DateTime dateTime = new DateTime(claim.getDateChanged());
            viewHolder.dateClaimTextView.setText(dateTime.toString("dd.MM.yyyy"));

            // getStatus must be non-null here. The id is cast to int so it can be matched against
            // the int constants in the switch.
            viewHolder.statusClaimTextView.setText(claim.getStatus().getName());
            int id = (int) claim.getStatus().getId();
            switch (id) {
                case ClaimConstants.STATUS_INVITE_SOLUTION: {
                    viewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_accent));
                    break;
                }
                case ClaimConstants.STATUS_RESOLVED: {
                    viewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
                    break;
                }
                // Every status id other than the two above gets the muted color. Each branch sets
                // a color, so a recycled row never keeps another status's color.
                default: {
                    viewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_alpha40));
                    break;
                }
            }
        }
        else {
            ((BaseLoadMoreRecyclerAdapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Holds the row root for whole-row clicks and the views that ButterKnife fills.
     */
    class ClaimViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same object as itemView, kept as the target for whole-row clicks.
         */
        View view;

        @BindView(R.id.imagesClaimLayout)
        FrameLayout imagesClaimLayout;

        @BindView(R.id.imagesClaim)
        SimpleDraweeView imagesClaim;

        @BindView(R.id.imageCountTextView)
        TextView imageCountTextView;

        @BindView(R.id.imagesCategory)
        SimpleDraweeView imagesCategory;

        @BindView(R.id.categoryNameTextView)
        TextView categoryNameTextView;

        @BindView(R.id.subcategoryNameTextView)
        TextView subcategoryNameTextView;

        @BindView(R.id.addressTextView)
        TextView addressTextView;

        @BindView(R.id.dateClaimTextView)
        TextView dateClaimTextView;

        @BindView(R.id.statusClaimTextView)
        TextView statusClaimTextView;

        @BindView(R.id.videoTextView)
        TextView videoTextView;

        ClaimViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;

            // Fills the @BindView fields through ClaimLoadMoreAdapter$ClaimViewHolder_ViewBinding.
            // This must happen in the constructor, before any bind touches the views.
            ButterKnife.bind(this, itemView);
        }
    }
}
