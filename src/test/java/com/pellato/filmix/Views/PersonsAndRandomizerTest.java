/*
 * Tests the person search and the randomizer screens, both opened through ProfileTest.open against
 * the test server. Results are compared by the id field of each adapter item parsed as JSON, and
 * an item opens Profile with its id in the u extra.
 */
package com.pellato.filmix.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellato.fx.API.Profile;
import com.pellato.fx.API.ProfileTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class PersonsAndRandomizerTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Types the name and fires the search action; each adapter item's toString must be a JSON
     * object with an id field.
     */
    private static List<String> find(Persons persons, String name) throws Exception {
        EditText query = persons.findViewById(R.id.persons_query);
        query.setText(name);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        List<String> ids = new ArrayList<>();
        ListAdapter films = ((ListView) persons.findViewById(R.id.persons_list)).getAdapter();
        for (int i = 0; i < films.getCount(); i++) {
            ids.add(new JSONObject(films.getItem(i).toString()).getString("id"));
        }
        return ids;
    }

    @Test
    public void aPersonsNameFindsTheFilmsTheyActedInOrDirected() throws Exception {
        Persons persons = ProfileTest.open(Persons.class, new Intent());
        // The ids are expected in exactly this order.
        assertEquals(List.of("1001", "1007", "1013", "1019", "1025", "1031", "1037"), find(persons, "хироси сато"));
        assertEquals(List.of("1008", "1011", "1019", "1024", "1029", "1034", "1035", "1040"), find(persons, "Пол Грин"));
        ((ListView) persons.findViewById(R.id.persons_list)).performItemClick(null, 1, 1);
        Intent page = shadowOf(persons).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals("1011", page.getStringExtra("u"));

        // A name with no films leaves the list empty and shows the not-found toast.
        assertTrue(find(persons, "Никто Неизвестный").isEmpty());
        assertEquals(persons.getString(R.string.filmix_search_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRandomizerOpensTheDrawnFilmsPage() throws Exception {
        Randomizer randomizer = ProfileTest.open(Randomizer.class, new Intent());
        // The randomizer finishes as soon as it opens, after starting Profile.
        assertTrue(randomizer.isFinishing());
        Intent drawn = shadowOf(randomizer).getNextStartedActivity();
        assertEquals(Profile.class.getName(), drawn.getComponent().getClassName());
        int id = Integer.parseInt(drawn.getStringExtra("u"));
        // The drawn id must lie between 1001 and 1040 inclusive, the same range the person
        // searches return; the id is the assert message.
        assertTrue(String.valueOf(id), id >= 1001 && id <= 1040);
        // The drawn id must be one Profile can open without finishing.
        assertFalse(ProfileTest.open(Profile.class, drawn).isFinishing());
    }
}
