/*
 * Small predicates and lookups over billing items: whether an item has tax payment components,
 * whether it is a fee, and the name of its traveller.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;

import java.util.Objects;

public class BillingItemHelper {
    /**
     * Resolves each FOP component reference and drops those that resolve to null. Returns true
     * once any remaining component has type TAXES, so an item with no components gives false.
     */
    public static boolean isTax(BillingItem item) {
        return item.getFopComponents().stream()
                .map(EntityStorageHelper::resolve)
                .filter(Objects::nonNull)
                .anyMatch(f -> f.getType().equals(FopComponentType.TAXES));
    }

    public static boolean isFee(BillingItem item) {
        // Throws NullPointerException when the service type is null, because equals is called on
        // it.
        return item.getServiceType().equals(ServiceType.FEE);
    }

    /**
     * Returns null when the traveller reference does not resolve.
     */
    public static String getTravellerName(BillingItem item){
        Traveller traveller = EntityStorageHelper.resolve(item.getTraveller());
        if(traveller != null){
            return traveller.getName();
        }
        return null;
    }
}
