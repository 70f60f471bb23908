/*
 * Connects ActionLayerView to its inflated layout: it finds each required child by id, stores it
 * in the matching field of the target, and puts a debouncing click listener on root and the three
 * buttons that calls the target's handler. It keeps each clicked view so unbind can detach its
 * listener, and unbind clears every field.
 */
package com.zalralix.koolkatz.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.R;

public class ActionLayerView_ViewBinding implements Unbinder {
  private ActionLayerView target;

  /**
   * Holds the root view so unbind can remove its click listener; the other three view fields do
   * the same for checkTopScores, replayButton and backToMenu.
   */
  private View view2131230852;

  private View view2131230771;

  private View view2131230846;

  private View view2131230752;

  @UiThread
  public ActionLayerView_ViewBinding(ActionLayerView target) {
    // The view is its own source, because ActionLayerView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ActionLayerView_ViewBinding(final ActionLayerView target, View source) {
    this.target = target;

    View view;
    target.actionTextView = Utils.findRequiredViewAsType(source, R.id.actionTextView, "field 'actionTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.scoreTextView, "field 'scoreTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.scoreContainer = Utils.findRequiredViewAsType(source, R.id.scoreContainer, "field 'scoreContainer'", LinearLayout.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", LinearLayout.class);
    // root serves both as a field and as a click target, so it is found once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'instantlyHideActionLayer'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    view2131230852 = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instantlyHideActionLayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkTopScores, "method 'checkTopScores'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTopScores();
      }
    });
    view = Utils.findRequiredView(source, R.id.replayButton, "method 'replay'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replay();
      }
    });
    view = Utils.findRequiredView(source, R.id.backToMenu, "method 'backToMenu'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionLayerView target = this.target;
    // Binding is single-use: a second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTextView = null;
    target.scoreTextView = null;
    target.container = null;
    target.scoreContainer = null;
    target.buttonContainer = null;
    target.root = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the target.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
