package com.pellato.hdrezka.views;

import org.junit.rules.ExternalResource;

/**
 * Spinners report a selection when they are laid out, as on a device, and not at once from
 * setSelection as Robolectric's do by default (the settings screens count on it).
 */
public final class DeviceSpinners extends ExternalResource {

    @Override
    protected void before() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Override
    protected void after() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }
}
