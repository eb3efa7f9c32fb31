/*
 * Root object for reading an ns1:XXTransactionResponse document: the RSP child is mapped to a
 * FarelogixResponse, and xmlns:ns1 maps to a final field with a fixed value and no setter.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ns1:XXTransactionResponse")
public class XXTransactionResponse {
    @XStreamAlias("xmlns:ns1")
    @XStreamAsAttribute
    private final String xmlns = "xxs";

    @XStreamAlias("RSP")
    private FarelogixResponse farelogixResponse;

    public FarelogixResponse getResponse(){
        return farelogixResponse;
    }
    public void setResponse(FarelogixResponse farelogixResponse) {
        this.farelogixResponse = farelogixResponse;
    }

}
