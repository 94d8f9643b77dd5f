/*
 * Wraps the fragment_poll_passing layout so callers reach its thirteen child views through typed
 * final fields instead of repeated id lookups. Both inflate methods build the view tree from the
 * layout resource and pass its top view to bind. bind resolves every child by id in a fixed order,
 * throws at the first one that is absent, and otherwise hands all views to the private
 * constructor. Once an instance exists, every field is non-null and never reassigned, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class FragmentPollPassingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose override narrows the ViewBinding return type
   * from View to LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView answersCardView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView daysToCompletionTextView;

  @NonNull
  public final ImageView deadlineImage;

  @NonNull
  public final FrameLayout loadProgressLayout;

  @NonNull
  public final ImageView logoPoll;

  @NonNull
  public final Button nextQuestionButton;

  @NonNull
  public final TextView pollTitleTextView;

  @NonNull
  public final CardView questionCardView;

  /**
   * Unlike the plain ImageView fields, this is Fresco's SimpleDraweeView, so its picture is
   * supplied through the drawee API rather than by setting a drawable directly.
   */
  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View spaceView2;

  /**
   * Private, so bind is the only way to obtain an instance; every argument has therefore already
   * passed its null check.
   */
  private FragmentPollPassingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView answersCardView, @NonNull ScrollView contentScrollView,
      @NonNull TextView daysToCompletionTextView, @NonNull ImageView deadlineImage,
      @NonNull FrameLayout loadProgressLayout, @NonNull ImageView logoPoll,
      @NonNull Button nextQuestionButton, @NonNull TextView pollTitleTextView,
      @NonNull CardView questionCardView, @NonNull SimpleDraweeView questionImage,
      @NonNull TextView questionTextView, @NonNull View spaceView, @NonNull View spaceView2) {
    this.rootView = rootView;
    this.answersCardView = answersCardView;
    this.contentScrollView = contentScrollView;
    this.daysToCompletionTextView = daysToCompletionTextView;
    this.deadlineImage = deadlineImage;
    this.loadProgressLayout = loadProgressLayout;
    this.logoPoll = logoPoll;
    this.nextQuestionButton = nextQuestionButton;
    this.pollTitleTextView = pollTitleTextView;
    this.questionCardView = questionCardView;
    this.questionImage = questionImage;
    this.questionTextView = questionTextView;
    this.spaceView = spaceView;
    this.spaceView2 = spaceView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root parameters are not resolved against any container and
   * the returned root is left detached.
   */
  @NonNull
  public static FragmentPollPassingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks to attach. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind would then search from the wrong
    // node. A non-null parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_poll_passing, parent, false);
    // A caller passing true must also pass a non-null parent; the one-argument overload always
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollPassingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup runs in field order, and the first null breaks past the return. For example, if
    // answersCardView is found but contentScrollView is not, id is left as R.id.contentScrollView
    // and no later lookup runs.
    missingId: {
      id = R.id.answersCardView;
      CardView answersCardView = ViewBindings.findChildViewById(rootView, id);
      if (answersCardView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.daysToCompletionTextView;
      TextView daysToCompletionTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysToCompletionTextView == null) {
        break missingId;
      }

      id = R.id.deadlineImage;
      ImageView deadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (deadlineImage == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      id = R.id.logoPoll;
      ImageView logoPoll = ViewBindings.findChildViewById(rootView, id);
      if (logoPoll == null) {
        break missingId;
      }

      id = R.id.nextQuestionButton;
      Button nextQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionButton == null) {
        break missingId;
      }

      id = R.id.pollTitleTextView;
      TextView pollTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTitleTextView == null) {
        break missingId;
      }

      id = R.id.questionCardView;
      CardView questionCardView = ViewBindings.findChildViewById(rootView, id);
      if (questionCardView == null) {
        break missingId;
      }

      id = R.id.questionImage;
      SimpleDraweeView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spaceView2;
      View spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top LinearLayout. Passing some other view
      // type throws ClassCastException, but only after every child lookup has succeeded.
      return new FragmentPollPassingBinding((LinearLayout) rootView, answersCardView,
          contentScrollView, daysToCompletionTextView, deadlineImage, loadProgressLayout, logoPoll,
          nextQuestionButton, pollTitleTextView, questionCardView, questionImage, questionTextView,
          spaceView, spaceView2);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding ever escapes; a layout that lacks any required
    // view surfaces at bind time instead of as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
