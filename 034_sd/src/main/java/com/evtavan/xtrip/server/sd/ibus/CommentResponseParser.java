/*
 * Route step that checks the comment reply from the context and throws a developer exception
 * labelled "comment" if the service desk returned an error. Otherwise it does nothing.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.CommentResponse;

public class CommentResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CommentResponse response = ctx.getMandatoryObject(IbusSDContextKeys.RESPONSE);
        SDHelper.handleResponseError(response, "comment");
    }

}
