/*
 * Sets the payment currency of the technical provider contract to USD and saves it under the data
 * source update-payment-currency. Nothing happens when the contract does not resolve.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TechnicalProviderContractUpdatePaymentCurrencyUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        EntityReference<Contract> technicalProviderContractRef = ProfileHelper.findTechnicalProviderContract();
        EntityContainer<Contract> technicalProviderContractCtr = EntityStorage.get().resolve(technicalProviderContractRef);
        if (technicalProviderContractCtr != null) {
            Contract technicalProviderContract = technicalProviderContractCtr.getEntity();
            // Putting the constant first makes a null currency count as different, so a contract
            // with no currency is set to USD. A contract already on USD is left unsaved.
            if (!"USD".equals(technicalProviderContract.getPaymentCurrency())) {
                technicalProviderContract.setPaymentCurrency("USD");
                technicalProviderContractCtr.getVersionInfo().setDataSource("update-payment-currency");
                EntityStorage.get().save(technicalProviderContractCtr, true);
            }
        }
    }
}
