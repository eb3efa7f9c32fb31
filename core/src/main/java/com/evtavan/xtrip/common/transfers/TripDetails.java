/*
 * Holds what a transfer trip is booked with: start and end points, intermediate stops, additional
 * services, the supplier search response, tariff flags, penalty-free cancellation hours, adult and
 * child counts, and a duration. The stop and service lists are final and changed in place through
 * their getters. The start and end begin as empty TripPoints and can be replaced. The validation
 * context stores no messages: it refers back to the trip, hands out its current points and stops,
 * and throws for every member or collection id.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The trip a transfer is booked for: its start and end points, stops, the chosen offer and
 * additional services, and the party.
 */
public class TripDetails implements Validatable, Serializable {

    private static final long serialVersionUID = -8405424457311394208L;

    /**
     * Transient, so deserialization leaves it null; getValidationContext then rebuilds it.
     */
    private transient TripDetailsValidationContext validationContext = new TripDetailsValidationContext(this);

    /**
     * Final and never replaced, so callers add and remove stops through the returned list.
     */
    private final List<Subaddress> subAddresses = new ArrayList<>();
    private final List<AdditionalService> additionalServices = new ArrayList<>();
    /**
     * Non-null by default, but setStart and setEnd accept null.
     */
    private TripPoint start = new TripPoint();
    private TripPoint end = new TripPoint();
    private SearchGdsResponse searchGdsResponse;
    private boolean flexibleTariff;
    private boolean flexibleTariffAgreement;
    /**
     * A primitive, so an unset value reads as 0 hours, unlike the boxed counts below.
     */
    private int cancellationNoPenaltyHours;
    /**
     * Boxed, so null means not given, which differs from 0.
     */
    private Integer adultCount;
    private Integer childCount;
    private Integer duration;

    public TripPoint getStart() {
        return start;
    }

    public void setStart(TripPoint value) {
        start = value;
    }

    public TripPoint getEnd() {
        return end;
    }

    public void setEnd(TripPoint value) {
        end = value;
    }

    public List<Subaddress> getSubAddresses() {
        return subAddresses;
    }

    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public SearchGdsResponse getSearchGdsResponse() {
        return searchGdsResponse;
    }

    public void setSearchGdsResponse(SearchGdsResponse value) {
        searchGdsResponse = value;
    }

    public boolean isFlexibleTariff() {
        return flexibleTariff;
    }

    public void setFlexibleTariff(boolean value) {
        flexibleTariff = value;
    }

    public boolean isFlexibleTariffAgreement() {
        return flexibleTariffAgreement;
    }

    public void setFlexibleTariffAgreement(boolean value) {
        flexibleTariffAgreement = value;
    }

    public int getCancellationNoPenaltyHours() {
        return cancellationNoPenaltyHours;
    }

    public void setCancellationNoPenaltyHours(int value) {
        cancellationNoPenaltyHours = value;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer value) {
        adultCount = value;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer value) {
        childCount = value;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer value) {
        duration = value;
    }

    @Override
    public TripDetailsValidationContext getValidationContext() {
        // Rebuilt only when null, as after deserialization.
        if (validationContext == null) {
            validationContext = new TripDetailsValidationContext(this);
        }
        return validationContext;
    }

    /**
     * The trip has no messages of its own: its points and stops keep theirs, and this context gives
     * them.
     */
    public static class TripDetailsValidationContext implements ValidationContext {

        private final TripDetails details;

        TripDetailsValidationContext(TripDetails details) {
            this.details = details;
        }

        /**
         * Reads through the trip on each call, so a point replaced after the context was made is
         * still seen.
         */
        public TripPoint getStart() {
            return details.getStart();
        }

        public TripPoint getEnd() {
            return details.getEnd();
        }

        public List<Subaddress> getSubAddresses() {
            return details.getSubAddresses();
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // Every member id throws IllegalArgumentException, since this context keeps no
            // messages of its own.
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // Every collection id throws too.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
