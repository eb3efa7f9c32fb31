/*
 * Looks up the GDS account named in the mandatory complement-booking settings through
 * EntityStorage, and stores the resolved container under the GDS account key for later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.BaseSabreComplementBookingHandlerSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExtractGdsAccountProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        var settings = ctx.<BaseSabreComplementBookingHandlerSettings>getMandatoryObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_SETTINGS);
        // resolve can return null, as CarbonEmissionsHelper checks for it, but the value is stored
        // here without a check.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(settings.getGdsAccount()));
    }
}
