/*
 * Empty final class with no fields or methods.
 */
package com.selmelor.keyboards;

public final class KeyboardPlaceholder {
}
