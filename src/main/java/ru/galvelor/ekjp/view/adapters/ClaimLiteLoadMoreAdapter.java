/*
 * Feeds a paged list of claims to a RecyclerView, drawing each claim as a card plus one extra row
 * used by the base load-more adapter as a progress indicator. The row type picks the layout in
 * onCreateViewHolder. onBindViewHolder then fills a card from the base class's items and routes
 * its taps to whichever of three presenter types the adapter was built with. This class holds only
 * the Context it needs for string and color resources.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.presenter.CatalogAllClaimsPresenter;
import ru.galvelor.ekjp.presenter.CatalogMyClaimsPresenter;
import ru.galvelor.ekjp.presenter.ClusterMapDetailDialogPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class ClaimLiteLoadMoreAdapter extends BaseLoadMoreRecyclerAdapter<ClaimLite> {

    /**
     * Used for the image-count string and the status colors, while inflation uses the parent's
     * context.
     */
    private Context context;

    public ClaimLiteLoadMoreAdapter(Context context, BasePresenter presenter,
                                    RecyclerView recyclerView) {
        super(presenter, recyclerView);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // view type 1 is a claim item, anything else is the load-more progress row
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim, parent, false);
            viewHolder = new ClaimViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_pages, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a claim holder is cast to ProgressViewHolder in the else branch,
        // so another row type would need its own branch here.
        if (holder instanceof ClaimViewHolder) {
            ClaimViewHolder claimViewHolder = (ClaimViewHolder) holder;
            final ClaimLite claimLite = items.get(position);

            // Listeners are set on every bind rather than in the holder, so a recycled row
            // captures the claim at its new position. With a presenter of none of these three
            // types, no listener is set and the card ignores taps.
            if (presenter instanceof CatalogMyClaimsPresenter) {
                claimViewHolder.view.setOnClickListener(view -> ((CatalogMyClaimsPresenter) presenter).onSelectClaimInList(claimLite));
                claimViewHolder.imagesClaim.setOnClickListener(view -> ((CatalogMyClaimsPresenter) presenter).onClickShowFullImages(claimLite));
            } else if (presenter instanceof CatalogAllClaimsPresenter) {
                claimViewHolder.view.setOnClickListener(view -> ((CatalogAllClaimsPresenter) presenter).onSelectClaimInList(claimLite));
                claimViewHolder.imagesClaim.setOnClickListener(view -> ((CatalogAllClaimsPresenter) presenter).onClickShowFullImages(claimLite));
            } else if (presenter instanceof ClusterMapDetailDialogPresenter) {
                claimViewHolder.view.setOnClickListener(view -> ((ClusterMapDetailDialogPresenter) presenter).onSelectClaimInList(claimLite));
                claimViewHolder.imagesClaim.setOnClickListener(view -> ((ClusterMapDetailDialogPresenter) presenter).onClickShowFullImages(claimLite));
            }

            // The video label is hidden for every claim, and no branch here ever shows it.
            claimViewHolder.videoTextView.setVisibility(View.GONE);

            // A null list and an empty list both hide the preview block. Otherwise only the first
            // image is loaded, while the label shows the full count, e.g. three images give the
            // preview of image 0 and a count of 3.
            if (claimLite.getImages() != null && claimLite.getImages().size() > 0) {
                claimViewHolder.imagesClaimLayout.setVisibility(View.VISIBLE);

                // Passing the old controller lets Fresco reuse it for the recycled view instead of
                // building a fresh one on each bind.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(claimLite.getImages().get(0).getName()))
                        .setOldController(claimViewHolder.imagesClaim.getController())
                        .build();

                claimViewHolder.imagesClaim.setController(controller);
                claimViewHolder.imageCountTextView.setText(String.format(context.getString(R.string.count_image_in_element), claimLite.getImages().size()));
            } else {
                // Hiding the block matters on recycled rows, which would otherwise still show the
                // previous claim's picture.
                claimViewHolder.imagesClaimLayout.setVisibility(View.GONE);
            }

            // A null or empty description falls back to the empty string, so the icon mapper
            // always receives a non-null key.
            String memo = "";

            if (!TextUtils.isEmpty(claimLite.getCategoryDescription())) {
                memo = claimLite.getCategoryDescription();
            }
            Uri uri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(memo));
            claimViewHolder.imagesCategory.setImageURI(uri);

            // category
            claimViewHolder.categoryNameTextView.setText(claimLite.getCategoryTitle());
            // subcategory
            claimViewHolder.subcategoryNameTextView.setText(claimLite.getSubcategoryTitle());

            // address
            claimViewHolder.addressTextView.setText(Utils.fromHtml(claimLite.getName()));
            // date
            DateTime dateTime = new DateTime(claimLite.getDateChanges());
            // Only the day, the month and the four-digit year of the change time are shown, with
            // day and month padded to two digits and the time of day dropped.
            claimViewHolder.dateClaimTextView.setText(dateTime.toString("dd.MM.yyyy"));
            // status: ids 34 and 35 get their own colors, the rest is greyed
            claimViewHolder.statusClaimTextView.setText(claimLite.getStatusName());
            // The status id is narrowed to int so it can drive the switch. Every branch sets a
            // color, so a recycled row never keeps the previous claim's status color.
            switch ((int) claimLite.getStatusId()) {

                case ClaimConstants.STATUS_INVITE_SOLUTION:
                    claimViewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_accent));
                    break;
                case ClaimConstants.STATUS_RESOLVED:
                    claimViewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
                    break;

                default:
                    claimViewHolder.statusClaimTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_alpha40));
                    break;
            }

        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // Setting the bar to indeterminate on each bind keeps the progress row animating
            // without a known percentage.
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching binding class. view keeps
     * the row root so that a tap on any part of the card can be routed to the presenter.
     */
    class ClaimViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imagesClaimLayout)
        FrameLayout imagesClaimLayout;

        @BindView(R.id.imagesClaim)
        SimpleDraweeView imagesClaim;
        @BindView(R.id.imageCountTextView)
        TextView imageCountTextView;
        @BindView(R.id.videoTextView)
        TextView videoTextView;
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

        View view;

        ClaimViewHolder(View view) {
            super(view);

            this.view = view;

            ButterKnife.bind(this, view);
        }
    }

}
