/*
 * Bundles the blank owner, the client organization and the sales chain of a product into one
 * value. The fields are final and assigned once in the constructor, though the objects they point
 * to are not copied.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.profile.Organization;

public class ProductRelatedOrganizations {

    public final EntityReference<Organization> blankOwner;
    public final EntityReference<Organization> client;
    public final SalesChain salesChain;

    public ProductRelatedOrganizations(EntityReference<Organization> blankOwnerValue, EntityReference<Organization> clientValue, SalesChain salesChainValue) {
        blankOwner = blankOwnerValue;
        client = clientValue;
        salesChain = salesChainValue;
    }
}
