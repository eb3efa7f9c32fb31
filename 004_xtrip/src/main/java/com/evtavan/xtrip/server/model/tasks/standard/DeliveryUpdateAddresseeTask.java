/*
 * Copies the customer profile of each delivery's booking file into the delivery as its addressee
 * and addressee name. doJob searches all delivery indexes, newest issue date first. It resolves
 * each source booking file, locates the delivery by the index navigation key and saves the
 * container when a customer is present. A failure on one delivery is logged and reported as an
 * error event, and the loop moves on. A failure of the search itself is reported once. The XML and
 * configuration hooks are empty.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

public class DeliveryUpdateAddresseeTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.DeliveryUpdateAddresseeTask_updateAdressOnDelivery);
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
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
			// This check sits outside the try, so stopping here skips the finally and taskFinished
			// is not signalled; a stop inside the loop does pass through the finally.
			if (isToBeStopped()) {
				this.log.debug("task is interupted");
				return;
			}
			try {
				SearchQuery sq = new SearchQuery();
				sq.getPreferredProperties().add(DeliveryIndex.Property.issueDate.name());
				// Sorting by issue date in descending order processes the newest deliveries first.
				sq.getCriteria().getOrders().put(DeliveryIndex.Property.issueDate.name(), SortOrder.DESC);
				
				List<DeliveryIndex> data = EntityStorage.get().search(DeliveryIndex.class, sq).getData();
				int total = data.size();				
				for (int n = 0; n < total; n++) {				
					DeliveryIndex idx = data.get(n);
					if (isToBeStopped()) {
						this.log.debug("task is interupted");
						return;
					}
					
					try {						
						EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(idx.getSource());						
						// If the found product is not a Delivery the cast throws, and the inner
						// catch reports that for this index only.
						Delivery delivery= (Delivery)BookingHelper.findProduct(ctr.getEntity() ,idx.getNavigationKey());	
						if(delivery!=null && delivery.getReservation().getBookingFile().getCustomerProfile()!=null){
							EntityReference<Organization> customer= delivery.getReservation().getBookingFile().getCustomerProfile();
							delivery.setAddressee(customer);
							delivery.setAddresseeName(customer.toString());
							ctr.getVersionInfo().setDataSource("server");
							ctr.getVersionInfo().setVersionNotes("created by "+MiscUtil.getSimpleClassName(this.getClass()));					
							EntityStorage.get().save(ctr, true);
							
							// Progress is sent only when a delivery at a multiple of ten was
							// saved; with total 50, n = 20 gives 20 * 100 / 50 = 40.
							if (n % 10 == 0) {
								callback.updateProgress((byte)(n * 100 / total));
							}						
						}						
					} catch(Exception e) {
						log.error("unable to update delivery from "+idx.getSource(), e);
						callback.addEvent(null, 
								SystemHelper.createMessage(MessageType.ERROR, Messages.DeliveryUpdateAddresseeTask_cantUpdateDeliveryFormOrder, e, idx.getSource()));
					}				
				}		
			} catch (Exception e) {
				log.error("unable to update deliveries", e);
				callback.addEvent(null, 
						SystemHelper.createMessage(MessageType.ERROR, Messages.DeliveryUpdateAddresseeTask_cantUpdateDelivery, e, new Object[0]));
			} finally {
				// Runs after success, after an outer failure, or after a stop inside the loop.
				callback.taskFinished();
			} 
		}

	@Override
	public boolean isIndefinite() {
		return false;
	}

}
