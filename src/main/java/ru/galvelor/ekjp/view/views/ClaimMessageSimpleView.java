/*
 * Shows a claim message with only the common parts: status line, date and content, extra images,
 * files, and executor names. It ignores isNeedProposedSolution, and its constructor inflates the
 * layout, binds the widgets, then calls initView.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.Message;

public class ClaimMessageSimpleView extends ClaimMessageView {

	public ClaimMessageSimpleView(Context context) {
		this(context, null);
	}

	/**
	 * Inflation must come before ButterKnife.bind, because the bound widgets live in the inflated
	 * layout.
	 */
	public ClaimMessageSimpleView(Context context, ClaimMessageViewListener claimMessageViewListener) {
		super(context, claimMessageViewListener);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			inflater.inflate(R.layout.view_claim_message_simple, this, true);
		}
		ButterKnife.bind(this);
		initView();
	}

	/**
	 * Uses the same helper order as the proposed-solution view but stops after the executor
	 * information.
	 */
	@Override
	public void setData(Claim claim, Message message, int position, boolean isNeedProposedSolution, int filesPosition) {
		//линия статуса (и иконка статуса)
		setStatusLine(message.getStatusType(), claim.getAuthor(), claim.getStatus().getId(), position);
		//дата и контент
		setDateAndContentText(message);
		//ссылка на доп изображение + количество доп изображений
		additionalImages(message, position);
		//файлы
		setFilesClaimMessageData(message, position, filesPosition);
		//исполнитель и куратор
		setExecutorAndCuratorInformation(message);
	}
}
