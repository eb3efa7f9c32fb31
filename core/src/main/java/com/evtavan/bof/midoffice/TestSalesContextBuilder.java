/*
 * Test builder that fills a new SalesContext through chained setters, each of which returns the
 * builder itself.
 */
package com.evtavan.bof.midoffice;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.model.test.TestEntityBuilder;

/**
 * Builds a sales context for tests; with currentUserAgent its agent is the current user, as the
 * routes set it.
 */
public class TestSalesContextBuilder extends TestEntityBuilder<SalesContext, TestSalesContextBuilder> {

    /**
     * The current user is read once, at construction; with false the agent stays unset.
     */
    public TestSalesContextBuilder(boolean currentUserAgent) {
        super(new SalesContext());
        if (currentUserAgent) {
            entity.setAgent(ProfileHelper.getCurrentUser());
        }
    }

    /**
     * Stores the reference as given, null included; like the other setters, it overwrites any
     * earlier value.
     */
    public TestSalesContextBuilder agency(EntityReference<Organization> value) {
        entity.setAgency(value);
        return this;
    }

    /**
     * Later calls replace the subagency rather than adding to it.
     */
    public TestSalesContextBuilder subagency(EntityReference<Organization> value) {
        entity.setSubagency(value);
        return this;
    }

    /**
     * Returning this lets the calls be chained on the one shared context.
     */
    public TestSalesContextBuilder client(EntityReference<Organization> value) {
        entity.setClient(value);
        return this;
    }
}
