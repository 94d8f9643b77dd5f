/*
 * Binds seven required views of R.layout.fragment_buildings_additional (two ConstraintLayouts, two
 * ImageViews, two TextViews and a Toolbar) to public final fields. inflate creates the tree and
 * calls bind, which finds each view by id. bind either constructs the binding or throws a
 * NullPointerException naming the first id not found, and getRoot returns the top
 * ConstraintLayout.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingsAdditionalBinding implements ViewBinding {
  /**
   * Top of the tree, reachable only through getRoot; it is not looked up by id, because bind casts
   * the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout questionsAndAnswersConstraintLayout;

  @NonNull
  public final ImageView questionsAndAnswersIcon;

  @NonNull
  public final TextView questionsAndAnswersTextView;

  @NonNull
  public final ConstraintLayout technicalQuestionsConstraintLayout;

  @NonNull
  public final ImageView technicalQuestionsIcon;

  @NonNull
  public final TextView technicalQuestionsTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded, so every final field is
   * non-null.
   */
  private FragmentBuildingsAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout questionsAndAnswersConstraintLayout,
      @NonNull ImageView questionsAndAnswersIcon,
      @NonNull TextView questionsAndAnswersTextView,
      @NonNull ConstraintLayout technicalQuestionsConstraintLayout,
      @NonNull ImageView technicalQuestionsIcon, @NonNull TextView technicalQuestionsTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.questionsAndAnswersConstraintLayout = questionsAndAnswersConstraintLayout;
    this.questionsAndAnswersIcon = questionsAndAnswersIcon;
    this.questionsAndAnswersTextView = questionsAndAnswersTextView;
    this.technicalQuestionsConstraintLayout = technicalQuestionsConstraintLayout;
    this.technicalQuestionsIcon = technicalQuestionsIcon;
    this.technicalQuestionsTextView = technicalQuestionsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is inflated on its own, without container layout params.
   */
  @NonNull
  public static FragmentBuildingsAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_buildings_additional, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsAdditionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in field order, and id is set before each lookup, so a break reports the
    // earliest missing one. With both questionsAndAnswersIcon and toolbar absent, only
    // questionsAndAnswersIcon is named.
    missingId: {
      id = R.id.questionsAndAnswersConstraintLayout;
      ConstraintLayout questionsAndAnswersConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersConstraintLayout == null) {
        break missingId;
      }

      id = R.id.questionsAndAnswersIcon;
      ImageView questionsAndAnswersIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersIcon == null) {
        break missingId;
      }

      id = R.id.questionsAndAnswersTextView;
      TextView questionsAndAnswersTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersTextView == null) {
        break missingId;
      }

      id = R.id.technicalQuestionsConstraintLayout;
      ConstraintLayout technicalQuestionsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (technicalQuestionsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.technicalQuestionsIcon;
      ImageView technicalQuestionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (technicalQuestionsIcon == null) {
        break missingId;
      }

      id = R.id.technicalQuestionsTextView;
      TextView technicalQuestionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (technicalQuestionsTextView == null) {
        break missingId;
      }

      // Last check; reaching the return below means no break happened, and id is no longer used.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root class throws ClassCastException.
      return new FragmentBuildingsAdditionalBinding((ConstraintLayout) rootView,
          questionsAndAnswersConstraintLayout, questionsAndAnswersIcon, questionsAndAnswersTextView,
          technicalQuestionsConstraintLayout, technicalQuestionsIcon, technicalQuestionsTextView,
          toolbar);
    }
    // The numeric id from the failed step becomes a full resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
