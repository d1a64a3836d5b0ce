// Stand-in for com.google.firebase.FirebaseApp (Firebase common): holds the application context. The real one is
// started by FirebaseInitProvider when the process starts; this stand-in starts itself from the running Application
// the first time it is asked for, unless initializeApp was called first.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseApp {
    private static volatile FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(@NonNull Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Nullable
    public static FirebaseApp initializeApp(@NonNull Context context) {
        synchronized (FirebaseApp.class) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext();
                defaultApp = new FirebaseApp(appContext != null ? appContext : context);
            }
            return defaultApp;
        }
    }

    @NonNull
    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp;
        if (app != null) {
            return app;
        }
        Application running = currentApplication();
        if (running == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to "
                    + "call FirebaseApp.initializeApp(Context) first.");
        }
        return initializeApp(running);
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Nullable
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
