/*
 * Checked exception with no message, cause or state of its own.
 */
package ru.galvelor.ekjp.utils.exceptions;

public class NotImageException extends Exception {
    public NotImageException() {
    }
}
