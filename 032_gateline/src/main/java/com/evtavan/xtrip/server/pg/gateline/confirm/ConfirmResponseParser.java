/*
 * Accepts the settlement answer only if /operation/settle/status is "success", and throws an admin
 * error otherwise. Unlike the check parser, it reads the body without looking at the HTTP response
 * code.
 */
package com.evtavan.xtrip.server.pg.gateline.confirm;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import org.w3c.dom.Element;

public class ConfirmResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE.name());

        Element element = XUtil.fromBytes(response.getBody());
        String status = XmlUtil.getValue(XmlUtil.getElement(element, "/operation/settle/status"));
        if (!"success".equals(status)) {
            throw Xeption.forAdmin("Incorrect status");
        }
    }

}
