// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: the listener of a whole tutorial.
package com.takusemba.spotlight;

/** Told when a tutorial starts and when it has ended. */
public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
