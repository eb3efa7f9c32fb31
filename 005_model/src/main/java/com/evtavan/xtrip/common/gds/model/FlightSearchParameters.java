/*
 * Collects the criteria of a flight search and carries them to and from XML: route segments, seat
 * requests, service class, airline and flight number filters, a result limit, six on/off switches
 * and a map that replaces one passenger type with another. It also owns a validation context where
 * validators store messages per member: ordered sets for route, seats and service class, and a map
 * for the preferred airlines. getValidationMessages and getValidationMessagesForSimpleCollection
 * look these up by id and throw IllegalArgumentException for any id they do not know. toXML and
 * fromXML do not touch the validation context, so messages stay with the instance only.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Parameters of a flight search: the route, the seats by passenger type, the class and the limits.
 */
public class FlightSearchParameters extends BaseSearchParameters implements Validatable {

    private static final long serialVersionUID = 822772059753670923L;

    private final List<RouteSegment> route = new ArrayList<>();
    private final List<SeatPreferences> seats = new ArrayList<>();
    private ClassOfService serviceClass;
    private final List<DictionaryReference<Airline>> preferredAirlines = new ArrayList<>();
    private final List<QualifiedFlightNumber> flightNumbers = new ArrayList<>();
    /**
     * Nullable Integer, so an unset limit (null) stays distinct from a limit of zero; it uses
     * writeObject and readObject rather than the int calls.
     */
    private Integer limit;
    /**
     * Primitive switches start as false on a new instance and are written with writeBoolean.
     */
    private boolean skipConnected;
    private boolean excludeBaglessFares;
    private boolean excludeAncillaryFees;
    private boolean excludeMultiTicket;
    private boolean publicFaresOnly;
    private boolean strictMode;
    /**
     * Maps a requested passenger type to the one that replaces it; as a HashMap keyed by
     * DictionaryReference, it relies on that class's equals and hashCode and has no defined order.
     */
    private final Map<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>> replacedPassengerTypes = new HashMap<>();

    public List<RouteSegment> getRoute() {
        return route;
    }

    public List<SeatPreferences> getSeats() {
        return seats;
    }

