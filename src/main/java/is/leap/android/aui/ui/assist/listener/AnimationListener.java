package is.leap.android.aui.ui.assist.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose users override only onAnimationEnd.
 */
public abstract class AnimationListener extends AnimatorListenerAdapter {
}
