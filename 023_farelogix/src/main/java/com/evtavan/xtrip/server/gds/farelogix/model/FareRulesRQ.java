/*
 * Holds the request as fields that XStream writes as XML, each as a child element under its alias;
 * XStream omits fields left null, so a caller sets only what it needs. The class adds only getters
 * and setters, so each value is sent exactly as the caller stored it. Two nested types shape the
 * less plain parts. RulesFareBasisCode puts the fare basis in an element's text, with its details
 * as attributes. FareOptions wraps the PrivateFares whose office limits the fares asked about.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PrivateFares;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import org.joda.time.LocalDate;

/**
 * Asks the rules of one fare: the fare basis (with its price class and source) and fare key of a
 * flight segment, its airline, cities and departure date; the answer is a FareRulesRS.
 */
public class FareRulesRQ extends BaseFlxRequest {

    /**
     * The converter is given the pattern yyyy-MM-dd, so the date goes out as a bare calendar date
     * such as 2020-03-10, with no time or zone.
     */
    @XStreamAlias("DepartureDate")
    @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
    private LocalDate departureDate;

    @XStreamAlias("DepartureCity")
    private String departureCity;

    @XStreamAlias("ArrivalCity")
    private String arrivalCity;

    @XStreamAlias("AirlineCode")
    private String airlineCode;

    @XStreamAlias("FareBasisCode")
    private RulesFareBasisCode fareBasisCode;

    @XStreamAlias("FareRefKey")
    private String fareRefKey;

    @XStreamAlias("FareType")
    private String fareType;

    /**
     * When left null, no FareOptions element is sent at all; only a set PrivateFares inside it
     * adds the office and provider to the request.
     */
    @XStreamAlias("FareOptions")
    private FareOptions fareOptions;

    public LocalDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(LocalDate departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public RulesFareBasisCode getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(RulesFareBasisCode fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getFareRefKey() {
        return fareRefKey;
    }

    public void setFareRefKey(String fareRefKey) {
        this.fareRefKey = fareRefKey;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public FareOptions getFareOptions() {
        return fareOptions;
    }

    public void setFareOptions(FareOptions fareOptions) {
        this.fareOptions = fareOptions;
    }

    /**
     * The fare basis is the element's text; its price class, code and source are attributes.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class RulesFareBasisCode {
        // This is the field named in the converter's strings, so ToAttributedValueConverter writes
        // it as the element's text. Renaming it breaks the mapping unless the annotation's "value"
        // is renamed with it.
        private String value;

        // No XStreamAsAttribute is needed here. ToAttributedValueConverter writes every field
        // other than value as an attribute, so PriceClass, Code and Source all become attributes
        // of the FareBasisCode element.
        @XStreamAlias("PriceClass")
        private String priceClass;

        @XStreamAlias("Code")
        private String code;

        @XStreamAlias("Source")
        private String source;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPriceClass() {
            return priceClass;
        }

        public void setPriceClass(String priceClass) {
            this.priceClass = priceClass;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    public static class FareOptions {
        @XStreamAlias("PrivateFares")
        private PrivateFares privateFares;

        public PrivateFares getPrivateFares() {
            return privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }
    }
}
