/*
 * Picks the routing key for an incoming UFS document from the root element of the DOM Document
 * stored under EXCHANGE_DOCUMENT_ENTRY: a type value of "1" yields SELL, "14" yields REFUND, and
 * any other value yields UNKNOWN.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Определяет транзакцию UFS и устанавливает соответствующий ключ маршрутизации 
 */
public class UFSTransactionTypeRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Document document = (Document) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        Element root = document.getDocumentElement();
        //проверяем тип 1 продажа, 14 возврат
        String type = Optional.ofNullable(XHelper.readString(root, "Type"))
                .orElse(XHelper.readString(root, "type"));
        // The lowercase "type" read runs even when "Type" is found, because orElse takes an
        // already computed value. A null type is not routed to UNKNOWN, because a switch on a null
        // String throws NullPointerException.
        switch (type) {
            case "1":
                return "SELL";
            case "14":
            	return "REFUND";
            default: 
            	return "UNKNOWN";
        }
    }   
}
