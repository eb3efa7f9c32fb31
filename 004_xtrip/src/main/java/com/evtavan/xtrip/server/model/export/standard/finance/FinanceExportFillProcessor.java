/*
 * Fills the FinanceDocumentExport held in the message context from the finance document and its
 * container under the finance keys, resolving the referenced organizations, payer, agent and bank
 * accounts through the entity storage context. It writes into the object already in the context
 * rather than creating one, so whoever put it there sees the filled fields once process returns.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.profile.v2.BankAccountExport;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

public class FinanceExportFillProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentExport financeDocumentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT);
        EntityContainer<FinanceDocument> financeDocumentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // The deleted flag is read with getObject rather than getMandatoryObject, so a context
        // without it does not fail here, and the value passed on may be null.
        Boolean deleted = ctx.getObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_DELETED);
        financeDocumentExport.setDeleted(deleted);
        // The uid comes from the container, not from the document entity.
        financeDocumentExport.setUid(financeDocumentContainer.getUid());
        financeDocumentExport.setNumber(financeDocument.getNumber());
        financeDocumentExport.setName(financeDocument.getName());
        financeDocumentExport.setDate(financeDocument.getDate());
        financeDocumentExport.setType(MetadataBasedExportHelper.convertEnum(financeDocument.getType()));
        financeDocumentExport.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(financeDocument.getSupplier(), storageContext));
        financeDocumentExport.setCustomer(MetadataBasedExportHelper.convertBasicOrganization(financeDocument.getCustomer(), storageContext));
        // The payer can be an organization or a person, so it goes through
        // FinanceExportHelper.convertPayer instead of the single-type converters used for
        // supplier, customer and agent.
        financeDocumentExport.setPayer(FinanceExportHelper.convertPayer(financeDocument.getPayer(), storageContext));
        financeDocumentExport.setAgent(MetadataBasedExportHelper.convertBasicPerson(financeDocument.getAgent(), storageContext));
        financeDocumentExport.setPayerBankAccount(convertBankAccount(financeDocument.getPayerBankAccount(), storageContext));
        financeDocumentExport.setSupplierBankAccount(convertBankAccount(financeDocument.getSupplierBankAccount(), storageContext));
    }

    /**
     * Resolves a bank account nested in an organization and copies its banking fields into a new
     * export object. Returns null when resolution yields nothing, which leaves the matching export
     * field null.
     */
    private BankAccountExport convertBankAccount(NestedEntityReference<Organization, BankAccount> reference,
                                                 EntityStorageContext storageContext) {
        BankAccount bankAccount = MetadataBasedExportHelper.resolve(reference, storageContext, log);
        if (bankAccount == null) {
            return null;
        }
        BankAccountExport accountExport = new BankAccountExport();
        accountExport.setBankName(bankAccount.getBankName());
        accountExport.setBik(bankAccount.getBik());
        // The city is a dictionary value and is converted; the currency is copied unchanged into
        // the currency code.
        accountExport.setCity(MetadataBasedExportHelper.convertDictionary(bankAccount.getCity()));
        accountExport.setCorrespondentAccount(bankAccount.getCorrespondentAccount());
        accountExport.setCurrencyCode(bankAccount.getCurrency());
        accountExport.setSettlementAccount(bankAccount.getSettlementAccount());
        return accountExport;
    }
}
