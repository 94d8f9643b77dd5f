/*
 * Binds BuildingMapLocationFragment's views and click handlers for ButterKnife. The constructor
 * first lets MapBaseFragment_ViewBinding bind the base fields, then looks up each required view in
 * source. It assigns each matching fragment field and attaches a listener that forwards clicks to
 * the annotated method. A missing id makes the required lookup fail during binding. unbind clears
 * fields and listeners in reverse and finishes with the base class unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class BuildingMapLocationFragment_ViewBinding extends MapBaseFragment_ViewBinding {
    /**
     * Nulled by unbind and used to detect a second unbind.
     */
    private BuildingMapLocationFragment target;

    /**
     * Kept only so unbind can remove the listeners; rootConstraintLayout has no fragment field, so
     * its view is held solely here.
     */
    private View view7f0b0719;
    private View view7f0b071a;
    private View view7f0b06f7;
    private View view7f0b0772;

    public BuildingMapLocationFragment_ViewBinding(final BuildingMapLocationFragment target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topColorConstraintLayout = Utils.findRequiredViewAsType(source, R.id.topColorConstraintLayout, "field 'topColorConstraintLayout'", ConstraintLayout.class);
        target.buildingProcessInformationTitle = Utils.findRequiredViewAsType(source, R.id.buildingProcessInformationTitle, "field 'buildingProcessInformationTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.zoomInImageButton, "field 'zoomInImageButton' and method 'onClickZoomInButton'");
        target.zoomInImageButton = Utils.castView(view, R.id.zoomInImageButton, "field 'zoomInImageButton'", ImageButton.class);
        view7f0b0719 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZoomInButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.zoomOutImageButton, "field 'zoomOutImageButton' and method 'onClickZoomOutButton'");
        target.zoomOutImageButton = Utils.castView(view, R.id.zoomOutImageButton, "field 'zoomOutImageButton'", ImageButton.class);
        view7f0b071a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZoomOutButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.myGeoLocationImageButton, "field 'myGeoLocationImageButton' and method 'onClickMyGeoLocationImageButton'");
        target.myGeoLocationImageButton = Utils.castView(view, R.id.myGeoLocationImageButton, "field 'myGeoLocationImageButton'", ImageButton.class);
        view7f0b06f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyGeoLocationImageButton();
            }
        });
        // The root layout is bound only for its click method, which swallows taps.
        view = Utils.findRequiredView(source, R.id.rootConstraintLayout, "method 'onClickRootConstraintLayout'");
        view7f0b0772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRootConstraintLayout();
            }
        });
    }

    @Override
    public void unbind() {
        BuildingMapLocationFragment target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.topColorConstraintLayout = null;
        
        target.buildingProcessInformationTitle = null;
        
        target.zoomInImageButton = null;
        target.zoomOutImageButton = null;
        target.myGeoLocationImageButton = null;

        // Removing the listeners drops their references to the fragment.
        view7f0b0719.setOnClickListener(null);
        view7f0b0719 = null;
        view7f0b071a.setOnClickListener(null);
        view7f0b071a = null;
        view7f0b06f7.setOnClickListener(null);
        view7f0b06f7 = null;
        view7f0b0772.setOnClickListener(null);
        view7f0b0772 = null;

        super.unbind();
    }
}
