/*
 * Declares three constant states, UNCHANGED, HIGH and LOW, with no behavior.
 */
package com.rensatra.nxgjsgcl.Utills;

public enum GainerChangeStatus {
    UNCHANGED,
    HIGH,
    LOW
}
