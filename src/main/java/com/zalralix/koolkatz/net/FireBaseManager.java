package com.zalralix.koolkatz.net;

import com.zalralix.koolkatz.mvp.TopScoreMVP;
import com.zalralix.koolkatz.mvp.TopScoreModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * class that handles writing and reading to firebase
 */
public class FireBaseManager implements TopScoreMVP.Presenter {

    private static final String DATABASE_REFERENCE = "topScores";
    private TopScoreMVP.View view;
    private TopScoreMVP.Model model;
    TopScoreDTO newScoreDTO;

    /**
     * All reads and writes go to the single "topScores" node.
     */
    DatabaseReference topScores = FirebaseDatabase.getInstance()
            .getReference(DATABASE_REFERENCE);

    @Override
    public void setView(TopScoreMVP.View view) {
        // This must be set before loadData's callback fires, since both callbacks call it
        // directly.
        this.view = view;
    }

    @Override
    public void setUsersHighScore(TopScoreDTO newScoreDTO) {
        // Held until a load merges it, then dropped, so a later loadData does not add it again.
        this.newScoreDTO = newScoreDTO;
    }

    @Override
    public void loadData() {
        // Reads the node once instead of keeping a live listener, so later remote changes are not
        // pushed here.
        topScores.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                // The anonymous subclass keeps the generic type List<TopScoreDTO>, which a plain
                // class literal cannot carry.
                GenericTypeIndicator<List<TopScoreDTO>> genericTypeIndicator = new GenericTypeIndicator<List<TopScoreDTO>>() {
                };
                List<TopScoreDTO> writtenList = dataSnapshot.getValue(genericTypeIndicator);
                // An empty node gives null: it is taken as an empty list.
                if (writtenList == null) writtenList = new ArrayList<>();
                // The list is sorted, trimmed and written back before the view sees it, so the
                // view gets what was stored.
                reOrderTopList(writtenList, newScoreDTO);
                newScoreDTO = null;
                model = new TopScoreModel(writtenList);
                view.listUpdated(model);

            }

            @Override
            public void onCancelled(final DatabaseError databaseError) {
                view.updateFailed();
            }
        });
    }



    /**
     * places the user's new score in the top score database
     * in the correct order
     *
     * @param list the current leaderboard top list
     * @param newScoreDTO usr's new highscore to add to the top list
     */
    private void reOrderTopList(List<TopScoreDTO> list,TopScoreDTO newScoreDTO) {
        if (newScoreDTO!=null)  {
            // The new score joins the list before sorting, so it lands in its ranked place.
            list.add(newScoreDTO);
        }
        // Sorts by TopScoreDTO.compareTo, which puts the highest score first.
        Collections.sort(list, new Comparator<TopScoreDTO>() {
            @Override
            public int compare(TopScoreDTO top0, TopScoreDTO top1) {
                return top0.compareTo(top1);
            }
        });
        // With eleven entries after adding, index 10 is the lowest score, so this keeps the top
        // ten.
        if (list.size() > 10) {
            list.remove(10);
        }
        writeDataBase(list);
    }

    public void writeDataBase(List<TopScoreDTO> list) {
        // A null list is not written, so the stored node is left untouched.
        if (list == null) {
            return;
        }
        // Write the top list to the database
        topScores.setValue(list);
    }
}
