/*
 * Resolves chart-of-accounts settings for the organizations on a payment document and publishes
 * them to the message context for later steps. The agency is the document's organization, and the
 * supplier and customer roles are split between the agency and the payer according to the contract
 * type. Each role uses the same lookup: the organization's own settings by compound key, or else
 * the shared all-agencies or all-clients profile's settings, chosen by the organization's type.
 * The agency entries are written on every call, even as null, while the supplier and customer
 * entries are written only when the contract resolves with a type.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceCommonBasePaymentDocumentLoadSettingsElementProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		// The document container must already be in context under this key; it is only read here,
		// never replaced.
		EntityContainer<BasePaymentDocument> paymentDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
		EntityReference<Organization> agency = paymentDocumentContainer.getEntity().getOrganization();
		EntityReference<Organization> agencyReference = agency;
		// Stays null when the document has no organization, so the settings entry written below is
		// then null.
		EntityContainer<BaseSystemSettings> agencyChartOfAccountsSettingsContainer = null;
		if(agencyReference != null) {
			// First try: settings stored for this exact organization, matched through the index's
			// compoundKey property.
			agencyChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
					BasicSystemSettingsIndex.Property.compoundKey.name(),
					FinanceHelper.getChartOfAccountsSettingsCompoundKey(agencyReference));
			// Fallback when the organization has no settings of its own: an agency borrows the
			// all-agencies profile's settings and a corporate client borrows the all-clients
			// profile's. Any other organization type, or a missing shared profile, leaves the
			// container null. The same three-step lookup is repeated for the supplier and customer
			// below and in the billing-transaction processor, so a change to it has to be made in
			// every copy.
			if(agencyChartOfAccountsSettingsContainer == null) {
				if(ProfileHelper.isOrganizationType(agencyReference, OrganizationType.AGENCY)) {
					EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
					if(allAgenciesProfileReference != null) {
						agencyChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
								BasicSystemSettingsIndex.Property.compoundKey.name(),
								FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
					}
				} else if(ProfileHelper.isOrganizationType(agencyReference, OrganizationType.CORPORATE_CLIENT)) {
					EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
					if(allClientsProfileReference != null) {
						agencyChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
								BasicSystemSettingsIndex.Property.compoundKey.name(),
								FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
					}
				}
			}
		}
		// Both agency entries are written before the contract check and do not depend on it.
		context.putObject(IBusFinanceContextKeys.AGENCY_REFERENCE, agencyReference);
		context.putObject(IBusFinanceContextKeys.AGENCY_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER,
				agencyChartOfAccountsSettingsContainer);

		EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(paymentDocumentContainer.getEntity().getContract());
		// Without a resolvable contract or a contract type, neither role can be decided, so this
		// call writes no supplier or customer entries at all.
		if(contractContainer != null && contractContainer.getEntity().getContractType() != null) {
			ContractType contractType = contractContainer.getEntity().getContractType();

			EntityReference<Organization> payer = null;
			// The payer is kept only when its reference points to Organization or a subclass of
			// it; any other payer type counts as no payer, which leaves the role it would fill
			// null.
			if(paymentDocumentContainer.getEntity().getPayer() != null
					&& Organization.class.isAssignableFrom(paymentDocumentContainer.getEntity().getPayer().getType())) {
				payer = (EntityReference<Organization>) paymentDocumentContainer.getEntity().getPayer();
			}

			// Role swap: on a VENDOR contract the payer is the supplier and the agency the
			// customer; on every other contract type the agency is the supplier and the payer the
			// customer. Example: a VENDOR contract with agency A and payer organization P gives
			// supplier P and customer A, while the same document under another type gives supplier
			// A and customer P.
			EntityReference<Organization> supplierReference = contractType == ContractType.VENDOR ? payer : agency;
			EntityContainer<BaseSystemSettings> supplierChartOfAccountsSettingsContainer = null;
			if(supplierReference != null) {
				supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
						BasicSystemSettingsIndex.Property.compoundKey.name(),
						FinanceHelper.getChartOfAccountsSettingsCompoundKey(supplierReference));
				if(supplierChartOfAccountsSettingsContainer == null) {
					if(ProfileHelper.isOrganizationType(supplierReference, OrganizationType.AGENCY)) {
						EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
						if(allAgenciesProfileReference != null) {
							supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
									BasicSystemSettingsIndex.Property.compoundKey.name(),
									FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
						}
					} else if(ProfileHelper.isOrganizationType(supplierReference, OrganizationType.CORPORATE_CLIENT)) {
						EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
						if(allClientsProfileReference != null) {
							supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
									BasicSystemSettingsIndex.Property.compoundKey.name(),
									FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
						}
					}
				}
			}
			// Written together with its settings even when both are null.
			context.putObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE, supplierReference);
			context.putObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER,
					supplierChartOfAccountsSettingsContainer);

			// Mirrors the supplier choice, so the agency and the payer always take opposite roles.
			EntityReference<Organization> customerReference = contractType == ContractType.VENDOR ? agency : payer;
			EntityContainer<BaseSystemSettings> customerChartOfAccountsSettingsContainer = null;
			if(customerReference != null) {
				customerChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
						BasicSystemSettingsIndex.Property.compoundKey.name(),
						FinanceHelper.getChartOfAccountsSettingsCompoundKey(customerReference));
				if(customerChartOfAccountsSettingsContainer == null) {
					if(ProfileHelper.isOrganizationType(customerReference, OrganizationType.AGENCY)) {
						EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
						if(allAgenciesProfileReference != null) {
							customerChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
									BasicSystemSettingsIndex.Property.compoundKey.name(),
									FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
						}
					} else if(ProfileHelper.isOrganizationType(customerReference, OrganizationType.CORPORATE_CLIENT)) {
						EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
						if(allClientsProfileReference != null) {
							customerChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
									BasicSystemSettingsIndex.Property.compoundKey.name(),
									FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
						}
					}
				}
			}
			// Customer entries use the same null-tolerant write as the supplier entries.
			context.putObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE, customerReference);
			context.putObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER,
					customerChartOfAccountsSettingsContainer);

		}
	}

}
