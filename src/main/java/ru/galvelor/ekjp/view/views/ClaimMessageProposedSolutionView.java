/*
 * Shows a claim message that proposes a solution and lets the user accept it with a rating or
 * reject it with a written justification. setData fills the common message parts through the base
 * helpers, then, only when isNeedProposedSolution is true, attaches handlers to the solution
 * buttons. Accepting takes two taps: the first reveals the rating and reasons container, and the
 * second reports to the listener. Rejecting depends on the claim status and the stored user's role
 * and ESIA flag, and leads to a dialog or to the answer layout, whose send button checks the text
 * and attachments. The host supplies closing reasons through setReasonData and the photo
 * requirement through setNeedPhoto.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;

public class ClaimMessageProposedSolutionView extends ClaimMessageWithAnswerView {
	@BindView(R.id.proposedSolutionLayout)
	ConstraintLayout proposedSolutionLayout;
	@BindView(R.id.reasonsContainerLayout)
	ConstraintLayout reasonsContainerLayout;
	@BindView(R.id.ratingBar)
	RatingBar ratingBar;
	@BindView(R.id.reasonClosingChoiceGroup)
	ReasonsChoiceGroup reasonClosingChoiceGroup;
	@BindView(R.id.acceptSolutionButton)
	Button acceptSolutionButton;
	@BindView(R.id.rejectSolutionButton)
	Button rejectSolutionButton;
	@BindView(R.id.textAnswerEditText)
	EditText textAnswerEditText;
	@BindView(R.id.rejectSolutionAndSendAnswerButton)
	Button rejectSolutionAndSendAnswerButton;
	/**
	 * Whole-star rating, truncated from the bar's float (3.5 becomes 3); it stays 0 until the user
	 * moves the bar after the listener is attached on the first accept tap.
	 */
	int rating = 0;
	/**
	 * Set through setNeedPhoto; when true, reject-and-send refuses to proceed unless at least one
	 * multimedia item is attached.
	 */
	boolean is_need_photo;

	public ClaimMessageProposedSolutionView(Context context) {
		this(context, null);
	}

	/**
	 * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
	 * required widgets among this view's children.
	 */
	public ClaimMessageProposedSolutionView(Context context, ClaimMessageViewListener claimMessageViewListener) {
		super(context, claimMessageViewListener);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			inflater.inflate(R.layout.view_claim_message_proposed_solution, this, true);
		}
		ButterKnife.bind(this);
		initView();
	}

	/**
	 * Supplies the string resource this view uses as its answer length-limit message.
	 */
	@Override
	public String getAnswerLimitLengthText() {
		return context.getString(R.string.text_answer_disclaimer_length_limit_error);
	}

	/**
	 * Handlers are re-attached on every call, so a reused view gets handlers that capture the
	 * current claim and message.
	 */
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
		//предложение решения (образца)
		if (proposedSolutionLayout != null) {
			if (isNeedProposedSolution) {
				proposedSolutionLayout.setVisibility(VISIBLE);
				if (acceptSolutionButton != null) {
					// The reasons container's visibility acts as the step marker: while it is
					// hidden, a tap reveals it; once it is visible, a tap submits.
					acceptSolutionButton.setOnClickListener(v -> {
						if (reasonsContainerLayout != null) {
							//принять решение
							if (reasonsContainerLayout.getVisibility() != VISIBLE) {
								reasonsContainerLayout.setVisibility(VISIBLE);
								ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
									@Override
									public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
										rating = (int) ratingBar.getRating();
									}
								});
								// Hides the answer layout so the accept and reject inputs are not
								// shown together.
								if (answerMessageLayout != null) {
									answerMessageLayout.setVisibility(GONE);
								}
							} else {
								//принять решение и причины решения заданы
								if (claimMessageViewListener != null) {
									// Passes a fixed -1 as the first argument, followed by the
									// rating field and the message's id and msed id.
									claimMessageViewListener.onAcceptSolution(-1, rating, message.getId(), message.getMsedId());
								}
							}
						}

					});
				}
				if (rejectSolutionButton != null) {
					//два функционала кнопки отклонить решение:
					//1 если уже просрочено - вывести сообщение "вы можете создать новую заявку"
					rejectSolutionButton.setOnClickListener(v -> {
						// With no stored user, is_esia stays false, but every null check below
						// sends a missing user to the final else branch.
						User user = UserController.getInstance().getUser();
						boolean is_esia = false;
						if (user != null) {
							is_esia = user.is_esia();
						}
						//2 если не просрочено - вывести окно с полем для ввода обоснования
						if (ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION == claim.getStatusId()) {
							if(user != null && user.getRole() != null && user.getRole().equals("ROLE_ESIA_IGNORE")) {
								showClaimExpiredDialog(); //не через есиа
							}else if (user != null && !is_esia) {
								showEsiaAlertDialog();
							} else {
								showClaimExpiredDialog();
							}
						} else {
							if (user != null && user.getRole() != null && user.getRole().equals("ROLE_ESIA_IGNORE")) {
								showAnswerLayout();
							} else if (user != null && !is_esia) {
								showEsiaAlertDialog();
							} else {

								showAnswerLayout();
							}
						}
					});
					//если категория, в конкретную видео для подтверждения выполнения не делаем
					if (claim.getEcurSubCategory() != null) {
						if (claim.getEcurSubCategory().isNeedVideo()) {
							rejectSolutionButton.setVisibility(GONE);
						} else {
							rejectSolutionButton.setVisibility(VISIBLE);
						}
					}else{
						rejectSolutionButton.setVisibility(VISIBLE);
					}

				}
				if (attachPhotoAnswerButton != null) {
					attachPhotoAnswerButton.setOnClickListener(v -> {
						if(claimMessageViewListener != null){
							claimMessageViewListener.onAddAdditionalPhoto();
						}
					});
				}
				// Checks run in order and stop at the first failure: empty text, normalized length
				// under 50, then a required photo that is missing.
				if (rejectSolutionAndSendAnswerButton != null) {
					rejectSolutionAndSendAnswerButton.setOnClickListener(v -> {
						String answer = getAnswer();
						if (TextUtils.isEmpty(answer)) {
							showToast(R.string.text_answer_empty_error);
							return;
						}
						// Collapses only runs of plain spaces, so "  ok   fine  " becomes "ok
						// fine" (7 characters). That is under 50, so the normalized text is
						// written back and the toast is shown.
						String trimmedAnswer = answer.trim().replaceAll(" +", " ");
						if (trimmedAnswer.length() < 50) {
							textAnswerEditText.setText(trimmedAnswer);
							showToast(R.string.text_answer_minimal_length_error);
							return;
						}

						if (is_need_photo && (adapterAttachedMultimedia.getItems() == null || adapterAttachedMultimedia.getItems().size() == 0)) {
							showToast(R.string.answer_attach_photo_need_for_category);
							return;
						}
						//режим обратной связи
						if (claimMessageViewListener != null) {

							// Sends the answer as typed, not the normalized text, together with
							// the attached items.
							claimMessageViewListener.onRejectSolution(message.getId(), message.getMsedId(), answer, (ArrayList) adapterAttachedMultimedia.getItems());
						}
					});
				}
			} else {
				proposedSolutionLayout.setVisibility(GONE);
			}
		}

	}

	/**
	 * Shows or hides the answer layout; without a bound layout it does nothing.
	 */
	public void setVisibilityAnswerLayout(boolean is_Visible) {
		if (answerMessageLayout != null) {
			if (is_Visible) {
				answerMessageLayout.setVisibility(VISIBLE);
			} else {
				answerMessageLayout.setVisibility(GONE);
			}
		}
	}

	/**
	 * Reports no reasons when the choice group is not bound.
	 */
	public boolean isEmptyDataReasons() {
		if (reasonClosingChoiceGroup != null) {
			return reasonClosingChoiceGroup.isEmptyDataReasons();
		} else {
			return true;
		}
	}
	//предзагрузка каты причин принятия заявки пользователем
	public void setReasonData(ArrayList<ReasonsClosingClaim> reasonsClosingClaims, int id) {
		// After the reasons are loaded, a preselected reason (an id above 0) reveals the
		// container, so the next accept tap submits straight away.
		if (reasonClosingChoiceGroup != null) {
			reasonClosingChoiceGroup.setData(reasonsClosingClaims, id);
			if (!reasonClosingChoiceGroup.isEmptyDataReasons()) {
				if (reasonClosingChoiceGroup.getSelectedReasonId() > 0) {
					if (reasonsContainerLayout.getVisibility() != VISIBLE) {
						reasonsContainerLayout.setVisibility(VISIBLE);
					}
				}
			}
		}

	}

	/**
	 * Returns -1 when the choice group is not bound.
	 */
	public int getSelectedReasonId() {
		if (reasonClosingChoiceGroup != null) {
			return reasonClosingChoiceGroup.getSelectedReasonId();

		} else {
			return -1;
		}
	}

	public void setNeedPhoto(boolean is_need_photo) {
		this.is_need_photo = is_need_photo;
	}

	/**
	 * Reverses the first accept tap: the answer input is shown and the rating and reasons are
	 * hidden.
	 */
	public void showAnswerLayout() {
		if (answerMessageLayout != null) {
			answerMessageLayout.setVisibility(View.VISIBLE);
		}
		if (reasonsContainerLayout != null) {
			reasonsContainerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The positive button opens the claim creation screen. The negative button only dismisses the
	 * dialog, and a tap outside does not close it.
	 */
	public void showClaimExpiredDialog() {
		final Context context = getContext();
		if (context != null) {
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setPositiveButton(R.string.create_new_claim_dialog_button, (dialog12, which) -> {
						Intent intent = new Intent(context, CreateClaimActivity.class);
						context.startActivity(intent);
					})
					.setNegativeButton(R.string.cancel_dialog_btn, (dialog1, which) -> {
					})
					.setMessage(context.getResources().getString(R.string.confirm_action_claim_message_time_expired))
					.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	/**
	 * Because setCancelable(false) is used, only the buttons close this dialog. The positive
	 * button opens profile settings with the START_ESIA_FRAGMENT_FROM_MAIN flag, and the negative
	 * button shows a toast.
	 */
	public void showEsiaAlertDialog() {
		final Context context = getContext();
		if(context != null) {
			AlertDialog alertDialog = new AlertDialog.Builder(context)
					.setTitle(R.string.need_esia_authorization_alert_dialog__title_for_creating_claim)
					.setMessage(R.string.need_esia_authorization_alert_dialog_for_creating_claim)
					.setPositiveButton(R.string.bind_esia_alert_dialog_button, (dialog, arg1) -> {
                        Intent intent = new Intent(getContext(), ProfileSettingsActivity.class);
						intent.putExtra("START_ESIA_FRAGMENT_FROM_MAIN", true);
                        context.startActivity(intent);
					})
					.setNegativeButton(R.string.close_dialog_btn, (dialog, whichButton) -> {
						showToast(R.string.text_no_esia_auth_error_to_reject_claim);
					})
					.setCancelable(false)
					.create();
			alertDialog.show();
		}
	}
}
