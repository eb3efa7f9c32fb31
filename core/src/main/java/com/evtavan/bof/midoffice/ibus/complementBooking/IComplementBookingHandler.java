package com.evtavan.bof.midoffice.ibus.complementBooking;

import java.util.Collection;
import java.util.Collections;

/**
 * A kind of data that a supplier part adds to booked reservations.
 */
public interface IComplementBookingHandler {

    /**
     * Whether the handler has something to add to the reservations.
     */
    boolean isApplicable(ComplementBookingData complementData);

    /**
     * Class names of the handlers whose data this one needs, so it runs after them; none by
     * default.
     */
    default Collection<String> getRunAfterIds() {
        // The default is empty and immutable, so overriding handlers return their own collection.
        return Collections.emptyList();
    }
}
