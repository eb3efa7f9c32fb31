/*
 * Produces routing key "true" or "false" telling whether matching MCO products exist. configure
 * picks the source, either the BASE_PRODUCTS collection or the reservation's products, and
 * optional status and MCO category filters, where a null filter matches anything. getRoutingKey
 * selects MCO products through GDSHelper.getMcoProductsStream and applies the filters.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class HasMcoProductProvider extends BaseRoutingKeyProvider {
    /**
     * Set by configure from "fromBaseProducts"; false reads the reservation instead of the base
     * products.
     */
    private boolean fromBaseProducts = false;

    /**
     * Null means any status; set by configure from the "status" parameter.
     */
    public ProductStatus status = null;

    /**
     * Null means any MCO category; set by configure from the "mcoCategory" parameter.
     */
    public MCOCategory mcoCategory;

    @Override
    public void configure(Map<String, String> parameters) {
        fromBaseProducts = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "fromBaseProducts", "false"));
        String checkStatusParameter = IbusConfigurationHelper.getOptionalParameter(parameters, "status", null);
        // valueOf throws for a name matching no constant, so a bad status fails at configuration
        // time.
        if (checkStatusParameter != null)
            status = ProductStatus.valueOf(checkStatusParameter);
        String mc = IbusConfigurationHelper.getOptionalParameter(parameters, "mcoCategory");
        if (mc != null)
            mcoCategory = MCOCategory.valueOf(mc);
    }

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        boolean hasMco;
        if (fromBaseProducts) {
            Collection<BaseProduct> baseProducts = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
            // On this path only the status filter applies; mcoCategory is not checked even when
            // configured.
            hasMco = GDSHelper.getMcoProductsStream(baseProducts).anyMatch(mco -> status == null || status == mco.getStatus());
        } else {
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            // On the reservation path a product must pass both the status filter and the category
            // filter.
            hasMco = GDSHelper.getMcoProductsStream(reservation.getProducts())
                    .filter(mco -> status == null || status == mco.getStatus())
                    .anyMatch(mco -> mcoCategory == null || mcoCategory == mco.getMcoCategory());
        }
        return Boolean.toString(hasMco);
    }
}
