/*
 * Looks up countDownTextView in the source view and assigns it to the target field; unbind clears
 * that field and fails if called twice.
 */
package com.zalralix.koolkatz.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalralix.koolkatz.R;

public class CountDownView_ViewBinding implements Unbinder {
  private CountDownView target;

  @UiThread
  public CountDownView_ViewBinding(CountDownView target) {
    // The view is its own source, since CountDownView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public CountDownView_ViewBinding(CountDownView target, View source) {
    this.target = target;

    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.countDownTextView = null;
  }
}
