/*
 * Pause and resume hooks that ActivityLogFragment uses to stop and start polling.
 */
package com.rensatra.nxgjsgcl.Logs;

public interface FragmentLifecycle {
    void onPauseFragment();

    void onResumeFragment();

}
