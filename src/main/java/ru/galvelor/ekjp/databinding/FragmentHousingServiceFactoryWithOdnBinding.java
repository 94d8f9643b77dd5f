/*
 * Binds the fragment_housing_service_factory_with_odn layout, which has a ConstraintLayout root,
 * to typed fields. Either inflate overload hands the root to bind. bind searches for each required
 * child in turn, throws NullPointerException naming the first one absent, and otherwise builds the
 * binding. Unlike the electro and factory bindings, no field aliases the root: all eight public
 * views come from child lookups, so getRoot is the only way to reach the top view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentHousingServiceFactoryWithOdnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three separator fields are plain View, so any widget class under those ids passes bind;
   * only their presence is checked.
   */
  @NonNull
  public final View livingRoomSeparator;

  @NonNull
  public final View odnNoteSeparator;

  @NonNull
  public final TextView odnNoteTextView;

  @NonNull
  public final View odnSeparator;

  /**
   * Two separate FrameLayout containers. bind requires both ids to exist but puts nothing into
   * them.
   */
  @NonNull
  public final FrameLayout serviceLivingRoomContainer;

  @NonNull
  public final FrameLayout serviceOdnContainer;

  @NonNull
  public final TextView titleLivingRoomTextView;

  @NonNull
  public final TextView titleOdnTextView;

  /**
   * Called only from bind once all eight lookups have succeeded; it stores the references without
   * checking them.
   */
  private FragmentHousingServiceFactoryWithOdnBinding(@NonNull ConstraintLayout rootView,
      @NonNull View livingRoomSeparator, @NonNull View odnNoteSeparator,
      @NonNull TextView odnNoteTextView, @NonNull View odnSeparator,
      @NonNull FrameLayout serviceLivingRoomContainer, @NonNull FrameLayout serviceOdnContainer,
      @NonNull TextView titleLivingRoomTextView, @NonNull TextView titleOdnTextView) {
    this.rootView = rootView;
    this.livingRoomSeparator = livingRoomSeparator;
    this.odnNoteSeparator = odnNoteSeparator;
    this.odnNoteTextView = odnNoteTextView;
    this.odnSeparator = odnSeparator;
    this.serviceLivingRoomContainer = serviceLivingRoomContainer;
    this.serviceOdnContainer = serviceOdnContainer;
    this.titleLivingRoomTextView = titleLivingRoomTextView;
    this.titleOdnTextView = titleOdnTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousingServiceFactoryWithOdnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServiceFactoryWithOdnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which bind
    // needs for its ConstraintLayout cast. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_housing_service_factory_with_odn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousingServiceFactoryWithOdnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Searches follow the alphabetical order of the ids. When several views are missing, the
      // error names the earliest in that order; for example, livingRoomSeparator is reported
      // before titleOdnTextView.
      id = R.id.livingRoomSeparator;
      View livingRoomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (livingRoomSeparator == null) {
        break missingId;
      }

      id = R.id.odnNoteSeparator;
      View odnNoteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (odnNoteSeparator == null) {
        break missingId;
      }

      id = R.id.odnNoteTextView;
      TextView odnNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (odnNoteTextView == null) {
        break missingId;
      }

      id = R.id.odnSeparator;
      View odnSeparator = ViewBindings.findChildViewById(rootView, id);
      if (odnSeparator == null) {
        break missingId;
      }

      id = R.id.serviceLivingRoomContainer;
      FrameLayout serviceLivingRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceLivingRoomContainer == null) {
        break missingId;
      }

      id = R.id.serviceOdnContainer;
      FrameLayout serviceOdnContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceOdnContainer == null) {
        break missingId;
      }

      id = R.id.titleLivingRoomTextView;
      TextView titleLivingRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleLivingRoomTextView == null) {
        break missingId;
      }

      id = R.id.titleOdnTextView;
      TextView titleOdnTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOdnTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout still
      // passes every lookup and then fails with ClassCastException at this point.
      return new FragmentHousingServiceFactoryWithOdnBinding((ConstraintLayout) rootView,
          livingRoomSeparator, odnNoteSeparator, odnNoteTextView, odnSeparator,
          serviceLivingRoomContainer, serviceOdnContainer, titleLivingRoomTextView,
          titleOdnTextView);
    }
    // Reached only through a break. The id left in id is resolved to its resource name for the
    // message, so callers never get a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
