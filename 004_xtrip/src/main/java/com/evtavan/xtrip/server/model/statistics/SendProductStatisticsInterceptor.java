/*
 * Reports booking products to a remote statistics service whenever a booking is saved or deleted,
 * and guards the settings of the resend-statistics scheduled task against being updated or
 * deleted. Saves go through onSave into sendBookingSavedRequest, which builds a request with
 * createBookingSavedRequest, compares it with one built from the previous state, and sends only
 * when they differ. Deletes go through onDelete into sendBookingDeleteRequest. Both paths end in
 * sendRequest, which posts a synchronization request and, for asynchronous sends that fail, stores
 * a temporal object tagged "unsent-product-statistics". The shared collect-statistics flag on
 * CollectStatisticsFlagPublisher decides whether anything is sent, and it is refreshed when the
 * license key is blank or the service reports collection disabled.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.CouponStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.statistics.BookingRefWithTimeStamp;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeEntry;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsEntry;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsRequest;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsResponse;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityActualizer;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.interceptors.ProductBillingDataChangeInterceptor;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendProductStatisticsInterceptor implements EntityInterceptor {

	private static final Logger log = LoggerFactory.getLogger(SendProductStatisticsInterceptor.class);
	/**
	 * Constant returned by getPriority; the storage layer that reads it decides what the value
	 * means for ordering.
	 */
	public static final double priority = 999;

	@Override
    public void onSave(SessionCallback ss,EntityContainer<?> data) throws Exception {
		// The settings check runs before the entity-type filter, so it applies to every saved
		// entity and not just bookings.
		ScheduledTaskSettings stt = getSettings(data);
		// Creating the resend task's settings is allowed, but once an old container exists in the
		// global operation context the save is refused with an end-user error.
		if(stt!=null && LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getOldCtr()!=null){
			throw Xeption.forEndUser("нельзя изменять настройки Повторной отсылки статистики");
		}
		if (!BookingFile.class.equals(data.getEntityType())) {
			return;
		}
		BookingFile bf = (BookingFile) data.getEntity();
		if (bf.isDraftState()) {
			log.debug(String.format("booking %s: is in draft state", bf.getNumber()));
			return;
		}

		if (bf.getWorkflowStatus() != null && "ERROR".equals(bf.getWorkflowStatus().name())) {
			log.debug(String.format("booking %s: workflow status is error", bf.getNumber()));
			return;
		}

		if (!CollectStatisticsFlagPublisher.isCollectStatistics()) {
			log.debug(String.format("booking %s: collectstatistics flag is false", bf.getNumber()));
			return;
		}

		// The license key comes from the published server configuration; it is attached to every
		// outgoing request.
		String licenseKey = Environment.<ServerConfiguration>getPublished(ServerConfiguration.class)
								.getConfiguration()
								.getProperty("licenceKey");


		if (TextUtil.isBlank(licenseKey)) {
			// A blank key triggers a refresh of the shared flag, so later saves may stop at the
			// flag check above instead of reaching this point.
			CollectStatisticsFlagPublisher.updateCollectStatisticsFlag();
			log.debug(String.format("booking %s: license key is null", bf.getNumber()));
			return;
		}

		log.debug("analyzing save booking " + bf.getNumber());
		// The old container is taken from the local operation context for this booking's
		// reference; for a new booking it is null, which makes sendBookingSavedRequest send
		// without comparing.
		EntityContainer<BookingFile> oldContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
		sendBookingSavedRequest((EntityContainer<BookingFile>) data, oldContainer,new Date(), licenseKey, true,ss);



	}

	/**
	 * Returns true when nothing needed sending or when the send was queued asynchronously.
	 * Otherwise it returns the outcome of the synchronous send. With async false no temporal
	 * object is stored on failure, so the caller must deal with a false result itself.
	 */
	public static boolean sendBookingSavedRequest(EntityContainer<BookingFile> data,
												  EntityContainer<BookingFile> oldCtr,
												  Date modifiedData,
												  String licenseKey,
												  boolean async,
												  SessionCallback ss) throws Exception {
		SendProductStatisticsRequest request = createBookingSavedRequest(data);

		if (oldCtr != null) {
			SendProductStatisticsRequest oldRequest = createBookingSavedRequest(oldCtr);
			// The old request takes the new request's uid so the uid cannot make the two
			// serialized forms differ. Modified date and license key are set only after the
			// comparison for the same reason. If the only change to the booking affects no field
			// copied into the entries, the byte arrays match and no request is sent.
			oldRequest.setUid(request.getUid());
			if (Arrays.equals(XSUtil.toByteArray(request), XSUtil.toByteArray(oldRequest))) {
				log.debug("content does not change for  booking " + data.getEntity().getNumber());
				return true;
			}
		}

		request.setModifiedDate(modifiedData);
		request.setLicenseKey(licenseKey);

		EntityReference<BookingFile> ref = data.toReference();

		if (async) {
			// The send is deferred to a session callback and then run through the async executor
			// with the LOCAL option. The intersection casts make both lambdas serializable.
			ss.addCallback((Callback & Serializable)cb->AsyncExecutor.get().execute(SendProductStatisticsInterceptor.class.getName(),
					(AsyncCommand & Serializable) () ->
							sendRequest(
									request,
									ref,
									true),
					AsyncCommandOption.LOCAL
			));
			return true;
		} else {
			return sendRequest(request, ref, false);
		}
	}

	/**
	 * Builds one entry per billing change entry of every reportable product. Draft bookings and
	 * bookings whose workflow status is ERROR yield a request that holds only the booking uid and
	 * no entries, so such a request from an old container still compares correctly.
	 */
	public static SendProductStatisticsRequest createBookingSavedRequest(EntityContainer<BookingFile> data) {
		EntityActualizer actualizer = EntityActualizer.newInstance();

		SendProductStatisticsRequest request = new SendProductStatisticsRequest();
		request.setBookingUid(data.getUid());

		BookingFile bookingFile = data.getEntity();

		if ((bookingFile.isDraftState()) || (bookingFile.getWorkflowStatus() != null && "ERROR".equals(bookingFile.getWorkflowStatus().name()))) {
			return request;
		}
		for (Reservation res : bookingFile.getReservations()) {
			for (BaseProduct bp : res.getProducts()) {
				ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(bp);
				// Products with EXCHANGE status and products with FAKE tickets are left out
				// entirely.
				if (handler.getStatus(bp) == ProductStatus.EXCHANGE ||
						handler.getTicketType(bp) == TicketType.FAKE) {
					continue;
				}

                GdsName gdsName = CommonReservationGdsNameInfoHelper.getStatisticsGdsName(res);
                // Each product contributes at least one entry, because getChangeDataEntries
                // synthesizes a single entry when the product has no recorded changes.
                List<ProductBillingDataChangeEntry> changeDataEntries = getChangeDataEntries(bp,data.getCreated());
                for (ProductBillingDataChangeEntry changeEntry : changeDataEntries) {
                    SendProductStatisticsEntry entry = new SendProductStatisticsEntry();
                    entry.setUid(changeEntry.getUid());
                    entry.setProductUid(bp.getUid());
                    if(changeEntry.getSource()!=null) {
                        entry.setActionSource(changeEntry.getSource().name());
                    }
                    entry.setVersion(changeEntry.getVersion());

                    // The GDS name is chosen in order. A product created in smart ticketing gets a
                    // fixed name. A hotel product gets its provider, falling back to the
                    // reservation's statistics GDS name. Any other product gets the reservation's
                    // statistics GDS name, and the field stays unset when that is null.
                    if (bp instanceof Product && Boolean.TRUE.equals(((Product) bp).getCreatedInSmartTicketing())) {
                        entry.setGdsName("SMART_TICKETING");
                    } else if (bp instanceof HotelProduct) {
                        HotelProduct hotelProduct = (HotelProduct) bp;
                        if (hotelProduct.getProvider() != null) {
                            entry.setGdsName(hotelProduct.getProvider().name());
                        } else if (gdsName != null) {
                            entry.setGdsName(gdsName.name());
                        }
                    } else if (gdsName != null) {
                        entry.setGdsName(gdsName.name());
                    }

                    if (changeEntry.getStatus() != null) {
                        entry.setStatus(changeEntry.getStatus().name());
                    }

                    Date issueDate = changeEntry.getDate();

                    // Only the calendar day of the change date is reported.
                    entry.setIssueDate(MiscUtil.clearTime(issueDate));

                    if (handler.getProductType(bp) != null) {
                        entry.setProductType(handler.getProductType(bp).name());
                    }
                    entry.setPnr(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(res));

                    List<String> productNumbers = handler.getProductNumbers(bp);
                    if(!productNumbers.isEmpty()) {
                        // Only the first product number is reported as the ticket number; with no
                        // numbers the field stays unset.
                        entry.setTicketNumber(productNumbers.get(0));
                    }

                    EntityReference<Organization> agency = GeneralProductHelper.getAgency(bp);
                    // Agency and subagency references are actualized through the single actualizer
                    // created for this request before they are stored in the entry.
                    actualizer.actualize(agency);
                    entry.setAgency(agency);

                    EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(bp);
                    actualizer.actualize(subagency);
                    entry.setSubagency(subagency);

                    DictionaryReference<Airline> carrier = handler.getCarrier(bp);
                    if (carrier != null) {
                        Airline airline = Environment.<DictionaryCache>getPublished(DictionaryCache.class).resolveReference(carrier);
                        // The carrier code is taken in order of preference: an IATA or CRT code
                        // variant from the resolved airline, then the reference's own code, then a
                        // fixed placeholder text.
                        String iataOrCrtCode = DictHelper.getCodeVariant(airline, Arrays.asList(CodeSystem.IATA, CodeSystem.CRT));
                        entry.setCarrierCode(TextUtil.firstNonBlank(iataOrCrtCode, carrier.getCode(), "Не задано"));
                    }

                    if (bp instanceof Product) {
                        entry.setHasUsedCoupons(AirProductHelper.getProductSegmentsStream((Product) bp)
                                .anyMatch(segment -> segment.getCouponStatus() == CouponStatus.USED));
					// Данные для расчета платежей (events с кодом 400)
                        if (handler.getStatus(bp) == ProductStatus.SELL && bp.getSalesOriginContent() == SalesOriginContent.DIRECT_CHANNEL) {
                            entry.setSegments400(AirProductHelper.getProductSegmentsList((Product) bp).size());
                            entry.setSalesOriginProvider(bp.getSalesOriginProvider().toString());
                        }
                    } else if (bp instanceof AdditionalServiceProduct) {
                        // A completed-flight certificate takes its used-coupon flag from the first
                        // related product, which the code casts to an air product.
                        if (((AdditionalServiceProduct) bp).getCategory() == AdditionalServiceCategory.CERTIFICATE_OF_COMPLETED_FLIGHT && !handler.getRelatedProducts(bp).isEmpty()) {
                            Product relatedProduct = (Product) handler.getRelatedProducts(bp).get(0);
                            entry.setHasUsedCoupons(AirProductHelper.getProductSegmentsStream(relatedProduct)
                                    .anyMatch(segment -> segment.getCouponStatus() == CouponStatus.USED));
                        }
                    }
                    request.getEntries().add(entry);
                    log.debug(String.format("added product %s with uid %s", entry.getTicketNumber(), bp.getUid()));
                }
			}
		}

		return request;
	}

	/**
	 * Recorded change entries are copied before duplicates are removed, so the product's own list
	 * is not modified. With no recorded entries a single version 0 entry is synthesized under the
	 * product's uid.
	 */
	private static List<ProductBillingDataChangeEntry> getChangeDataEntries(BaseProduct bp,Date ctrCreateDate) {
		if(!bp.getBillingDataChangeEntries().isEmpty()) {
			List<ProductBillingDataChangeEntry> entries = new ArrayList<>(bp.getBillingDataChangeEntries());
			ProductBillingDataChangeInterceptor.removeDuplicatedEntries(entries);
			return entries;
		}
		ProductBillingDataChangeEntry entry = new ProductBillingDataChangeEntry();
		entry.setUid(bp.getUid());
		ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(bp);
		entry.setVersion(0);
		if(handler.getStatus(bp)!=null) {
			entry.setStatus(handler.getStatus(bp));
			// A sold product whose previous product has EXCHANGE status is reported as EXCHANGE.
			// For example, a ticket issued in exchange for another is SELL by its handler, but its
			// synthesized entry carries EXCHANGE.
			if(handler.getStatus(bp) == ProductStatus.SELL &&
					handler.getPreviousProduct(bp)!=null &&
					handler.getStatus(handler.getPreviousProduct(bp)) == ProductStatus.EXCHANGE){
				entry.setStatus(ProductStatus.EXCHANGE);
			}
		}
		Date issueDate = handler.findIssueDate(bp);
		// The issue date falls back first to the container's creation date and then to the current
		// time, so the entry always has a date.
		if(issueDate == null) {
			issueDate = ctrCreateDate;
			if(issueDate == null){
				issueDate = new Date();
			}
		}
		entry.setDate(MiscUtil.clearTime(issueDate));
		return Collections.singletonList(entry);
	}

	/**
	 * Returns false on an exception or when the response carries an ERROR message. When
	 * createTemporalObject is true, such a failure is recorded as a temporal object instead of
	 * being rethrown.
	 */
	private static boolean sendRequest(SendProductStatisticsRequest request, EntityReference<BookingFile> bfRef, boolean createTemporalObject)  throws Exception{
		boolean successfull = true;
		try {
			if(log.isDebugEnabled()) {
				log.debug("sending data for booking "+bfRef + " products "+ request.getEntries().stream().map(BaseIdentity::getUid).collect(Collectors.toList()) + " deleted "+request.isBookingDeleted());
			}
			SynchronizationRequest<SendProductStatisticsRequest> r = new SynchronizationRequest<>();
			r.setUser(CollectStatisticsFlagPublisher.STATISTICS_USER);
			r.setOperationId(SendProductStatisticsRequest.class.getSimpleName());
			r.setClientId(Environment.getApplicationId());
			r.setData(request);

			// Sent to the synchronization address as the statistics user, with the request class's
			// simple name as the operation id.
			SynchronizationResponse<SendProductStatisticsResponse> response = SynchronizationHelper.execute(r, Address.getSync(), null);

			Message errorMessage = response.getMessages().stream().filter(m -> m.getType() == MessageType.ERROR).findFirst().orElse(null);
			if (errorMessage != null) {
				log.error("error occured getting response: " + errorMessage.getMessage().toString());
				successfull = false;
			}
			// When the service reports collection disabled, the flag is refreshed and true is
			// returned right away. This skips the temporal object even if an ERROR message was
			// found above.
			if (response.getData() != null && response.getData().isCollectStatisticsIsDisabled()) {
				log.debug("collection of statistics is disabled");
				CollectStatisticsFlagPublisher.updateCollectStatisticsFlag();
				return true;
			}
			log.debug("data was successfully sent");
		} catch (Exception e) {
			successfull = false;
			log.error("unable to sent statistics for booking " + bfRef, e);
		}
		if (!successfull && createTemporalObject) {
			TemporalObject obj = new TemporalObject();
			BookingRefWithTimeStamp data= new BookingRefWithTimeStamp();
			data.setBooking(bfRef);
			data.setTimestamp(new Date());
			data.setDeleted(request.isBookingDeleted());
			// The stored object holds the serialized booking reference, the failure time and the
			// deleted flag, and it expires one day after creation.
			obj.setData(XSUtil.toByteArray(data));
			obj.setExpired(new Date(System.currentTimeMillis()+TimeUnit.DAYS.toMillis(1)));
			obj.setTag("unsent-product-statistics");
			AssetsStorage.get().save(obj);
			log.debug("temporal object created with uid "+obj.getUid());
		}

		return successfull;
	}

	@Override
    public void onDelete(SessionCallback ss,EntityContainer<?> data) throws Exception {
		ScheduledTaskSettings stt = getSettings(data);
		if(stt!=null){
			throw Xeption.forEndUser("нельзя удалять настройки Повторной отсылки статистики");
		}
		if (!BookingFile.class.equals(data.getEntityType())) {
			return;
		}

		BookingFile bf = (BookingFile) data.getEntity();

		if (!CollectStatisticsFlagPublisher.isCollectStatistics()) {
			log.debug(String.format("booking %s: collectstatistics flag is false", bf.getNumber()));
			return;
		}

		String licenseKey = Environment.<ServerConfiguration>getPublished(ServerConfiguration.class)
								.getConfiguration()
								.getProperty("licenceKey");

		if(TextUtil.isBlank(licenseKey)) {
			CollectStatisticsFlagPublisher.updateCollectStatisticsFlag();
			log.debug(String.format("booking %s: license key is null", bf.getNumber()));
			return;
		}

		sendBookingDeleteRequest((EntityReference<BookingFile>) data.toReference(), new Date(), licenseKey, true);

	}

	/**
	 * The delete request carries no entries, only the booking uid, the date, the license key and
	 * the deleted flag. With async true the command is submitted to the executor at once rather
	 * than through a session callback, and no command option is passed.
	 */
	public static boolean sendBookingDeleteRequest(
			EntityReference<BookingFile> ref,
			Date date,
			String licenseKey,
			boolean async) throws Exception {
		SendProductStatisticsRequest request = new SendProductStatisticsRequest();
		request.setBookingUid(ref.getUid());

		request.setModifiedDate(date);
		request.setBookingDeleted(true);
		request.setLicenseKey(licenseKey);

		log.debug("analyzing delete of booking " + ref);
		if (async) {
			AsyncExecutor.get().execute(
					SendProductStatisticsInterceptor.class.getName(),
					(AsyncCommand & Serializable) () -> sendRequest(request, ref, true)

			);
			return true;
		} else {
			return sendRequest(request, ref, false);
		}
	}

	@Override
	public double getPriority() {
		return priority;
	}

	/**
	 * Returns the settings only when the entity is a scheduled task whose job class is
	 * ResendProductStatisticsTask; for any other entity it returns null.
	 */
	private ScheduledTaskSettings getSettings(EntityContainer<?> data) {
		if (ScheduledTaskSettings.class.equals(data.getEntityType())){
			ScheduledTaskSettings stt = (ScheduledTaskSettings) data.getEntity();
			if (ResendProductStatisticsTask.class.getName().equals(stt.getJobClass())){
				return stt;
			}
		}
		return null;
	}
}
