/*
 * Shows three difficulty choices and keeps one of them selected: the selected image is in full
 * colour and pulses with highlighted text, while the others are greyed with white text.
 * onCreateView binds the views, injects the difficulty manager and then runs init, which makes the
 * kitten choice the default. Each click stores the difficulty read from the clicked image's tag
 * and pushes the matching avatar image to the host, so the host Activity is expected to implement
 * AvatarController.
 */
package com.zalralix.koolkatz.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.game.DifficultyManager;
import com.zalralix.koolkatz.interfaces.AvatarController;
import com.zalralix.koolkatz.utils.AnimationHelper;
import com.zalralix.koolkatz.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * DifficultyFragment to demonstrate the game modes
 */
public class DifficultyFragment extends Fragment {

    @Inject
    DifficultyManager difficultyManager;

    @BindView(R.id.catContainer)
    LinearLayout catContainer;

    @BindView(R.id.tigerContainer)
    LinearLayout tigerContainer;

    @BindView(R.id.kittenContainer)
    LinearLayout kittenContainer;

    private AvatarController avatarController;

    public DifficultyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it.
        View rootView = inflater.inflate(R.layout.fragment_difficulty, container, false);
        ButterKnife.bind(this, rootView);
        // The cast needs the context to be an Activity whose application is a KoolKatzApp;
        // requireNonNull throws if the fragment has no context.
        KoolKatzApp app = (KoolKatzApp) ((Activity) Objects.requireNonNull(getContext())).getApplication();
        app.getKoolKatzMainComponent().inject(this);
        // Runs last because init reads the bound containers and calls the injected
        // difficultyManager.
        init();
        return rootView;
    }

    private void init() {
        // The listener walks this list, so a container left out of it would never be deselected.
        final List<LinearLayout> difficultyContainers = new ArrayList<>();
        difficultyContainers.add(kittenContainer);
        difficultyContainers.add(catContainer);
        difficultyContainers.add(tigerContainer);
        // One listener is shared by all three containers. Clicking the one already selected
        // selects it again, which restarts its pulse and stores the same difficulty.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout selectedContainer = (LinearLayout) view;
                for (LinearLayout difficultyContainer : difficultyContainers) {
                    if (selectedContainer.equals(difficultyContainer)) {
                        selectDifficulty(difficultyContainer);
                    } else {
                        deselectDifficulty(difficultyContainer);
                    }
                }
            }
        };
        for (LinearLayout difficultyContainer : difficultyContainers) {
            difficultyContainer.setOnClickListener(listener);
        }
        // Only the kitten choice goes through selectDifficulty here, so the other two are greyed
        // directly rather than through deselectDifficulty.
        selectDifficulty(kittenContainer);
        ((ImageView) catContainer.getChildAt(0)).setColorFilter(UiUtils.getDesaturatedMatrixFilter());
        ((ImageView) tigerContainer.getChildAt(0)).setColorFilter(UiUtils.getDesaturatedMatrixFilter());
    }

    private void deselectDifficulty(LinearLayout difficultyContainer) {
        // Each container must keep an ImageView as child 0 and a TextView as child 1, or these
        // casts throw.
        final ImageView catImage = (ImageView) difficultyContainer.getChildAt(0);
        catImage.setColorFilter(UiUtils.getDesaturatedMatrixFilter());
        // Stops the pulse that selectDifficulty started, if any.
        if (catImage.getAnimation() != null) {
            catImage.getAnimation().cancel();
        }
        ((TextView) difficultyContainer.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
    }

    private void selectDifficulty(LinearLayout difficultyContainer) {
        final ImageView catImage = (ImageView) difficultyContainer.getChildAt(0);
        catImage.clearColorFilter();
        AnimationHelper.startPulseAnim(getContext(), catImage);
        ((TextView) difficultyContainer.getChildAt(1)).setTextColor(getResources().getColor(R.color.colorAction));
        // The image tag holds the difficulty as text, so a tag of "2" gives 2. A tag that is not
        // an integer throws NumberFormatException.
        difficultyManager.setSelectedDifficulty(Integer.parseInt(String.valueOf(catImage.getTag())));
        // Runs after the difficulty is set so the manager returns the avatar for the new choice.
        avatarController.setAvatarImageSrc(difficultyManager.getCircularImageResourceId());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement AvatarController, the field stays null.
        if (context instanceof AvatarController) {
            avatarController = (AvatarController) context;
        }
    }
}
