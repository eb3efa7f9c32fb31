package com.evtavan.xtrip.common.parsers.model;

import java.io.Serializable;

/**
 * The outcome of registering an exchange file; the documents themselves carry the status of
 * each of them.
 */
public class ExchangeDocumentRegistrationResult implements Serializable {

    private static final long serialVersionUID = -3790462512318861021L;

    /**
     * The status of the registration as a whole, not of any single document.
     */
    private ProcessingStatus status;

    public ProcessingStatus getStatus() {
        return status;
    }

    public void setStatus(ProcessingStatus value) {
        status = value;
    }
}
