package com.obvanor.showmestore.stub;

import android.app.Activity;
import android.content.Intent;

import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.ui.MainActivity;

import org.junit.Test;

/**
 * The host's part of starting the app for a person (stand-in for a phone): starts the stub server, points the app
 * at it, starts the app from its launcher with its permissions granted, lets the splash run out and prints where the
 * app arrived. Run it with: mvn test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
public class Launcher extends ShopTestBase {

    @Test
    public void run() throws Exception {
        MainActivity main = launch();
        print(main);
        Intent next = nextStarted();
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            print(start(cls, next));
        }
    }

    private void print(Activity activity) {
        System.out.println("Arrived at " + activity.getClass().getSimpleName() + ": "
                + shownTexts(activity.getWindow().getDecorView()));
    }
}
