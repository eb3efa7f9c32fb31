package com.evtavan.xtrip.common.model.validation;

import java.io.Serializable;

/**
 * Message about a value that failed validation: a code identifying the message and its text.
 */
public interface ValidationMessage extends Serializable {

    /**
     * Identifies the message, whatever language its text is in.
     */
    String getCode();

    String getText();
}
