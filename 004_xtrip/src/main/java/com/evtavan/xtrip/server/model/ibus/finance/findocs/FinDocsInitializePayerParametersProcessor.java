/*
 * Fills the rendering map with the payer's details for a finance document, where the payer may be
 * an organization or a person. process resolves the document's payer and branches on its runtime
 * type to one of two populatePayerParameters overloads. It then sets PAYER_IS_RETAIL and, when the
 * payer bank account resolves, the PAYER_BANK_* keys. The organization path takes addresses, INN
 * and KPP as of the shipment date. The person path uses the person's own addresses and
 * communications and sets no INN or KPP.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FinDocsInitializePayerParametersProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
		Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
		Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
		EntityContainer<? extends BaseProfile> payerContainer = EntityStorageHelper
				.resolve(financeDocument.getPayer(), sc);
		// The container is used without a null check. A payer entity that is neither an
		// organization nor a person, including null, falls to the last branch.
		BaseProfile payer = payerContainer.getEntity();
		// The cast chooses the overload at compile time, so each branch calls the version written
		// for that profile type.
		if (payer instanceof Organization) {
			populatePayerParameters(parameters, (Organization) payer, shipment, locale);
			// For organizations, the retail flag is computed from the shipment's payer reference,
			// not from the resolved document payer.
			parameters.put(FinanceDocumentParametersKey.PAYER_IS_RETAIL.name(),
					ProfileHelper.isRetailProfile(shipment.getPayer()));

		} else if (payer instanceof Person) {
			populatePayerParameters(parameters, (Person) payer, shipment, locale);
			// A person payer is always marked retail. Any other profile type is marked non-retail
			// and gets no name, address or phone keys.
			parameters.put(FinanceDocumentParametersKey.PAYER_IS_RETAIL.name(), true);
		} else {
			parameters.put(FinanceDocumentParametersKey.PAYER_IS_RETAIL.name(), false);
		}
		BankAccount bankAccount = EntityStorageHelper.resolve(financeDocument.getPayerBankAccount(), sc);
		// Bank keys are added only when the account resolves, regardless of which payer branch
		// ran, and they stay absent otherwise.
		if (bankAccount != null) {
			parameters.put(FinanceDocumentParametersKey.PAYER_BANK_NAME.name(), bankAccount.getBankName());
			parameters.put(FinanceDocumentParametersKey.PAYER_BANK_BIK.name(), bankAccount.getBik());
			parameters.put(FinanceDocumentParametersKey.PAYER_BANK_CITY.name(), bankAccount.getCity() != null ?
					bankAccount.getCity().toString() : null);
			parameters.put(FinanceDocumentParametersKey.PAYER_BANK_LORO_ACCOUNT.name(), bankAccount.getCorrespondentAccount());
			parameters.put(FinanceDocumentParametersKey.PAYER_BANK_SETTLEMENT_ACCOUNT.name(), bankAccount.getSettlementAccount());
		}
	}

	/**
	 * Organization variant: builds legal and factual full-name blocks, plus address, phone, fax,
	 * INN and KPP, all tied to the shipment date where history applies.
	 */
	private void populatePayerParameters(Map<String, Object> parameters, Organization payer,
										 Shipment shipment, Locale locale) {
		// Addresses are filtered by shipment date once and reused for both full-name blocks and
		// for PAYER_ADDRESS.
		List<Address> payerAddresses = ProfileHelper.getOrganizationAddresses(payer, shipment.getDate());
		parameters.put(FinanceDocumentParametersKey.PAYER.name(), ProfileHelper.getFullName(payer.getCode(),
				payer.getShortName(), payer.getFullName(), payer.getLegalForm(), LocaleHelper.getCurrentLocale(),
				false));
		// PAYER_NAME passes null for the legal form, so it differs from PAYER only by leaving the
		// legal form out.
		parameters.put(FinanceDocumentParametersKey.PAYER_NAME.name(), ProfileHelper.getFullName(payer.getCode(),
				payer.getShortName(), payer.getFullName(), null, LocaleHelper.getCurrentLocale(), false));
		parameters.put(
				FinanceDocumentParametersKey.PAYER_FULLNAME.name(),
				FinDocsHelper.buildOrganizationFullName(
						DictHelper.getShortLegalForm(payer.getLegalForm(), locale),
						payer.getFullName(),
						HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(),
								shipment.getDate()),
						HistoricalValueHelper.getValue(payer.getKppHistory(), shipment.getDate()),
						payerAddresses, AddressType.LEGAL, payer.getBankAccounts(), LocaleHelper
								.getCurrentLocale(), false));
		// Same inputs as PAYER_FULLNAME except the FACTUAL address type, giving a variant that
		// shows the factual address instead of the legal one.
		parameters.put(
				FinanceDocumentParametersKey.PAYER_FULLNAME_FACTUAL.name(),
				FinDocsHelper.buildOrganizationFullName(
						DictHelper.getShortLegalForm(payer.getLegalForm(), locale),
						payer.getFullName(),
						HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(),
								shipment.getDate()),
						HistoricalValueHelper.getValue(payer.getKppHistory(), shipment.getDate()),
						payerAddresses, AddressType.FACTUAL, payer.getBankAccounts(), LocaleHelper
								.getCurrentLocale(), false));
		parameters.put(FinanceDocumentParametersKey.PAYER_ADDRESS.name(), FinDocsHelper.buildAddress(payerAddresses,
				AddressType.LEGAL));
		parameters.put(FinanceDocumentParametersKey.PAYER_PHONE.name(), FinDocsHelper.buildPhone(payer.getCommunications(), false));
		parameters.put(FinanceDocumentParametersKey.PAYER_FAX.name(), FinDocsHelper.buildPhone(payer.getCommunications(), true));
		parameters.put(FinanceDocumentParametersKey.PAYER_INN.name(),
				HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(), shipment.getDate()));
		parameters.put(FinanceDocumentParametersKey.PAYER_KPP.name(), HistoricalValueHelper.getValue(payer.getKppHistory(),
				shipment.getDate()));
	}

	/**
	 * Person variant: PAYER and PAYER_NAME get the same formatted name, since no legal form is
	 * involved. Addresses come straight from the person and are not filtered by the shipment date.
	 * INN and KPP are never set here, so those keys stay absent for person payers.
	 */
	private void populatePayerParameters(Map<String, Object> parameters, Person payer,
										 Shipment shipment, Locale locale) {
		parameters.put(FinanceDocumentParametersKey.PAYER.name(), ProfileHelper.getFullName(payer,
				LocaleHelper.getCurrentLocale(), false));
		parameters.put(FinanceDocumentParametersKey.PAYER_NAME.name(), ProfileHelper.getFullName(payer,
				LocaleHelper.getCurrentLocale(), false));
		parameters.put(
				FinanceDocumentParametersKey.PAYER_FULLNAME.name(),
				FinDocsHelper.buildPersonFullName(payer, payer.getAddresses(), AddressType.LEGAL,
						payer.getBankAccounts(), LocaleHelper.getCurrentLocale(), false));
		parameters.put(
				FinanceDocumentParametersKey.PAYER_FULLNAME_FACTUAL.name(),
				FinDocsHelper.buildPersonFullName(payer, payer.getAddresses(), AddressType.FACTUAL,
						payer.getBankAccounts(), LocaleHelper.getCurrentLocale(), false));
		parameters.put(FinanceDocumentParametersKey.PAYER_ADDRESS.name(), FinDocsHelper.buildPersonAddress(payer
				.getAddresses(), AddressType.LEGAL));
		// false selects phone and true selects fax, as in the organization variant.
		parameters.put(FinanceDocumentParametersKey.PAYER_PHONE.name(), FinDocsHelper.buildPersonPhone(payer.getCommunications(), false));
		parameters.put(FinanceDocumentParametersKey.PAYER_FAX.name(), FinDocsHelper.buildPersonPhone(payer.getCommunications(), true));
	}
}
