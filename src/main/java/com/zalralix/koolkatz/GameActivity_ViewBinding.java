/*
 * Looks up GameActivity's six views under a root view, assigns them to its fields, and routes
 * clicks on the pause image to onPauseClick. unbind reverses this by nulling the fields and
 * removing that click listener. The findRequired calls fail with a message naming the field when a
 * view is missing or has the wrong type.
 */
package com.zalralix.koolkatz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.ui.view.ActionLayerView;
import com.zalralix.koolkatz.ui.view.CountDownView;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * Holds the pause view so that unbind can still detach its listener after the activity's
   * pauseView field has been nulled.
   */
  private View view2131230838;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.cardGridLayout = Utils.findRequiredViewAsType(source, R.id.cardBoardGrid, "field 'cardGridLayout'", GridLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.actionLayerView = Utils.findRequiredViewAsType(source, R.id.actionLayer, "field 'actionLayerView'", ActionLayerView.class);
    // Found once as a plain View and then cast, because the same view serves both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.pauseView, "field 'pauseView' and method 'onPauseClick'");
    target.pauseView = Utils.castView(view, R.id.pauseView, "field 'pauseView'", ImageView.class);
    view2131230838 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClick();
      }
    });
    target.personalHighPoints = Utils.findRequiredViewAsType(source, R.id.personalHighPoints, "field 'personalHighPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardGridLayout = null;
    target.countDownView = null;
    target.loadingView = null;
    target.actionLayerView = null;
    target.pauseView = null;
    target.personalHighPoints = null;

    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
