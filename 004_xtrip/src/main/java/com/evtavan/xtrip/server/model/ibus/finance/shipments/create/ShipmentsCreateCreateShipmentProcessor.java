/*
 * Builds one regular shipment from the billing item holder batch and the product holder batch in
 * the message context, stores it and links it into related entities. The name, parties, period,
 * categories and billing items are filled as in the correction flow, but this shipment is not
 * flagged as a correction and also collects the prepayment finance documents of the batch's
 * products. After the number is generated and the container is created, the reference is appended
 * to the shared results collection. It is also written into the billing items, into the FOP
 * components as their shipment, and into each resolved prepayment document's related shipments,
 * and then the applied rules are recorded.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.ShipmentsDateRulesHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;
import com.evtavan.xtrip.server.model.ibus.finance.shipments.ShipmentsIbusHelper;
import com.evtavan.xtrip.server.model.number.helpers.ShipmentNumberHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShipmentsCreateCreateShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {

        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // This is the shared results collection; the new shipment's reference is appended to it
        // after the shipment is stored.
        Collection<EntityReference<Shipment>> shipmentReferences =
                context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);

        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);

        BillingItemHoldersBatch billingItemsHoldersBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);

        EntityContainer<BillingItemsList> billingItemsListContainer =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);

        // Supplier, customer, payer, contract and currency all come from the product batch, while
        // the billing item batch supplies the category values and the items.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        EntityReference<Organization> customer = productHoldersBatch.getCustomer();
        EntityReference<Organization> payer = productHoldersBatch.getPayer();
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = productHoldersBatch.getCurrency();

        Collection<BillingItemHolder> billingItemHolders = billingItemsHoldersBatch.getBillingItemHolders();

        Shipment shipment = new Shipment();
        shipment.setDate(date);


        StringBuilder name = new StringBuilder();
        // The name is the category references joined by spaces, then the sorted distinct booking
        // file references joined by a comma and a space; categories A and B with containers F2 and
        // F1 give "A B F1, F2".
        for (DictionaryReference<ShipmentCategory> category : billingItemsHoldersBatch.getCategories()) {
            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(category);
        }

        // Items that share a product container collapse to one entry, because distinct compares
        // the references before they are turned into text.
        String bookingFileNumbers =
        billingItemHolders.stream()
                .map(it -> EntityStorageHelper.getContainer(storageContext, it.getItem().getProduct()).toReference())
                .distinct()
                .map(EntityReference::toString)
                .sorted()
                .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(bookingFileNumbers)) {

            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(bookingFileNumbers);
        }
        shipment.setName(name.toString());

        shipment.setSupplier(supplier);
        shipment.setCustomer(customer);
        // A passenger replaces the batch payer only when the batch asks for it and that payer is
        // retail. The first holder whose traveller resolves to one with a passenger decides;
        // otherwise the batch payer stays.
        if (billingItemsHoldersBatch.isUseTravellerAsPayer() && ProfileHelper.isRetailProfile(payer)) {
            EntityReference<Person> traveller =
                    billingItemHolders.stream()
                            .map(it -> EntityStorageHelper.resolve(it.getItem().getTraveller(), storageContext))
                            .filter(Objects::nonNull)
                            .map(Traveller::getPassenger)
                            .filter(Objects::nonNull)
                            .findFirst().orElse(null);
            shipment.setPayer(traveller != null ? traveller : payer);
        } else {
            shipment.setPayer(payer);
        }
        shipment.setContract(ShipmentsIbusHelper.createContractReference(contract));
        shipment.setCurrency(currency);
        // The agent is taken from the current user at run time.
        shipment.setAgent(ProfileHelper.getCurrentUser());

        // Rule-based period bounds take precedence. A missing start falls back to the earliest
        // product issue date, skipping products without one, and stays null if none has a date.
        Date periodBegin = ShipmentsDateRulesHelper.getShipmentPeriod(productHoldersBatch.getProductHolders()).getFirst();
        if (periodBegin == null) {
            periodBegin = productHoldersBatch.getProductHolders().stream()
                    .map(it -> ProductHandler.of(it.getProduct()).findIssueDate(it.getProduct()))
                    .filter(Objects::nonNull)
                    .reduce((first, second) -> MiscUtil.minimum(first, second))
                    .orElse(null);
        }
        // The end works the same way with the latest issue date. Each bound falls back on its own,
        // so issue dates D1 earlier than D2 with no rule end give an end of D2, whatever the rule
        // start was.
        Date periodEnd = ShipmentsDateRulesHelper.getShipmentPeriod(productHoldersBatch.getProductHolders()).getLast();
        if (periodEnd == null) {
            periodEnd = productHoldersBatch.getProductHolders().stream()
                    .map(it -> ProductHandler.of(it.getProduct()).findIssueDate(it.getProduct()))
                    .filter(Objects::nonNull)
                    .reduce((first, second) -> MiscUtil.maximum(first, second))
                    .orElse(null);
        }
        shipment.setPeriodBegin(periodBegin);
        shipment.setPeriodEnd(periodEnd);

        shipment.setCategoryBookingFile(billingItemsHoldersBatch.getBookingFile());
        shipment.setCategoryProduct(billingItemsHoldersBatch.getProduct());
        shipment.setCategoryAgent(billingItemsHoldersBatch.getAgent());
        shipment.setCategoryPeriodBegin(billingItemsHoldersBatch.getPeriodBegin());
        shipment.setCategoryPeriodEnd(billingItemsHoldersBatch.getPeriodEnd());
        shipment.setCategoryPaymentCode(billingItemsHoldersBatch.getPaymentCode());
        // Cost codes are added on top of the new shipment's list, while the categories and billing
        // items are cleared before they are filled.
        shipment.getCostCodes().addAll(billingItemsHoldersBatch.getCostCodes());
        shipment.getCategories().clear();
        shipment.getCategories().addAll(billingItemsHoldersBatch.getCategories());
        shipment.getBillingItems().clear();
        // Billing items are stored as nested references into the billing items list container.
        shipment.getBillingItems().addAll(
                billingItemHolders.stream()
                        .map(billingItem -> new NestedEntityReference<>(billingItemsListContainer, billingItem.getItem()))
                        .collect(Collectors.toList()));


        // This is the contract type of the batch contract, or null when the contract does not
        // resolve; a null type turns off the contract-type filter below.
        ContractType contractType =
                Optional.ofNullable(EntityStorageHelper.resolve(contract, storageContext))
                        .map(it -> it.getEntity().getContractType())
                        .orElse(null);
        // Prepayment documents are gathered from each distinct resolved product of the batch
        // items, skipping unresolved products. When a contract type is known, a document is kept
        // only if it resolves and its own contract resolves to the same type; a document that
        // fails either lookup is dropped. A second distinct removes documents shared by several
        // products, so two products naming the same document add it once.
        List<EntityReference<FinanceDocument>> prepaymentDocuments =
                billingItemHolders.stream()
                        .map(it -> EntityStorageHelper.resolve(it.getItem().getProduct()))
                        .filter(Objects::nonNull)
                        .distinct()
                        .flatMap(it -> it.getPrepaymentDocuments().stream())
                        .filter(it ->
                                contractType == null ||
                                Optional.ofNullable(EntityStorageHelper.resolve(it, storageContext))
                                .map(financeDocument -> EntityStorageHelper.resolve(financeDocument.getEntity().getContract(), storageContext))
                                .map(contractContainer -> contractType.equals(contractContainer.getEntity().getContractType()))
                                .orElse(false)
                                )
                        .distinct()
                        .collect(Collectors.toList());
        // The gathered list replaces any prepayment documents already on the shipment.
        shipment.getPrepaymentFinanceDocuments().clear();
        shipment.getPrepaymentFinanceDocuments().addAll(prepaymentDocuments);

        // The number comes first and the container second, so the shipment is saved with its
        // number.
        ShipmentNumberHelper.generateNumber(shipment, storageContext);

        // The reference exists only after the container is created, and every back-link below uses
        // it.
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.createContainer(shipment, storageContext);
        EntityReference<Shipment> shipmentReference = shipmentContainer.toReference();
        shipmentReferences.add(shipmentReference);

        // Each billing item of the batch points back at the new shipment.
        for (BillingItem billingItem : billingItemHolders.stream().map(BillingItemHolder::getItem).collect(Collectors.toList())) {
            billingItem.setShipment(shipmentReference);
        }
        List<NestedEntityReference<BookingFile, FopComponent>> componentReferences =
                billingItemHolders.stream()
                        .flatMap(it -> it.getItem().getFopComponents().stream())
                        .collect(Collectors.toList());
        // Resolved FOP components of all items get this shipment in their shipment field, whereas
        // the correction flow sets the correction shipment field; unresolved references are
        // skipped.
        for (NestedEntityReference<BookingFile, FopComponent> componentReference : componentReferences) {
            FopComponent component = EntityStorageHelper.resolve(componentReference, storageContext);
            if (component != null) {
                component.setShipment(shipmentReference);
            }
        }

        // Each prepayment document that still resolves records this shipment among its related
        // shipments, which gives a link in both directions.
        for (EntityReference<FinanceDocument> prepaymentDocument : prepaymentDocuments) {
            EntityContainer<FinanceDocument> prepaymentDocumentContainer = EntityStorageHelper.resolve(prepaymentDocument, storageContext);
            if (prepaymentDocumentContainer != null) {
                prepaymentDocumentContainer.getEntity().getRelatedShipments().add(shipmentReference);
            }
        }

        /* rules applied when creating shipment */
        Set<String> productUids = billingItemsHoldersBatch.getBillingItemHolders().stream()
                .map(it -> it.getItem().getProduct().getNestedEntityUid())
                .collect(Collectors.toSet());
        // All of the batch's own rules come first, followed by the product batch rules whose
        // product uid belongs to an item of this batch; a rule for a product with no item here is
        // dropped.
        List<AppliedRule> appliedRules = Stream.concat(billingItemsHoldersBatch.getAppliedRules().stream(),
                (productHoldersBatch.getAppliedRules().stream().filter(it -> productUids.contains(it.getProductUid()))))
                .collect(Collectors.toList());
        // The combined rules are saved against the new shipment reference.
        FinanceDocumentsIbusHelper.createShipmentProductAppliedRules(appliedRules, shipmentReference, storageContext);

    }
}
