/*
 * Mutable bean for an issued ticket: its number, the number of the ticket it replaced, the
 * passenger, the endorsement text, two fare amounts, and two owned lists of coupon places and
 * taxes. Both lists are final and created empty, and their getters return the live lists, so a
 * ticket is filled by adding to them.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import com.evtavan.xtrip.common.model.redapp.Tax;
import com.evtavan.xtrip.common.model.system.Money;
import java.util.ArrayList;
import java.util.List;

/**
 * An electronic ticket as its coupons show it: traveller, coupons' locations, endorsement, fares and
 * taxes.
 */
public class AirTicket {

    private String number;
    /**
     * A plain String; nothing here links it to the previous ticket number held in ExchangeInfo.
     */
    private String exchangedTicketNumber;
    private Traveller traveller;
    private String endorsement;
    /**
     * Both Money values are held as given; no field here sums the fare and the taxes into a total.
     */
    private Money equivalentFare;
    private Money baseFare;
    private final List<AirSegmentLocations> locations = new ArrayList<>();
    /**
     * Tax is the type from the redapp package, not from this sws package.
     */
    private final List<Tax> taxes = new ArrayList<>();

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getExchangedTicketNumber() {
        return exchangedTicketNumber;
    }

    public void setExchangedTicketNumber(String value) {
        exchangedTicketNumber = value;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public Money getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(Money value) {
        equivalentFare = value;
    }

    public Money getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Money value) {
        baseFare = value;
    }

    public List<AirSegmentLocations> getLocations() {
        return locations;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }
}
