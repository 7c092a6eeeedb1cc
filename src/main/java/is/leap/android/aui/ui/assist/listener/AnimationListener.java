package is.leap.android.aui.f.i.i;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose users override only onAnimationEnd.
 */
public abstract class AnimationListener extends AnimatorListenerAdapter {
}
