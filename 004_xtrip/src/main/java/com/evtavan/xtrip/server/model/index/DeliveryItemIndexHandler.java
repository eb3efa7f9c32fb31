/*
 * Builds one delivery-item index record for each item of every Delivery product in a booking
 * file's reservations, copying item and delivery fields into DeliveryItemIndexData. The same
 * values are fed into a DataAggregator, and its string becomes the record's aggregated data.
 * Products that are not Delivery instances are skipped. If filling a record throws, the error is
 * logged and only that item is left out, while the other items are still added. The get*Class
 * methods name the data, index and entity classes this handler works with.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryItemIndexHandler implements IndexHandler<BookingFile, DeliveryItemIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, DeliveryItemIndex>> indexes) {
        for (Reservation r : etc.getEntity().getReservations()) {
            DataAggregator a = new DataAggregator();
            for (BaseProduct p : r.getProducts()) {
                if (p instanceof Delivery) {
                    Delivery d = (Delivery) p;
                    for (DeliveryItem item : d.getDeliveryItems()) {
                        DeliveryItemIndexData data = new DeliveryItemIndexData();
                        // The aggregator is created once per reservation and reused for every item
                        // in it, so it must be cleared here or each record's text would also hold
                        // the values of earlier items.
                        a.reset();
                        try {
                            Object o = item.getObject();
                            // A null object leaves the name and both uids unset, but the record is
                            // still built from the remaining fields.
                            if (o != null) {
                                data.setName(o.toString());
                                a.aggregate(o.toString());
                                // The nested case is tested first and stores both the root and
                                // nested uids. The plain entity-reference branch stores only the
                                // root uid, and any other object type stores no uid at all.
                                if (o instanceof NestedEntityReference<?, ?>) {
                                    NestedEntityReference<?, ?> ref = (NestedEntityReference<?, ?>) o;
                                    data.setRootEntityUid(ref.getUid());
                                    data.setNestedEntityUid(ref.getNestedEntityUid());
                                } else if (o instanceof EntityReference<?>) {
                                    EntityReference<?> ref = (EntityReference<?>) o;
                                    data.setRootEntityUid(ref.getUid());
                                }
                            }
                            data.setType(item.getType());
                            a.aggregate(item.getType());
                            data.setCost(item.getCost());
                            data.setCurrency(item.getCurrency());
                            a.aggregate(item.getCost());
                            data.setIssueDate(d.getIssueDate());
                            a.aggregate(d.getIssueDate());
                            // The item's own uid is the navigation key, so each record points at
                            // its item. The delivery's uid is stored separately below.
                            data.setNavigationKey(item.getUid());
                            data.setPaymentType(item.getPaymentType());
                            a.aggregate(item.getPaymentType());
                            data.setStatus(d.getStatus());
                            a.aggregate(d.getStatus());
                            data.setDeliveryUid(d.getUid());
                            data.setBookingFileNumber(etc.getEntity().getNumber());
                            a.aggregate(etc.getEntity().getNumber());
                            data.setDeliverySystemNumber(d.getSystemNumber());
                            a.aggregate(d.getSystemNumber());

                            // This is set last so the aggregated text includes every value
                            // aggregated above.
                            data.setAggregatedData(a.toString());
                        } catch (Exception ex) {
                            log.error("unable to create index", ex);
                            // Skipping the add keeps a half-filled record out of the collection,
                            // while the loop goes on with the next item.
                            continue;
                        }
                        indexes.add(data);
                    }
                }
            }
        }
    }

    @Override
    public Class<? extends BaseIndexData<BookingFile, DeliveryItemIndex>> getDataClass() {
        return DeliveryItemIndexData.class;
    }

    @Override
    public Class<DeliveryItemIndex> getIndexClass() {
        return DeliveryItemIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }
}
