/*
 * Binds the gallery preview's image view and position counter on top of the parent binding, and in
 * unbind clears them before the parent releases its own views.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ImageBuildingsFullPreviewFragment_ViewBinding extends ImageFullPreviewFragment_ViewBinding {
    private ImageBuildingsFullPreviewFragment target;

    @UiThread
    public ImageBuildingsFullPreviewFragment_ViewBinding(ImageBuildingsFullPreviewFragment target, View source) {
        // The parent binding runs first and binds the fields it declares.
        super(target, source);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
        target.imagePosition = Utils.findRequiredViewAsType(source, R.id.imagePosition, "field 'imagePosition'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageBuildingsFullPreviewFragment target = this.target;
        // A repeated unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imagePosition = null;

        // Called last, so the parent releases its bindings after this class has nulled its own
        // fields.
        super.unbind();
    }
}
