/*
 * Captures the values that transfer parameters rules test, at construction: the GDS name, an
 * optional GDS account, and the subagency, client, sales point and agent taken from a sales
 * context. All fields are final and are only read afterwards through the getters. Construction is
 * wrapped in entry, object and exit traces on the rule proxy's tracer.
 */
package com.evtavan.xtrip.common.transfers.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.io.Serializable;

/**
 * Properties the transfer parameters rules restrict: the supplier and account of an offer (none
 * when the accounts are chosen) and the sales context.
 */
public class TransferParametersProperties implements Serializable {

    private static final long serialVersionUID = 4290360451296413874L;

    private final GdsName gds;
    private final EntityReference<? extends BaseGdsAccount> gdsAccount;
    private final EntityReference<Organization> subagency;
    private final EntityReference<Organization> client;
    private final EntityReference<SalesPoint> salesPoint;
    private final EntityReference<Person> agent;

    /**
     * proxy and salesContext are dereferenced, so neither may be null; gds and gdsAccount are
     * stored as given and may be null.
     */
    public TransferParametersProperties(GdsName gds, EntityReference<? extends BaseGdsAccount> gdsAccount,
                                        SalesContext salesContext, RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        // The finally block traces the object and the method exit even if reading the sales
        // context throws, so every entry trace has a matching exit. In that case the traced object
        // may still have fields unset.
        try {
            this.gds = gds;
            this.gdsAccount = gdsAccount;
            subagency = salesContext.getSubagency();
            client = salesContext.getClient();
            salesPoint = salesContext.getSalesPoint();
            agent = salesContext.getAgent();
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    public GdsName getGds() {
        return gds;
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }
}
