/*
 * Collects a username and password from two text fields when a dialog button is pressed and hands
 * them to CredentialsTask, which runs redeemPromoCode on a background thread.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;
import android.widget.EditText;

final class CredentialsSubmitListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  private final EditText usernameInput;
  private final EditText passwordInput;

  CredentialsSubmitListener(Adventures4x4Activity activity, EditText usernameInput, EditText passwordInput)
  {
    this.activity = activity;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Both fields are read at click time, so the task gets the text as it is then, including empty
    // strings.
    String username = this.usernameInput.getText().toString();
    String password = this.passwordInput.getText().toString();
    // The byte argument only selects the package-visible constructor. The array order, username
    // then password, is what CredentialsTask reads back.
    new CredentialsTask(this.activity, (byte)0).execute(new String[] { username, password });
  }
}
