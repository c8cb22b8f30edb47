package com.pellato.hdrezka.views;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.security.Permission;

/**
 * The settings screens relaunch the app and end the process with System.exit. This runs such an
 * action with the exit turned into an exception, and returns the launch intent it started.
 */
public final class Relaunch {

    private static final class Exit extends SecurityException {
    }

    public static Intent of(Activity screen, Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            fail("the app did not end its process");
        } catch (Exit expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
        return shadowOf(screen).getNextStartedActivity();
    }
}
