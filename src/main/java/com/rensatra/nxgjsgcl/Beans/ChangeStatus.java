/*
 * Three-way marker for whether a value stayed the same, rose or fell.
 */
package com.rensatra.nxgjsgcl.Beans;

public enum ChangeStatus {
    UNCHANGED,
    HIGH,
    LOW
}
