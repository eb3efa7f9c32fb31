/*
 * Decides, as the routing key "true" or "false", whether a flight search may go through the GDS
 * account held in the context, using that account's city filter airline. A disabled filter or an
 * unset filter airline lets the search through at once. Otherwise two checks can block it, each
 * adding a warning message before returning "false": applicable airlines that leave out the filter
 * airline, and a search route outside that airline's route grid. A filter airline with no grid in
 * the dictionary raises an admin-level error instead of a routing key.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class IsCityFilterSendRequestProvider extends BaseRoutingKeyProvider{

	@SuppressWarnings("unchecked")
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		EntityContainer<BaseAirGdsAccount> accountCtr = (EntityContainer<BaseAirGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		// The filter airline is only consulted when the filter is switched on, so a disabled
		// filter never reaches the grid lookup or the search parameters.
		if (!accountCtr.getEntity().isSearchCityFilterEnabled())
			return Boolean.toString(true);
		if (accountCtr.getEntity().getSearchCityFilterAirline()==null)
			return Boolean.toString(true);
		Collection<DictionaryReference<Airline>> airlines =(Collection<DictionaryReference<Airline>>) ctx.getObject(IBusGdsContextKeys.APPLICABLE_AIRLINES);
		// A null or empty applicable-airlines collection skips this check, leaving the decision to
		// the route grid alone.
		if (airlines!=null && !airlines.isEmpty()){
			// Example: applicable airlines {A, B} with filter airline C gives a warning and
			// "false" here, so the grid is never read.
			if (!airlines.contains(accountCtr.getEntity().getSearchCityFilterAirline())){
				ctx.addMessage(SystemHelper.createMessage(
						MessageType.WARNING,
						"поиск в аккаунте системы бронирования  {0} " +
						"не произведен, так как предпочтительные а/к {1}" ,
						accountCtr.getEntity().getName(),
						airlines));
				return Boolean.toString(false);
			}
		}
		
		AirlineCityInfo aci=GDSHelper.getAirlineCityInfo(accountCtr.getEntity().getSearchCityFilterAirline());
		// A configured but missing grid is reported as an error rather than silently letting the
		// search through.
		if (aci==null)
			throw Xeption.forAdmin("В аккаунте системы бронирования {0} " +
							"активирована маршрутная сетка для а/к {1}, " +
							"но она отсутствует в справочнике",
							accountCtr.getEntity().getName(),
							accountCtr.getEntity().getSearchCityFilterAirline());
		FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		// Only a route inside the grid passes; every other route falls through to the warning and
		// "false".
		if (GDSHelper.isRouteInAirlineGrid(fsp.getRoute(), aci))
			return Boolean.toString(true);
		ctx.addMessage(SystemHelper.createMessage(
				MessageType.WARNING,
				"поиск в аккаунте системы бронирования  {0} " +
				"отфильтрован маршрутной сеткой а/к {1}" ,
				accountCtr.getEntity().getName(),
				accountCtr.getEntity().getSearchCityFilterAirline()));
		return Boolean.toString(false);
	}

	
}
