/*
 * Fades views in and out with the view's property animator, switches their visibility at the right
 * moment, and forwards start and end events to an optional SimpleAnimationListener. It also starts
 * a pulse animation loaded from resources. Fade-in makes the view visible when the animation
 * starts, and fade-out hides it with GONE once the animation ends.
 */
package com.zalralix.koolkatz.utils;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.zalralix.koolkatz.R;

public class AnimationHelper {

    /**
     * The fade helpers call this pair from the animator's start and end events, and either fade
     * accepts null to skip them.
     */
    public interface SimpleAnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
    }

    /**
     * Fade-in lasts 800 ms and fade-out 300 ms, so hiding a view is quicker than showing it.
     */
    private static final long ANIMATION_TIME = 800;
    private static final long ANIMATION_TIME_FADE_OUT = 300;

    public static void alphaFadeInAnimation(View v) {
        alphaFadeInAnimation(v, null);
    }

    public static void alphaFadeInAnimation(View v, SimpleAnimationListener startListener) {
        // The animator takes its start value now, so the fade is set to begin fully transparent.
        v.setAlpha(0);
        // setListener replaces any listener an earlier fade left on this view's animator, so only
        // the latest fade's callbacks fire.
        v.animate().alpha(1).setDuration(ANIMATION_TIME).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (startListener != null) {
                    startListener.onAnimationStart();
                }
                // The caller's start callback runs first; alpha is already 0, so the fade always
                // begins fully transparent even if the view was already showing.
                v.setAlpha(0);
                // Visibility switches only once the animation starts, so a GONE view stays hidden
                // until then.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (startListener != null) {
                    startListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    public static void alphaFadeOutAnimation(View v, SimpleAnimationListener startListener) {
        v.animate().alpha(0).setDuration(ANIMATION_TIME_FADE_OUT).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (startListener != null) {
                    startListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (startListener != null) {
                    startListener.onAnimationEnd();
                }
                // GONE is applied after the caller's end callback, so the view is still laid out
                // while that callback runs.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    public static void alphaFadeOutAnimation(ProgressBar v) {
        alphaFadeOutAnimation(v, null);
    }

    /**
     * Loads the pulse animation again on each call and runs it as a view animation on v.
     */
    public static void startPulseAnim(Context context, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse_item);
        v.startAnimation(animation);
    }
}
