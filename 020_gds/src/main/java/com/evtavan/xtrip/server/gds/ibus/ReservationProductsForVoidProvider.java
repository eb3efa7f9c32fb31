/*
 * Selects the products of a reservation that are to be voided: those with SELL status and no next
 * product. Every product must be an air Product. Any other type or category aborts with a
 * developer error that names the record locator, and so does finding no eligible product.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReservationProductsForVoidProvider extends BaseTargetsProvider<Product> {

    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> result = new ArrayList<>();
        // Computed up front so that each error message can identify the reservation.
        String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
        for (BaseProduct bp : reservation.getProducts()){
            // Products are checked in list order, so one non-air product fails the whole call even
            // after eligible products were collected.
            if ((!(bp instanceof Product))) throw Xeption.forDeveloper("{0} in reservation {1}",bp.getClass().getName(), recordLocator);
            Product prod = (Product) bp;
            if ((prod.getProductCategory()!= ProductCategory.AIR)) throw Xeption.forDeveloper("product {0} has category {1} in reservation {2}", prod.getUid(),prod.getProductCategory(),recordLocator);
            // A SELL product that already has a next product is skipped, so only the last product
            // of such a chain qualifies.
            if ((prod.getStatus()==ProductStatus.SELL) && (prod.getNextProduct()==null)){
                result.add(prod);
            }
        }
        if (result.isEmpty()) throw Xeption.forDeveloper("no products to void in reservation {0}",recordLocator);
        return result;
    }
}