    public ClassOfService getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ClassOfService value) {
        serviceClass = value;
    }

    public List<DictionaryReference<Airline>> getPreferredAirlines() {
        return preferredAirlines;
    }

    public List<QualifiedFlightNumber> getFlightNumbers() {
        return flightNumbers;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer value) {
        limit = value;
    }

    public boolean isSkipConnected() {
        return skipConnected;
    }

    public void setSkipConnected(boolean value) {
        skipConnected = value;
    }

    public boolean isExcludeBaglessFares() {
        return excludeBaglessFares;
    }

    public void setExcludeBaglessFares(boolean value) {
        excludeBaglessFares = value;
    }

    public boolean isExcludeAncillaryFees() {
        return excludeAncillaryFees;
    }

    public void setExcludeAncillaryFees(boolean value) {
        excludeAncillaryFees = value;
    }

    public boolean isExcludeMultiTicket() {
        return excludeMultiTicket;
    }

    public void setExcludeMultiTicket(boolean value) {
        excludeMultiTicket = value;
    }

    public boolean isPublicFaresOnly() {
        return publicFaresOnly;
    }

    public void setPublicFaresOnly(boolean value) {
        publicFaresOnly = value;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public void setStrictMode(boolean value) {
        strictMode = value;
    }

    public Map<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>> getReplacedPassengerTypes() {
        return replacedPassengerTypes;
    }

    /**
     * Created once per instance and final, so messages added through it stay until removed; it
     * takes no part in toXML or fromXML.
     */
    private final FlightSearchParametersValidationContext validationContext = new FlightSearchParametersValidationContext();

    /**
     * Returns the concrete context type, so callers reach the per-member getters without a cast.
     */
    @Override
    public FlightSearchParametersValidationContext getValidationContext() {
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "route", route);
        XHelper.writeCollection(elm, "seats", seats);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
        XHelper.writeCollection(elm, "preferredAirlines", preferredAirlines);
        XHelper.writeCollection(elm, "flightNumbers", flightNumbers);
        XHelper.writeObject(elm, "limit", limit);
        XHelper.writeBoolean(elm, "skipConnected", skipConnected);
        XHelper.writeBoolean(elm, "excludeBaglessFares", excludeBaglessFares);
        XHelper.writeBoolean(elm, "excludeAncillaryFees", excludeAncillaryFees);
        XHelper.writeBoolean(elm, "excludeMultiTicket", excludeMultiTicket);
        XHelper.writeBoolean(elm, "publicFaresOnly", publicFaresOnly);
        XHelper.writeBoolean(elm, "strictMode", strictMode);
        XHelper.writeMap(elm, "replacedPassengerTypes", replacedPassengerTypes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before its refill, so reading into a reused instance replaces
        // rather than appends.
        route.clear();
        route.addAll(XHelper.<RouteSegment>readCollection(elm, "route"));
        seats.clear();
        seats.addAll(XHelper.<SeatPreferences>readCollection(elm, "seats"));
        serviceClass = XHelper.readObject(elm, "serviceClass");
        preferredAirlines.clear();
        preferredAirlines.addAll(XHelper.<DictionaryReference<Airline>>readCollection(elm, "preferredAirlines"));
        flightNumbers.clear();
        flightNumbers.addAll(XHelper.<QualifiedFlightNumber>readCollection(elm, "flightNumbers"));
        limit = XHelper.readObject(elm, "limit");
        skipConnected = XHelper.readBoolean(elm, "skipConnected", false);
        excludeBaglessFares = XHelper.readBoolean(elm, "excludeBaglessFares", false);
        excludeAncillaryFees = XHelper.readBoolean(elm, "excludeAncillaryFees", false);
        excludeMultiTicket = XHelper.readBoolean(elm, "excludeMultiTicket", false);
        publicFaresOnly = XHelper.readBoolean(elm, "publicFaresOnly", false);
        strictMode = XHelper.readBoolean(elm, "strictMode", false);
        // Cleared before putAll; otherwise, replacements absent from the XML would survive from
        // earlier use.
        replacedPassengerTypes.clear();
        replacedPassengerTypes.putAll(XHelper.<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>>readMap(elm, "replacedPassengerTypes"));
    }

    /**
     * Validation messages of the members, one ordered set each; those of the preferred airlines by their index.
     */
    public static class FlightSearchParametersValidationContext implements ValidationContext {

        /**
         * LinkedHashSet keeps messages in the order they were added and drops a message equal to
         * one already present.
         */
        private final Collection<ValidationMessage> routeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> seatsValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> serviceClassValidationMessages = new LinkedHashSet<>();
        /**
         * Keyed by Object, so callers must use the same key type when adding and looking up; an
         * Integer index and a Long of the same value are different keys.
         */
        private final Map<Object, Collection<ValidationMessage>> preferredAirlinesListValidationMessages = new HashMap<>();

        public Collection<ValidationMessage> getRouteValidationMessages() {
            return routeValidationMessages;
        }

        public Collection<ValidationMessage> getSeatsValidationMessages() {
            return seatsValidationMessages;
        }

        public Collection<ValidationMessage> getServiceClassValidationMessages() {
            return serviceClassValidationMessages;
        }

        /**
         * Messages of the preferred airlines by their index in the list.
         */
        public Map<Object, Collection<ValidationMessage>> getPreferredAirlinesListValidationMessages() {
            return preferredAirlinesListValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into the text null, so the switch does not
            // throw NullPointerException; null then falls to the default and fails as unknown
            // memberId null.
            switch (String.valueOf(memberId)) {
                case "route":
                    return routeValidationMessages;
                case "seats":
                    return seatsValidationMessages;
                case "serviceClass":
                    return serviceClassValidationMessages;
                default:
                    // Only route, seats and serviceClass have message sets; any other member, such
                    // as limit or preferredAirlines, ends here.
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // The literal is on the left, so a null collectionId gives false and reaches the
            // exception instead of a NullPointerException; the accepted id is
            // preferredAirlinesList, not the field name preferredAirlines.
            if ("preferredAirlinesList".equals(collectionId)) {
                return preferredAirlinesListValidationMessages;
            }
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
