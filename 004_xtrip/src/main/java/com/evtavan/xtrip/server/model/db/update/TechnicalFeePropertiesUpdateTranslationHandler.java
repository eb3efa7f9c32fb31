/*
 * Turns off the charge-to-client-for-all-contract-types flag on one fee properties record
 * identified by a fixed uid. It changes nothing when that record does not resolve.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TechnicalFeePropertiesUpdateTranslationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        EntityReference<FeeProperties> technicalFeePropertiesRef = new EntityReference<>("technical_fee_fee_properties", FeeProperties.class, null);
        EntityContainer<FeeProperties> technicalFeePropertiesCtr = EntityStorage.get().resolve(technicalFeePropertiesRef);
        if (technicalFeePropertiesCtr != null) {
            FeeProperties technicalFeeProperties = technicalFeePropertiesCtr.getEntity();
            // Saving only when the flag is still set means a repeated run writes nothing once the
            // flag is already false.
            if (technicalFeeProperties.isChargeToClientForAllContractTypes()) {
                technicalFeeProperties.setChargeToClientForAllContractTypes(false);
                EntityStorage.get().save(technicalFeePropertiesCtr, false);

            }
        }
    }
}
