/*
 * Shows auth_error in a Snackbar after the Toloka login request failed; duration 0 is
 * Snackbar.LENGTH_LONG.
 */
package com.pellato.filmix.Views.Others;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import ru.dalsanix.khd.aps.R;

class TolokaErrorTask
  implements Runnable
{
  TolokaErrorTask(TolokaCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    RelativeLayout _main = (RelativeLayout)callback.auth.settings.findViewById(R.id.account_settings);
    Snackbar.make(_main, R.string.auth_error, 0).Q();
  }
  
  final TolokaCallback callback;
}
