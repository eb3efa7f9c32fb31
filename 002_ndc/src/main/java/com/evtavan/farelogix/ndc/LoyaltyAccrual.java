package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Loyalty accrual details bound to XML by JiBX.
 */
public class LoyaltyAccrual implements Serializable, IUnmarshallable, IMarshallable {
	/** field statusTier */
	private String statusTier;

	/** field statusTierCode */
	private String statusTierCode;

	/** field statusCredits */
	private BigInteger statusCredits;

	/** field earnedCredit */
	private BigInteger earnedCredit;

	/** field classOfService */
	private String classOfService;

	/** field associations */
	private Associations associations;

	/** field refs */
	private String refs;

	/** JiBX binding factories for this class. */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Gets the value for field #statusTier.
	 * 
	 * @return Value of field.
	 */
	public String getStatusTier() {
		return statusTier;
	}

	/**
	 * Sets the value for field #statusTier.
	 * 
	 * @param statusTier
	 *            Value to be set.
	 */
	public void setStatusTier(String statusTier) {
		this.statusTier = statusTier;
	}

	/**
	 * Gets the value for field #statusTierCode.
	 * 
	 * @return Value of field.
	 */
	public String getStatusTierCode() {
		return statusTierCode;
	}

	/**
	 * Sets the value for field #statusTierCode.
	 * 
	 * @param statusTierCode
	 *            Value to be set.
	 */
	public void setStatusTierCode(String statusTierCode) {
		this.statusTierCode = statusTierCode;
	}

	/**
	 * Gets the value for field #statusCredits.
	 * 
	 * @return Value of field.
	 */
	public BigInteger getStatusCredits() {
		return statusCredits;
	}

	/**
	 * Sets the value for field #statusCredits.
	 * 
	 * @param statusCredits
	 *            Value to be set.
	 */
	public void setStatusCredits(BigInteger statusCredits) {
		this.statusCredits = statusCredits;
	}

	/**
	 * Gets the value for field #earnedCredit.
	 * 
	 * @return Value of field.
	 */
	public BigInteger getEarnedCredit() {
		return earnedCredit;
	}

	/**
	 * Sets the value for field #earnedCredit.
	 * 
	 * @param earnedCredit
	 *            Value to be set.
	 */
	public void setEarnedCredit(BigInteger earnedCredit) {
		this.earnedCredit = earnedCredit;
	}

	/**
	 * Gets the value for field #classOfService.
	 * 
	 * @return Value of field.
	 */
	public String getClassOfService() {
		return classOfService;
	}

	/**
	 * Sets the value for field #classOfService.
	 * 
	 * @param classOfService
	 *            Value to be set.
	 */
	public void setClassOfService(String classOfService) {
		this.classOfService = classOfService;
	}

	/**
	 * Gets the value for field #associations.
	 * 
	 * @return Value of field.
	 */
	public Associations getAssociations() {
		return associations;
	}

	/**
	 * Sets the value for field #associations.
	 * 
	 * @param associations
	 *            Value to be set.
	 */
	public void setAssociations(Associations associations) {
		this.associations = associations;
	}

	/**
	 * Gets the value for field #refs.
	 * 
	 * @return Value of field.
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Sets the value for field #refs.
	 * 
	 * @param refs
	 *            Value to be set.
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Create new instance or return provided instance for unmarshalling.
	 * 
	 * @param obj
	 *            partially populated object or <code>null</code>
	 * @param ictx
	 *            unmarshalling context
	 * @return unmarshal object instance
	 * @throws JiBXException
	 */
	public static LoyaltyAccrual JiBX_farelogix_ndc_newinstance_1_0(LoyaltyAccrual obj,
			UnmarshallingContext ictx) throws JiBXException {
		// create new object if none provided
		if (obj == null) {
			// Returning the given instance lets unmarshalling refill an object the caller already
			// holds instead of replacing it.
			obj = new LoyaltyAccrual();
		}
		return obj;
	}

