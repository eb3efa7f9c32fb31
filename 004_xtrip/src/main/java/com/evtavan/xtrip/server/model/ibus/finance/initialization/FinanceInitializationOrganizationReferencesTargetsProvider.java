/*
 * Supplies organization references as targets through the generic EntityReferencesTargetsProvider,
 * naming OrganizationIndex as the index type it works with.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.server.ibus.standard.EntityReferencesTargetsProvider;

public class FinanceInitializationOrganizationReferencesTargetsProvider extends EntityReferencesTargetsProvider<Organization, OrganizationIndex> {

    @Override
    public Class<OrganizationIndex> getIndexType() {
        return OrganizationIndex.class;
    }
}
