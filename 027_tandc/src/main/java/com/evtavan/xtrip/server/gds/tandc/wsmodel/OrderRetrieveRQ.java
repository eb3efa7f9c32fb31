/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class OrderRetrieveRQ {
    /**
     * Here the order ID is an OrderIDType object, while OrderReshopRQ takes the query order ID as
     * a String.
     */
    private OrderIDType queryOrderID;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;

    public void setQueryOrderID(OrderIDType queryOrderID) {
        this.queryOrderID = queryOrderID;
    }

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }
}
