/*
 * Wraps the fragment_faqs layout: a ConstraintLayout root holding a RecyclerView, a ProgressBar
 * and a toolbar. inflate builds the tree and hands its root to bind, which finds the three
 * children by ID in a fixed order. The object is built only when all three are present; otherwise
 * bind throws, naming the first ID it could not find.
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

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqsRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, with every view already checked for null.
   */
  private FragmentFaqsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqsRecyclerView, @NonNull ProgressBar loadingProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.faqsRecyclerView = faqsRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the ConstraintLayout root is returned; attaching, when
    // asked for, is done by hand below with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block, so the return is skipped and the code below
    // reports the ID still held in id.
    missingId: {
      id = R.id.faqsRecyclerView;
      RecyclerView faqsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerView == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new FragmentFaqsBinding((ConstraintLayout) rootView, faqsRecyclerView,
          loadingProgressBar, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
