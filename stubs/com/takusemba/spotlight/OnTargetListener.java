// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: the listener of one step.
package com.takusemba.spotlight;

/** Told when a step is shown and when it is left. */
public interface OnTargetListener {
    void onStarted();

    void onEnded();
}
