/*
 * Pipeline step that makes sure the message context holds a TaNdcHttpRequestParams under
 * TA_NDC_REQUEST_PARAMETERS and then raises its read timeout.
 */
package com.evtavan.xtrip.server.gds.tandc;

import static com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys.TA_NDC_REQUEST_PARAMETERS;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TaNdcAddRequestTimeOutProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext context) throws Exception {
        TaNdcHttpRequestParams requestParams = (TaNdcHttpRequestParams) context.getObject(TA_NDC_REQUEST_PARAMETERS);
        // Creating and storing the params when they are absent lets later steps find this same
        // object in the context.
        if(requestParams == null){
            requestParams = new TaNdcHttpRequestParams();
            context.putObject(TA_NDC_REQUEST_PARAMETERS, requestParams);
        }
        // Overwrites any read timeout already held in the params, whether the object was found or
        // just created.
        requestParams.setReadTimeOut(120000);
    }
}
