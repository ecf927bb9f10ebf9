package com.rensatra.nxgjsgcl.Interface;

/**
 *<h>Logout</h>
 * <p>
 *     Logout is used to log out user from the application.
 * </p>
 *
 * <p>
 *     <ul>
 *         <li>logout()</li>
 *     </ul>
 * </p>
 */
public interface Logout {
    /**
     * Called with no arguments; implementations end the user's session.
     */
    void logout();
}
