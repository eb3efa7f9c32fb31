package com.evtavan.xtrip.common.railway.model.rules.standart;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.TransportationType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Properties of a railway ticket or MCO that the railway rules match: its route, train and
 * carriage, passengers, payments and contractors.
 */
public interface RailwayProductPropertiesProvider {

    /**
     * This is a ticket or an MCO, so callers get the common base type and must check the kind
     * themselves.
     */
    BaseProduct getProduct();

    /**
     * Set-typed properties hold no repeats. List-typed ones keep their order and may repeat
     * values.
     */
    Set<String> getBlankOwners();

    String getPnr();

    Set<String> getDepartureLocations();

    Set<String> getArrivalLocations();

    List<String[]> getVisitedCities();

    List<String> getTrainNumbers();

    List<String> getCarriageTypes();

    List<String> getServiceClasses();

    Date getDepartureDateLocal();

    Date getArrivalDateLocal();

    Set<String> getPassengerTypes();

    Set<String> getPassengerTypeCategories();

    String getGdsName();

    BigDecimal getPreviousSellTotalEquivalentFare();

    List<String> getCarriers();

    TransportationType getTransportationType();

    int getTravelDuration();

    Set<String> getSubagencyCodes();

    Set<String> getProfileGroups();

    /**
     * The payment types of the client forms of payment.
     */
    Set<String> getFopTypes();
}
