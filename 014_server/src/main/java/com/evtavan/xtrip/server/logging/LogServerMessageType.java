/*
 * Message kinds. writeFields emits the constant name as messageType.
 */
package com.evtavan.xtrip.server.logging;

public enum LogServerMessageType {
    JAVA_LOG,
    HARTBEAT
}
