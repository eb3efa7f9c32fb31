/*
 * Turns a batch of air products into one Sirena pricing-route request and puts it into the message
 * context. The route is built from the first product only: one query segment per booking segment,
 * in tariff and segment order, plus a single passenger of that product's type. Four configuration
 * flags decide which optional segment fields are filled.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingRouteQuery;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class SirenaAfsPricingRouteRequestBuilder extends BaseProcessor {
    /**
     * The flags default to false and keep that value unless configure receives their key;
     * SirenaAfsReservationProductBatchesProvider builds its grouping key from the same fields
     * under the same flag names.
     */
    private boolean setClass;
    private boolean setSubclass;
    private boolean setFlight;
    private boolean setDirect;

    @Override
    public void configure(Map<String, String> parameters) {
        // Boolean.parseBoolean gives true only for "true" in any case, so any other value switches
        // the flag off.
        if(parameters.containsKey("setClass"))
            setClass = Boolean.parseBoolean(parameters.get("setClass"));
        if(parameters.containsKey("setSubclass"))
            setSubclass = Boolean.parseBoolean(parameters.get("setSubclass"));
        if(parameters.containsKey("setFlight"))
            setFlight = Boolean.parseBoolean(parameters.get("setFlight"));
        if(parameters.containsKey("setDirect"))
            setDirect = Boolean.parseBoolean(parameters.get("setDirect"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        SirenaRequest<PricingRouteQuery> request = new SirenaRequest<>();
        request.setQuery(new PricingRouteQuery());
        request.setSecure(false);
        request.setPrivileged(false);
        // all of the products are assumed to be alike
        Product aProduct = products.iterator().next();
        for(SegmentTariff st : aProduct.getSegmentTariffs()){
            for(Segment seg : st.getSegments()){
                AbstractPricingQuery.Segment segment = new AbstractPricingQuery.Segment();
                segment.setDeparture(SirenaHelper.getNativeCode(seg.getDepartureLocation()));
                segment.setArrival(SirenaHelper.getNativeCode(seg.getArriveLocation()));
                // Formatted with PricingRouteHelper.DF, the same formatter the batch key uses, so
                // products grouped by that key give the same date text.
                segment.setDate(PricingRouteHelper.DF.format(seg.getStartDate()));
                if(setClass){
                    // The class of service is looked up for the segment as of the product's issue
                    // date.
                    segment.setClazz(SirenaHelper.serviceClassToString(DictHelper.findClassOfService(seg, aProduct.getIssueDate())));
                }
                if(setSubclass){
                    segment.setSubclass(seg.getClassOfSvcCode());
                }
                if(setFlight){
                    segment.setCompany(SirenaHelper.getNativeCode(seg.getAirline()));
                    segment.setNum(seg.getFlightNo());
                }
                // Written on every segment, true or false, unlike the optional fields above, which
                // stay unset when their flag is off.
                segment.setDirect(setDirect);
                request.getQuery().getSegments().add(segment);
            }
        }
        AbstractPricingQuery.Passenger passenger = new AbstractPricingQuery.Passenger();
        passenger.setCode(SirenaHelper.getNativeCode(aProduct.getPassengerType()));
        // The count stays one whatever the number of products in the batch.
        passenger.setCount(1);
        request.getQuery().getPassengers().add(passenger);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
