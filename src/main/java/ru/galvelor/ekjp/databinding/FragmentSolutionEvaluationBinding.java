/*
 * Gives typed access to the progress bar and RecyclerView of the fragment_solution_evaluation
 * layout. Either inflate overload builds the tree and passes its root to bind. bind looks up the
 * two children in a fixed order and either builds the binding or throws with the resource name of
 * the first id it could not find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentSolutionEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView solutionEvaluationRecyclerView;

  private FragmentSolutionEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView solutionEvaluationRecyclerView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.solutionEvaluationRecyclerView = solutionEvaluationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params only and returns the layout root; attaching is done
   * here, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentSolutionEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solution_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loadingProgressBar is checked before solutionEvaluationRecyclerView, so a layout missing both
   * reports loadingProgressBar. A view with the right id but another type fails with
   * ClassCastException on assignment, and a root that is not a ConstraintLayout fails at the cast.
   */
  @NonNull
  public static FragmentSolutionEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.solutionEvaluationRecyclerView;
      RecyclerView solutionEvaluationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (solutionEvaluationRecyclerView == null) {
        break missingId;
      }

      return new FragmentSolutionEvaluationBinding((ConstraintLayout) rootView, loadingProgressBar,
          solutionEvaluationRecyclerView);
    }
    // Resolves the failing id to its full resource name so the message shows a readable entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