	/**
	 * Unmarshal object attributes from XML.
	 * 
	 * @param obj
	 *            partially populated object
	 * @param ictx
	 *            unmarshalling context
	 * @return unmarshal object instance
	 * @throws JiBXException
	 */
	public static LoyaltyAccrual JiBX_farelogix_ndc_unmarshalAttr_1_0(LoyaltyAccrual obj,
			UnmarshallingContext ictx) throws JiBXException {
		// track object for unmarshalling context.
		ictx.pushTrackedObject(obj);

		// unmarshal attribute refs
		obj.setRefs(ictx.attributeText(null, "refs", null));
		// pop object from stack on end attributes.
		ictx.popObject();

		// refs is null when the attribute is absent, because null is passed as the default.
		return obj;
	}

	/**
	 * Unmarshal object content from XML.
	 * 
	 * @param obj
	 *            partially populated object
	 * @param ictx
	 *            unmarshalling context
	 * @return unmarshal object instance
	 * @throws JiBXException
	 */
	public static LoyaltyAccrual JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyAccrual obj,
			UnmarshallingContext ictx) throws JiBXException {
		// push object for unmarshalling content
		ictx.pushObject(obj);

		// unmarshal text value for statusTier
		obj.setStatusTier(ictx.parseElementText("http://ndc.farelogix.com/aug", "StatusTier",
				null));

		// unmarshal text value for statusTierCode
		obj.setStatusTierCode(ictx.parseElementText("http://ndc.farelogix.com/aug",
				"StatusTierCode", null));

		// unmarshal text value for statusCredits
		String statusCreditsText = WhitespaceConversions.trim(ictx.parseElementText(
				"http://ndc.farelogix.com/aug", "StatusCredits", null));
		// The text is trimmed before parsing, so " 42 " becomes 42. An absent element gives null
		// and leaves the field null. Text that is not a base-10 integer makes the BigInteger
		// constructor throw NumberFormatException.
		obj.setStatusCredits(statusCreditsText == null ? null : new BigInteger(statusCreditsText));

		// unmarshal text value for earnedCredit
		String earnedCreditText = WhitespaceConversions.trim(ictx.parseElementText(
				"http://ndc.farelogix.com/aug", "EarnedCredit", null));
		// Same rule as statusCredits: an absent element gives null, and non-numeric text throws
		// NumberFormatException.
		obj.setEarnedCredit(earnedCreditText == null ? null : new BigInteger(earnedCreditText));

		// unmarshal text value for classOfService
		obj.setClassOfService(ictx.parseElementText("http://ndc.farelogix.com/aug", "ClassOfService",
				null));

		// unmarshal nested object associations
		if (ictx.isAt("http://ndc.farelogix.com/aug", "Associations")) {
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Associations");

			// The existing Associations on obj is reused when present, otherwise a new one is
			// created. Nested fields are then overwritten or cleared by the nested unmarshal.
			obj.setAssociations(Associations.JiBX_farelogix_ndc_unmarshal_1_0(
					Associations.JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(), ictx),
					ictx));
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Associations");
		} else {
			// If the element is absent, any Associations left on a reused object is cleared, so
			// the result reflects only this document.
			obj.setAssociations((Associations) null);
		}
		// pop object from stack on end
		ictx.popObject();

		return obj;
	}

	/**
	 * Unmarshal object from XML using the unmarshaller registered for this
	 * class.
	 * 
	 * @param ictx
	 *            unmarshalling context
	 * @throws JiBXException
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		// The lookup key must equal the name from JiBX_getName() and the binding, or no
		// unmarshaller is found.
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyAccrual").unmarshal(this, ictx);
	}

	/**
	 * Get name mapped to the bound class.
	 * @return com.evtavan.farelogix.ndc.LoyaltyAccrual
	 */
	public String JiBX_getName() {
		// This string is the key used by marshal() and unmarshal() to find the registered
		// (un)marshaller, so it must stay equal to the fully qualified class name.
		return "com.evtavan.farelogix.ndc.LoyaltyAccrual";
	}

	/**
	 * Marshal attributes to XML element.
	 * 
	 * @param obj
	 *            object to be marshalled
	 * @param ictx
	 *            marshalling context
	 * @throws JiBXException
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(LoyaltyAccrual obj, MarshallingContext ictx)
			throws JiBXException {
		// track object for marshalling context.
		ictx.pushObject(obj);

		// marshal refs attribute
		if (obj.getRefs() != null) {
			// When refs is null the attribute is omitted. On reading, an absent attribute gives
			// null again, so null round-trips.
			ictx.attribute(0, "refs", obj.getRefs());
		}

		// pop object for marshal end attributes
		ictx.popObject();
	}

	/**
	 * Marshal object content to XML.
	 * 
	 * @param obj
	 *            object to be marshalled
	 * @param ictx
	 *            marshalling context
	 * @throws JiBXException
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(LoyaltyAccrual obj,
			MarshallingContext ictx) throws JiBXException {
		// track object for marshalling context.
		ictx.pushObject(obj);

		// marshal element data from member property statusTier
		if (obj.getStatusTier() != null) {
			// Each optional element is written only when its value is non-null. This matches
			// unmarshalling, which gives null for an absent element.
			ictx.element(3, "StatusTier", obj.getStatusTier());
		}

		// marshal element data from member property statusTierCode
		if (obj.getStatusTierCode() != null) {
			ictx.element(3, "StatusTierCode", obj.getStatusTierCode());
		}

		// marshal element data from member property statusCredits
		if (obj.getStatusCredits() != null) {
			// BigInteger.toString() writes plain base-10 digits, which the trimmed parse on
			// unmarshal reads back unchanged.
			ictx.element(3, "StatusCredits", obj.getStatusCredits().toString());
		}

		// marshal element data from member property earnedCredit
		if (obj.getEarnedCredit() != null) {
			ictx.element(3, "EarnedCredit", obj.getEarnedCredit().toString());
		}

		// marshal element data from member property classOfService
		if (obj.getClassOfService() != null) {
			ictx.element(3, "ClassOfService", obj.getClassOfService());
		}

		// marshal nested object associations
		if (obj.getAssociations() != null) {
			Associations associations;
			associations = obj.getAssociations();
			// The start and end tags are written here, and the nested marshaller writes only the
			// content. This mirrors unmarshal, which parses past the tags around the nested call.
			ictx.startTag(3, "Associations");
			Associations.JiBX_farelogix_ndc_marshal_1_0(associations, ictx);
			ictx.endTag(3, "Associations");
		}

		// pop object from stack on marshal end
		ictx.popObject();
	}

	/**
	 * Marshal object to XML using the marshaller registered for this class.
	 *
	 * @param ictx marshalling context
	 * @throws JiBXException
	 */
	public void marshal(IMarshallingContext ictx) throws JiBXException {
		// The lookup key must equal the name from JiBX_getName() and the binding, or no marshaller
		// is found.
		ictx.getMarshaller("com.evtavan.farelogix.ndc.LoyaltyAccrual").marshal(this, ictx);
	}

	/**
	 Associations to passengers and flights.
	 */
	public static class Associations implements java.io.Serializable{
		/** field passengers */
		private Passengers passengers;

		/** field flight */
		private Flight flight;

		/**
		 * Gets the value for field #passengers.
		 * 
		 * @return Value of field.
		 */
		public Passengers getPassengers() {
			return passengers;
		}

		/**
		 * Sets the value for field #passengers.
		 * 
		 * @param passengers
		 *            Value to be set.
		 */
		public void setPassengers(Passengers passengers) {
			this.passengers = passengers;
		}

		/**
		 * Gets the value for field #flight.
		 * 
		 * @return Value of field.
		 */
		public Flight getFlight() {
			return flight;
		}

		/**
		 * Sets the value for field #flight.
		 * 
		 * @param flight
		 *            Value to be set.
		 */
		public void setFlight(Flight flight) {
			this.flight = flight;
		}

		/**
		 * Create new instance or return provided instance for unmarshalling.
		 * 
		 * @param obj
		 *            partially populated object or <code>null</code>
		 * @param ictx
		 *            unmarshalling context
		 * @return unmarshal object instance
		 * @throws JiBXException
		 */
		public static Associations JiBX_farelogix_ndc_newinstance_1_0(Associations obj,
				UnmarshallingContext ictx) throws JiBXException {
			// create new object if none provided
			if (obj == null) {
				// A null argument means there is no earlier Associations to refill, so a new empty
				// one is made.
				obj = new Associations();
			}
			return obj;
		}

		/**
		 * Unmarshal object content from XML.
		 * 
		 * @param obj
		 *            partially populated object
		 * @param ictx
		 *            unmarshalling context
		 * @return unmarshal object instance
		 * @throws JiBXException
		 */
		public static Associations JiBX_farelogix_ndc_unmarshal_1_0(Associations obj,
				UnmarshallingContext ictx) throws JiBXException {
			// track object for unmarshalling context
			ictx.pushTrackedObject(obj);

			// unmarshal nested object passengers
			if (ictx.isAt("http://ndc.farelogix.com/aug", "Passengers")) {
				// The start tag is consumed before the nested unmarshal, which expects to be
				// positioned at the Passengers content.
				ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Passengers");

				obj.setPassengers(Passengers.JiBX_farelogix_ndc_unmarshal_1_0(
						Passengers.JiBX_farelogix_ndc_newinstance_1_0(obj.getPassengers(), ictx),
						ictx));
				ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Passengers");
			} else {
				// An absent Passengers element clears any value left from earlier use of this
				// object.
				obj.setPassengers((Passengers) null);
			}

			// unmarshal nested object flight
			if (ictx.isAt("http://ndc.farelogix.com/aug", "Flight")) {
				// The start tag is consumed before the nested unmarshal, which expects to be
				// positioned at the Flight content.
				ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Flight");

				obj.setFlight(Flight.JiBX_farelogix_ndc_unmarshal_1_0(
						Flight.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlight(), ictx), ictx));
				ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Flight");
			} else {
				// An absent Flight element clears any value left from earlier use of this object.
				obj.setFlight((Flight) null);
			}
			// pop object from stack on end
			ictx.popObject();

			return obj;
		}

		/**
		 * Marshal object content to XML.
		 * 
		 * @param obj
		 *            object to be marshalled
		 * @param ictx
		 *            marshalling context
		 * @throws JiBXException
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Associations obj, MarshallingContext ictx)
				throws JiBXException {
			// track object for marshalling context.
			ictx.pushObject(obj);

			// marshal nested object passengers
			if (obj.getPassengers() != null) {
				Passengers passengers;
				passengers = obj.getPassengers();
				// The tags are written around the nested content, matching the
				// parsePastStartTag/parsePastCurrentEndTag pair used on unmarshal.
				ictx.startTag(3, "Passengers");
				Passengers.JiBX_farelogix_ndc_marshal_1_0(passengers, ictx);
				ictx.endTag(3, "Passengers");
			}

			// marshal nested object flight
			if (obj.getFlight() != null) {
				Flight flight;
				flight = obj.getFlight();
				// The tags are written around the nested content, matching the
				// parsePastStartTag/parsePastCurrentEndTag pair used on unmarshal.
				ictx.startTag(3, "Flight");
				Flight.JiBX_farelogix_ndc_marshal_1_0(flight, ictx);
				ictx.endTag(3, "Flight");
			}

			// pop object from stack on marshal end
			ictx.popObject();
		}

		/**
		 Passenger references.
		 */
		public static class Passengers implements java.io.Serializable{
			/** field passengerReferences */
			private String passengerReferences;

			/**
			 * Gets the value for field #passengerReferences.
			 * 
			 * @return Value of field.
			 */
			public String getPassengerReferences() {
				return passengerReferences;
			}

			/**
			 * Sets the value for field #passengerReferences.
			 * 
			 * @param passengerReferences
			 *            Value to be set.
			 */
			public void setPassengerReferences(String passengerReferences) {
				this.passengerReferences = passengerReferences;
			}

			/**
			 * Create new instance or return provided instance for unmarshalling.
			 * 
			 * @param obj
			 *            partially populated object or <code>null</code>
			 * @param ictx
			 *            unmarshalling context
			 * @return unmarshal object instance
			 * @throws JiBXException
			 */
			public static Passengers JiBX_farelogix_ndc_newinstance_1_0(Passengers obj,
					UnmarshallingContext ictx) throws JiBXException {
				// create new object if none provided
				if (obj == null) {
					obj = new Passengers();
				}
				return obj;
			}

			/**
			 * Unmarshal object content from XML.
			 * 
			 * @param obj
			 *            partially populated object
			 * @param ictx
			 *            unmarshalling context
			 * @return unmarshal object instance
			 * @throws JiBXException
			 */
			public static Passengers JiBX_farelogix_ndc_unmarshal_1_0(Passengers obj,
					UnmarshallingContext ictx) throws JiBXException {
				// track object for unmarshalling context
				ictx.pushTrackedObject(obj);

				// unmarshal text value for passengerReferences
				obj.setPassengerReferences(ictx.parseElementText("http://ndc.farelogix.com/aug",
						"PassengerReferences"));
				// pop object from stack on end
				ictx.popObject();

				return obj;
			}

			/**
			 * Marshal object content to XML.
			 * 
			 * @param obj
			 *            object to be marshalled
			 * @param ictx
			 *            marshalling context
			 * @throws JiBXException
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0(Passengers obj,
					MarshallingContext ictx) throws JiBXException {
				// track object for marshalling context.
				ictx.pushObject(obj);

				// marshal element data from member property passengerReferences
				ictx.element(3, "PassengerReferences", obj.getPassengerReferences());

				// pop object from stack on marshal end
				ictx.popObject();
			}
		}

		/**
		 Flight association: all flights, all origin/destinations, all segments
		 		or a list of references.
		 */
		public static class Flight implements java.io.Serializable{
			/** Integer index for current selection. */
			private int flightSelect = -1;
			/** Constant for element AllFlightInd selection. */
			private static final int ALL_FLIGHT_IND_CHOICE = 0;

			/** Constant for element AllOriginDestinationInd selection. */
			private static final int ALL_ORIGIN_DESTINATION_IND_CHOICE = 1;

			/** Constant for element AllSegmentInd selection. */
			private static final int ALL_SEGMENT_IND_CHOICE = 2;

			/** Constant for choice list selection. */
			private static final int CHOICE_LIST_CHOICE = 3;

			/** field allFlightInd */
			private boolean allFlightInd;

			/** field allOriginDestinationInd */
			private boolean allOriginDestinationInd;

			/** field allSegmentInd */
			private boolean allSegmentInd;

			/** field choiceList */
			private List<Choice> choiceList = new ArrayList<Choice>();

			/**
			 * Set choice index for current selection.
			 */
			private void setFlightSelect(int select) {
				// check for setting set or overwriting old value
				if (flightSelect == -1) {
					// Choice rule: -1 means nothing is chosen yet. Setting the same choice again
					// is allowed, but any other choice throws until clearFlightSelect() is called.
					// Unmarshalling into a reused Flight that already holds a different choice
					// therefore fails.
					flightSelect = select;
				} else if (flightSelect != select) {
					throw new IllegalStateException("Need to call clearFlightSelect() before"
							+ " changing existing choice");
				}
			}

			/**
			 * Clear current choice selection.
			 */
			public void clearFlightSelect() {
				// Clearing only resets the selection index. Previously stored flag and list values
				// stay in their fields.
				flightSelect = -1;
			}

			/**
			 * Check if AllFlightInd is the current selection.
			 * 
			 */
			public boolean ifAllFlightInd() {
				return (flightSelect == ALL_FLIGHT_IND_CHOICE);
			}

			/**
			 * Gets the value for field #allFlightInd.
			 * 
			 * @return Value of field.
			 */
			public boolean isAllFlightInd() {
				return allFlightInd;
			}

			/**
			 * Sets the value for field #allFlightInd.
			 * 
			 * @param allFlightInd
			 *            Value to be set.
			 */
			public void setAllFlightInd(boolean allFlightInd) {
				// set index choice for this property
				setFlightSelect(ALL_FLIGHT_IND_CHOICE);

				// The selection check above runs before the value is stored, so a rejected call
				// leaves the old value unchanged.
				this.allFlightInd = allFlightInd;
			}

			/**
			 * Check if AllOriginDestinationInd is the current selection.
			 * 
			 */
			public boolean ifAllOriginDestinationInd() {
				return (flightSelect == ALL_ORIGIN_DESTINATION_IND_CHOICE);
			}

			/**
			 * Gets the value for field #allOriginDestinationInd.
			 * 
			 * @return Value of field.
			 */
			public boolean isAllOriginDestinationInd() {
				return allOriginDestinationInd;
			}

			/**
			 * Sets the value for field #allOriginDestinationInd.
			 * 
			 * @param allOriginDestinationInd
			 *            Value to be set.
			 */
			public void setAllOriginDestinationInd(boolean allOriginDestinationInd) {
				// set index choice for this property
				setFlightSelect(ALL_ORIGIN_DESTINATION_IND_CHOICE);

				this.allOriginDestinationInd = allOriginDestinationInd;
			}

			/**
			 * Check if AllSegmentInd is the current selection.
			 * 
			 */
			public boolean ifAllSegmentInd() {
				return (flightSelect == ALL_SEGMENT_IND_CHOICE);
			}

			/**
			 * Gets the value for field #allSegmentInd.
			 * 
			 * @return Value of field.
			 */
			public boolean isAllSegmentInd() {
				return allSegmentInd;
			}

			/**
			 * Sets the value for field #allSegmentInd.
			 * 
			 * @param allSegmentInd
			 *            Value to be set.
			 */
			public void setAllSegmentInd(boolean allSegmentInd) {
				// set index choice for this property
				setFlightSelect(ALL_SEGMENT_IND_CHOICE);

				this.allSegmentInd = allSegmentInd;
			}

			/**
			 * Check if the choice list is the current selection.
			 * 
			 */
			public boolean ifChoiceList() {
				return (flightSelect == CHOICE_LIST_CHOICE);
			}

			/**
			 * Gets the value for field #choiceList.
			 * 
			 * @return Value of field.
			 */
			public List<Choice> getChoiceList() {
				// Returns the live list, not a copy, so changes made through it affect what is
				// marshalled. The selection is not changed by this call.
				return choiceList;
			}

			/**
			 * Sets the value for field #choiceList.
			 * 
			 * @param choiceList
			 *            Value to be set.
			 */
			public void setChoiceList(List<Choice> choiceList) {
				// set index choice for this property
				setFlightSelect(CHOICE_LIST_CHOICE);

				// Stores the given list as is, and null is accepted. A null list is skipped when
				// marshalling. Setting the list also fixes the Flight choice to the list.
				this.choiceList = choiceList;
			}

			/**
			 * Create new instance or return provided instance for unmarshalling.
			 * 
			 * @param obj
			 *            partially populated object or <code>null</code>
			 * @param ictx
			 *            unmarshalling context
			 * @return unmarshal object instance
			 * @throws JiBXException
			 */
			public static Flight JiBX_farelogix_ndc_newinstance_1_0(Flight obj,
					UnmarshallingContext ictx) throws JiBXException {
				// create new object if none provided
				if (obj == null) {
					// A new Flight starts with no choice selected (-1) and an empty, non-null
					// choice list.
					obj = new Flight();
				}
				return obj;
			}

			/**
			 * Unmarshal object content from XML.
			 * 
			 * @param obj
			 *            partially populated object
			 * @param ictx
			 *            unmarshalling context
			 * @return unmarshal object instance
			 * @throws JiBXException
			 */
			public static Flight JiBX_farelogix_ndc_unmarshal_1_0(Flight obj,
					UnmarshallingContext ictx) throws JiBXException {
				// track object for unmarshalling context
				ictx.pushTrackedObject(obj);

				// unmarshal content for choice element allFlightInd
				if (ictx.isAt("http://ndc.farelogix.com/aug", "AllFlightInd")) {
					// The element text is trimmed before JiBX parses it as an xs:boolean. Setting
					// the flag also fixes the Flight choice to AllFlightInd.
					obj.setAllFlightInd(Utility.parseBoolean(WhitespaceConversions.trim(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "AllFlightInd"))));
				} else if (ictx.isAt("http://ndc.farelogix.com/aug", "AllOriginDestinationInd")) {
					// unmarshal content for choice element
					// allOriginDestinationInd
					obj.setAllOriginDestinationInd(Utility.parseBoolean(WhitespaceConversions.trim(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "AllOriginDestinationInd"))));
				} else if (ictx.isAt("http://ndc.farelogix.com/aug", "AllSegmentInd")) {
					// unmarshal content for choice element allSegmentInd
					obj.setAllSegmentInd(Utility.parseBoolean(WhitespaceConversions.trim(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "AllSegmentInd"))));
				}
				// unmarshal choice list
				else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_456(ictx)) {
					// The inner test repeats the check that let this branch run, so here it is
					// always true and the list is unmarshalled. The list already held by obj (an
					// empty ArrayList on a new Flight) is passed in and may be filled in place.
					obj.setChoiceList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_456(ictx)
							? null
							: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_456(
									JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
											obj.getChoiceList(), ictx),
									ictx));
				}
				// pop object from stack on end
				ictx.popObject();

				return obj;
			}

			/**
			 * Marshal object content to XML.
			 * 
			 * @param obj
			 *            object to be marshalled
			 * @param ictx
			 *            marshalling context
			 * @throws JiBXException
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0(Flight obj, MarshallingContext ictx)
					throws JiBXException {
				// track object for marshalling context.
				ictx.pushObject(obj);

				// marshal content for choice element allFlightInd
				if (obj.ifAllFlightInd()) {
					// Only a selected flag whose value is true is written. A flag selected with
					// false produces no element, so reading the output back leaves flightSelect at
					// -1 and the flag unselected.
					boolean tmpAllFlightInd = obj.isAllFlightInd();
					if (tmpAllFlightInd) {
						ictx.element(3, "AllFlightInd", Utility.serializeBoolean(tmpAllFlightInd));
					}
				}

				// marshal content for choice element allOriginDestinationInd
				if (obj.ifAllOriginDestinationInd()) {
					boolean tmpAllOriginDestinationInd = obj.isAllOriginDestinationInd();
					if (tmpAllOriginDestinationInd) {
						ictx.element(3, "AllOriginDestinationInd",
								Utility.serializeBoolean(tmpAllOriginDestinationInd));
					}
				}

				// marshal content for choice element allSegmentInd
				if (obj.ifAllSegmentInd()) {
					boolean tmpAllSegmentInd = obj.isAllSegmentInd();
					if (tmpAllSegmentInd) {
						ictx.element(3, "AllSegmentInd", Utility.serializeBoolean(tmpAllSegmentInd));
					}
				}

				// marshal choice list
				{
					// The choice list is written only when it is the selected choice and
					// non-null, so an object that selected an indicator does not pass its empty
					// list to the list marshaller.
					List<Choice> choiceList = obj.getChoiceList();

					if (obj.ifChoiceList() && choiceList != null) {
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_457(choiceList, ictx);
					}
				}
				// pop object from stack on marshal end
				ictx.popObject();
			}

			/**
			 Choice between origin/destination references and segment references.
			 */
			public static class Choice implements java.io.Serializable{
				/** Integer index for current selection. */
				private int choiceListSelect = -1;
				/** Constant for element OriginDestinationReferences selection. */
				private static final int ORIGIN_DESTINATION_REFERENCES_CHOICE = 0;

				/** Constant for element SegmentReferences selection. */
				private static final int SEGMENT_REFERENCES_CHOICE = 1;

				/** field originDestinationReferences */
				private String originDestinationReferences;

				/** field segmentReferences */
				private String segmentReferences;

				/**
				 * Set choice index for current selection.
				 */
				private void setChoiceListSelect(int select) {
					// check for setting set or overwriting old value
					if (choiceListSelect == -1) {
						// Same rule as in Flight: -1 means unset, the same choice may be set
						// again, and a different one throws until clearChoiceListSelect() is
						// called.
						choiceListSelect = select;
					} else if (choiceListSelect != select) {
						throw new IllegalStateException("Need to call clearChoiceListSelect() before"
								+ " changing existing choice");
					}
				}

				/**
				 * Clear current choice selection.
				 */
				public void clearChoiceListSelect() {
					// Only the index is reset. The stored reference strings remain in their
					// fields.
					choiceListSelect = -1;
				}

				/**
				 * Check if OriginDestinationReferences is the current selection.
				 */
				public boolean ifOriginDestinationReferences() {
					return (choiceListSelect == ORIGIN_DESTINATION_REFERENCES_CHOICE);
				}

				/**
				 * Gets the value for field #originDestinationReferences.
				 * 
				 * @return Value of field.
				 */
				public String getOriginDestinationReferences() {
					return originDestinationReferences;
				}

				/**
				 * Sets the value for field #originDestinationReferences.
				 * 
				 * @param originDestinationReferences
				 *            Value to be set.
				 */
				public void setOriginDestinationReferences(String originDestinationReferences) {
					// set index choice for this property
					setChoiceListSelect(ORIGIN_DESTINATION_REFERENCES_CHOICE);

					this.originDestinationReferences = originDestinationReferences;
				}

				/**
				 * Check if SegmentReferences is the current selection.
				 */
				public boolean ifSegmentReferences() {
					return (choiceListSelect == SEGMENT_REFERENCES_CHOICE);
				}

				/**
				 * Gets the value for field #segmentReferences.
				 * 
				 * @return Value of field.
				 */
				public String getSegmentReferences() {
					return segmentReferences;
				}

				/**
				 * Sets the value for field #segmentReferences.
				 * 
				 * @param segmentReferences
				 *            Value to be set.
				 */
				public void setSegmentReferences(String segmentReferences) {
					// set index choice for this property
					setChoiceListSelect(SEGMENT_REFERENCES_CHOICE);

					this.segmentReferences = segmentReferences;
				}

				/**
				 * Check whether the parser is at one of the choice elements.
				 * 
				 * @param ictx
				 *            unmarshalling context
				 * @return <code>true</code> if either choice element is present
				 * @throws JiBXException
				 */
				public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
						throws JiBXException {
					// Used to decide whether another Choice starts at the current position. An
					// element other than these two ends the list.
					return ictx.isAt("http://ndc.farelogix.com/aug", "OriginDestinationReferences")
							|| ictx.isAt("http://ndc.farelogix.com/aug", "SegmentReferences");
				}

				/**
				 * Create new instance or return provided instance for unmarshalling.
				 * 
				 * @param obj
				 *            partially populated object or <code>null</code>
				 * @param ictx
				 *            unmarshalling context
				 * @return unmarshal object instance
				 * @throws JiBXException
				 */
				public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice obj,
						UnmarshallingContext ictx) throws JiBXException {
					// create new object if none provided
					if (obj == null) {
						// A new Choice starts with no selection (-1).
						obj = new Choice();
					}
					return obj;
				}

				/**
				 * Unmarshal object content from XML.
				 * 
				 * @param obj
				 *            partially populated object
				 * @param ictx
				 *            unmarshalling context
				 * @return unmarshal object instance
				 * @throws JiBXException
				 */
				public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj,
						UnmarshallingContext ictx) throws JiBXException {
					// track object for unmarshalling context
					ictx.pushTrackedObject(obj);

					// unmarshal content for choice element
					// originDestinationReferences
					if (ictx.isAt("http://ndc.farelogix.com/aug", "OriginDestinationReferences")) {
						// Setting the value fixes this Choice to OriginDestinationReferences. A
						// reused Choice that already holds SegmentReferences throws
						// IllegalStateException here.
						obj.setOriginDestinationReferences(ictx.parseElementText(
								"http://ndc.farelogix.com/aug", "OriginDestinationReferences"));
					} else if (ictx.isAt("http://ndc.farelogix.com/aug", "SegmentReferences")) {
						// unmarshal content for choice element segmentReferences
						obj.setSegmentReferences(ictx.parseElementText("http://ndc.farelogix.com/aug",
								"SegmentReferences"));
					}
					// pop object from stack on end
					ictx.popObject();

					return obj;
				}

				/**
				 * Marshal object content to XML.
				 * 
				 * @param obj
				 *            object to be marshalled
				 * @param ictx
				 *            marshalling context
				 * @throws JiBXException
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj,
						MarshallingContext ictx) throws JiBXException {
					// track object for marshalling context.
					ictx.pushObject(obj);

					// marshal content for choice element
					// originDestinationReferences
					if (obj.ifOriginDestinationReferences()) {
						// At most one of these two branches can run, because choiceListSelect
						// holds a single index. A Choice with no selection writes no element.
						ictx.element(3, "OriginDestinationReferences",
								obj.getOriginDestinationReferences());
					}

					// marshal content for choice element segmentReferences
					if (obj.ifSegmentReferences()) {
						ictx.element(3, "SegmentReferences", obj.getSegmentReferences());
					}
					// pop object from stack on marshal end
					ictx.popObject();
				}
			}
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.LoyaltyAccrual";
	}
}
