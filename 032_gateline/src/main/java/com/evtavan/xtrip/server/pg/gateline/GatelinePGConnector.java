/*
 * Exposes Gateline as a payment-gateway connector, but payment initiation and payment check are
 * not done here: both are handed to named integration-bus routes that run synchronously. Each call
 * packs the caller's parameters and the connector itself into a fresh map, runs the route, then
 * reads the result back from the same map under the output key. The class also reports its enabled
 * state and supported payment types. It supplies the fixed main, supplier and agency types for
 * split payments and leaves split eligibility to PaymentHelper.
 */
package com.evtavan.xtrip.server.pg.gateline;

import com.evtavan.bof.midoffice.trace.Tracer;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.pg.SplitPaymentSupport;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.pg.model.PGConnectorInfo;
import com.evtavan.xtrip.common.pg.model.PaymentCheckParameters;
import com.evtavan.xtrip.common.pg.model.PaymentCheckResult;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationParameters;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationResult;
import com.evtavan.xtrip.common.pg.model.PgName;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;
import com.evtavan.xtrip.server.pg.PGConnector;
import com.evtavan.xtrip.server.pg.PGConnectorRegistry;
import com.evtavan.xtrip.server.pg.PaymentHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GatelinePGConnector extends PGConnector implements SplitPaymentSupport {

    public PgName getId() {
        return PgName.GATELINE;
    }

    @Override
    protected void configure(PGConnectorRegistry registry) {
        super.configure(registry);
        // When the connector is disabled, configuration stops right after the base setup, so the
        // only thing skipped is the debug log line.
        if (!super.isEnabled())
            return;
        log.debug("configured");
    }

    public PGConnectorInfo getConnectorInfo() {
        PGConnectorInfo result = new PGConnectorInfo();
        result.setEnabled(isEnabled());
        result.setPg(getId());
        // Only the plain card type and the split main type are advertised; the supplier and agency
        // split types are not added to the supported list.
        result.getSupportedPaymentTypes().add(PaymentType.GATELINE_CREDIT_CARD);
        result.getSupportedPaymentTypes().add(getSplitMainPaymentType());
        return result;
    }


    public void dispose() {
        log.debug("disposed");
    }

    public PaymentInitiationResult initiatePayment(PaymentInitiationParameters parameters) {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS.name(), parameters);
        data.put(IBusPgContextKeys.PG_CONNECTOR.name(), this);
        // The no-reprice flag is set on the caller's own parameters object, so it stays set after
        // this method returns.
        parameters.setDontDoReprice(true);
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("pg-connector:initiate-payment-route", data);
        // If nothing was stored under the output key while the route ran, the map lookup yields
        // null and this method returns null.
        return (PaymentInitiationResult) data.get(IBusPgContextKeys.OUTPUT_PAYMENT_PARAMETERS.name());

    }

    protected Long getQueuePeriod() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    public PaymentCheckResult checkPayment(PaymentCheckParameters parameters) {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS.name(), parameters);
        data.put(IBusPgContextKeys.PG_CONNECTOR.name(), this);
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("pg-connector:check-payment-route", data);
        return (PaymentCheckResult) data.get(IBusPgContextKeys.OUTPUT_PAYMENT_PARAMETERS.name());
    }

    protected Tracer getTracer() {
        return null;
    }

    public PaymentType getSplitMainPaymentType() {
        return PaymentType.GATELINE_CREDIT_CARD_SPLIT;
    }

    public PaymentType getSplitSupplierPaymentType() {
        return PaymentType.GATELINE_CREDIT_CARD_SUPPLIER;
    }

    public PaymentType getSplitAgencyPaymentType() {
        return PaymentType.GATELINE_CREDIT_CARD_AGENCY;
    }

    public boolean canUseSplitScheme(EntityContainer<BookingFile> bfCtr) throws Exception {
        return PaymentHelper.canUseSplitScheme(bfCtr.getEntity());
    }

    public boolean canUseSplitScheme(Collection<Reservation> reservations) {
        // The split scheme is offered only for exactly one reservation; an empty collection or two
        // or more reservations return false without consulting PaymentHelper.
        if (reservations.size() != 1)
            return false;
        return PaymentHelper.canUseSplitScheme(reservations.iterator().next());
    }
}
