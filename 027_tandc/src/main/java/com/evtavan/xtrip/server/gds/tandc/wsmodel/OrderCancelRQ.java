/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Cancel request: header parts plus the order to cancel. Every field can only be set and is null
 * until then.
 */
public class OrderCancelRQ {
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    private OrderCancelRQ.Order order;

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public void setOrder(OrderCancelRQ.Order order) {
        this.order = order;
    }

    /**
     * Names the order by ID and owner, both null until set.
     */
    public static class Order {
        private String orderID;
        private String owner;

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }
    }
}
