/*
 * Points the customer of the technical provider contract at the all-agencies profile that
 * ProfileDao returns, and tags the save with the data source update-customer. The contract is
 * changed and saved only when that profile exists and differs from the current customer.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TechnicalProviderContractUpdateCustomerUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        EntityReference<Contract> technicalProviderContractRef = ProfileHelper.findTechnicalProviderContract();
        EntityContainer<Contract> technicalProviderContractCtr = EntityStorage.get().resolve(technicalProviderContractRef);
        if (technicalProviderContractCtr != null) {
            Contract technicalProviderContract = technicalProviderContractCtr.getEntity();
            EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
            // The comparison uses EntityReference.equals. When the references already match,
            // nothing is saved, so reruns do nothing. A null from ProfileDao also leaves the
            // contract as it is.
            if (allAgenciesProfile != null && !allAgenciesProfile.equals(technicalProviderContract.getCustomer())) {
                technicalProviderContract.setCustomer(allAgenciesProfile);
                technicalProviderContractCtr.getVersionInfo().setDataSource("update-customer");
                EntityStorage.get().save(technicalProviderContractCtr, true);
            }
        }
    }
}
