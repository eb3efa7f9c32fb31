/*
 * Fills a finance document from its shipment, its settings and the payer's document properties,
 * then builds its display name and links the relevant billing items. Parties and date come from
 * the shipment and the template from the settings. The supplier bank account is looked up through
 * the storage context, and the payer bank account is built from the properties. Each billing item
 * selected earlier in the context is matched by uid against the shipment's nested billing
 * references, and the result is appended to the document.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.List;

public class FinDocsFillFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument financeDocument = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        FinanceDocumentsProperties properties = (FinanceDocumentsProperties) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        FinanceDocumentSettings settings = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Organization> payer = (EntityReference<Organization>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PAYER_REFERENCE);
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RELEVANT_BILLING_ITEMS);

        // Parties and date are copied first because the supplier account lookup and the name below
        // read them back from the document.
        financeDocument.setAgent(shipment.getAgent());
        financeDocument.setCustomer(shipment.getCustomer());
        financeDocument.setDate(shipment.getDate());
        financeDocument.setPayer(shipment.getPayer());
        financeDocument.setSupplier(shipment.getSupplier());
        financeDocument.setTemplate(settings.getTemplate());
        financeDocument.setSupplierBankAccount(getBankAccount(financeDocument.getSupplier(), sc));
        // The payer account is nested under the payer reference taken from the context, not under
        // the shipment's payer, and is null when the properties have no account.
        financeDocument.setPayerBankAccount(properties.getBankAccount() != null ? new NestedEntityReference(payer, properties.getBankAccount()) : null);

        String documentTitle = financeDocument.getType().toString();
        String numberPart = TextUtil.buildFullNumber(financeDocument);
        // A non-blank number gets the № sign in front, so "12" becomes "№12". A blank one is
        // replaced by null, the same value passed below for a missing date.
        if (!TextUtil.isBlank(numberPart)) {
            numberPart = "№" + numberPart;
        } else {
            numberPart = null;
        }
        // Title, number and date are joined with spaces. The date follows "от" in dd.MM.yyyy form,
        // so day 5 of month 3 gives "от 05.03." and then the four-digit year.
        financeDocument.setName(TextUtil.combine(
                ' ',
                documentTitle,
                numberPart,
                financeDocument.getDate() != null ? "от " + new SimpleDateFormat("dd.MM.yyyy").format(financeDocument.getDate()) : null));

        // For each relevant item, the shipment's references are searched linearly, so the cost
        // grows with both list sizes.
        for (BillingItem billingItem : billingItems) {
            NestedEntityReference<BillingItemsList, BillingItem> ref = null;
            for (NestedEntityReference<BillingItemsList, BillingItem> item : shipment.getBillingItems()) {
                // Only the nested uid is compared, and the first reference with an equal uid is
                // taken.
                if (billingItem.getUid().equals(item.getNestedEntityUid())) {
                    ref = item;
                    break;
                }
            }
            // If no reference matched, ref is still null and that null is what gets added.
            financeDocument.getBillingItems().add(ref);
        }
    }

    /**
     * Returns the supplier's bank account as a reference nested in the organization's container.
     * It returns null when the supplier is not an organization or no account is found.
     */
    private NestedEntityReference<Organization, BankAccount> getBankAccount(
            EntityReference<? extends BaseProfile> ref,
            EntityStorageContext sc) {
        // Profiles whose type is not Organization or a subclass of it get no account, which keeps
        // the cast to an organization container below valid.
        if (!Organization.class.isAssignableFrom(ref.getType())) {
            return null;
        }
        EntityContainer<Organization> сontainer = (EntityContainer<Organization>) EntityStorageHelper.resolve(ref, sc);
        Organization organization = сontainer.getEntity();
        BankAccount bankAccount = organization.getFinanceDocumentProperties().getBankAccount();
        // The account set in the organization's finance document properties wins. Otherwise the
        // first listed account is used, and with an empty list the result stays null.
        if (bankAccount == null && !organization.getBankAccounts().isEmpty()) {
            bankAccount = organization.getBankAccounts().get(0);
        }
        return bankAccount != null ? new NestedEntityReference(сontainer, bankAccount) : null;
    }
}
