package com.zendanix.ns.ticketing.pqs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PriceQuoteDetailsFareComponent, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class PriceQuoteDetailsFareComponent {

    private String corpIdOrAcctCd;
    private String fareBasisCode;
    private PriceQuoteDetailsFareComponent.FlightSegmentNumbers flightSegmentNumbers;
    private BigInteger number;

    public String getCorpIdOrAcctCd() {
        return corpIdOrAcctCd;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public PriceQuoteDetailsFareComponent.FlightSegmentNumbers getFlightSegmentNumbers() {
        return flightSegmentNumbers;
    }

    public BigInteger getNumber() {
        return number;
    }

    public static class FlightSegmentNumbers {

        private List<PriceQuoteDetailsFareComponent.FlightSegmentNumbers.SegmentNumber> segmentNumberList = new ArrayList<>();

        public List<PriceQuoteDetailsFareComponent.FlightSegmentNumbers.SegmentNumber> getSegmentNumberList() {
            return segmentNumberList;
        }

        public static class SegmentNumber {
        }
    }
}
