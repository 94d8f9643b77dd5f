/*
 * Wraps an inflated view_claim_message_clarify layout in an object that holds typed references to
 * its 22 identified child views plus the FrameLayout root. Both inflate overloads pass their
 * result to bind, which looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first absent id ends the lookup with a NullPointerException that
 * names that resource, so a caller gets either a fully populated binding or an exception, never a
 * partial one. All fields are final, so a binding stays tied to the one view tree it was built
 * from, and a new tree needs a new inflate or bind.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import ru.galvelor.ekjp.view.views.RouteParametersClarificationView;

public final class ViewClaimMessageClarifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract hands back exactly
   * the FrameLayout that bind cast the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that was already
   * null-checked, so it is non-null for the binding's lifetime. If a layout edit renames or
   * removes one of these ids, bind throws instead of leaving the field empty.
   */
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
  public final TextView authorTextView;

  @NonNull
  public final ConstraintLayout bubbleMessageLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView executorNameTextView;

  /**
   * FilesClaimMessageView and RouteParametersClarificationView below are app-defined classes. The
   * layout must declare these ids with exactly these types, because bind assigns the found view
   * straight into a local of this type, and a mismatch fails with ClassCastException rather than
   * the missing-view message.
   */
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
  public final RouteParametersClarificationView routeParametersClarificationView;

  @NonNull
  public final Button sendAnswerButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View statusLineView;

  @NonNull
  public final SimpleDraweeView statusTypeIcon;

  @NonNull
  public final EditText textAnswerEditText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's constructor call: eight parameters
   * are TextView and several share other types, so swapping two of them would still compile.
   */
  private ViewClaimMessageClarifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalImageLayout, @NonNull SimpleDraweeView additionalImages,
      @NonNull TextView additionalImagesCountTextView,
      @NonNull ConstraintLayout answerMessageLayout, @NonNull Button attachPhotoAnswerButton,
      @NonNull TextView authorTextView, @NonNull ConstraintLayout bubbleMessageLayout,
      @NonNull TextView contentTextView, @NonNull TextView dateTimeTextView,
      @NonNull TextView executorNameTextView, @NonNull FilesClaimMessageView filesView,
      @NonNull View marginView, @NonNull TextView maxLengthTextView,
      @NonNull TextView maxPhotoCountTextView, @NonNull TextView moderatorTextView,
      @NonNull RecyclerView multimediaRecyclerView,
      @NonNull RouteParametersClarificationView routeParametersClarificationView,
      @NonNull Button sendAnswerButton, @NonNull View separatorView, @NonNull View statusLineView,
      @NonNull SimpleDraweeView statusTypeIcon, @NonNull EditText textAnswerEditText) {
    this.rootView = rootView;
    this.additionalImageLayout = additionalImageLayout;
    this.additionalImages = additionalImages;
    this.additionalImagesCountTextView = additionalImagesCountTextView;
    this.answerMessageLayout = answerMessageLayout;
    this.attachPhotoAnswerButton = attachPhotoAnswerButton;
    this.authorTextView = authorTextView;
    this.bubbleMessageLayout = bubbleMessageLayout;
    this.contentTextView = contentTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.executorNameTextView = executorNameTextView;
    this.filesView = filesView;
    this.marginView = marginView;
    this.maxLengthTextView = maxLengthTextView;
    this.maxPhotoCountTextView = maxPhotoCountTextView;
    this.moderatorTextView = moderatorTextView;
    this.multimediaRecyclerView = multimediaRecyclerView;
    this.routeParametersClarificationView = routeParametersClarificationView;
    this.sendAnswerButton = sendAnswerButton;
    this.separatorView = separatorView;
    this.statusLineView = statusLineView;
    this.statusTypeIcon = statusTypeIcon;
    this.textAnswerEditText = textAnswerEditText;
  }

  /**
   * Returns the cast root; it is this view, not any child, that a caller adds to a container or
   * sets as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container from which to build LayoutParams for the
   * root, and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewClaimMessageClarifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClaimMessageClarifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's LayoutParams for that parent
    // without attaching it. Attaching by hand below means bind always receives the layout's own
    // root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.view_claim_message_clarify, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Needs only an already inflated tree, so it also works on a view inflated some other way.
   * rootView must be a FrameLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ViewClaimMessageClarifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block gives a single failure exit. Any failed lookup breaks to the code after
    // the block, and full success returns from inside it, so the code after the block runs only on
    // failure, with id holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.additionalImageLayout;
      // findChildViewById searches the views below rootView and returns a generic type. The
      // compiler casts that result to the local's declared type, so an id attached to a view of
      // another class fails at this assignment.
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

      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.bubbleMessageLayout;
      ConstraintLayout bubbleMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessageLayout == null) {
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

      // Example: if the layout lacks filesView, the ten lookups above succeed, id becomes
      // R.id.filesView, the null check breaks out, and the exception names that id; the lookups
      // after it are never run.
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

      id = R.id.routeParametersClarificationView;
      RouteParametersClarificationView routeParametersClarificationView = ViewBindings.findChildViewById(rootView, id);
      if (routeParametersClarificationView == null) {
        break missingId;
      }

      id = R.id.sendAnswerButton;
      Button sendAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAnswerButton == null) {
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

      id = R.id.textAnswerEditText;
      EditText textAnswerEditText = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerEditText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views; the FrameLayout cast is the last
      // step that can fail.
      return new ViewClaimMessageClarifyBinding((FrameLayout) rootView, additionalImageLayout,
          additionalImages, additionalImagesCountTextView, answerMessageLayout,
          attachPhotoAnswerButton, authorTextView, bubbleMessageLayout, contentTextView,
          dateTimeTextView, executorNameTextView, filesView, marginView, maxLengthTextView,
          maxPhotoCountTextView, moderatorTextView, multimediaRecyclerView,
          routeParametersClarificationView, sendAnswerButton, separatorView, statusLineView,
          statusTypeIcon, textAnswerEditText);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message names
    // the view's id entry, such as id/filesView with its package prefix, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; the only way to tell
    // which view was missing is this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
