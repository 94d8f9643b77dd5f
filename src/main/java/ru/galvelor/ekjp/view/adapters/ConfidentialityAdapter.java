/*
 * Lists confidentiality entries, each with a plain title and an HTML description whose links can
 * be tapped. Binding converts the description from HTML and adds auto-detected links while keeping
 * the HTML's own links. It then sets LinkMovementMethod so that taps reach the URL spans.
 */
package ru.galvelor.ekjp.view.adapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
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

public class ConfidentialityAdapter extends BaseRecyclerAdapter<Confidentiality> {

    /**
     * No presenter is given; the base class's no-argument constructor is used.
     */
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
        // The unchecked cast holds because onCreateViewHolder only ever creates this ViewHolder
        // type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Confidentiality confidentiality = items.get(position);

        viewHolder.titleTextView.setText(confidentiality.getTitle());

        // Linkify drops URL spans that came from the HTML and puts in the links it detects itself,
        // so the HTML spans are saved first and put back after it runs.
        Spannable description = new SpannableString(Utils.fromHtml(confidentiality.getDescription()));
        // Offsets are stored by index so each span can go back on its exact range. For example, an
        // HTML link over characters 10 to 25 is re-attached over 10 to 25.
        URLSpan[] htmlLinks = description.getSpans(0, description.length(), URLSpan.class);
        int[] linkStarts = new int[htmlLinks.length];
        int[] linkEnds = new int[htmlLinks.length];
        for (int i = 0; i < htmlLinks.length; i++) {
            linkStarts[i] = description.getSpanStart(htmlLinks[i]);
            linkEnds[i] = description.getSpanEnd(htmlLinks[i]);
        }
        // Linkify.ALL looks for web addresses, email addresses and phone numbers in the text.
        LinkifyCompat.addLinks(description, Linkify.ALL);
        for (int i = 0; i < htmlLinks.length; i++) {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a restored link is
            // not pulled into it.
            description.setSpan(htmlLinks[i], linkStarts[i], linkEnds[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.descriptionTextView.setText(description);
        // Without a LinkMovementMethod the TextView draws the link spans, but taps on them do
        // nothing.
        viewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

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
