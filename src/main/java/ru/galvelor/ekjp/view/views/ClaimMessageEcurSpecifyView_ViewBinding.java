/*
 * Binds the five extra fields of the specify view (moderator label, reply layout, author label,
 * reply text and send button) after the parent binding. unbind clears them before the parent's
 * fields.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClaimMessageEcurSpecifyView_ViewBinding extends ClaimMessageWithAnswerView_ViewBinding {
  private ClaimMessageEcurSpecifyView target;

  public ClaimMessageEcurSpecifyView_ViewBinding(ClaimMessageEcurSpecifyView target) {
    // The view itself is the source searched for the child ids.
    this(target, target);
  }

  public ClaimMessageEcurSpecifyView_ViewBinding(ClaimMessageEcurSpecifyView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type.
    target.moderatorTextView = Utils.findRequiredViewAsType(source, R.id.moderatorTextView, "field 'moderatorTextView'", TextView.class);
    target.userAnswerLayout = Utils.findRequiredViewAsType(source, R.id.userAnswerLayout, "field 'userAnswerLayout'", ConstraintLayout.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'authorTextView'", TextView.class);
    target.authorContentTextView = Utils.findRequiredViewAsType(source, R.id.authorContentTextView, "field 'authorContentTextView'", TextView.class);
    target.sendAnswerButton = Utils.findRequiredViewAsType(source, R.id.sendAnswerButton, "field 'sendAnswerButton'", Button.class);
  }

  @Override
  public void unbind() {
    ClaimMessageEcurSpecifyView target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moderatorTextView = null;
    target.userAnswerLayout = null;
    target.authorTextView = null;
    target.authorContentTextView = null;
    target.sendAnswerButton = null;

    // Parent fields are cleared last, after this level's fields.
    super.unbind();
  }
}
