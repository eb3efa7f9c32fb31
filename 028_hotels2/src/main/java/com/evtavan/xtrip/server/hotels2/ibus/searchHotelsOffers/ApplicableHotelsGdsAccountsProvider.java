/*
 * Supplies the targets for a per-account step: the collection of hotel aggregator GDS account
 * containers that an earlier step stored in the message context under the applicable-accounts key.
 * The key is read with getMandatoryObject rather than getObject, so it is expected to be present.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ApplicableHotelsGdsAccountsProvider extends BaseTargetsProvider<EntityContainer<HotelsAggregatorGdsAccount>> {
    public Collection<EntityContainer<HotelsAggregatorGdsAccount>> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
    }
}
