/*
 * Turns the route of the flight search parameters into segments of the Sirena pricing query
 * already stored under SIRENA_REQUEST. Each route leg becomes one segment with departure, arrival,
 * date, optional time window, class, carrier, flight number and direct flag. A land segment is
 * inserted wherever a leg does not start where the previous one ended. The carrier comes from a
 * referenced special tariff if there is one; otherwise from the leg, then the account's city
 * filter, then a single preferred airline, in that order.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.joda.time.LocalTime;

public class PricingAddSegmentsProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		FlightSearchParameters fsp=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		// Optional; when present it is resolved through the entity storage, and its airline
		// replaces every other carrier choice for all segments.
		EntityReference<SpecialTariff> specialTariffRef = ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
		SpecialTariff specialTariff;
		if(specialTariffRef != null) {
			specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
		}else {
			specialTariff = null;
		}
		EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		SirenaRequest<AbstractPricingQuery> request=ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		DictionaryReference<GeoLocation> prevLocation=null;
		for(RouteSegment rs:fsp.getRoute()){
			// A gap in the route, e.g. leg one ends in B and leg two starts in C, adds a land
			// segment between them; the first leg never does, since prevLocation starts as null.
			if(prevLocation!=null &&!prevLocation.equals(rs.getLocationBegin())){
				request.getQuery().getSegments().add(new AbstractPricingQuery.LandSegment());
			}
			AbstractPricingQuery.Segment segment=new AbstractPricingQuery.Segment();
			segment.setDeparture(SirenaHelper.getNativeCode(rs.getLocationBegin()));
			segment.setArrival(SirenaHelper.getNativeCode(rs.getLocationEnd()));
			segment.setDate(PricingRouteHelper.DF.format(rs.getDate()));
			if(rs.getDepartureTimeBegin()!=null){
				// Departure times are minutes from midnight, turned into milliseconds by
				// multiplying by 60000; e.g. 570 gives 34200000 ms, which is 09:30.
				LocalTime tb=LocalTime.fromMillisOfDay(rs.getDepartureTimeBegin().intValue()*60000L);
				segment.setTimeFrom(PricingRouteHelper.TF.print(tb));
			}
			if(rs.getDepartureTimeEnd()!=null){
				LocalTime te=LocalTime.fromMillisOfDay(rs.getDepartureTimeEnd().intValue()*60000L);
				segment.setTimeTill(PricingRouteHelper.TF.print(te));
			}
			// Economy leaves the class unset; any other value, null included, is passed to
			// serviceClassToString.
			if(fsp.getServiceClass()!= ClassOfService.ECONOMY){
				segment.setClazz(SirenaHelper.serviceClassToString(fsp.getServiceClass()));
			}
			if(specialTariff!=null){
				segment.setCompany(SirenaHelper.getNativeCode(specialTariff.getAirline()));
			} else {
				if (rs.getAirline()!=null) {
					segment.setCompany(SirenaHelper.getNativeCode(rs.getAirline()));
				}
				else {
					if(accountCtr.getEntity().isSearchCityFilterEnabled()) {
						segment.setCompany(SirenaHelper.getNativeCode(accountCtr.getEntity().getSearchCityFilterAirline()));
					}else {
						// With zero or several preferred airlines, no company is set on the
						// segment.
						if(fsp.getPreferredAirlines().size()==1){
							segment.setCompany(SirenaHelper.getNativeCode(fsp.getPreferredAirlines().get(0)));
						}
					}
				}
			}
			segment.setFlight(rs.getFlightNumber());
			segment.setDirect(fsp.isSkipConnected());
			request.getQuery().getSegments().add(segment);
			prevLocation=rs.getLocationEnd();
		}
	}
}
