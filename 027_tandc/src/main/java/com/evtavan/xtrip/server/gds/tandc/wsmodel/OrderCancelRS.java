/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order cancel response: a list of responses, each with an order reference and ticket documents,
 * plus an errors block that is null when absent.
 */
public class OrderCancelRS {
    private List<OrderCancelRS.Response> responseList = new ArrayList<>();
    private ErrorsType errors;

    public List<OrderCancelRS.Response> getResponseList() {
        return responseList;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    public static class Response {
        private String orderReference;
        private OrderCancelRS.Response.TicketDocInfos ticketDocInfos;

        public String getOrderReference() {
            return orderReference;
        }

        public OrderCancelRS.Response.TicketDocInfos getTicketDocInfos() {
            return ticketDocInfos;
        }

        /**
         * Ticket documents sit three levels deep. First call getTicketDocInfos(), which may return
         * null, then go through each TicketDocInfo in its list, then each TicketDocument in that
         * one's list. Both lists start empty.
         */
        public static class TicketDocInfos {
            private List<OrderCancelRS.Response.TicketDocInfos.TicketDocInfo> ticketDocInfoList = new ArrayList<>();

            public List<OrderCancelRS.Response.TicketDocInfos.TicketDocInfo> getTicketDocInfoList() {
                return ticketDocInfoList;
            }

            public static class TicketDocInfo {
                private List<TicketDocument> ticketDocumentList = new ArrayList<>();

                public List<TicketDocument> getTicketDocumentList() {
                    return ticketDocumentList;
                }
            }
        }
    }
}
