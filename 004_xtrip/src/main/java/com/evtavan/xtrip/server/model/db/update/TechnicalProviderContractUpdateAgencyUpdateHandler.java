/*
 * Makes the Sabre technical provider profile the supplier of the technical provider contract that
 * ProfileHelper finds. The contract is changed and saved only when its current supplier uid
 * differs from the fixed Sabre uid, so running the step again changes nothing.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TechnicalProviderContractUpdateAgencyUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        EntityReference<Contract> technicalProviderContractRef = ProfileHelper.findTechnicalProviderContract();
        EntityContainer<Contract> technicalProviderContractCtr = EntityStorage.get().resolve(technicalProviderContractRef);
        if (technicalProviderContractCtr != null) {
            Contract technicalProviderContract = technicalProviderContractCtr.getEntity();
            if (!"sabre_technical_provider_profile".equals(technicalProviderContract.getSupplier().getUid())) {
                // The new reference is built directly from the same uid used in the comparison
                // above. After saving, a rerun therefore sees a match and skips the contract.
                EntityReference<Organization> sabre =  new EntityReference<>("sabre_technical_provider_profile", Organization.class, "Sabre");
                technicalProviderContract.setSupplier(sabre);
                // The data source label update-agency marks the saved version as written by this
                // step.
                technicalProviderContractCtr.getVersionInfo().setDataSource("update-agency");
                EntityStorage.get().save(technicalProviderContractCtr, true);
            }
        }
    }
}
