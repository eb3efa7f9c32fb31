package com.evtavan.xtrip.server.parsers2.adapters;

import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Processor of the exchange documents of a class whose meta names the bus routes that do the work:
 * parameter register-route-id registers a file (the route gets EXCHANGE_FILE, CHECK_SUM,
 * FILE_LOCATION, DOCUMENT_CONTENT, REGISTRATION_PHASE and REGISTRING_DOCUMENTS_LIST, whose documents
 * are saved after it, of the document class, the file's location and CHECK_SUM where they hold none of
 * their own), parameter process-route-id processes a document (the route gets EXCHANGE_DOCUMENT and
 * its DOCUMENT_CONTENT; a document the route leaves UNPROCESSED takes the route's messages, their
 * status and its BOOKING_REFERENCE).
 */
public class MetadataBasedExchangeDocumentProcessor<T extends BaseExchangeDocument> implements ExchangeProcessor<T> {

    /**
     * This one name is both the processor's type and the key of the meta entity whose parameters
     * name the routes.
     */
    private final String documentClassName;

    public MetadataBasedExchangeDocumentProcessor(String documentClassName) {
        this.documentClassName = documentClassName;
    }

    @Override
    public String getType() {
        return documentClassName;
    }

    /**
     * Read from the meta on each call. An unknown class or a missing parameter throws before the
     * route is started.
     */
    private String getRouteId(String parameter) {
        EntityType type = MetaRegistry.get().getEntities().get(documentClassName);
        String result = type == null ? null : type.getParameters().get(parameter);
        if (result == null) {
            throw new IllegalStateException(String.format("meta of %s names no %s", documentClassName, parameter));
        }
        return result;
    }

    @Override
    public ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile file) throws Exception {
        Map<String, Object> data = new HashMap<>();
        List<BaseExchangeDocument> documents = new ArrayList<>();
        data.put(IBusParsersContextKeys.EXCHANGE_FILE.name(), file);
        // Computed once. It is also the checksum of every registered document that brings none of
        // its own.
        data.put(IBusParsersContextKeys.CHECK_SUM.name(), MiscUtil.getCheckSum(file.getContent()));
        data.put(IBusParsersContextKeys.FILE_LOCATION.name(), file.getLocation());
        data.put(IBusParsersContextKeys.DOCUMENT_CONTENT.name(), file.getContent());
        // Only registration puts this flag; processExchangeFile never sets it.
        data.put(IBusParsersContextKeys.REGISTRATION_PHASE.name(), Boolean.TRUE);
        data.put(IBusParsersContextKeys.REGISTRING_DOCUMENTS_LIST.name(), documents);
        IntegrationBusFacade.get().processRouteSync(getRouteId("register-route-id"), data);
        // the route may put a list of its own under the key
        @SuppressWarnings("unchecked")
        List<BaseExchangeDocument> registered = (List<BaseExchangeDocument>) data.get(IBusParsersContextKeys.REGISTRING_DOCUMENTS_LIST.name());
        // The key must still hold a list after the route; a null there ends the call with a
        // NullPointerException.
        for (BaseExchangeDocument document : registered) {
            // Type, location and checksum are filled only where the route left them null; values
            // the route set are kept.
            if (document.getType() == null) {
                document.setType(documentClassName);
            }
            if (document.getLocation() == null) {
                document.setLocation(file.getLocation());
            }
            if (document.getCheckSum() == null) {
                document.setCheckSum((String) data.get(IBusParsersContextKeys.CHECK_SUM.name()));
            }
            EntityContainer<BaseExchangeDocument> container = EntityContainer.create(document);
            container.getVersionInfo().setDataSource("exchange-file-registration");
            EntityStorage.get().save(container, true);
        }
        // The status is OK whenever the route returns. A failing route or save throws instead, and
        // documents saved before it stay saved.
        ExchangeDocumentRegistrationResult result = new ExchangeDocumentRegistrationResult();
        result.setStatus(ProcessingStatus.OK);
        return result;
    }

    @Override
    public void processExchangeFile(T document) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusParsersContextKeys.EXCHANGE_DOCUMENT.name(), document);
        data.put(IBusParsersContextKeys.DOCUMENT_CONTENT.name(), document.getContent());
        IntegrationBusFacade.get().processRouteSync(getRouteId("process-route-id"), data);
        // a route that leaves the status to its processor: the document takes the route's messages,
        // the status they tell and the booking file the route worked on
        if (document.getStatus() == ProcessingStatus.UNPROCESSED) {
            @SuppressWarnings("unchecked")
            Collection<Message> messages = ((Map<Date, Message>) data.get(MessageContext.MESSAGES_KEY)).values();
            document.getMessages().clear();
            document.getMessages().addAll(messages);
            // Any ERROR gives ERROR, else any WARNING gives WARNING, else OK. For example, one
            // warning and one error give ERROR, and no messages give OK.
            document.setStatus(MessageHelper.hasMessages(messages, MessageType.ERROR) ? ProcessingStatus.ERROR
                    : MessageHelper.hasMessages(messages, MessageType.WARNING) ? ProcessingStatus.WARNING : ProcessingStatus.OK);
            @SuppressWarnings("unchecked")
            EntityReference<BookingFile> bookingFile = (EntityReference<BookingFile>) data.get(IBusBookingContextKeys.BOOKING_REFERENCE.name());
            // Without a booking reference from the route, the document keeps its current owner.
            if (bookingFile != null) {
                document.setOwner(bookingFile);
            }
        }
    }

    /**
     * Oldest first, by the date the documents were received.
     */
    @Override
    public void sortSearchResults(List<EntityIndex<T>> indexes) {
        // A "created" value that is not a Date counts as null and sorts after every dated entry.
        indexes.sort(Comparator.comparing(index -> index.getValue("created") instanceof Date ? (Date) index.getValue("created") : null,
                Comparator.nullsLast(Comparator.naturalOrder())));
    }
}
