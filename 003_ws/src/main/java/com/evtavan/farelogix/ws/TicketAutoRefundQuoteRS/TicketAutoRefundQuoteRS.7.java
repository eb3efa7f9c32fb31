package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin;
import com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing;
import com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Information;
import com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty;
import com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable {

	public static class Sequence implements Serializable {

		public static class TicketNumber implements Serializable {

			public static class TicketCoupon implements Serializable {

				public enum Meals implements Serializable {
					B,K,V,L,D,S,O,H,M,R,C,F,P,Y,G,N
				}

				public enum StopOverIndicator implements Serializable {
					X,O
				}

				public enum MarriedSegment implements Serializable {
					B,E
				}

				public enum SecureFlight implements Serializable {
					Y,N
				}

				public enum CouponStatus implements Serializable {
					A,C,E,F,G,I,L,N,O,P,R,S,T,U,V,X,Z
				}

				public enum StopOverIndicator1 implements Serializable {
					X,O
				}

				// -1 = none selected, 0 = ARNK, 1 = Flight, 2 = Open
				private int choiceSelect = -1;
				private String ARNKString;
				private String ARNKPreviousArrival;
				private String ARNKNextDeparture;

				private Departure flightDeparture;
				private Arrival flightArrival;
				private CarrierType flightCarrier;
				private OperatingCarrier flightOperatingCarrier;
				private AirlineCodeType flightCheckIn;
				private Equipment equipment;
				private BigInteger flightNumberOfStops;
				private FlightDuration flightFlightDuration;
				private Meals flightMeals;
				private ClassOfService flightClassOfService;
				private Cabin flightCabin;
				/**
				 * The list starts empty rather than null, so reading it without a setter call
				 * never leaves the Flight choice selected.
				 */
				private List<Information> flightInformationList = new ArrayList<>();
				private ElementNumber flightElementNumber;
				private String flightActionCodeString;
				private String flightActionCodeStatus;
				private ElectronicTicketing flightElectronicTicketing;
				private StopInfo stopInfo;
				private NumberInParty flightNumberInParty;
				private StopOverIndicator flightStopOverIndicator;
				private String flightSource;
				private String flightSourceRef;
				private MarriedSegment flightMarriedSegment;
				private String flightVendorLocator;
				private SecureFlight flightSecureFlight;
				private Date flightBookingDate;
				private Time flightBookingTime;

				private AirDepartureType openOpenDeparture;
				private AirArrivalType openOpenArrival;
				private CarrierType openCarrier;
				private OperatingCarrier openOperatingCarrier;
				private ClassOfService openClassOfService;
				private String openSource;
				private String openSourceRef;

				private BigInteger couponNumber;
				private String segmentStatus;
				private CouponStatus couponStatus;
				private Date notValidBefore;
				private Date notValidAfter;
				private String fareBasisCode;
				private String ticketDesignator;
				private String baggageAllowance;
				private StopOverIndicator1 stopOverIndicator;

				/**
				 * Enforces that one coupon holds only one of the ARNK, Flight or Open
				 * alternatives. The first setter called fixes the choice; later setters of the
				 * same group are allowed, and a setter of another group throws until
				 * clearChoiceSelect() is called. For example, setFlightCabin after setARNKString
				 * fails.
				 */
				private void setChoiceSelect(int choice) {
					if (choiceSelect == -1) {
						choiceSelect = choice;
					} else if (choiceSelect != choice) {
						throw new IllegalStateException(
								"Need to call clearChoiceSelect() before " + "changing existing choice"
						);
					}
				}

				/**
				 * Clear current choice selection. This is only necessary before setting a new value for a choice when the
				 * previous choice was within the same choice option group.
				 */
				public void clearChoiceSelect() {
					// Resetting the selector leaves the fields of the previous alternative in
					// place, so their getters still return the old values after a different
					// alternative is chosen.
					choiceSelect = -1;
				}

				/**
				 * True only while ARNK setters have fixed the choice; the getters below return
				 * their fields whatever the choice is.
				 */
				public boolean ifARNK() {
					return choiceSelect == 0;
				}

				public String getARNKString() {
					return ARNKString;
				}

				public void setARNKString(String string) {
					setChoiceSelect(0);
					ARNKString = string;
				}

				public String getARNKPreviousArrival() {
					return ARNKPreviousArrival;
				}

				public void setARNKPreviousArrival(String string) {
					setChoiceSelect(0);
					ARNKPreviousArrival = string;
				}

				public String getARNKNextDeparture() {
					return ARNKNextDeparture;
				}

				public void setARNKNextDeparture(String string) {
					setChoiceSelect(0);
					ARNKNextDeparture = string;
				}

				/**
				 * True only while a Flight setter has fixed the choice.
				 */
				public boolean ifFlight() {
					return choiceSelect == 1;
				}

				public Departure getFlightDeparture() {
					return flightDeparture;
				}

				public void setFlightDeparture(Departure value) {
					setChoiceSelect(1);
					flightDeparture = value;
				}

				public Arrival getFlightArrival() {
					return flightArrival;
				}

				public void setFlightArrival(Arrival value) {
					setChoiceSelect(1);
					flightArrival = value;
				}

				public CarrierType getFlightCarrier() {
					return flightCarrier;
				}

				public void setFlightCarrier(CarrierType value) {
					setChoiceSelect(1);
					flightCarrier = value;
				}

				public OperatingCarrier getFlightOperatingCarrier() {
					return flightOperatingCarrier;
				}

				public void setFlightOperatingCarrier(OperatingCarrier value) {
					setChoiceSelect(1);
					flightOperatingCarrier = value;
				}

				public AirlineCodeType getFlightCheckIn() {
					return flightCheckIn;
				}

				public void setFlightCheckIn(AirlineCodeType value) {
					setChoiceSelect(1);
					flightCheckIn = value;
				}

				public Equipment getEquipment() {
					return equipment;
				}

				public void setEquipment(Equipment value) {
					setChoiceSelect(1);
					equipment = value;
				}

				public BigInteger getFlightNumberOfStops() {
					return flightNumberOfStops;
				}

				public void setFlightNumberOfStops(BigInteger value) {
					setChoiceSelect(1);
					flightNumberOfStops = value;
				}

				public FlightDuration getFlightFlightDuration() {
					return flightFlightDuration;
				}

				public void setFlightFlightDuration(FlightDuration value) {
					setChoiceSelect(1);
					flightFlightDuration = value;
				}

				public Meals getFlightMeals() {
					return flightMeals;
				}

				public void setFlightMeals(Meals value) {
					setChoiceSelect(1);
					flightMeals = value;
				}

				public ClassOfService getFlightClassOfService() {
					return flightClassOfService;
				}

				public void setFlightClassOfService(ClassOfService value) {
					setChoiceSelect(1);
					flightClassOfService = value;
				}

				public Cabin getFlightCabin() {
					return flightCabin;
				}

				public void setFlightCabin(Cabin value) {
					setChoiceSelect(1);
					flightCabin = value;
				}

				public List<Information> getFlightInformationList() {
					return flightInformationList;
				}

				/**
				 * The given list is stored as passed, so a null argument makes the getter return
				 * null, and later changes to the caller's list show through here.
				 */
				public void setFlightInformationList(List<Information> value) {
					setChoiceSelect(1);
					flightInformationList = value;
				}

				public ElementNumber getFlightElementNumber() {
					return flightElementNumber;
				}

				public void setFlightElementNumber(ElementNumber value) {
					setChoiceSelect(1);
					flightElementNumber = value;
				}

				public String getFlightActionCodeString() {
					return flightActionCodeString;
				}

				public void setFlightActionCodeString(String value) {
					setChoiceSelect(1);
					flightActionCodeString = value;
				}

				public String getFlightActionCodeStatus() {
					return flightActionCodeStatus;
				}

				public void setFlightActionCodeStatus(String value) {
					setChoiceSelect(1);
					flightActionCodeStatus = value;
				}

				public ElectronicTicketing getFlightElectronicTicketing() {
					return flightElectronicTicketing;
				}

				public void setFlightElectronicTicketing(ElectronicTicketing value) {
					setChoiceSelect(1);
					flightElectronicTicketing = value;
				}

				public StopInfo getStopInfo() {
					return stopInfo;
				}

				public void setStopInfo(StopInfo value) {
					setChoiceSelect(1);
					stopInfo = value;
				}

				public NumberInParty getFlightNumberInParty() {
					return flightNumberInParty;
				}

				public void setFlightNumberInParty(NumberInParty value) {
					setChoiceSelect(1);
					flightNumberInParty = value;
				}

				public StopOverIndicator getFlightStopOverIndicator() {
					return flightStopOverIndicator;
				}

				public void setFlightStopOverIndicator(StopOverIndicator value) {
					setChoiceSelect(1);
					flightStopOverIndicator = value;
				}

				public String getFlightSource() {
					return flightSource;
				}

				public void setFlightSource(String value) {
					setChoiceSelect(1);
					flightSource = value;
				}

				public String getFlightSourceRef() {
					return flightSourceRef;
				}

				public void setFlightSourceRef(String value) {
					setChoiceSelect(1);
					flightSourceRef = value;
				}

				public MarriedSegment getFlightMarriedSegment() {
					return flightMarriedSegment;
				}

				public void setFlightMarriedSegment(MarriedSegment value) {
					setChoiceSelect(1);
					flightMarriedSegment = value;
				}

				public String getFlightVendorLocator() {
					return flightVendorLocator;
				}

				public void setFlightVendorLocator(String value) {
					setChoiceSelect(1);
					flightVendorLocator = value;
				}

				public SecureFlight getFlightSecureFlight() {
					return flightSecureFlight;
				}

				public void setFlightSecureFlight(SecureFlight value) {
					setChoiceSelect(1);
					flightSecureFlight = value;
				}

				public Date getFlightBookingDate() {
					return flightBookingDate;
				}

				public void setFlightBookingDate(Date value) {
					setChoiceSelect(1);
					flightBookingDate = value;
				}

				public Time getFlightBookingTime() {
					return flightBookingTime;
				}

				public void setFlightBookingTime(Time value) {
					setChoiceSelect(1);
					flightBookingTime = value;
				}

				/**
				 * True only while an Open setter has fixed the choice.
				 */
				public boolean ifOpen() {
					return choiceSelect == 2;
				}

				public AirDepartureType getOpenOpenDeparture() {
					return openOpenDeparture;
				}

				public void setOpenOpenDeparture(AirDepartureType value) {
					setChoiceSelect(2);
					openOpenDeparture = value;
				}

				public AirArrivalType getOpenOpenArrival() {
					return openOpenArrival;
				}

				public void setOpenOpenArrival(AirArrivalType value) {
					setChoiceSelect(2);
					openOpenArrival = value;
				}

				public CarrierType getOpenCarrier() {
					return openCarrier;
				}

				public void setOpenCarrier(CarrierType value) {
					setChoiceSelect(2);
					openCarrier = value;
				}

				public OperatingCarrier getOpenOperatingCarrier() {
					return openOperatingCarrier;
				}

				public void setOpenOperatingCarrier(OperatingCarrier value) {
					setChoiceSelect(2);
					openOperatingCarrier = value;
				}

				public ClassOfService getOpenClassOfService() {
					return openClassOfService;
				}

				public void setOpenClassOfService(ClassOfService value) {
					setChoiceSelect(2);
					openClassOfService = value;
				}

				public String getOpenSource() {
					return openSource;
				}

				public void setOpenSource(String value) {
					setChoiceSelect(2);
					openSource = value;
				}

				public String getOpenSourceRef() {
					return openSourceRef;
				}

				public void setOpenSourceRef(String value) {
					setChoiceSelect(2);
					openSourceRef = value;
				}

				public BigInteger getCouponNumber() {
					return couponNumber;
				}

				/**
				 * The coupon-level attributes from here on sit outside the choice group and can be
				 * set in any order without affecting choiceSelect.
				 */
				public void setCouponNumber(BigInteger value) {
					this.couponNumber = value;
				}

				public String getSegmentStatus() {
					return segmentStatus;
				}

				public void setSegmentStatus(String value) {
					this.segmentStatus = value;
				}

				public CouponStatus getCouponStatus() {
					return couponStatus;
				}

				public void setCouponStatus(CouponStatus value) {
					this.couponStatus = value;
				}

				public Date getNotValidBefore() {
					return notValidBefore;
				}

				public void setNotValidBefore(Date value) {
					this.notValidBefore = value;
				}

				public Date getNotValidAfter() {
					return notValidAfter;
				}

				public void setNotValidAfter(Date value) {
					this.notValidAfter = value;
				}

				public String getFareBasisCode() {
					return fareBasisCode;
				}

				public void setFareBasisCode(String value) {
					this.fareBasisCode = value;
				}

				public String getTicketDesignator() {
					return ticketDesignator;
				}

				public void setTicketDesignator(String value) {
					this.ticketDesignator = value;
				}

				public String getBaggageAllowance() {
					return baggageAllowance;
				}

				public void setBaggageAllowance(String value) {
					this.baggageAllowance = value;
				}

				public StopOverIndicator1 getStopOverIndicator() {
					return stopOverIndicator;
				}

				public void setStopOverIndicator(StopOverIndicator1 value) {
					this.stopOverIndicator = value;
				}

				/**
				 * Reuses a supplied instance and creates one only when none is given, so
				 * unmarshalling can fill an existing object.
				 */
				public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketCoupon instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new TicketCoupon();
					} return instance;
				}


				/**
				 * Unmarshal attribute information for an object.
				 *
				 * @param instance or new
				 * @param ctx unmarshalling context
				 * @return updated object instance
				 * @throws JiBXException on error
				 */
				public static TicketCoupon JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketCoupon instance, UnmarshallingContext ctx) throws JiBXException {


					// The instance is pushed as the tracked object while its attributes are read
					// and popped before returning; every exit path that returns normally must keep
					// the push and pop paired.
					ctx.pushTrackedObject(instance);

					// CouponNumber is read with the two-argument attributeText, unlike the other
					// attributes here, which pass a null default; the value is trimmed before
					// parsing, so surrounding whitespace is accepted, but any other non-digit text
					// makes new BigInteger throw NumberFormatException.
					String attrText = ctx.attributeText(null, "CouponNumber");
					String attrText2 = attrText == null? null : WhitespaceConversions.trim(attrText);
					instance.setCouponNumber(attrText2 == null ? null : new BigInteger(attrText2));
					// Text attributes are stored as read, with no trimming, and stay null when
					// absent.
					instance.setSegmentStatus(ctx.attributeText(null, "SegmentStatus", null));
					String attrText7 = ctx.attributeText(null, "CouponStatus", null);
					String attrText2a = attrText7 == null? null : WhitespaceConversions.trim(attrText7);
					// Enum lookup is exact and case-sensitive after trimming: " A " maps to A,
					// while "a" or any letter not declared in CouponStatus throws
					// IllegalArgumentException instead of leaving the field null.
					instance.setCouponStatus(attrText2a == null ? null : CouponStatus.valueOf(attrText2a));
					String attrText8 = ctx.attributeText(null, "NotValidBefore", null);
					String attrText2b = attrText8 == null? null : WhitespaceConversions.trim(attrText8);
					// An absent attribute leaves the date null rather than defaulting it; present
					// text is trimmed and then parsed as a date-only value.
					instance.setNotValidBefore(attrText2b == null ? null : Utility.deserializeSqlDate(attrText2b));
					String attrText9 = ctx.attributeText(null, "NotValidAfter", null);
					String attrText2c = attrText9 == null? null : WhitespaceConversions.trim(attrText9);
					instance.setNotValidAfter(attrText2c == null ? null : Utility.deserializeSqlDate(attrText2c));
					instance.setFareBasisCode(ctx.attributeText(null, "FareBasisCode", null));
					instance.setTicketDesignator(ctx.attributeText(null, "TicketDesignator", null));
					instance.setBaggageAllowance(ctx.attributeText(null, "BaggageAllowance", null));
					String attrText14 = ctx.attributeText(null, "StopOverIndicator", null);
					String attrText14a = attrText14 == null? null : WhitespaceConversions.trim(attrText14);
					// This attribute binds to StopOverIndicator1, not StopOverIndicator; the two
					// enums hold the same constants but are separate types, so a value of one
					// cannot be assigned to the other's field.
					instance.setStopOverIndicator(attrText14a == null ? null : StopOverIndicator1.valueOf(attrText14a));
					ctx.popObject();
					return instance;
				}

			}

		}

	}

}
