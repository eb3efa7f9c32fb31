/*
 * Derives a client tariff code for one GDS account and stores it in the message context. It finds
 * the tripartite contracts that match the sales context's agency and client and the account's
 * hotel provider. The code is written under the client-tariff-code key, which the city search
 * request builder copies into its query.
 */
package com.evtavan.xtrip.server.hotels2.ibus.searchHotelsOffers;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActionSet;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsTripartiteContractRulesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class ApplyRulesOfTripartiteContracts  extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Without an account in the context nothing happens, so no tariff code is set.
        if (accountCtr == null) return;
        HotelProvider provider = accountCtr.getEntity().getProvider();
        SalesContext salesContext = ctx.getObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        List<EntityContainer<TripartiteContract>> contractList = HotelsTripartiteContractRulesHelper.collectContracts(salesContext.getAgency(), provider, salesContext.getClient());
        // With no matching contract the key stays unset, and the request builder then passes null.
        if (contractList.isEmpty()) return;
        // Only the first contract in the list is applied; any further ones are ignored.
        HotelTripartiteContractActionSet actionSet = HotelsTripartiteContractRulesHelper.applyTripartiteRules(contractList.get(0), accountCtr);
        ctx.putObject(IBusMidofficeContextKeys.CLIENT_TARIFF_CODE, actionSet.getClientTariffCode());
    }
}
