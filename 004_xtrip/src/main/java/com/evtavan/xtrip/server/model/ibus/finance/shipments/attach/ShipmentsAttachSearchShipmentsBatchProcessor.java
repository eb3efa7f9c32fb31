/*
 * Picks, for a finance document, the first shipments batch whose supplier, customer, payer,
 * contract and currency agree with every one of those fields the document sets, and stores it in
 * the message context under SHIPMENTS_BATCH, or null when none agrees. When a batch is chosen,
 * every other batch is compared field by field against it. Each difference is appended, as a
 * mismatch carrying that batch's shipments, to the shared mismatched-parameters list taken from
 * the context. Routing later reads the stored batch to branch on whether one was found.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ShipmentsAttachSearchShipmentsBatchProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters = context.getObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
        Collection<FinanceDocumentsIbusHelper.ShipmentsBatch> batches = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES);
        EntityContainer<FinanceDocument> financeDocument = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // Batches are tested in the collection's iteration order, so when several satisfy the
        // document the first one wins.
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = batches.stream()
                .filter(item -> isMatchesParameters(financeDocument, item))
                .findFirst().orElse(null);
        // The key is written even when no batch matched, so later steps see an explicit null
        // rather than a value from earlier in the message.
        context.putObject(IBusFinanceContextKeys.SHIPMENTS_BATCH, shipmentsBatch);
        if (shipmentsBatch != null) {
            // The chosen batch becomes the reference, not the document: a field the document
            // leaves null but the chosen batch sets is still reported when another batch differs
            // on it. Batches equal to the chosen one by equals are skipped.
            batches.stream()
                    .filter(item -> !item.equals(shipmentsBatch))
                    .forEach(item -> mismatchedParameters.addAll(getMismatchedParameters(shipmentsBatch, item, storageContext)));
        }
    }

    /**
     * A null field on the document means no constraint on that field, so a document with only
     * supplier A set matches any batch whose supplier is A, whatever its customer, payer, contract
     * or currency.
     */
    private boolean isMatchesParameters(EntityContainer<FinanceDocument> financeDocument,
                                        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch) {
        EntityReference<Organization> requiredSupplier = financeDocument.getEntity().getSupplier();
        EntityReference<Organization> requiredCustomer = financeDocument.getEntity().getCustomer();
        // Payers on both sides are mapped to their organization reference before comparison, so
        // two payer objects that resolve to the same organization count as equal.
        EntityReference<Organization> requiredPayer = null;
        if (financeDocument.getEntity().getPayer() != null) {
            requiredPayer = ShipmentHelper.getPayerOrganization(financeDocument.getEntity().getPayer());
        }
        EntityReference<Contract> requiredContract = financeDocument.getEntity().getContract();
        DictionaryReference<CurrencyInfo> requiredCurrency = financeDocument.getEntity().getCurrency();
        EntityReference<Organization> supplier = shipmentsBatch.getSupplier();
        EntityReference<Organization> customer = shipmentsBatch.getCustomer();
        EntityReference<Organization> payer = null;
        if (shipmentsBatch.getPayer() != null) {
            payer = ShipmentHelper.getPayerOrganization(shipmentsBatch.getPayer());
        }
        EntityReference<Contract> contract = shipmentsBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = shipmentsBatch.getCurrency();
        // A non-null required value against a null batch value counts as a mismatch, since the two
        // are compared directly.
        if (requiredSupplier != null && !MiscUtil.equals(requiredSupplier, supplier)) {
            return false;
        }
        if (requiredCustomer != null && !MiscUtil.equals(requiredCustomer, customer)) {
            return false;
        }
        if (requiredPayer != null && !MiscUtil.equals(requiredPayer, payer)) {
            return false;
        }
        if (requiredContract != null && !MiscUtil.equals(requiredContract, contract)) {
            return false;
        }
        if (requiredCurrency != null && !MiscUtil.equals(requiredCurrency, currency)) {
            return false;
        }
        return true;
    }

    /**
     * Builds at most five entries, one per field where the reference batch has a value and the
     * other batch differs. Each entry holds a localized field label, the reference value's text
     * and the other batch's text, or the localized empty-value text when the other side is null.
     */
    private List<FinanceDocumentsIbusHelper.MismatchedParameter> getMismatchedParameters(FinanceDocumentsIbusHelper.ShipmentsBatch requiredShipmentsBatch,
                                                                                         FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch,
                                                                                         EntityStorageContext storageContext) {

        List<FinanceDocumentsIbusHelper.MismatchedParameter> parameters =  new ArrayList<>();
        EntityReference<Organization> requiredSupplier = requiredShipmentsBatch.getSupplier();
        EntityReference<Organization> requiredCustomer = requiredShipmentsBatch.getCustomer();
        // Payer handling mirrors the matching step, comparing payer organizations rather than raw
        // payer values.
        EntityReference<Organization> requiredPayer = null;
        if (requiredShipmentsBatch.getPayer() != null) {
            requiredPayer = ShipmentHelper.getPayerOrganization(requiredShipmentsBatch.getPayer());
        }
        EntityReference<Contract> requiredContract = requiredShipmentsBatch.getContract();
        DictionaryReference<CurrencyInfo> requiredCurrency = requiredShipmentsBatch.getCurrency();
        EntityReference<Organization> supplier = shipmentsBatch.getSupplier();
        EntityReference<Organization> customer = shipmentsBatch.getCustomer();
        EntityReference<Organization> payer = null;
        if (shipmentsBatch.getPayer() != null) {
            payer = ShipmentHelper.getPayerOrganization(shipmentsBatch.getPayer());
        }
        EntityReference<Contract> contract = shipmentsBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = shipmentsBatch.getCurrency();


        if (requiredSupplier != null && !MiscUtil.equals(requiredSupplier, supplier)) {
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_supplier"),
                    requiredSupplier.getCaption(),
                    supplier != null ? supplier.getCaption() : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty));
            parameters.add(mismatchedParameter);
        }
        if (requiredCustomer != null && !MiscUtil.equals(requiredCustomer, customer)) {
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_customer"),
                    requiredCustomer.getCaption(),
                    customer != null ? customer.getCaption() : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty));
            parameters.add(mismatchedParameter);
        }
        if (requiredPayer != null && !MiscUtil.equals(requiredPayer, payer)) {
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_payer"),
                    requiredPayer.getCaption(),
                    payer != null ? payer.getCaption() : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty));
            parameters.add(mismatchedParameter);
        }
        // Contract references are resolved through the storage context so the message can show
        // name followed by number; a reference that does not resolve falls back to the empty-value
        // text on that side.
        if (requiredContract != null && !MiscUtil.equals(requiredContract, contract)) {
            EntityContainer<Contract> contractCtr = null;
            if (contract != null) {
                contractCtr = EntityStorageHelper.resolve(contract, storageContext);
            }
            EntityContainer<Contract> requiredContractCtr = EntityStorageHelper.resolve(requiredContract, storageContext);
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_contract"),
                    requiredContractCtr != null ? requiredContractCtr.getEntity().getName() + " " + requiredContractCtr.getEntity().getNumber()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    contractCtr != null ? contractCtr.getEntity().getName() + " " + contractCtr.getEntity().getNumber()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty));
            parameters.add(mismatchedParameter);
        }
        // Currency is shown by its dictionary code rather than a caption.
        if (requiredCurrency != null && !MiscUtil.equals(requiredCurrency, currency)) {
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_currency"),
                    requiredCurrency.getCode(),
                    currency != null ? currency.getCode() : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty));
            parameters.add(mismatchedParameter);
        }
        // Every entry gets all shipments of the differing batch. For example, if it differs in
        // supplier and currency and holds three shipments, two entries are returned, each listing
        // the same three.
        parameters.forEach(item -> item.getShipments().addAll(shipmentsBatch.getShipments()));
        return parameters;

    }


}
