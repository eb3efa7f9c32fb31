/*
 * Stores the Sabre ticketing PCC under the context's PCC key. PccHelper chooses it from the GDS
 * parameters and the sales context's sales point. Both inputs are read with getMandatoryObject,
 * and any PCC that a later step reads from this key is replaced by this value.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FillPccWithTicketingPccProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        ctx.putObject(IBusMidofficeContextKeys.PCC,
                PccHelper.getTicketingPcc(gdsParameters, salesContext.getSalesPoint(), GdsName.SABRE));
    }
}
