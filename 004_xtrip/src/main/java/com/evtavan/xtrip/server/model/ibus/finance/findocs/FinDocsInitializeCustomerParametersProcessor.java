/*
 * Fills the shared document-rendering parameter map with the customer organization's details for a
 * finance document. It takes the storage context, shipment, document, locale and map from the
 * message context by key. It then resolves the document's customer and writes names, address,
 * phone, fax, tax identifiers and bank data under CUSTOMER_* keys. Addresses, INN and KPP are
 * taken as of the shipment date, so the document shows the values that were valid at shipment
 * time. Director name and position come from a separate employee lookup.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.ManagerType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FinDocsInitializeCustomerParametersProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
		Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
		Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
		EntityReference<Organization> customerRef = financeDocument.getCustomer();
		// The customer reference is resolved through the storage context, and getEntity is called
		// on the result without a null check.
		EntityContainer<Organization> customerContainer = EntityStorageHelper.resolve(customerRef, sc);
		Organization customer = customerContainer.getEntity();
		// Addresses are selected by the shipment date. This one list feeds both the full-name
		// block and CUSTOMER_ADDRESS, so the two always agree.
		List<Address> customerAddresses = ProfileHelper.getOrganizationAddresses(customer, shipment.getDate());
		// CUSTOMER passes the legal form to the name builder, while CUSTOMER_NAME below passes
		// null in that slot. The two keys differ only by whether the legal form is part of the
		// name. Both use the current locale rather than the document locale.
		parameters.put(FinanceDocumentParametersKey.CUSTOMER.name(), ProfileHelper.getFullName(customer.getCode(),
				customer.getShortName(), customer.getFullName(), customer.getLegalForm(), LocaleHelper.getCurrentLocale(), false));
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_NAME.name(), ProfileHelper.getFullName(customer.getCode(),
				customer.getShortName(), customer.getFullName(), null, LocaleHelper.getCurrentLocale(), false));
		// The full-name block combines the short legal form in the document locale, the full name,
		// the INN and KPP valid on the shipment date, the LEGAL address and the organization's
		// bank accounts.
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_FULLNAME.name(),
				FinDocsHelper.buildOrganizationFullName(DictHelper.getShortLegalForm(customer.getLegalForm(), locale),
						customer.getFullName(), HistoricalValueHelper.getValue(customer.getRegistrationIdHistory(), shipment.getDate()),
						HistoricalValueHelper.getValue(customer.getKppHistory(), shipment.getDate()), customerAddresses, AddressType.LEGAL,
						customer.getBankAccounts(), LocaleHelper.getCurrentLocale(), false));

		parameters.put(FinanceDocumentParametersKey.CUSTOMER_ADDRESS.name(), FinDocsHelper.buildAddress(customerAddresses, AddressType.LEGAL));
		// The boolean picks phone (false) or fax (true) from the same communications list.
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_PHONE.name(), FinDocsHelper.buildPhone(customer.getCommunications(), false));
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_FAX.name(), FinDocsHelper.buildPhone(customer.getCommunications(), true));
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_INN.name(),
				HistoricalValueHelper.getValue(customer.getRegistrationIdHistory(), shipment.getDate()));
		parameters.put(FinanceDocumentParametersKey.CUSTOMER_KPP.name(), HistoricalValueHelper.getValue(customer.getKppHistory(), shipment.getDate()));
		BankAccount customerBankAccount = EntityStorageHelper.resolve(financeDocument.getPayerBankAccount(), sc);
		// Bank keys are written only when the account reference resolves. Otherwise they are left
		// out of the map entirely rather than set to null. The city is turned into text with
		// toString and stays null when absent.
		if (customerBankAccount != null) {
			parameters.put(FinanceDocumentParametersKey.CUSTOMER_BANK_NAME.name(), customerBankAccount.getBankName());
			parameters.put(FinanceDocumentParametersKey.CUSTOMER_BANK_BIK.name(), customerBankAccount.getBik());
			parameters.put(FinanceDocumentParametersKey.CUSTOMER_BANK_CITY.name(), customerBankAccount.getCity() != null ?
					customerBankAccount.getCity().toString() : null);
			parameters.put(FinanceDocumentParametersKey.CUSTOMER_BANK_LORO_ACCOUNT.name(), customerBankAccount.getCorrespondentAccount());
			parameters.put(FinanceDocumentParametersKey.CUSTOMER_BANK_SETTLEMENT_ACCOUNT.name(), customerBankAccount.getSettlementAccount());
		}
		// Loads the customer's employees with the DIRECTOR manager type as of the current time.
		List<Person> employees = ProfileDao.getEmployees(customerRef, new ManagerType[]{ManagerType.DIRECTOR}, new Date());
		for (Person employee : employees) {
			String fullName = ProfileHelper.getFullName(employee, LocaleHelper.getCurrentLocale(), false);
			Set<PersonPosition> positions = ProfileHelper.getPositions(employee.getEmployments(), customerRef);
			// Only positions whose code equals the DIRECTOR name are used. Because put overwrites,
			// when several directors or director positions match, the last one visited wins. With
			// no match, neither director key is set.
			for (PersonPosition position : positions) {
				if (ManagerType.DIRECTOR.name().equals(position.getCode())) {
					parameters.put(FinanceDocumentParametersKey.CUSTOMER_DIRECTOR.name(), fullName);
					parameters.put(FinanceDocumentParametersKey.CUSTOMER_DIRECTOR_POSITION.name(),
							DictHelper.getTranslation(position, locale, true));
				}
			}
		}
	}
}
