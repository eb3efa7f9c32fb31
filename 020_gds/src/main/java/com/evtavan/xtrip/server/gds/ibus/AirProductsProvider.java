package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Предоставляет провайдер для всех авиа-продуктов, предложенных во входном объекте.
 * Входящие обязательные объекты:
 * <ul>
 *     <li>RESERVATION - резервация, из которой получаем продукты - {@link Reservation}</li>
 * </ul>
 */
public class AirProductsProvider extends BaseTargetsProvider<Product> {
    /**
     * Returns the air products of the reservation as the targets. Whether this is empty or null
     * when there are none depends on AirProductHelper.
     */
    @Override
    public Collection<Product> getTargets(final MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return AirProductHelper.getAirProductsList(reservation);
    }
}
