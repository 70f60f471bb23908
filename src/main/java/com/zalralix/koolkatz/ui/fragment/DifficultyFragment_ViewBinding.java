/*
 * Sets DifficultyFragment's three container fields from views found by id under the given root,
 * and clears them on unbind. ButterKnife.bind in onCreateView leads here.
 */
package com.zalralix.koolkatz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.R;

public class DifficultyFragment_ViewBinding implements Unbinder {
  private DifficultyFragment target;

  @UiThread
  public DifficultyFragment_ViewBinding(DifficultyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
    target.catContainer = Utils.findRequiredViewAsType(source, R.id.catContainer, "field 'catContainer'", LinearLayout.class);
    target.tigerContainer = Utils.findRequiredViewAsType(source, R.id.tigerContainer, "field 'tigerContainer'", LinearLayout.class);
    target.kittenContainer = Utils.findRequiredViewAsType(source, R.id.kittenContainer, "field 'kittenContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultyFragment target = this.target;
    // Unbinding works only once: the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catContainer = null;
    target.tigerContainer = null;
    target.kittenContainer = null;
  }
}
