package com.evtavan.xtrip.server.fx.rpc;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.model.booking.HotelRefundSettings;
import com.evtavan.xtrip.common.fx.rpc.AirItineraryReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.fx.rpc.RailwayItineraryReceiptProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.templates.jr.RailwayItineraryReceiptRender;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.model.templates.jr.ItineraryReceiptRender;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * RPC entry points for booking-file product operations. Every method returns its outcome as a
 * message list instead of throwing for lookup failures, and restores the thread name in a finally
 * block whatever happens.
 */
public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {
 
	
	@Override
	public ProductRPCResult exchangeProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-exchangeProduct");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			BaseProduct productToExchange = null;
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			if (errorList.isEmpty() && ctr != null) {
				productToExchange = BookingHelper.findProductByUid(productUID, ctr.getEntity());
				if (productToExchange == null) {
					addProductResolveErrorMessage(errorList, productUID);
				}
			}
			if (errorList.isEmpty()) {
				// Reached only when the container and product both resolved, so productToExchange
				// and ctr are non-null here. A missing handler is not reported: the container is
				// still saved and success is announced.
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToExchange);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.exchangeProduct(productToExchange, ctr, exchangeProperties);
					resultProductUid = res.getResultProductUid();
					// Only ERROR messages from the handler are kept; warnings and notices it
					// returned are dropped, and any kept error suppresses the success notification
					// below.
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));
				}
				try {
					// The save runs even when the handler reported errors or when no handler was
					// found, so any partial changes the handler made to the container are
					// persisted.
					ctr.getVersionInfo().setDataSource("fx-exchangeProduct");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			// The "success" notification is added to the same list as the errors; callers tell
			// success from failure by message type, not by list emptiness.
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToExchange);
				errorList.add(Messages.getNotificationSuccessfullyExchanged(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult exchangeProductToVoucher(ServiceInvocationContext ctx, String productUid, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-exchangeProductToVoucher");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			BaseProduct productToExchange = null;
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUid);
			}
			if (errorList.isEmpty() && ctr != null) {
				productToExchange = BookingHelper.findProductByUid(productUid, ctr.getEntity());
				if (productToExchange == null) {
					addProductResolveErrorMessage(errorList, productUid);
				}
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToExchange);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.exchangeProductToVoucher(productToExchange, ctr, exchangeProperties);
					resultProductUid = res.getResultProductUid();
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));					
				}
				try {
					// Same flow as exchangeProduct, differing only in the handler call and the
					// data source tag recorded on save.
					ctr.getVersionInfo().setDataSource("fx-exchangeProductToVoucher");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToExchange);
				errorList.add(Messages.getNotificationSuccessfullyExchanged(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult refundProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties refundProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-refundProduct");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			// When the container is missing, productToRefund is null and the check below adds a
			// product error as well, so a missing booking yields two messages here, unlike the
			// exchange methods.
			BaseProduct productToRefund = errorList.isEmpty() && ctr != null ? BookingHelper.findProductByUid(productUID, ctr.getEntity()) : null;
			if (productToRefund == null) {
				addProductResolveErrorMessage(errorList, productUID);
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToRefund);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.refundProduct(productToRefund, ctr, refundProperties);
					resultProductUid = res.getResultProductUid();
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));
					// The product produced by the refund inherits the sales origin of the refunded
					// one. When the handler returns no result UID or it is not in the booking,
					// nothing is copied.
					Optional.ofNullable(BookingHelper.findProductByUid(resultProductUid, ctr.getEntity())).ifPresent(prod -> {
						prod.setSalesOriginProvider(productToRefund.getSalesOriginProvider());
						prod.setSalesOriginContent(productToRefund.getSalesOriginContent());
					});
				}
				try {
					ctr.getVersionInfo().setDataSource("fx-refundProduct");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToRefund);				
				errorList.add(Messages.getNotificationSuccessfullyReturned(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult addCertificateOfCompletedFlight(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, List<String> usedSegments) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-addCertificateOfCompletedFlight");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			BaseProduct product = null;
			if (errorList.isEmpty() && ctr != null) {
				product = BookingHelper.findProductByUid(productUID, ctr.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(errorList, productUID);
				}
			}
			if (errorList.isEmpty()) {
				// Unlike the other operations the handler is not checked for null, and the
				// handler's messages are not merged, so only a save failure can make this call
				// report an error.
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);					
				ProductRPCResult res = fxHandler.addCertificateOfCompletedFlight(product, usedSegments);	
				resultProductUid = res.getResultProductUid();
				try {
					ctr.getVersionInfo().setDataSource("fx-addCertificateOfCompletedFlight");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(product);				
				// This reports the "successfully returned" notification, the same one refund uses.
				errorList.add(Messages.getNotificationSuccessfullyReturned(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult refundHotel(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, HotelRefundSettings settings) {
		DebugUtil.setThreadName("VipBookingFileServiceImpl-refundTransfer");
		List<Message> result = new ArrayList<>();
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
			if (ctr == null) {
				result.add(SystemHelper.createMessage(MessageType.ERROR, "Error refunding Hotel"));
				return new ProductRPCResult(result, null);
			}
			// Searches every reservation of the booking for the first product whose UID matches;
			// duplicates beyond the first are ignored.
			Optional<BaseProduct> optProduct = ctr.getEntity().getReservations().stream().flatMap(el -> el.getProducts().stream()).filter(el -> TextUtil.isSame(el.getUid(), prodUid)).findFirst();
			if (!optProduct.isPresent()) {
				result.add(SystemHelper.createMessage(MessageType.ERROR, "Error refunding Hotel"));
				return new ProductRPCResult(result, null);
			}
			// The cast assumes the UID names a hotel product; any other type throws
			// ClassCastException, which the outer catch turns into the generic "impossible to
			// return" message.
			HotelProduct product = (HotelProduct) optProduct.get(); 		
			// Only a sold product that has not already been superseded by a follow-up product may
			// be refunded.
			if (product.getStatus() != ProductStatus.SELL || product.getNextProduct() != null) {
				result.add(Messages.getExceptionImmposibleToReturnTicket());
				return new ProductRPCResult(result, null);
			}
			refundHotelHelper(product, settings);
			// Nothing adds to result between the early returns and this check, so the save always
			// runs once refundHotelHelper returns normally.
			if (!ValidationUtil.hasErrors(result)) {
				try {
					ctr.getVersionInfo().setDataSource("fx-refundHotel");
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					result.add(Messages.getExceptionSaveReservationFile(e));
					updateErrorListWithXeption(result, e);
				}
			}
		} catch (Exception e) {
			result.add(Messages.getExceptionImmposibleToReturnTicket());
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(result, null);
	}
	
	@Override
	public ItineraryReceiptRPCResult createAirItineraryReceipts(ServiceInvocationContext ctx, AirItineraryReceiptProperties properties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-createItineraryReceipts");
		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> errorList = new ArrayList<>();
		try {
			checkContext(ctx);		
			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			// Resolves every template reference up front, per product UID. Unresolvable templates
			// add an error and are dropped, so a product may end up with an empty list and get no
			// receipt without further notice. Duplicate product keys would make toMap throw.
			Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
				List<EntityContainer<TemplateDocument>> templateCtrs = (List<EntityContainer<TemplateDocument>>) entry.getValue().stream().map(templateRef -> {
					EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
					if (templateCtr == null) {
						errorList.add(Messages.getExceptionNotFindTemplate(templateRef));
					}
					return templateCtr;
				}).filter(Objects::nonNull).collect(Collectors.toList());
				return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
			}).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));  	
			List<InformationNote> notes = new ArrayList<>();
			// Notes that cannot be resolved from the dictionary are reported and skipped;
			// rendering goes on with the rest.
			for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null) {
					notes.add(note);
				} else {
					errorList.add(Messages.getExceptionNotFindElement(noteRef));
				}				
			}
			for (Map.Entry<String, EntityReference<BookingFile>> e : properties.getProductsWithBookings().entrySet()) {
				String productUid = e.getKey();
				// A product listed in bookings but absent from the template map gets null here,
				// which fails at iterator() below and is not caught per product.
				Collection<EntityContainer<TemplateDocument>> templateCtrs = (Collection<EntityContainer<TemplateDocument>>) productUids2TemplateCtrs.get(productUid);
				EntityReference<BookingFile> bfRef = e.getValue();
				// Caches resolved bookings so several products of one booking share one container
				// and one storage lookup. An unresolvable booking gives null and fails on
				// getEntity().
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				// The cast assumes every listed UID is an air product.
				Product product = (Product) BookingHelper.findProductByUid(productUid, (BookingFile) bfCont.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(errorList, productUid);
				}
				if (product != null) {
					if (product.getTraveller() == null) {
						errorList.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
					} else {
						// Each template yields its own document, so two templates for one product
						// give two receipts. A render failure for one template is logged and
						// reported but does not stop the others.
						Iterator templateCtrIt = templateCtrs.iterator();
						while (templateCtrIt.hasNext()) {
							EntityContainer<TemplateDocument> templateCtr = (EntityContainer)templateCtrIt.next();	
							try {
								result.add(new ItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes, properties.isITTariff(), properties.isUseCyrilicForTravelerName(), properties.isIncludePayer(), properties.isIncludeVat(), properties.isIncludeLogo(), properties.isIncludeAgencyFees(), properties.isIncludeAgencyFeesIntoTaxes(), properties.isIncludeVendorFees(), properties.isIncludeVendorFeesIntoTaxes(), properties.isShowTaxesSum(), properties.isIncludeVatDetalization(), properties.isHidePassport()));
								errorList.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
								// An audit entry is written for each generated receipt, after its
								// success notice has been queued.
								audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), errorList);
							} catch (Exception ex) {
								log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), ex);
								errorList.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
							}
						}
					}
				}
			}
		} finally {
			DebugUtil.restoreThreadName();
			
		}
		return new ItineraryReceiptRPCResult(errorList,  result);
	}


	@Override
	public ItineraryReceiptRPCResult createRailwayItineraryReceipts(ServiceInvocationContext ctx, RailwayItineraryReceiptProperties properties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-createRailwayItineraryReceipts");
		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> messages = new ArrayList<>();
		try {
			checkContext(ctx);		
			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
				List<EntityContainer<TemplateDocument>> templateCtrs = (List<EntityContainer<TemplateDocument>>)entry.getValue().stream().map(templateRef -> {
					EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
					if (templateCtr == null) {
						messages.add(Messages.getExceptionNotFindTemplate(templateRef));
					}
					return templateCtr;
				}).filter(Objects::nonNull).collect(Collectors.toList());
				return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
			}).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue)); 	
			List<InformationNote> notes = new ArrayList<>();
			for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null) {
					notes.add(note);
				} else {
					messages.add(Messages.getExceptionNotFindElement(noteRef));
				}				
			}
			for (Map.Entry<String, EntityReference<BookingFile>> e : properties.getProductsWithBookings().entrySet()) {
				String productUid = e.getKey();
				Collection<EntityContainer<TemplateDocument>> templateCtrs = (Collection<EntityContainer<TemplateDocument>>)productUids2TemplateCtrs.get(productUid);
				EntityReference<BookingFile> bfRef = e.getValue();
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				// The cast assumes every listed UID is a railway product.
				RailwayProduct product = (RailwayProduct) BookingHelper.findProductByUid(productUid, (BookingFile) bfCont.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(messages, productUid);
				}
				if (product != null) {
					// A railway receipt needs at least one passenger; an empty list is reported as
					// missing traveller.
					if (product.getPassengers().isEmpty()) {
						messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
					} else {
						Iterator templateCtrIt = templateCtrs.iterator();
						while (templateCtrIt.hasNext()) {
							EntityContainer<TemplateDocument> templateCtr = (EntityContainer)templateCtrIt.next();	
							try {
								// Railway rendering takes no formatting flags, only the booking,
								// product, template and notes.
								result.add(new RailwayItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes));
								messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
								audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
							} catch (Exception ex) {
								log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), ex);
								messages.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
							}
						}
					}
				}
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ItineraryReceiptRPCResult(messages, result);
	}}
