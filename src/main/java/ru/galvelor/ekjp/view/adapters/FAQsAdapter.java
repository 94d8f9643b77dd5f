/*
 * Shows FAQ entries as rows with a question and an HTML-rendered answer. While binding, each
 * phrase in the answer that matches a fixed pattern becomes a clickable span. A click on such a
 * span asks the presenter to open the rules, but only when the presenter is an FAQsPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Faq;
import ru.galvelor.ekjp.presenter.FAQsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class FAQsAdapter extends BaseRecyclerAdapter<Faq> {

	private Context context;

	public FAQsAdapter(Context context, BasePresenter presenter) {
		super(presenter);
		this.context = context;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		Faq item = items.get(position);
		viewHolder.questionTextView.setText(item.getQuestion());

		// The cast requires Utils.fromHtml to return Spannable text, because spans are attached to
		// it in place below.
		Spannable sp = (Spannable) Utils.fromHtml(item.getAnswer());

		// Упоминания правил подачи сообщений в ответе делаются ссылкой на правила
		Pattern p = Pattern.compile("[Пп]равил[а-я]* подачи сообщ[а-я]+");
		// The matcher runs over the spanned text itself, so the offsets it finds map directly onto
		// span positions. The pattern accepts any lower-case Cyrillic ending on both words, so
		// inflected forms such as Правила or Правилам match.
		Matcher m = p.matcher(sp);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			// Keeps only non-empty ranges before a span is added.
			if (start >= 0 && start < end) {
				// A new span is created for each match, so every phrase is its own link. The
				// presenter type is checked at click time.
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View textView) {
						if (presenter instanceof FAQsPresenter) {
							((FAQsPresenter) presenter).goToRules();
						}
					}
				};
				// EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
				sp.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		viewHolder.answerTextView.setText(sp);
		// Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
		viewHolder.answerTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.questionTextView)
		TextView questionTextView;
		@BindView(R.id.answerTextView)
		TextView answerTextView;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
