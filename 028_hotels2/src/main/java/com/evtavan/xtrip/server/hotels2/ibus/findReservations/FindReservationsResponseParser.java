/*
 * Converts the aggregator's reservation search result into the common ReservationInfo model and
 * stores the list in the context. process reads the mandatory response and the GDS account. It
 * converts every item with the account's provider, and an absent or empty item list gives a new
 * empty ArrayList.
 */
package com.evtavan.xtrip.server.hotels2.ibus.findReservations;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.FindReservationResult;
import com.evtavan.hotels.web.ws.ReservationInfo;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class FindReservationsResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		FindReservationResult response=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
		EntityContainer<HotelsAggregatorGdsAccount> account=ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		// The provider is read from the account for each item, so all reservations in one result
		// carry the same provider.
		ctx.putObject(IBusHotelsContextKeys.HOTELS_FIND_RESERVATIONS_RESULT, 
				CollectionUtil.isEmpty(response.getItems())?new ArrayList<>():response.getItems().stream()
				.map(item->convertReservationInfo(item,account.getEntity().getProvider()))
				.collect(Collectors.toList()));
	}
	
	/**
	 * Copies one web-service reservation into the common model, converting dates, money, status,
	 * travellers and the sub-provider through the helper classes.
	 */
	private com.evtavan.xtrip.common.hotels2.model.ReservationInfo convertReservationInfo(ReservationInfo it, HotelProvider provider) {
		com.evtavan.xtrip.common.hotels2.model.ReservationInfo result=new com.evtavan.xtrip.common.hotels2.model.ReservationInfo();
		result.setRegistrationDate(HotelsBaseHelper.toLocalDate(it.getRegistrationDate()));
		result.setBasePrice(HotelsBaseHelper.convertMoneyFromGds(it.getPrice()));
		// The VAT amount is copied as is, while the price and the penalty go through the GDS money
		// conversion.
		result.setVatAmount(it.getVatAmount());
		result.setPenaltyAmount(HotelsBaseHelper.convertMoneyFromGds(it.getPenaltyAmount()));
		result.setCheckInDate(HotelsBaseHelper.toLocalDate(it.getCheckinDate()));
		result.setCheckOutDate(HotelsBaseHelper.toLocalDate(it.getCheckoutDate()));
		// Commission is derived from the base price set above, so this line must stay after
		// setBasePrice.
		result.setHotelCommission(HotelsReservationHelper.buildHotelCommission(it.getCommission(),result.getBasePrice()));
		// Status and provider status text are set only when status info is present, and otherwise
		// keep their defaults.
		if(it.getStatusInfo()!=null){
			result.setStatus(HotelsBaseHelper.convertToProductStatus(it.getStatusInfo()));
			result.setProviderStatusInfo(it.getStatusInfo().getStatusText());
		}
		result.setRecordLocator(it.getReferenceNumber());
		String reservationNumber=it.getReservationNumber();
		// Keeps only the part before the first dash, so "AB12-3" becomes "AB12". A value starting
		// with a dash, such as "-3", is left whole, because the index is 0, and null stays null.
		if(reservationNumber!=null&&reservationNumber.contains("-")){
			int i=reservationNumber.indexOf("-");
			if(i>0){
				reservationNumber=reservationNumber.substring(0, i);
			}
		}
		result.setRecordLocatorProvider(reservationNumber);
		result.setProvider(provider);
		result.setAccountLogin(it.getAccountLogin());
		result.setContactPerson(it.getContactPerson()!=null?it.getContactPerson().getName():null);
		// Travellers are appended to the list the new result already holds, and nothing is added
		// when there are no guests.
		if(!CollectionUtil.isEmpty(it.getGuest())){
			result.getTravellers().addAll(it.getGuest().stream().map(HotelsReservationHelper::buildTraveller).collect(Collectors.toList()));
		}
		// The sub-provider is looked up from the account provider and the reservation's display
		// vendor.
		result.setSubProvider(HotelsHelper.findSubProvider(provider,it.getDisplayVendor()));
		return result;
	}
}
