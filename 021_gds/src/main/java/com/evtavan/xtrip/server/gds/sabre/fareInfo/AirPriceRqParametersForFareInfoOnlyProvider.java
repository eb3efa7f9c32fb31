/*
 * Builds the air-price request parameters for fare-info pricing of a stored reservation, one
 * parameters object for each group of passenger types. The reservation's products are indexed by
 * their native passenger type code. The codes are sorted and cut into groups of at most four, and
 * each group's products supply the passenger counts and name numbers. Reservation-wide values (GDS
 * account, account code, corporate id, resident country) are copied into every group. Carrier,
 * currency, commission and validation method come from the group's first product.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AirPriceRqParametersForFareInfoOnlyProvider extends BaseTargetsProvider<AirPriceRQParameters> {
    public Collection<AirPriceRQParameters> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SpecialTariff specialTariff;
        if (reservation.getSpecialTariff() != null) {
            specialTariff = EntityStorage.get().resolve(reservation.getSpecialTariff()).getEntity();
        } else {
            specialTariff = null;
        }
        // Guava's index keeps product order within each code and builds an immutable multimap,
        // which rejects a null key, so every product must map to a non-null code.
        Multimap<String, Product> productsByType = Multimaps.index(GDSHelper.getProducts(reservation), new Function<Product, String>() {

            @Override
            public String apply(Product prod) {
                return SabreHelper.getNativeCode(prod.getPassengerType());
            }
        });
        List<String> types = new ArrayList<>(productsByType.keySet());
        // Sorting makes the grouping stable: the same reservation always yields the same groups in
        // the same order.
        Collections.sort(types);
        List<AirPriceRQParameters> result = new ArrayList<>();
        // Groups hold at most four codes, so six sorted codes give a group of four followed by a
        // group of two. A reservation with no products gives an empty result.
        for (List<String> atomicTypes : Lists.partition(types, 4)) {
            AirPriceRQParameters parameters = new AirPriceRQParameters();
            List<Product> atomicProducts = new ArrayList<>();
            for (String atomicType : atomicTypes) {
                for (Product prod : productsByType.get(atomicType)) {
                    atomicProducts.add(prod);
                }
            }
            // Every indexed code has at least one product, so this list is never empty, and its
            // first product stands for the whole group.
            Product anyProduct = atomicProducts.get(0);
            parameters.setGdsAccount(reservation.getGdsNameInfo().getOnlineGdsAccount());
            if (!StringUtils.isBlank(reservation.getAccountCode())) {
                parameters.getAccountCodes().add(reservation.getAccountCode());
            }
            parameters.setCorporateId(reservation.getCorporateId());
            parameters.setCarrier(anyProduct.getCarrier());
            parameters.setGdsCurrencyCode(anyProduct.getGdsCurrency());
            parameters.setCommission(SabreHelper.getTotalVendorCommissionForSabre(anyProduct));
            for (String atomicType : atomicTypes) {
                // The quantity is the number of products sharing the code, so three products with
                // one code give that code with quantity 3.
                parameters.getPassengerTypes().add(new MiscUtil.Pair<>(atomicType, productsByType.get(atomicType).size()));
            }
            for (Product atomicProduct : atomicProducts) {
                parameters.getNameNumbers().add(atomicProduct.getGdsId());
            }
            if (specialTariff != null) {
                parameters.setResidentCountry(specialTariff.getResidentCountry());
            }
            // The validation method is set only when the first product's blank owner passes the
            // TCH check; otherwise it keeps its default.
            if (SabreHelper.isTchBlankOwner(anyProduct.getBlankOwnerRef())) {
                parameters.setValidationMethod("TCH");
            }
            result.add(parameters);
        }
        return result;
    }

}
