package com.rensatra.nxgjsgcl.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that LogoutWindowOneFragment stops at logout. Nothing in the app starts it.
 */
public class ForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
