/*
 * Opens the top-score activity against the database node topScores, with or without a new score in
 * the intent, then checks both what is written back and what the ten rows show. Each test first
 * seeds the node with setValue, opens the activity, and idles the main looper so that the read
 * answers posted there run before anything is checked. stored() reads the node back in the same
 * way, so every assertion about the database sees the stored value after the activity's write.
 */
package com.zalralix.koolkatz;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.zalralix.koolkatz.net.TopScoreDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.zalralix.koolkatz.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopScoreTest {

    /**
     * The same node the activity reads and writes; its read answers arrive as messages posted to
     * the main looper.
     */
    private final DatabaseReference topScores = FirebaseDatabase.getInstance().getReference("topScores");

    /**
     * A null score opens the list without the TopScoreDTO extra, as when the list is only viewed.
     */
    private TopScoreActivity open(TopScoreDTO newScore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopScoreActivity.class);
        if (newScore != null) intent.putExtra("TopScoreDTO", newScore);
        return Robolectric.buildActivity(TopScoreActivity.class, intent).setup().get();
    }

    /**
     * Id and name carry the score, in the order given: scores(30, 10) gives id30/cat30 with 30,
     * then id10/cat10 with 10.
     */
    private static List<TopScoreDTO> scores(int... points) {
        List<TopScoreDTO> list = new ArrayList<>();
        for (int score : points) list.add(new TopScoreDTO("id" + score, "cat" + score, score));
        return list;
    }

    private List<Integer> stored() {
        // The listener fills this list only when its posted message runs, which is why idle()
        // comes before the return.
        final List<Integer> points = new ArrayList<>();
        topScores.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (TopScoreDTO score : dataSnapshot.getValue(new GenericTypeIndicator<List<TopScoreDTO>>() {
                })) {
                    points.add(score.getScore());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return points;
    }

    /**
     * Returns the text of one view, chosen by id (place, name or score), inside the list row at
     * the given index.
     */
    private static String row(TopScoreActivity list, int index, int view) {
        return list.topList.getChildAt(index).<TextView>findViewById(view).getText().toString();
    }

    @Test
    public void newScoreIsMergedSortedWrittenBackAndShownInTenRows() {
        // The new score of 20 has to land between these two.
        topScores.setValue(scores(30, 10));

        TopScoreActivity list = open(new TopScoreDTO("new", "Whiskers", 20));
        shadowOf(getMainLooper()).idle();
        // Ten rows exist with only three scores; the rows after the data are blank, as row 3
        // shows.
        assertEquals(10, list.topList.getChildCount());

        assertEquals(Arrays.asList(30, 20, 10), stored());
        assertEquals("1.", row(list, 0, R.id.placeTextView));
        assertEquals("cat30", row(list, 0, R.id.catNameTextView));
        assertEquals("2.", row(list, 1, R.id.placeTextView));
        assertEquals("Whiskers", row(list, 1, R.id.catNameTextView));
        assertEquals("20 pts", row(list, 1, R.id.scoreTextView));
        assertEquals("10 pts", row(list, 2, R.id.scoreTextView));
        assertEquals("", row(list, 3, R.id.placeTextView));
        // Loading again with the same intent must leave the 20 stored once, not twice.
        list.presenter.loadData();
        shadowOf(getMainLooper()).idle();
        assertEquals("added once", Arrays.asList(30, 20, 10), stored());

        tap(list.findViewById(R.id.backToMenu));
        assertTrue(list.isFinishing());
    }

    @Test
    public void eleventhScoreDropsTheLowest() {
        topScores.setValue(scores(100, 90, 80, 70, 60, 50, 40, 30, 20, 10));

        TopScoreActivity list = open(new TopScoreDTO("new", "Whiskers", 55));
        shadowOf(getMainLooper()).idle();

        // Ten stored plus 55 makes eleven; sorted in descending order 55 falls after 60 at index
        // 5, and 10 is dropped, leaving 20 in the last row.
        assertEquals(Arrays.asList(100, 90, 80, 70, 60, 55, 50, 40, 30, 20), stored());
        assertEquals("Whiskers", row(list, 5, R.id.catNameTextView));
        assertEquals("20 pts", row(list, 9, R.id.scoreTextView));
    }

    @Test
    public void emptyListTakesTheFirstScoreOrStaysEmptyWithout() {
        // setValue(null) removes the node, so the activity's read finds nothing.
        topScores.setValue(null);
        TopScoreActivity empty = open(null);
        shadowOf(getMainLooper()).idle();
        // stored() iterates the value it reads, so after this open the node must hold an empty
        // list rather than be missing.
        assertEquals(Arrays.asList(), stored());
        assertEquals("", row(empty, 0, R.id.placeTextView));

        // Cleared again so that the second open starts from an empty node whatever the first one
        // wrote.
        topScores.setValue(null);
        TopScoreActivity first = open(new TopScoreDTO("new", "Whiskers", 7));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(7), stored());
        assertEquals("Whiskers", row(first, 0, R.id.catNameTextView));
    }

    @Test
    public void failedReadShowsTheNetworkDialogWhoseRetryReadsAgain() {
        topScores.setValue(scores(30));
        TopScoreActivity list = open(null);

        // Calls the failure path directly, which is expected to show the network dialog.
        list.updateFailed();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The node changes before retry, so 40 on row 0 shows that a fresh read happened.
        topScores.setValue(scores(40, 30));
        dialog.findViewById(R.id.retryButton).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("40 pts", row(list, 0, R.id.scoreTextView));
    }
}
