/*
 * Walks every indexed shipment, loads each billing items list the shipment references, and copies
 * each resolvable traveller's name onto the caption of that item's traveller reference. A list is
 * saved only if at least one caption was set. A set of processed list uids stops a list shared by
 * several shipments from being handled twice. One EntityStorageContext is reused for all traveller
 * lookups.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class UpdateBillingItemsTravellerCaptionsHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        // Created once for the whole run and passed to every traveller resolve below.
        EntityStorageContext context = new EntityStorageContext();
        Set<String> processedBillingItemsListUids = new HashSet<>();
        // An empty SearchQuery returns every shipment index. The double cast turns the raw result
        // list into List<ShipmentIndex>.
        for (ShipmentIndex shipmentIndex : (List<ShipmentIndex>) (List) EntityStorage.get().search(ShipmentIndex.class, new SearchQuery()).getData()) {
            EntityContainer<Shipment> shipment = EntityStorage.get().resolve(shipmentIndex.getSource());
            // Shipments for which EntityStorageHelper.isEmpty reports the resolved container as
            // empty are skipped without touching their billing items.
            if (EntityStorageHelper.isEmpty(shipment)) {
                continue;
            }

            for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : shipment.getEntity().getBillingItems()) {
                if (processedBillingItemsListUids.contains(billingItemReference.getUid())) {
                    continue;
                }
                EntityContainer<BillingItemsList> billingItemList = EntityStorage.get().resolve(billingItemReference);
                if (EntityStorageHelper.isEmpty(billingItemList)) {
                    continue;
                }
                boolean changed = false;
                for (BillingItem billingItem : billingItemList.getEntity().getData()) {
                    // Items whose traveller reference does not resolve keep their current caption.
                    Traveller traveller = EntityStorageHelper.resolve(billingItem.getTraveller(), context);
                    if (traveller == null) {
                        continue;
                    }
                    billingItem.getTraveller().setCaption(traveller.getName());
                    // This becomes true for any resolved traveller, even when the caption already
                    // equalled the name, so a list is saved whenever at least one traveller
                    // resolved.
                    changed = true;
                }
                if (changed) {
                    billingItemList.getVersionInfo().setDataSource("update billing items traveller names");
                    EntityStorage.get().save(billingItemList, true);
                }
                // Recorded only after a list has been processed. A list skipped as empty above is
                // not recorded, so it is resolved again if another shipment references it.
                processedBillingItemsListUids.add(billingItemReference.getUid());
            }
        }
    }

}
