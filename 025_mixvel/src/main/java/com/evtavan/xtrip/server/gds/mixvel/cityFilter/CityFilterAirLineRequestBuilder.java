/*
 * Builds an airline profile request for the city filter. The owner code comes from the search city
 * filter airline set on the Mixvel GDS account in the context. The request is stored under the
 * Mixvel request key, and the "/api/Order/airlineprofile" endpoint path under the endpoint key,
 * for a later step to send.
 */
package com.evtavan.xtrip.server.gds.mixvel.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01.AirlineProfileFilterCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01.AirlineProfileType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01.MixvelAirlineProfileRQ;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01.RequestType;

public class CityFilterAirLineRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        // The context value is untyped, so this cast is unchecked. Because of erasure, a container
        // holding another entity type fails only where getEntity() is used as MixvelGdsAccount,
        // inside createRequest.
        @SuppressWarnings("unchecked")
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = (EntityContainer<MixvelGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        RequestType requestType = createRequest(gdsAccountCtr);
        MixvelAirlineProfileRQ mixvelAirlineProfileRQ = new MixvelAirlineProfileRQ();
        mixvelAirlineProfileRQ.setRequest(requestType);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, mixvelAirlineProfileRQ);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/airlineprofile");
    }

    /**
     * Assembles filter criteria holding exactly one airline profile. Its owner code is the native
     * code that MixvelHelper gives for the account's configured airline.
     */
    private RequestType createRequest(EntityContainer<MixvelGdsAccount> gdsAccountCtr) {
        RequestType request = new RequestType();
        AirlineProfileFilterCriteriaType airlineProfileFilterCriteriaType = new AirlineProfileFilterCriteriaType();
        AirlineProfileType airlineProfileType = new AirlineProfileType();
        OwnerCodeType ownerCodeType = new OwnerCodeType();
        ownerCodeType.setValue(MixvelHelper.getNativeCode(gdsAccountCtr.getEntity().getSearchCityFilterAirline()));
        airlineProfileType.setOwnerCode(ownerCodeType);
        airlineProfileFilterCriteriaType.getAirlineProfile().add(airlineProfileType);
        request.setAirlineProfileFilterCriteria(airlineProfileFilterCriteriaType);
        return request;
    }
}
