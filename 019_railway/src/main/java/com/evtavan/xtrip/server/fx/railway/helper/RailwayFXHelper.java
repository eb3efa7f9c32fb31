/*
 * Gathers a railway product's agency, subagency and supplier into one map keyed by contractor
 * type, for the reference MCO supplement handler.
 */
package com.evtavan.xtrip.server.fx.railway.helper;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;

import java.util.HashMap;
import java.util.Map;

public class RailwayFXHelper {
    /**
     * For a null product the map is empty, so a lookup by any contractor type returns null.
     * Otherwise all three keys are present, with values taken straight from RailwayProductHelper.
     */
    public static Map<PredefinedContractorType, EntityReference<Organization>> calculateSupplement(RailwayProduct product) {
        Map<PredefinedContractorType, EntityReference<Organization>> result = new HashMap<>();
        if (product != null) {
            result.put(PredefinedContractorType.AGENCY, RailwayProductHelper.getAgency(product));
            result.put(PredefinedContractorType.SUBAGENCY, RailwayProductHelper.getSubagency(product));
            result.put(PredefinedContractorType.SUPPLIER, RailwayProductHelper.getSupplier(product));
        }
        return result;
    }
}
