/*
 * Connects MainActivity to its layout by looking up views inside a root view. It stores the drawer
 * and the left drawer panel on the activity, and attaches click listeners to sixteen views that
 * forward clicks to the activity's handlers. Each view that gets a listener is also kept in a
 * field of its own, so unbind can later detach the listener and drop the reference. The
 * constructor must run before unbind, and unbind works only once; a second call throws.
 */
package ru.galvelor.ekjp.view.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Each of the sixteen View fields holds one view that received a click listener in the
   * constructor. They exist only so unbind can remove that listener and release the view.
   */
  private View view7f0a0359;

  private View view7f0a01ae;

  private View view7f0a0014;

  private View view7f0a03f3;

  private View view7f0a0083;

  private View view7f0a046a;

  private View view7f0a0655;

  private View view7f0a05ff;

  private View view7f0a03f4;

  private View view7f0a0247;

  private View view7f0a0137;

  private View view7f0a0330;

  private View view7f0a0478;

  private View view7f0a0420;

  private View view7f0a02a5;

  private View view7f0a01ff;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups use Butter Knife's required variants, which throw when no view with that id exists
   * under source. The quoted text only names the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The left drawer panel is both a field and a click target. It is found once as a plain View,
    // then cast separately, so the same object is kept for unbind and checked to be a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.left_drawer, "field 'leftDrawerLayout' and method 'onClickInterceptionLeftMenuLayout'");
    target.leftDrawerLayout = Utils.castView(view, R.id.left_drawer, "field 'leftDrawerLayout'", ConstraintLayout.class);
    view7f0a0359 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickInterceptionLeftMenuLayout();
      }
    });
    // The close button's handler takes no argument, unlike the menu entries below.
    view = Utils.findRequiredView(source, R.id.closeMenuButton, "method 'onCloseMenuButton'");
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseMenuButton();
      }
    });
    // This entry and the thirteen after it all call onClickItemMenu with the clicked view. That
    // handler has to tell the entries apart from the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.aboutMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myClaimsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a03f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allClaimsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pollsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.votingsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topUsersMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a05ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDistrictsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a03f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disableHotWaterMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildingsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.improvementPlansMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationsMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a0420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackMenuItemTextView, "method 'onClickItemMenu'");
    view7f0a02a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
    // The create button shares the same handler as the text menu entries.
    view = Utils.findRequiredView(source, R.id.createMenuItemButton, "method 'onClickItemMenu'");
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItemMenu(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // After the first unbind, target is null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's bound fields so they no longer reference views of the released layout.
    target.drawer = null;
    target.leftDrawerLayout = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable. The field references are then dropped as well.
    view7f0a0359.setOnClickListener(null);
    view7f0a0359 = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
    view7f0a0014.setOnClickListener(null);
    view7f0a0014 = null;
    view7f0a03f3.setOnClickListener(null);
    view7f0a03f3 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a046a.setOnClickListener(null);
    view7f0a046a = null;
    view7f0a0655.setOnClickListener(null);
    view7f0a0655 = null;
    view7f0a05ff.setOnClickListener(null);
    view7f0a05ff = null;
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
    view7f0a0247.setOnClickListener(null);
    view7f0a0247 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a0478.setOnClickListener(null);
    view7f0a0478 = null;
    view7f0a0420.setOnClickListener(null);
    view7f0a0420 = null;
    view7f0a02a5.setOnClickListener(null);
    view7f0a02a5 = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
  }
}
