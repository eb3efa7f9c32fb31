package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.model.booking.HotelRefundFaresSettings;
import com.evtavan.xtrip.common.fx.model.booking.HotelRefundSettings;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.VoucherProperties;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.ExchangePaymentTypeWrapper;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.PenaltyCostItem;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.PriceComponentWrapper;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.templates.jr.VoucherRender;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.fx.util.DateUtil;
import com.evtavan.xtrip.server.model.mail.MailSender;
import com.evtavan.xtrip.server.model.rules.RulesHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

	@Override
	public VoucherRPCResult createVoucher(ServiceInvocationContext ctx, VoucherProperties properties) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-createVoucher");

		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> errorList = new ArrayList<>();

		try {
			checkContext(ctx);

			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			// Templates that do not resolve are reported and dropped. The remaining ones are each
			// rendered once per product.
			List<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
				EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
				if (templateCtr == null)
					errorList.add(Messages.getExceptionNotFindVoucherTemplate(templateRef));
				return templateCtr;
			}).filter(Objects::nonNull).collect(Collectors.toList());

			List<InformationNote> notes = new ArrayList<>();
			for (DictionaryReference<InformationNote> noteRef :properties.getNotes() ) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null){
					notes.add(note);
				} else {
					errorList.add(Messages.getExceptionNotFindElement(noteRef));
				}
			}

			for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductUids2BookingFileRefs().entrySet()) {
				String productUid = entry.getKey();
				EntityReference<BookingFile> bfRef = entry.getValue();
				// The cache keeps several products of one booking file from resolving it more than
				// once. A null result is cached too, so every product of a missing file gets its
				// own error.
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				if (bfCont == null) {
					addContainerResolveErrorMessage(errorList, productUid);
					continue;
				}
				// The cast assumes that every uid sent here belongs to a hotel product. Any other
				// product type throws ClassCastException, which is not caught here.
				HotelProduct product =  (HotelProduct)BookingHelper.findProductByUid(productUid, bfCont.getEntity());
				if (product == null) {
				    addProductResolveErrorMessage(errorList, productUid);
                }

                if (product != null) {
                    for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                        try {
                            result.add(new VoucherRender().renderReport(bfCont, product, templateCtr, properties.getAgencyContacts(),
                                    notes, properties.isHidePrice(), properties.isHideMeal(), properties.isHideBasicEssentialInfo(), properties.isHideAmenities(),
                                    properties.isIncludeFeesInTotalPrice()));

                            // Success notifications go into the same list as errors, so callers
                            // must inspect each message type rather than treat a non-empty list as
                            // failure.
                            errorList.add(Messages.getNotificationVoucherGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationVoucherCreated(BookingHelper.generateShortProductName(product)), errorList);
                        } catch (Exception e) {
                            errorList.add(Messages.getExceptionFormingVoucher(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		// Errors never throw. Everything that could be produced is returned together with the
		// collected messages.
		return new VoucherRPCResult(errorList, result);
	}

	@Override
	public List<Message> sendMailDocument(ServiceInvocationContext ctx, EntityReference<MailDocument> ref) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-sendMailDocument");
		List<Message> messages = new ArrayList<>();
		try {
			checkContext(ctx);
			EntityContainer<MailDocument> doc = EntityStorage.get().resolve(ref);
			// The message list is returned empty whether or not the mail was sent.
			if(doc.getEntity() != null)
				Environment.getPublished(MailSender.class).send(doc.getEntity());
		} finally {
			DebugUtil.restoreThreadName();
		}
		return messages;
	}

	private void addBookingShouldBeSavedErrorMessage(Collection<Message> errorList) {
        errorList.add(Messages.getUpdateOfUnsavedBookingFileErrorMessage());
    }

    private void addContainerResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(
                SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", productUID)
                )
        );
    }

    private void addContainerResolveErrorMessage(Collection<Message> errorList) {
        errorList.add(
                SystemHelper.createMessage(MessageType.ERROR, "Error resolving booking file container")
        );
    }

    private void addProductResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(
                Messages.getExceptionCannotFindProductInDB(productUID)
        );
    }

    private Collection<? extends Message> checkUnvoidableStatus(BaseProduct productToUnvoid) {
        Collection<Message> errorList = new ArrayList<>();
        String productName = BookingHelper.generateShortProductName(productToUnvoid);
        if (productToUnvoid instanceof BaseTicketProduct){
            BaseTicketProduct ticketProduct = (BaseTicketProduct)productToUnvoid;
            if (ticketProduct.getStatus() != ProductStatus.VOID_BOOKING &&
                    ticketProduct.getStatus() != ProductStatus.VOID){
                errorList.add(Messages.getWarningProductStatusOther(productName, ProductStatus.VOID_BOOKING, ProductStatus.VOID));
            }
        }
        return errorList;
    }

    /**
     * The seed is the first segment's date even when it is null, which the filter does not cover.
     * An empty list returns null.
     */
    private LocalDate findMinDate(List<Segment> segments){
		if (!segments.isEmpty()) {
			return segments.stream()
					.filter(segment -> segment.getStartDate() != null)
					.map(s -> DateUtil.asLocalDate(s.getStartDate()))
					.reduce(
							DateUtil.asLocalDate(segments.get(0).getStartDate()),
							(date1, date2) -> date1.isBefore(date2) ? date1 : date2
					);
		}
		return null;
	}

	/**
	 * This mirrors findMinDate but keeps the latest start date.
	 */
	private LocalDate findMaxDate(List<Segment> segments){
		if (!segments.isEmpty()) {
			return segments.stream()
					.filter(segment -> segment.getStartDate() != null)
					.map(s -> DateUtil.asLocalDate(s.getStartDate()))
					.reduce(
							DateUtil.asLocalDate(segments.get(0).getStartDate()),
							(date1, date2) -> date1.isAfter(date2) ? date1 : date2
					);
		}
		return null;
	}

    /**
     * The check is an overlap test with inclusive bounds. A missing bound on either side counts as
     * open, so an appendix ending on the start date still matches.
     */
    private boolean datesInRange(SUBlockCharterAppendix appendix, ChronoLocalDate startDate, ChronoLocalDate endDate) {

        if (startDate != null  && appendix.getEndDate() != null) {
            LocalDate appendixEndDate = DateUtil.asLocalDate(appendix.getEndDate());
            if (appendixEndDate.isBefore(startDate)) {
                return false;
            }
        }

        if (endDate != null && appendix.getStartDate() != null) {
            LocalDate appendixStartDate = DateUtil.asLocalDate(appendix.getStartDate());
            return !appendixStartDate.isAfter(endDate);
        }

        return true;
    }

    /**
     * Matches when the itinerary contains any location's main code or any of its code variants.
     */
    private boolean containsLocation(SUBlockCharterAppendix appendix, Collection<GeoLocation> locations) {
        return Stream.concat(
                locations.stream().flatMap(l -> l.getCodeVariants().values().stream()),
                locations.stream().map(BaseDictionary::getCode)
        ).anyMatch(code -> appendix.getItinerary().contains(code));
    }

    /**
     * Each stage runs only if no error has been recorded so far. An unresolved container therefore
     * skips applying the rules and saving, which avoids dereferencing the null container.
     */
    private Collection<Message> applyRules(EntityReference<BookingFile> bookingFileReference) {
        List<Message> result = new ArrayList<>();
        List<Message> errorList = performChecksRules(bookingFileReference);
        final EntityContainer<BookingFile> ctr
            = EntityStorage.get().resolve(bookingFileReference);

        if (ctr == null) {
            addContainerResolveErrorMessage(errorList);
        }

        if (errorList.isEmpty()) {
            try {
                // Rule output messages go into result, so they are returned even when a later save
                // fails.
                RulesHelper.applyRules(ctr, true, false, result);
            } catch (Exception e) {
                errorList.addAll(handleExceptionRules(e, bookingFileReference));
            }
        }

        if (errorList.isEmpty()) {
            try {
                ctr.getVersionInfo().setDataSource("fx-applyRules");
                EntityStorage.get().save(ctr, true);
            } catch (Exception e) {
                errorList.add(Messages.getExceptionApplyingRules(bookingFileReference.toString()));
                updateErrorListWithXeption(errorList, e);
            }
        }

        if (errorList.isEmpty()) {
            result.add(Messages.getNotificationRulesApplied(bookingFileReference.toString()));
        }

        // Errors are appended after any rule and notification messages.
        result.addAll(errorList);

        return result;
    }

    private List<Message> performChecksRules(EntityReference<BookingFile> bookingFileReference) {
        List<Message> result = new ArrayList<>(1);

        if (!isAccessGranted()) {
            result.add(Messages.getExceptionApplyingRules(bookingFileReference.toString()));
            result.add(Messages.getExceptionAccessDenied());
        }

        return result;
    }

    /**
     * Wraps a rule failure as one message with the stack trace attached when it can be rendered.
     * Otherwise the message is returned without details.
     */
    private Collection<Message> handleExceptionRules(Throwable t, EntityReference<BookingFile> bookingFileReference) {
        Collection<Message> result = new ArrayList<>();
        Message message = Messages.getExceptionApplyingRules(bookingFileReference.toString());
        try {
            message.setDetails(TextUtil.getExceptionStackTraceRegular(t));
        } catch (UnsupportedEncodingException e) {
            //ignore it! we simply can't write stack trace
        }
        result.add(message);

        return result;
    }

    private boolean isAccessGranted() {
        return true;
    }

    /**
     * Builds a refund product as a copy of the given hotel product and links the two both ways.
     * The refund is added to the same reservation, and the original product is mutated in place.
     * Nothing is saved here.
     */
    private ProductRPCResult refundHotelHelper(HotelProduct product, HotelRefundSettings settings) throws Exception {
        List<Message> messages = new ArrayList<>();
        HotelProduct refundProduct = new HotelProduct();
        HotelProductHelper.copy(product, refundProduct, false);

        for (HotelProductContractRelationData relation : HotelProductHelper.getContractRelations(refundProduct)){
            // Payments of type TICKET are stripped from the copy's contract relations before the
            // refund fops are recomputed.
            relation.getFops().removeIf(fop -> fop.getType() == PaymentType.TICKET);
        }

        EntityContainer<Person> agentContainer = settings.getAgent() == null ? null : EntityStorage.get().resolve(settings.getAgent());

        if (product.getReservation() != null) {
            // The contains check keeps the refund product from being listed twice in the
            // reservation.
            if (!product.getReservation().getProducts().contains(refundProduct)) {
                product.getReservation().getProducts().add(refundProduct);
            }
        }

        product.setNextProduct(refundProduct);
        refundProduct.setPreviousProduct(product);

        refundProduct.setIssueDate(settings.getDate());
        refundProduct.setCashier(settings.getAgent());
        refundProduct.setCashierCode(agentContainer == null ? null : agentContainer.getEntity().getCode());
        refundProduct.setStatus(ProductStatus.REFUND);
        refundProduct.setChecked(false);
        refundProduct.setContractRulesApplied(false);
        refundProduct.setForcedRefund(settings.isForced());
        updateHotelRefundFare(refundProduct, settings.getFares());
        updateHotelRefundTaxes(refundProduct, settings.getTaxes());
        updateHotelRefundPenalties(refundProduct, settings.getPenalties());
        // Fops are rebuilt last, after fares, taxes and penalties are set, presumably because they
        // are derived from those amounts.
        updateHotelRefundFops(refundProduct, settings.getAgent(), settings.getDate());

        messages.add(Messages.getNotificationSuccessfullyAdded(
                BookingHelper.generateShortProductName(refundProduct)
        ));
        return new ProductRPCResult(messages, refundProduct.getUid());
    }

    /**
     * The three helper calls run in this order: general fop update, then by date, then the client
     * fop for the agent.
     */
    private void updateHotelRefundFops(HotelProduct refundProduct, EntityReference<Person> agent, Date date) throws Exception {
        HotelProductHelper.updateFops(refundProduct);
        HotelProductHelper.updateFopsByDate(refundProduct, date);
        HotelProductHelper.updateClientFop(refundProduct, date, agent);
    }

    private void updateHotelRefundPenalties(HotelProduct refundProduct, List<Penalty> penalties) throws Exception {
        // Existing penalties are dropped first, so the refund carries only the ones passed in.
        // Penalties with no equivalent amount are skipped, and each kept one is cloned so the
        // refund does not share the settings object.
        refundProduct.getPenalties().clear();
        for (Penalty p : penalties){
            if (p.getEquivalentAmount() != null) {
                Penalty pen = (Penalty) XCloneHelper.clone(p);
                refundProduct.getPenalties().add(pen);
            }
        }
    }

    private void updateHotelRefundTaxes(HotelProduct refundProduct, List<HotelProductTax> taxes) {
        Map<String, HotelProductTax> mapOfTaxes = new HashMap<>();

        // An empty settings list removes every tax from the refund product.
        if (taxes.isEmpty()){
            refundProduct.getTaxes().clear();
            return;
        } else {
            // retainAll relies on HotelProductTax equality, so only taxes equal to one in the
            // settings survive. The map below then updates the survivors by uid.
            refundProduct.getTaxes().retainAll(taxes);
        }

        for (HotelProductTax tax : refundProduct.getTaxes()) {
            mapOfTaxes.put(tax.getUid(), tax);
        }
        for (HotelProductTax refundedTax : taxes) {
            HotelProductTax currentTax = mapOfTaxes.get(refundedTax.getUid());
            // Refunded taxes whose uid is not on the product are ignored rather than added.
            if(currentTax == null)
                continue;
            currentTax.setEquivalentAmount(refundedTax.getEquivalentAmount());
            // The amount value is overwritten only when both amount objects exist. The equivalent
            // amount above is always copied, even when it is null.
            if (currentTax.getAmount() != null && refundedTax.getAmount() != null) {
                currentTax.getAmount().setValue(refundedTax.getAmount().getValue());
            }
        }
    }

    private void updateHotelRefundFare(HotelProduct refundProduct, List<HotelRefundFaresSettings> refFares) {
        // Collectors.toMap throws IllegalStateException if two fare settings share a uid, so each
        // room may appear at most once in the settings.
        Map<String, HotelRefundFaresSettings> fares = refFares.stream()
                .collect(Collectors.toMap(
                        BaseIdentity::getUid,
                        el -> el
                ));

        // Rooms with no matching settings entry keep their copied prices unchanged.
        for (Room room : refundProduct.getRooms()) {
            if (fares.containsKey(room.getUid())) {
                HotelRefundFaresSettings wrapper = fares.get(room.getUid());

                if (room.getEquivalentPrice() != null) {
                    BigDecimal subtr = BigDecimal.ZERO;

                    if (wrapper.getEquivalentValue() != null) {
                        subtr = wrapper.getEquivalentValue();
                    } else if (wrapper.getBaseValue() != null && wrapper.getExchangeRate() != null) {
                        // When only the base amount and the rate are given, the equivalent to
                        // subtract is derived from them: base 50 at rate 2.5 gives 125.
                        subtr = wrapper.getBaseValue().multiply(wrapper.getExchangeRate());
                    }

                    // The subtraction can go below zero: a room priced 100 with a refunded value
                    // of 120 ends at -20. Nothing here clamps it.
                    room.setEquivalentPrice(room.getEquivalentPrice().subtract(subtr));
                }

                if (room.getBasePrice() != null && room.getBasePrice().getValue() != null) {
                    BigDecimal subtr = BigDecimal.ZERO;

                    if (wrapper.getBaseValue() != null) {
                        subtr = wrapper.getBaseValue();
                    } else if (wrapper.getEquivalentValue() != null && wrapper.getExchangeRate() != null && BigDecimal.ZERO.compareTo(wrapper.getExchangeRate()) != 0) {
                        // DECIMAL128 is needed because a plain divide throws on non-terminating
                        // results: equivalent 100 at rate 3 gives 33.33 (34 significant digits)
                        // rather than an exception.
                        subtr = wrapper.getEquivalentValue().divide(wrapper.getExchangeRate(), MathContext.DECIMAL128);
                    }

                    room.getBasePrice().setValue(room.getBasePrice().getValue().subtract(subtr));
                }
            }
        }
    }

	@Override
	public List<ProductFop> getAirProductFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-getAirProductFops");

		try {

			checkContext(ctx);

			BookingFile bookingFile = EntityStorage.get().resolve(bFRef).getEntity();
			// Only the first reservation's lookup result is taken, so a product in any later
			// reservation gives null. The helper is then called with null.
			Product product = (Product)bookingFile.getReservations().stream()
					.map(reservation ->
							(BaseProduct)reservation.getProducts().stream()
									.filter(baseProduct -> uidProduct.equals(baseProduct.getUid()))
									.findFirst().orElse(null)
					)
					.findFirst().orElse(null);

			return AirProductHelper.getVendorContractRelation(product).getFops();

		} catch (ServiceException se) {
			throw se;
		} catch (Throwable t) {
			log.error("Failed getting product fops", t);
			throw new ServiceException("Failed getting product fops", t);
		} finally {
			DebugUtil.restoreThreadName();
		}

	}

	@Override
	public void saveFopMap(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct, List<PriceComponentWrapper> priceComponents, List<ExchangePaymentTypeWrapper> exchangePaymentTypes) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-saveFopMap");

		try {

			checkContext(ctx);

			EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bFRef);
			BookingFile bookingFile = bfCtr.getEntity();
			Product product = (Product)bookingFile.getReservations().stream()
					.map(reservation ->
							(BaseProduct)reservation.getProducts().stream()
									.filter(baseProduct -> uidProduct.equals(baseProduct.getUid()))
									.findFirst().orElse(null)
					)
					.findFirst().orElse(null);
			List<ProductFop> fops = AirProductHelper.getVendorContractRelation(product).getFops();

			// Each fop's fares, taxes and penalty flag are rebuilt from scratch, so a fop not
			// named in any mapping ends up empty.
			for(ProductFop fop : fops) {
				fop.getFares().clear();
				fop.getTaxes().clear();
				fop.setHasPenaltyComponent(false);

				for(PriceComponentWrapper mapping : priceComponents) {
					if(mapping.getFopUids().contains(fop.getUid())) {
						for(String fareUid : mapping.getPriceComponent().getFaresUids()) {
							// CollectionUtil.find may yield null for an unknown uid, and that
							// result is added as is.
							fop.getFares().add(CollectionUtil.find(product.getFares(), fareUid));
						}
						for(String taxUid : mapping.getPriceComponent().getTaxesUids()) {
							fop.getTaxes().add(CollectionUtil.find(product.getTaxes(), taxUid));
						}
						if(mapping.getPriceComponent() instanceof PenaltyCostItem)
							fop.setHasPenaltyComponent(true);
					}
				}

				// When several mappings name the same fop, the last one wins.
				for(ExchangePaymentTypeWrapper mapping : exchangePaymentTypes) {
					if(mapping.getFop().getFopUid().equals(fop.getUid())) {
						fop.setExchangePaymentType(mapping.getPaymentType());
					}
				}

			}

			// The data source tag marks this save in the version info. The whole booking file is
			// saved after every fop has been updated.
			bfCtr.getVersionInfo().setDataSource("fx-fop map");
			EntityStorage.get().save(bfCtr, true);

		} catch (ServiceException se) {
			throw se;
		} catch (Throwable t) {
			log.error("Failed save product fops", t);
			throw new ServiceException("Failed save product fops", t);
		} finally {
			DebugUtil.restoreThreadName();
		}

	}

}
