/*
 * Supplies a reservation's MCO products as targets, optionally narrowed to a configured set of MCO
 * categories. configure parses a comma-separated category list once, and each getTargets call then
 * filters against it.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ReservationMcoProductsTargetProvider extends BaseTargetsProvider<Product> {
    /**
     * Null means no filter was configured, and every MCO product is returned.
     */
    private Set<MCOCategory> mcoCategories;
    @Override
    public void configure(Map<String, String> parameters) {
        String categories = IbusConfigurationHelper.getOptionalParameter(parameters,"mcoCategories");
        if (categories!=null){
            // Each entry must exactly match an MCOCategory constant name. valueOf throws on
            // anything else, and entries are not trimmed, so "A, B" fails on " B".
            mcoCategories = Arrays.stream(categories.split(",")).map(category -> MCOCategory.valueOf(category)).collect(Collectors.toSet());
        }
    }
    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> mcoProducts = GDSHelper.getMcoProducts(reservation);
        if (mcoCategories==null) return mcoProducts;
        // A new list is built here, so the list returned by GDSHelper is not changed.
        return mcoProducts
                .stream()
                .filter(prod -> mcoCategories.contains(prod.getMcoCategory()))
                .collect(Collectors.toList());
    }
}
