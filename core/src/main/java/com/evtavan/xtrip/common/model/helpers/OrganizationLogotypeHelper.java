package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BinaryData;

import java.util.Arrays;
import java.util.Map;

/**
 * The logotypes of the organizations printed on their documents.
 */
public final class OrganizationLogotypeHelper {

    private OrganizationLogotypeHelper() {
    }

    /**
     * The logotype of the organization selling the product: its subagency's, else its agency's;
     * null where neither has one.
     */
    public static BinaryData getLogotype(Product product, Map<String, Object> parameters) {
        // The subagency comes first, so its own logotype wins over the agency's. An organization
        // without a logotype is passed over.
        for (EntityReference<Organization> seller : Arrays.asList(AirProductHelper.getSubagency(product), AirProductHelper.getAgency(product))) {
            Organization organization = ProfileHelper.resolveReference(seller);
            if (organization != null && organization.getLogotype() != null) {
                return organization.getLogotype();
            }
        }
        return null;
    }

    public static byte[] getLogoData(Organization organization) {
        // A null organization or no logotype gives null, not an empty array.
        return organization == null || organization.getLogotype() == null ? null : organization.getLogotype().getData();
    }
}
