/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package com.evtavan.xtrip.server.model.tasks;

public class AbortException extends RuntimeException {
}
