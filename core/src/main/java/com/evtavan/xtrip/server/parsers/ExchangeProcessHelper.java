package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;

/**
 * Registers exchange files and processes exchange documents through the processor of their type.
 */
public final class ExchangeProcessHelper {

    private ExchangeProcessHelper() {
    }

    /**
     * Registers the file through the processor of its type.
     */
    public static ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile file) throws Exception {
        // A null or unknown type finds no processor and ends in the exception below.
        ExchangeProcessor<?> processor = ExchangeProcessorRegistry.get().get(file.getType());
        if (processor == null) {
            throw new IllegalArgumentException("no exchange processor found for file type " + file.getType());
        }
        return processor.registerExchangeFile(file);
    }

    /**
     * Processes the document through the processor of its type and saves it with the status and
     * messages the processing left; a document of a type no processor takes gets an error.
     */
    public static <T extends BaseExchangeDocument> void processExchangeDocument(EntityContainer<T> container) throws Exception {
        T document = container.getEntity();
        ExchangeProcessor<T> processor = ExchangeProcessorRegistry.get().get(document.getType());
        if (processor == null) {
            // Messages of earlier runs are cleared, so the saved document shows only why no
            // processor was found.
            document.getMessages().clear();
            document.getMessages().add(SystemHelper.createMessage(MessageType.ERROR, "ExchangeFilesProcess_ProcessorsNotFound", document.getType()));
            document.setStatus(ProcessingStatus.ERROR);
        } else {
            // The processor leaves the status and messages on the document. The document is saved
            // with whatever it left, but not if the processor throws.
            processor.processExchangeFile(document);
        }
        // Marks the saved version as coming from processing; saveBookingFile uses a mark of its
        // own.
        container.getVersionInfo().setDataSource("process exchange doc");
        EntityStorage.get().save(container, true);
    }

    /**
     * Saves the booking file a document was imported into.
     */
    public static void saveBookingFile(EntityContainer<BookingFile> container) throws Exception {
        container.getVersionInfo().setDataSource("exchange-file-parsing");
        EntityStorage.get().save(container, true);
    }
}
