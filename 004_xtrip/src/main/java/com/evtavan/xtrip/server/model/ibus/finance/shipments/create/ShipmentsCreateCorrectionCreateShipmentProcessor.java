/*
 * Builds one correction shipment from the billing item holder batch and the product holder batch
 * in the message context, and ties it to the shipment it corrects. Parties, contract and currency
 * come from the product batch, while the name parts, category fields, cost codes and billing items
 * come from the billing item batch. The shipment gets its number before it is stored. The
 * reference of the stored container is then written into the billing items, the FOP components,
 * the original shipment and the applied rules. That reference is also appended to the shared
 * shipment reference collection, which must therefore accept additions.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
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
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShipmentsCreateCorrectionCreateShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {


        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // This is a results collection kept in the context, and the new shipment's reference is
        // added to it once the shipment is stored, so later readers of this key find the new
        // shipment.
        Collection<EntityReference<Shipment>> shipmentReferences =
                context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);

        /* holders batches and related items */
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        BillingItemHoldersBatch billingItemsHoldersBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        EntityContainer<BillingItemsList> billingItemsListContainer =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);

        /* original shipment related values */
        EntityReference<Shipment> originalShipmentReference =
                context.getMandatoryObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);
        // The container is checked for null before the original's correction list is updated, so
        // an original that does not resolve still yields a correction shipment that points back to
        // it.
        EntityContainer<Shipment> originalShipmentContainer = EntityStorageHelper.resolve(originalShipmentReference, storageContext);

        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        EntityReference<Organization> customer = productHoldersBatch.getCustomer();
        EntityReference<Organization> payer = productHoldersBatch.getPayer();
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = productHoldersBatch.getCurrency();

        Collection<BillingItemHolder> billingItemHolders = billingItemsHoldersBatch.getBillingItemHolders();

        Shipment shipment = new Shipment();
        shipment.setDate(date);

        /* shipment name generation */
        StringBuilder name = new StringBuilder();
        // The name is the category references as text, joined by single spaces, followed by the
        // booking file part; categories A and B with containers F2 and F1 give "A B F1, F2".
        for (DictionaryReference<ShipmentCategory> category : billingItemsHoldersBatch.getCategories()) {
            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(category);
        }
        // Each item's product is mapped to the container that holds it, and that container's
        // reference is turned into text. Duplicates are dropped before the sort, so three items
        // from two containers yield two entries, sorted as strings and joined by a comma and a
        // space.
        String bookingFileNumbers =
                billingItemHolders.stream()
                        .map(it -> EntityStorageHelper.getContainer(storageContext, it.getItem().getProduct()).toReference())
                        .distinct()
                        .map(EntityReference::toString)
                        .sorted()
                        .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(bookingFileNumbers)) {

            // The space is added only when the categories already filled the name, so the name
            // never starts with a space.
            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(bookingFileNumbers);
        }
        shipment.setName(name.toString());

        // This marks the new shipment as a correction; the link to the shipment it corrects is set
        // further down, before numbering.
        shipment.setCorrection(true);
        shipment.setSupplier(supplier);
        shipment.setCustomer(customer);
        // A passenger replaces the batch payer only when the batch asks for it and the batch payer
        // is a retail profile. Holders are scanned in order, skipping items whose traveller does
        // not resolve or has no passenger, and the first passenger found wins; otherwise the batch
        // payer stays.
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
        // The agent is whoever is the current user while this step runs, not a value from the
        // batch.
        shipment.setAgent(ProfileHelper.getCurrentUser());

        /* finding period begin and period end */
        Date periodBegin = ShipmentsDateRulesHelper.getShipmentPeriod(productHoldersBatch.getProductHolders()).getFirst();
        // The rules helper's period is tried first. When its start is null, the earliest non-null
        // product issue date is used, and the start stays null when no product has an issue date.
        // With issue dates D1 earlier than D2, the start becomes D1.
        if (periodBegin == null) {
            periodBegin = productHoldersBatch.getProductHolders().stream()
                    .map(it -> ProductHandler.of(it.getProduct()).findIssueDate(it.getProduct()))
                    .filter(Objects::nonNull)
                    .reduce((first, second) -> MiscUtil.minimum(first, second))
                    .orElse(null);
        }
        // The end is found the same way with the latest issue date. Each bound falls back on its
        // own, so a rule period can supply one bound while the issue dates supply the other.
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

        /* category information */
        shipment.setCategoryBookingFile(billingItemsHoldersBatch.getBookingFile());
        shipment.setCategoryProduct(billingItemsHoldersBatch.getProduct());
        shipment.setCategoryAgent(billingItemsHoldersBatch.getAgent());
        shipment.setCategoryPeriodBegin(billingItemsHoldersBatch.getPeriodBegin());
        shipment.setCategoryPeriodEnd(billingItemsHoldersBatch.getPeriodEnd());
        shipment.setCategoryPaymentCode(billingItemsHoldersBatch.getPaymentCode());
        // Cost codes are appended to whatever the new shipment already holds, whereas the category
        // list is cleared first and then refilled.
        shipment.getCostCodes().addAll(billingItemsHoldersBatch.getCostCodes());
        shipment.getCategories().clear();
        shipment.getCategories().addAll(billingItemsHoldersBatch.getCategories());

        /* setting billing items */
        shipment.getBillingItems().clear();
        // Each billing item is referenced as a nested entity inside the billing items list
        // container from the context.
        shipment.getBillingItems().addAll(
                billingItemHolders.stream()
                        .map(billingItem -> new NestedEntityReference<>(billingItemsListContainer, billingItem.getItem()))
                        .collect(Collectors.toList()));

        /* setting correction related information */
        shipment.setOriginalShipment(originalShipmentReference);

        // The number is generated while the shipment is still a plain object, before its container
        // is created, so the stored shipment already carries it.
        ShipmentNumberHelper.generateNumber(shipment, storageContext);

        // Only once the container exists is there a reference to write into other entities, and
        // every back-link below depends on it.
        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.createContainer(shipment, storageContext);
        EntityReference<Shipment> shipmentReference = shipmentContainer.toReference();
        shipmentReferences.add(shipmentReference);

        // Each billing item of the batch now points back at the new shipment; the items are
        // collected into a list first and then walked.
        for (BillingItem billingItem : billingItemHolders.stream().map(BillingItemHolder::getItem).collect(Collectors.toList())) {
            billingItem.setShipment(shipmentReference);
        }
        List<NestedEntityReference<BookingFile, FopComponent>> componentReferences =
                billingItemHolders.stream()
                        .flatMap(it -> it.getItem().getFopComponents().stream())
                        .collect(Collectors.toList());
        // The FOP components of all items are resolved from storage, and each one that resolves
        // gets the new shipment in its correction shipment field, leaving its regular shipment
        // field as it was; unresolved references are skipped.
        for (NestedEntityReference<BookingFile, FopComponent> componentReference : componentReferences) {
            FopComponent component = EntityStorageHelper.resolve(componentReference, storageContext);
            if (component != null) {
                component.setCorrectionShipment(shipmentReference);
            }
        }

        /* adding correction shipment to original shipment */
        if (originalShipmentContainer != null) {
            // The correction is registered on the original as well, which together with the
            // original shipment field gives a link in both directions.
            originalShipmentContainer.getEntity().getCorrectionShipments().add(shipmentReference);
        }


        /* rules applied when creating shipment */
        Set<String> productUids = billingItemsHoldersBatch.getBillingItemHolders().stream()
                .map(it -> it.getItem().getProduct().getNestedEntityUid())
                .collect(Collectors.toSet());
        // All of the batch's own rules come first, followed by the product batch rules whose
        // product uid belongs to an item of this batch. With items for products P1 and P2, a rule
        // for P3 is dropped.
        List<AppliedRule> appliedRules = Stream.concat(billingItemsHoldersBatch.getAppliedRules().stream(),
                (productHoldersBatch.getAppliedRules().stream().filter(it -> productUids.contains(it.getProductUid()))))
                .collect(Collectors.toList());
        FinanceDocumentsIbusHelper.createShipmentProductAppliedRules(appliedRules, shipmentReference, storageContext);

    }
}
