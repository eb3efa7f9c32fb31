/*
 * Resolves chart-of-accounts settings for the two organizations on a billing transaction and
 * publishes them to the message context. The transaction's agency becomes the supplier and its
 * client becomes the customer, each only when its reference is to an Organization type. Each
 * organization's own settings are looked up by compound key. If none are found, the lookup falls
 * back to the shared all-agencies or all-clients profile's settings, depending on the organization
 * type. The supplier pair and the customer pair are written on every call, as null when a role or
 * its settings cannot be found.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceCommonBillingTransactionLoadSettingsElementProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		// The billing transaction container is required under this key; both blocks below only
		// read from it.
		EntityContainer<BillingTransaction> billingTransactionContainer = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_TRANSACTION_CONTAINER);
		{
			// Each block keeps its own locals, so the supplier and customer lookups share no
			// state.
			EntityReference<Organization> supplierReference = null;
			EntityContainer<BaseSystemSettings> supplierChartOfAccountsSettingsContainer = null;
			// An agency reference of a non-Organization type is ignored, which leaves the supplier
			// reference and its settings null. Example: an agency referenced as Organization goes
			// through the lookup, while any unrelated type skips straight to writing two nulls.
			if(billingTransactionContainer.getEntity().getAgency() != null
					&& Organization.class.isAssignableFrom(billingTransactionContainer.getEntity().getAgency().getType())) {
				supplierReference = (EntityReference<Organization>) billingTransactionContainer.getEntity().getAgency();
				if(supplierReference != null) {
					// Own settings come first, found by the organization's compound key in the
					// settings index.
					supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(BasicSystemSettingsIndex.class,
							BasicSystemSettingsIndex.Property.compoundKey.name(),
							FinanceHelper.getChartOfAccountsSettingsCompoundKey(supplierReference));
					// Fallback by type: an agency uses the all-agencies profile and a corporate
					// client the all-clients profile; other types, or a missing profile, keep the
					// container null.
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
			}
			// Written outside the type check, so both supplier entries are set on every call, null
			// included.
			context.putObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE, supplierReference);
			context.putObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER,
					supplierChartOfAccountsSettingsContainer);
		}

		{
			// Same procedure for the customer, taken from the transaction's client.
			EntityReference<Organization> customerReference = null;
			EntityContainer<BaseSystemSettings> customerChartOfAccountsSettingsContainer = null;
			// A client reference of a non-Organization type gives a null customer and null
			// settings.
			if(billingTransactionContainer.getEntity().getClient() != null
					&& Organization.class.isAssignableFrom(billingTransactionContainer.getEntity().getClient().getType())) {
				customerReference = (EntityReference<Organization>) billingTransactionContainer.getEntity().getClient();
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
			}
			// As with the supplier, both customer entries are set on every call.
			context.putObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE, customerReference);
			context.putObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER,
					customerChartOfAccountsSettingsContainer);
		}
	}

}
