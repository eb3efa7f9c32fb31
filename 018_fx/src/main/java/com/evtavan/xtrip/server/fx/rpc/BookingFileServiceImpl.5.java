package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.AeroexpressItineraryReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.AirRefundReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.CertificateOfCompletedFlightProperties;
import com.evtavan.xtrip.common.fx.rpc.RailwayRefundReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.TransferItineraryReceiptProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.templates.jr.AeroexpressReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.CertificateOfCompletedFlightRender;
import com.evtavan.xtrip.common.model.templates.jr.RailwayRefundReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.RefundReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.TransferItineraryReceiptRender;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    @Override
    public ItineraryReceiptRPCResult createTransferItineraryReceipts(ServiceInvocationContext ctx, TransferItineraryReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createTransferItineraryReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            // The context is checked before anything is resolved. If this throws, the finally
            // block still restores the thread name, and no result is returned.
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            // Template references are resolved per product UID before any rendering happens. Each
            // one that cannot be resolved adds its own message and is dropped, so a product whose
            // templates all fail ends up with an empty list and is never rendered. toMap throws if
            // the same key appears twice.
            Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
                List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
                    EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                    if (templateCtr == null) {
                        messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                    }
                    return templateCtr;
                }).filter(Objects::nonNull).collect(Collectors.toList());
                return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
            }).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                // This is null when the product appears in getProductsWithBookings but not in
                // getProductsWithTemplates, and the loop below would then fail. Template
                // references that did not resolve were already dropped, so an empty list means the
                // product is skipped with no success message.
                Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
                EntityReference<BookingFile> bfRef = entry.getValue();
                // Booking files are cached by reference so that several products from the same
                // booking share one container. That shared container is then passed to every
                // render and audit call for that booking.
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                Transfer product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем маршрут/квитанцию содержит минимум 1 пассажира
                    if (product.getTravellers().isEmpty()) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        // Each template gives one document, along with one success message and one
                        // audit record. A failure in one template is logged and reported, and the
                        // remaining templates and products are still processed.
                        for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                            try {
                                result.add(new TransferItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                                messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
                                // The audit call runs only after the render succeeded, and it
                                // receives the message list, so it can add entries of its own. If
                                // it throws, the success message above has already been added, and
                                // the catch below adds an error message too.
                                audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
                            } catch (Exception e) {
                                log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), e);
                                messages.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
                            }
                        }
                    }
                }
            }
        } finally {
            // The original thread name is restored even when checkContext or a resolve throws.
            DebugUtil.restoreThreadName();
        }
        // The call itself does not fail because of missing templates, notes or products, or
        // because a render failed. Each of those is reported as a message next to whatever
        // documents were produced.
        return new ItineraryReceiptRPCResult(messages, result);
    }

    @Override
    public ItineraryReceiptRPCResult createAeroexpressItineraryReceipts(ServiceInvocationContext ctx, AeroexpressItineraryReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createAeroexpressItineraryReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            // Template references are resolved per product UID before rendering. Each one that
            // cannot be resolved adds a message and is dropped from that product's list.
            Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
                List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
                    EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                    if (templateCtr == null) {
                        messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                    }
                    return templateCtr;
                }).filter(Objects::nonNull).collect(Collectors.toList());
                return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
            }).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                // This is null when the product has no entry in getProductsWithTemplates.
                // Unresolved templates were filtered out earlier, so an empty collection renders
                // nothing for the product.
                Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
                EntityReference<BookingFile> bfRef = entry.getValue();
                // Booking files are cached by reference so that several products from one booking
                // share a single container.
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                AeroexpressTicket product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем маршрут/квитанцию содержит минимум 1 пассажира
                    if (product.getTraveller() == null) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        // Each template gives one document and one audit record. A failing
                        // template is reported, and the loop carries on with the rest.
                        for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                            try {
                                result.add(new AeroexpressReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                                messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
                                // The audit call runs only after a successful render. If it
                                // throws, both the success message and the error message end up in
                                // the list.
                                audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
                            } catch (Exception e) {
                                log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), e);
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
    }


    @Override
    public ItineraryReceiptRPCResult createCertificateOfCompletedFlight(ServiceInvocationContext ctx, CertificateOfCompletedFlightProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createCertificateOfCompletedFlight");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());

            // This is a boxed Boolean, so it may be null when passed to the renderer.
            Boolean useFacsimile = properties.isUseFacsimile();

            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                EntityReference<BookingFile> bfRef = entry.getValue();
                // Booking files are cached by reference so that several products from one booking
                // share a single container.
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                AdditionalServiceProduct product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем квитанцию содержит минимум 1 пассажира
                    if (CollectionUtil.head(product.getTravellers()) == null) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        try {
                            // All templates are rendered together in one call, so a failure in any
                            // one of them drops the output for this product entirely and gives one
                            // error message. Only one success message and one audit record are
                            // written per product, however many templates there are.
                            result.addAll(new CertificateOfCompletedFlightRender().renderReports(bfCont, product, templateCtrs, useFacsimile, properties.getSignatures()));
                            messages.add(Messages.getNotificationCertificateOfCompletedFlightGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationCertificateOfCompletedFlightCreated(BookingHelper.generateShortProductName(product)), messages);
                        } catch (Exception e) {
                            log.error(String.format("unable to render certificate of completed flight for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            messages.add(Messages.getExceptionFormingCertificateOfCompletedFlight(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new ItineraryReceiptRPCResult(messages, result);
    }

    @Override
    public RefundReceiptRPCResult createAirRefundReceipts(ServiceInvocationContext ctx, AirRefundReceiptProperties properties) throws ServiceException {
        // This uses the same thread name as the railway method, so a thread name alone does not
        // tell air and railway refund work apart.
        DebugUtil.setThreadName("BookingFileServiceImpl-createRefundReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        // Despite its name, this list also collects success notifications, and the list is
        // returned to the caller as the result messages.
        List<Message> errorList = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    errorList.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            // The outer loop runs over templates, so every product is rendered once per template,
            // and the notes are resolved again for each template. A missing note therefore adds
            // the same not-found message once for every template that resolved.
            for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                List<InformationNote> notes = new ArrayList<>();
                for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                    InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                    if (note != null) {
                        notes.add(note);
                    } else {
                        errorList.add(Messages.getExceptionNotFindElement(noteRef));
                    }
                }
                for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                    String productUid = entry.getKey();
                    EntityReference<BookingFile> bfRef = entry.getValue();
                    EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                    Product product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                    if (product == null) {
                        // This sits inside the template loop, so a product that cannot be found is
                        // reported once for each template. With no resolvable templates it is
                        // never reported at all.
                        addProductResolveErrorMessage(errorList, productUid);
                    }
                    if (product != null) {
                        try {
                            // The output is shaped entirely by the option flags that are passed
                            // through here. They are read again for every product and template.
                            result.add(new RefundReceiptRender().renderReport(bfCont, product, templateCtr, notes,
                                    properties.isITTariff(),
                                    properties.isUseCyrilicForTravelerName(),
                                    properties.isIncludePayer(),
                                    properties.isIncludeVat(),
                                    properties.isIncludeAgencyFees(),
                                    properties.isIncludeAgencyFeesIntoTaxes(),
                                    properties.isIncludeVendorFees(),
                                    properties.isIncludeVendorFeesIntoTaxes(),
                                    properties.isShowTaxesSum(),
                                    properties.isIncludeVatDetalization(),
                                    properties.isHidePassport()
                                    ));
                            // The success notification is added to the same list as the errors.
                            errorList.add(Messages.getNotificationRefundGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationRefundCreated(BookingHelper.generateShortProductName(product)), errorList);
                        } catch (Exception e) {
                            log.error(String.format("unable to render refund receipt for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            errorList.add(Messages.getExceptionFormingRefund(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new RefundReceiptRPCResult(errorList, result);
    }

    @Override
    public RefundReceiptRPCResult createRailwayRefundReceipts(ServiceInvocationContext ctx, RailwayRefundReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createRefundReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            // The outer loop runs over templates, so every product is rendered once per template.
            // A missing note or a missing product gets its message repeated once for every
            // template that resolved.
            for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                List<InformationNote> notes = new ArrayList<>();
                for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                    InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                    if (note != null) {
                        notes.add(note);
                    } else {
                        messages.add(Messages.getExceptionNotFindElement(noteRef));
                    }
                }
                for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                    String productUid = entry.getKey();
                    EntityReference<BookingFile> bfRef = entry.getValue();
                    EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                    RailwayProduct product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                    if (product == null) {
                        addProductResolveErrorMessage(messages, productUid);
                    }
                    if (product != null) {
                        try {
                            result.add(new RailwayRefundReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                            messages.add(Messages.getNotificationRefundGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationRefundCreated(BookingHelper.generateShortProductName(product)), messages);
                        } catch (Exception e) {
                            log.error(String.format("unable to render refund receipt for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            messages.add(Messages.getExceptionFormingRefund(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new RefundReceiptRPCResult(messages, result);
    }

    /**
     * Получить по UID набор продуктов для маршрутных квитанций и возвратов
     *
     * @param productMap UID продукта, бронирование
     * @return отображение продукт - бронирование
     */
    @Override
    public Map<BaseProduct, EntityReference<BookingFile>> getProductsForItineraryAndRefundReceipt(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getProductsForItineraryAndRefundReceipt");
        Map<BaseProduct, EntityReference<BookingFile>> result = new HashMap<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> bfRef2Cont = new HashMap<>();
            for (Map.Entry<String, EntityReference<BookingFile>> entry : productMap.entrySet()) {
                EntityReference<BookingFile> bfRef = entry.getValue();
                // Each booking file is resolved once per call and reused for every product UID
                // that points to it. If storage returns null here, the getEntity call below
                // throws, and the exception is not caught in this method.
                EntityContainer<BookingFile> bfCont = bfRef2Cont.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                BaseProduct prod = BookingHelper.findProductByUid(entry.getKey(), bfCont.getEntity());
                if (prod != null) {
                    result.put(prod, bfRef);
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

}
