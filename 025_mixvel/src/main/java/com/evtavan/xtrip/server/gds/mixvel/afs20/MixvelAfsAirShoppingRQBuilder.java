/*
 * Builds a Mixvel air-shopping request for a set of air products and stores it in the message
 * context together with the airshopping endpoint path. The itinerary comes only from the segments
 * of the first product the collection yields, while every product adds one passenger. Each segment
 * becomes an origin-destination criterion that requires its cabin and points by id to connection
 * and carrier preferences. Those preferences are collected in a CriteriaAccumulator built over the
 * same ShoppingCriteriaType that is later attached to the request. The GDS account decides the
 * pricing option text, the payload restrictions and the payload attributes.
 */
package com.evtavan.xtrip.server.gds.mixvel.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.gds.mixvel.BestPricingOptionText;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelAirShoppingRQHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BestPricingOptionTextType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DestArrivalCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FlightRequestOriginDestinationsCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDepCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PreferenceFilterRE;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PricingMethodCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingRequestCabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.FlightRequestType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.MixvelAirShoppingRQ;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.PaxsType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.RequestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MixvelAfsAirShoppingRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        // An empty products collection makes next() throw NoSuchElementException.
        Product anyProduct = products.iterator().next();
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        MixvelAirShoppingRQ rq = new MixvelAirShoppingRQ();
        RequestType request = new RequestType();
        ShoppingCriteriaType shoppingCriteria = new ShoppingCriteriaType();
        // The reference ids returned by the accumulator belong to this shoppingCriteria object, so
        // this same instance must be the one set on the request further down.
        MixvelAirShoppingRQHelper.CriteriaAccumulator criteriaAccumulator = new MixvelAirShoppingRQHelper.CriteriaAccumulator(shoppingCriteria);
        FlightRequestType flightRequest = new FlightRequestType();
        FlightRequestOriginDestinationsCriteriaType criterias = new FlightRequestOriginDestinationsCriteriaType();
        for (Segment seg : AirProductHelper.getProductSegmentsList(anyProduct)) {
            OriginDestCriteriaType criteria = new OriginDestCriteriaType();
            criteria.getCabinType().addAll(buildCabinTypes(seg.getServiceClass()));
            // Each segment gets its own connection preference entry, and the criterion stores only
            // the id the accumulator returns.
            criteria.setConnectionPrefRefID(criteriaAccumulator.accumulateConnectionCriteria(true));
            DestArrivalCriteriaType destArrivalCriteria = new DestArrivalCriteriaType();
            destArrivalCriteria.setIATALocationCode(MixvelAirShoppingRQHelper.buildLocationCodeType(seg.getArriveLocation()));
            criteria.setDestArrivalCriteria(destArrivalCriteria);
            OriginDepCriteriaType originDepCriteria = new OriginDepCriteriaType();
            originDepCriteria.setDate(JaxWsHelper.toGregorianLocalDate(seg.getStartDate()));
            originDepCriteria.setIATALocationCode(MixvelAirShoppingRQHelper.buildLocationCodeType(seg.getDepartureLocation()));
            criteria.setOriginDepCriteria(originDepCriteria);
            // The carrier preference names the segment's own airline, as its Mixvel native code,
            // and its flight number, and is linked to the criterion by id.
            criteria.getCarrierPrefRefID().add(criteriaAccumulator.accumulateCarrierCriteria(Collections.singleton(MixvelHelper.getNativeCode(seg.getAirline())), seg.getFlightNo()));
            criterias.getOriginDestCriteria().add(criteria);
        }
        flightRequest.setFlightRequestOriginDestinationsCriteria(criterias);
        request.setFlightRequest(flightRequest);
        PaxsType paxs = new PaxsType();
        // Passenger ids run from 1 in iteration order, one per product. For example, three
        // products give passengers 1, 2 and 3, each typed by its product's passenger type.
        int id = 1;
        for (Product product : products) {
            paxs.getPax().add(MixvelAirShoppingRQHelper.buildPax(product.getPassengerType(), id++));
        }
        request.setPaxs(paxs);
        PricingMethodCriteriaType pricingMethodCriteria = new PricingMethodCriteriaType();
        // Only the EXTENDED account setting is passed on; any other value leaves the option text
        // unset.
        if (gdsAccountCtr.getEntity().getBestPricingOptionText() == BestPricingOptionText.EXTENDED) {
            pricingMethodCriteria.setBestPricingOptionText(BestPricingOptionTextType.EXTENDED);
        }
        // Carrier mixing is switched on for every request, whatever the account settings.
        pricingMethodCriteria.setCarrierMixInd(true);
        shoppingCriteria.setPricingMethodCriteria(pricingMethodCriteria);
        shoppingCriteria.setFlightCriteria(MixvelAirShoppingRQHelper.buildFlightCriteria());
        request.setShoppingCriteria(shoppingCriteria);
        MixvelAirShoppingRQHelper.addPayloadRestrictions(request, gdsAccountCtr.getEntity(), null);
        rq.setRequest(request);
        rq.setPayloadAttributes(MixvelAirShoppingRQHelper.buildPayloadAttributes(gdsAccountCtr.getEntity()));
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, rq);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/airshopping");
    }

    /**
     * Returns a one-element list holding the cabin code for the class of service, marked REQUIRED.
     */
    private static List<ShoppingRequestCabinTypeType> buildCabinTypes(ClassOfService classOfService) {
        List<ShoppingRequestCabinTypeType> cabinTypesPrefLevel = new ArrayList<>();
        cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin(MixvelAirShoppingRQHelper.getCabinTypeCode(classOfService), PreferenceFilterRE.REQUIRED));
        return cabinTypesPrefLevel;
    }

}
