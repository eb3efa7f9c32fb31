/*
 * Extends the common ticket data with values only UFS carries: a brand string, a carrier
 * reference, a krsNumber string and a list of fare components. It binds the traveller kind to its
 * own TravellerData, so each traveller is paired with a passenger type reference. As in the base,
 * single values go through setters, and the fare component list is filled through its getter.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.RailwayTicketData;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The data of one UFS ticket transaction (a blank and its passengers) as the parser read it.
 */
public class UFSRailwayData extends RailwayTicketData<UFSRailwayData.TravellerData, TransactionType> {

    private String brand;
    /**
     * A dictionary reference to a railway carrier, separate from the base's carrierInn string; the
     * class keeps the two unrelated.
     */
    private DictionaryReference<RailwayCarrier> carrier;
    private String krsNumber;
    /**
     * Final and never null; components are added through getFareComponents(), which returns this
     * same list.
     */
    private final List<FareComponent> fareComponents = new ArrayList<>();

    public String getBrand() {
        return brand;
    }

    public void setBrand(String value) {
        brand = value;
    }

    public DictionaryReference<RailwayCarrier> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<RailwayCarrier> value) {
        carrier = value;
    }

    public String getKrsNumber() {
        return krsNumber;
    }

    public void setKrsNumber(String value) {
        krsNumber = value;
    }

    /**
     * Returns the live list, so each add by the caller lands here.
     */
    public List<FareComponent> getFareComponents() {
        return fareComponents;
    }

    /**
     * A traveller of the ticket with his passenger type.
     */
    public static class TravellerData {

        /**
         * The traveller and its passenger type are set separately, and either may stay null.
         */
        private Traveller traveller;
        private DictionaryReference<PassengerType> passengerType;

        public Traveller getTraveller() {
            return traveller;
        }

        public void setTraveller(Traveller value) {
            traveller = value;
        }

        public DictionaryReference<PassengerType> getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(DictionaryReference<PassengerType> value) {
            passengerType = value;
        }
    }

    /**
     * A component of the fare (ticket tariff, reserved seat tariff, service) with its VAT.
     */
    public static class FareComponent {

        private String name;
        /**
         * The amount and its VAT are stored side by side; nothing here derives the VAT from the
         * amount or the rate type.
         */
        private BigDecimal amount;
        private BigDecimal vat;
        /**
         * Kept as a plain string as read, not mapped to any type.
         */
        private String vatRateType;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal value) {
            amount = value;
        }

        public BigDecimal getVat() {
            return vat;
        }

        public void setVat(BigDecimal value) {
            vat = value;
        }

        public String getVatRateType() {
            return vatRateType;
        }

        public void setVatRateType(String value) {
            vatRateType = value;
        }
    }
}
