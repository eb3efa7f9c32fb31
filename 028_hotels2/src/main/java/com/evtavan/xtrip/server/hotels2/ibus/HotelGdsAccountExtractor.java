/*
 * Takes the import-booking parameters from the context and resolves their GDS account reference
 * through EntityStorage. The result is put under GDS_ACCOUNT, where the account validator and the
 * WS request builder read it.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccountProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HotelGdsAccountExtractor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelsAggregatorGdsAccountProvider gdsAccountProvider = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(gdsAccountProvider.getGdsAccount()));
    }

}
