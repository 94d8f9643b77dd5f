/*
 * Wraps the item_suggested_categories_buttons layout, whose root is a LinearLayoutCompat, and
 * exposes three of its views as final fields: a ListView, a LinearLayoutCompat and a Button. The
 * inflate overloads create the view tree and pass it to bind. bind looks the views up in order and
 * either returns a complete holder or throws a NullPointerException naming the first absent id.
 * Once built, the holder's fields never change, so it describes one inflated tree for its whole
 * life.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemSuggestedCategoriesButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView subCategoriesList;

  /**
   * Looked up by its own id, unlike the root, which comes from the view passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat suggestedCategoriesLinearLayout;

  @NonNull
  public final Button suggestedCategoryButton;

  private ItemSuggestedCategoriesButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView subCategoriesList,
      @NonNull LinearLayoutCompat suggestedCategoriesLinearLayout,
      @NonNull Button suggestedCategoryButton) {
    this.rootView = rootView;
    this.subCategoriesList = subCategoriesList;
    this.suggestedCategoriesLinearLayout = suggestedCategoriesLinearLayout;
    this.suggestedCategoryButton = suggestedCategoryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestedCategoriesButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestedCategoriesButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView below when
    // asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_suggested_categories_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedCategoriesButtonsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.subCategoriesList;
      ListView subCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesList == null) {
        break missingId;
      }

      id = R.id.suggestedCategoriesLinearLayout;
      LinearLayoutCompat suggestedCategoriesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCategoriesLinearLayout == null) {
        break missingId;
      }

      id = R.id.suggestedCategoryButton;
      Button suggestedCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCategoryButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast fails if the layout's top
      // view is not a LinearLayoutCompat.
      return new ItemSuggestedCategoriesButtonsBinding((LinearLayoutCompat) rootView,
          subCategoriesList, suggestedCategoriesLinearLayout, suggestedCategoryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
