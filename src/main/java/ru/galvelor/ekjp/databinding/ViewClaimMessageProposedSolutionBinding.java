/*
 * Looks up the views of the proposed-solution claim message layout once and keeps them as typed
 * final fields, so callers reach its buttons, text fields, rating bar and image views without
 * repeated id searches. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind checks each required id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The root must be a FrameLayout, since
 * bind casts it to one. The fields never change after construction and point into the same tree
 * that getRoot returns.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.FilesClaimMessageView;
import ru.galvelor.ekjp.view.views.ReasonsChoiceGroup;

/**
 * Holds no logic beyond lookup: after a successful bind every public field is non-null, and widget
 * state such as text, visibility or rating lives in the views themselves, not here.
 */
public final class ViewClaimMessageProposedSolutionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as FrameLayout; it is the same object passed to
   * bind, so it is the view to add to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptSolutionButton;

  @NonNull
  public final ConstraintLayout additionalImageLayout;

  @NonNull
  public final SimpleDraweeView additionalImages;

  @NonNull
  public final TextView additionalImagesCountTextView;

  @NonNull
  public final ConstraintLayout answerMessageLayout;

  @NonNull
  public final Button attachPhotoAnswerButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView executorNameTextView;

  @NonNull
  public final FilesClaimMessageView filesView;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final TextView maxPhotoCountTextView;

  @NonNull
  public final TextView moderatorTextView;

  @NonNull
  public final RecyclerView multimediaRecyclerView;

  @NonNull
  public final ConstraintLayout proposedSolutionLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ReasonsChoiceGroup reasonClosingChoiceGroup;

  @NonNull
  public final TextView reasonInfoTextView;

  @NonNull
  public final ConstraintLayout reasonsContainerLayout;

  @NonNull
  public final Button rejectSolutionAndSendAnswerButton;

  @NonNull
  public final Button rejectSolutionButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View statusLineView;

  @NonNull
  public final SimpleDraweeView statusTypeIcon;

  @NonNull
  public final EditText textAnswerEditText;

  /**
   * Private, so bind is the only way to create an instance, which means every argument was already
   * found and checked non-null.
   */
  private ViewClaimMessageProposedSolutionBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptSolutionButton, @NonNull ConstraintLayout additionalImageLayout,
      @NonNull SimpleDraweeView additionalImages,
      @NonNull TextView additionalImagesCountTextView,
      @NonNull ConstraintLayout answerMessageLayout, @NonNull Button attachPhotoAnswerButton,
      @NonNull TextView contentTextView, @NonNull TextView dateTimeTextView,
      @NonNull TextView executorNameTextView, @NonNull FilesClaimMessageView filesView,
      @NonNull View marginView, @NonNull TextView maxLengthTextView,
      @NonNull TextView maxPhotoCountTextView, @NonNull TextView moderatorTextView,
      @NonNull RecyclerView multimediaRecyclerView,
      @NonNull ConstraintLayout proposedSolutionLayout, @NonNull RatingBar ratingBar,
      @NonNull ReasonsChoiceGroup reasonClosingChoiceGroup, @NonNull TextView reasonInfoTextView,
      @NonNull ConstraintLayout reasonsContainerLayout,
      @NonNull Button rejectSolutionAndSendAnswerButton, @NonNull Button rejectSolutionButton,
      @NonNull View separatorView, @NonNull View statusLineView,
      @NonNull SimpleDraweeView statusTypeIcon, @NonNull EditText textAnswerEditText) {
    this.rootView = rootView;
    this.acceptSolutionButton = acceptSolutionButton;
    this.additionalImageLayout = additionalImageLayout;
    this.additionalImages = additionalImages;
    this.additionalImagesCountTextView = additionalImagesCountTextView;
    this.answerMessageLayout = answerMessageLayout;
    this.attachPhotoAnswerButton = attachPhotoAnswerButton;
    this.contentTextView = contentTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.executorNameTextView = executorNameTextView;
    this.filesView = filesView;
    this.marginView = marginView;
    this.maxLengthTextView = maxLengthTextView;
    this.maxPhotoCountTextView = maxPhotoCountTextView;
    this.moderatorTextView = moderatorTextView;
    this.multimediaRecyclerView = multimediaRecyclerView;
    this.proposedSolutionLayout = proposedSolutionLayout;
    this.ratingBar = ratingBar;
    this.reasonClosingChoiceGroup = reasonClosingChoiceGroup;
    this.reasonInfoTextView = reasonInfoTextView;
    this.reasonsContainerLayout = reasonsContainerLayout;
    this.rejectSolutionAndSendAnswerButton = rejectSolutionAndSendAnswerButton;
    this.rejectSolutionButton = rejectSolutionButton;
    this.separatorView = separatorView;
    this.statusLineView = statusLineView;
    this.statusTypeIcon = statusTypeIcon;
    this.textAnswerEditText = textAnswerEditText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static ViewClaimMessageProposedSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static ViewClaimMessageProposedSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater only uses parent to build layout
    // params for the root and returns the inflated root itself rather than parent; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_claim_message_proposed_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated tree lacks one of the ids; in the attaching case the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, for example a view already created elsewhere, and
   * fails fast instead of returning a holder with missing fields.
   */
  @NonNull
  public static ViewClaimMessageProposedSolutionBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step, so that when a lookup fails the code after the
    // block knows which one was missing.
    int id;
    // Labelled block: a successful run returns from inside it, and each failed lookup breaks out
    // to the throw below with id still set to the failing resource.
    missingId: {
      // Lookups run in this fixed order and stop at the first null; for instance, if
      // acceptSolutionButton exists but additionalImageLayout does not, id ends as
      // R.id.additionalImageLayout and the remaining ids are never searched.
      id = R.id.acceptSolutionButton;
      // findChildViewById returns its result typed to the assigned variable, so a view that exists
      // under this id but has an incompatible class fails with ClassCastException here rather than
      // with the missing-view message.
      Button acceptSolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptSolutionButton == null) {
        break missingId;
      }

      id = R.id.additionalImageLayout;
      ConstraintLayout additionalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalImageLayout == null) {
        break missingId;
      }

      id = R.id.additionalImages;
      SimpleDraweeView additionalImages = ViewBindings.findChildViewById(rootView, id);
      if (additionalImages == null) {
        break missingId;
      }

      id = R.id.additionalImagesCountTextView;
      TextView additionalImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.answerMessageLayout;
      ConstraintLayout answerMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerMessageLayout == null) {
        break missingId;
      }

      id = R.id.attachPhotoAnswerButton;
      Button attachPhotoAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (attachPhotoAnswerButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.executorNameTextView;
      TextView executorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (executorNameTextView == null) {
        break missingId;
      }

      id = R.id.filesView;
      FilesClaimMessageView filesView = ViewBindings.findChildViewById(rootView, id);
      if (filesView == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.maxLengthTextView;
      TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthTextView == null) {
        break missingId;
      }

      id = R.id.maxPhotoCountTextView;
      TextView maxPhotoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxPhotoCountTextView == null) {
        break missingId;
      }

      id = R.id.moderatorTextView;
      TextView moderatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorTextView == null) {
        break missingId;
      }

      id = R.id.multimediaRecyclerView;
      RecyclerView multimediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.proposedSolutionLayout;
      ConstraintLayout proposedSolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposedSolutionLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reasonClosingChoiceGroup;
      // ReasonsChoiceGroup is a project view class, so the layout must use that class or a
      // subclass at this id for the assignment to succeed.
      ReasonsChoiceGroup reasonClosingChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonClosingChoiceGroup == null) {
        break missingId;
      }

      id = R.id.reasonInfoTextView;
      TextView reasonInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonInfoTextView == null) {
        break missingId;
      }

      id = R.id.reasonsContainerLayout;
      ConstraintLayout reasonsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainerLayout == null) {
        break missingId;
      }

      id = R.id.rejectSolutionAndSendAnswerButton;
      Button rejectSolutionAndSendAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectSolutionAndSendAnswerButton == null) {
        break missingId;
      }

      id = R.id.rejectSolutionButton;
      Button rejectSolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectSolutionButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.statusLineView;
      View statusLineView = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView == null) {
        break missingId;
      }

      id = R.id.statusTypeIcon;
      SimpleDraweeView statusTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusTypeIcon == null) {
        break missingId;
      }

      // Last required id; reaching the constructor below means every lookup above returned a
      // non-null view.
      id = R.id.textAnswerEditText;
      EditText textAnswerEditText = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerEditText == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a FrameLayout; a root of another class throws
      // ClassCastException even though every child was found.
      return new ViewClaimMessageProposedSolutionBinding((FrameLayout) rootView,
          acceptSolutionButton, additionalImageLayout, additionalImages,
          additionalImagesCountTextView, answerMessageLayout, attachPhotoAnswerButton,
          contentTextView, dateTimeTextView, executorNameTextView, filesView, marginView,
          maxLengthTextView, maxPhotoCountTextView, moderatorTextView, multimediaRecyclerView,
          proposedSolutionLayout, ratingBar, reasonClosingChoiceGroup, reasonInfoTextView,
          reasonsContainerLayout, rejectSolutionAndSendAnswerButton, rejectSolutionButton,
          separatorView, statusLineView, statusTypeIcon, textAnswerEditText);
    }
    // getResourceName gives the full "package:id/name" form, e.g. "ru.galvelor.ekjp:id/ratingBar"
    // when ratingBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in the order above is reported, even when several views are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
