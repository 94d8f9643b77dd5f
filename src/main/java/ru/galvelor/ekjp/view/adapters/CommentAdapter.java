/*
 * Shows a list of comment messages, one row per message, taken from the items held by the base
 * adapter. Every row uses the same layout, so viewType is ignored. Binding sets the author's
 * avatar and pseudonym, the text rendered from HTML, the day the comment was posted, and a
 * moderation notice.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class CommentAdapter extends BaseRecyclerAdapter<Message> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The author is dereferenced without a null check, so every message bound here must carry
        // one.
        final Message message = items.get(position);

        // Reusing the previous controller lets Fresco swap the avatar on a recycled row without
        // building a new controller each time.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(message.getAuthor().getPhoto()))
                .setOldController(viewHolder.avatarImage.getController())
                .build();

        viewHolder.avatarImage.setController(controller);

        viewHolder.userNameTextView.setText(message.getAuthor().getPseudonym());

        // Any positive accepted value hides the notice, and zero or a negative value shows it.
        // Both branches set visibility, so a recycled row never keeps the last message's state.
        if(message.getAccepted() > 0) {
            viewHolder.commentOnModerationTextView.setVisibility(View.GONE);
        } else {
            viewHolder.commentOnModerationTextView.setVisibility(View.VISIBLE);
        }

        viewHolder.commentTextView.setText(Utils.fromHtml(message.getContent()));

        DateTime dateTime = new DateTime(message.getDateAdded());
        // Only the day, the month and the year of the posting time are shown.
        viewHolder.dateTextView.setText(dateTime.toString("dd.MM.yyyy"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatarImage)
        SimpleDraweeView avatarImage;
        @BindView(R.id.userNameTextView)
        TextView userNameTextView;
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.commentOnModerationTextView)
        TextView commentOnModerationTextView;
        @BindView(R.id.commentTextView)
        TextView commentTextView;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
