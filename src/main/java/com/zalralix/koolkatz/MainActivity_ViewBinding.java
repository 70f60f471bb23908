/*
 * Looks up MainActivity's four views under a root view and assigns them to its fields. It routes
 * clicks on the start button to startGameActivity and clicks on the edit image to
 * onEditImageViewClicked. unbind nulls the fields and removes both click listeners, and a second
 * call throws.
 */
package com.zalralix.koolkatz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mehdi.sakout.fancybuttons.FancyButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the start button so that unbind can detach its listener after the field has been nulled.
   */
  private View view2131230884;

  /**
   * Holds the edit image view for the same purpose.
   */
  private View view2131230790;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so setContentView must come first, as it does in
    // MainActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because it backs both a field and a click method.
    view = Utils.findRequiredView(source, R.id.startGameButton, "field 'startGameButton' and method 'startGameActivity'");
    target.startGameButton = Utils.castView(view, R.id.startGameButton, "field 'startGameButton'", FancyButton.class);
    view2131230884 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGameActivity();
      }
    });
    target.catvatar = Utils.findRequiredViewAsType(source, R.id.catvatar, "field 'catvatar'", CircleImageView.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editImageView, "field 'editImageView' and method 'onEditImageViewClicked'");
    target.editImageView = Utils.castView(view, R.id.editImageView, "field 'editImageView'", ImageView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startGameButton = null;
    target.catvatar = null;
    target.catName = null;
    target.editImageView = null;

    // The kept references are used here because the activity's own fields were already nulled
    // above.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
