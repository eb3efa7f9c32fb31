/*
 * Wraps a reservation and a price quote read through getters; the quote nests down to
 * GetResultsChoiceCG, whose detail list starts empty and is returned live.
 */
package com.zendanix.webservices.pnrbuilder.v119;

import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class GetReservationRSType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class GetReservationRSType {

    private GetReservationRSType.PriceQuote priceQuote;
    private ReservationPNRB reservation;

    public GetReservationRSType.PriceQuote getPriceQuote() {
        return priceQuote;
    }

    public ReservationPNRB getReservation() {
        return reservation;
    }

    public static class PriceQuote {

        private GetReservationRSType.PriceQuote.PriceQuoteInfo priceQuoteInfo;

        public GetReservationRSType.PriceQuote.PriceQuoteInfo getPriceQuoteInfo() {
            return priceQuoteInfo;
        }

        public static class PriceQuoteInfo {

            private GetReservationRSType.PriceQuote.PriceQuoteInfo.GetResultsChoiceCG getResultsChoiceCG;

            public GetReservationRSType.PriceQuote.PriceQuoteInfo.GetResultsChoiceCG getGetResultsChoiceCG() {
                return getResultsChoiceCG;
            }

            public static class GetResultsChoiceCG {

                private List<PriceQuoteDetails> detailList = new ArrayList<>();

                public List<PriceQuoteDetails> getDetailList() {
                    return detailList;
                }
            }
        }
    }
}
