/*
 * Builds form-of-payment index records for the hotel products in a booking file. create visits
 * every product of every reservation and passes each hotel product whose status is not void to
 * updateData. updateData emits one CommonProductFopIndexData for each vendor, subagent and client
 * payment. Each record gets the product-level fields from updateProductData, a contract type, and
 * the payment fields from updateFopData. Client records also carry the refusal flag and the MCO
 * fee totals found across the whole booking file. One aggregator is shared within a product: its
 * text is copied into each record and then reset.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MCOFeesHelper;
import com.evtavan.xtrip.common.model.helpers.ProductStatusHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotelCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {

	protected Logger log = LoggerFactory.getLogger(getClass());
	
	@Override
	public Class<? extends BaseIndexData<BookingFile, CommonProductFopIndex>> getDataClass() {
		return CommonProductFopIndexData.class;
	}

	@Override
	public Class<CommonProductFopIndex> getIndexClass() {
		return CommonProductFopIndex.class;
	}

	@Override
	public Class<BookingFile> getEntityType() {
		return BookingFile.class;
	}

	/**
	 * Adds zero or more records; a file with no non-void hotel products adds nothing.
	 */
	@Override
	public void create(EntityContainer<BookingFile> bookingFileContainer,
			Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
		BookingFile file = bookingFileContainer.getEntity();
		for (Reservation reservation : file.getReservations()) {
			for (BaseProduct baseProduct : reservation.getProducts()) {
				if (!(baseProduct instanceof HotelProduct)) {
					continue;
				}
				HotelProduct product = (HotelProduct) baseProduct;
				// Products in any void status produce no records at all.
				if (ProductStatusHandler.getAllVoidStatuses().contains(
						product.getStatus())) {
					continue;
				}
				updateData(datas, product);
			}
		}
	}

	protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, HotelProduct product) {
		// One aggregator serves every record of this product; each record copies its text and then
		// resets it.
		DataAggregator aggregator = new DataAggregator();

		for (HotelProductFop fop : HotelProductHelper.getVendorFops(product)) {
			CommonProductFopIndexData data = new CommonProductFopIndexData();
			updateProductData(data, aggregator, product);
			data.setContractType(ContractType.VENDOR);
			updateFopData(data, aggregator, fop, product);
			data.setAggregatedData(aggregator.toString());
			// The reset comes after the text is copied so the next record starts its own aggregate
			// instead of inheriting this one's values.
			aggregator.reset();
			datas.add(data);
		}

		for (HotelProductFop fop : HotelProductHelper.getSubagentFops(product, false)) {
			CommonProductFopIndexData data = new CommonProductFopIndexData();
			updateProductData(data, aggregator, product);
			data.setContractType(ContractType.SUBAGENCY);
			updateFopData(data, aggregator, fop, product);
			data.setAggregatedData(aggregator.toString());
			aggregator.reset();
			datas.add(data);
		}

		for (HotelProductFop fop : HotelProductHelper.getClientFops(product)) {
			CommonProductFopIndexData data = new CommonProductFopIndexData();
			updateProductData(data, aggregator, product);
			data.setContractType(ContractType.CLIENT);
			updateFopData(data, aggregator, fop, product);
			// Only client records carry the refusal flag.
			data.setRefuse(fop.isRefused());
			StringBuilder mcoFeesNumbers = new StringBuilder();
			BigDecimal mcoFeesSum = BigDecimal.ZERO;
			// For non-service payments, every reservation in the booking file is scanned for
			// MCOFees products whose related product uids include this hotel product and whose
			// total is not null. Their totals are summed and their SCNs joined with ", ". For
			// example, totals 100 and 50 with SCNs A1 and B2 give a sum of 150 and "A1, B2".
			// Service payments leave both fields unset.
			if (!GeneralProductHelper.isServiceFop(fop)) {
				for (Reservation res : product.getReservation().getBookingFile().getReservations())
					for (BaseProduct bp : res.getProducts())
						if (bp instanceof MCOFees) {
							MCOFees mcoFees = (MCOFees) bp;
							if (MCOFeesHelper.getRelatedProductUids(mcoFees).contains(product.getUid()))
								if (mcoFees.getTotal() != null) {
									mcoFeesSum = mcoFeesSum.add(mcoFees.getTotal());
									mcoFeesNumbers.append(mcoFeesNumbers.length() > 0 ? ", " + mcoFees.getScn() : mcoFees.getScn());
								}
						}
				data.setMcoFeesNumbers(mcoFeesNumbers.toString());
				data.setMcoFeesSum(mcoFeesSum);
			}
			data.setAggregatedData(aggregator.toString());
			aggregator.reset();
			datas.add(data);
		}

	}

	/**
	 * Fills fields that are the same for every payment record of the product; it runs again for
	 * each record because the aggregator is reset between records.
	 */
	protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, HotelProduct product) {
		data.setProductUid(product.getUid());
		String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
		data.setBookingNumber(bookingNumber);
		aggregator.aggregate(bookingNumber);
		// The product type is fixed to HOTEL_RESERVATION for every record from this handler.
		ProductType type = ProductType.HOTEL_RESERVATION;
		data.setProductType(type);
		aggregator.aggregate(type);

		data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
		aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

		EntityReference<Organization> supplier = HotelProductHelper.getSupplier(product);
		data.setSupplier(supplier);
		aggregator.aggregate(supplier);

		EntityReference<Organization> agency = HotelProductHelper.getAgency(product);
		data.setAgency(agency);
		aggregator.aggregate(agency);

		data.setBranch(product.getBranch());
		aggregator.aggregate(product.getBranch());

		EntityReference<Organization> subagency = HotelProductHelper.getSubagency(product);
		data.setSubagency(subagency);
		aggregator.aggregate(subagency);

		// The holding comes from the resolved customer organization; when the profile cannot be
		// resolved, the holding is neither stored nor aggregated.
		EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
		if (clientContainer != null) {
			data.setHolding(clientContainer.getEntity().getHolding());
			aggregator.aggregate(clientContainer.getEntity().getHolding());
		}

		data.setSalesPoint(product.getSalesPoint());
		aggregator.aggregate(product.getSalesPoint());
		data.setAgent(product.getCashier());
		aggregator.aggregate(product.getCashier());

		data.setTicketType(product.getTicketType());
		aggregator.aggregate(product.getTicketType());
		IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);

		// Each of the issue and unhold dates fills both a date field and a date-time field from
		// the same value; none of the four is aggregated.
		data.setIssueDate(product.getIssueDate());
		data.setIssueDateTime(product.getIssueDate());
		data.setUnholdDate(product.getUnholdDate());
		data.setUnholdDateTime(product.getUnholdDate());
		data.setStatus(product.getStatus());
		aggregator.aggregate(product.getStatus());

		data.setSystemNumberPrefix(CommonProductHelper.HOTEL_AGREGATOR_SYSTEM_NUMBER_PREFIX);
		aggregator.aggregate(CommonProductHelper.HOTEL_AGREGATOR_SYSTEM_NUMBER_PREFIX);
		String systemNumber = product.getSystemNumber();
		// The list holds at most one entry and is empty when the product's system number is blank.
		List<String> systemNumbers = new ArrayList<String>();
		if (!TextUtil.isBlank(systemNumber))
			systemNumbers.add(systemNumber);
		data.setSystemNumbers(systemNumbers);
		aggregator.aggregate(systemNumbers);

		// The set drops duplicate traveller names and skips blank ones.
		Set<String> travellersNames = new HashSet<String>();
		for (Traveller traveller : product.getTravellers())
			if (!TextUtil.isBlank(traveller.getName()))
				travellersNames.add(traveller.getName());
		data.setTravellersNames(travellersNames);
		aggregator.aggregate(travellersNames);

		// The travel range runs from the first check-in to the last check-out of the product.
		Date firstCheckinDate = HotelProductHelper.getFirstCheckinDate(product);
		data.setFirstTravelDate(firstCheckinDate);
		aggregator.aggregate(firstCheckinDate);
		Date lastCheckoutDate = HotelProductHelper.getLastCheckoutDate(product);
		data.setLastTravelDate(lastCheckoutDate);
		aggregator.aggregate(lastCheckoutDate);

	}

	/**
	 * Fills the payment-level fields; the amount and the payment date are stored but not
	 * aggregated.
	 */
	protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, HotelProductFop fop, HotelProduct product) {
		data.setFopUid(fop.getUid());
		FopType fopType = HotelProductHelper.getFopType(fop);
		data.setFopType(fopType);
		aggregator.aggregate(fopType);

		data.setPaymentType(fop.getType());
		aggregator.aggregate(fop.getType());

		// Null when the payment has no amount; negated when the product's status negates prices,
		// so 200 becomes -200.
		BigDecimal amount = fop.getAmount() != null ? fop.getAmount().getValue() : null;
		if (amount != null && ProductStatusHelper.get().negatesPrice(product.getStatus()))
			amount = amount.negate();
		data.setAmount(amount);

		// The currency is recorded only when an amount object is present.
		if (fop.getAmount() != null) {
			data.setCurrency(fop.getAmount().getCurrency());
			aggregator.aggregate(fop.getAmount().getCurrency());
		}

		CardVendor cardVendor = null;
		String cardNumber = null;
		String cardSecurityCode = null;
		// Without a card, the vendor and number stay null; with one, the number is masked before
		// it is stored and aggregated.
		if (fop.getCard() != null) {
			Card card = fop.getCard();
			cardVendor = card.getVendor();
			cardNumber = BaseCommonProductFopIndexHandler.maskCardNumber(card.getNumber());
		}
		data.setCardVendor(cardVendor);
		aggregator.aggregate(cardVendor);
		data.setCardNumber(cardNumber);
		aggregator.aggregate(cardNumber);
		data.setCardSecurityCode(cardSecurityCode);
		aggregator.aggregate(cardSecurityCode);

		data.setPassengerStatus(fop.getPassengerStatus());
		aggregator.aggregate(fop.getPassengerStatus());

		data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
		aggregator.aggregate(fop.getRelatedTicketNumber());

		data.setFopAgent(fop.getAgent());
		aggregator.aggregate(fop.getAgent());

		data.setFopDate(fop.getOperationDate());

		data.setPayer(fop.getPayer());
		aggregator.aggregate(fop.getPayer());

		// Reflects whether the booking file has non-blank notes, so it is the same for every
		// record of the file.
		data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
	}

}
