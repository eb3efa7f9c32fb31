/*
 * Base of a payment gateway connector. Subclasses name their gateway, describe it, start and check
 * payments, and release their resources in dispose. The registry calls configure before it stores
 * the connector, and configure sets the enabled flag from a system property.
 */
package com.evtavan.xtrip.server.pg;

import com.evtavan.xtrip.common.pg.model.PGConnectorInfo;
import com.evtavan.xtrip.common.pg.model.PaymentCheckParameters;
import com.evtavan.xtrip.common.pg.model.PaymentCheckResult;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationParameters;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationResult;
import com.evtavan.xtrip.common.pg.model.PgName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connector of a payment gateway, connected to the registry as com.evtavan.xtrip.server@PGConnector.
 * A connector is on unless the system property xtrip.pg.&lt;gateway&gt;.disabled (e.g.
 * xtrip.pg.gateline.disabled) is true.
 */
public abstract class PGConnector {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * False until configure runs; isEnabled reports it, and the registry keeps disabled connectors
     * too.
     */
    private boolean enabled;

    public abstract PgName getId();

    public abstract PGConnectorInfo getConnectorInfo();

    public abstract PaymentInitiationResult initiatePayment(PaymentInitiationParameters parameters);

    public abstract PaymentCheckResult checkPayment(PaymentCheckParameters parameters);

    public abstract void dispose();

    protected void configure(PGConnectorRegistry registry) {
        // Only a property value of true, in any case, disables the connector; unset or any other
        // value leaves it enabled.
        enabled = !Boolean.getBoolean("xtrip.pg." + getId().name().toLowerCase() + ".disabled");
    }

    public boolean isEnabled() {
        return enabled;
    }
}
