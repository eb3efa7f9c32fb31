/*
 * Groups the reservation's MCO products that are still in BOOKING status by their MCO category, so
 * that each category becomes one target. Each returned entry pairs a category with its products,
 * which is the entry shape the ticketing request builders read from the ADDITIONAL_SERVICES
 * context key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketAdditionalServices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * пакует заказные услуги по категориям
 */
public class AdditionalServicesProvider extends BaseTargetsProvider<Map.Entry<MCOCategory, Collection<Product>>> {

    @Override
    public Collection<Map.Entry<MCOCategory, Collection<Product>>> getTargets(MessageContext ctx) throws Exception {
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        final Map<MCOCategory, Collection<Product>> result = new HashMap<>();

        // The filter matches the routing key check, so when no MCO product is in BOOKING status
        // the map stays empty and there are no targets.
        List<Product> mcoProducts = GDSHelper.getMcoProductsStream(reservation.getProducts())
                .filter(p -> p.getStatus() == ProductStatus.BOOKING)
                .collect(Collectors.toList());

        // A list is created the first time a category is seen. For example, A(X), B(Y), C(X) give
        // X→[A, C] and Y→[B], and the HashMap keeps no order between categories.
        mcoProducts.forEach(p -> {
            MCOCategory category = p.getMcoCategory();
            if (!result.containsKey(category))
                result.put(category, new ArrayList<>());
            result.get(category).add(p);

        });

        return result.entrySet();
    }

}
