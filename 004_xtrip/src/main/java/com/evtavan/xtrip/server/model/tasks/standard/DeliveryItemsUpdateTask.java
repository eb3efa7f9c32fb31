/*
 * Fills in the type and target object of delivery items that have none, for every booking file
 * that any delivery index points to. doJob collects the distinct booking file references from an
 * unfiltered DeliveryIndex search. It then resolves each file, walks the Delivery products of all
 * its reservations and rewrites the untyped items. A file is saved only when at least one item
 * changed, so a second run leaves already typed items alone. The XML and configuration hooks do
 * nothing.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/**
 * Обновление информации о товарах в доставке
 */
public class DeliveryItemsUpdateTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.DeliveryItemsUpdateTask_description);
	}

	@Override
	public void fromXML(Element elm) throws Exception {}

	@Override
	public void toXML(Element elm) throws Exception {}

	@Override
	public void configure(Serializable value) throws Exception {}

	@Override
	public boolean isIndefinite() {
		return false;
	}

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
    	this.log.debug("delivery items update started");
    	SearchQuery query = new SearchQuery();
    	// References are gathered into a set, so equal references from several delivery index
    	// entries lead to one visit of the booking file.
    	Set<EntityReference<BookingFile>> bookingFileReferences = EntityStorage.get().search(DeliveryIndex.class, query).getData().stream()
    			.map(item -> item.getSource())
    			.collect(Collectors.toSet());
    	int count = bookingFileReferences.size();
    	int nn = 0;
    	for (EntityReference<BookingFile> bookingFileReference : bookingFileReferences) {
			// Stopping here returns without calling taskFinished.
			if (isToBeStopped()) {
				this.log.debug("task is interrupted");
				return;
			}
			// Progress is taken before nn is incremented, so the first file reports 0; with count
			// 25 the eleventh file gives 100 * 10 / 25 = 40. An empty set never enters the loop,
			// so count is never zero here.
			byte progress = (byte)(100 * nn / count);
			this.log.debug(String.format("processing booking file %s, %s of %s (%s%%)",
					bookingFileReference,
					String.valueOf(nn),
					String.valueOf(count),
					String.valueOf(progress)));
			// The callback gets progress only on files 0, 10, 20 and so on, while every file is
			// logged.
			if (nn % 10 == 0) {
				callback.updateProgress(progress);
			}
			nn++;
			EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
			// Unresolvable references are skipped, but they still count toward progress because nn
			// was already incremented.
			if (bookingFileContainer == null) {
				continue;
			}
			BookingFile bookingFile = bookingFileContainer.getEntity();
			List<Delivery> deliveries = bookingFile.getReservations().stream()
					.flatMap(item -> item.getProducts().stream())
					.filter(item -> item instanceof Delivery)
					.map(item -> (Delivery)item)
					.collect(Collectors.toList());
			boolean totalModified = false;
			for (Delivery delivery : deliveries) {
				for (DeliveryItem item : delivery.getDeliveryItems()) {
					// Only items without a type are converted, and both branches set the type and
					// the object together.
					if (item.getType() == null) {
						// An item with both a booking and a product uid becomes a PRODUCT pointing
						// at that product inside the booking; any other item becomes SIMPLE with
						// its name as the object.
						if (item.getBooking() != null
								&& item.getProductUid() != null) {
							item.setType(DeliveryItemType.PRODUCT);
							item.setObject(new NestedEntityReference(item.getBooking(), item.getProductUid(), BaseProduct.class, item.getName()));
						} else {
							item.setType(DeliveryItemType.SIMPLE);
							item.setObject(item.getName());
						}
						totalModified = true;
					}
				}
			}
			if (totalModified) {
				// The data source tag marks this save as coming from this task.
				bookingFileContainer.getVersionInfo().setDataSource("delivery-items-update-task");
				EntityStorage.get().save(bookingFileContainer, true);
			}
		}
    	callback.taskFinished();
    	this.log.debug("delivery items update finished");
	}
}
