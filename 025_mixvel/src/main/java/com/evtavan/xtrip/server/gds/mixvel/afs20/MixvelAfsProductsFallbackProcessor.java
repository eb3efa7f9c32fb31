/*
 * Sets each product's AFS pricing value to a price taken from the product itself. configure reads
 * two parameters: include-taxes, which is passed to AfsHelper.getProductPrice, and message, an
 * optional text. When message is set, process first writes a warning audit entry on the booking
 * file, under the category afs-tkt or afs-bkg depending on the ticketing flag in the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.AfsHelper;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * Запасной вариант для MIXVEL AFS: проставляет продуктам значение AFS по их собственной цене.
 */
public class MixvelAfsProductsFallbackProcessor extends BaseProcessor {

    private boolean includeTaxes;
    private String message;

    @Override
    public void configure(Map<String, String> parameters) {
        // Boolean.parseBoolean gives false for a missing parameter or any text other than "true"
        // (case ignored), so taxes are left out unless the parameter is set.
        includeTaxes = Boolean.parseBoolean(parameters.get("include-taxes"));
        message = parameters.get("message");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        // Without a message parameter no audit entry is written, and the booking file is not read
        // from the context.
        if (message != null) {
            EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
            SysLogHelper.audit(bfCtr.toReference(), "afs-" + (isTicketing ? "tkt" : "bkg"), MessageType.WARNING, message);
        }
        AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        for (Product product : products) {
            BigDecimal value = AfsHelper.getProductPrice(product, includeTaxes);
            // The price is stored as a double, through StatisticsHelper, for the AFS type and
            // ticketing flag found in the context.
            StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value.doubleValue());
        }
    }
}
