package com.evtavan.xtrip.common.pg.model;

import com.evtavan.xtrip.common.model.system.PaymentType;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a payment gateway connector offers: its gateway, whether it is on, and the payment types
 * it takes.
 */
public class PGConnectorInfo implements Serializable {

    private static final long serialVersionUID = -2718838052290411374L;

    /**
     * Kept in insertion order; the getter hands out this live, never-null set, so callers add the
     * supported types to it directly.
     */
    private final Set<PaymentType> supportedPaymentTypes = new LinkedHashSet<>();
    private PgName pg;
    private boolean enabled;

    public PgName getPg() {
        return pg;
    }

    public void setPg(PgName value) {
        pg = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public Set<PaymentType> getSupportedPaymentTypes() {
        return supportedPaymentTypes;
    }
}
