/*
 * Applies the fallback to every product in PRODUCTS, with no filtering by product uid. It first
 * writes an optional audit warning to the booking file. It then stores each product's own fare,
 * plus taxes when configured, as the pricing value for the AFS type in context.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public class AfsProductsFallbackProcessor extends BaseProcessor {

    /**
     * This is false unless the include-taxes parameter is "true".
     */
    private boolean includeTaxes;
    /**
     * This is null when no message parameter is configured; the audit entry is then skipped and
     * BOOKING_FILE is not required.
     */
    private String message;

    @Override
    public void configure(Map<String, String> parameters) {
        includeTaxes = Boolean.parseBoolean(parameters.get("include-taxes"));
        this.message = parameters.get("message");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {

        // The flag is read before the audit because it selects the audit category: "afs-tkt" when
        // ticketing and "afs-bkg" otherwise.
        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        if (this.message != null) {
            EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
            SysLogHelper.audit(bfCtr.toReference(), "afs-".concat(isTicketing ? "tkt" : "bkg"), MessageType.WARNING, this.message);
        }

        AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);

        for (Product product : products) {
            // For example, a fare of 300.00 with taxes of 40.00 stores 340.0 with include-taxes on
            // and 300.0 with it off.
            BigDecimal value = AfsHelper.getProductPrice(product, includeTaxes);
            StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value.doubleValue());
        }

    }
}
