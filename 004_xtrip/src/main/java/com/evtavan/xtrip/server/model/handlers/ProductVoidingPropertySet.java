/*
 * Exposes a product voiding's client and ticket type to rules as property providers. The rule
 * engine creates it with a proxy and then calls init with the voiding. The getters read state
 * captured in init, so init must run first.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.ClientPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;

public class ProductVoidingPropertySet implements ClientPropertiesProvider,
        TicketTypePropertiesProvider {

    private final RuleProxy<ProductVoidingPropertySet, ?> proxy;

    private ProductVoiding product;

    /**
     * Customer profile of the booking file that owns the voiding's reservation, captured once in
     * init.
     */
    private EntityReference<Organization> client;

    /**
     * creates instance
     *
     * @param proxy rule proxy
     */
    public ProductVoidingPropertySet(
            RuleProxy<ProductVoidingPropertySet, ?> proxy) {
        super();
        this.proxy = proxy;
    }

    public void init(ProductVoiding product) {
        proxy.getTracer().traceEnteringMethod(getClass(), "init");
        try {
            this.product = product;
            client = product.getReservation().getBookingFile()
                    .getCustomerProfile();
        } finally {
            // Runs in finally, so the tracer records the object state and the method exit even
            // when reading the reservation chain throws.
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(getClass()), this);
            proxy.getTracer().traceExitingMethod(getClass(), "init()");
        }
    }

    @Override
    public EntityReference<Organization> getClient() {
        return client;
    }

    @Override
    public TicketType getTicketType() {
        return product.getTicketType();
    }

}
