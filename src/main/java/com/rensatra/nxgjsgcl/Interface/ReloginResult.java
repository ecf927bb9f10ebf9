package com.rensatra.nxgjsgcl.Interface;

/**
 *<h>ReloginResult</h>
 * <p>
 *     Check Relogin task is successful or not.
 * </p>
 */
public interface ReloginResult {
    /**
     * Receives the relogin outcome as a plain string, not a boolean.
     */
    void reloginResult(String result);
}
