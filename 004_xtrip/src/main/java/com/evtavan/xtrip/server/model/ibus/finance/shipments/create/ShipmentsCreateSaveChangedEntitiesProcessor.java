/*
 * Persists the entities changed or deleted in the entity storage context inside one logical unit
 * of work. Changed booking files are saved first, one at a time; any that fail are excluded, and
 * the changed shipments their FOP components point to are dropped with their billing item lists
 * and applied rules, while components in other booking files lose that shipment link and their
 * booking files are saved again. Finance documents left with no saved shipment are skipped, the
 * rest of the changed containers are saved, and then deletions run. Progress and errors are
 * reported as messages on the message context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsCreateSaveChangedEntitiesProcessor extends BaseProcessor {
    /**
     * Timestamp prefix for every progress message: day.month.year
     * hours:minutes:seconds.milliseconds.
     */
    private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss.SSS");

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<EntityContainer<?>> ctrs = EntityStorageHelper.getChangedContainers(context);
        List<EntityContainer<?>> ctrsToDelete = EntityStorageHelper.getDeletedContainers(context);
        // Working copy; removals from it leave ctrs intact, which the later filters still scan for
        // billing item lists, applied rules and finance documents.
        Set<EntityContainer<?>> ctrsToSave = new HashSet<>(ctrs);
        List<EntityContainer<?>> bfCtrs = ctrs.stream().filter(item -> item.getEntity() instanceof BookingFile).collect(Collectors.toList());
        Set<EntityContainer<?>> bfCtrsToRemove = new HashSet<>();
        Set<EntityContainer<?>> shipmentCtrsToRemove = new HashSet<>();
        // Returns before a unit of work is opened, so there is nothing to cancel on this path.
        if (ctrs.isEmpty() && ctrsToDelete.isEmpty()) {
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] nothing to save, skip it"));
            return;
        }
        boolean success = false;
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {
            // Code run during save can read both contexts from the session; the inner finally
            // takes them out again even when saving throws.
            Map<String, Object> sessionContext = LogicalStorage.get().getSessionContext();
            sessionContext.put(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name(), context);
            sessionContext.put(IBusStandardContextKeys.MESSAGE_CONTEXT.name(), ctx);
            try {
                for (EntityContainer<?> bfCtr : bfCtrs) {
                    // Each booking file is saved inside its own try, so one failure does not stop
                    // the others; the finally takes every booking file out of ctrsToSave whether
                    // it saved or not.
                    try {
                        bfCtr.getVersionInfo().setDataSource(ctx.getRouteId());
                        ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] save entity {0}",
                                bfCtr.toReference().toString(), bfCtr.getUid(), bfCtr.getEntityType().getName()));
                        EntityStorage.get().save(bfCtr, true);
                    } catch (Exception e) {
                        bfCtrsToRemove.add(bfCtr);
                        ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceShipments_processingError, e, e.getMessage()));
                    } finally {
                        ctrsToSave.remove(bfCtr);
                    }
                }
                // shipments referenced by booking files that failed to save are dropped too
                Set<String> shipmentUids = new HashSet<>();
                // Gathers the uid of each shipment referenced by a FOP component in a failed
                // booking file; for example, two products pointing at S1 and S2 give {S1, S2}.
                for (EntityContainer<?> ctr : bfCtrsToRemove) {
                    BookingFile bf = (BookingFile) ctr.getEntity();
                    List<BaseProduct> products = bf.getReservations().stream()
                            .flatMap(res -> res.getProducts().stream())
                            .collect(Collectors.toList());
                    shipmentUids.addAll(products.stream()
                            .flatMap(p -> p.getFopDetalizations().values().stream())
                            .flatMap(item -> item.getComponents().stream())
                            .map(FopComponent::getShipment)
                            .filter(Objects::nonNull)
                            .map(EntityReference::getUid)
                            .collect(Collectors.toSet()));
                }
                // Only shipments that are themselves among the changed containers are dropped;
                // other gathered uids have no effect.
                shipmentCtrsToRemove = ctrs.stream().filter(item -> item.getEntity() instanceof Shipment && shipmentUids.contains(item.getUid())).collect(Collectors.toSet());
                Set<String> bfUids = new HashSet<>();
                for (EntityContainer<?> shipmentCtr : shipmentCtrsToRemove) {
                    Shipment shipment = (Shipment) shipmentCtr.getEntity();
                    List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemsRef = shipment.getBillingItems();
                    Set<String> biUids = billingItemsRef.stream().map(EntityReference::getUid).collect(Collectors.toSet());
                    // Billing item lists are matched by the outer uid of the nested billing item
                    // references.
                    ctrsToSave.removeAll(ctrs.stream().filter(item -> (Object) item.getEntity() instanceof BillingItemsList && biUids.contains(item.getUid())).collect(Collectors.toSet()));
                    List<BillingItem> billingItems = EntityStorageHelper.resolve(billingItemsRef, context);
                    for (BillingItem billingItem : billingItems) {
                        Set<NestedEntityReference<BookingFile, FopComponent>> componentReferences = billingItem.getFopComponents();
                        for (NestedEntityReference<BookingFile, FopComponent> componentRef : componentReferences) {
                            // Components inside failed booking files are left untouched, so those
                            // booking files are never put back into the save set.
                            if (bfCtrsToRemove.stream().anyMatch(bf -> bf.getUid().equals(componentRef.getUid()))) {
                                continue;
                            }
                            FopComponent component = EntityStorageHelper.resolve(componentRef, context);
                            if (component != null) {
                                component.setShipment(null);
                            }
                            bfUids.add(componentRef.getUid());
                        }
                    }
                    // The shipment and every applied-rules container pointing at it are taken out
                    // of the save set.
                    ctrsToSave.remove(shipmentCtr);
                    ctrsToSave.removeAll(ctrs.stream()
                            .filter(item -> item.getEntity() instanceof ShipmentProductAppliedRules)
                            .filter(item -> ((ShipmentProductAppliedRules) item.getEntity()).getShipment().getUid().equals(shipmentCtr.getUid()))
                            .collect(Collectors.toSet()));
                }
                ctrsToSave.addAll(bfCtrs.stream().filter(bf -> bfUids.contains(bf.getUid())).collect(Collectors.toSet()));
                if (!shipmentCtrsToRemove.isEmpty()) {
                    List<EntityContainer<?>> fdCtrs = ctrs.stream().filter(item -> item.getEntity() instanceof FinanceDocument).collect(Collectors.toList());
                    if (!fdCtrs.isEmpty()) {
                        Set<String> uidsToRemove = shipmentCtrsToRemove.stream().map(EntityContainer::getUid).collect(Collectors.toSet());
                        // Computed after all removals, so it holds only shipments that will really
                        // be saved.
                        Set<String> uidsToSave = ctrsToSave.stream().filter(item -> item.getEntity() instanceof Shipment).map(EntityContainer::getUid).collect(Collectors.toSet());
                        for (EntityContainer<?> fdCtr : fdCtrs) {
                            FinanceDocument financeDocument = (FinanceDocument) fdCtr.getEntity();
                            // Example: a document related to dropped S1 and saved S2 loses S1 and
                            // is still saved; one related only to S1 loses it and is skipped. The
                            // list is trimmed even when the document is then not saved.
                            boolean removed = financeDocument.getRelatedShipments().removeIf(item -> uidsToRemove.contains(item.getUid()));
                            if (removed && financeDocument.getRelatedShipments().stream().noneMatch(item -> uidsToSave.contains(item.getUid()))) {
                                ctrsToSave.remove(fdCtr);
                            }
                        }
                    }
                }
                // ctrsToSave is a HashSet, so the save order here is not defined.
                for (EntityContainer<?> ctr : ctrsToSave) {
                    if (ctr.getEntity() instanceof BookingFile) {
                        BookingFile bookingFile = (BookingFile) ctr.getEntity();
                        List<BaseProduct> products = bookingFile.getReservations().stream()
                                .flatMap(res -> res.getProducts().stream())
                                .collect(Collectors.toList());
                        Set<String> uids = products.stream()
                                .flatMap(p -> p.getFopDetalizations().values().stream())
                                .flatMap(item -> item.getComponents().stream())
                                .map(FopComponent::getShipment)
                                .filter(Objects::nonNull)
                                .map(EntityReference::getUid)
                                .collect(Collectors.toSet());
                        // If none of the booking file's shipments is being saved, including when
                        // it references none, it gets the "shipments:delete" data source; a
                        // booking file re-added at 247 whose only shipment was dropped takes this
                        // branch.
                        if (ctrsToSave.stream().filter(item -> item.getEntity() instanceof Shipment).noneMatch(item -> uids.contains(item.getUid()))) {
                            ctr.getVersionInfo().setDataSource("shipments:delete");
                            EntityStorage.get().save(ctr, true);
                        } else {
                            ctr.getVersionInfo().setDataSource(ctx.getRouteId());
                            EntityStorage.get().save(ctr, false);
                        }
                    } else {
                        ctr.getVersionInfo().setDataSource(ctx.getRouteId());
                        EntityStorage.get().save(ctr, true);
                    }
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] save entity {0}", ctr.toReference().toString(),
                            ctr.getUid(), ctr.getEntityType().getName()));
                }
                // Deletions run after all saves and do not depend on which booking files failed.
                for (EntityContainer<?> ctr : ctrsToDelete) {
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] delete entity {0}", ctr.toReference().toString(), ctr.getUid(),
                            ctr.getEntityType().getName()));
                    EntityStorage.get().delete(ctr);
                }
            } finally {
                sessionContext.remove(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name());
                sessionContext.remove(IBusStandardContextKeys.MESSAGE_CONTEXT.name());
            }
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] endUnitOfWork"));
            // success turns true only after endUnitOfWork returns; any earlier exception leaves
            // the "fail save" message.
            LogicalStorage.get().endUnitOfWork(ls, true);
            success = true;
        } finally {
            if (!bfCtrsToRemove.isEmpty()) {
                ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceDocumentsCreateTask_failedToSave, bfCtrsToRemove.size(), shipmentCtrsToRemove.size()));
            }
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] " + (success ? "save completed successfully" : "fail save")));
            // Called on every path, including after endUnitOfWork succeeded.
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
    }
}
