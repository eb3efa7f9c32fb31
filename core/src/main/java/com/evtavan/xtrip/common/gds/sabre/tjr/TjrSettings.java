/*
 * Collects the agency's Sabre settings in a plain serializable holder: sixteen values are strings
 * kept as given, one is a boolean, and five are lists. Scalar fields have a getter and a setter
 * each. The lists are final and exposed only through their getters, so callers fill them by adding
 * to the returned lists. Nothing here parses, checks or converts a value.
 */
package com.evtavan.xtrip.common.gds.sabre.tjr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The agency's settings in Sabre (its TJR), as the host's displays show them (W/TA*, W/PQT*,
 * W/TKM*): passenger type, the locations it has access to, segment arrangement, joint venture,
 * the location's city, time adjustment and zone, currencies, the carriers it sells, validates
 * electronic tickets, issues TAT and TCH tickets of, auto validation, electronic ticketing, city
 * and station, country, ticketing currency, options, price quote retention and its ticketing
 * alerts.
 */
public class TjrSettings implements Serializable {

    /**
     * Identifies the serialized form of the class; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 4620834553931305367L;

    private String psgrType;
    /**
     * Final and created empty, so it is never null. Its elements are LocationRecordSettings, which
     * is Serializable, so the whole settings object can be serialized along with them.
     */
    private final List<LocationRecordSettings> youHaveAccessToTheFollowingLocationsRecords = new ArrayList<>();
    private String automaticSegmentArrange;
    /**
     * The only boolean field; it starts as false, while the string fields start as null.
     */
    private boolean hasJointVenture;
    private String lorCity;
    /**
     * Held as text; nothing in this class turns it into a number or a time offset.
     */
    private String timeAdj;
    private String timeZone;
    private String multiCurrency;
    /**
     * The four carrier lists are final, start empty, and their getters return the lists
     * themselves. An addition made through a getter is seen by every reader, and a duplicate code
     * is kept twice, as ArrayList allows.
     */
    private final List<String> carriers = new ArrayList<>();
    private final List<String> etrCarriers = new ArrayList<>();
    private final List<String> tatCarriers = new ArrayList<>();
    private final List<String> tchCarriers = new ArrayList<>();
    private String autoVal;
    private String automaticElectronicTicketing;
    private String ctySta;
    private String country;
    private String ticketingDefaultCurrency;
    private String options;
    private String pqr;
    private String pqrRefundExchange;
    private String priceRetentionTktgAlert;
    private String ticketingAlertPassportDob;

    public String getPsgrType() {
        return psgrType;
    }

    public void setPsgrType(String value) {
        psgrType = value;
    }

    /**
     * Returns the live list, not a copy: adding or removing elements here changes these settings.
     */
    public List<LocationRecordSettings> getYouHaveAccessToTheFollowingLocationsRecords() {
        return youHaveAccessToTheFollowingLocationsRecords;
    }

    public String getAutomaticSegmentArrange() {
        return automaticSegmentArrange;
    }

    public void setAutomaticSegmentArrange(String value) {
        automaticSegmentArrange = value;
    }

    public boolean isHasJointVenture() {
        return hasJointVenture;
    }

    public void setHasJointVenture(boolean value) {
        hasJointVenture = value;
    }

    public String getLorCity() {
        return lorCity;
    }

    public void setLorCity(String value) {
        lorCity = value;
    }

    public String getTimeAdj() {
        return timeAdj;
    }

    public void setTimeAdj(String value) {
        timeAdj = value;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String value) {
        timeZone = value;
    }

    public String getMultiCurrency() {
        return multiCurrency;
    }

    public void setMultiCurrency(String value) {
        multiCurrency = value;
    }

    public List<String> getCarriers() {
        return carriers;
    }

    public List<String> getEtrCarriers() {
        return etrCarriers;
    }

    public List<String> getTatCarriers() {
        return tatCarriers;
    }

    public List<String> getTchCarriers() {
        return tchCarriers;
    }

    public String getAutoVal() {
        return autoVal;
    }

    public void setAutoVal(String value) {
        autoVal = value;
    }

    public String getAutomaticElectronicTicketing() {
        return automaticElectronicTicketing;
    }

    public void setAutomaticElectronicTicketing(String value) {
        automaticElectronicTicketing = value;
    }

    public String getCtySta() {
        return ctySta;
    }

    public void setCtySta(String value) {
        ctySta = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getTicketingDefaultCurrency() {
        return ticketingDefaultCurrency;
    }

    public void setTicketingDefaultCurrency(String value) {
        ticketingDefaultCurrency = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        options = value;
    }

    public String getPqr() {
        return pqr;
    }

    public void setPqr(String value) {
        pqr = value;
    }

    public String getPqrRefundExchange() {
        return pqrRefundExchange;
    }

    public void setPqrRefundExchange(String value) {
        pqrRefundExchange = value;
    }

    public String getPriceRetentionTktgAlert() {
        return priceRetentionTktgAlert;
    }

    public void setPriceRetentionTktgAlert(String value) {
        priceRetentionTktgAlert = value;
    }

    public String getTicketingAlertPassportDob() {
        return ticketingAlertPassportDob;
    }

    public void setTicketingAlertPassportDob(String value) {
        ticketingAlertPassportDob = value;
    }
}
