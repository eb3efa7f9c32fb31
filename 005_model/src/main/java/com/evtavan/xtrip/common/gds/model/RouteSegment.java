/*
 * One leg of a searched route: start and end locations, a date, optional time bounds, airline and
 * flight number. It also carries a per-segment validation context that holds messages for five of
 * these members. toXML and fromXML move the nine fields after the BaseEntity part under the same
 * names. The validation context is built with the segment and never serialized.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Segment of a searched route: from where to where on which date, with optional times, airline and flight number.
 */
public class RouteSegment extends BaseEntity implements Validatable {

    private static final long serialVersionUID = 814807577169803337L;

    private DictionaryReference<GeoLocation> locationBegin;
    private DictionaryReference<GeoLocation> locationEnd;
    private Date date;
    /**
     * The four time bounds are boxed, so null means unset; they are stored and serialized exactly
     * as given.
     */
    private Integer departureTimeBegin;
    private Integer departureTimeEnd;
    private Integer arrivalTimeBegin;
    private Integer arrivalTimeEnd;
    private DictionaryReference<Airline> airline;
    private String flightNumber;

    public DictionaryReference<GeoLocation> getLocationBegin() {
        return locationBegin;
    }

    public void setLocationBegin(DictionaryReference<GeoLocation> value) {
        locationBegin = value;
    }

    public DictionaryReference<GeoLocation> getLocationEnd() {
        return locationEnd;
    }

    public void setLocationEnd(DictionaryReference<GeoLocation> value) {
        locationEnd = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Integer getDepartureTimeBegin() {
        return departureTimeBegin;
    }

    public void setDepartureTimeBegin(Integer value) {
        departureTimeBegin = value;
    }

    public Integer getDepartureTimeEnd() {
        return departureTimeEnd;
    }

    public void setDepartureTimeEnd(Integer value) {
        departureTimeEnd = value;
    }

    public Integer getArrivalTimeBegin() {
        return arrivalTimeBegin;
    }

    public void setArrivalTimeBegin(Integer value) {
        arrivalTimeBegin = value;
    }

    public Integer getArrivalTimeEnd() {
        return arrivalTimeEnd;
    }

    public void setArrivalTimeEnd(Integer value) {
        arrivalTimeEnd = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    /**
     * Final and created with the segment, so the same context lives as long as the segment. toXML
     * never writes it and fromXML never reads it, so messages do not travel with the XML.
     */
    private final RouteSegmentValidationContext validationContext = new RouteSegmentValidationContext();

    @Override
    public RouteSegmentValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * Every field goes through writeObject, the flightNumber string included; fromXML must use the
     * same names to read them back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "locationBegin", locationBegin);
        XHelper.writeObject(elm, "locationEnd", locationEnd);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "departureTimeBegin", departureTimeBegin);
        XHelper.writeObject(elm, "departureTimeEnd", departureTimeEnd);
        XHelper.writeObject(elm, "arrivalTimeBegin", arrivalTimeBegin);
        XHelper.writeObject(elm, "arrivalTimeEnd", arrivalTimeEnd);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
    }

    /**
     * Reassigns all nine fields, so nothing from before the call is kept.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        locationBegin = XHelper.readObject(elm, "locationBegin");
        locationEnd = XHelper.readObject(elm, "locationEnd");
        date = XHelper.readObject(elm, "date");
        departureTimeBegin = XHelper.readObject(elm, "departureTimeBegin");
        departureTimeEnd = XHelper.readObject(elm, "departureTimeEnd");
        arrivalTimeBegin = XHelper.readObject(elm, "arrivalTimeBegin");
        arrivalTimeEnd = XHelper.readObject(elm, "arrivalTimeEnd");
        airline = XHelper.readObject(elm, "airline");
        flightNumber = XHelper.readObject(elm, "flightNumber");
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class RouteSegmentValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in the order they are added and drops one equal to a
         * message already held. Only five members have such a set.
         */
        private final Collection<ValidationMessage> locationBeginValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> locationEndValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> dateValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> departureTimeBeginValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> departureTimeEndValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getLocationBeginValidationMessages() {
            return locationBeginValidationMessages;
        }

        public Collection<ValidationMessage> getLocationEndValidationMessages() {
            return locationEndValidationMessages;
        }

        public Collection<ValidationMessage> getDateValidationMessages() {
            return dateValidationMessages;
        }

        public Collection<ValidationMessage> getDepartureTimeBeginValidationMessages() {
            return departureTimeBeginValidationMessages;
        }

        public Collection<ValidationMessage> getDepartureTimeEndValidationMessages() {
            return departureTimeEndValidationMessages;
        }

        /**
         * Returns the live set for a member, so a caller adds messages straight into it.
         * String.valueOf turns a null memberId into the text null, which matches no case and
         * reaches the exception instead of a NullPointerException from the switch. Example: "date"
         * returns dateValidationMessages, while "arrivalTimeBegin" or "airline" throws
         * IllegalArgumentException.
         */
        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            switch (String.valueOf(memberId)) {
                case "locationBegin":
                    return locationBeginValidationMessages;
                case "locationEnd":
                    return locationEndValidationMessages;
                case "date":
                    return dateValidationMessages;
                case "departureTimeBegin":
                    return departureTimeBeginValidationMessages;
                case "departureTimeEnd":
                    return departureTimeEndValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        /**
         * RouteSegment has no simple collections, so every collectionId, null included, throws
         * IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
