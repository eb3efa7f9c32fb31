/*
 * Exposes an AgentTouch product's type name and sales point to rules. init must be called first,
 * because getSalesPoint reads the stored product on each call.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.AgentTouchProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;

public class AgentTouchProductPropertySet implements AgentTouchProductPropertiesProvider {
    private final RuleProxy<AgentTouchProductPropertySet, ?> proxy;
    private String typeName;

    protected AgentTouch product;

    public AgentTouchProductPropertySet(RuleProxy<AgentTouchProductPropertySet, ?> proxy) {
        this.proxy = proxy;
    }

    public void init(AgentTouch product) {
        proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
        try {
            this.product = product;
            // A product without a type gives a null name instead of throwing; otherwise the name
            // is the enum constant's name.
            this.typeName=product.getType() == null ? null : product.getType().name();

        } finally {
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }

    public String getTypeName() {
        return typeName;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return product.getSalesPoint();
    }
}
