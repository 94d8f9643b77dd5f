/*
 * Wires a ProfileFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id in the source view and stores it in the fragment's fields. It also
 * attaches debounced click listeners that forward taps on the settings view to onSettingsClick and
 * on the logout button to logOut. unbind reverses all of this, nulling every field and detaching
 * both listeners, and may be called only once per binding. The two click-bearing views are also
 * kept in private fields so unbind can still reach them after the fragment's references are
 * cleared.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being populated; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private ProfileFragment target;

    /**
     * Views holding click listeners, kept here because the fragment's own fields are nulled before
     * the listeners are removed.
     */
    private View view2131230866;
    private View view2131230732;

    /**
     * Each lookup throws an exception naming the field if the id is absent from source or the view
     * has the wrong type, so the layout must contain every one of these views.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.profileView = Utils.findRequiredView(source, R.id.profileView, "field 'profileView'");
        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImageView'", SimpleDraweeView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameView'", TextView.class);
        target.districtView = Utils.findRequiredViewAsType(source, R.id.district, "field 'districtView'", TextView.class);
        target.goodDeedsCountView = Utils.findRequiredViewAsType(source, R.id.goodDeedsCount, "field 'goodDeedsCountView'", TextView.class);
        target.goodDeedsLabel = Utils.findRequiredViewAsType(source, R.id.goodDeedsLabel, "field 'goodDeedsLabel'", TextView.class);
        target.ratingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'ratingView'", TextView.class);
        target.claimsCountView = Utils.findRequiredViewAsType(source, R.id.claimsCount, "field 'claimsCountView'", TextView.class);
        target.claimsLabel = Utils.findRequiredViewAsType(source, R.id.claimsLabel, "field 'claimsLabel'", TextView.class);
        target.claimsOnModerationCountView = Utils.findRequiredViewAsType(source, R.id.claimsOnModerationCount, "field 'claimsOnModerationCountView'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.useGeofencesSwitch = Utils.findRequiredViewAsType(source, R.id.useGeofencesSwitch, "field 'useGeofencesSwitch'", SwitchCompat.class);
        target.nearbySubsView = Utils.findRequiredView(source, R.id.nearbySubsView, "field 'nearbySubsView'");
        target.subsToClaimsTextView = Utils.findRequiredViewAsType(source, R.id.subsToClaimsTextView, "field 'subsToClaimsTextView'", TextView.class);
        target.subsToClaimsView = Utils.findRequiredView(source, R.id.subsToClaimsView, "field 'subsToClaimsView'");
        view = Utils.findRequiredView(source, R.id.settingsView, "field 'settingsView' and method 'onSettingsClick'");
        target.settingsView = view;
        // Stored separately so unbind can clear this listener.
        view2131230866 = view;
        // Clicks arriving before the debouncer re-enables are ignored, so a rapid double tap does
        // not call onSettingsClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutButton, "field 'logoutButton' and method 'logOut'");
        // The uncast view is kept for the listener while the field receives it cast to Button;
        // castView throws if it is not one.
        target.logoutButton = Utils.castView(view, R.id.logoutButton, "field 'logoutButton'", Button.class);
        view2131230732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logOut();
            }
        });
        target.subsToClaimsLayout = Utils.findRequiredViewAsType(source, R.id.subsToClaimsLayout, "field 'subsToClaimsLayout'", LinearLayout.class);
        target.nearestSubsLayout = Utils.findRequiredViewAsType(source, R.id.nearestSubsLayout, "field 'nearestSubsLayout'", LinearLayout.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Guards against unbinding twice, since the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard above.
        this.target = null;

        target.toolbar = null;
        target.profileView = null;
        target.avatarImageView = null;
        target.userNameView = null;
        target.districtView = null;
        target.goodDeedsCountView = null;
        target.goodDeedsLabel = null;
        target.ratingView = null;
        target.claimsCountView = null;
        target.claimsLabel = null;
        target.claimsOnModerationCountView = null;
        target.cardView = null;
        target.useGeofencesSwitch = null;
        target.nearbySubsView = null;
        target.subsToClaimsTextView = null;
        target.subsToClaimsView = null;
        target.settingsView = null;
        target.logoutButton = null;
        target.subsToClaimsLayout = null;
        target.nearestSubsLayout = null;
        target.loadingProgressBar = null;

        // Detaching the listeners drops these views' references to the anonymous classes, which
        // capture the fragment.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230732.setOnClickListener(null);
        view2131230732 = null;
    }
}
