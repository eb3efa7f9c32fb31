/*
 * Looks up the hotel aggregator GDS accounts for the sales context through HotelsGdsHelper and
 * stores them under APPLICABLE_GDS_ACCOUNTS. The request builders and HasGdsAccountsProvider read
 * that key as a mandatory object, so this step has to run before them.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsGdsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class GetHotelGdsAccountsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var salesContext=(SalesContext)ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        List<EntityContainer<HotelsAggregatorGdsAccount>> gdsAccounts=HotelsGdsHelper.getGdsAccounts(salesContext);
        ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, gdsAccounts);
    }
}
