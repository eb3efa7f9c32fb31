/*
 * Unpacks reservation creation parameters into separate context entries. The flight goes under
 * FLIGHT, and the flight's GDS account reference is resolved through the entity storage and stored
 * under GDS_ACCOUNT, where later processors look up both values.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GdsReservationCreationParametersDecomposer extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        ctx.putObject(IBusGdsContextKeys.FLIGHT, parameters.getFlight());
        // The account comes from the flight's own reference, so getFlight() must be non-null at
        // this point.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(parameters.getFlight().getGdsAccount()));
    }
}
