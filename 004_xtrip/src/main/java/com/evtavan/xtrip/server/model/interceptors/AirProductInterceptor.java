/*
 * On each save of a booking file, walks every air product in every reservation and fills or
 * normalizes derived data before it is stored. A product whose conjunction count falls outside 0
 * to 9 aborts the save. Otherwise updateProduct sets defaults, tour code, payment forms, VAT and
 * SCN data. Then segment city codes are reconciled against the same product in the previous
 * container, taken from the storage's local operation context and matched by uid. Finally, missing
 * flight durations are computed from city time zones and code-share flags are set.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.incidents.IncidentsContext;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.rules.TchSpecialSchemeVirtualizationHelper;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.helpers.vat.air.AirProductVatCalculator;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Function;

import org.slf4j.LoggerFactory;

/**
 * Interceptor used to run different operations on air products on save.
 */
public class AirProductInterceptor implements EntityInterceptor{
	
	/**
	 * Priority reported to the interceptor framework; AirProductInterceptor2 reports 4.
	 */
	public static final double priority = 2;

	@Override
	public double getPriority() {
		return priority;
	}

	/**
	 * Deleting a booking file needs no product processing, so this hook does nothing.
	 */
	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data)
			throws Exception {
		// The exact type name is compared, so only containers whose entity type is BookingFile
		// itself are processed.
		if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
			return;
		@SuppressWarnings("unchecked")
		EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
		// When this is null, getOldProduct returns null for every product, so all segments take
		// the no-old-segment branch of updateSegmentCityCodes.
		EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage()
				.getLocalOperationContext(data.toReference()).getOldCtr();
		BookingFile bookingFile = bookingFileContainer.getEntity();
		for (Reservation res : bookingFile.getReservations()) {
			for (BaseProduct prod : res.getProducts()) {
				if (prod instanceof Product) {
					Product product = (Product) prod;
					// The throw aborts the save, but products earlier in the loop have already
					// been updated in memory.
					if (product.getConjCount() < 0 || product.getConjCount() > 9) {
						throw Xeption.forEndUser(Messages.IncorrectRelatedTicketsCount);
					}
					boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
					// updateProduct runs first so its defaults, such as status and service class,
					// are in place before the segment-level passes below.
					updateProduct(product, isNewProduct);
					Product oldProduct = getOldProduct(oldBookingFileContainer, product);
					updateSegmentCityCodes(product, oldProduct);
					updateFlightDurations(product);
					updateCodeShare(product);
				}
			}
		}		
	}

	private void checkSalesOriginProviderAndContent(Product product) {
		// With both fields null this yields "SalesOriginProvider and SalesOriginContent is
		// missing". With neither null, the empty value makes it "" and nothing is reported.
		StringJoiner joiner = new StringJoiner(" and ", "", " is missing");
		joiner.setEmptyValue("");
		if (product.getSalesOriginProvider() == null) {
			joiner.add("SalesOriginProvider");
		}
		if (product.getSalesOriginContent() == null) {
			joiner.add("SalesOriginContent");
		}
		String exceptionMessage = joiner.toString();
		// Only an incident with booking, ticket and uid context is logged; the save is not
		// stopped.
		if (TextUtil.nonBlank(exceptionMessage)) {
			IncidentsContext.setContextValue("BookingFileNumber", product.getReservation().getBookingFile().getNumber());
			IncidentsContext.setContextValue("ProductNumber", AirProductHelper.getTicketNumber(product));
			IncidentsContext.setContextValue("ProductUid", product.getUid());
			IncidentsLog.reportStackTrace(exceptionMessage);
		}
	}

	private void updateFlightDurations(Product product) {
		product.getSegmentTariffs().stream().flatMap(it -> it.getSegments().stream()).forEach(seg -> {
			// A duration is recomputed when it is missing or above Short.MAX_VALUE (32767), and
			// only if both dates are present.
			if ((seg.getFlightDuration() == null || seg.getFlightDuration() > Short.MAX_VALUE)
					&& seg.getStartDate() != null
					&& seg.getEndDate() != null) {
				Long startTime = getServerTime(seg.getStartDate(), seg.getDepartureLocation());
				if (startTime != null) {
					Long endTime = getServerTime(seg.getEndDate(), seg.getArriveLocation());
					if (endTime != null) {
						// Milliseconds are converted to whole minutes, truncating. Example: 09:00
						// in Europe/Moscow (06:00 UTC) to 11:30 in Europe/London in winter (11:30
						// UTC) gives 330.
						seg.setFlightDuration((int) ((endTime - startTime) / 1000 / 60));
					}
				}
			}

		});
	}

	private void updateCodeShare(Product product) {
		product.getSegmentTariffs().stream().flatMap(it -> it.getSegments().stream()).forEach(seg -> {
			// The flag is recalculated on every save. It is true only when both carriers are set
			// and differ, so an existing true value is overwritten when either carrier is cleared.
			seg.setCodeShare(seg.getAirline() != null && seg.getCodeShareCarrier() != null
					&& !MiscUtil.equals(seg.getAirline(), seg.getCodeShareCarrier()));
		});
	}
	
	/**
	 * Returns null when the city or its time zone is unknown, or the zone id is invalid;
	 * updateFlightDurations then leaves the duration as it is.
	 */
	private Long getServerTime(Date startDate, DictionaryReference<GeoLocation> departureLocation) {
		GeoLocation city = DictHelper.findCity(departureLocation);
		if (city != null && city.getTimeZoneId() != null) {
			try {
				// The stored Date is read as a wall-clock time in the server's default zone, and
				// that same wall-clock time is then placed in the city's zone. Stored 10:00
				// therefore means 10:00 local time at that city.
				Instant instant = Instant.ofEpochMilli(startDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime().atZone(ZoneId.of(city.getTimeZoneId())).toInstant();
				return instant.toEpochMilli();
			} catch (Exception e) {
				// ZoneId.of throws for an unknown id; this is only reported, and null is returned.
				IncidentsLog.reportException("bad timezone id " + city.getTimeZoneId(), e);
			}
		}
		return null;
	}

	private void updateProduct(final Product product, boolean isNewProduct) throws Exception {
		updateBranch(product);
		// The status is defaulted before updateTourCodeOnRefund, which branches on it.
		if (product.getStatus() == null) {
			product.setStatus(ProductStatus.SELL);
		}
		for (SegmentTariff segmentTariff : product.getSegmentTariffs()) {
			for (Segment segment : segmentTariff.getSegments()) {
				if (segment.getServiceClass() == null) {
					// Looked up from the segment and the product's issue date, only when no class
					// is set yet.
					segment.setServiceClass(DictHelper.findClassOfService(segment, product.getIssueDate()));
				}
			}
		}
		// Filled only when statistical data exists and its value is blank; a blank computed result
		// leaves it unchanged.
		if (product.getStatisticalData() != null && TextUtil.isBlank(product.getStatisticalData().getOverallClassService())) {
			String classService = AirProductHelper.getOverallClassService(product);
			if (TextUtil.nonBlank(classService)) {
				product.getStatisticalData().setOverallClassService(classService);
			}
		}
		// Recomputed on every save, overwriting any earlier value.
		product.setServiceLocationType(AirProductHelper.getServiceLocationType(product));
		
		updateTourCodeOnRefund(product);
		
		TchSpecialSchemeVirtualizationHelper.updateProduct(product);
		AirProductHelper.updateSegmentTariffsEquivalentFare(product);
		// Payment forms are copied only for new products, so changes made to copies on later saves
		// are not redone.
		if (isNewProduct) {
			updateFops(product);
		}
		// VAT is calculated after the fare, tariff and payment updates above have run.
		AirProductVatCalculator.updateVat(product);
		updateScnAndEticketFlag(product);
	}

	/**
	 * Refund must have Tour code from previous ticket.
	 */
	private void updateTourCodeOnRefund(Product product) {
		// An existing tour code is never overwritten.
		if(!TextUtil.isBlank(product.getTourCode())){
			return;
		}
		if (product.getStatus() == ProductStatus.REFUND) {
			if(product.getPreviousProduct() != null){
				product.setTourCode(product.getPreviousProduct().getTourCode());
			}
		} else if (product.getProductCategory() == ProductCategory.MCO
				   && (product.getMcoCategory() == MCOCategory.PENALTY
					   || product.getMcoCategory() == MCOCategory.INFORMATION)) {
			// For penalty or information MCOs, the tour code comes from the ticket preceding the
			// related refund, when both exist.
			Product rp = AirProductHelper.findRelatedAirProduct(product, ProductStatus.REFUND, true);
			if(rp != null
			   && rp.getPreviousProduct() != null){
				product.setTourCode(rp.getPreviousProduct().getTourCode());
			}
		}
	}

	private void updateBranch(Product product) {
		if(product.getBranch() != null)
			return;
		// If the sales point cannot be resolved, the branch stays null and is retried on the next
		// save.
		EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
		if(salesPointContainer != null){
			product.setBranch(salesPointContainer.getEntity().getBranch());
		}
	}
	
	private void updateScnAndEticketFlag(final Product product){
		// Adapter that lets ProductsHelper read this product's system number, conjunction count
		// and blank type, and write its e-ticket flag and SCN list.
		ProductsHelper.updateScnAndEticketFlag(new ProductsHelper.BlankTypeHandler() {
			@Override
			public void setEticket(boolean value) {
				product.setEticket(value);
			}
			
			@Override
			public String getSystemNumber() {
				return product.getSystemNumber();
			}
			
			@Override
			public int getConjunctionsCount() {
				return product.getConjCount();
			}
			
			@Override
			public DictionaryReference<BlankType> getBlankType() {
				return product.getBlankType();
			}
			
			@Override
			public void clearSCN() {
				product.getScns().clear();
			}
			
			@Override
			public void addSCN(String value) {
				product.getScns().add(value);
			}
		});
	}

	private void updateFops(Product product){
		List<ProductFop> vendorFops = null;
		List<ProductFop> clientFops = null;
		List<List<ProductFop>> subagentFops = new ArrayList<>();
		// Relations are classified by description. A later CLIENT or VENDOR relation replaces an
		// earlier one, each SUBAGENCY list is collected, and other types are ignored.
		for(AirProductContractRelationData item : AirProductHelper.getContractRelations(product)){
			switch(GeneralProductHelper.getContractType(item.getDescription())){
			case CLIENT:
				clientFops = item.getFops();
				break;
			case VENDOR:
				vendorFops = item.getFops();
				break;
			case SUBAGENCY:
				subagentFops.add(item.getFops());
				break;
			}
		}
		
		EntityReference<Person> agent = product.getCashier();
		if(agent == null){
			// A lookup failure is only logged, so the save continues.
			try {
				ProfileDao.findCurrentAgent(null);
			} catch (Exception e) {
				LoggerFactory.getLogger(getClass()).error("unable to find current agent", e);
			}
		}
		
		// The client list is filled first so each subagent list below copies from it. Example:
		// with empty client and subagent lists, the client receives copies of vendor service FOPs,
		// and each subagent then receives copies of those.
		updateFops(clientFops, vendorFops);
		
		for(List<ProductFop> sf : subagentFops){
			updateFops(sf, clientFops);
		}
	}

	private void updateFops(List<ProductFop> targetFops, List<ProductFop> sourceFops) {
		// Copies happen only into an empty target from a non-empty source, so a repeated save adds
		// no duplicates. Nothing is copied when either relation is absent and its list is null.
		if(targetFops != null && sourceFops != null && targetFops.isEmpty() && !sourceFops.isEmpty()){
			for (ProductFop pf : sourceFops) {
				// Only service FOPs are copied.
				if (AirProductHelper.isServiceFop(pf)) {
					// Fares and taxes are detached before the deep clone, so the clone receives
					// the same fare and tax objects as the source rather than cloned ones.
					List<ProductFare> oldFares = new ArrayList<ProductFare>(pf.getFares());
					List<Tax> oldTaxes = new ArrayList<Tax>(pf.getTaxes());
					pf.getFares().clear();
					pf.getTaxes().clear();
					try {
						ProductFop fop = XCloneHelper.clone(pf, true);
						// The copy starts with no operation date, agent or payer.
						fop.setOperationDate(null);
						fop.setAgent(null);
						fop.setPayer(null);
						fop.getFares().addAll(oldFares);
						fop.getTaxes().addAll(oldTaxes);
						targetFops.add(fop);
					} catch (Exception e) {
						LoggerFactory.getLogger(getClass()).error("unable to clone a fop", e);
					}
					// The source lists are restored whether or not the clone succeeded.
					pf.getFares().addAll(oldFares);
					pf.getTaxes().addAll(oldTaxes);
				}
			}
		}
	}

	private Product getOldProduct(EntityContainer<BookingFile> oldBookingFile, Product product) {
		if (oldBookingFile == null) {
			return null;
		}
		// Searches every reservation of the old booking file for an air product with the same uid;
		// null if none is found.
		return oldBookingFile.getEntity().getReservations().stream()
				.flatMap(res -> res.getProducts().stream())
				.filter(prod -> prod instanceof Product)
				.map(prod -> (Product)prod)
				.filter(prod -> product.getUid().equals(prod.getUid()))
				.findFirst()
				.orElse(null);
	}

	private void updateSegmentCityCodes(Product newProduct, Product oldProduct) {
		List<Segment> newSegments = AirProductHelper.getSegments(newProduct.getSegmentTariffs());
		for (Segment newSegment : newSegments) {
			// Old and new segments are matched by uid; no match sends the segment to the
			// new-segment branch.
			Segment oldSegment = (oldProduct != null)
								 ? AirProductHelper.getSegments(oldProduct.getSegmentTariffs()).stream()
												.filter(s -> s.getUid().equals(newSegment.getUid()))
												.findFirst().orElse(null)
								 : null;
			if (oldSegment != null) {
				// A code is replaced only when the location changed and the current code is blank
				// or still equal to the old code.
				if (isNeedReplaceCityCode(newSegment, oldSegment, Segment::getDepartureLocation, Segment::getDepartCityCode)) {
					// If the current code contains Cyrillic letters, the CRT code system is asked
					// for first, otherwise IATA.
					String cityCode = getCityCode(newSegment.getDepartureLocation(), TextUtil.containsCyrillicLetter(newSegment.getDepartCityCode()));
					if (TextUtil.nonBlank(cityCode)) {
						newSegment.setDepartCityCode(cityCode);
					}
				}
				if (isNeedReplaceCityCode(newSegment, oldSegment, Segment::getArriveLocation, Segment::getArriveCityCode)) {
					String cityCode = getCityCode(newSegment.getArriveLocation(), TextUtil.containsCyrillicLetter(newSegment.getArriveCityCode()));
					if (TextUtil.nonBlank(cityCode)) {
						newSegment.setArriveCityCode(cityCode);
					}
				}
			} else {
				// For segments without an old counterpart, only blank codes are filled, asking for
				// IATA first.
				if (TextUtil.isBlank(newSegment.getDepartCityCode())) {
					newSegment.setDepartCityCode(getCityCode(newSegment.getDepartureLocation(), false));
				}
				if (TextUtil.isBlank(newSegment.getArriveCityCode())) {
					newSegment.setArriveCityCode(getCityCode(newSegment.getArriveLocation(), false));
				}
			}
		}
	}

	private boolean isNeedReplaceCityCode(Segment newSegment, Segment oldSegment,
										  Function<Segment, DictionaryReference<GeoLocation>> locationGetter,
										  Function<Segment, String> cityCodeGetter) {
		// A null new location means no replacement. Example: location changed from one city to
		// another while the code is still the old value, so this returns true.
		if (locationGetter.apply(newSegment) != null && !locationGetter.apply(newSegment).equals(locationGetter.apply(oldSegment))) {
			return TextUtil.isBlank(cityCodeGetter.apply(newSegment))
					|| TextUtil.isSame(cityCodeGetter.apply(newSegment), cityCodeGetter.apply(oldSegment));
		}
		return false;
	}

	/**
	 * Returns null when the reference resolves to no city.
	 */
	private String getCityCode(DictionaryReference<GeoLocation> reference, boolean preferCrtCode) {
		GeoLocation city = DictHelper.findCity(reference);
		if (city == null) {
			return null;
		}
		if (preferCrtCode) {
			return DictHelper.getCodeVariant(city, CodeSystem.CRT, CodeSystem.IATA);
		} else {
			return DictHelper.getCodeVariant(city, CodeSystem.IATA, CodeSystem.CRT);
		}
	}
}
