package com.evtavan.xtrip.common.model.system;

/**
 * Kind of a system message.
 */
public enum MessageType {
    /**
     * Message writes these with XHelper.writeEnum and reads them back with readEnum.
     */
    MESSAGE,
    WARNING,
    ERROR,
    FOR_USER
}
