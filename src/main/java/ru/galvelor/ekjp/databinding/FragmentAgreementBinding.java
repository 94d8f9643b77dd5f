/*
 * Binds the views of the fragment_agreement layout, a RecyclerView list, a progress bar and a
 * toolbar, to typed public fields. inflate builds the view tree from that layout and passes the
 * root to bind, which looks up each child by id and constructs the binding only if all three
 * exist. When one is missing, bind throws a NullPointerException naming that view's resource.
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

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agreementRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView agreementRecyclerView, @NonNull ProgressBar loadingProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreementRecyclerView = agreementRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater never attaches, and a requested attach is
    // done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled break leaves id at the first missing view; for example, if loadingProgressBar is
    // absent, id holds R.id.loadingProgressBar and the toolbar is never searched.
    missingId: {
      id = R.id.agreementRecyclerView;
      RecyclerView agreementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agreementRecyclerView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAgreementBinding((ConstraintLayout) rootView, agreementRecyclerView,
          loadingProgressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
