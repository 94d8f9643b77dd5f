/*
 * Looks up the file manager button in an inflated item view and stores it in the holder's field,
 * then clears that field when unbind runs; unbind may run only once per instance.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class GalleryCameraAdapter$ViewHolderFileManagerButton_ViewBinding implements Unbinder {
  private GalleryCameraAdapter.ViewHolderFileManagerButton target;

  @UiThread
  public GalleryCameraAdapter$ViewHolderFileManagerButton_ViewBinding(
      GalleryCameraAdapter.ViewHolderFileManagerButton target, View source) {
    this.target = target;

    target.fileManagerButton = Utils.findRequiredViewAsType(source, R.id.fileManagerButton, "field 'fileManagerButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GalleryCameraAdapter.ViewHolderFileManagerButton target = this.target;
    // Clearing target first makes a second unbind fail fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileManagerButton = null;
  }
}
