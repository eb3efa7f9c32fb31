/*
 * Setup update step that makes the all-agencies organization profile the customer of the technical
 * provider contract and adds it as a customer to two model contracts identified by fixed uids. It
 * looks up the profile once and, if found, resolves each of the three entities separately,
 * skipping any that cannot be resolved and saving each one right after changing it.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContract2Organization;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Date;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Проставляет Любое агентство как клиента для договоров и моделей договоров
 * 1) Договор Sabre
 * 2) Модель договора Техническая проводка
 * 3) Модель договора Техническая проводка хост-хост
 */
public class SabreTechnicalProviderUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {

        Logger log = LoggerFactory.getLogger(getClass());
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        if (allAgenciesProfile != null) {
            EntityStorage entityStorage = EntityStorage.get();
            // One start date is built here and shared by both model contract links;
            // GregorianCalendar months are zero-based, so the month argument is one less than the
            // calendar month.
            final Date date = new GregorianCalendar(2022,6, 1).getTime();

            /** Договор Sabre */
            EntityReference<Contract> sabreContractRef = ProfileHelper.findTechnicalProviderContract();
            EntityContainer<Contract> sabreContractCtr = entityStorage.resolve(sabreContractRef);
            if (sabreContractCtr != null) {
                Contract sabreContract = sabreContractCtr.getEntity();
                // The contract's customer is replaced rather than added to, so running the step
                // again gives the same result for this contract.
                sabreContract.setCustomer(allAgenciesProfile);
                // The saves in this method pass false as the second argument, while the other
                // handlers in this package pass true.
                entityStorage.save(sabreContractCtr, false);
            }

            /** Модель договора Техническая проводка */
            EntityReference<ModelContract> technicalFeeRef = new EntityReference<>("technical_fee_model_contract", ModelContract.class, null);
            EntityContainer<ModelContract> technicalFeeCtr = entityStorage.resolve(technicalFeeRef);
            if (technicalFeeCtr != null) {
                ModelContract technicalFee = technicalFeeCtr.getEntity();
                ModelContract2Organization modelContract2Organization = new ModelContract2Organization();
                modelContract2Organization.setOrganization(allAgenciesProfile);
                modelContract2Organization.setStartDate(date);
                // The link is appended to the existing customer list; existing entries are not
                // checked or replaced.
                technicalFee.getCustomers().add(modelContract2Organization);
                entityStorage.save(technicalFeeCtr, false);
            }

            /** Модель договора Техническая проводка хост-хост */
            EntityReference<ModelContract> technicalFeeSystemRef = new EntityReference<>("technical_fee_system_model_contract", ModelContract.class, null);
            // This lookup goes through EntityStorageHelper.resolve instead of the storage
            // instance, but a null result is handled the same way.
            EntityContainer<ModelContract> technicalFeeSystemCtr = EntityStorageHelper.resolve(technicalFeeSystemRef);
            if (technicalFeeSystemCtr != null) {
                ModelContract technicalFeeSystem = technicalFeeSystemCtr.getEntity();
                ModelContract2Organization modelContract2Organization = new ModelContract2Organization();
                modelContract2Organization.setOrganization(allAgenciesProfile);
                modelContract2Organization.setStartDate(date);
                technicalFeeSystem.getCustomers().add(modelContract2Organization);
                entityStorage.save(technicalFeeSystemCtr, false);
            }

        } else {
            // Without the profile nothing is changed and only a warning is logged.
            log.warn("В настройках не заполнен профиль Любое агентство");
        }
    }
}
