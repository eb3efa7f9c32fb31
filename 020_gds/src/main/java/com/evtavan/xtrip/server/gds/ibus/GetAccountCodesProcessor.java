/*
 * Finds the accounting codes from the contracts of the sales context's agencies for the current
 * GDS account. It stores them two ways: grouped by airline, and as one flat set. The agencies list
 * and the GDS account are required context objects. The airline filter is optional.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

public class GetAccountCodesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // The agencies are stored as an array, which GetAgenciesForTripartiteProcessor creates.
        EntityReference[] agencies = (EntityReference[]) ctx.getMandatoryObject(IBusGdsContextKeys.AGENCIES_FOR_TRIPARTITE);
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // This is read with getObject rather than getMandatoryObject, so it may be null when
        // passed on.
        Collection<DictionaryReference<Airline>> airlines = (Collection<DictionaryReference<Airline>>) ctx.getObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS);
        Map<DictionaryReference<Airline>, Collection<String>> accountCodes = GdsTripartiteHelper.getCodes(salesContext, gdsAccountCtr, airlines, agencies, AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE);
        ctx.putObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE, accountCodes);
        // Flattens the codes of all airlines into one set, so a code shared by two airlines
        // appears once.
        ctx.putObject(IBusGdsContextKeys.ACCOUNT_CODES, accountCodes.values().stream().flatMap(Collection::stream).collect(Collectors.toSet()));
    }
}
