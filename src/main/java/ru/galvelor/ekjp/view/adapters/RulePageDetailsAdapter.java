/*
 * Renders RulesPageDetails sections in a RecyclerView. Each row shows an optional title with a
 * separator and a body converted from HTML by Utils.fromHtmlWithImages. The converted body is then
 * scanned for web addresses, and each one starting with http gets a ClickableSpan. That span calls
 * the InstructionPresenter, either to open another rule or to open the link, and the presenter is
 * cast back from the base field.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.RulesPageDetails;
import ru.galvelor.ekjp.presenter.InstructionPresenter;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Разделы страницы правил: заголовок и HTML-текст с картинками. Картинки открываются в
 * просмотре, адреса сайта портала - как страница правил с этим адресом, прочие - в браузере.
 */
public class RulePageDetailsAdapter extends BaseRecyclerAdapter<RulesPageDetails> {

    /**
     * Passed to Utils.fromHtmlWithImages when the body is built.
     */
    private Context context;

    public RulePageDetailsAdapter(Context context, InstructionPresenter presenter) {
        super(presenter);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RulesPageDetails details = items.get(position);

        // A null or empty title hides both the title and its dash. Both branches set visibility
        // because holders are reused for other sections.
        if (TextUtils.isEmpty(details.getTitle())) {
            viewHolder.titleTextView.setVisibility(View.GONE);
            viewHolder.dashView.setVisibility(View.GONE);
        } else {
            viewHolder.dashView.setVisibility(View.VISIBLE);
            viewHolder.titleTextView.setVisibility(View.VISIBLE);
            viewHolder.titleTextView.setText(details.getTitle());
        }

        // Ссылки из HTML удаляются, поэтому кликабельными делаются адреса, видимые в тексте
        Spannable spannable = (Spannable) Utils.fromHtmlWithImages(details.getText(), context,
                viewHolder.descriptionFirstPart, presenter);
        // Patterns.WEB_URL also finds addresses written without a scheme, which the next check
        // skips.
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            final String url = matcher.group();
            if (!url.startsWith("http")) continue;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges. Each match gets its own span that captures its own url.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A URL under ServerConfig.WEBSITE_URL goes to goToRule with that prefix cut
                    // off, so for a site root R the address R + "rules/5" becomes "rules/5". Any
                    // other URL goes to openUrlLink.
                    if (url.startsWith(ServerConfig.WEBSITE_URL)) {
                        ((InstructionPresenter) presenter).goToRule(url.substring(ServerConfig.WEBSITE_URL.length()));
                    } else {
                        ((InstructionPresenter) presenter).openUrlLink(url);
                    }
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        viewHolder.descriptionFirstPart.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would not react.
        viewHolder.descriptionFirstPart.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.dashView)
        View dashView;

        @BindView(R.id.descriptionFirstPart)
        TextView descriptionFirstPart;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
