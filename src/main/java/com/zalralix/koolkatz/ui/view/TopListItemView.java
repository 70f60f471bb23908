/*
 * One row of the top score list: it inflates its layout into itself, and bind writes a rank, a cat
 * name and a score into three text views.
 */
package com.zalralix.koolkatz.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.net.TopScoreDTO;

public class TopListItemView extends LinearLayout {

    @BindView(R.id.scoreTextView)
    TextView scoreTextView;

    @BindView(R.id.placeTextView)
    TextView placeTextView;

    @BindView(R.id.catNameTextView)
    TextView catNameTextView;

    public TopListItemView(Context context) {
        super(context);
        initTopListView(context);
    }

    public TopListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTopListView(context);
    }

    public TopListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTopListView(context);
    }

    private void initTopListView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_toplist_item_view, this);
        // Fields are only usable after this binding, so bind must not run before the constructor
        // finishes.
        ButterKnife.bind(this);
    }

    /**
     * For example, place 3 and score 120 give the texts "3." and "120 pts".
     */
    public void bind(TopScoreDTO topScoreDTO, int place){
        placeTextView.setText(String.valueOf(place) + ".");
        catNameTextView.setText(topScoreDTO.getCatName());
        scoreTextView.setText(String.valueOf(topScoreDTO.getScore()) + " pts");
    }
}
