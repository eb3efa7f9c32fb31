/*
 * In publish the registry instantiates each connected extension's class, configures it, stores it
 * by its gateway id and then publishes itself so that get() finds it. dispose calls each
 * connector's own dispose and empties the map. isSplitOrSupplierPaymentType searches the stored
 * connectors for one that supports split payment.
 */
package com.evtavan.xtrip.server.pg;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.pg.SplitPaymentRegistry;
import com.evtavan.xtrip.common.model.pg.SplitPaymentSupport;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.pg.model.PgName;
import com.evtavan.xtrip.common.util.JpfUtil;

import java.util.EnumMap;
import java.util.Map;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The payment gateway connectors the plug-ins connect (com.evtavan.xtrip.server@PGConnector): a
 * publisher of the server that configures each and publishes itself before the services start;
 * disposed with the server, it disposes them. It also tells the gateways splitting a payment by
 * payment type.
 */
public class PGConnectorRegistry implements Publisher, Disposable, SplitPaymentRegistry {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Keyed by gateway id and iterated in enum order; a second connector with the same id replaces
     * the first.
     */
    private final Map<PgName, PGConnector> connectors = new EnumMap<>(PgName.class);

    public static PGConnectorRegistry get() {
        return Environment.getPublished(PGConnectorRegistry.class);
    }

    public PGConnector get(PgName name) {
        return connectors.get(name);
    }

    @Override
    public void publish() throws Exception {
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "PGConnector")) {
            // Needs a public no-argument constructor; a failure here ends publish before the
            // registry is published.
            PGConnector connector = (PGConnector) JpfUtil.getClass(ext).newInstance();
            // Configure runs before storing, so the enabled flag is set before anyone can look the
            // connector up; disabled connectors are stored too.
            connector.configure(this);
            connectors.put(connector.getId(), connector);
            log.info("payment gateway connector " + connector.getId() + (connector.isEnabled() ? "" : " (disabled)"));
        }
        Environment.publish(this);
    }

    @Override
    public void dispose() throws Exception {
        connectors.values().forEach(PGConnector::dispose);
        connectors.clear();
    }

    @Override
    public SplitPaymentSupport isSplitOrSupplierPaymentType(PaymentType paymentType) {
        for (PGConnector connector : connectors.values()) {
            if (connector instanceof SplitPaymentSupport) {
                SplitPaymentSupport split = (SplitPaymentSupport) connector;
                // Either the main or the supplier payment type matches. Connectors are checked in
                // gateway-id order and the first match wins; the result is null when no
                // SplitPaymentSupport connector has that type.
                if (paymentType == split.getSplitMainPaymentType() || paymentType == split.getSplitSupplierPaymentType()) {
                    return split;
                }
            }
        }
        return null;
    }
}
