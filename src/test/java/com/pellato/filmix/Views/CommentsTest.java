/*
 * Robolectric tests of film comments and reviews against the TestHost server. Film pages come from
 * ProfileTest.page, and ProfileTest.open builds the screen that a page's menu starts. Comment
 * screens are checked with and without a signed-in user, with a blank comment, with an unknown
 * film, and with two screens open at once. Writing always goes through the options menu and the
 * comment dialog, then waits with settle.
 */
package com.pellato.filmix.Views;

import static com.pellato.fx.API.ProfileTest.open;
import static com.pellato.fx.API.ProfileTest.page;
import static com.pellato.fx.API.ProfileTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellato.filmix.Views.API.Comments;
import com.pellato.fx.API.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Opens the film page, taps its comments item, and builds CommentsFilmix from the intent that
     * the tap started.
     */
    private static CommentsFilmix commentsOf(String film) throws Exception {
        Profile page = page(film);
        shadowOf(page).clickMenuItem(R.id.filmix_menu_comments);
        return open(CommentsFilmix.class, shadowOf(page).getNextStartedActivity());
    }

    private static String shown(ListView list) {
        StringBuilder texts = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // With no adapter yet, the loop stops at once and the text is empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.append(TestHost.text(adapter.getView(i, null, list)));
        }
        return texts.toString();
    }

    private static MenuItem writeItem(CommentsFilmix screen) {
        // A new menu for each call, so the write item's visibility reflects the sign-in state at
        // that moment.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_comment_write);
    }

    private static void write(CommentsFilmix screen, String text) throws Exception {
        assertTrue(writeItem(screen).isVisible());
        // writeItem builds a second menu here; the selection only needs an item with the right id.
        screen.onOptionsItemSelected(writeItem(screen));
        AlertDialog box = (AlertDialog) TestHost.latestDialog();
        ((EditText) box.findViewById(R.id.commentbox_text)).setText(text);
        // In the comment dialog, the negative button sends the text.
        box.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
    }

    @Test
    public void theFilmsCommentsListAndASignedInUsersCommentPostsAndShows() throws Exception {
        signIn("kinoman", "secret77");
        CommentsFilmix comments = commentsOf("1002");
        ListView list = comments.findViewById(R.id.filmix_comment_list);
        // Film 1002 starts with one comment, so a successful post makes it two.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(list).contains("Лучший фильм о лётчиках"));

        write(comments, "Пересмотрел, \"ещё\" лучше");
        assertEquals(2, list.getAdapter().getCount());
        // The list text serves as the failure message. The author's login is followed by a
        // newline, then the comment body.
        assertTrue(shown(list), shown(list).contains("kinoman\n") && shown(list).contains("Пересмотрел, \"ещё\" лучше"));
    }

    @Test
    public void signedOutNoCommentCanBeWrittenAndAnEmptyOneIsRefused() throws Exception {
        CommentsFilmix signedOut = commentsOf("1001");
        // Signed out, the write item is hidden, so no comment can be written.
        assertFalse(writeItem(signedOut).isVisible());

        signIn("demo", "demo1234");
        CommentsFilmix comments = commentsOf("1001");
        ListView list = comments.findViewById(R.id.filmix_comment_list);
        write(comments, "   ");
        // Film 1001 starts with two comments. A blank text of three spaces leaves the count at two
        // and shows the send error toast.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(ShadowToast.showedToast(comments.getString(R.string.error_comment_send)));
    }

    @Test
    public void theApiCommentsListAndAnErrorReplyClosesTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Comments.class).putExtra("u", "1001");
        Comments comments = open(Comments.class, intent);
        ListView list = comments.findViewById(R.id.filmix_api_comment_list);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown(list).contains("Атмосферно и очень красиво снято."));

        // An id the server does not know, 99999, makes the screen finish instead of showing a
        // list.
        Comments missing = open(Comments.class, new Intent(intent).putExtra("u", "99999"));
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aSecondApiCommentsScreenLeavesTheFirstOnItsOwnFilm() throws Exception {
        signIn("kinoman", "secret77");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Comments.class);
        Comments first = open(Comments.class, new Intent(intent).putExtra("u", "1027"));
        // A second screen for film 1004 opens after the first, and writing from the first must
        // still post to film 1027.
        open(Comments.class, new Intent(intent).putExtra("u", "1004"));
        Menu menu = new RoboMenu(first);
        first.onCreateOptionsMenu(menu);
        first.onOptionsItemSelected(menu.findItem(R.id.action_comment_write));
        AlertDialog box = (AlertDialog) TestHost.latestDialog();
        ((EditText) box.findViewById(R.id.commentbox_text)).setText("Спасибо за сериал");
        box.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
        ListView list = first.findViewById(R.id.filmix_api_comment_list);
        // The first screen's list shows two entries including the new comment, so the second
        // screen did not take over its film.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown(list), shown(list).contains("Спасибо за сериал"));
    }

    @Test
    public void theFilmsReviewsList() throws Exception {
        Profile page = page("1002");
        shadowOf(page).clickMenuItem(R.id.filmix_menu_reviews);
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The reviews intent carries the film title in extra "t".
        assertEquals("Последний рейс", intent.getStringExtra("t"));
        ReviewsFilmix reviews = open(ReviewsFilmix.class, intent);
        ListView list = reviews.findViewById(R.id.filmix_comment_list);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown(list).contains("полёты сняты блестяще"));

        Profile without = page("1003");
        shadowOf(without).clickMenuItem(R.id.filmix_menu_reviews);
        // Film 1003 has no reviews, so nothing starts and the empty-reviews toast is the latest
        // one shown.
        assertNull(shadowOf(without).getNextStartedActivity());
        assertEquals(without.getString(R.string.filmix_profile_review_empty), ShadowToast.getTextOfLatestToast());
    }
}
