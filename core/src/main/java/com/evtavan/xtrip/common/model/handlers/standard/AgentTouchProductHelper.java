/*
 * Reads and writes the supplier, agency and subagency of an agent touch, and hands out its
 * contract relations. Each getter passes the product to the GeneralProductHelper getter of the
 * same name. Each setter fetches the sales chain through GeneralProductHelper.getSalesChain and
 * stores the reference under the matching predefined contractor type, always with 0 as the last
 * argument.
 */
package com.evtavan.xtrip.common.model.handlers.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;

import java.util.List;

/**
 * Contract relations and contractors of the sales chain of an agent touch.
 */
public final class AgentTouchProductHelper {

    private AgentTouchProductHelper() {
    }

    /**
     * No list is built here; the product's own list comes back just as the product returns it.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(AgentTouch product) {
        return product.getContractRelations();
    }

    public static EntityReference<Organization> getSupplier(AgentTouch product) {
        return GeneralProductHelper.getSupplier(product);
    }

    /**
     * The three setters differ only in the contractor type; the chain lookup and the trailing 0
     * are the same in each.
     */
    public static void setSupplier(AgentTouch product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(GeneralProductHelper.getSalesChain(product), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(AgentTouch product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(AgentTouch product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(GeneralProductHelper.getSalesChain(product), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(AgentTouch product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(AgentTouch product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(GeneralProductHelper.getSalesChain(product), PredefinedContractorType.SUBAGENCY, value, 0);
    }
}
