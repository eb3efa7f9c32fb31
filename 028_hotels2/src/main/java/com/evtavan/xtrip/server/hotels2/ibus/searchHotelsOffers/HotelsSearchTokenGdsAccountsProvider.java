/*
 * Supplies the targets for polling a running city search: the GDS accounts that still hold a
 * search token. They are taken from the account-to-token map that the result aggregator stores.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class HotelsSearchTokenGdsAccountsProvider extends BaseTargetsProvider<EntityContainer<HotelsAggregatorGdsAccount>> {
    public Collection<EntityContainer<HotelsAggregatorGdsAccount>> getTargets(MessageContext ctx) throws Exception {
        // Keys are account containers and values are search tokens.
        Map<EntityContainer<HotelsAggregatorGdsAccount>, String> searchTokenToGdsAccount =
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT);
        // Only the key set is returned, so each account with a token is visited once. Accounts
        // whose search has completed are not in the map.
        return searchTokenToGdsAccount.keySet();
    }
}
