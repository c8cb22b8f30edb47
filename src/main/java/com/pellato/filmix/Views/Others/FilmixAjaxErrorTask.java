/*
 * Runs on the UI thread for a Filmix AJAX reply that FilmixAjaxCallback rejected: it dismisses the
 * pending dialog, then shows response.r() as a short toast, ignoring any exception from that.
 */
package com.pellato.filmix.Views.Others;

import android.widget.Toast;

import okhttp3.internal.r70;

class FilmixAjaxErrorTask
  implements Runnable
{
  FilmixAjaxErrorTask(FilmixAjaxCallback callback, r70 response)
  {
    this.callback = callback;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    callback.dialog.dismiss();
    try
    {
      Toast.makeText(callback.auth.settings, response.r(), Toast.LENGTH_SHORT).show();
    }
    catch (Exception localException) {}
  }
  
  final FilmixAjaxCallback callback;
  
  final r70 response;
}
