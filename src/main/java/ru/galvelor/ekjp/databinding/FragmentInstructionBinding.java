/*
 * Gives typed access to the instruction screen's recycler view, loading progress bar and toolbar,
 * which sit under a ConstraintLayout root. Both inflate overloads lead to bind, which resolves the
 * three children in order and either builds the binding or throws with the first missing ID.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView instructionRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only instances are the ones bind builds after its null checks.
   */
  private FragmentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView instructionRecyclerView, @NonNull ProgressBar loadingProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.instructionRecyclerView = instructionRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is decided separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out to the same throw, and only the value left in id tells the
    // failures apart.
    missingId: {
      id = R.id.instructionRecyclerView;
      RecyclerView instructionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructionRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException even
      // though all three children were found.
      return new FragmentInstructionBinding((ConstraintLayout) rootView, instructionRecyclerView,
          loadingProgressBar, toolbar);
    }
    // Example: if instructionRecyclerView is found but loadingProgressBar is not, id is
    // R.id.loadingProgressBar and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
