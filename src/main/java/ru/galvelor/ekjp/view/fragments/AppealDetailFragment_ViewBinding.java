/*
 * Connects the views of the appeal detail layout to the fields of AppealDetailFragment, sends taps
 * on its buttons and images to the fragment's handler methods, and releases all of it again on
 * unbind. The constructor lets the base map binding bind its own views first, then looks up each
 * id in source, stores the cast view on the target and attaches a debouncing click listener that
 * calls the matching handler. Every view that gets a listener is also kept in this object, because
 * unbind needs those references to detach the listeners. unbind may run only once: it clears the
 * target fields, removes the listeners and then hands over to the base binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;
import ru.galvelor.ekjp.view.views.ReasonsChoiceGroup;

/**
 * Each binding instance serves one fragment and one inflated view tree; a new tree needs a new
 * instance.
 */
public class AppealDetailFragment_ViewBinding extends MapBaseFragment_ViewBinding {

    /**
     * The target stays set while the bindings are live, and unbind sets it to null, so null means
     * the bindings are already cleared.
     */
    private AppealDetailFragment target;
    /**
     * These views are kept only so that unbind can remove their listeners; the play button and the
     * two social buttons have no field on the fragment and can be reached only through these
     * references.
     */
    private View imagesClaimView;
    private View videoSaveButtonView;
    private View closeClaimButtonView;
    private View createSubsButtonView;
    private View commentsButtonView;
    private View addCommentButtonView;
    private View videoPlayButtonView;
    private View socialVkButtonView;
    private View socialOkButtonView;

