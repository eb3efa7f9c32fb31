/*
 * Holds one JAXBContext, built once at class load, for the envelope plus the Auth and Mixvel
 * request and response classes. MixvelHttpRequestBuilder and MixvelHttpResponseParser both draw
 * their marshallers and unmarshallers from it. The envelope carries its payload in an any slot, so
 * a payload class must be listed here to be written or read as a typed object.
 */
package com.evtavan.xtrip.server.gds.mixvel.invoke;

import com.evtavan.xtrip.server.gds.mixvel.model.Auth;
import com.evtavan.xtrip.server.gds.mixvel.model.AuthResponse;

import https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01.MixvelAirlineProfileRQ;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01.MixvelAirlineProfileRS;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.MixvelAirShoppingRQ;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.Envelope;
import https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.MixvelOfferPriceRQ;
import https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00.MixvelOfferPriceRS;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.MixvelOrderCancelRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00.MixvelOrderCancelRS;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.MixvelOrderCreateRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.MixvelOrderReshopRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.MixvelOrderReshopRS;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.MixvelOrderRetrieveRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.MixvelOrderRulesRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.MixvelOrderRulesRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import javax.xml.bind.JAXBContext;

public class MixvelJaxbContext {

    /**
     * A JAXBContext can be shared across threads, so one instance serves every call.
     */
    private static final JAXBContext JAXB_CONTEXT;

    public static JAXBContext get() {
        return JAXB_CONTEXT;
    }

    static {
        try {
            // Any new request or response type sent or parsed through the envelope must be added
            // to this list.
            JAXB_CONTEXT = JAXBContext.newInstance(
                    Envelope.class,
                    Auth.class,
                    AuthResponse.class,
                    MixvelAirShoppingRQ.class,
                    MixvelAirShoppingRS.class,
                    MixvelOfferPriceRQ.class,
                    MixvelOfferPriceRS.class,
                    MixvelOrderCreateRQ.class,
                    MixvelOrderViewRS.class,
                    MixvelOrderRulesRQ.class,
                    MixvelOrderRulesRS.class,
                    MixvelOfferPriceRS.class,
                    MixvelOrderRetrieveRQ.class,
                    MixvelOrderCancelRQ.class,
                    MixvelOrderCancelRS.class,
                    MixvelOrderChangeRQ.class,
                    MixvelAirlineProfileRQ.class,
                    MixvelAirlineProfileRS.class,
                    MixvelOrderReshopRQ.class,
                    MixvelOrderReshopRS.class
            );
        } catch (Exception ex) {
            // A failure here aborts class initialization, so every later use of this class fails
            // instead of running without a context.
            throw new RuntimeException(ex);
        }
    }
}
