package com.zendanix.webservices.pnrbuilder.v119;

import com.zendanix.services.res.or.v114.OpenReservationElementType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ReservationPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReservationPNRB {

    private AccountingLinesPNRB accountingLines;
    private ReservationPNRB.BookingDetails bookingDetails;
    private ReservationPNRB.DKNumbers dkNumbers;
    private ReservationPNRB.OpenReservationElements openReservationElements;
    private ReservationPNRB.POS pos;
    private ProfilesPNRB profiles;
    private ReservationPNRB.Remarks remarks;
    private ReservationChoiceGroup reservationChoiceGroup;

    public AccountingLinesPNRB getAccountingLines() {
        return accountingLines;
    }

    public ReservationPNRB.BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public ReservationPNRB.DKNumbers getDKNumbers() {
        return dkNumbers;
    }

    public ReservationPNRB.OpenReservationElements getOpenReservationElements() {
        return openReservationElements;
    }

    public ReservationPNRB.POS getPOS() {
        return pos;
    }

    public ProfilesPNRB getProfiles() {
        return profiles;
    }

    public ReservationPNRB.Remarks getRemarks() {
        return remarks;
    }

    public ReservationChoiceGroup getReservationChoiceGroup() {
        return reservationChoiceGroup;
    }

    public static class BookingDetails {

        private String recordLocator;

        public String getRecordLocator() {
            return recordLocator;
        }
    }

    public static class DKNumbers {

        private List<String> dkNumberList = new ArrayList<>();

        public List<String> getDKNumberList() {
            return dkNumberList;
        }
    }

    public static class OpenReservationElements {

        private List<OpenReservationElementType> openReservationElementList = new ArrayList<>();

        public List<OpenReservationElementType> getOpenReservationElementList() {
            return openReservationElementList;
        }
    }

    public static class POS {

        private SourceTypePNRB source;

        public SourceTypePNRB getSource() {
            return source;
        }
    }

    public static class Remarks {

        private List<RemarkPNRB> remarkList = new ArrayList<>();

        public List<RemarkPNRB> getRemarkList() {
            return remarkList;
        }
    }
}
