/*
 * Stamps a reservation and its ticket products with sales and ticketing data from the message
 * context. configure reads two flags: one leaves the reservation's own fields untouched, the other
 * switches the product set from all effective products to the reservation's future products.
 * process needs the flight, sales context, reservation, GDS parameters and GDS account in the
 * context. It checks the blank owner chain and stops with an admin error at the first gap, then
 * fills in every product that has not been replaced by a later one. The validator is looked up
 * only when a ticketing PCC exists and the product has no validator code yet.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightPassengerTypeData;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UpdateReservationAndTicketsParametersProcessor extends BaseProcessor {

	/**
	 * When true, process does not overwrite the reservation's agent, sales point, subagency, type,
	 * dates or online GDS account.
	 */
	private boolean skipReservationUpdate;
	/**
	 * When true, only the reservation's future products are stamped instead of all effective
	 * products.
	 */
	private boolean futureProducts;
	
	@Override
	public void configure(Map<String, String> parameters) {
		// Both flags default to false, and Boolean.parseBoolean turns any value other than a
		// case-insensitive "true" into false.
		skipReservationUpdate = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "skip-reservation-update", "false"));
		futureProducts = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "future-products", "false"));
	}
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		SalesContext sc = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		GDSParameters params = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		@SuppressWarnings("unchecked")
		EntityContainer<BaseAirGdsAccount> gdsAccountCtr = (EntityContainer<BaseAirGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		
		EntityReference<SalesPoint> salesPoint = sc.getSalesPoint();
		if(!skipReservationUpdate) {
			reservation.setBookingAgent(sc.getAgent());
			reservation.setSalesPoint(salesPoint);
			reservation.setSubagency(sc.getSubagency());
			reservation.setType(ReservationType.IBE);
			reservation.setResDate(new Date());
			reservation.setPricingDate(new Date());
			reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
		}
		// A blank PCC means products get neither a PCC nor a validator in the loop below.
		String ticketingPCC = PccHelper.getTicketingPccCode(params);
		// The checks run in a fixed order so that each admin message names the first missing link:
		// the owner is set, the owner is stored, its airline is set, the airline is in the
		// dictionary, and the airline number is filled.
		if (params.getBlankOwner() == null) {
			throw Xeption.forAdmin("в точке продаж {0} не задан владелец бланка для перевозчика {1}, система бронирования {2}",
					salesPoint, flight.getCarrier(), flight.getGds());
		}
		EntityReference<Organization> blankOwnerRef = params.getBlankOwner();
		EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwnerRef);
		if (blankOwnerCtr == null) {
			throw Xeption.forAdmin("владелец бланка {0} отсутствует в базе данных",
					blankOwnerRef);
		}
		if (blankOwnerCtr.getEntity().getAirline() == null) {
			throw Xeption.forAdmin("в профиле владельца бланка с кодом {0} не задана авиакомпания",
					blankOwnerCtr.getEntity().getCode());
		}
		Airline blankOwnerAirline = DictionaryCache.get().resolveReference(blankOwnerCtr.getEntity().getAirline());
		if (blankOwnerAirline == null) {
			throw Xeption.forAdmin("авиакомпания {0}, указанная в профиле владельца бланка с кодом {1}, отсутствует в справочнике",
					blankOwnerCtr.getEntity().getAirline(), blankOwnerCtr.getEntity().getCode());
		}
		if (StringUtils.isBlank(blankOwnerAirline.getAirlineNumber())) {
			throw Xeption.forAdmin("у авиакомпании {0}, указанная в профиле владельца бланка с кодом {1}, не заполнен расчетный код",
					blankOwnerCtr.getEntity().getAirline(), blankOwnerCtr.getEntity().getCode());
		}
		
		DictionaryReference<BlankType> blankTypeRef = BookingHelper.getBlankType(blankOwnerRef, true);

		List<Product> products = futureProducts?GDSHelper.getProducts(reservation.getFutureProducts()):GDSHelper.getAllEffectiveProducts(reservation);
		for(Product ticket:products) {
			// A product that has a next product has been superseded, so only the last product of
			// each chain is changed.
			if(ticket.getNextProduct()!=null) {
				continue;
			}
			// The carrier number comes from the product's own carrier, while the blank owner
			// number below comes from the blank owner's airline, so the two can differ.
			ticket.setCarrierNumber(DictionaryCache.get().resolveReference(ticket.getCarrier()).getAirlineNumber());
			ticket.setEticket(true);
			ticket.setTicketType(TicketType.OWN);
			ticket.setCashier(sc.getAgent());
			// The cashier code is read from the stored profile of the sales context agent.
			ticket.setCashierCode(EntityStorage.get().resolve(sc.getAgent()).getEntity().getCode());
			ticket.setSalesPoint(salesPoint);
			AirProductHelper.setSalesChain(ticket, flight.getSalesChain());
			// The blank owner from the GDS parameters replaces any blank owner the product already
			// had.
			ticket.setBlankOwnerRef(blankOwnerRef);
			ticket.setBlankOwnerNumber(blankOwnerAirline.getAirlineNumber());
			ticket.setBlankType(blankTypeRef);
			if(!StringUtils.isBlank(ticketingPCC)){
				ticket.setPcc(ticketingPCC);
				// An existing validator code is kept. Otherwise a validator matching both the PCC
				// and the blank owner is preferred, and a validator matching the blank owner alone
				// is the fallback.
				if(StringUtils.isBlank(ticket.getValidatorCode())){
					Validator val = GDSHelper.findValidatorByPccAndBlankOwner(salesPoint, ticket.getPcc(), blankOwnerRef);
					if(val==null && blankOwnerRef!=null) {
						val = GDSHelper.findValidatorByBlankOwner(salesPoint, blankOwnerRef);
					}
					if(val!=null) {
						ticket.setValidatorCode(val.getNumber());
						// The validator reference is nested under the sales point that owns the
						// validator.
						ticket.setValidatorRef(new NestedEntityReference<>(salesPoint, val));
						AirProductHelper.setSupplier(ticket,val.getSupplier());
						// The blank owner and its number are taken from the validator only if the
						// product still has no blank owner after the assignment above.
						if(ticket.getBlankOwnerRef()==null) {
							ticket.setBlankOwnerRef(val.getBlankOwner());
							ticket.setBlankOwnerNumber(getBlankOwnerNumber(val.getBlankOwner()));
						}
					}
				}
			}
			AirProductHelper.updateRecordNumbers(ticket);
			// Statistical data is copied only if the flight has data for the product's passenger
			// type; otherwise the product keeps its current value.
			FlightHelper.getPassengerTypeData(flight, ticket.getPassengerType())
					.map(FlightPassengerTypeData::getStatisticalData)
					.ifPresent(ticket::setStatisticalData);
		}
	}

	/**
	 * Resolves the organization, then its airline, and returns that airline's number. Returns null
	 * when the organization is not stored or its airline is not in the dictionary.
	 */
	private static String getBlankOwnerNumber(EntityReference<Organization> blankOwner) {
		EntityContainer<Organization> ctr = EntityStorage.get().resolve(blankOwner);
		if (ctr == null) {
			return null;
		}
		Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
		return airline==null?null:airline.getAirlineNumber();
	}

}
