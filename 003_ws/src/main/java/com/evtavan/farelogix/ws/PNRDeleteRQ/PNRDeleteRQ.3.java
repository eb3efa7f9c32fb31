package com.evtavan.farelogix.ws.PNRDeleteRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.PriceRefKey;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Holds one DeleteSeat entry: either an element number or a flight-reference group, never both
	 * once a choice is set, plus optional service references.
	 */
	public static class DeleteSeat implements Serializable {
		// Selected alternative: element number or flight references; -1 while none is set.
		private int deleteSeatChoiceSelect = -1;
		private static final int DELETE_SEAT_ELEMENT_NUMBER_CHOICE = 0;
		private static final int DELETE_SEAT_FLIGHT_REFERENCES_CHOICE = 1;

		private void setDeleteSeatChoiceSelect(int choice) {
			// The first setter called fixes the choice; a later setter for the same choice is
			// allowed, one for the other choice throws until the choice is cleared.
			if (this.deleteSeatChoiceSelect == -1)
				this.deleteSeatChoiceSelect = choice;
			else if (this.deleteSeatChoiceSelect != choice)
				throw new IllegalStateException("Need to call clearDeleteSeatChoiceSelect() before changing existing choice");
		}

		/**
		 * Only resets the selector; values already stored in fields of the old choice stay in
		 * place and are still returned by their getters.
		 */
		public void clearDeleteSeatChoiceSelect() {
			this.deleteSeatChoiceSelect = -1;
		}

		public boolean ifDeleteSeatElementNumber() {
			return this.deleteSeatChoiceSelect == DELETE_SEAT_ELEMENT_NUMBER_CHOICE;
		}

		public ElementNumber getDeleteSeatElementNumber() {
			return this.deleteSeatElementNumber;
		}

		public void setDeleteSeatElementNumber(ElementNumber deleteSeatElementNumber) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_ELEMENT_NUMBER_CHOICE);
			this.deleteSeatElementNumber = deleteSeatElementNumber;
		}

		public boolean ifDeleteSeatFlightReferences() {
			return this.deleteSeatChoiceSelect == DELETE_SEAT_FLIGHT_REFERENCES_CHOICE;
		}

		public AirlineCode getDeleteSeatFlightReferencesAirlineCode() {
			return this.deleteSeatFlightReferencesAirlineCode;
		}

		public void setDeleteSeatFlightReferencesAirlineCode(AirlineCode deleteSeatFlightReferencesAirlineCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesAirlineCode = deleteSeatFlightReferencesAirlineCode;
		}

		public FlightNumberWithSuffixType getDeleteSeatFlightReferencesFlightNumber() {
			return this.deleteSeatFlightReferencesFlightNumber;
		}

		public void setDeleteSeatFlightReferencesFlightNumber(FlightNumberWithSuffixType deleteSeatFlightReferencesFlightNumber) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesFlightNumber = deleteSeatFlightReferencesFlightNumber;
		}

		public ClassOfService getDeleteSeatFlightReferencesClassOfService() {
			return this.deleteSeatFlightReferencesClassOfService;
		}

		public void setDeleteSeatFlightReferencesClassOfService(ClassOfService deleteSeatFlightReferencesClassOfService) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesClassOfService = deleteSeatFlightReferencesClassOfService;
		}

		public Date getDeleteSeatFlightReferencesDate() {
			return this.deleteSeatFlightReferencesDate;
		}

		public void setDeleteSeatFlightReferencesDate(Date deleteSeatFlightReferencesDate) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesDate = deleteSeatFlightReferencesDate;
		}

		public Time getDeleteSeatFlightReferencesTime() {
			return this.deleteSeatFlightReferencesTime;
		}

		public void setDeleteSeatFlightReferencesTime(Time deleteSeatFlightReferencesTime) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesTime = deleteSeatFlightReferencesTime;
		}

		public String getDeleteSeatFlightReferencesDepartureCode() {
			return this.deleteSeatFlightReferencesDepartureCode;
		}

		public void setDeleteSeatFlightReferencesDepartureCode(String deleteSeatFlightReferencesDepartureCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesDepartureCode = deleteSeatFlightReferencesDepartureCode;
		}

		public String getDeleteSeatFlightReferencesArrivalCode() {
			return this.deleteSeatFlightReferencesArrivalCode;
		}

		public void setDeleteSeatFlightReferencesArrivalCode(String deleteSeatFlightReferencesArrivalCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesArrivalCode = deleteSeatFlightReferencesArrivalCode;
		}

		public String getDeleteSeatFlightReferencesBookingDate() {
			return this.deleteSeatFlightReferencesBookingDate;
		}

		public void setDeleteSeatFlightReferencesBookingDate(String deleteSeatFlightReferencesBookingDate) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesBookingDate = deleteSeatFlightReferencesBookingDate;
		}

		public String getDeleteSeatFlightReferencesBookingTime() {
			return this.deleteSeatFlightReferencesBookingTime;
		}

		public void setDeleteSeatFlightReferencesBookingTime(String deleteSeatFlightReferencesBookingTime) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesBookingTime = deleteSeatFlightReferencesBookingTime;
		}

		public TravelerName getDeleteSeatTravelerName() {
			return this.deleteSeatTravelerName;
		}

		public void setDeleteSeatTravelerName(TravelerName deleteSeatTravelerName) {
			// The traveler name belongs to the flight-reference choice, so setting it after an
			// element number throws IllegalStateException.
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatTravelerName = deleteSeatTravelerName;
		}

		public ServiceReferences getServiceReferences() {
			return this.serviceReferences;
		}

		/**
		 * Service references sit outside the choice, so this setter never touches the selector and
		 * works with either alternative.
		 */
		public void setServiceReferences(ServiceReferences serviceReferences) {
			this.serviceReferences = serviceReferences;
		}

		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "DeleteSeat");
		}

		public static DeleteSeat JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteSeat value, UnmarshallingContext ctx) throws JiBXException {
			if (value == null) {
				value = new DeleteSeat();
			}
			return value;
		}

		/**
		 * Reads the DeleteSeat element into the given instance; the element-number branch is tried
		 * first, so a document carrying both alternatives is read as an element number.
		 */
		public static DeleteSeat JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteSeat value, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(value);
			ctx.parsePastStartTag(null, "DeleteSeat");
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").isPresent(ctx)) {
				ElementNumber elementNumber;
				// This repeats the test above and is always true here, so the else branch never
				// runs.
				if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").isPresent(ctx)) {
					elementNumber = value.getDeleteSeatElementNumber();
					elementNumber = (ElementNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").unmarshal(elementNumber, ctx);
				} else {
					elementNumber = (ElementNumber)null;
				}
				value.setDeleteSeatElementNumber(elementNumber);
			} else if (ctx.isAt(null, "FlightReferences") || ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").isPresent(ctx)) {
				AirlineCode airlineCode;
				FlightNumberWithSuffixType flightNumber;
				ClassOfService classOfService;
				Date date;
				Time time;
				String departureCode;
				String arrivalCode;
				TravelerName travelerName;
				// Booking date and time are attributes, so they must be read before the parser
				// moves past the start tag; both setters fix the flight-reference choice.
				ctx.parseToStartTag(null, "FlightReferences");
				value.setDeleteSeatFlightReferencesBookingDate(ctx.attributeText(null, "BookingDate"));
				value.setDeleteSeatFlightReferencesBookingTime(ctx.attributeText(null, "BookingTime"));
				ctx.parsePastStartTag(null, "FlightReferences");
				// The child elements are read in fixed order: airline, flight number, class, date,
				// time, departure, arrival; a document in another order fails to parse.
				airlineCode = value.getDeleteSeatFlightReferencesAirlineCode();
				airlineCode = (AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(airlineCode, ctx);
				value.setDeleteSeatFlightReferencesAirlineCode(airlineCode);
				flightNumber = value.getDeleteSeatFlightReferencesFlightNumber();
				flightNumber = (FlightNumberWithSuffixType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(flightNumber, ctx);
				value.setDeleteSeatFlightReferencesFlightNumber(flightNumber);
				classOfService = value.getDeleteSeatFlightReferencesClassOfService();
				classOfService = (ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(classOfService, ctx);
				value.setDeleteSeatFlightReferencesClassOfService(classOfService);
				date = value.getDeleteSeatFlightReferencesDate();
				date = (Date)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date, ctx);
				value.setDeleteSeatFlightReferencesDate(date);
				time = value.getDeleteSeatFlightReferencesTime();
				time = (Time)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(time, ctx);
				value.setDeleteSeatFlightReferencesTime(time);
				departureCode = ctx.parseElementText(null, "DepartureCode");
				value.setDeleteSeatFlightReferencesDepartureCode(departureCode);
				arrivalCode = ctx.parseElementText(null, "ArrivalCode");
				value.setDeleteSeatFlightReferencesArrivalCode(arrivalCode);
				// TravelerName follows the closing FlightReferences tag, so it is read as a
				// sibling, not as a child.
				ctx.parsePastCurrentEndTag(null, "FlightReferences");
				travelerName = value.getDeleteSeatTravelerName();
				travelerName = (TravelerName)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").unmarshal(travelerName, ctx);
				value.setDeleteSeatTravelerName(travelerName);
			}
			// When the element is absent the field is set to null, which overwrites any service
			// references the reused instance already held.
			if (ctx.isAt(null, "ServiceReferences")) {
				ServiceReferences serviceReferences;
				ctx.parseToStartTag(null, "ServiceReferences");
				// Attributes are read while the parser still sits on the start tag; the nested
				// content is read only after moving past it.
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_newinstance_1_0(value.getServiceReferences(), ctx);
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(serviceReferences, ctx);
				ctx.parsePastStartTag(null, "ServiceReferences");
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(serviceReferences, ctx);
				ctx.parsePastCurrentEndTag(null, "ServiceReferences");
				value.setServiceReferences(serviceReferences);
			} else {
				value.setServiceReferences((ServiceReferences)null);
			}
			ctx.parsePastCurrentEndTag(null, "DeleteSeat");
			ctx.popObject();
			return value;
		}

		/**
		 * Writes DeleteSeat; the element number is written whenever it is non-null, not by
		 * checking the selector.
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteSeat object, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(object);
			MarshallingContext context = ctx.startTag(0, "DeleteSeat");
			if (object.getDeleteSeatElementNumber() != null) {
				ElementNumber elementNumber = object.getDeleteSeatElementNumber();
				ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").marshal(elementNumber, ctx);
			}
			// The flight-reference group is written only when the selector says so; values left
			// over from a cleared choice are skipped.
			if (object.ifDeleteSeatFlightReferences()) {
				// Booking date and time are passed with no null check, unlike the optional service
				// attributes.
				MarshallingContext flightReferencesContext = ctx.startTagAttributes(0, "FlightReferences").attribute(0, "BookingDate", object.getDeleteSeatFlightReferencesBookingDate()).attribute(0, "BookingTime", object.getDeleteSeatFlightReferencesBookingTime()).closeStartContent();
				AirlineCode airlineCode = object.getDeleteSeatFlightReferencesAirlineCode();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
				FlightNumberWithSuffixType flightNumber = object.getDeleteSeatFlightReferencesFlightNumber();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
				ClassOfService classOfService = object.getDeleteSeatFlightReferencesClassOfService();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService, ctx);
				Date date = object.getDeleteSeatFlightReferencesDate();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date, ctx);
				Time time = object.getDeleteSeatFlightReferencesTime();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time, ctx);
				// DepartureCode and ArrivalCode are written after the nested common types and
				// before FlightReferences closes, matching the read order.
				flightReferencesContext.element(0, "DepartureCode", object.getDeleteSeatFlightReferencesDepartureCode()).element(0, "ArrivalCode", object.getDeleteSeatFlightReferencesArrivalCode()).endTag(0, "FlightReferences");
				TravelerName travelerName = object.getDeleteSeatTravelerName();
				ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").marshal(travelerName, ctx);
			}
			if (object.getServiceReferences() != null) {
				ServiceReferences serviceReferences = object.getServiceReferences();
				// The start tag is opened without closing, so marshalAttr can add the optional
				// attributes before closeStartContent.
				ctx.startTagAttributes(0, "ServiceReferences");
				ServiceReferences.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(serviceReferences, ctx);
				ctx.closeStartContent();
				ServiceReferences.JiBX_binding_PNRDeleteRQ_marshal_1_0(serviceReferences, ctx);
				ctx.endTag(0, "ServiceReferences");
			}
			context.endTag(0, "DeleteSeat");
			ctx.popObject();
		}

		private ElementNumber deleteSeatElementNumber;
		private AirlineCode deleteSeatFlightReferencesAirlineCode;
		private FlightNumberWithSuffixType deleteSeatFlightReferencesFlightNumber;
		private ClassOfService deleteSeatFlightReferencesClassOfService;
		private Date deleteSeatFlightReferencesDate;
		private Time deleteSeatFlightReferencesTime;
		private String deleteSeatFlightReferencesDepartureCode;
		private String deleteSeatFlightReferencesArrivalCode;
		private String deleteSeatFlightReferencesBookingDate;
		private String deleteSeatFlightReferencesBookingTime;
		private TravelerName deleteSeatTravelerName;
		private ServiceReferences serviceReferences;

		/**
		 * Optional service references: three optional attributes plus an optional PriceRefKey
		 * child.
		 */
		public static class ServiceReferences implements Serializable {
		
			private PriceRefKey priceRefKey;
			private String serviceType;
			private String serviceCode;
			private String subCode;

			public PriceRefKey getPriceRefKey() {
				return this.priceRefKey;
			}

			public void setPriceRefKey(PriceRefKey priceRefKey) {
				this.priceRefKey = priceRefKey;
			}

			public String getServiceType() {
				return this.serviceType;
			}

			public void setServiceType(String serviceType) {
				this.serviceType = serviceType;
			}

			public String getServiceCode() {
				return this.serviceCode;
			}

			public void setServiceCode(String serviceCode) {
				this.serviceCode = serviceCode;
			}

			public String getSubCode() {
				return this.subCode;
			}

			public void setSubCode(String subCode) {
				this.subCode = subCode;
			}

			public static ServiceReferences JiBX_binding_PNRDeleteRQ_newinstance_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				if (value == null) {
					value = new ServiceReferences();
				}
				return value;
			}

			/**
			 * Each attribute defaults to null when absent, so a missing attribute clears the field
			 * on a reused instance.
			 */
			public static ServiceReferences JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(value);
				value.setServiceType(ctx.attributeText(null, "ServiceType", null));
				value.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
				value.setSubCode(ctx.attributeText(null, "SubCode", null));
				ctx.popObject();
				return value;
			}

			/**
			 * A missing PriceRefKey stores null rather than keeping an earlier value.
			 */
			public static ServiceReferences JiBX_binding_PNRDeleteRQ_unmarshal_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				PriceRefKey priceRefKey;
				ctx.pushObject(value);
				if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").isPresent(ctx)) {
					priceRefKey = value.getPriceRefKey();
					priceRefKey = (PriceRefKey)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").unmarshal(priceRefKey, ctx);
				} else {
					priceRefKey = (PriceRefKey)null;
				}
				value.setPriceRefKey(priceRefKey);
				ctx.popObject();
				return value;
			}

			/**
			 * Only non-null attributes are written, so a null field round-trips as an absent
			 * attribute.
			 */
			public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(ServiceReferences object, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(object);
				MarshallingContext context = ctx;
				if (object.getServiceType() != null)
					context = context.attribute(0, "ServiceType", object.getServiceType());
				if (object.getServiceCode() != null)
					context = context.attribute(0, "ServiceCode", object.getServiceCode());
				if (object.getSubCode() != null)
					context.attribute(0, "SubCode", object.getSubCode());
				ctx.popObject();
			}

			public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(ServiceReferences object, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(object);
				if (object.getPriceRefKey() != null) {
					PriceRefKey priceRefKey = object.getPriceRefKey();
					ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").marshal(priceRefKey, ctx);
				}
				ctx.popObject();
			}

		}

	}
}
