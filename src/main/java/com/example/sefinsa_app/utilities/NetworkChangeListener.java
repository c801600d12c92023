/*
 * Receives network broadcasts and colors the hosting activity's status bar by connectivity: the
 * danger color plus a long toast when offline, blue_700 when connected.
 */
package com.example.sefinsa_app.utilities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.sefinsa_app.R;

public class NetworkChangeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // context is cast to Activity, so the receiver must be registered from an activity; any
        // other context throws ClassCastException.
        if (!NetworkChange.isConnectedToInternet(context)){
            Window window = ((Activity) context).getWindow();

            // This flag must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.danger));

            Toast.makeText(context, "Te has desconectado de internet, revisa tu conexión", Toast.LENGTH_LONG).show();
        } else {
            Window window = ((Activity) context).getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.blue_700));
        }
    }
}
