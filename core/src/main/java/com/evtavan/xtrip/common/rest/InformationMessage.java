package com.evtavan.xtrip.common.rest;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;

/**
 * Message returned by a REST service with the severity it has for the caller.
 */
public interface InformationMessage extends ValidationMessage {

    /**
     * Only two levels; a message the caller may ignore is a WARNING.
     */
    enum Severity {
        WARNING, ERROR
    }

    Severity getSeverity();
}
