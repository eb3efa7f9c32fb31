/*
 * Error handler for finance document creation. When both a current product holder and the set of
 * holders to delete are present in the context, it adds the holder to that set. It then attaches
 * an error message built from the exception to the context, logs the failure, and returns true on
 * every call.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Всегда завершает сообщение успешно
 */
public class FinanceDocumentsCreateHandleExceptionsAdvice extends BaseAdvice {

    private static final Logger logger = LoggerFactory.getLogger(FinanceDocumentsCreateHandleExceptionsAdvice.class);

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // Both values are read with getObject rather than getMandatoryObject. The holder is queued
        // for deletion only when both are non-null.
        Set<FinanceDocumentsIbusHelper.ProductHolder> productHoldersToDelete = (Set<FinanceDocumentsIbusHelper.ProductHolder>) context.getObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_TO_DELETE);
        FinanceDocumentsIbusHelper.ProductHolder productHolder = context.getObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        if (productHolder != null && productHoldersToDelete != null)
            productHoldersToDelete.add(productHolder);
        // The exception and its message go into the context's message list, so the error is
        // reported there as well as in the log.
        context.addMessage(SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDocuments_processingError, e, e.getMessage()));
        logger.error("failed to create finance document", e);
        return true;
    }

}
