/*
 * Collects corporate ids from tripartite contract rules and publishes them twice: grouped by
 * airline and as one flat set. The sales context, the agencies and the GDS account container are
 * mandatory context objects, while the airline collection is optional. All of them go to
 * GdsTripartiteHelper.getCodes with the corporate-id action, whose map result feeds both outputs.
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

public class GetCorporateIdsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext =  ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityReference[] agencies = ctx.getMandatoryObject(IBusGdsContextKeys.AGENCIES_FOR_TRIPARTITE);
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Read with getObject, so it may be null; it is passed to getCodes unchanged.
        Collection<DictionaryReference<Airline>> airlines = ctx.getObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS);
        // AVIA_CORPORATE_ID selects which kind of contract code is collected.
        Map<DictionaryReference<Airline>, Collection<String>> corporateIds = GdsTripartiteHelper.getCodes(salesContext, gdsAccountCtr, airlines, agencies, AviaTripartiteContractActions.AVIA_CORPORATE_ID);

        ctx.putObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE, corporateIds);
        // Flattening into a set drops ids shared by several airlines, e.g. {A: [X, Y], B: [Y]}
        // gives {X, Y}.
        ctx.putObject(
                IBusGdsContextKeys.CORPORATE_IDS,
                corporateIds.values().stream().flatMap(Collection::stream).collect(Collectors.toSet())
        );
    }
}
