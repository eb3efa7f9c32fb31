/*
 * Adds no fields to the base queue reservation reference; it gives a no-argument constructor and
 * one that passes a uid to the base class.
 */
package com.evtavan.xtrip.common.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;

/**
 * A PNR found in a watched Sabre queue.
 */
public class SabreQueueReservationReference extends BaseQueueReservationReference {

    private static final long serialVersionUID = 2270934815529342271L;

    public SabreQueueReservationReference() {
    }

    public SabreQueueReservationReference(String uid) {
        super(uid);
    }
}
