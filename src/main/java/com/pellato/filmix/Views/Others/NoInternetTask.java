/*
 * Runs on the UI thread after the Filmix AJAX request failed: it dismisses the pending dialog and
 * shows a fixed message in a Snackbar (duration -1 is Snackbar.LENGTH_SHORT).
 */
package com.pellato.filmix.Views.Others;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import ru.dalsanix.khd.aps.R;

class NoInternetTask
  implements Runnable
{
  NoInternetTask(FilmixAjaxCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    callback.dialog.dismiss();
    RelativeLayout _main = (RelativeLayout)callback.auth.settings.findViewById(R.id.account_settings);
    Snackbar.make(_main, "Нет интернета", -1).Q();
  }
  
  final FilmixAjaxCallback callback;
}
