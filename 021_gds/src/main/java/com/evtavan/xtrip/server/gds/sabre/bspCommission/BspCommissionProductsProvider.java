/*
 * Picks the air products of a reservation that still need a BSP commission and groups them by PCC.
 * A product that fails any of four checks is skipped and each reason is audited as a WARNING; the
 * rest form lists with one PCC each, and each list becomes one target.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class BspCommissionProductsProvider extends BaseTargetsProvider<List<Product>> {
    @Override
    public Collection<List<Product>> getTargets(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> result = new ArrayList<>();
        for (Product product : AirProductHelper.getProducts(reservation)) {
            // A new set per product keeps each reason once and stops reasons from one product
            // reaching the next.
            Set<String> warnings = new HashSet<>();
            if (product.getBspCommissionValue() != null) {
                warnings.add("BSP_COMMISSION_BSP_COMMISSION_VALUE_ALREADY_SET");
            }
            if (product.getBspCommissionRate() != null) {
                warnings.add("BSP_COMMISSION_BSP_COMMISSION_RATE_ALREADY_SET");
            }
            if (StringUtils.isBlank(product.getCarrierNumber())) {
                warnings.add("BSP_COMMISSION_CARRIER_NUMBER_MISSING");
            }
            if (StringUtils.isBlank(product.getSystemNumber())) {
                warnings.add("BSP_COMMISSION_SYSTEM_NUMBER_MISSING");
            }
            // A product is kept only when it has no commission value or rate yet and has both
            // carrier and system number, which WTDBACommandBuilder puts into the Sabre command.
            if (warnings.isEmpty()) {
                result.add(product);
            } else {
                warnings.forEach(warning -> SysLogHelper.audit(bfCtr.toReference(), "bsp-commission", MessagesHelper.createMessage(MessageType.WARNING, warning, new Object[]{BspCommissionHelper.getProductNumberOrUid(product)})));
            }
        }
        // Collectors.groupingBy throws NullPointerException for a product whose PCC is null, and
        // it uses a HashMap, so group order is not fixed; a reservation with no eligible products
        // gives an empty collection.
        return result.stream().collect(Collectors.groupingBy(Product::getPcc)).values();
    }
}
