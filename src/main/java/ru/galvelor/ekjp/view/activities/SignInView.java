/*
 * Sign-in view contract: session check result and loading dialog visibility.
 */
package ru.galvelor.ekjp.view.activities;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface SignInView extends View {

	void onSession(boolean isSession);

	void progressDialogVisibility(boolean visibility);
}
