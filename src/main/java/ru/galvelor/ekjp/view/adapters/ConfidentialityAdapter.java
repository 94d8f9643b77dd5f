package ru.galvelor.ekjp.view.adapters;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Confidentiality;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Adapter that lists confidentiality sections, each with a plain title and an HTML description
 * that contains links.
 */
public class ConfidentialityAdapter extends BaseRecyclerAdapter<Confidentiality> {

    public ConfidentialityAdapter() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confidentiality, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Confidentiality confidentiality = items.get(position);

        viewHolder.titleTextView.setText(confidentiality.getTitle());

        // Linkify runs after setText because it works on the text already in the view. It also
        // drops URL spans that came from the HTML and puts in the links it detects itself.
        viewHolder.descriptionTextView.setText(Utils.fromHtml(confidentiality.getDescription()));
        LinkifyCompat.addLinks(viewHolder.descriptionTextView, Linkify.ALL);
        // Without a link movement method, the link spans are drawn but do not respond to taps.
        viewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holder whose two text views are bound by ButterKnife from item_confidentiality.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
