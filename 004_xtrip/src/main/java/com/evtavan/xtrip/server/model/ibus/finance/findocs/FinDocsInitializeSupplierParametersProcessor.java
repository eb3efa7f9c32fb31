/*
 * Fills the finance document's rendering-parameter map with data about the document's supplier:
 * names, legal form, addresses, phone and fax, INN and KPP, bank details, and the employees who
 * hold five key positions. Every input is read from the message context. The supplier is the
 * document's supplier reference, resolved through the entity storage context. Dated values
 * (addresses, INN, KPP) are taken as of the shipment date. The method only adds keys to the map it
 * reads from the context. Bank keys are left absent when the document has no bank account, and
 * position keys when nobody holds that position.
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

/**
 * Инициализирует параметры Поставщика.
 */
public class FinDocsInitializeSupplierParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // All five context values are read with getMandatoryObject, so earlier steps must have
        // stored them. The parameters map is changed in place and is not put back into the
        // context.
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
        Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
        

        EntityReference<Organization> supplierRef = financeDocument.getSupplier();
        EntityContainer<Organization> supplierContainer = EntityStorageHelper.resolve(supplierRef, sc);
        Organization supplier = supplierContainer.getEntity();
        // Addresses are fetched once, for the shipment date. Both full-name variants and
        // AGENCY_ADDRESS below reuse them.
        List<com.evtavan.xtrip.common.model.profile.Address> supplierAddresses = ProfileHelper.getOrganizationAddresses(supplier, shipment.getDate());

        // AGENCY includes the legal form in the name. AGENCY_NAME below passes null for it. Both
        // names use LocaleHelper's current locale, not the document locale read above.
        parameters.put(FinanceDocumentParametersKey.AGENCY.name(), ProfileHelper.getFullName(supplier.getCode(), supplier.getShortName(), supplier.getFullName(), supplier.getLegalForm(), LocaleHelper.getCurrentLocale(), false));
        parameters.put(FinanceDocumentParametersKey.AGENCY_NAME.name(), ProfileHelper.getFullName(supplier.getCode(), supplier.getShortName(), supplier.getFullName(), null, LocaleHelper.getCurrentLocale(), false));
        // The legal-form values use the document locale from the context, so their language can
        // differ from the names built with the current locale.
        parameters.put(FinanceDocumentParametersKey.AGENCY_FULL_LEGAL_FORM.name(), FinDocsHelper.getFullLegalForm(supplier.getLegalForm(),locale));
        // The full name is built from the short legal form, the full name, the INN and KPP valid
        // on the shipment date, the addresses and the bank accounts. AGENCY_FULLNAME_FACTUAL below
        // repeats this call with AddressType.FACTUAL instead of LEGAL, so the two values differ
        // only in which address is chosen.
        parameters.put(FinanceDocumentParametersKey.AGENCY_FULLNAME.name(),
                FinDocsHelper.buildOrganizationFullName(DictHelper.getShortLegalForm(supplier.getLegalForm(), locale),
                        supplier.getFullName(),
                        HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(), shipment.getDate()),
                        HistoricalValueHelper.getValue(supplier.getKppHistory(), shipment.getDate()),
                        supplierAddresses,
                        AddressType.LEGAL,
                        supplier.getBankAccounts(),
                        LocaleHelper.getCurrentLocale(),
                        false));
        parameters.put(FinanceDocumentParametersKey.AGENCY_FULLNAME_FACTUAL.name(),
                FinDocsHelper.buildOrganizationFullName(DictHelper.getShortLegalForm(supplier.getLegalForm(), locale),
                        supplier.getFullName(),
                        HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(), shipment.getDate()),
                        HistoricalValueHelper.getValue(supplier.getKppHistory(), shipment.getDate()),
                        supplierAddresses,
                        AddressType.FACTUAL,
                        supplier.getBankAccounts(),
                        LocaleHelper.getCurrentLocale(),
                        false));
        parameters.put(FinanceDocumentParametersKey.AGENCY_ADDRESS.name(), FinDocsHelper.buildAddress(supplierAddresses, AddressType.LEGAL));
        // The two phone keys read the same communications list. The boolean is the only
        // difference: false for AGENCY_PHONE, true for AGENCY_FAX.
        parameters.put(FinanceDocumentParametersKey.AGENCY_PHONE.name(), FinDocsHelper.buildPhone(supplier.getCommunications(), false));
        parameters.put(FinanceDocumentParametersKey.AGENCY_FAX.name(), FinDocsHelper.buildPhone(supplier.getCommunications(), true));
        // These are the same shipment-date lookups used inside the full names above, so these keys
        // match the INN and KPP printed there.
        parameters.put(FinanceDocumentParametersKey.AGENCY_INN.name(), HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(), shipment.getDate()));
        parameters.put(FinanceDocumentParametersKey.AGENCY_KPP.name(), HistoricalValueHelper.getValue(supplier.getKppHistory(), shipment.getDate()));
        // The account comes from the document's own bank-account reference, not from the
        // supplier's account list. When it resolves to null, none of the AGENCY_BANK_* keys are
        // set.
        BankAccount bankAccount = EntityStorageHelper.resolve(financeDocument.getSupplierBankAccount(), sc);
        if (bankAccount != null) {
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_NAME.name(), bankAccount.getBankName());
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_BIK.name(), bankAccount.getBik());
            // The city object is converted with toString, or stored as null when the account has
            // no city.
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_CITY.name(), bankAccount.getCity()!=null?bankAccount.getCity().toString():null);
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_LORO_ACCOUNT.name(), bankAccount.getCorrespondentAccount());
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_SETTLEMENT_ACCOUNT.name(), bankAccount.getSettlementAccount());
            // These two keys get exactly the same correspondent and settlement values as the two
            // keys above, so both key spellings are filled.
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_LORO_ACCAUNT.name(), bankAccount.getCorrespondentAccount());
            parameters.put(FinanceDocumentParametersKey.AGENCY_BANK_SETTLEMENT_ACCAUNT.name(), bankAccount.getSettlementAccount());
        }

        // Only the five listed manager types are requested. Employment is checked as of the
        // current time (new Date()), not the shipment date used for the supplier data.
        List<Person> employees = ProfileDao.getEmployees(supplierRef,
                new ManagerType[]{ManagerType.DIRECTOR, ManagerType.CHIEF_ACCOUNTANT, ManagerType.CHIEF_MUTUAL, ManagerType.TRAVEL_MANAGER, ManagerType.CASHIER}, new Date());
        for (Person employee : employees) {
            String fullName = ProfileHelper.getFullName(employee, LocaleHelper.getCurrentLocale(), false);
            // Positions are limited to the person's employments at this supplier. A person holding
            // several of the five roles fills several key pairs.
            Set<PersonPosition> positions = ProfileHelper.getPositions(employee.getEmployments(), supplierRef);
            // Each matching position overwrites its key pair. If two employees hold the same
            // position, the one later in the list wins. Positions outside the five codes are
            // ignored.
            for (PersonPosition position : positions) {
                // Position codes are compared as strings against ManagerType enum names. The
                // position title is translated with the document locale, while fullName uses the
                // current locale.
                if (ManagerType.DIRECTOR.name().equals(position.getCode())) {
                    parameters.put(FinanceDocumentParametersKey.DIRECTOR.name(), fullName);
                    parameters.put(FinanceDocumentParametersKey.DIRECTOR_POSITION.name(), DictHelper.getTranslation(position, locale, true));
                } else if (ManagerType.CHIEF_ACCOUNTANT.name().equals(position.getCode())) {
                    parameters.put(FinanceDocumentParametersKey.ACCOUNTANT.name(), fullName);
                    parameters.put(FinanceDocumentParametersKey.ACCOUNTANT_POSITION.name(), DictHelper.getTranslation(position, locale, true));
                } else if (ManagerType.CHIEF_MUTUAL.name().equals(position.getCode())) {
                    parameters.put(FinanceDocumentParametersKey.CHIEF_MUTUAL.name(), fullName);
                    parameters.put(FinanceDocumentParametersKey.CHIEF_MUTUAL_POSITION.name(), DictHelper.getTranslation(position, locale, true));
                } else if (ManagerType.TRAVEL_MANAGER.name().equals(position.getCode())) {
                    parameters.put(FinanceDocumentParametersKey.TRAVEL_MANAGER.name(), fullName);
                    parameters.put(FinanceDocumentParametersKey.TRAVEL_MANAGER_POSITION.name(), DictHelper.getTranslation(position, locale, true));
                } else if (ManagerType.CASHIER.name().equals(position.getCode())) {
                    parameters.put(FinanceDocumentParametersKey.AGENCY_CASHIER.name(), fullName);
                    parameters.put(FinanceDocumentParametersKey.AGENCY_CASHIER_POSITION.name(), DictHelper.getTranslation(position, locale, true));
                }
            }
        }
    }
}
