/*
 * Tests the app's handling of ACTION_INITIALIZE_PROGRAMS. An in-memory ContentProvider is
 * registered under TvContract.AUTHORITY and records each channel and program row the app inserts.
 * Each broadcast is sent to the app's own package, the main looper is idled so the receiver runs,
 * and TestHost.settle lets later work finish. The tests check the four channels and their app
 * links, the programs filled per channel id, and that a second broadcast refills programs without
 * adding channels.
 */
package ru.dalsanix.khd.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The TV home screen's channels, written when the TV host sends INITIALIZE_PROGRAMS. */
@RunWith(RobolectricTestRunner.class)
public class RunOnInstallReceiverTest {

    /** The TV provider's part here: it keeps the channel and program rows it is given. */
    public static class TvProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order. The id that insert returns is the row's 1-based
         * position, so channel ids run from 1 to 4 in the order the channels were written.
         */
        final List<ContentValues> channels = new ArrayList<>();
        final List<ContentValues> programs = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // Any URI other than the channels URI is treated as a program row.
            List<ContentValues> rows = uri.equals(TvContract.Channels.CONTENT_URI) ? channels : programs;
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its selection, gets all channels as rows of id and app-link
            // URI. The projection must therefore have exactly these two columns, in this order, or
            // addRow throws. This is how a later broadcast can see the channels already written.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < channels.size(); i++) {
                cursor.addRow(new Object[]{i + 1, channels.get(i).getAsString(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI)});
            }
            return cursor;
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            // Delete ignores the URI and selection, and removes every program but no channel.
            int count = programs.size();
            programs.clear();
            return count;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Update changes nothing and reports zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        synchronized List<String> programs(long channel, String column) {
            List<String> values = new ArrayList<>();
            for (ContentValues program : programs) {
                // Each program must carry a channel id, because getAsLong returns a Long that is
                // unboxed here.
                if (program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel) {
                    values.add(program.getAsString(column));
                }
            }
            return values;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private TvProvider tv;

    @Before
    public void host() throws Exception {
        TestHost.startServer();
        // The returned instance is the one the app's resolver calls reach, so the tests read its
        // lists directly.
        tv = Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
    }

    private void initializePrograms() throws Exception {
        app.sendBroadcast(new Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.settle();
    }

    @Test
    public void theFourChannelsAreWrittenAndTheNewAndWatchedOnesFilled() throws Exception {
        initializePrograms();
        assertEquals(4, tv.channels.size());
        // The names and links are checked by position, so channel 1 is the news list, 2 the most
        // viewed, and so on.
        String[] names = {"Обновлении / Новинки", "Сейчас смотрят", "История", "Мои закладки"};
        String[] links = {"news", "tops", "history", "favs"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], tv.channels.get(i).getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
            assertEquals("khdchannel://ru.dalsanix.khd.app/start_app?cat=" + links[i],
                    tv.channels.get(i).getAsString(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI));
        }
        // New items, newest first, and the most viewed, each opening its film through a link.
        assertEquals("Красная линия", tv.programs(1, TvContract.PreviewPrograms.COLUMN_TITLE).get(0));
        // Channel 2 must hold 12 programs, and its first program opens film 1004 through the
        // start_app?id= link.
        assertEquals(12, tv.programs(2, TvContract.PreviewPrograms.COLUMN_TITLE).size());
        assertEquals("khdchannel://ru.dalsanix.khd.app/start_app?id=1004",
                tv.programs(2, TvContract.PreviewPrograms.COLUMN_INTENT_URI).get(0));
        // Signed out with no local history or bookmarks, those two stay empty.
        assertEquals(0, tv.programs(3, TvContract.PreviewPrograms.COLUMN_TITLE).size());
    }

    @Test
    public void aLaterBroadcastRefillsTheChannelsWithoutAddingNew() throws Exception {
        initializePrograms();
        List<String> news = tv.programs(1, TvContract.PreviewPrograms.COLUMN_TITLE);
        // Clearing every program first means the second broadcast's rows are the only ones left to
        // compare. Channel 1's titles must come back the same, and the channel count must stay at
        // four.
        tv.delete(TvContract.PreviewPrograms.CONTENT_URI, null, null);
        initializePrograms();
        assertEquals(4, tv.channels.size());
        assertEquals(news, tv.programs(1, TvContract.PreviewPrograms.COLUMN_TITLE));
    }
}
