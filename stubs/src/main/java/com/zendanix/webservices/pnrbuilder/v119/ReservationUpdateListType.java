package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ReservationUpdateListType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReservationUpdateListType {

    private ReservationUpdateListType.Choice choice;
    private LocatorWithPartitionType locator;
    private ReceivedFromPNRB receivedFrom;

    public ReservationUpdateListType.Choice getChoice() {
        return choice;
    }

    public void setChoice(ReservationUpdateListType.Choice value) {
        choice = value;
    }

    public LocatorWithPartitionType getLocator() {
        return locator;
    }

    public void setLocator(LocatorWithPartitionType value) {
        locator = value;
    }

    public ReceivedFromPNRB getReceivedFrom() {
        return receivedFrom;
    }

    public void setReceivedFrom(ReceivedFromPNRB value) {
        receivedFrom = value;
    }

    public static class Choice {

        private List<ReservationUpdateItemType> reservationUpdateItemList = new ArrayList<>();

        public List<ReservationUpdateItemType> getReservationUpdateItemList() {
            return reservationUpdateItemList;
        }

        public void setReservationUpdateItemList(List<ReservationUpdateItemType> value) {
            reservationUpdateItemList = value;
        }
    }
}
