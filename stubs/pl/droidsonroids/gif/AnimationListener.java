/*
 * Stand-in for android-gif-drawable's AnimationListener (its decoder is native Android code that
 * cannot load on the JVM): told each time the animation finishes a loop.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
