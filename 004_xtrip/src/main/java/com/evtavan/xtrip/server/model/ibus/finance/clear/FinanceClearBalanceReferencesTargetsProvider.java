/*
 * Supplies the opening balances of one organization as targets for a message step. It reads the
 * mandatory organization reference from the context and returns the OpeningBalance records in
 * assets storage whose organization uid matches.
 */
package com.evtavan.xtrip.server.model.ibus.finance.clear;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceClearBalanceReferencesTargetsProvider extends BaseTargetsProvider<OpeningBalance> {

    @Override
    public Collection<OpeningBalance> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);

        SearchQuery query = new SearchQuery();
        // The balance keeps its organization as a plain uid, set through setOrganizationUid, so
        // this criterion compares against organization.getUid() and not against the reference
        // itself as the index searches do.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.organizationUid.name(), organization.getUid()));

        return AssetsStorage.get().search(OpeningBalance.class, query).getData();
    }
}
