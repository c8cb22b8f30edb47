/*
 * Checks that the Donate screen, once Robolectric has run it through create, start and resume, is
 * already finishing, and that ie0.a reads 1 for it afterwards.
 */
package ru.dalsanix.khd.app.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.internal.ie0;

@RunWith(RobolectricTestRunner.class)
public class DonateTest {

    @Test
    public void closesAtOnceAndCountsTheVisit() {
        Donate donate = Robolectric.buildActivity(Donate.class).setup().get();
        assertTrue(donate.isFinishing());
        assertEquals(1, ie0.a(donate));
    }
}
