/*
 * Empties the supplier and customer lists of two model contracts, each looked up by a fixed uid,
 * and saves each contract it finds. A contract that does not resolve is skipped, so the step still
 * completes where either contract is absent.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TechnicalFeeContractsUpdateHandler implements SetupUpdateHandler {

    @Override
        public void execute(Element command) throws Exception {
            EntityReference<ModelContract> technicalFeeRef = new EntityReference<>("technical_fee_model_contract", ModelContract.class, null);
            EntityContainer<ModelContract> technicalFeeCtr = EntityStorage.get().resolve(technicalFeeRef);
            if (technicalFeeCtr != null) {
                // Both lists are cleared in place on the resolved entity, so the save below stores
                // the emptied lists.
                technicalFeeCtr.getEntity().getSuppliers().clear();
                technicalFeeCtr.getEntity().getCustomers().clear();
               EntityStorage.get().save(technicalFeeCtr, false);
            }

            EntityReference<ModelContract> technicalFeeSystemRef = new EntityReference<>("technical_fee_system_model_contract", ModelContract.class, null);
            // This lookup goes through EntityStorageHelper rather than EntityStorage.get() as
            // above, but its result is null-checked the same way.
            EntityContainer<ModelContract> technicalFeeSystemCtr = EntityStorageHelper.resolve(technicalFeeSystemRef);
            if (technicalFeeSystemCtr != null) {
                technicalFeeSystemCtr.getEntity().getSuppliers().clear();
                technicalFeeSystemCtr.getEntity().getCustomers().clear();
                EntityStorage.get().save(technicalFeeSystemCtr, false);
            }
        }
}
