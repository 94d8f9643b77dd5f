/*
 * Assigns the clarify view's author label, bubble layout and send button from the source view
 * after the parent binding runs; unbind clears them before handing off to the parent.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClaimMessageClarifyView_ViewBinding extends ClaimMessageWithAnswerView_ViewBinding {
  private ClaimMessageClarifyView target;

  public ClaimMessageClarifyView_ViewBinding(ClaimMessageClarifyView target) {
    // Uses the view itself as the source searched for child ids.
    this(target, target);
  }

  public ClaimMessageClarifyView_ViewBinding(ClaimMessageClarifyView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is missing or the view found is of another type.
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'authorTextView'", TextView.class);
    target.bubbleMessageLayout = Utils.findRequiredViewAsType(source, R.id.bubbleMessageLayout, "field 'bubbleMessageLayout'", ConstraintLayout.class);
    target.sendAnswerButton = Utils.findRequiredViewAsType(source, R.id.sendAnswerButton, "field 'sendAnswerButton'", Button.class);
  }

  @Override
  public void unbind() {
    ClaimMessageClarifyView target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorTextView = null;
    target.bubbleMessageLayout = null;
    target.sendAnswerButton = null;

    super.unbind();
  }
}
