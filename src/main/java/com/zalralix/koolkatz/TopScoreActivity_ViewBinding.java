/*
 * Binds a TopScoreActivity's views. The constructor looks up the list layout and the shimmer
 * layout in the source view, and wires the back-to-menu button to the activity's backToMenu method
 * through a debouncing click listener. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.zalralix.koolkatz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class TopScoreActivity_ViewBinding implements Unbinder {
  private TopScoreActivity target;

  /**
   * Holds the back button so unbind can detach its click listener after the activity's fields are
   * cleared.
   */
  private View view2131230752;

  @UiThread
  public TopScoreActivity_ViewBinding(TopScoreActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopScoreActivity_ViewBinding(final TopScoreActivity target, View source) {
    this.target = target;

    View view;
    target.topList = Utils.findRequiredViewAsType(source, R.id.topList, "field 'topList'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    view = Utils.findRequiredView(source, R.id.backToMenu, "method 'backToMenu'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backToMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check above instead of touching
    // views twice.
    this.target = null;

    target.topList = null;
    target.shimmerLayout = null;

    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
