/*
 * After the message is processed, copies the content and content type of the logged web-service
 * document into the FlyArystan exchange document; the before hook does nothing.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;

/**
 * Обработчик, обновляющий содержимое документа обмена, используемого в парсерах FlyArystan.
 *
 */
public class FlyArystanParserUpdateExchangeDocumentContentAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) {
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusWsContextKeys.WS_LOG_DOCUMENT);
        // With no logged document, the exchange document is left exactly as it was.
        if (doc != null){
            FlyArystanExchangeDocument ed = (FlyArystanExchangeDocument) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
            ed.setContent(doc.getContent());
            ed.setContentType(doc.getContentType());
        }

    }
}
