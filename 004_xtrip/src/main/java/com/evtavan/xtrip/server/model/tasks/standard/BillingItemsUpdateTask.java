/*
 * Fills in the shipment reference on billing items that lack one, working from the shipment side.
 * doJob searches the shipment index with an empty query, resolves each shipment, groups its
 * billing items by the billing items list that holds them, sets the shipment on every item whose
 * shipment is null and saves each changed list once. The XML and configure hooks do nothing, so no
 * progress is carried between runs and a rerun walks every shipment again, leaving already filled
 * items as they are.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/**
 * Обновляет поле shipment в позициях счетов
 */
public class BillingItemsUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.BillingItemsUpdateTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        // Progress is finite: doJob reports percentages as n over count.
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("billing items update started");
        SearchQuery query = new SearchQuery();
        // Collecting into a Set drops duplicate references, so each shipment is processed once and
        // count is the number of distinct shipments.
        Set<EntityReference<Shipment>> shipmentReferences = EntityStorage.get()
                .search(ShipmentIndex.class, query).getData().stream().map(item -> item.getSource()).collect(Collectors.toSet());
        int count = shipmentReferences.size();
        int n = 0;
        for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
            // The stop check runs before each shipment, so an interrupted run returns without
            // calling taskFinished, while lists already saved stay saved.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            // 100 * n / count is integer arithmetic done before the cast, so the value stays
            // within 0..100 and fits a byte; with 8 shipments the third gives 300 / 8 = 37.
            byte progress = (byte) (100 * n / count);
            log.debug(String.format("processing shipment %s, %s of %s (%s%%)", shipmentReference, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
            // Only every tenth shipment pushes progress to the callback, at n = 10, 20, 30 and so
            // on, while the log line records every one.
            if (n % 10 == 0) {
                callback.updateProgress(progress);
            }
            // A fresh context per shipment is passed to getBillingItemsLists, so each shipment's
            // lookup gets its own.
            EntityStorageContext storageContext = EntityStorageHelper.createContext();
            EntityContainer<Shipment> shipmentContainer = EntityStorage.get().resolve(shipmentReference);
            // A reference that no longer resolves is skipped without an event.
            if (shipmentContainer != null) {
                Map<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemsListsGroups = FinanceDocumentHelper.getBillingItemsLists(shipmentContainer.getEntity().getBillingItems(), storageContext);
                for (Map.Entry<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemsListsGroup : billingItemsListsGroups.entrySet()) {
                    EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListsGroup.getKey();
                    Collection<BillingItem> billingItems = billingItemsListsGroup.getValue();
                    // save records whether this list changed, so a list whose items all have a
                    // shipment is not written.
                    boolean save = false;
                    for (BillingItem billingItem : billingItems) {
                        // Items that already point at a shipment keep their value, even when it is
                        // a different shipment.
                        if (billingItem.getShipment() == null) {
                            billingItem.setShipment(shipmentContainer.toReference());
                            save = true;
                        }
                    }
                    if (save) {
                        // The data source tag marks the saved version as written by this task.
                        billingItemsListContainer.getVersionInfo().setDataSource("billing-items-update-task");
                        EntityStorage.get().save(billingItemsListContainer, true);
                    }
                }
            }
        }
        // Reached only when the loop ends without a stop request.
        callback.taskFinished();
        log.debug("billing items update finished");
    }

}
