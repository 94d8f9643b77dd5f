/*
 * Shows instructions as a list whose first row is a header holding an HTML definition, followed by
 * one row per instruction. Each instruction row has an optional title with a dash and an HTML
 * description. The adapter count is the item count plus one, and every later position maps to the
 * item one index lower. During binding, phrases matching two Cyrillic patterns become clickable
 * and call goToRules or goToAgreements on the presenter, but only when it is an
 * InstructionPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Instruction;
import ru.galvelor.ekjp.presenter.InstructionPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class InstructionAdapter extends BaseRecyclerAdapter<Instruction> {

    private Context context;

    /**
     * The header's HTML text. Null or empty hides the header's text view.
     */
    private String definition;

    public InstructionAdapter(Context context, BasePresenter presenter) {
        super(presenter);

        this.context = context;
    }

    /**
     * getItemViewType returns VIEW_HEADER for position 0 only, and VIEW_ITEM for every other
     * position.
     */
    private final int VIEW_HEADER = 0;
    private final int VIEW_ITEM = 1;

    /**
     * Only stores the value; the header shows it on its next bind.
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_instruction, parent, false);

            holder = new ViewHolder(view);
        }
        else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_definition, parent, false);
            holder = new ViewHolderHeader(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The position is shifted past the header; for example, adapter position 3 shows
            // items.get(2). An out-of-range index skips binding and leaves the row's views as they
            // were.
            position = position - 1;
            if ((position >= 0) && (position < items.size())) {

                final Instruction instruction = items.get(position);

                // An empty title is turned into null, and then both the title and its dash are
                // hidden.
                final String title = (TextUtils.isEmpty(instruction.getTitle()))? null : instruction.getTitle();
                if (TextUtils.isEmpty(title)) {
                    viewHolder.titleTextView.setVisibility(View.GONE);
                    viewHolder.dashView.setVisibility(View.GONE);
                }
                else {
                    viewHolder.dashView.setVisibility(View.VISIBLE);
                    viewHolder.titleTextView.setVisibility(View.VISIBLE);
                    viewHolder.titleTextView.setText(title);
                }

                // Spans are added in place below, so fromHtml's result must be a Spannable for
                // this cast.
                final Spannable spannable = (Spannable) Utils.fromHtml(instruction.getDescriptionFirstPart());

                // Only the first letter may be upper or lower case; the rest must be lowercase
                // letters in the range а-я. Every occurrence gets its own clickable span.
                final Pattern pattern1 = Pattern.compile("[Пп]равил[а-я]* подачи сообщ[а-я]+");
                final Matcher matcher1 = pattern1.matcher(spannable);
                while (matcher1.find()) {
                    final int startIndex = matcher1.start();
                    final int endIndex = matcher1.end();
                    // This skips an empty match, which would otherwise add a zero-width span.
                    if ((startIndex >= 0) && (startIndex < endIndex)) {
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // A tap only acts when the presenter is an InstructionPresenter;
                                // with any other presenter it does nothing.
                                if (presenter instanceof InstructionPresenter) {
                                    ((InstructionPresenter) presenter).goToRules();
                                }
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // The second pattern is applied to the same Spannable, so spans from both patterns
                // coexist in the text.
                final Pattern pattern2 = Pattern.compile("[Пп]ользовател[а-я]+ соглашен[а-я]+");
                final Matcher matcher2 = pattern2.matcher(spannable);
                while (matcher2.find()) {
                    final int startIndex = matcher2.start();
                    final int endIndex = matcher2.end();
                    if ((startIndex >= 0) && (startIndex < endIndex)) {
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (presenter instanceof InstructionPresenter) {
                                    ((InstructionPresenter) presenter).goToAgreements();
                                }
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                viewHolder.descriptionFirstPart.setText(spannable);
                // Dispatches taps to the ClickableSpans added above; without it the spans would
                // not respond.
                viewHolder.descriptionFirstPart.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        else {
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;

            // The header text is hidden when no definition has been set or it is empty.
            if (TextUtils.isEmpty(definition)) {
                viewHolder.definitionTextView.setVisibility(View.GONE);
            }
            else {
                viewHolder.definitionTextView.setVisibility(View.VISIBLE);
                viewHolder.definitionTextView.setText(Utils.fromHtml(definition));
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0)? VIEW_HEADER : VIEW_ITEM;
    }

    /**
     * The header row holder, filled by InstructionAdapter$ViewHolderHeader_ViewBinding.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.definitionTextView)
        TextView definitionTextView;

        ViewHolderHeader(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The instruction row holder; dashView is a plain View that is shown or hidden together with
     * the title.
     */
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
