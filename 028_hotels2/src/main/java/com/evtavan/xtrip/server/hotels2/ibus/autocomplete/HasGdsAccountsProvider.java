/*
 * Gives a routing key that tells whether any applicable GDS accounts exist. The key is "true" when
 * the APPLICABLE_GDS_ACCOUNTS list has elements and "false" otherwise. The request builders throw
 * on an empty list, so this key can be checked before them.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class HasGdsAccountsProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        var gdsAccounts=(List<EntityContainer<HotelsAggregatorGdsAccount>>)
                ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
        return String.valueOf(CollectionUtil.isNotEmpty(gdsAccounts));
    }
}
