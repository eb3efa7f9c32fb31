package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Parameters of creating a reservation with a supplier; each kind of supplier (GDS, transfers...)
 * extends it with what it books.
 */
public abstract class BaseReservationCreationParameters extends BaseEntity {

    /**
     * Fixed so that changing this class does not break Java deserialization of stored subclass
     * instances.
     */
    private static final long serialVersionUID = -5208393437145566617L;
}
