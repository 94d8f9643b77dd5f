/*
 * Shows video frame images loaded from local file paths, one per item. The presenter passed in is
 * kept by the base class. Frames become clickable only when that presenter is a
 * VideoPlayerPresenter, and it then receives the path of the tapped frame.
 */
package ru.galvelor.ekjp.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.VideoPlayerPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class VideoFramesAdapter extends BaseRecyclerAdapter<String> {

    public VideoFramesAdapter(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (presenter instanceof VideoPlayerPresenter) {
            viewHolder.frameDraweeView.setOnClickListener(v ->
                    ((VideoPlayerPresenter) presenter).onClickVideoFrame(items.get(position)));
        }
        Uri uri = Uri.parse(String.format("%s%s", "file://", items.get(position)));
        viewHolder.frameDraweeView.setImageURI(uri);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frameDraweeView)
        SimpleDraweeView frameDraweeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
