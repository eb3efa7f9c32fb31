/*
 * Wraps a FarelogixRequest in an ns1:XXTransaction root element: the request is written as the REQ
 * child, and xmlns:ns1 comes from a final field with a fixed value.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ns1:XXTransaction")
public class XXTransaction {

    @XStreamAlias("xmlns:ns1")
    @XStreamAsAttribute
    private final String xmlns = "xxs";

    @XStreamAlias("REQ")
    private FarelogixRequest request;

    public FarelogixRequest getRequest() {
        return request;
    }

    public void setRequest(FarelogixRequest request) {
        this.request = request;
    }
}
