/*
 * Reacts to delete and save events for Shipment containers and ignores every other entity type. On
 * delete, it finds the ShipmentProductAppliedRulesIndex entries whose shipment property equals the
 * deleted shipment, and it deletes their resolved source entities. On save, it compares the
 * shipment number with the previous container in the local operation context. If the number
 * changed, it groups the shipment's billing-item products by booking file and registers one
 * session callback per booking file. Each callback actualizes the shipment references in the
 * matching FOP components and saves the booking file again. Every save then recomputes the paid,
 * total and VAT cached amounts.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.LogicalStorageHelper;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShipmentInterceptor implements EntityInterceptor {

    /**
     * Package-visible and static, so the anonymous callbacks created in onSave log through the
     * same logger.
     */
    static final Logger log = LoggerFactory.getLogger(ShipmentInterceptor.class);

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The check uses equals on the entity type, so only containers whose type is exactly
        // Shipment pass and the unchecked cast below holds.
        if(!Shipment.class.equals(data.getEntityType())){
            return;
        }

        EntityContainer<Shipment> shipmentContainer = (EntityContainer<Shipment>) data;

        SearchQuery query = new SearchQuery();
        // A single equality criterion is used: index entries whose shipment property equals this
        // shipment's reference.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.shipment.name(), shipmentContainer.toReference()));
        EntityStorage entityStorage = EntityStorage.get();
        // Each index entry's source is resolved, and sources that resolve to null are dropped. The
        // results are collected into a list before any delete starts, so no deletion runs while
        // the search results are still being streamed.
        entityStorage.search(ShipmentProductAppliedRulesIndex.class, query).getData().stream()
                .map(item -> entityStorage.resolve(item.getSource()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList())
                .forEach(entityStorage::delete);
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!Shipment.class.equals(data.getEntityType())) {
            return;
        }
        // Combines the reference and the uid into a label that prefixes every debug and error line
        // of this save, including those logged later from the callbacks.
        final String title = String.format("%s (%s)", data.toReference(), data.getUid());
        log.debug(String.format("shipment interceptor -> %s -> save -> start", title));

        EntityContainer<Shipment> shipmentContainer = (EntityContainer<Shipment>) data;

        // The previous container comes from the local operation context of this reference. When it
        // is null, the whole number-change branch is skipped and only the cached amounts below are
        // refreshed.
        EntityContainer<Shipment> oldShipmentContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        if (oldShipmentContainer != null) {
            log.debug(String.format("shipment interceptor -> %s -> save -> old shipment container found", title));
            String number = shipmentContainer.getEntity().getNumber();
            String oldNumber = oldShipmentContainer.getEntity().getNumber();
            // Only a changed number leads to the booking files being updated. An equal number is
            // just logged.
            if (!TextUtil.isSame(number, oldNumber)) {
                log.debug(String.format("shipment interceptor -> %s -> save -> shipment number update -> %s -> %s", title, oldNumber, number));
                // Both parameter objects are built once and captured by every callback created in
                // the loop below.
                EntityStorageActualizeParameters actualizeParameters = new EntityStorageActualizeParameters().processedUncachedEntity(true);
                EntityStorageSaveParameters saveParameters = new EntityStorageSaveParameters().ignoreInterceptors(true);

                // One context is shared by the billing-item lookup and by each product resolution.
                EntityStorageContext context = new EntityStorageContext();
                // Each billing item's product is resolved to a pair of booking file and product,
                // and unresolved products are skipped. The pairs are then grouped by booking file.
                // For example, three products spread over two booking files give two map entries,
                // and so two callbacks, one of which holds two products.
                Map<EntityContainer<BookingFile>, List<BaseProduct>> bookingFileContainers = FinanceDocumentHelper.getBillingItems(shipmentContainer.getEntity().getBillingItems(), context).stream()
                        .map(item -> EntityStorageHelper.resolveDetailed(item.getProduct(), context))
                        .filter(Objects::nonNull)
                        .collect(Collectors.groupingBy(MiscUtil.Pair::getFirst, MiscUtil.getListCollector(MiscUtil.Pair::getSecond)));
                for (Map.Entry<EntityContainer<BookingFile>, List<BaseProduct>> entry : bookingFileContainers.entrySet()) {
                    EntityContainer<BookingFile> bookingFileContainer = entry.getKey();
                    Collection<BaseProduct> products = entry.getValue();
                    final String bookingFileTitle = String.format("%s (%s)", bookingFileContainer.toReference(), bookingFileContainer.getUid());
                    // The update is deferred to a session callback, so it runs when the session
                    // executes its callbacks, not during this save.
                    ss.addCallback(new Callback() {
                        private static final long serialVersionUID = 4760981191840792887L;

                        @Override
                        public void execute(SessionCallback ss) {
                            log.debug(String.format("shipment interceptor -> %s -> save -> callback -> %s -> start", title, bookingFileTitle));
                            try {
                                // Gathers the components from every FOP detalization of the
                                // grouped products, keeping only those whose shipment or
                                // correction shipment equals this shipment's reference.
                                List<FopComponent> components = products.stream()
                                        .flatMap(item -> item.getFopDetalizations().values().stream())
                                        .flatMap(item -> item.getComponents().stream())
                                        .filter(item -> MiscUtil.equals(shipmentContainer.toReference(), item.getShipment()) || MiscUtil.equals(shipmentContainer.toReference(), item.getCorrectionShipment()))
                                        .collect(Collectors.toList());
                                for (FopComponent component : components) {
                                    // Both references of a matching component are actualized, even
                                    // when only one of them points at this shipment.
                                    EntityStorage.get().actualize(component.getShipment(), actualizeParameters);
                                    EntityStorage.get().actualize(component.getCorrectionShipment(), actualizeParameters);
                                }
                                // The modified date and the version data source are set before the
                                // booking file is saved with interceptors ignored.
                                bookingFileContainer.setModified(new Date());
                                bookingFileContainer.getVersionInfo().setDataSource("shipments actualize");
                                EntityStorage.get().save(bookingFileContainer, true, saveParameters);
                            } catch (Exception e) {
                                // Any failure for this booking file is logged and kept inside
                                // execute, so the end line below is still logged.
                                log.error(String.format("shipment interceptor -> %s -> save -> callback -> %s -> unable to actualize shipments", title, bookingFileTitle), e);
                            }
                            log.debug(String.format("shipment interceptor -> %s -> save -> callback -> %s -> end", title, bookingFileTitle));
                        }
                    });
                }
            } else {
                log.debug(String.format("shipment interceptor -> %s -> save -> shipment number matches -> %s", title, number));
            }
        } else {
            log.debug(String.format("shipment interceptor -> %s -> save -> old shipment container not found", title));
        }

        // These steps run on every Shipment save, whether or not a number change registered
        // callbacks. The amounts are cached on the entity being saved, in the order paid, total,
        // VAT.
        EntityStorageContext ctx = LogicalStorageHelper.getEntityStorageContext();
        Shipment shipment = shipmentContainer.getEntity();
        shipment.setPayedAmountCachedValue(ShipmentHelper.calculatePayedAmount(shipment, ctx));
        shipment.setTotalAmountCachedValue(ShipmentHelper.calculateTotalAmount(shipment, ctx));
        shipment.setTotalVatAmountCachedValue(ShipmentHelper.calculateTotalVatAmount(shipment, ctx));

        log.debug(String.format("shipment interceptor -> %s -> save -> end", title));
    }
}
