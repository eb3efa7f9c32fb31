/*
 * Holds the facts hotel rules are checked against: four sales-context references fixed at
 * construction, and a country and an account that stay null until a caller sets them. The
 * constructor copies the subagency, client, sales point and agent out of the SalesContext and
 * wraps that copy in the proxy's tracer, so entry, the traced object and exit are all logged.
 */
package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.io.Serializable;

/**
 * Properties the hotel rules restrict: the sales context, the country of the hotels and the account
 * a booking is made with.
 */
public class HotelsParametersProperties implements Serializable {

    private static final long serialVersionUID = -5384046152036521384L;

    /**
     * Final and assigned only in the constructor, so they hold what the SalesContext returned at
     * that moment and do not follow later changes to the context.
     */
    private final EntityReference<Organization> subagency;
    private final EntityReference<Organization> client;
    private final EntityReference<SalesPoint> salesPoint;
    private final EntityReference<Person> agent;
    /**
     * Mutable, unlike the context fields; a rule that reads the country or the account gets null
     * until setCountry or setGdsAccount has been called.
     */
    private DictionaryReference<Country> country;
    private EntityReference<? extends BaseGdsAccount> gdsAccount;

    public HotelsParametersProperties(SalesContext salesContext, RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            subagency = salesContext.getSubagency();
            client = salesContext.getClient();
            salesPoint = salesContext.getSalesPoint();
            agent = salesContext.getAgent();
        } finally {
            // Runs in finally, so the object is traced even when a context getter throws; in that
            // case the fields not yet assigned are still null when traced.
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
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

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }
}
