/*
 * Picks one representative product per passenger type from the reservation by grouping products on
 * the native Sabre code of their type. For each code it keeps the first product in the
 * reservation's order, so products typed A, A, B yield the first A product and the B product.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.google.common.base.Function;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * Возвращает самый первый продукт для каждой группы AirProduct-ов
 * 
 */
public class ReservationUniquePTypeProductProvider extends BaseTargetsProvider<Product> {

    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Multimaps.index keeps each key's products in input order, which is why iterator().next()
        // returns the earliest one. It throws if the function returns null for any product.
        Multimap<String, Product> mmap = Multimaps.index(GDSHelper.getProducts(reservation), new Function<Product, String>() {
            @Override
            public String apply(Product product) {
                return SabreHelper.getNativeCode(product.getPassengerType());
            }
        });
        // Because the result is a HashSet, its iteration order does not follow the reservation's
        // order.
        Collection<Product> result = new HashSet<>();
        for (String pType : mmap.keySet()) {
            Product product = mmap.get(pType).iterator().next();
            result.add(product);
        }
        return result;
    }
}
