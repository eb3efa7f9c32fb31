/*
 * Builds a trip with one sub-address and a customer with a phone, deep-copies both in one clone
 * call, then adds booking-check messages to the copies' start, first sub-address and phone.
 */
package com.evtavan.xtrip.common.transfers;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.XCloneHelper;

public class TripDetailsTest {

    /**
     * A trip and a customer copied through Java serialization still take the booking checks'
     * messages on the start point, the stop and the phone.
     */
    @Test
    public void copiedTripTakesValidationMessages() {
        TripDetails trip = new TripDetails();
        trip.getSubAddresses().add(new Subaddress());
        ContactPerson customer = new ContactPerson();
        customer.setPhone(new Communication());

        // Both objects are cloned together as one list, and the casts below rely on the copy
        // keeping the input order, with the trip first and the customer second.
        List<Object> copy = XCloneHelper.clone(Arrays.<Object>asList(trip, customer));
        TripDetails tripCopy = (TripDetails) copy.get(0);
        ContactPerson customerCopy = (ContactPerson) copy.get(1);

        // A null start or validation context on the copy, or an unmodifiable message list, would
        // throw here and fail the test.
        tripCopy.getStart().getValidationContext().getTimeValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        tripCopy.getSubAddresses().get(0).getValidationContext().getLocationValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        customerCopy.getPhone().getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getInvalidPhoneError());
        // Exactly one message, so the phone's list on the copy started empty.
        Assert.assertEquals(1, customerCopy.getPhone().getValidationContext().getSenseValidationMessages().size());
    }
}
