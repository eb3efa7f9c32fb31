/*
 * Turns the raw response bytes into a complex reserve model. The bytes are parsed as XML, and any
 * root element other than ComplexReserve is treated as a failure. On success the model is stored
 * under the key that the default booking file step and the simple reserves target provider read.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestComplexReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

public class CorteosRestGetComplexReserveResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        byte[] response = (byte[]) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_RESPONSE);
        Element element = XUtil.fromBytes(response);
        // An error document ends processing here, so nothing is stored under the complex reserve
        // key.
        if (!"ComplexReserve".equals(element.getTagName())) {
            String errorMessage = XHelper.readString(element, "Message");
            // A non-blank Message goes to the end user, appended to the load-failure text;
            // otherwise only a developer-facing error is thrown.
            if (TextUtil.nonBlank(errorMessage)) {
                throw Xeption.forEndUser("Не удалось загрузить командировку: " + errorMessage);
            }
            throw Xeption.forDeveloper("Не удалось загрузить командировку");
        }
        CorteosRestComplexReserve complexReserve = new CorteosRestComplexReserve();
        complexReserve.fromXML(element);
        ctx.putObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS,complexReserve);
    }

}
