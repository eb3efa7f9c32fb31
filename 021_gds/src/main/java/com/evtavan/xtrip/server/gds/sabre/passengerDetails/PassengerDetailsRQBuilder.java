/*
 * Builds an empty PassengerDetailsRQ skeleton whose sections are switched by four flags read in
 * configure, and stores it in the context together with the "PassengerDetailsRQ" service action
 * code. The sections created are bare containers: a customer info block, special service and
 * remark holders, and post-processing. Every flag defaults to true, so an unconfigured builder
 * produces all sections.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Map;

public class PassengerDetailsRQBuilder extends BaseProcessor {
    /**
     * Each flag is changed only when its key is present; Boolean.parseBoolean turns any value
     * other than "true", in any case, into false.
     */
    private boolean buildTravelItineraryAddInfoRQ = true;
    private boolean buildSpecialServiceRQ = true;
    private boolean buildAddRemarkRQ = true;
    private boolean redisplayReservation = true;

    @Override
    public void configure(Map<String, String> parameters) {
        if (parameters.containsKey("travelItineraryAddInfoRQ"))
            buildTravelItineraryAddInfoRQ = Boolean.parseBoolean(parameters.get("travelItineraryAddInfoRQ"));
        if (parameters.containsKey("specialServiceRQ"))
            buildSpecialServiceRQ = Boolean.parseBoolean(parameters.get("specialServiceRQ"));
        if (parameters.containsKey("addRemarkRQ"))
            buildAddRemarkRQ = Boolean.parseBoolean(parameters.get("addRemarkRQ"));
        if (parameters.containsKey("redisplayReservation"))
            redisplayReservation = Boolean.parseBoolean(parameters.get("redisplayReservation"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "PassengerDetailsRQ");
    }

    /**
     * The version is fixed at "3.5.0" and HaltOnError is set to true on every request built here.
     */
    private PassengerDetailsRQ buildRequest() {
        PassengerDetailsRQ request = new PassengerDetailsRQ();
        request.setVersion("3.5.0");
        request.setHaltOnError(true);
        if (buildTravelItineraryAddInfoRQ) {
            PassengerDetailsRQ.TravelItineraryAddInfoRQ travelItineraryAddInfoRQ =
                    new PassengerDetailsRQ.TravelItineraryAddInfoRQ();
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo =
                    new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo();
            travelItineraryAddInfoRQ.setCustomerInfo(customerInfo);
            request.setTravelItineraryAddInfoRQ(travelItineraryAddInfoRQ);
        }
        // SpecialReqDetails is created only when at least one of its two parts is wanted, so
        // turning both flags off omits it entirely.
        if(buildSpecialServiceRQ || buildAddRemarkRQ){
            PassengerDetailsRQ.SpecialReqDetails specialReqDetails =
                    new PassengerDetailsRQ.SpecialReqDetails();
            if(buildSpecialServiceRQ){
                PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ specialServiceReq =
                        new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ();
                specialReqDetails.setSpecialServiceRQ(specialServiceReq);
            }
            if(buildAddRemarkRQ){
                PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ addRemarkRQ =
                        new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ();
                specialReqDetails.setAddRemarkRQ(addRemarkRQ);
            }
            request.setSpecialReqDetails(specialReqDetails);
        }
        // PostProcessing is attached even when redisplay is off; it is then just an empty element.
        PassengerDetailsRQ.PostProcessing postProcessing =
                new PassengerDetailsRQ.PostProcessing();
        if(redisplayReservation)
            postProcessing.setRedisplayReservation(new PassengerDetailsRQ.PostProcessing.RedisplayReservation());
        request.setPostProcessing(postProcessing);
        return request;
    }
}
