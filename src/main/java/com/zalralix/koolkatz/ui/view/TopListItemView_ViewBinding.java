/*
 * Looks up the score, place and cat name text views in the source view and assigns them to the
 * target's fields; unbind nulls all three and throws if the binding was already cleared.
 */
package com.zalralix.koolkatz.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.R;

public class TopListItemView_ViewBinding implements Unbinder {
  private TopListItemView target;

  @UiThread
  public TopListItemView_ViewBinding(TopListItemView target) {
    // The row is its own source, since TopListItemView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public TopListItemView_ViewBinding(TopListItemView target, View source) {
    this.target = target;

    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.scoreTextView, "field 'scoreTextView'", TextView.class);
    target.placeTextView = Utils.findRequiredViewAsType(source, R.id.placeTextView, "field 'placeTextView'", TextView.class);
    target.catNameTextView = Utils.findRequiredViewAsType(source, R.id.catNameTextView, "field 'catNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopListItemView target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTextView = null;
    target.placeTextView = null;
    target.catNameTextView = null;
  }
}
