/*
 * Static helpers for coin effects: a bounded random long, a dp-to-pixel conversion, a spring that
 * settles a view's scale back to 1, and a timed move-and-spin on a view. randomArcAnimation draws
 * its durations through nextLong from ranges held in the nested Pair. It runs three property
 * animators together and calls back once the whole set ends.
 */
package com.example.ithemepack.coinanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import java.util.Random;

public class AnimationCoinUtils {
    /**
     * Returns a value in [startInclusive, endExclusive) by scaling a fresh Random's nextDouble
     * over the width. For example, bounds 500 and 1000 with a draw of 0.5 give 250 + 500 = 750.
     * Equal or reversed bounds throw.
     */
    public static long nextLong(long startInclusive, long endExclusive) {
        if (startInclusive >= endExclusive) {
            throw new IllegalArgumentException("Start value must be smaller than end value.");
        }
        return (long) (new Random().nextDouble() * (endExclusive - startInclusive)) + startInclusive;
    }

    /**
     * Uses the system display density rather than a given context's, and truncates. For example,
     * 10 dp at density 2.625 gives 26.25, returned as 26.
     */
    public static int toPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * The view jumps to the given scale at once, then each axis springs on its own toward 1.
     * Callers therefore pass the starting scale, such as 0.5 to grow from half size.
     */
    public static void springAnimate(View view, float scaleX, float scaleY, float damping, float stiffness) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);

        SpringAnimation animX = new SpringAnimation(view, DynamicAnimation.SCALE_X, 1f);
        animX.getSpring().setDampingRatio(damping);
        animX.getSpring().setStiffness(stiffness);
        animX.start();

        SpringAnimation animY = new SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f);
        animY.getSpring().setDampingRatio(damping);
        animY.getSpring().setStiffness(stiffness);
        animY.start();
    }

    /**
     * The translation duration is drawn once and shared by X and Y, while rotation gets its own
     * draw. onAnimationEnd must be non-null; it runs after the longest of the three animators
     * finishes.
     */
    public static void randomArcAnimation(View view, float startX, float endX, float startY, float endY, Pair<Long, Long> durationRange, Pair<Long, Long> rotationDurationRange, final Runnable onAnimationEnd) {
        long translateAnimationDuration = nextLong(durationRange.first, durationRange.second);

        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorRotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
                .setDuration(AnimationCoinUtils.nextLong(rotationDurationRange.first, rotationDurationRange.second));
        Animator animatorX = ObjectAnimator.ofFloat(view, "translationX", startX, endX)
                .setDuration(translateAnimationDuration);
        Animator animatorY = ObjectAnimator.ofFloat(view, "translationY", startY, endY)
                .setDuration(translateAnimationDuration);

        animatorSet.playTogether(animatorRotation, animatorX, animatorY);
        // Set on the AnimatorSet, the interpolator applies to every child, so X and Y advance at
        // constant speed and in step.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationEnd.run();
            }
        });
        animatorSet.start();
    }

    /**
     * Immutable two-value holder; here it carries the inclusive start and exclusive end bounds
     * passed to nextLong.
     */
    public static class Pair<F, S> {
        public final F first;
        public final S second;

        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }

}
