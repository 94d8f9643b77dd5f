/*
 * Wraps an inflated view_claim_message_ecur_specify layout in an object holding typed references
 * to its 27 identified child views plus the FrameLayout root. It follows the same pattern as the
 * clarify binding, with separate author and moderator bubble layouts, an extra separator and a
 * user answer layout with its text view. Both inflate overloads end in bind, which resolves the
 * ids one at a time in field order and constructs the binding only after all of them resolve. The
 * first absent id aborts with a NullPointerException naming that resource, so no partially filled
 * binding is ever returned. Fields are final, so each binding is tied to one view tree.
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

public final class ViewClaimMessageEcurSpecifyBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, so ViewBinding callers receive the same
   * FrameLayout instance that bind cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is set once, in the private constructor, from a lookup that bind has
   * already checked for null; none of them can be null after bind returns. Removing or renaming
   * any of these ids in the layout turns every bind call into an exception.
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

  /**
   * authorBubbleMessageLayout and moderatorBubbleMessageLayout are separate required ids; the
   * layout must contain both, and each is checked on its own, so one cannot stand in for the
   * other.
   */
  @NonNull
  public final ConstraintLayout authorBubbleMessageLayout;

  @NonNull
  public final TextView authorContentTextView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView executorNameTextView;

  /**
   * filesView and routeParametersClarificationView use app-defined classes. The layout has to
   * declare those ids with these exact types, because bind assigns the found view into a local of
   * the field's type, and a different class fails with ClassCastException, not with the
   * missing-view message.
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
  public final ConstraintLayout moderatorBubbleMessageLayout;

  @NonNull
  public final TextView moderatorTextView;

  @NonNull
  public final RecyclerView multimediaRecyclerView;

  @NonNull
  public final RouteParametersClarificationView routeParametersClarificationView;

  @NonNull
  public final Button sendAnswerButton;

  /**
   * separatorUserView and separatorView are distinct ids, looked up one after the other. A layout
   * defining only one of them fails bind with the other's name in the message.
   */
  @NonNull
  public final View separatorUserView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View statusLineView;

  @NonNull
  public final SimpleDraweeView statusTypeIcon;

  @NonNull
  public final EditText textAnswerEditText;

  /**
   * userAnswerLayout and userAnswerTextView come last in bind's lookup order, so a layout missing
   * them fails only after the 25 earlier lookups have all run.
   */
  @NonNull
  public final ConstraintLayout userAnswerLayout;

  @NonNull
  public final TextView userAnswerTextView;

  /**
   * Takes the root plus 27 views, 28 parameters in all, ten of them TextView. It is private so
   * that only bind, which has already checked every argument, can call it. The argument order in
   * bind's call must match this order exactly, because swapping two parameters of the same type
   * would compile without error and silently cross the fields.
   */
  private ViewClaimMessageEcurSpecifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalImageLayout, @NonNull SimpleDraweeView additionalImages,
      @NonNull TextView additionalImagesCountTextView,
      @NonNull ConstraintLayout answerMessageLayout, @NonNull Button attachPhotoAnswerButton,
      @NonNull ConstraintLayout authorBubbleMessageLayout, @NonNull TextView authorContentTextView,
      @NonNull TextView authorTextView, @NonNull TextView contentTextView,
      @NonNull TextView dateTimeTextView, @NonNull TextView executorNameTextView,
      @NonNull FilesClaimMessageView filesView, @NonNull View marginView,
      @NonNull TextView maxLengthTextView, @NonNull TextView maxPhotoCountTextView,
      @NonNull ConstraintLayout moderatorBubbleMessageLayout, @NonNull TextView moderatorTextView,
      @NonNull RecyclerView multimediaRecyclerView,
      @NonNull RouteParametersClarificationView routeParametersClarificationView,
      @NonNull Button sendAnswerButton, @NonNull View separatorUserView,
      @NonNull View separatorView, @NonNull View statusLineView,
      @NonNull SimpleDraweeView statusTypeIcon, @NonNull EditText textAnswerEditText,
      @NonNull ConstraintLayout userAnswerLayout, @NonNull TextView userAnswerTextView) {
    this.rootView = rootView;
    this.additionalImageLayout = additionalImageLayout;
    this.additionalImages = additionalImages;
    this.additionalImagesCountTextView = additionalImagesCountTextView;
    this.answerMessageLayout = answerMessageLayout;
    this.attachPhotoAnswerButton = attachPhotoAnswerButton;
    this.authorBubbleMessageLayout = authorBubbleMessageLayout;
    this.authorContentTextView = authorContentTextView;
    this.authorTextView = authorTextView;
    this.contentTextView = contentTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.executorNameTextView = executorNameTextView;
    this.filesView = filesView;
    this.marginView = marginView;
    this.maxLengthTextView = maxLengthTextView;
    this.maxPhotoCountTextView = maxPhotoCountTextView;
    this.moderatorBubbleMessageLayout = moderatorBubbleMessageLayout;
    this.moderatorTextView = moderatorTextView;
    this.multimediaRecyclerView = multimediaRecyclerView;
    this.routeParametersClarificationView = routeParametersClarificationView;
    this.sendAnswerButton = sendAnswerButton;
    this.separatorUserView = separatorUserView;
    this.separatorView = separatorView;
    this.statusLineView = statusLineView;
    this.statusTypeIcon = statusTypeIcon;
    this.textAnswerEditText = textAnswerEditText;
    this.userAnswerLayout = userAnswerLayout;
    this.userAnswerTextView = userAnswerTextView;
  }

  /**
   * Returns the FrameLayout cast in bind; callers attach or display this view, not any child, to
   * show the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached, so the
   * caller must place getRoot() in a container itself.
   */
  @NonNull
  public static ViewClaimMessageEcurSpecifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClaimMessageEcurSpecifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams suited to it, but with false, so
    // the call returns the layout's own root. With true it would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.view_claim_message_ecur_specify, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if a required id is missing, the root is already in
    // the parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate here. rootView must be a
   * FrameLayout, or the cast in the closing constructor call throws ClassCastException.
   */
  @NonNull
  public static ViewClaimMessageEcurSpecifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block has two exits. Success returns from inside it, and any null lookup breaks
    // to the code after it, so that code runs only on failure and id then holds the failing
    // lookup's resource id.
    missingId: {
      id = R.id.additionalImageLayout;
      // findChildViewById searches below rootView; its generic result is cast to this local's
      // declared type, so an id bound to a view of a different class fails at this assignment.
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

      id = R.id.authorBubbleMessageLayout;
      ConstraintLayout authorBubbleMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorBubbleMessageLayout == null) {
        break missingId;
      }

      id = R.id.authorContentTextView;
      TextView authorContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorContentTextView == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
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

      // Example: if the layout has no moderatorBubbleMessageLayout, the fifteen lookups above
      // succeed, id becomes R.id.moderatorBubbleMessageLayout, the check breaks out, and the
      // exception names it; the remaining eleven lookups are skipped.
      id = R.id.moderatorBubbleMessageLayout;
      ConstraintLayout moderatorBubbleMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderatorBubbleMessageLayout == null) {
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

      id = R.id.separatorUserView;
      View separatorUserView = ViewBindings.findChildViewById(rootView, id);
      if (separatorUserView == null) {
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

      id = R.id.userAnswerLayout;
      ConstraintLayout userAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerLayout == null) {
        break missingId;
      }

      id = R.id.userAnswerTextView;
      TextView userAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerTextView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views; only the FrameLayout cast can still fail
      // here.
      return new ViewClaimMessageEcurSpecifyBinding((FrameLayout) rootView, additionalImageLayout,
          additionalImages, additionalImagesCountTextView, answerMessageLayout,
          attachPhotoAnswerButton, authorBubbleMessageLayout, authorContentTextView, authorTextView,
          contentTextView, dateTimeTextView, executorNameTextView, filesView, marginView,
          maxLengthTextView, maxPhotoCountTextView, moderatorBubbleMessageLayout, moderatorTextView,
          multimediaRecyclerView, routeParametersClarificationView, sendAnswerButton,
          separatorUserView, separatorView, statusLineView, statusTypeIcon, textAnswerEditText,
          userAnswerLayout, userAnswerTextView);
    }
    // getResourceName converts the numeric id into its package-qualified resource name, so the
    // error names the view's id entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced. Callers can learn which
    // view was absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
