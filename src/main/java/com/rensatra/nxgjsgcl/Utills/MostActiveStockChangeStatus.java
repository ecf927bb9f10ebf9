/*
 * Three states, UNCHANGED, HIGH and LOW, with no fields or behaviour of their own.
 */
package com.rensatra.nxgjsgcl.Utills;

public enum MostActiveStockChangeStatus {
    UNCHANGED, HIGH, LOW
}
