/*
 * Handles a failure during shipment creation by adding an error message to the message context,
 * built from the localized processing error text, the exception and its message, and by logging
 * the exception with its stack trace.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShipmentsCreateHandleExceptionsAdvice extends BaseAdvice {

    private static final Logger logger = LoggerFactory.getLogger(ShipmentsCreateHandleExceptionsAdvice.class);

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        context.addMessage(SystemHelper.createMessage(
                MessageType.ERROR, Messages.FinanceShipments_processingError, e, e.getMessage()));
        logger.error("failed to create shipment", e);
        // Returns true for every kind of throwable, after the message is added and the error is
        // logged.
        return true;
    }
}
