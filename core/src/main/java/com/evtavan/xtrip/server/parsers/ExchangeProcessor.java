package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;

import java.util.List;

/**
 * Processor of the exchange documents of one type: registers the files of its supplier as
 * documents and processes each document into the products of a booking file.
 */
public interface ExchangeProcessor<T extends BaseExchangeDocument> {

    /**
     * The type of the exchange files the processor registers.
     */
    String getType();

    /**
     * Called by ExchangeProcessHelper for files whose type maps to this processor in the registry.
     */
    ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile file) throws Exception;

    /**
     * Leaves its outcome (status and messages) on the document; the caller saves the document
     * afterwards.
     */
    void processExchangeFile(T document) throws Exception;

    /**
     * Orders found documents for processing them one after another.
     */
    void sortSearchResults(List<EntityIndex<T>> indexes);
}
