/*
 * Turns a Sabre e-ticket coupon response into an AirTicket and stores it in the context under the
 * air-ticket key. The ticket number comes from the context. The response supplies the exchanged
 * ticket number, the traveller, each flight coupon's airports, endorsements, fares and taxes. Most
 * levels are wrapped in Optional, so an absent part leaves the matching ticket field unset.
 */
package com.evtavan.xtrip.server.gds.sabre.getCouponStatus.redapp;

import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.redapp.Tax;
import com.evtavan.xtrip.common.model.redapp.sws.AirSegmentLocations;
import com.evtavan.xtrip.common.model.redapp.sws.AirTicket;
import com.evtavan.xtrip.common.model.redapp.sws.Gender;
import com.evtavan.xtrip.common.model.redapp.sws.PassengerType;
import com.evtavan.xtrip.common.model.redapp.sws.Traveller;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ETicketCouponRS;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.ExchangeData;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer.PersonName;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.DestinationLocation;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.OriginLocation;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.Endorsements;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.BaseFare;
import com.zendanix.webservices.sabrexml.ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.EquivFare;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ETicketCouponRSTicketParser extends BaseProcessor {

	/**
	 * Pools the prefixes of every Gender value into one set. Name tokens found in it are dropped
	 * from first and middle names.
	 */
	private static final Set<String> PREFIXES=Stream.of(Gender.values())
			.flatMap(v->v.getPrefixes().stream()).collect(Collectors.toSet());
	
	
	@Override
	public void process(MessageContext ctx)  throws Exception {
		ETicketCouponRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		String ticketNumber=ctx.getMandatoryObject(IBusGdsSabreContextKeys.E_TICKET_NUMBER);
		AirTicket result=new AirTicket();
		result.setNumber(ticketNumber);

		// Shared by the exchange and coupon steps. A null response or a missing level makes it
		// empty, and then the ticket carries only its number.
		Optional<Ticketing> ticketingOpt=Optional.ofNullable(response)
				.map(r->r.getTicketingInfos())
				.map(i->i.getTicketingInfo())
				.map(i->i.getTicketing());
		// Set only when the response has exchange data with an original ticket number.
		ticketingOpt.map(Ticketing::getExchangeData)
		.map(ExchangeData::getCouponData)
		.map(ExchangeData.CouponData::getOriginalTicketNumber)
		.ifPresent(result::setExchangedTicketNumber);
		
		ticketingOpt
		.map(t->t.getCouponData())
		.ifPresent(
				couponData->{
					Optional.ofNullable(couponData.getCustomerInfo())
					.map(CustomerInfo::getCustomer)
					.map(Customer::getPersonName)
					.map(ETicketCouponRSTicketParser::convertSWS2Traveler)
					.ifPresent(result::setTraveller);
					// toCollection adds into the list returned by result.getLocations. Coupons
					// without a flight segment are skipped, and the order of the remaining coupons
					// is kept.
					Optional.ofNullable(couponData.getCoupons())
					.map(Coupons::getCouponList)
					.orElseGet(Collections::emptyList)
					.stream()
					.map(Coupon::getFlightSegment)
					.filter(Objects::nonNull)
					.map(i->convertSWS2Locations(i))
					.collect(Collectors.toCollection(result::getLocations));
					Optional.ofNullable(couponData.getAirItineraryPricingInfo()).ifPresent(
							pricingInfo->{
								// Endorsement lines are joined with "/", so ["NONREF", "NO
								// CHANGES"] becomes "NONREF/NO CHANGES".
								Optional.ofNullable(pricingInfo.getEndorsements())
								.map(Endorsements::getTextList)
								.map(l->String.join("/", l))
								.ifPresent(result::setEndorsement);
								Optional.ofNullable(pricingInfo.getItinTotalFare()).ifPresent(
										totalFare->{
											// Both fares are set even when absent, and then they
											// are null.
											result.setEquivalentFare(convertSWS2EquivFare(totalFare.getEquivFare()));
											result.setBaseFare(convertSWS2BaseFare(totalFare.getBaseFare()));
											if (totalFare.getTaxes()!=null) {
												// Taxes with a non-numeric amount come back null
												// from convertSWS2Tax and are dropped before being
												// added to the ticket's tax list.
												totalFare.getTaxes().getTaxList().stream().map(ETicketCouponRSTicketParser::convertSWS2Tax)
												.filter(Objects::nonNull)
												.collect(Collectors.toCollection(result::getTaxes));
											}
										}
										);
							});
				});
		ctx.putObject(IBusGdsContextKeys.AIR_TICKET,result);
	}

	/**
	 * Each airport code is copied only when its location is present, so one side may stay unset.
	 */
	private static AirSegmentLocations convertSWS2Locations(Coupon.FlightSegment source) {
		AirSegmentLocations result=new AirSegmentLocations();
		Optional.ofNullable(source.getDestinationLocation())
		.map(DestinationLocation::getLocationCode)
		.ifPresent(result::setArrivalLocation);
		Optional.ofNullable(source.getOriginLocation())
		.map(OriginLocation::getLocationCode)
		.ifPresent(result::setDepartureLocation);
		return result;
	}

	/**
	 * Example: "JOHN PAUL CHD" loses " CHD" and becomes "JOHN PAUL", giving first name "JOHN" and
	 * middle name "PAUL", as long as neither is a prefix. A null given name leaves both names
	 * null.
	 */
	private static Traveller convertSWS2Traveler(PersonName p) {
		Traveller result = new Traveller();
		result.setLastName(p.getSurname());
		String givenName=p.getGivenName();
		String middleName=null;
		if (givenName!=null) {
			// drop the trailing passenger type suffix
			if (givenName.endsWith(" CHD") || givenName.endsWith(" INF")) {
				// The 4 is the space plus the three-letter type code.
				givenName=givenName.substring(0, givenName.length()-4);
			}
			// This must run before the next line, which cuts givenName down to its first token.
			middleName=convertSWSGivenNameToMiddleName(givenName);
			givenName=convertSWSGivenNameToFirstName(givenName);
		}
		result.setMiddleName(middleName);
		result.setFirstName(givenName);
		// The passenger type comes from Sabre's own field, not from the suffix removed above.
		result.setPassengerType(PassengerType.ofCode(p.getPassengerType()));
		return result;
	}

	private static String convertSWSGivenNameToFirstName(String givenName) {
		// Only the first token is checked. If it is a prefix, the result is null and the next
		// token is not promoted.
		String firstName=givenName.split(" ")[0];
		if (!(PREFIXES.contains(firstName))) {
			return firstName;
		}
		return null;
	}


	private static String convertSWSGivenNameToMiddleName(String givenName) {
		// Takes the tokens after the first, removes prefixes and rejoins them with single spaces.
		// Nothing left means null.
		String middleName=Stream.of(givenName.split(" ")).skip(1).filter(s->!PREFIXES.contains(s)).collect(Collectors.joining(" "));
		if (!middleName.isEmpty()) {
			return middleName;
		}
		return null;
	}

	private static Tax convertSWS2Tax(ItinTotalFare.Taxes.Tax t) {
		// A null tax or a non-numeric amount returns null, and the caller filters it out.
		if (t==null || !ValidationUtil.isNumber(t.getAmount())) {
			return null;
		}
		Tax result=new Tax();
		result.setAmount(parseAmount(t.getAmount()));
		result.setCode(t.getTaxCode());
		// Paid only for "PD" in any case. A null flag means not paid.
		result.setPaid("PD".equalsIgnoreCase(t.getPaid()));
		return result;
	}

	/**
	 * A null fare gives null. A blank or unparsable amount leaves the value null but still sets
	 * the currency.
	 */
	private static Money convertSWS2BaseFare(BaseFare f) {
		if (f==null) {
			return null;
		}
		Money result=new Money();
		result.setValue(parseAmount(f.getAmount()));
		result.setCurrency(f.getCurrencyCode());
		return result;
	}

	/**
	 * Works the same way as the base fare: a null fare gives null, and a bad amount still keeps
	 * the currency.
	 */
	private static Money convertSWS2EquivFare(EquivFare f) {
		if (f==null) {
			return null;
		}
		Money result=new Money();
		result.setValue(parseAmount(f.getAmount()));
		result.setCurrency(f.getCurrencyCode());
		return result;
	}

	/**
	 * Returns null instead of throwing, so "125.50" gives 125.50, while "12,50" or a blank string
	 * gives null.
	 */
	private static BigDecimal parseAmount(String f) {
		if (TextUtil.isBlank(f)) {
			return null;
		}
		try {
			return new BigDecimal(f);
		} catch (Exception e) {
			return null;
		}
	}
}
