/*
 * Holds the TransactionIdentifier that request messages extending this class, such as
 * AirShoppingRQ, write as an attribute of their own root element.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class BaseFlxRequest {
    @XStreamAsAttribute
    @XStreamAlias("TransactionIdentifier")
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }
}
