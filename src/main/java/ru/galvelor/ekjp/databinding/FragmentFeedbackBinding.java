/*
 * Binds the views of the fragment_feedback layout to typed fields, so callers can reach its
 * twenty-five child views without repeating lookups. A caller either inflates the layout with one
 * of the inflate methods, which then pass the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up each child ID in a fixed order and builds one instance only when
 * every lookup succeeds. The first ID that finds nothing ends the search with a
 * NullPointerException naming that ID. Each field is final and is set once in the private
 * constructor.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Holds final references to the layout root and its children. The constructor is private, so bind
 * is the only way an instance is created, and each child field has passed a null check before it
 * is stored.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CoordinatorLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText appVersionEditText;

  @NonNull
  public final EditText browserVersionEditText;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final ImageButton closeBottomSheetButton;

  @NonNull
  public final TextView descriptionThemeTextView;

  @NonNull
  public final EditText deviceEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView feedbackAppVersionTextView;

  @NonNull
  public final TextView feedbackDescription;

  @NonNull
  public final ConstraintLayout feedbackThemesBottomSheet;

  @NonNull
  public final ProgressBar feedbackThemesProgressBar;

  @NonNull
  public final RecyclerView feedbackThemesRecyclerView;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final TextView maxPhotoCountTextView;

  @NonNull
  public final RecyclerView multimediaRecyclerView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText osVersionEditText;

  @NonNull
  public final TextView selectThemeTextView;

  @NonNull
  public final Button sendButton;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries this ID in the
   * layout.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final CardView textClaimInfoCardView;

  @NonNull
  public final EditText textFeedbackEditText;

  @NonNull
  public final TextView titleFeedbackThemesTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments, because every null check and the root cast happen in bind first.
   * The parameter order here must match the argument order of the call in bind.
   */
  private FragmentFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText appVersionEditText, @NonNull EditText browserVersionEditText,
      @NonNull Button cameraButton, @NonNull ImageButton closeBottomSheetButton,
      @NonNull TextView descriptionThemeTextView, @NonNull EditText deviceEditText,
      @NonNull EditText emailEditText, @NonNull TextView feedbackAppVersionTextView,
      @NonNull TextView feedbackDescription, @NonNull ConstraintLayout feedbackThemesBottomSheet,
      @NonNull ProgressBar feedbackThemesProgressBar,
      @NonNull RecyclerView feedbackThemesRecyclerView, @NonNull TextView maxLengthTextView,
      @NonNull TextView maxPhotoCountTextView, @NonNull RecyclerView multimediaRecyclerView,
      @NonNull EditText nameEditText, @NonNull EditText osVersionEditText,
      @NonNull TextView selectThemeTextView, @NonNull Button sendButton,
      @NonNull View separatorView, @NonNull View spaceView, @NonNull CardView textClaimInfoCardView,
      @NonNull EditText textFeedbackEditText, @NonNull TextView titleFeedbackThemesTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionEditText = appVersionEditText;
    this.browserVersionEditText = browserVersionEditText;
    this.cameraButton = cameraButton;
    this.closeBottomSheetButton = closeBottomSheetButton;
    this.descriptionThemeTextView = descriptionThemeTextView;
    this.deviceEditText = deviceEditText;
    this.emailEditText = emailEditText;
    this.feedbackAppVersionTextView = feedbackAppVersionTextView;
    this.feedbackDescription = feedbackDescription;
    this.feedbackThemesBottomSheet = feedbackThemesBottomSheet;
    this.feedbackThemesProgressBar = feedbackThemesProgressBar;
    this.feedbackThemesRecyclerView = feedbackThemesRecyclerView;
    this.maxLengthTextView = maxLengthTextView;
    this.maxPhotoCountTextView = maxPhotoCountTextView;
    this.multimediaRecyclerView = multimediaRecyclerView;
    this.nameEditText = nameEditText;
    this.osVersionEditText = osVersionEditText;
    this.selectThemeTextView = selectThemeTextView;
    this.sendButton = sendButton;
    this.separatorView = separatorView;
    this.spaceView = spaceView;
    this.textClaimInfoCardView = textClaimInfoCardView;
    this.textFeedbackEditText = textFeedbackEditText;
    this.titleFeedbackThemesTextView = titleFeedbackThemesTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, so callers of inflate get the newly inflated layout
   * here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into layout parameters by any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because the code calls parent.addView on it.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout parameters
    // and the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Attaching by an explicit addView keeps the returned view pointed at the new root, which bind
    // needs. With attachToParent true and a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID absent from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Checks that rootView is a CoordinatorLayout, or the cast in the return throws
   * ClassCastException, and that every required child exists among its descendants.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null and the error message can name it.
    int id;
    // Each break out of this block skips the return at its end and falls through to the throw
    // below. Completing the block always returns a binding instead.
    missingId: {
      id = R.id.appVersionEditText;
      // ViewBindings.findChildViewById searches the descendants of rootView for this ID and
      // returns null if none matches. Its generic result is cast to the declared type, so a view
      // of another class would fail at this assignment with ClassCastException.
      EditText appVersionEditText = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. For example, if both cameraButton
      // and sendButton were absent, id would equal R.id.cameraButton at the break, and only that
      // name would be reported.
      if (appVersionEditText == null) {
        break missingId;
      }

      id = R.id.browserVersionEditText;
      EditText browserVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (browserVersionEditText == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.closeBottomSheetButton;
      ImageButton closeBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.descriptionThemeTextView;
      TextView descriptionThemeTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionThemeTextView == null) {
        break missingId;
      }

      id = R.id.deviceEditText;
      EditText deviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.feedbackAppVersionTextView;
      TextView feedbackAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.feedbackDescription;
      TextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.feedbackThemesBottomSheet;
      ConstraintLayout feedbackThemesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThemesBottomSheet == null) {
        break missingId;
      }

      id = R.id.feedbackThemesProgressBar;
      ProgressBar feedbackThemesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThemesProgressBar == null) {
        break missingId;
      }

      id = R.id.feedbackThemesRecyclerView;
      RecyclerView feedbackThemesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThemesRecyclerView == null) {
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

      id = R.id.multimediaRecyclerView;
      RecyclerView multimediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.osVersionEditText;
      EditText osVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (osVersionEditText == null) {
        break missingId;
      }

      id = R.id.selectThemeTextView;
      TextView selectThemeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectThemeTextView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.textClaimInfoCardView;
      CardView textClaimInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (textClaimInfoCardView == null) {
        break missingId;
      }

      id = R.id.textFeedbackEditText;
      EditText textFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.titleFeedbackThemesTextView;
      TextView titleFeedbackThemesTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedbackThemesTextView == null) {
        break missingId;
      }

      // This is the last lookup: getting past this check means all twenty-five children were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root element is a CoordinatorLayout. Arguments mirror the
      // constructor's parameter list, and swapping two views of the same type here would still
      // compile but bind the wrong fields.
      return new FragmentFeedbackBinding((CoordinatorLayout) rootView, appVersionEditText,
          browserVersionEditText, cameraButton, closeBottomSheetButton, descriptionThemeTextView,
          deviceEditText, emailEditText, feedbackAppVersionTextView, feedbackDescription,
          feedbackThemesBottomSheet, feedbackThemesProgressBar, feedbackThemesRecyclerView,
          maxLengthTextView, maxPhotoCountTextView, multimediaRecyclerView, nameEditText,
          osVersionEditText, selectThemeTextView, sendButton, separatorView, spaceView,
          textClaimInfoCardView, textFeedbackEditText, titleFeedbackThemesTextView, toolbar);
    }
    // Resolves the numeric ID to its resource name, in the package:type/entry form, so the message
    // shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException because a required view resolved to null. Callers of inflate
    // and of bind see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