    /**
     * Every lookup here is required, so a layout without one of these ids, or with an id on a view
     * of another class, fails in this constructor with a message that names the field or handler.
     * The call to super comes first because Java requires it, and it binds the base fragment's
     * views before this class binds its own.
     */
    public AppealDetailFragment_ViewBinding(AppealDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.currentStatusLayout = Utils.findRequiredViewAsType(source, R.id.currentStatusLayout, "field 'currentStatusLayout'", ConstraintLayout.class);
        target.numberClaimTextView = Utils.findRequiredViewAsType(source, R.id.numberClaimTextView, "field 'numberClaimTextView'", TextView.class);
        target.authorClaimTextView = Utils.findRequiredViewAsType(source, R.id.authorClaimTextView, "field 'authorClaimTextView'", TextView.class);
        target.currentStatusTextView = Utils.findRequiredViewAsType(source, R.id.currentStatusTextView, "field 'currentStatusTextView'", TextView.class);
        target.dateUpdateTextView = Utils.findRequiredViewAsType(source, R.id.dateUpdateTextView, "field 'dateUpdateTextView'", TextView.class);
        target.imagesClaimLayout = Utils.findRequiredViewAsType(source, R.id.imagesClaimLayout, "field 'imagesClaimLayout'", FrameLayout.class);
        // The view is fetched untyped first because the same view is needed twice: cast for the
        // fragment field, and as a plain View for the listener. The description therefore names
        // both the field and the method.
        View imagesClaimView = Utils.findRequiredView(source, R.id.imagesClaim, "field 'imagesClaim' and method 'onShowFullImages'");
        target.imagesClaim = Utils.castView(imagesClaimView, R.id.imagesClaim, "field 'imagesClaim'", SimpleDraweeView.class);
        this.imagesClaimView = imagesClaimView;
        // The anonymous listener captures the target parameter, so it keeps a reference to the
        // fragment until unbind clears the listener. DebouncingOnClickListener drops a click that
        // comes before the previous click's re-enable has run, so a quick double tap calls the
        // handler once.
        imagesClaimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShowFullImages();
            }
        });
        target.imagesCategory = Utils.findRequiredViewAsType(source, R.id.imagesCategory, "field 'imagesCategory'", SimpleDraweeView.class);
        target.imageCountTextView = Utils.findRequiredViewAsType(source, R.id.imageCountTextView, "field 'imageCountTextView'", TextView.class);
        target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTextView, "field 'categoryNameTextView'", TextView.class);
        target.subcategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.subcategoryNameTextView, "field 'subcategoryNameTextView'", TextView.class);
        target.videoActionsLayout = Utils.findRequiredViewAsType(source, R.id.videoActionsLayout, "field 'videoActionsLayout'", ConstraintLayout.class);
        View videoSaveButtonView = Utils.findRequiredView(source, R.id.videoSaveButton, "field 'videoSaveButton' and method 'onSaveVideo'");
        target.videoSaveButton = Utils.castView(videoSaveButtonView, R.id.videoSaveButton, "field 'videoSaveButton'", Button.class);
        this.videoSaveButtonView = videoSaveButtonView;
        videoSaveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveVideo();
            }
        });
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        // This separator is stored as a plain View with no cast, so any view class with this id is
        // accepted.
        target.reasonClosingSeparatorView = Utils.findRequiredView(source, R.id.reasonClosingSeparatorView, "field 'reasonClosingSeparatorView'");
        target.reasonsContainerLayout = Utils.findRequiredViewAsType(source, R.id.reasonsContainerLayout, "field 'reasonsContainerLayout'", ConstraintLayout.class);
        // The lookup asks for ReasonsChoiceGroup, so the layout must declare this id on that
        // custom class or the cast fails.
        target.reasonClosingChoiceGroup = Utils.findRequiredViewAsType(source, R.id.reasonClosingChoiceGroup, "field 'reasonClosingChoiceGroup'", ReasonsChoiceGroup.class);
        View closeClaimButtonView = Utils.findRequiredView(source, R.id.closeClaimButton, "field 'closeClaimButton' and method 'onCloseClaim'");
        target.closeClaimButton = Utils.castView(closeClaimButtonView, R.id.closeClaimButton, "field 'closeClaimButton'", Button.class);
        this.closeClaimButtonView = closeClaimButtonView;
        closeClaimButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClaim();
            }
        });
        target.userMessagesLayout = Utils.findRequiredViewAsType(source, R.id.userMessagesLayout, "field 'userMessagesLayout'", LinearLayout.class);
        View createSubsButtonView = Utils.findRequiredView(source, R.id.createSubsButton, "field 'createSubsButton' and method 'onCreateSubsButton'");
        target.createSubsButton = Utils.castView(createSubsButtonView, R.id.createSubsButton, "field 'createSubsButton'", Button.class);
        this.createSubsButtonView = createSubsButtonView;
        createSubsButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateSubsButton();
            }
        });
        target.alreadySubsTextView = Utils.findRequiredViewAsType(source, R.id.alreadySubsTextView, "field 'alreadySubsTextView'", TextView.class);
        View commentsButtonView = Utils.findRequiredView(source, R.id.commentsButton, "field 'commentsButton' and method 'onShowCommentsButton'");
        target.commentsButton = Utils.castView(commentsButtonView, R.id.commentsButton, "field 'commentsButton'", Button.class);
        this.commentsButtonView = commentsButtonView;
        commentsButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShowCommentsButton();
            }
        });
        View addCommentButtonView = Utils.findRequiredView(source, R.id.addCommentButton, "field 'addCommentButton' and method 'onAddCommentButton'");
        target.addCommentButton = Utils.castView(addCommentButtonView, R.id.addCommentButton, "field 'addCommentButton'", Button.class);
        this.addCommentButtonView = addCommentButtonView;
        addCommentButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddCommentButton();
            }
        });
        target.shareCardView = Utils.findRequiredViewAsType(source, R.id.shareCardView, "field 'shareCardView'", CardView.class);
        target.shareDateTimeTextView = Utils.findRequiredViewAsType(source, R.id.shareDateTimeTextView, "field 'shareDateTimeTextView'", TextView.class);
        target.shareMessageTextView = Utils.findRequiredViewAsType(source, R.id.shareMessageTextView, "field 'shareMessageTextView'", TextView.class);
        // The play button is bound only for its click handler; no fragment field receives it, so
        // the reference is written straight to this binding's field.
        videoPlayButtonView = Utils.findRequiredView(source, R.id.videoPlayButton, "method 'onShowVideo'");
        videoPlayButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShowVideo();
            }
        });
        // The two social buttons share one handler and pass the clicked view along, so
        // onShareFromSocialNetworkButton must tell the networks apart by the view it receives.
        View socialVkButtonView = Utils.findRequiredView(source, R.id.socialVkButton, "method 'onShareFromSocialNetworkButton'");
        this.socialVkButtonView = socialVkButtonView;
        this.socialVkButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareFromSocialNetworkButton(clickedView);
            }
        });

        // This one mirrors the previous button. Both references must be kept, or unbind could not
        // detach this listener.
        View socialOkButtonView = Utils.findRequiredView(source, R.id.socialOkButton, "method 'onShareFromSocialNetworkButton'");
        this.socialOkButtonView = socialOkButtonView;
        this.socialOkButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareFromSocialNetworkButton(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is set to null before the fragment's fields
        // are cleared, and the clearing still needs the fragment.
        AppealDetailFragment target = this.target;
        // A second unbind fails loudly here and does not pass silently, since the view references
        // below would already be null and would otherwise throw a less clear NullPointerException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting these to null stops the fragment from holding views of a destroyed hierarchy.
        // From here on, any handler that touches these fields sees null.
        target.appBarLayout = null;
        target.toolbar = null;
        target.currentStatusLayout = null;
        target.numberClaimTextView = null;
        target.authorClaimTextView = null;
        target.currentStatusTextView = null;
        target.dateUpdateTextView = null;
        target.imagesClaimLayout = null;
        target.imagesClaim = null;
        target.imagesCategory = null;
        target.imageCountTextView = null;
        target.categoryNameTextView = null;
        target.subcategoryNameTextView = null;
        target.videoActionsLayout = null;
        target.videoSaveButton = null;
        target.addressTextView = null;
        target.descriptionTextView = null;
        target.reasonClosingSeparatorView = null;
        target.reasonsContainerLayout = null;
        target.reasonClosingChoiceGroup = null;
        target.closeClaimButton = null;
        target.userMessagesLayout = null;
        target.createSubsButton = null;
        target.alreadySubsTextView = null;
        target.commentsButton = null;
        target.addCommentButton = null;
        target.shareCardView = null;
        target.shareDateTimeTextView = null;
        target.shareMessageTextView = null;

        // Each listener is removed before its reference is dropped. Otherwise the views would keep
        // the captured fragment reachable through the listener.
        imagesClaimView.setOnClickListener(null);
        imagesClaimView = null;
        videoSaveButtonView.setOnClickListener(null);
        videoSaveButtonView = null;
        closeClaimButtonView.setOnClickListener(null);
        closeClaimButtonView = null;
        createSubsButtonView.setOnClickListener(null);
        createSubsButtonView = null;
        commentsButtonView.setOnClickListener(null);
        commentsButtonView = null;
        addCommentButtonView.setOnClickListener(null);
        addCommentButtonView = null;
        videoPlayButtonView.setOnClickListener(null);
        videoPlayButtonView = null;
        socialVkButtonView.setOnClickListener(null);
        socialVkButtonView = null;
        socialOkButtonView.setOnClickListener(null);
        socialOkButtonView = null;

        // The base binding is released last, so this class's views are cleared before the shared
        // map views.
        super.unbind();
    }
}
