/*
 * Declares two remote calls that take a service invocation context and may fail with
 * ServiceException: one registers an exchange file and returns the registration result, the other
 * returns itinerary parser parameters.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.parsers.UTSItineraryParserParameters;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The exchange files of the desktop client: their registration and processing.
 */
public interface ExchangeFilesService {

    ExchangeDocumentRegistrationResult registerExchangeFile(ServiceInvocationContext ctx, ExchangeFile file) throws ServiceException;

    /**
     * Takes six plain strings; the interface sets no rule for null or empty values, so that rests
     * with the implementation.
     */
    UTSItineraryParserParameters getUTSItineraryParameters(ServiceInvocationContext ctx, String validatorProperty, String pccProperty, String salesPointUidProperty, String agentUidProperty, String agencyUidProperty, String fakeID) throws ServiceException;
}
