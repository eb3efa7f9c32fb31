/*
 * Fills derived data on hotel products in a booking file as it is saved. A blank system number is
 * generated when the published Parameters allow it. The blank owner code is derived from its
 * reference, and the service location type is recomputed. For products not present in the pre-save
 * container, form-of-payment entries get an agent, and service entries are copied between contract
 * sides. Parameters come from Environment's published objects, and the fallback allows numbering
 * for every product.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.LoggerFactory;

public class MainHotelProductInterceptor implements EntityInterceptor {

	/**
	 * Hook deciding, per product, whether a missing system number is generated.
	 */
	public static interface Parameters{
		public boolean isSetSystemNumber(HotelProduct product);
	}

	private static class Holder{
		/**
		 * Resolved once when Holder loads: the published implementation if present, otherwise a
		 * lambda that always returns true.
		 */
		private static final Parameters PARAMS = Environment.isPublished(Parameters.class) ? Environment.getPublished(Parameters.class) : ((h) -> true);
		private static Parameters getParams(){
			// In test mode the lookup repeats on each call, so a Parameters published after Holder
			// loaded still takes effect.
			if (Environment.isTest())
				return Environment.isPublished(Parameters.class) ? Environment.getPublished(Parameters.class) : new Parameters(){
					@Override
					public boolean isSetSystemNumber(HotelProduct product) {
						return true;
					}
				};
				return PARAMS;
		}
	}
	
	/**
	 * Ordering value, lower than the insurance (2.01) and MCO fees (2.05) interceptors.
	 */
	public static final double priority = 2;

	@Override
	public double getPriority() {
		return priority;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		if (!(BookingFile.class.equals(data.getEntityType())))
			return;
		@SuppressWarnings("unchecked")
		EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
		// The pre-save container, which ProductsHelper.isNewProduct uses to decide whether each
		// product is new.
		EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
		
		final BookingFile bookingFile = bookingFileContainer.getEntity();
		for (Reservation res : bookingFile.getReservations())
			for (BaseProduct prod : res.getProducts()){
				if (!(prod instanceof HotelProduct))
					continue;
				HotelProduct product = (HotelProduct) prod; 
				boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
				updateProduct(product, isNewProduct);
			}
	}

	private void updateProduct(HotelProduct product, boolean isNewProduct) throws Exception{
		// An existing system number is never replaced; numbering happens only when it is blank and
		// Parameters allow it.
		if (TextUtil.isBlank(product.getSystemNumber()) && Holder.getParams().isSetSystemNumber(product))
			updateSystemNumer(product);
		// The owner code is derived only when it is blank and an owner reference exists.
		if ((TextUtil.isBlank(product.getBlankOwnerCode())) && (product.getBlankOwnerRef() != null))
			product.setBlankOwnerCode(HotelProductHelper.getBlankOwnerCode(product.getBlankOwnerRef()));
		// Unlike the other fields, the service location type is recomputed on every save.
		product.setServiceLocationType(HotelProductHelper.getServiceLocationType(product));
		if (isNewProduct)
			updateFops(product); 
	}	

	private void updateSystemNumer(HotelProduct prod) {
		try{
			// Draws the next number for the systemNumber property of the hotel product index. On
			// failure, only the uid is logged and the number stays blank, so a later save tries
			// again.
			String number = SequenceNumberHelper.generateNumber(HotelProduct.class, MainHotelProductIndex.class, MainHotelProductIndex.Property.systemNumber.name());
			prod.setSystemNumber(number);
		} catch (Exception e) {
			LoggerFactory.getLogger(this.getClass()).error("unable to generate sequence number for product "+prod.getUid());
		}
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
	}

	/**
	 * Sorts the contract relations by contract type. When several client or vendor relations exist
	 * the last one wins, every subagency list is kept, and other types are ignored.
	 */
	private void updateFops(HotelProduct product) {
		List<HotelProductFop> vendorFops = Collections.emptyList();
		List<HotelProductFop> clientFops = Collections.emptyList();
		List<List<HotelProductFop>> subagentFops = new ArrayList<>();
		for(HotelProductContractRelationData item : HotelProductHelper.getContractRelations(product)){
			switch (GeneralProductHelper.getContractType(item.getDescription())) {
			case CLIENT:
				clientFops = item.getFops();
				break;
			case SUBAGENCY:
				subagentFops.add(item.getFops());
				break;
			case VENDOR:
				vendorFops = item.getFops();
				break;
			default:
				break;
			}
		}
		EntityReference<Person> agent = product.getCashier();
		if (agent == null)
			try {
				agent = ProfileDao.findCurrentAgent(null);
			} catch (Exception e) {
				LoggerFactory.getLogger(this.getClass()).error("unable to find current agent", e);
			}
		agent = null;
		
		final EntityReference<Person> finalAgent = agent;
		// Only entries without an agent receive finalAgent; agents already set are kept.
		vendorFops.stream()
			.filter(fop->fop.getAgent() == null)
			.forEach(fop->fop.setAgent(finalAgent));
		subagentFops.stream()
			.flatMap(Collection::stream)
			.filter(fop->fop.getAgent() == null)
			.forEach(fop->fop.setAgent(finalAgent));
		clientFops.stream()
		.filter(fop->fop.getAgent() == null)
		.forEach(fop->fop.setAgent(finalAgent));
		
		// Vendor entries go to the client side first, then client entries go to each subagency. A
		// subagency can therefore receive entries that were copied from the vendor a moment
		// earlier.
		updateFops(clientFops, vendorFops);
		for(List<HotelProductFop> sf : subagentFops)
			updateFops(sf, clientFops);
		}
	
	/**
	 * Copies only into an empty target from a non-empty source, and only entries that
	 * HotelProductHelper counts as service entries. Each copy is a deep clone with operation date
	 * and agent cleared. An empty client list and two vendor entries, one a service entry, leave
	 * the client with one clone.
	 */
	private void updateFops(List<HotelProductFop> targetFops, List<HotelProductFop> sourceFops) {
		if ((!targetFops.isEmpty()) || sourceFops.isEmpty())
			return;
		for(HotelProductFop pf : sourceFops)
			if (HotelProductHelper.isServiceFop(pf))
				try{
					HotelProductFop fop = XCloneHelper.clone(pf, true);
					fop.setOperationDate(null);
					fop.setAgent(null);
					targetFops.add(fop);
				} catch (Exception e) {
					LoggerFactory.getLogger(this.getClass()).error("unable to clone a fop", e);
				}
	}

}
