package com.evtavan.xtrip.common.gds.corteos;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCode;

/**
 * Lookups of the Corteos data kept in the common model.
 */
public class CorteosCommonHelper {

    /**
     * The reason code of the organization loaded from the Corteos reason code of the id given; null
     * where the organization has none.
     */
    public static ReasonCode getReasonCodeCorteos(EntityReference<Organization> organization, String corteosCode) {
        // The organization is resolved only when it is given. A resolve that yields null is then
        // treated like a missing organization.
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        if (container == null || corteosCode == null) {
            return null;
        }
        // If several reason codes share this Corteos code, the first wins. Codes with a null
        // Corteos code never match, since equals is called on corteosCode.
        return container.getEntity().getReasonCodes().stream()
                .filter(item -> corteosCode.equals(item.getCorteosCode()))
                .findFirst().orElse(null);
    }
}
