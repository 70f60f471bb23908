/*
 * Start screen. On creation it fetches a cat photo list through Retrofit and keeps up to nine URLs
 * keyed 0 to 8. Only after that fetch succeeds does the start button open GameActivity with the
 * map. It also edits the cat name and persists it in SharedPreferences under "cat_name", falling
 * back to the anonymous-cat string, and shows an edit icon while the name still contains the
 * anonymous text. A failed fetch shows a network dialog whose retry runs the download again.
 */
package com.zalralix.koolkatz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.game.DifficultyManager;
import com.zalralix.koolkatz.interfaces.AvatarController;
import com.zalralix.koolkatz.net.PhotoListWrapper;
import com.zalralix.koolkatz.net.RestAPI;
import com.zalralix.koolkatz.utils.PopUpHelper;
import com.zalralix.koolkatz.utils.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends AppCompatActivity implements AvatarController {

    @BindView(R.id.startGameButton)
    FancyButton startGameButton;

    @Inject
    Retrofit retrofit;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    DifficultyManager difficultyManager;

    @BindView(R.id.catvatar)
    CircleImageView catvatar;

    @BindView(R.id.catName)
    EditText catName;

    @BindView(R.id.editImageView)
    ImageView editImageView;

    /**
     * Filled asynchronously by the Retrofit callback, and replaced by a fresh empty map on every
     * downloadUrls call.
     */
    HashMap<Integer, String> downloadedUrls;
    /**
     * Set only when a response with a non-null item list arrives; startGameActivity does nothing
     * until then.
     */
    private boolean urlsDownLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ((KoolKatzApp)getApplication()).getKoolKatzMainComponent().inject(this);
        downloadUrls();
        setUpCatNameView();
        bindEditNameImageVisibility();
    }

    /**
     * The saved name is loaded before the focus listener is attached, so setting the text triggers
     * no save.
     */
    private void setUpCatNameView() {
        catName.setText(sharedPreferences.getString("cat_name", getResources().getString(R.string.anonymous_cat)));
        catName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, an empty name is replaced by the default before saving, so an
                // empty string is never stored under "cat_name".
                if (!hasFocus) {
                    UiUtils.hideKeyBoard(MainActivity.this, v);
                    if (String.valueOf(catName.getText()).equals("")){
                        catName.setText(getResources().getString(R.string.anonymous_cat));
                    }
                    bindEditNameImageVisibility();
                    sharedPreferences.edit().putString("cat_name", String.valueOf(catName.getText())).apply();
                } else {
                    // The edit icon is hidden while the field is being edited; it is restored when
                    // focus leaves.
                    UiUtils.showKeyboard(MainActivity.this, catName);
                    editImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindEditNameImageVisibility() {
        // The icon shows only while the name contains the anonymous string, so a name the user has
        // changed hides it.
        boolean visible = String.valueOf(catName.getText()).contains(getResources().getString(R.string.anonymous));
        editImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void downloadUrls() {
        // A retry starts from an empty map rather than adding to entries from an earlier attempt.
        downloadedUrls = new HashMap<>();
        retrofit.create(RestAPI.class)
                .getCats()
                .enqueue(new Callback<PhotoListWrapper>() {
                             @Override
                             public void onResponse(Call<PhotoListWrapper> call, Response<PhotoListWrapper> response) {
                                 // A missing body or item list returns silently: the flag stays
                                 // false, no dialog appears, and the start button stays inert.
                                 if (response.body() == null || response.body().getItems() == null) {
                                     return;
                                 }

                                 for (int i = 0; i < response.body().getItems().size(); i++) {
                                     // Caps the map at indices 0 to 8; for example, a list of 12
                                     // items yields 9 entries.
                                     if (i > 8) break;
                                     downloadedUrls.put(i, response.body().getItems().get(i).getURL());
                                 }
                                 // The flag is raised only after the map is filled, so a started
                                 // game never receives a partly filled map.
                                 urlsDownLoaded = true;
                             }

                             @Override
                             public void onFailure(Call<PhotoListWrapper> call, Throwable t) {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         new PopUpHelper().showNetworkErrorDialog(MainActivity.this, new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Retry calls downloadUrls again, which replaces the
                                                 // map and enqueues a new request.
                                                 downloadUrls();
                                             }
                                         });
                                     }
                                 });
                             }
                         }
                );
    }

    @OnClick(R.id.startGameButton)
    void startGameActivity() {
        // A tap before the URLs have arrived is ignored, with no message to the user.
        if(urlsDownLoaded == false) return;
        if (catName != null) {
            // Clearing focus fires the focus listener, which saves the name before the next screen
            // opens.
            catName.clearFocus();
        }
        Intent startGame = new Intent(this, GameActivity.class);
        startGame.putExtra("photo_list", downloadedUrls);
        // FLAG_ACTIVITY_CLEAR_TOP: if a GameActivity is already in the task, the activities above
        // it are removed instead of a second one being stacked.
        startGame.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startGame);
    }

    @OnClick(R.id.editImageView)
    void onEditImageViewClicked() {
        catName.requestFocus();
    }


    /**
     * Changing the avatar also clears the name field's focus, which saves any name being edited.
     */
    @Override
    public void setAvatarImageSrc(int resourceId) {
        if(catvatar != null) catvatar.setImageResource(resourceId);
        if (catName != null) catName.clearFocus();
    }

    @Override
    public void onBackPressed() {
        // Focus is cleared before leaving so that the name being edited is still saved.
        catName.clearFocus();
        super.onBackPressed();
    }
}
