/*
 * Looks up the card's FlipView, both ImageViews and root in the source view and stores them in the
 * target's fields; unbind sets each field to null and fails on a second call.
 */
package com.zalralix.koolkatz.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.R;

import eu.davidea.flipview.FlipView;

public class MemoryCardView_ViewBinding implements Unbinder {
  private MemoryCardView target;

  @UiThread
  public MemoryCardView_ViewBinding(MemoryCardView target) {
    // The view is its own source, since MemoryCardView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public MemoryCardView_ViewBinding(MemoryCardView target, View source) {
    this.target = target;

    // Each lookup fails with the given field description if the id is missing or of another type.
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'flipView'", FlipView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.cardBack, "field 'cardBack'", ImageView.class);
    target.cardFront = Utils.findRequiredViewAsType(source, R.id.cardFront, "field 'cardFront'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipView = null;
    target.cardBack = null;
    target.cardFront = null;
    target.root = null;
  }
}
