package com.rensatra.nxgjsgcl.Interface;

/**
 * <h1>CallReturn</h1>
 * <p>
 * Callback that receives the result of a completed call.
 *
 * <ul>
 *     <li>onCallCompleted</li>
 * </ul>
 *
 */

public interface CallReturn {
    /**
     * Receives the raw response text and hands a string back to the caller.
     */
    String onCallCompleted(String response);
}
