/*
 * Abstract FrameLayout base for claim message rows. Subclasses inflate their layout, bind the
 * widgets, call initView, and implement setData by calling the helpers here. Each helper checks
 * its widget for null, so a layout without that widget skips the step. The view holds an optional
 * listener, forwards file preview clicks to it, and drops it when detached.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.util.LinkifyCompat;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.utils.Utils;

public abstract class ClaimMessageView extends FrameLayout implements FilesClaimMessageView.FilesClaimMessageViewListener {
	@BindView(R.id.dateTimeTextView)
	protected TextView dateTimeTextView;
	@BindView(R.id.contentTextView)
	protected TextView contentTextView;
	@BindView(R.id.statusLineView)
	protected View statusLineView;
	/**
	 * May be null; every callback checks it before use.
	 */
	protected ClaimMessageViewListener claimMessageViewListener;
	@BindView(R.id.statusTypeIcon)
	protected SimpleDraweeView statusTypeIcon;
	protected Context context;
	@BindView(R.id.filesView)
	protected FilesClaimMessageView filesView;
	@BindView(R.id.additionalImageLayout)
	ConstraintLayout additionalImageLayout;
	@BindView(R.id.additionalImages)
	protected SimpleDraweeView additionalImages;
	@BindView(R.id.additionalImagesCountTextView)
	protected TextView additionalImagesCountTextView;
	@BindView(R.id.executorNameTextView)
	protected TextView executorNameTextView;


	public ClaimMessageView(Context context) {
		super(context);
		this.context = context;
	}

	public ClaimMessageView(Context context, ClaimMessageViewListener claimMessageViewListener) {
		this(context);
		this.claimMessageViewListener = claimMessageViewListener;
	}

	/**
	 * Drops the listener on detach, so later clicks on this view are silently ignored.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if (claimMessageViewListener != null) {
			claimMessageViewListener = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onClickPreviewDocFromFilesView(int filesPosition, ArrayList<MessageFile> messageFiles) {
		if (claimMessageViewListener != null) {
			claimMessageViewListener.onClickPreviewDoc(filesPosition, messageFiles);
		}
	}

	/**
	 * Empty hook that subclass constructors call after binding.
	 */
	protected void initView() {

	}

	//установка даты и контента
	public void setDateAndContentText(Message message) {

		if (dateTimeTextView != null) {
			// Formats the added date using the pattern from
			// R.string.date_format_for_comments_list.
			DateTime msgDateTime = new DateTime(message.getDateAdded());
			dateTimeTextView.setText(msgDateTime.toString(context.getString(R.string.date_format_for_comments_list)));
		}

		if (contentTextView != null) {
			Spanned spanned = Utils.fromHtml(message.getContent());

			SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);
			// Trailing spaces and whitespace are stripped only when the text is longer than one
			// character, so "Text\n\n" becomes "Text" but a lone " " is kept.
			if (spannable.length() > 1) {
				while (spannable.length() > 0 && (Character.isSpaceChar(spannable.charAt(spannable.length() - 1)) || Character.isWhitespace(spannable.charAt(spannable.length() - 1)))) {
					spannable = spannable.replace(spannable.length() - 1, spannable.length(), "");
				}
			}

			// addLinks drops existing links, so the links from the HTML are put back afterwards.
			// The movement method is what makes them tappable.
			SpannableStringBuilder htmlLinks = new SpannableStringBuilder(spannable);
			LinkifyCompat.addLinks(spannable, Linkify.ALL);
			// Spans are copied back at their saved positions; this works because addLinks adds
			// spans without changing the text.
			for (URLSpan span : htmlLinks.getSpans(0, htmlLinks.length(), URLSpan.class)) {
				spannable.setSpan(span, htmlLinks.getSpanStart(span), htmlLinks.getSpanEnd(span), htmlLinks.getSpanFlags(span));
			}
			contentTextView.setText(spannable);
			contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

		}
	}

	//настройка иконки статуса и отступа сверху
	public void setStatusLine(int messageStatusType, User author, long claimStatusId, int messagePosition) {
		//отступы
		if (statusLineView != null) {
			// Only the top item gets the 28-dimension top margin; every other item gets 0, so a
			// recycled view does not keep an old margin.
			int topMargin = isTopItemMessage(author.getId(), claimStatusId, messagePosition) ? context.getResources().getDimensionPixelSize(R.dimen.dimen_28) : 0;
			ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) statusLineView.getLayoutParams();
			lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
			statusLineView.setLayoutParams(lp);
		}
		//иконка статуса
		if (statusTypeIcon != null) {
			// The icon URI is chosen by the message status type, not the claim status.
			Uri uri = Uri.parse(ClaimConstants.getStatusIconUriByStatusType(messageStatusType));
			statusTypeIcon.setImageURI(uri);
		}
	}

	//дополнительное изображение и количество доп изображений
	public void additionalImages(Message message, int position) {
		if (additionalImageLayout != null) {
			// A null or empty link list hides the whole block. Otherwise the block shows the count
			// and the first image, and a click passes every link along with the position.
			if (message.getImageLinksForUserTwoLevel() != null && message.getImageLinksForUserTwoLevel().size() > 0) {
				additionalImageLayout.setVisibility(VISIBLE);
				if(additionalImagesCountTextView != null) {
					additionalImagesCountTextView.setText(String.format(getContext().getString(R.string.count_image_in_element), message.getImageLinksForUserTwoLevel().size()));
				}
				if(additionalImages != null) {
					// Passing the old controller lets Fresco reuse it when the image changes.
					AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
							.setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(message.getImageLinksForUserTwoLevel().get(0)))
							.setOldController(additionalImages.getController())
							.build();
					additionalImages.setController(draweeController);
					additionalImages.setOnClickListener(v -> {
						if (claimMessageViewListener != null) {
							claimMessageViewListener.onClickAdditionalImages(position, message.getImageLinksForUserTwoLevel());
						}
					});
				}
			} else {
				additionalImageLayout.setVisibility(GONE);
			}
		}
	}


	public void setFilesClaimMessageData(Message message, int messagePosition, int filesPosition) {
		if (filesView != null) {
			// The files view gets this view as its listener, so preview clicks come back through
			// onClickPreviewDocFromFilesView.
			if (message.getMsedFiles() != null && message.getMsedFiles().size() > 0) {
				filesView.setVisibility(VISIBLE);
				filesView.setMsedFiles(message.getMsedFiles(), filesPosition, this);
			} else {
				filesView.setVisibility(GONE);
			}
		}
	}
	//исполнитель и куратор
	protected void setExecutorAndCuratorInformation(Message message) {
		if (executorNameTextView != null) {
			executorNameTextView.setVisibility(VISIBLE);
			String executorName = message.getExecutorName();
			String curatorName = message.getCuratorName();
			String moderatorName = message.getModeratorName();

			// Only these four message types set the text; for other types the view is made visible
			// but keeps whatever text it already had.
			if (Message.TYPE_MESSAGE_ANSWER == message.getStatusType() ||
					Message.TYPE_MESSAGE_PRECISE == message.getStatusType() ||
					Message.TYPE_MESSAGE_SPECIFIED_DEADLINE == message.getStatusType() ||
					Message.TYPE_MESSAGE_REJECTED == message.getStatusType()) {
				// Order of preference: both executor and curator, then executor, then curator,
				// then moderator. If all are empty, the text is not changed.
				if (!TextUtils.isEmpty(executorName) && !TextUtils.isEmpty(curatorName)) {
					executorNameTextView.setText(getResources().getString(R.string.claim_executor_and_curator_name, executorName, curatorName));
				} else {
					if (!TextUtils.isEmpty(executorName)) {
						executorNameTextView.setText(executorName);
					} else if (!TextUtils.isEmpty(curatorName)) {
						executorNameTextView.setText(curatorName);
					}else if(!TextUtils.isEmpty(message.getModeratorName())){
						executorNameTextView.setText(moderatorName);
					}
				}
			}

		}
	}

	/**
	 * True only at position 0, unless the claim is resolved and the stored user is its author. For
	 * example, position 0, resolved, and author id equal to user id gives false, so the margin is
	 * 0.
	 */
	private boolean isTopItemMessage(long authorId, long claimStatusId, int messagePosition) {
		// With no user held, the viewer is not the author.
		return messagePosition == 0 && (claimStatusId != ClaimConstants.STATUS_RESOLVED || UserController.getInstance().getUser() == null || authorId != UserController.getInstance().getUser().getId());
	}

	/**
	 * Uses the application context so the toast does not depend on this view, and tags it with the
	 * class's canonical name at base priority.
	 */
	protected void showToast(int stringId) {
		ToastsManager.getInstance().showToast(
				DobrodelApplication.getInstance().getApplicationContext(),
				stringId,
				Toast.LENGTH_SHORT,
				this.getClass().getCanonicalName(),
				ToastsManager.PRIORITY_BASE
		);
	}

	//функция которая должна быть переопределена в дочерних классах для заполнения представления данными
	public abstract void setData(Claim claim, Message message, int position, boolean isNeedProposedSolution, int filesPosition);

	/**
	 * Returns 0 when there is no files view.
	 */
	public int getVisibleFilesItemPosition() {
		if (filesView != null) {
			return filesView.getVisibleFilesItemPosition();
		} else {
			return 0;
		}
	}
}
