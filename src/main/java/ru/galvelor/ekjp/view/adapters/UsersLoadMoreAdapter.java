/*
 * Shows a paged list of users in a RecyclerView, with a loading row while more are fetched. Each
 * user row shows an avatar loaded through Fresco, the pseudonym and a one-line summary of good
 * deeds and claims. A tap on the row passes the user to the presenter as a BenefactorsPresenter.
 * The class declares its own row and loading holders, and ButterKnife binds each one when it is
 * built.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.presenter.BenefactorsPresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

public class UsersLoadMoreAdapter extends BaseLoadMoreRecyclerAdapter<User> {

    private Context context;

    public UsersLoadMoreAdapter(BenefactorsPresenter presenter, RecyclerView recyclerView, Context context) {
        super(presenter, recyclerView);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benefactor, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_pages, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final User user = items.get(position);
            // The presenter is cast once, so the listener lambda captures a typed, effectively
            // final reference.
            BenefactorsPresenter presenterLocal = (BenefactorsPresenter) presenter;
            viewHolder.view.setOnClickListener((v) -> presenterLocal.onSelectUserInList(user));

            if (!TextUtils.isEmpty(user.getPhoto())) {
                // When there is a photo, the Fresco controller displays the first of the preview
                // requests that is available. Passing the old controller lets Fresco reuse it for
                // the recycled view.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(user.getPhoto()))
                        .setOldController(viewHolder.userAvatar.getController())
                        .build();
                viewHolder.userAvatar.setController(controller);
            } else {
                viewHolder.userAvatar.setImageURI("");
            }
            viewHolder.userName.setText(user.getPseudonym());

            // Joins the two counted phrases with a bar. For example, counts 3 and 1 give the
            // good-deeds text for 3, then " | ", then the claims text for 1.
            String statistic = String.format("%s | %s",
                    WordCountFormUtil.getCountGoodDeedsString(context, user.getGoodDeedCount()),
                    WordCountFormUtil.getCountRequestClaimsString(context, user.getClaimsCount()));

            viewHolder.statistic.setText(statistic);

        } else {
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
            // The loading row only spins an indeterminate bar; it has no progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view, kept so that the row itself can take the tap.
         */
        View view;
        // Images
        @BindView(R.id.userAvatar)
        SimpleDraweeView userAvatar;

        @BindView(R.id.userName)
        TextView userName;

        @BindView(R.id.statistic)
        TextView statistic;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the loading row; its progressBar is filled by ButterKnife in the constructor.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
