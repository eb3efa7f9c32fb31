/*
 * Converts the HTTP response into the endpoint's response object and stores it under RESPONSE. A
 * 401 fails with an end-user error, and a 204 yields an empty instance of the response class. In
 * every other case the error bytes, or failing that the body, are parsed as JSON into that class.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.Response;
import com.evtavan.xtrip.server.sd.model.SDParameters;

public class SDResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        SDParameters parameters= context.getMandatoryObject(IbusSDContextKeys.REQUEST_PARAMETERS);
        HttpResponse response= context.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        if(401==response.getResponseCode()){
            throw Xeption.forEndUser("unauthorized request");
        }
        if(response.getResponseCode()==204){
            //no content
            context.putObject(IbusSDContextKeys.RESPONSE, parameters.getResponseClass().newInstance());
            return;

        }
        String body=null;
        // The error bytes win when both are set; both are decoded with the platform default
        // charset.
        if(response.getError()!=null){
            body=new String(response.getError());
        }else if(response.getBody()!=null){
            body=new String(response.getBody());
        }
        Response result;
        if(body!=null){
            result= (Response) SDHelper.MAPPER.readValue(body,parameters.getResponseClass());
        }else if(response.getResponseCode()==200){
            result= (Response) parameters.getResponseClass().newInstance();
        }else{
            throw Xeption.forEndUser("unknown response");
        }

        context.putObject(IbusSDContextKeys.RESPONSE,result);
    }

}
