/*
 * Turns the stored validation parameters and a subaddress into a check-location request. The two
 * place ids and the subaddress location go into the request body, which is wrapped in request
 * parameters tagged with the CheckLocation operation and put back into the message context for the
 * sending step. Both context objects are mandatory, so a PutSubaddressValidationParams processor
 * and whatever stores the subaddress must run first.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkLocation;

import com.evtavan.xtrip.common.transfers.Subaddress;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.IwaySubaddressValidationParameters;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CheckLocationRQ;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

import java.util.Arrays;

public class CheckLocationRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext messageContext) throws Exception {
        IwaySubaddressValidationParameters pr = (IwaySubaddressValidationParameters) messageContext.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_SUBADDRESS_VALIDATION_PARAMS);
        Subaddress subaddress = (Subaddress) messageContext.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_SUBADDRESS);
        CheckLocationRQ rq = new CheckLocationRQ();
        // The start place comes first, then the end place; the list always has two entries, even
        // when both ids are equal.
        rq.setPlaceIds(Arrays.asList(pr.getStartPlaceId(), pr.getEndPlaceId()));
        rq.setLocation(subaddress.getLocation());
        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.CheckLocation);
        // A null or blank language adds no lang URL parameter.
        if(TextUtil.nonBlank(pr.getLang())){
            requestParams.getUrlParameters().put("lang", new String[]{pr.getLang()});
        }
        requestParams.setRequest(rq);
        messageContext.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
