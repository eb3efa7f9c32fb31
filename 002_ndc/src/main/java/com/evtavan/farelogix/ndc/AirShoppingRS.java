/*
 * Models an NDC air shopping response as nested serializable data classes and converts it to and
 * from XML through JiBX marshalling and unmarshalling contexts. The root carries payload
 * attributes plus at most one of two branches, a success sequence or an errors block, chosen by a
 * selector that the first setter call fixes. Unmarshalling runs an attribute pass and then a
 * content pass, and each content method walks child elements in a fixed order, reusing existing
 * child objects and setting absent optional parts to null. Marshalling writes the same order and
 * skips null optional parts, so both directions must be changed together.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Root of the response. Implementing IUnmarshallable and IMarshallable lets a JiBX context fill or
 * write the whole tree through unmarshal and marshal below. The static methods split each
 * element's work into an attribute pass and a content pass, because attributes can only be handled
 * while the start tag is open.
 */
public class AirShoppingRS implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Branch selector: -1 means no branch chosen yet, SEQUENCE_CHOICE (0) means the sequence and
	 * ERRORS_CHOICE (1) means errors. The if methods read only this value, not whether a field is
	 * null.
	 */
	private int choiceSelect = -1;
	private static final int SEQUENCE_CHOICE = 0;
	private static final int ERRORS_CHOICE = 1;
	
	/**
	 * Locks in the first branch requested. With the selector at -1 it records check; with the same
	 * value already recorded it does nothing; with the other value it throws. For example,
	 * setSequence(s) followed by setErrors(e) throws, while calling setSequence(s) twice just
	 * replaces the sequence.
	 */
	private void setChoiceSelect (int check) {
		
		if (choiceSelect == -1) {
			choiceSelect = check;
		} else if (choiceSelect != check) {
			throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		}
	}

	/**
	 * Resets only the selector. The sequence and errors fields keep their values, but marshalling
	 * writes only the selected one.
	 */
	public void clearChoiceSelect () {
		choiceSelect = -1;
	}

	/**
	 * Success-branch content. The root unmarshal sets it only when
	 * Sequence.JiBX_farelogix_ndc_test_1_0 finds a sequence element at the current position.
	 */
	private Sequence sequence;
	
	/**
	 * Error-branch content, read and written through the unmarshaller and marshaller registered
	 * for ErrorsType rather than through static methods on these classes.
	 */
	private ErrorsType errors;
	
	
	/**
	 * Attributes of the root element. They are handled by the attribute pass and sit outside the
	 * branch choice, so they can be present with either branch or with none.
	 */
	private IATAPayloadStdAttributes iataPayloadStdAttributes;
	
	/**
	 * True only while the selector is SEQUENCE_CHOICE; a sequence field that is non-null but
	 * deselected still reports false here.
	 */
	public boolean ifSequence () {
		return (choiceSelect == SEQUENCE_CHOICE);
	}

	public Sequence getSequence () {
		return sequence;
	}

	public void setSequence (Sequence value) {
		// The selector check runs before the assignment, so a rejected call leaves the field
		// unchanged. Passing null still selects the sequence branch; marshalling then writes
		// neither branch.
		setChoiceSelect(SEQUENCE_CHOICE);
		sequence = value;
	}

	/**
	 * True only while the selector is ERRORS_CHOICE.
	 */
	public boolean ifErrors () {
		return (choiceSelect == ERRORS_CHOICE);
	}

	public ErrorsType getErrors () {
		return errors;
	}

	public void setErrors (ErrorsType value) {
		// Same ordering as setSequence: the branch check comes first, and a null value still
		// selects errors.
		setChoiceSelect(ERRORS_CHOICE);
		errors = value;
	}

	
	/**
	 * Success branch. Its parts are written straight into the root element with no wrapping
	 * element of their own: optional document, required Success, optional warnings, processing and
	 * response ID, the required OffersGroup, then optional payments, promotions, commission, data
	 * lists, metadata and policies.
	 */
	public static class Sequence implements Serializable {
		
		private MsgDocumentType document;
		
		private SuccessType success;
		
		private WarningsType warnings;
		
		private OrdViewProcessType airShoppingProcessing;
		
		private ShoppingResponseIDType shoppingResponseID;
		
		private AllOffersSnapshot offersGroupAllOffersSnapshot;
		
		/**
		 * Starts as an empty list; unmarshalling hands this list to the adapter helpers and stores
		 * the list they return.
		 */
		private List<AirlineOffers> airlineOfferList = new ArrayList<AirlineOffers>();
		
		private Payments payments;
		
		private Promotions promotions;
		
		private Commission commission;
		
		private DataLists dataLists;
		
		private AirShopResMetadataType metadata;
		
		private Policies policies;
		
		public MsgDocumentType getDocument () {
			return document;
		}

		public void setDocument (MsgDocumentType value) {
			document = value;
		}

		public SuccessType getSuccess () {
			return success;
		}

		public void setSuccess (SuccessType value) {
			success = value;
		}

		public WarningsType getWarnings () {
			return warnings;
		}

		public void setWarnings (WarningsType value) {
			warnings = value;
		}

		public OrdViewProcessType getAirShoppingProcessing () {
			return airShoppingProcessing;
		}

		public void setAirShoppingProcessing (OrdViewProcessType value) {
			airShoppingProcessing = value;
		}

		public ShoppingResponseIDType getShoppingResponseID () {
			return shoppingResponseID;
		}

		public void setShoppingResponseID (ShoppingResponseIDType value) {
			shoppingResponseID = value;
		}

		public AllOffersSnapshot getOffersGroupAllOffersSnapshot () {
			return offersGroupAllOffersSnapshot;
		}

		public void setOffersGroupAllOffersSnapshot (AllOffersSnapshot value) {
			offersGroupAllOffersSnapshot = value;
		}

		
		
		
		/**
		 * Returns the live list, so edits through it change this object. Marshalling hands it to
		 * the adapter without a null check, unlike the optional lists elsewhere that are skipped
		 * when null.
		 */
		public List<AirlineOffers> getAirlineOfferList () {
			return airlineOfferList;
		}

		
		/**
		 * Stores the reference without copying; later changes to the caller's list show up here.
		 */
		public void setAirlineOfferList (List<AirlineOffers> value) {
			airlineOfferList = value;
		}

		
		public Payments getPayments () {
			return payments;
		}

		public void setPayments (Payments value) {
			payments = value;
		}

		public Promotions getPromotions () {
			return promotions;
		}

		public void setPromotions (Promotions value) {
			promotions = value;
		}

		public Commission getCommission () {
			return commission;
		}

		public void setCommission (Commission value) {
			commission = value;
		}

		public DataLists getDataLists () {
			return dataLists;
		}

		public void setDataLists (DataLists value) {
			dataLists = value;
		}

		public AirShopResMetadataType getMetadata () {
			return metadata;
		}

		public void setMetadata (AirShopResMetadataType value) {
			metadata = value;
		}

		public Policies getPolicies () {
			return policies;
		}

		public void setPolicies (Policies value) {
			policies = value;
		}

		
		/**
		 * One carrier's block of offers inside OffersGroup: an optional snapshot, a list of
		 * offers, an optional a la carte offer and a list of price calendars, read and written in
		 * that order.
		 */
		public static class AirlineOffers implements Serializable {
			
			private AirlineOfferSnapshot airlineOfferSnapshot;
			
			/**
			 * Starts empty, but unmarshalling sets it to null when the adapter test finds no offer
			 * at the expected position, so readers must allow null after a parse.
			 */
			private List<Offer> offerList = new ArrayList<Offer>();
			
			private ALaCarteOffer aLaCarteOffer;
			
			/**
			 * Same rule as offerList: empty until parsed, null after a parse that finds no price
			 * calendar.
			 */
			private List<PriceCalendar> priceCalendarList = new ArrayList<PriceCalendar>();
			
			public AirlineOfferSnapshot getAirlineOfferSnapshot () {
				return airlineOfferSnapshot;
			}

			public void setAirlineOfferSnapshot (AirlineOfferSnapshot value) {
				airlineOfferSnapshot = value;
			}

			
			public List<Offer> getOfferList () {
				return offerList;
			}

			
			public void setOfferList (List<Offer> value) {
				offerList = value;
			}

			public ALaCarteOffer getALaCarteOffer1 () {
				return aLaCarteOffer;
			}

			public void setALaCarteOffer1 (ALaCarteOffer value) {
				aLaCarteOffer = value;
			}

			
			
			
			public List<PriceCalendar> getPriceCalendarList () {
				return priceCalendarList;
			}

			
			public void setPriceCalendarList (List<PriceCalendar> value) {
				priceCalendarList = value;
			}

			
			/**
			 * An offer with the fields inherited from OfferType plus a flights overview, offer
			 * items and baggage allowances. Each static method runs the matching OfferType method
			 * on the same object first, so inherited attributes and elements come before the ones
			 * declared here.
			 */
			public static class Offer extends OfferType implements Serializable {
				
				private FlightsOverview flightsOverview;
				
				/**
				 * Required list: unmarshal and marshal both pass it to the adapter without a
				 * presence test or null check.
				 */
				private List<OfferItemType> offerItemList = new ArrayList<OfferItemType>();
				
				/**
				 * Optional list: null after a parse that finds none, and skipped by marshal when
				 * null.
				 */
				private List<BaggageAllowance> baggageAllowanceList = new ArrayList<BaggageAllowance>();
				
				public FlightsOverview getFlightsOverview () {
					return flightsOverview;
				}

				public void setFlightsOverview (FlightsOverview value) {
					flightsOverview = value;
				}

				
				public List<OfferItemType> getOfferItemList () {
					return offerItemList;
				}

				
				public void setOfferItemList (List<OfferItemType> value) {
					offerItemList = value;
				}

				
				public List<BaggageAllowance> getBaggageAllowanceList () {
					return baggageAllowanceList;
				}

				
				public void setBaggageAllowanceList (List<BaggageAllowance> value) {
					baggageAllowanceList = value;
				}

				
				/**
				 * Wrapper for the flight references of an offer plus an optional itinerary price
				 * class reference. It has no attributes, so the caller writes plain start and end
				 * tags around its content.
				 */
				public static class FlightsOverview implements Serializable {
					
					private List<FlightRef> flightRefList = new ArrayList<FlightRef>();
					
					private String itineraryPriceClassRef;
					
					
					public List<FlightRef> getFlightRefList () {
						return flightRefList;
					}

					
					public void setFlightRefList (List<FlightRef> value) {
						flightRefList = value;
					}

					public String getItineraryPriceClassRef () {
						return itineraryPriceClassRef;
					}

					public void setItineraryPriceClassRef (String value) {
						itineraryPriceClassRef = value;
					}

					/**
					 * Returns the passed instance when there is one and builds a fresh object only
					 * for null. Callers pass the current field value, so parsing into an existing
					 * tree fills the same objects in place instead of replacing them.
					 */
					public static FlightsOverview JiBX_farelogix_ndc_newinstance_1_0 (FlightsOverview instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new FlightsOverview();
						}
						return instance;
					}

					/**
					 * Content pass for FlightsOverview. The caller has already consumed the start
					 * tag and consumes the end tag afterwards; this method reads the required
					 * flight reference list and then the optional ItineraryPriceClassRef text.
					 */
					public static FlightsOverview JiBX_farelogix_ndc_unmarshal_1_0 (FlightsOverview obj, UnmarshallingContext ctx) throws JiBXException {
						// Makes obj the current object on the context's stack for the nested
						// calls; popObject below removes it. Classes with a separate attribute
						// pass use the tracked push there and a plain pushObject in the content
						// pass.
						ctx.pushTrackedObject(obj);
						// The current list goes to the adapter's newinstance helper and that
						// result to its unmarshal helper, so an existing list object can be
						// reused; the returned list is stored.
						obj.setFlightRefList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_80(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightRefList(), ctx), ctx));
						// The three-argument form returns the given default, null, when the
						// element is absent, which makes ItineraryPriceClassRef optional.
						obj.setItineraryPriceClassRef(ctx.parseElementText(null, "ItineraryPriceClassRef", null));
						ctx.popObject();
						return obj;
					}

					/**
					 * Mirrors the unmarshal order: flight references first, then
					 * ItineraryPriceClassRef, written only when non-null so a null value produces
					 * no empty element.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0 (FlightsOverview obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_129(obj.getFlightRefList(), ctx);
						if (obj.getItineraryPriceClassRef() != null) {
							ctx.element(0, "ItineraryPriceClassRef", obj.getItineraryPriceClassRef());
						}
						ctx.popObject();
					}

					
					/**
					 * A flight reference: text content with optional ODRef and PriceClassRef
					 * attributes. Attributes and content are handled by separate methods because
					 * attributes can only be read or written while the start tag is open.
					 */
					public static class FlightRef implements Serializable {
						
						/**
						 * Element text, exposed through getString and setString.
						 */
						private String value;
						
						private String ODRef;
						
						private String priceClassRef;
						
						public String getString () {
							return value;
						}

						public void setString (String value) {
							this.value = value;
						}

						public String getODRef () {
							return ODRef;
						}

						public void setODRef (String value) {
							this.ODRef = value;
						}

						public String getPriceClassRef () {
							return priceClassRef;
						}

						public void setPriceClassRef (String value) {
							this.priceClassRef = value;
						}

						public static FlightRef JiBX_farelogix_ndc_newinstance_1_0 (FlightRef instance, UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new FlightRef();
							}
							return instance;
						}

						/**
						 * Attribute pass. It must run while the parser sits on the FlightRef start
						 * tag; each attribute becomes null when absent.
						 */
						public static FlightRef JiBX_farelogix_ndc_unmarshalAttr_1_0 (FlightRef obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(obj);
							obj.setODRef(ctx.attributeText(null, "ODRef", null));
							obj.setPriceClassRef(ctx.attributeText(null, "PriceClassRef", null));
							ctx.popObject();
							return obj;
						}

						/**
						 * Content pass, run after the start tag is consumed; parseContentText
						 * reads the element's text.
						 */
						public static FlightRef JiBX_farelogix_ndc_unmarshal_1_0 (FlightRef obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							obj.setString(ctx.parseContentText());
							ctx.popObject();
							return obj;
						}

						/**
						 * ctx0 carries the context returned by each attribute call so the calls
						 * chain. Each attribute is written only when non-null; with only
						 * PriceClassRef set, the tag gets just that one attribute.
						 */
						public static void JiBX_farelogix_ndc_marshalAttr_1_0 (FlightRef obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							MarshallingContext ctx0 = ctx;
							if (obj.getODRef() != null) {
								ctx0 = ctx0.attribute(0, "ODRef", obj.getODRef());
							}
							if (obj.getPriceClassRef() != null) {
								ctx0.attribute(0, "PriceClassRef", obj.getPriceClassRef());
							}
							ctx.popObject();
						}

						/**
						 * Writes the text as element content; this comes after the start tag is
						 * closed, so the attribute pass must already have run.
						 */
						public static void JiBX_farelogix_ndc_marshal_1_0 (FlightRef obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							ctx.content(obj.getString());
							ctx.popObject();
						}
					}

				}
				/**
				 * Baggage allowance link on an offer: three child elements holding reference
				 * strings, all required by unmarshal.
				 */
				public static class BaggageAllowance implements Serializable {
					
					private String flightRefs;
					
					private String passengerRefs;
					
					private String baggageAllowanceRef;
					
					public String getFlightRefs () {
						return flightRefs;
					}

					public void setFlightRefs (String value) {
						flightRefs = value;
					}

					public String getPassengerRefs () {
						return passengerRefs;
					}

					public void setPassengerRefs (String value) {
						passengerRefs = value;
					}

					public String getBaggageAllowanceRef () {
						return baggageAllowanceRef;
					}

					public void setBaggageAllowanceRef (String value) {
						baggageAllowanceRef = value;
					}

					public static BaggageAllowance JiBX_farelogix_ndc_newinstance_1_0 (BaggageAllowance instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new BaggageAllowance();
						}
						return instance;
					}

					/**
					 * The two-argument parseElementText has no default, so each of FlightRefs,
					 * PassengerRefs and BaggageAllowanceRef must be present, in that order.
					 */
					public static BaggageAllowance JiBX_farelogix_ndc_unmarshal_1_0 (BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						obj.setFlightRefs(ctx.parseElementText(null, "FlightRefs"));
						obj.setPassengerRefs(ctx.parseElementText(null, "PassengerRefs"));
						obj.setBaggageAllowanceRef(ctx.parseElementText(null, "BaggageAllowanceRef"));
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshal_1_0 (BaggageAllowance obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// Chained element calls keep the same three-element order that unmarshal
						// expects.
						ctx.element(0, "FlightRefs", obj.getFlightRefs())
							.element(0, "PassengerRefs", obj.getPassengerRefs())
							.element(0, "BaggageAllowanceRef", obj.getBaggageAllowanceRef());
						ctx.popObject();
					}

				}
				public static Offer JiBX_farelogix_ndc_newinstance_2_0 (Offer instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new Offer();
					}
					return instance;
				}

				/**
				 * Offer's attribute pass just runs OfferType's attribute pass on the same object;
				 * Offer declares no attributes of its own.
				 */
				public static Offer JiBX_farelogix_ndc_unmarshalAttr_2_0 (Offer obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					OfferType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
					ctx.popObject();
					return obj;
				}

				/**
				 * Content pass: OfferType's content first, then optional FlightsOverview, the
				 * required offer item list, and the optional baggage allowance list.
				 */
				public static Offer JiBX_farelogix_ndc_unmarshal_2_0 (Offer obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
					// isAt checks the current start tag without consuming it. When it matches,
					// parsePastStartTag consumes the tag, the nested content pass fills the
					// existing or new overview, and parsePastCurrentEndTag consumes the end tag.
					if (((IUnmarshallingContext) ctx).isAt(null, "FlightsOverview")) {
						ctx.parsePastStartTag(null, "FlightsOverview");
						obj.setFlightsOverview(
							FlightsOverview.JiBX_farelogix_ndc_unmarshal_1_0(
								FlightsOverview.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightsOverview(), ctx), ctx));
						ctx.parsePastCurrentEndTag(null, "FlightsOverview");
					} else {
						// The explicit null clears a value left over from a reused instance, so a
						// second parse without FlightsOverview does not keep the old one.
						obj.setFlightsOverview((FlightsOverview) null);
					}
					obj.setOfferItemList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_89(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferItemList(), ctx), ctx));
					// The adapter's test decides whether a baggage allowance element is next; when
					// it is not, the list becomes null rather than staying empty, so an offer
					// parsed without allowances reports null.
					obj.setBaggageAllowanceList(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_89(ctx) ? JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_unmarshal_1_90(JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageAllowanceList(), ctx), ctx) : null);
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshalAttr_2_0 (Offer obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
					ctx.popObject();
				}

				/**
				 * Write order matches the read order above. FlightsOverview has no attributes, so
				 * startTag is used instead of the open, attributes, close sequence.
				 */
				public static void JiBX_farelogix_ndc_marshal_2_0 (Offer obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
					if (obj.getFlightsOverview() != null) {
						FlightsOverview val = obj.getFlightsOverview();
						ctx.startTag(0, "FlightsOverview");
						FlightsOverview.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
						ctx.endTag(0, "FlightsOverview");
					}
					// Offer items are written unconditionally; the baggage list below is skipped
					// when null.
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_138(obj.getOfferItemList(), ctx);
					if (obj.getBaggageAllowanceList() != null) {
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_139(obj.getBaggageAllowanceList(),
							ctx);
					}
					ctx.popObject();
				}

			}
			/**
			 * One price calendar entry: a list of dates, a required total price, an optional list
			 * of passenger type counts and an optional LeadPriceInd attribute.
			 */
			public static class PriceCalendar implements Serializable {
				
				private List<PriceCalendarDate> priceCalendarDateList = new ArrayList<PriceCalendarDate>();
				
				private CurrencyAmountEncodedType totalPrice;
				
				private List<PTC> PTCList = new ArrayList<PTC>();
				
				private String leadPriceInd;
				
				
				public List<PriceCalendarDate> getPriceCalendarDateList () {
					return priceCalendarDateList;
				}

				
				public void setPriceCalendarDateList (List<PriceCalendarDate> value) {
					priceCalendarDateList = value;
				}

				public CurrencyAmountEncodedType getTotalPrice () {
					return totalPrice;
				}

				public void setTotalPrice (CurrencyAmountEncodedType value) {
					totalPrice = value;
				}

				
				public List<PTC> getPTCList () {
					return PTCList;
				}

				
				public void setPTCList (List<PTC> value) {
					PTCList = value;
				}

				public String getLeadPriceInd () {
					return leadPriceInd;
				}

				public void setLeadPriceInd (String value) {
					leadPriceInd = value;
				}

				
				/**
				 * A calendar date held as a Joda LocalDate in the element text, with an optional
				 * OriginDestinationReference attribute.
				 */
				public static class PriceCalendarDate implements Serializable {
					
					private LocalDate date;
					
					private String originDestinationReference;
					
					public LocalDate getDate () {
						return date;
					}

					public void setDate (LocalDate value) {
						date = value;
					}

					public String getOriginDestinationReference () {
						return originDestinationReference;
					}

					public void setOriginDestinationReference (String value) {
						originDestinationReference = value;
					}

					public static PriceCalendarDate JiBX_farelogix_ndc_newinstance_1_0 (PriceCalendarDate instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new PriceCalendarDate();
						}
						return instance;
					}

					/**
					 * Attribute pass: reads OriginDestinationReference while the start tag is
					 * current, null when absent.
					 */
					public static PriceCalendarDate JiBX_farelogix_ndc_unmarshalAttr_1_0 (PriceCalendarDate obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						obj.setOriginDestinationReference(ctx.attributeText(null, "OriginDestinationReference", null));
						ctx.popObject();
						return obj;
					}

					public static PriceCalendarDate JiBX_farelogix_ndc_unmarshal_1_0 (PriceCalendarDate obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						{
							// The text is trimmed before conversion, so surrounding whitespace
							// does not reach the date parser; a null result leaves the date null
							// instead of calling the converter.
							String text = WhitespaceConversions.trim(ctx.parseContentText());
							obj.setDate(text == null ? null : JodaConvert.deserializeLocalDate(text));
						}
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshalAttr_1_0 (PriceCalendarDate obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						if (obj.getOriginDestinationReference() != null) {
							ctx.attribute(0, "OriginDestinationReference", obj.getOriginDestinationReference());
						}
						ctx.popObject();
					}

					public static void JiBX_farelogix_ndc_marshal_1_0 (PriceCalendarDate obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// Converts the LocalDate back to text through JodaConvert; the attribute
						// pass must have run and the start tag been closed first.
						ctx.content(JodaConvert.serializeLocalDate(obj.getDate()));
						ctx.popObject();
					}

				}
				
				/**
				 * Passenger type entry: the type code as element text and an optional Quantity
				 * attribute parsed as a BigInteger.
				 */
				public static class PTC implements Serializable {
					
					private String value;
					
					private BigInteger quantity;
					
					public String getString () {
						return value;
					}

					public void setString (String value) {
						this.value = value;
					}

					public BigInteger getQuantity () {
						return quantity;
					}

					public void setQuantity (BigInteger value) {
						this.quantity = value;
					}

					public static PTC JiBX_farelogix_ndc_newinstance_1_0 (PTC instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new PTC();
						}
						return instance;
					}

					public static PTC JiBX_farelogix_ndc_unmarshalAttr_1_0 (PTC obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						{
							// Quantity is trimmed and then parsed: " 3 " becomes "3" and then
							// BigInteger 3. An absent attribute gives null through the default,
							// and non-numeric text makes the BigInteger constructor throw
							// NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.attributeText(null, "Quantity", null));
							obj.setQuantity(text == null ? null : new BigInteger(text));
						}
						ctx.popObject();
						return obj;
					}

					public static PTC JiBX_farelogix_ndc_unmarshal_1_0 (PTC obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						obj.setString(ctx.parseContentText());
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshalAttr_1_0 (PTC obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						if (obj.getQuantity() != null) {
							// Written back in decimal form through toString, so 3 becomes "3"; no
							// attribute is written for null.
							ctx.attribute(0, "Quantity", obj.getQuantity().toString());
						}
						ctx.popObject();
					}

					public static void JiBX_farelogix_ndc_marshal_1_0 (PTC obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						ctx.content(obj.getString());
						ctx.popObject();
					}

				}
				public static PriceCalendar JiBX_farelogix_ndc_newinstance_1_0 (PriceCalendar instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new PriceCalendar();
					}
					return instance;
				}

				/**
				 * Attribute pass for PriceCalendar: LeadPriceInd is optional and becomes null when
				 * absent.
				 */
				public static PriceCalendar JiBX_farelogix_ndc_unmarshalAttr_1_0 (PriceCalendar obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setLeadPriceInd(ctx.attributeText(null, "LeadPriceInd", null));
					ctx.popObject();
					return obj;
				}

				/**
				 * Content pass: the date list, then TotalPrice, which has no presence test and so
				 * must always be present, then the optional PTC list.
				 */
				public static PriceCalendar JiBX_farelogix_ndc_unmarshal_1_0 (PriceCalendar obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					obj.setPriceCalendarDateList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_93(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceCalendarDateList(), ctx),
						ctx));
					// TotalPrice carries attributes, so the parser first moves to its start tag
					// without consuming it, the attribute pass reads them, and only then is the
					// tag consumed for the content pass; the attributes are only available while
					// the start tag is current.
					ctx.parseToStartTag(null, "TotalPrice");
					obj.setTotalPrice(
						CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountEncodedType
							.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPrice(), ctx), ctx));
					ctx.parsePastStartTag(null, "TotalPrice");
					// The content pass receives the object built by the attribute pass through
					// getTotalPrice, so both passes fill one CurrencyAmountEncodedType.
					obj.setTotalPrice(
						CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPrice(), ctx));
					ctx.parsePastCurrentEndTag(null, "TotalPrice");
					// PTC entries are optional; a failed adapter test stores null here instead of
					// an empty list.
					obj.setPTCList(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_93(ctx) ? JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_unmarshal_1_94(JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_newinstance_1_0(obj.getPTCList(), ctx), ctx) : null);
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshalAttr_1_0 (PriceCalendar obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if (obj.getLeadPriceInd() != null) {
						ctx.attribute(0, "LeadPriceInd", obj.getLeadPriceInd());
					}
					ctx.popObject();
				}

				/**
				 * Mirrors the read order. TotalPrice is written without a null check, while the
				 * PTC list is skipped when null.
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0 (PriceCalendar obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_142(obj.getPriceCalendarDateList(), ctx);
					// startTagNamespaces opens TotalPrice and declares prefix ns1 for namespace
					// index 3 on it; the returned context is kept in ctx and used for the
					// attributes, closeStartContent, content and end tag that follow.
					ctx = ctx.startTagNamespaces(0, "TotalPrice", new int[] { 3 }, new String[] { "ns1" });
					CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getTotalPrice(), ctx);
					ctx = ctx.closeStartContent();
					CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshal_1_0(obj.getTotalPrice(), ctx);
					ctx.endTag(0, "TotalPrice");
					if (obj.getPTCList() != null) {
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_143(obj.getPTCList(), ctx);
					}
					ctx.popObject();
				}

			}
			public static AirlineOffers JiBX_farelogix_ndc_newinstance_1_0 (AirlineOffers instance, UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new AirlineOffers();
				}
				return instance;
			}

			/**
			 * Content pass for an offers block. This class has no attribute pass, so the tracked
			 * push happens here.
			 */
			public static AirlineOffers JiBX_farelogix_ndc_unmarshal_1_0 (AirlineOffers obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				// The unmarshaller registered under the class name answers isPresent for the
				// current element; when present it fills the existing snapshot or a new one,
				// otherwise the field becomes null.
				obj.setAirlineOfferSnapshot(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineOfferSnapshot").isPresent(ctx)) ? ((AirlineOfferSnapshot) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineOfferSnapshot")
						.unmarshal(obj.getAirlineOfferSnapshot(), ctx)) : null);
				obj.setOfferList(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_74(ctx) ? JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_unmarshal_1_91(JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferList(), ctx), ctx) : null);
				// The a la carte offer has attributes, so it uses the move, attribute pass,
				// consume, content, end sequence rather than a single parsePastStartTag.
				if (((IUnmarshallingContext) ctx).isAt(null, "ALaCarteOffer")) {
					ctx.parseToStartTag(null, "ALaCarteOffer");
					obj.setALaCarteOffer1(
						ALaCarteOffer.JiBX_farelogix_ndc_unmarshalAttr_2_0(ALaCarteOffer
							.JiBX_farelogix_ndc_newinstance_2_0(obj.getALaCarteOffer1(), ctx), ctx));
					ctx.parsePastStartTag(null, "ALaCarteOffer");
					obj.setALaCarteOffer1(ALaCarteOffer.JiBX_farelogix_ndc_unmarshal_2_0(obj.getALaCarteOffer1(), ctx));
					ctx.parsePastCurrentEndTag(null, "ALaCarteOffer");
				} else {
					obj.setALaCarteOffer1((ALaCarteOffer) null);
				}
				// Price calendars come last in the block and become null, not empty, when none are
				// found.
				obj.setPriceCalendarList(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_92(ctx) ? JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_unmarshal_1_95(JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceCalendarList(), ctx), ctx) : null);
				ctx.popObject();
				return obj;
			}

			/**
			 * Each optional part is written only when non-null, in the same order unmarshal reads
			 * them.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0 (AirlineOffers obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				// The snapshot goes through the marshaller registered for its class name instead
				// of a static method on these classes.
				if (obj.getAirlineOfferSnapshot() != null) {
					AirlineOfferSnapshot val = obj.getAirlineOfferSnapshot();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlineOfferSnapshot")
							.marshal(val, ctx);
				}
				if (obj.getOfferList() != null) {
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_140(obj.getOfferList(), ctx);
				}
				if (obj.getALaCarteOffer1() != null) {
					ALaCarteOffer val = obj.getALaCarteOffer1();
					// startTagAttributes leaves the start tag open so the attribute pass can add
					// attributes before closeStartContent closes it and the content follows.
					ctx.startTagAttributes(0, "ALaCarteOffer");
					ALaCarteOffer.JiBX_farelogix_ndc_marshalAttr_2_0(val, ctx);
					ctx.closeStartContent();
					ALaCarteOffer.JiBX_farelogix_ndc_marshal_2_0(val, ctx);
					ctx.endTag(0, "ALaCarteOffer");
				}
				if (obj.getPriceCalendarList() != null) {
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_144(obj.getPriceCalendarList(), ctx);
				}
				ctx.popObject();
			}

			
			/**
			 * A la carte offer: OfferType fields plus a list of a la carte items. Like Offer, each
			 * method runs the OfferType method on the same object before its own work.
			 */
			public static class ALaCarteOffer extends OfferType implements Serializable {
				
				private List<ALaCarteOfferItemType> ALaCarteOfferItemList = new ArrayList<ALaCarteOfferItemType>();
				
				
				public List<ALaCarteOfferItemType> getALaCarteOfferItemList () {
					return ALaCarteOfferItemList;
				}

				
				public void setALaCarteOfferItemList (List<ALaCarteOfferItemType> value) {
					ALaCarteOfferItemList = value;
				}

				
				public static ALaCarteOffer JiBX_farelogix_ndc_newinstance_2_0 (ALaCarteOffer instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new ALaCarteOffer();
					}
					return instance;
				}

				public static ALaCarteOffer JiBX_farelogix_ndc_unmarshalAttr_2_0 (ALaCarteOffer obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					OfferType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
					ctx.popObject();
					return obj;
				}

				/**
				 * OfferType content first, then the required a la carte item list, which is always
				 * handed to the adapter.
				 */
				public static ALaCarteOffer JiBX_farelogix_ndc_unmarshal_2_0 (ALaCarteOffer obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
					obj.setALaCarteOfferItemList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_92(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getALaCarteOfferItemList(),
							ctx), ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshalAttr_2_0 (ALaCarteOffer obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
					ctx.popObject();
				}

				public static void JiBX_farelogix_ndc_marshal_2_0 (ALaCarteOffer obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OfferType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_141(obj.getALaCarteOfferItemList(), ctx);
					ctx.popObject();
				}

			}
		}
		
		/**
		 * Wrapper for the list of payments; unmarshal and marshal both treat the list as present
		 * without a test.
		 */
		public static class Payments implements Serializable {
			
			private List<Payment> paymentList = new ArrayList<Payment>();
			
			
			public List<Payment> getPaymentList () {
				return paymentList;
			}

			
			public void setPaymentList (List<Payment> value) {
				paymentList = value;
			}

			
			/**
			 * Payment form fields from OrderPaymentFormType plus an optional Offers element.
			 */
			public static class Payment extends OrderPaymentFormType implements Serializable {
				
				private Offers offers;
				
				public Offers getOffers () {
					return offers;
				}

				public void setOffers (Offers value) {
					offers = value;
				}

				
				/**
				 * Wrapper holding the payment's offer references; the list is required inside it.
				 */
				public static class Offers implements Serializable {
					
					private List<Offer> offerList = new ArrayList<Offer>();
					
					
					public List<Offer> getOfferList () {
						return offerList;
					}

					
					public void setOfferList (List<Offer> value) {
						offerList = value;
					}

					public static Offers JiBX_farelogix_ndc_newinstance_1_0 (Offers instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new Offers();
						}
						return instance;
					}

					public static Offers JiBX_farelogix_ndc_unmarshal_1_0 (Offers obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						obj.setOfferList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_98(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferList(), ctx), ctx));
						ctx.popObject();
						return obj;
					}

					/**
					 * Writes the offer list with no null check; the caller writes the Offers tags
					 * around it.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0 (Offers obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_147(obj.getOfferList(), ctx);
						ctx.popObject();
					}

					
					/**
					 * An offer reference with required OfferID, Owner and ResponseID attributes
					 * and an optional list of offer item IDs as its content.
					 */
					public static class Offer implements Serializable {
						
						private List<String> offerItemIDList = new ArrayList<String>();
						
						private String offerID;
						
						private String owner;
						
						private String responseID;
						
						
						public List<String> getOfferItemIDList () {
							return offerItemIDList;
						}

						
						public void setOfferItemIDList (List<String> value) {
							offerItemIDList = value;
						}

						public String getOfferID () {
							return offerID;
						}

						public void setOfferID (String value) {
							offerID = value;
						}

						public String getOwner () {
							return owner;
						}

						public void setOwner (String value) {
							owner = value;
						}

						public String getResponseID () {
							return responseID;
						}

						public void setResponseID (String value) {
							responseID = value;
						}

						public static Offer JiBX_farelogix_ndc_newinstance_1_0 (Offer instance, UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new Offer();
							}
							return instance;
						}

						public static Offer JiBX_farelogix_ndc_unmarshalAttr_1_0 (Offer obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(obj);
							// The two-argument attributeText has no default, so each of the three
							// attributes must be present on the element.
							obj.setOfferID(ctx.attributeText(null, "OfferID"));
							obj.setOwner(ctx.attributeText(null, "Owner"));
							obj.setResponseID(ctx.attributeText(null, "ResponseID"));
							ctx.popObject();
							return obj;
						}

						public static Offer JiBX_farelogix_ndc_unmarshal_1_0 (Offer obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							// The item ID list becomes null when the adapter test finds no item at
							// the current position.
							obj.setOfferItemIDList(
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_96(ctx) ? JiBX_farelogix_ndcMungeAdapter
									.JiBX_farelogix_ndc_unmarshal_1_97(JiBX_farelogix_ndcMungeAdapter
										.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferItemIDList(), ctx), ctx) : null);
							ctx.popObject();
							return obj;
						}

						public static void JiBX_farelogix_ndc_marshalAttr_1_0 (Offer obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							// All three attributes are written unconditionally and in the same
							// order unmarshal reads them.
							ctx.attribute(0, "OfferID", obj.getOfferID())
								.attribute(0, "Owner", obj.getOwner())
								.attribute(0, "ResponseID", obj.getResponseID());
							ctx.popObject();
						}

						public static void JiBX_farelogix_ndc_marshal_1_0 (Offer obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							if (obj.getOfferItemIDList() != null) {
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_146(obj.getOfferItemIDList(), ctx);
							}
							ctx.popObject();
						}

					}
				}
				public static Payment JiBX_farelogix_ndc_newinstance_2_0 (Payment instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new Payment();
					}
					return instance;
				}

				/**
				 * Content pass for a payment: OrderPaymentFormType's content comes first, then the
				 * optional Offers element, which has no attributes and so is entered with
				 * parsePastStartTag directly.
				 */
				public static Payment JiBX_farelogix_ndc_unmarshal_2_0 (Payment obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					OrderPaymentFormType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
					if (((IUnmarshallingContext) ctx).isAt(null, "Offers")) {
						ctx.parsePastStartTag(null, "Offers");
						obj.setOffers(Offers.JiBX_farelogix_ndc_unmarshal_1_0(
							Offers.JiBX_farelogix_ndc_newinstance_1_0(obj.getOffers(), ctx), ctx));
						ctx.parsePastCurrentEndTag(null, "Offers");
					} else {
						// Clears any Offers left on a reused instance when the element is absent.
						obj.setOffers((Offers) null);
					}
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_2_0 (Payment obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					OrderPaymentFormType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
					if (obj.getOffers() != null) {
						Offers val = obj.getOffers();
						ctx.startTag(0, "Offers");
						Offers.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
						ctx.endTag(0, "Offers");
					}
					ctx.popObject();
				}

			}
			public static Payments JiBX_farelogix_ndc_newinstance_1_0 (Payments instance, UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new Payments();
				}
				return instance;
			}

			/**
			 * The payment list is always parsed through the adapter, reusing the current list
			 * object.
			 */
			public static Payments JiBX_farelogix_ndc_unmarshal_1_0 (Payments obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setPaymentList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_99(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPaymentList(), ctx), ctx));
				ctx.popObject();
				return obj;
			}

			/**
			 * Writes the payment list with no null check, as the read side requires it.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0 (Payments obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_148(obj.getPaymentList(), ctx);
				ctx.popObject();
			}

		}
		
		
		
		/**
		 * Wrapper for the promotion list; like Payments, the list is required inside it.
		 */
		public static class Promotions implements Serializable {
			
			private List<PromotionType> promotionList = new ArrayList<PromotionType>();
			
			
			public List<PromotionType> getPromotionList () {
				return promotionList;
			}

			
			public void setPromotionList (List<PromotionType> value) {
				promotionList = value;
			}

			public static Promotions JiBX_farelogix_ndc_newinstance_1_0 (Promotions instance, UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new Promotions();
				}
				return instance;
			}

			/**
			 * The promotion list is parsed unconditionally; the current list is handed to the
			 * adapter for reuse.
			 */
			public static Promotions JiBX_farelogix_ndc_unmarshal_1_0 (Promotions obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setPromotionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_100(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPromotionList(), ctx), ctx));
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0 (Promotions obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_149(obj.getPromotionList(), ctx);
				ctx.popObject();
			}

		}
		
		
		/**
		 * Container for the response's shared lists. Each field is optional; lists with wrapper
		 * classes declared here are read with isAt and explicit tag handling, while lists of types
		 * declared elsewhere go through unmarshallers and marshallers registered by class name.
		 */
		public static class DataLists implements Serializable {
			
			private PassengerList passengerList;
			
			private ContactList contactList;
			
			private ListOfBagDisclosureType bagDisclosureList;
			
			private BaggageAllowanceList baggageAllowanceList;
			
			private ListOfClassOfServiceType classOfServiceList;
			
			private ListOfContentSourceType contentSourceList;
			
			private DescriptionList descriptionList;
			
			private ListOfDisclosureType disclosureList;
			
			private FareList fareList;
			
			private FlightSegmentList flightSegmentList;
			
			private FlightList flightList;
			
			private OriginDestinationList originDestinationList;
			
			private ListOfOfferInstructionsType instructionsList;
			
			private ListOfMediaType mediaList;
			
			private ListOfOfferPenaltyType penaltyList;
			
			private PriceClassList priceClassList;
			
			private ServiceDefinitionList serviceDefinitionList;
			
			private ListOfOfferTermsType termsList;
			
			private SeatDefinitionList seatDefinitionList;
			
			public PassengerList getPassengerList () {
				return passengerList;
			}

			public void setPassengerList (PassengerList value) {
				passengerList = value;
			}

			public ContactList getContactList () {
				return contactList;
			}

			public void setContactList (ContactList value) {
				contactList = value;
			}

			public ListOfBagDisclosureType getBagDisclosureList () {
				return bagDisclosureList;
			}

			public void setBagDisclosureList (ListOfBagDisclosureType value) {
				bagDisclosureList = value;
			}

			public BaggageAllowanceList getBaggageAllowanceList () {
				return baggageAllowanceList;
			}

			public void setBaggageAllowanceList (BaggageAllowanceList value) {
				baggageAllowanceList = value;
			}

			public ListOfClassOfServiceType getClassOfServiceList () {
				return classOfServiceList;
			}

			public void setClassOfServiceList (ListOfClassOfServiceType value) {
				classOfServiceList = value;
			}

			public ListOfContentSourceType getContentSourceList () {
				return contentSourceList;
			}

			public void setContentSourceList (ListOfContentSourceType value) {
				contentSourceList = value;
			}

			public DescriptionList getDescriptionList () {
				return descriptionList;
			}

			public void setDescriptionList (DescriptionList value) {
				descriptionList = value;
			}

			public ListOfDisclosureType getDisclosureList () {
				return disclosureList;
			}

			public void setDisclosureList (ListOfDisclosureType value) {
				disclosureList = value;
			}

			public FareList getFareList () {
				return fareList;
			}

			public void setFareList (FareList value) {
				fareList = value;
			}

			public FlightSegmentList getFlightSegmentList () {
				return flightSegmentList;
			}

			public void setFlightSegmentList (FlightSegmentList value) {
				flightSegmentList = value;
			}

			public FlightList getFlightList () {
				return flightList;
			}

			public void setFlightList (FlightList value) {
				flightList = value;
			}

			public OriginDestinationList getOriginDestinationList () {
				return originDestinationList;
			}

			public void setOriginDestinationList (OriginDestinationList value) {
				originDestinationList = value;
			}

			public ListOfOfferInstructionsType getInstructionsList () {
				return instructionsList;
			}

			public void setInstructionsList (ListOfOfferInstructionsType value) {
				instructionsList = value;
			}

			public ListOfMediaType getMediaList () {
				return mediaList;
			}

			public void setMediaList (ListOfMediaType value) {
				mediaList = value;
			}

			public ListOfOfferPenaltyType getPenaltyList () {
				return penaltyList;
			}

			public void setPenaltyList (ListOfOfferPenaltyType value) {
				penaltyList = value;
			}

			public PriceClassList getPriceClassList () {
				return priceClassList;
			}

			public void setPriceClassList (PriceClassList value) {
				priceClassList = value;
			}

			public ServiceDefinitionList getServiceDefinitionList () {
				return serviceDefinitionList;
			}

			public void setServiceDefinitionList (ServiceDefinitionList value) {
				serviceDefinitionList = value;
			}

			public ListOfOfferTermsType getTermsList () {
				return termsList;
			}

			public void setTermsList (ListOfOfferTermsType value) {
				termsList = value;
			}

			public SeatDefinitionList getSeatDefinitionList () {
				return seatDefinitionList;
			}

			public void setSeatDefinitionList (SeatDefinitionList value) {
				seatDefinitionList = value;
			}

			
			/**
			 * Wrapper for passengers; DataLists handles the PassengerList tags and this class
			 * handles only the list inside.
			 */
			public static class PassengerList implements Serializable {
				
				private List<PassengerType> passengerList = new ArrayList<PassengerType>();
				
				
				public List<PassengerType> getPassengerList () {
					return passengerList;
				}

				
				public void setPassengerList (List<PassengerType> value) {
					passengerList = value;
				}

				public static PassengerList JiBX_farelogix_ndc_newinstance_1_0 (PassengerList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new PassengerList();
					}
					return instance;
				}

				/**
				 * The passenger list is required inside the wrapper and is parsed into the current
				 * list object when one exists.
				 */
				public static PassengerList JiBX_farelogix_ndc_unmarshal_1_0 (PassengerList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setPassengerList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_22(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPassengerList(), ctx), ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (PassengerList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_55(obj.getPassengerList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for contact information entries, with the same shape as PassengerList.
			 */
			public static class ContactList implements Serializable {
				
				private List<ContactInformationType> contactInformationList = new ArrayList<ContactInformationType>();
				
				
				public List<ContactInformationType> getContactInformationList () {
					return contactInformationList;
				}

				
				public void setContactInformationList (List<ContactInformationType> value) {
					contactInformationList = value;
				}

				public static ContactList JiBX_farelogix_ndc_newinstance_1_0 (ContactList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new ContactList();
					}
					return instance;
				}

				public static ContactList JiBX_farelogix_ndc_unmarshal_1_0 (ContactList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setContactInformationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_29(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
							obj.getContactInformationList(), ctx), ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (ContactList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_62(obj.getContactInformationList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for baggage allowance definitions; the list inside is required.
			 */
			public static class BaggageAllowanceList implements Serializable {
				
				private List<BaggageAllowance> baggageAllowanceList = new ArrayList<BaggageAllowance>();
				
				
				public List<BaggageAllowance> getBaggageAllowanceList () {
					return baggageAllowanceList;
				}

				
				public void setBaggageAllowanceList (List<BaggageAllowance> value) {
					baggageAllowanceList = value;
				}

				
				/**
				 * One baggage allowance definition: a required BaggageAllowanceID attribute, a
				 * required BaggageCategory element and optional description, dimension, piece,
				 * weight and determining carrier parts, in that order.
				 */
				public static class BaggageAllowance implements Serializable {
					
					private BaggageCategoryListType baggageCategory;
					
					private BagAllowanceDescType allowanceDescription;
					
					private BagAllowanceDimensionType dimensionAllowance;
					
					private List<BagAllowancePieceType> pieceAllowanceList = new ArrayList<BagAllowancePieceType>();
					
					private WeightAllowance weightAllowance;
					
					private BaggageDeterminingCarrierType baggageDeterminingCarrier;
					
					private String baggageAllowanceID;
					
					
					public BaggageCategoryListType getBaggageCategory () {
						return baggageCategory;
					}

					public void setBaggageCategory (BaggageCategoryListType value) {
						baggageCategory = value;
					}

					public BagAllowanceDescType getAllowanceDescription () {
						return allowanceDescription;
					}

					public void setAllowanceDescription (BagAllowanceDescType value) {
						allowanceDescription = value;
					}

					public BagAllowanceDimensionType getDimensionAllowance () {
						return dimensionAllowance;
					}

					public void setDimensionAllowance (BagAllowanceDimensionType value) {
						dimensionAllowance = value;
					}

					
					public List<BagAllowancePieceType> getPieceAllowanceList () {
						return pieceAllowanceList;
					}

					
					public void setPieceAllowanceList (List<BagAllowancePieceType> value) {
						pieceAllowanceList = value;
					}

					public WeightAllowance getWeightAllowance () {
						return weightAllowance;
					}

					public void setWeightAllowance (WeightAllowance value) {
						weightAllowance = value;
					}

					public BaggageDeterminingCarrierType getBaggageDeterminingCarrier () {
						return baggageDeterminingCarrier;
					}

					public void setBaggageDeterminingCarrier (BaggageDeterminingCarrierType value) {
						baggageDeterminingCarrier = value;
					}

					public String getBaggageAllowanceID () {
						return baggageAllowanceID;
					}

					public void setBaggageAllowanceID (String value) {
						baggageAllowanceID = value;
					}

					public static BaggageAllowance JiBX_farelogix_ndc_newinstance_1_0 (BaggageAllowance instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new BaggageAllowance();
						}
						return instance;
					}

					public static BaggageAllowance JiBX_farelogix_ndc_unmarshalAttr_1_0 (BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						// Required attribute: the two-argument attributeText supplies no default.
						obj.setBaggageAllowanceID(ctx.attributeText(null, "BaggageAllowanceID"));
						ctx.popObject();
						return obj;
					}

					public static BaggageAllowance JiBX_farelogix_ndc_unmarshal_1_0 (BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						{
							// BaggageCategory is required. Its text is trimmed and converted by
							// BaggageCategoryListType's own deserialize method; a null after
							// trimming leaves the category null.
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "BaggageCategory"));
							obj.setBaggageCategory(text == null ? null : BaggageCategoryListType._jibx_deserialize(text));
						}
						obj.setAllowanceDescription(
							(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").isPresent(ctx)) ? ((BagAllowanceDescType) ctx
								.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType")
								.unmarshal(obj.getAllowanceDescription(), ctx)) : null);
						obj.setDimensionAllowance(
							(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").isPresent(ctx)) ? ((BagAllowanceDimensionType) ctx
								.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType")
								.unmarshal(obj.getDimensionAllowance(), ctx)) : null);
						// Piece allowances are optional and become null, not empty, when the
						// adapter test fails.
						obj.setPieceAllowanceList(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_101(ctx) ? JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_unmarshal_1_101(
									JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
										obj.getPieceAllowanceList(), ctx),
									ctx) : null);
						obj.setWeightAllowance(
							(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").isPresent(ctx)) ? ((WeightAllowance) ctx
								.getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance")
								.unmarshal(obj.getWeightAllowance(), ctx)) : null);
						// BaggageDeterminingCarrier has attributes, so the parser stops at its
						// start tag for the attribute pass before consuming it for the content
						// pass.
						if (((IUnmarshallingContext) ctx).isAt(null, "BaggageDeterminingCarrier")) {
							ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
							obj.setBaggageDeterminingCarrier(
								BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
									BaggageDeterminingCarrierType
										.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageDeterminingCarrier(), ctx),
									ctx));
							ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
							obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType
								.JiBX_farelogix_ndc_unmarshal_1_0(obj.getBaggageDeterminingCarrier(), ctx));
							ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
						} else {
							obj.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType) null);
						}
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshalAttr_1_0 (BaggageAllowance obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// The ID is written without a null check, matching the required attribute
						// on the read side.
						ctx.attribute(0, "BaggageAllowanceID", obj.getBaggageAllowanceID());
						ctx.popObject();
					}

					/**
					 * Write order matches the read order: category, description, dimensions,
					 * pieces, weight, determining carrier.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0 (BaggageAllowance obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// BaggageCategory is always written, after conversion back to text by its
						// type's serialize method.
						ctx.element(0, "BaggageCategory", BaggageCategoryListType._jibx_serialize(obj.getBaggageCategory()));
						if (obj.getAllowanceDescription() != null) {
							BagAllowanceDescType val = obj.getAllowanceDescription();
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType")
								.marshal(val, ctx);
						}
						if (obj.getDimensionAllowance() != null) {
							BagAllowanceDimensionType val = obj.getDimensionAllowance();
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType")
								.marshal(val, ctx);
						}
						if (obj.getPieceAllowanceList() != null) {
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_150(obj.getPieceAllowanceList(),
								ctx);
						}
						if (obj.getWeightAllowance() != null) {
							WeightAllowance val = obj.getWeightAllowance();
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.WeightAllowance")
								.marshal(val, ctx);
						}
						if (obj.getBaggageDeterminingCarrier() != null) {
							BaggageDeterminingCarrierType val = obj.getBaggageDeterminingCarrier();
							ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
							BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
							ctx.closeStartContent();
							BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
							ctx.endTag(0, "BaggageDeterminingCarrier");
						}
						ctx.popObject();
					}

				}
				public static BaggageAllowanceList JiBX_farelogix_ndc_newinstance_1_0 (BaggageAllowanceList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new BaggageAllowanceList();
					}
					return instance;
				}

				/**
				 * Reads the required list of baggage allowance definitions into the current list
				 * object.
				 */
				public static BaggageAllowanceList JiBX_farelogix_ndc_unmarshal_1_0 (BaggageAllowanceList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setBaggageAllowanceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_102(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageAllowanceList(),
							ctx), ctx));
					ctx.popObject();
					return obj;
				}

				/**
				 * Writes the list with no null check, as the read side requires it.
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0 (BaggageAllowanceList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_151(obj.getBaggageAllowanceList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for the response-level descriptions.
			 */
			public static class DescriptionList implements Serializable {
				
				/**
				 * The full package name marks this as the top-level Description type, distinct
				 * from the nested SeatDefinition.Description class.
				 */
				private List<com.evtavan.farelogix.ndc.Description> descriptionList = new ArrayList<com.evtavan.farelogix.ndc.Description>();
				
				
				public List<com.evtavan.farelogix.ndc.Description> getDescriptionList () {
					return descriptionList;
				}

				
				public void setDescriptionList (List<com.evtavan.farelogix.ndc.Description> value) {
					descriptionList = value;
				}

				public static DescriptionList JiBX_farelogix_ndc_newinstance_1_0 (DescriptionList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new DescriptionList();
					}
					return instance;
				}

				public static DescriptionList JiBX_farelogix_ndc_unmarshal_1_0 (DescriptionList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setDescriptionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_103(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionList(), ctx),
						ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (DescriptionList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_152(obj.getDescriptionList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for flight segments; the list is required inside it.
			 */
			public static class FlightSegmentList implements Serializable {
				
				private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<ListOfFlightSegmentType>();
				
				
				public List<ListOfFlightSegmentType> getFlightSegmentList () {
					return flightSegmentList;
				}

				
				public void setFlightSegmentList (List<ListOfFlightSegmentType> value) {
					flightSegmentList = value;
				}

				public static FlightSegmentList JiBX_farelogix_ndc_newinstance_1_0 (FlightSegmentList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new FlightSegmentList();
					}
					return instance;
				}

				public static FlightSegmentList JiBX_farelogix_ndc_unmarshal_1_0 (FlightSegmentList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setFlightSegmentList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_104(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightSegmentList(), ctx),
						ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (FlightSegmentList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_153(obj.getFlightSegmentList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for flights; each entry is a Flight with its own attribute and content
			 * passes.
			 */
			public static class FlightList implements Serializable {
				
				private List<Flight> flightList = new ArrayList<Flight>();
				
				
				public List<Flight> getFlightList () {
					return flightList;
				}

				
				public void setFlightList (List<Flight> value) {
					flightList = value;
				}

				
				/**
				 * A flight: optional refs and FlightKey attributes, then an optional Journey, a
				 * SegmentReferences part read with no presence test, and an optional Settlement.
				 */
				public static class Flight implements Serializable {
					
					private TotalJourneyType journey;
					
					private SegmentReferences segmentReferences;
					
					private Settlement settlement;
					
					private String refs;
					
					private String flightKey;
					
					
					public TotalJourneyType getJourney () {
						return journey;
					}

					public void setJourney (TotalJourneyType value) {
						journey = value;
					}

					public SegmentReferences getSegmentReferences () {
						return segmentReferences;
					}

					public void setSegmentReferences (SegmentReferences value) {
						segmentReferences = value;
					}

					public Settlement getSettlement () {
						return settlement;
					}

					public void setSettlement (Settlement value) {
						settlement = value;
					}

					public String getRefs () {
						return refs;
					}

					public void setRefs (String value) {
						refs = value;
					}

					public String getFlightKey () {
						return flightKey;
					}

					public void setFlightKey (String value) {
						flightKey = value;
					}

					
					/**
					 * Settlement details: a required Method element and an optional
					 * InterlineSettlementValue that carries attributes.
					 */
					public static class Settlement implements Serializable {
						
						private String method;
						
						private CurrencyAmountOptType interlineSettlementValue;
						
						
						public String getMethod () {
							return method;
						}

						public void setMethod (String value) {
							method = value;
						}

						public CurrencyAmountOptType getInterlineSettlementValue () {
							return interlineSettlementValue;
						}

						public void setInterlineSettlementValue (CurrencyAmountOptType value) {
							interlineSettlementValue = value;
						}

						public static Settlement JiBX_farelogix_ndc_newinstance_1_0 (Settlement instance, UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new Settlement();
							}
							return instance;
						}

						public static Settlement JiBX_farelogix_ndc_unmarshal_1_0 (Settlement obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(obj);
							// Method uses the two-argument form with no default, so it must be
							// present.
							obj.setMethod(ctx.parseElementText(null, "Method"));
							// The value element carries attributes, so the parser stops at its
							// start tag, runs the attribute pass, then consumes the tag for the
							// content pass.
							if (((IUnmarshallingContext) ctx).isAt(null, "InterlineSettlementValue")) {
								ctx.parseToStartTag(null, "InterlineSettlementValue");
								obj.setInterlineSettlementValue(
									CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
										CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(
											obj.getInterlineSettlementValue(), ctx), ctx));
								ctx.parsePastStartTag(null, "InterlineSettlementValue");
								obj.setInterlineSettlementValue(CurrencyAmountOptType
									.JiBX_farelogix_ndc_unmarshal_1_0(obj.getInterlineSettlementValue(), ctx));
								ctx.parsePastCurrentEndTag(null, "InterlineSettlementValue");
							} else {
								obj.setInterlineSettlementValue((CurrencyAmountOptType) null);
							}
							ctx.popObject();
							return obj;
						}

						/**
						 * Method is always written; InterlineSettlementValue is opened with
						 * startTagAttributes so its attribute pass can run before the tag is
						 * closed.
						 */
						public static void JiBX_farelogix_ndc_marshal_1_0 (Settlement obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							ctx.element(0, "Method", obj.getMethod());
							if (obj.getInterlineSettlementValue() != null) {
								CurrencyAmountOptType val = obj.getInterlineSettlementValue();
								ctx.startTagAttributes(0, "InterlineSettlementValue");
								CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
								ctx.closeStartContent();
								CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
								ctx.endTag(0, "InterlineSettlementValue");
							}
							ctx.popObject();
						}

					}
					public static Flight JiBX_farelogix_ndc_newinstance_1_0 (Flight instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new Flight();
						}
						return instance;
					}

					public static Flight JiBX_farelogix_ndc_unmarshalAttr_1_0 (Flight obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						// Both attributes are optional and become null when absent.
						obj.setRefs(ctx.attributeText(null, "refs", null));
						obj.setFlightKey(ctx.attributeText(null, "FlightKey", null));
						ctx.popObject();
						return obj;
					}

					/**
					 * Content pass: optional Journey with attributes, then SegmentReferences, then
					 * optional Settlement without attributes.
					 */
					public static Flight JiBX_farelogix_ndc_unmarshal_1_0 (Flight obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						if (((IUnmarshallingContext) ctx).isAt(null, "Journey")) {
							ctx.parseToStartTag(null, "Journey");
							obj.setJourney(
								TotalJourneyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(TotalJourneyType
									.JiBX_farelogix_ndc_newinstance_1_0(obj.getJourney(), ctx), ctx));
							ctx.parsePastStartTag(null, "Journey");
							obj.setJourney(TotalJourneyType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getJourney(), ctx));
							ctx.parsePastCurrentEndTag(null, "Journey");
						} else {
							obj.setJourney((TotalJourneyType) null);
						}
						// SegmentReferences is handed to its registered unmarshaller without an
						// isPresent check, so the element is expected on each flight.
						obj.setSegmentReferences(((SegmentReferences) ctx
							.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
							.unmarshal(obj.getSegmentReferences(), ctx)));
						if (((IUnmarshallingContext) ctx).isAt(null, "Settlement")) {
							ctx.parsePastStartTag(null, "Settlement");
							obj.setSettlement(
								Settlement.JiBX_farelogix_ndc_unmarshal_1_0(
									Settlement.JiBX_farelogix_ndc_newinstance_1_0(obj.getSettlement(), ctx), ctx));
							ctx.parsePastCurrentEndTag(null, "Settlement");
						} else {
							obj.setSettlement((Settlement) null);
						}
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshalAttr_1_0 (Flight obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// Same chaining as FlightRef: ctx0 takes each returned context, and each
						// attribute is written only when non-null.
						MarshallingContext ctx0 = ctx;
						if (obj.getRefs() != null) {
							ctx0 = ctx0.attribute(0, "refs", obj.getRefs());
						}
						if (obj.getFlightKey() != null) {
							ctx0.attribute(0, "FlightKey", obj.getFlightKey());
						}
						ctx.popObject();
					}

					/**
					 * Mirror of the read order: Journey only when non-null, SegmentReferences
					 * always, Settlement only when non-null.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0 (Flight obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						if (obj.getJourney() != null) {
							TotalJourneyType val = obj.getJourney();
							ctx.startTagAttributes(0, "Journey");
							TotalJourneyType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
							ctx.closeStartContent();
							TotalJourneyType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
							ctx.endTag(0, "Journey");
						}
						{
							// Written through the registered marshaller with no null check,
							// matching the read side where no presence test is made.
							SegmentReferences val = obj.getSegmentReferences();
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
								.marshal(val, ctx);
						}
						if (obj.getSettlement() != null) {
							Settlement val = obj.getSettlement();
							ctx.startTag(0, "Settlement");
							Settlement.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
							ctx.endTag(0, "Settlement");
						}
						ctx.popObject();
					}

				}
				public static FlightList JiBX_farelogix_ndc_newinstance_1_0 (FlightList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new FlightList();
					}
					return instance;
				}

				/**
				 * Reads the required flight list into the current list object.
				 */
				public static FlightList JiBX_farelogix_ndc_unmarshal_1_0 (FlightList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setFlightList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_105(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightList(), ctx),
						ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (FlightList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_154(obj.getFlightList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for origin and destination entries; the list is required inside it.
			 */
			public static class OriginDestinationList implements Serializable {
				
				private List<OriginDestination> originDestinationList = new ArrayList<OriginDestination>();
				
				
				public List<OriginDestination> getOriginDestinationList () {
					return originDestinationList;
				}

				
				public void setOriginDestinationList (List<OriginDestination> value) {
					originDestinationList = value;
				}

				public static OriginDestinationList JiBX_farelogix_ndc_newinstance_1_0 (OriginDestinationList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new OriginDestinationList();
					}
					return instance;
				}

				public static OriginDestinationList JiBX_farelogix_ndc_unmarshal_1_0 (OriginDestinationList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setOriginDestinationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_68(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
							obj.getOriginDestinationList(), ctx), ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (OriginDestinationList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_70(obj.getOriginDestinationList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for price classes; the list is required inside it.
			 */
			public static class PriceClassList implements Serializable {
				
				private List<PriceClassType> priceClassList = new ArrayList<PriceClassType>();
				
				
				public List<PriceClassType> getPriceClassList () {
					return priceClassList;
				}

				
				public void setPriceClassList (List<PriceClassType> value) {
					priceClassList = value;
				}

				public static PriceClassList JiBX_farelogix_ndc_newinstance_1_0 (PriceClassList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new PriceClassList();
					}
					return instance;
				}

				public static PriceClassList JiBX_farelogix_ndc_unmarshal_1_0 (PriceClassList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setPriceClassList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_107(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceClassList(), ctx),
						ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (PriceClassList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_156(obj.getPriceClassList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for service definitions; the list is required inside it.
			 */
			public static class ServiceDefinitionList implements Serializable {
				
				private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<ServiceDefinitionType>();
				
				
				public List<ServiceDefinitionType> getServiceDefinitionList () {
					return serviceDefinitionList;
				}

				
				public void setServiceDefinitionList (List<ServiceDefinitionType> value) {
					serviceDefinitionList = value;
				}

				public static ServiceDefinitionList JiBX_farelogix_ndc_newinstance_1_0 (ServiceDefinitionList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new ServiceDefinitionList();
					}
					return instance;
				}

				public static ServiceDefinitionList JiBX_farelogix_ndc_unmarshal_1_0 (ServiceDefinitionList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					obj.setServiceDefinitionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_114(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
							obj.getServiceDefinitionList(), ctx), ctx));
					ctx.popObject();
					return obj;
				}

				public static void JiBX_farelogix_ndc_marshal_1_0 (ServiceDefinitionList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_163(obj.getServiceDefinitionList(), ctx);
					ctx.popObject();
				}

			}
			
			/**
			 * Wrapper for seat definitions. Unlike the other wrappers, its list is optional: it
			 * becomes null after a parse that finds no entry, and marshal then writes nothing
			 * inside the wrapper.
			 */
			public static class SeatDefinitionList implements Serializable {
				
				private List<SeatDefinition> seatDefinitionList = new ArrayList<SeatDefinition>();
				
				
				public List<SeatDefinition> getSeatDefinitionList () {
					return seatDefinitionList;
				}

				
				public void setSeatDefinitionList (List<SeatDefinition> value) {
					seatDefinitionList = value;
				}

				
				/**
				 * A seat definition: a required SeatDefinitionID attribute, then optional
				 * descriptions, marketing part, characteristic codes, unit of measure, width and
				 * pitch values, and keywords.
				 */
				public static class SeatDefinition implements Serializable {
					
					/**
					 * Uses the nested Description class declared below, not the top-level one used
					 * by DescriptionList.
					 */
					private List<Description> descriptionList = new ArrayList<Description>();
					
					private SeatMapMessageType marketing;
					
					private List<String> seatCharacteristicCodeList = new ArrayList<String>();
					
					private SizeUnitSimpleType UOM;
					
					/**
					 * Parsed from trimmed element text with new BigDecimal and written back
					 * through Java5DecimalConvert; null means the element is absent.
					 */
					private BigDecimal seatWidthLow;
					
					private BigDecimal seatPitchLow;
					
					private Keywords keywords;
					
					private String seatDefinitionID;
					
					
					public List<Description> getDescriptionList () {
						return descriptionList;
					}

					
					public void setDescriptionList (List<Description> value) {
						descriptionList = value;
					}

					public SeatMapMessageType getMarketing () {
						return marketing;
					}

					public void setMarketing (SeatMapMessageType value) {
						marketing = value;
					}

					
					public List<String> getSeatCharacteristicCodeList () {
						return seatCharacteristicCodeList;
					}

					
					public void setSeatCharacteristicCodeList (List<String> value) {
						seatCharacteristicCodeList = value;
					}

					public SizeUnitSimpleType getUOM () {
						return UOM;
					}

					public void setUOM (SizeUnitSimpleType value) {
						UOM = value;
					}

					public BigDecimal getSeatWidthLow () {
						return seatWidthLow;
					}

					public void setSeatWidthLow (BigDecimal value) {
						seatWidthLow = value;
					}

					public BigDecimal getSeatPitchLow () {
						return seatPitchLow;
					}

					public void setSeatPitchLow (BigDecimal value) {
						seatPitchLow = value;
					}

					public Keywords getKeywords () {
						return keywords;
					}

					public void setKeywords (Keywords value) {
						keywords = value;
					}

					public String getSeatDefinitionID () {
						return seatDefinitionID;
					}

					public void setSeatDefinitionID (String value) {
						seatDefinitionID = value;
					}

					
					/**
					 * Wrapper for keyword entries; the list is required inside it.
					 */
					public static class Keywords implements Serializable {
						
						private List<KeyWordType> keyWordList = new ArrayList<KeyWordType>();
						
						
						public List<KeyWordType> getKeyWordList () {
							return keyWordList;
						}

						
						public void setKeyWordList (List<KeyWordType> value) {
							keyWordList = value;
						}

						public static Keywords JiBX_farelogix_ndc_newinstance_1_0 (Keywords instance, UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new Keywords();
							}
							return instance;
						}

						/**
						 * Reads the required keyword list, reusing the current list object.
						 */
						public static Keywords JiBX_farelogix_ndc_unmarshal_1_0 (Keywords obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(obj);
							obj.setKeyWordList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_121(
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeyWordList(),
									ctx), ctx));
							ctx.popObject();
							return obj;
						}

						public static void JiBX_farelogix_ndc_marshal_1_0 (Keywords obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_169(obj.getKeyWordList(), ctx);
							ctx.popObject();
						}

					}
					
					
					/**
					 * Seat description: optional Text with a refs attribute, optional MarkupStyle
					 * and Link strings, and an optional media list.
					 */
					public static class Description implements Serializable {
						
						private Text text;
						
						private String markupStyle;
						
						private String link;
						
						private List<Media> mediaList = new ArrayList<Media>();
						
						public Text getText () {
							return text;
						}

						public void setText (Text value) {
							text = value;
						}

						public String getMarkupStyle () {
							return markupStyle;
						}

						public void setMarkupStyle (String value) {
							markupStyle = value;
						}

						public String getLink () {
							return link;
						}

						public void setLink (String value) {
							link = value;
						}

						
						public List<Media> getMediaList () {
							return mediaList;
						}

						
						public void setMediaList (List<Media> value) {
							mediaList = value;
						}

						
						/**
						 * Description text as element content with an optional refs attribute.
						 */
						public static class Text implements Serializable {
							
							private String value;
							
							private String refs;
							
							public String getString () {
								return value;
							}

							public void setString (String value) {
								this.value = value;
							}

							public String getRefs () {
								return refs;
							}

							public void setRefs (String value) {
								this.refs = value;
							}

							public static Text JiBX_farelogix_ndc_newinstance_1_0 (Text instance, UnmarshallingContext ctx) throws JiBXException {
								if (instance == null) {
									instance = new Text();
								}
								return instance;
							}

							public static Text JiBX_farelogix_ndc_unmarshalAttr_1_0 (Text obj, UnmarshallingContext ctx) throws JiBXException {
								ctx.pushTrackedObject(obj);
								obj.setRefs(ctx.attributeText(null, "refs", null));
								ctx.popObject();
								return obj;
							}

							public static Text JiBX_farelogix_ndc_unmarshal_1_0 (Text obj, UnmarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								obj.setString(ctx.parseContentText());
								ctx.popObject();
								return obj;
							}

							public static void JiBX_farelogix_ndc_marshalAttr_1_0 (Text obj, MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								if (obj.getRefs() != null) {
									ctx.attribute(0, "refs", obj.getRefs());
								}
								ctx.popObject();
							}

							public static void JiBX_farelogix_ndc_marshal_1_0 (Text obj, MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								ctx.content(obj.getString());
								ctx.popObject();
							}

						}
						
						
						/**
						 * A media entry holding one of three alternatives: an object ID, a media
						 * link or an attachment ID. A selector records which one is in use, with
						 * the same first-setter-wins rule as the root's branch choice.
						 */
						public static class Media implements Serializable {
							
							private UniqueIDContextType objectID;
							
							private MediaLink mediaLink;
							
							private UniqueIDContextType attachmentID;
							
							/**
							 * -1 means no alternative chosen; the three constants name the
							 * alternatives.
							 */
							private int mediaListSelect = -1;
							private static final int OBJECT_ID_CHOICE = 0;
							private static final int MEDIA_LINK_CHOICE = 1;
							private static final int ATTACHMENT_ID_CHOICE = 2;
							
							/**
							 * Records the first alternative chosen; repeating it is allowed, and
							 * choosing a different one throws until clearMediaListSelect is
							 * called.
							 */
							private void setMediaListSelect (int check) {								
								if (mediaListSelect == -1) {
									mediaListSelect = check;
								} else if (mediaListSelect != check) {
									throw new IllegalStateException("Need to call clearMediaListSelect() before changing existing choice");
								}
							}

							/**
							 * Resets only the selector; the three value fields are left as they
							 * are.
							 */
							public void clearMediaListSelect () {
								mediaListSelect = -1;
							}

							
							public boolean ifObjectID () {
								return (mediaListSelect == OBJECT_ID_CHOICE);
							}

							public UniqueIDContextType getObjectID () {
								return objectID;
							}

							public void setObjectID (UniqueIDContextType value) {
								// The selector check runs first, so a rejected call leaves
								// objectID unchanged.
								setMediaListSelect(OBJECT_ID_CHOICE);
								objectID = value;
							}

							
							public boolean ifMediaLink () {
								return (mediaListSelect == MEDIA_LINK_CHOICE);
							}

							public MediaLink getMediaLink () {
								return mediaLink;
							}

							public void setMediaLink (MediaLink value) {
								setMediaListSelect(MEDIA_LINK_CHOICE);
								mediaLink = value;
							}

							
							public boolean ifAttachmentID () {
								return (mediaListSelect == ATTACHMENT_ID_CHOICE);
							}

							public UniqueIDContextType getAttachmentID () {
								return attachmentID;
							}

							public void setAttachmentID (UniqueIDContextType value) {
								setMediaListSelect(ATTACHMENT_ID_CHOICE);
								attachmentID = value;
							}

							public static Media JiBX_farelogix_ndc_newinstance_1_0 (Media instance, UnmarshallingContext ctx) throws JiBXException {
								if (instance == null) {
									instance = new Media();
								}
								return instance;
							}

							/**
							 * Reads at most one alternative: ObjectID if it is the current
							 * element, otherwise MediaLink if its registered unmarshaller
							 * recognizes the element, otherwise AttachmentID. If none matches, no
							 * field or selector changes. A reused instance whose selector names a
							 * different alternative makes the setter throw.
							 */
							public static Media JiBX_farelogix_ndc_unmarshal_1_0 (Media obj, UnmarshallingContext ctx) throws JiBXException {
								ctx.pushTrackedObject(obj);
								if (((IUnmarshallingContext) ctx).isAt(null, "ObjectID")) {
									if (((IUnmarshallingContext) ctx).isAt(null, "ObjectID")) {
										// ObjectID has attributes, so the parser stops at the
										// start tag for the attribute pass before consuming it.
										ctx.parseToStartTag(null, "ObjectID");
										obj.setObjectID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
											UniqueIDContextType
												.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectID(), ctx),
											ctx));
										ctx.parsePastStartTag(null, "ObjectID");
										obj.setObjectID(
											UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getObjectID(),
												ctx));
										ctx.parsePastCurrentEndTag(null, "ObjectID");
									} else {
										obj.setObjectID((UniqueIDContextType) null);
									}
								} else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink").isPresent(ctx)) {
									// MediaLink is read through its registered unmarshaller,
									// filling the current MediaLink object when one exists.
									obj.setMediaLink((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink")
										.isPresent(ctx)) ? ((MediaLink) ctx
											.getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink")
											.unmarshal(obj.getMediaLink(), ctx)) : null);
								} else if (((IUnmarshallingContext) ctx).isAt(null, "AttachmentID")) {
									if (((IUnmarshallingContext) ctx).isAt(null, "AttachmentID")) {
										// Same two-pass sequence for AttachmentID, which shares
										// UniqueIDContextType with ObjectID.
										ctx.parseToStartTag(null, "AttachmentID");
										obj.setAttachmentID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
											UniqueIDContextType
												.JiBX_farelogix_ndc_newinstance_1_0(obj.getAttachmentID(), ctx),
											ctx));
										ctx.parsePastStartTag(null, "AttachmentID");
										obj.setAttachmentID(UniqueIDContextType
											.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAttachmentID(), ctx));
										ctx.parsePastCurrentEndTag(null, "AttachmentID");
									} else {
										obj.setAttachmentID((UniqueIDContextType) null);
									}
								}
								ctx.popObject();
								return obj;
							}

							/**
							 * ObjectID and AttachmentID are written based on the selector.
							 * MediaLink is written when it is selected and non-null.
							 */
							public static void JiBX_farelogix_ndc_marshal_1_0 (Media obj, MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								if (obj.ifObjectID()) {
									UniqueIDContextType val = obj.getObjectID();
									// Open tag, attribute pass, close, content, end tag: the
									// attributes must be written before closeStartContent.
									ctx.startTagAttributes(0, "ObjectID");
									UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
									ctx.closeStartContent();
									UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
									ctx.endTag(0, "ObjectID");
								}
								if (obj.ifMediaLink() && obj.getMediaLink() != null) {
									MediaLink val = obj.getMediaLink();
									((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.MediaLink")
										.marshal(val, ctx);
								}
								if (obj.ifAttachmentID()) {
									UniqueIDContextType val = obj.getAttachmentID();
									ctx.startTagAttributes(0, "AttachmentID");
									UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
									ctx.closeStartContent();
									UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
									ctx.endTag(0, "AttachmentID");
								}
								ctx.popObject();
							}

						}
						public static Description JiBX_farelogix_ndc_newinstance_1_0 (Description instance, UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new Description();
							}
							return instance;
						}

						/**
						 * Content pass: optional Text, then optional MarkupStyle and Link read
						 * with a null default, then the optional media list.
						 */
						public static Description JiBX_farelogix_ndc_unmarshal_1_0 (Description obj, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(obj);
							if (((IUnmarshallingContext) ctx).isAt(null, "Text")) {
								// Text has a refs attribute, so its start tag is read for
								// attributes before being consumed.
								ctx.parseToStartTag(null, "Text");
								obj.setText(
									Text.JiBX_farelogix_ndc_unmarshalAttr_1_0(Text
										.JiBX_farelogix_ndc_newinstance_1_0(obj.getText(), ctx), ctx));
								ctx.parsePastStartTag(null, "Text");
								obj.setText(Text.JiBX_farelogix_ndc_unmarshal_1_0(obj.getText(), ctx));
								ctx.parsePastCurrentEndTag(null, "Text");
							} else {
								obj.setText((Text) null);
							}
							obj.setMarkupStyle(ctx.parseElementText(null, "MarkupStyle", null));
							obj.setLink(ctx.parseElementText(null, "Link", null));
							// The media list becomes null when the adapter test finds no media
							// entry.
							obj.setMediaList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_108(ctx) ? JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_unmarshal_1_116(JiBX_farelogix_ndcMungeAdapter
									.JiBX_farelogix_ndc_newinstance_1_0(obj.getMediaList(), ctx), ctx) : null);
							ctx.popObject();
							return obj;
						}

						public static void JiBX_farelogix_ndc_marshal_1_0 (Description obj, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(obj);
							// ctx0 chains the optional MarkupStyle and Link elements; each is
							// written only when non-null, so a Description with only Link set
							// writes just a Link element.
							MarshallingContext ctx0 = ctx;
							if (obj.getText() != null) {
								Text val = obj.getText();
								ctx.startTagAttributes(0, "Text");
								Text.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
								ctx.closeStartContent();
								Text.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
								ctx.endTag(0, "Text");
							}
							if (obj.getMarkupStyle() != null) {
								ctx0 = ctx0.element(0, "MarkupStyle", obj.getMarkupStyle());
							}
							if (obj.getLink() != null) {
								ctx0.element(0, "Link", obj.getLink());
							}
							if (obj.getMediaList() != null) {
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_164(obj.getMediaList(), ctx);
							}
							ctx.popObject();
						}

					}
					public static SeatDefinition JiBX_farelogix_ndc_newinstance_1_0 (SeatDefinition instance, UnmarshallingContext ctx) throws JiBXException {
						if (instance == null) {
							instance = new SeatDefinition();
						}
						return instance;
					}

					public static SeatDefinition JiBX_farelogix_ndc_unmarshalAttr_1_0 (SeatDefinition obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(obj);
						// SeatDefinitionID is required: no default is given.
						obj.setSeatDefinitionID(ctx.attributeText(null, "SeatDefinitionID"));
						ctx.popObject();
						return obj;
					}

					/**
					 * Content pass in read order; every child is optional, and each absent one is
					 * stored as null.
					 */
					public static SeatDefinition JiBX_farelogix_ndc_unmarshal_1_0 (SeatDefinition obj, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						obj.setDescriptionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_115(ctx) ? JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_unmarshal_1_117(JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionList(), ctx), ctx) : null);
						if (((IUnmarshallingContext) ctx).isAt(null, "Marketing")) {
							ctx.parseToStartTag(null, "Marketing");
							obj.setMarketing(
								SeatMapMessageType.JiBX_farelogix_ndc_unmarshalAttr_1_0(SeatMapMessageType
									.JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketing(), ctx), ctx));
							ctx.parsePastStartTag(null, "Marketing");
							obj.setMarketing(
								SeatMapMessageType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketing(), ctx));
							ctx.parsePastCurrentEndTag(null, "Marketing");
						} else {
							obj.setMarketing((SeatMapMessageType) null);
						}
						obj.setSeatCharacteristicCodeList(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_119(ctx) ? JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_unmarshal_1_120(JiBX_farelogix_ndcMungeAdapter
									.JiBX_farelogix_ndc_newinstance_1_0(obj.getSeatCharacteristicCodeList(), ctx), ctx) : null);
						{
							// UOM is optional; its trimmed text goes through SizeUnitSimpleType's
							// deserialize method, and absence leaves null.
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "UOM", null));
							obj.setUOM(text == null ? null : SizeUnitSimpleType._jibx_deserialize(text));
						}
						{
							// Trimmed text becomes a BigDecimal, so " 17.5 " gives 17.5; absence
							// gives null, and text that is not a decimal makes the constructor
							// throw NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "SeatWidthLow", null));
							obj.setSeatWidthLow(text == null ? null : new BigDecimal(text));
						}
						{
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "SeatPitchLow", null));
							obj.setSeatPitchLow(text == null ? null : new BigDecimal(text));
						}
						// Keywords has no attributes, so it is entered with parsePastStartTag
						// directly.
						if (((IUnmarshallingContext) ctx).isAt(null, "Keywords")) {
							ctx.parsePastStartTag(null, "Keywords");
							obj.setKeywords(
								Keywords.JiBX_farelogix_ndc_unmarshal_1_0(
									Keywords.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeywords(), ctx), ctx));
							ctx.parsePastCurrentEndTag(null, "Keywords");
						} else {
							obj.setKeywords((Keywords) null);
						}
						ctx.popObject();
						return obj;
					}

					public static void JiBX_farelogix_ndc_marshalAttr_1_0 (SeatDefinition obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// Required attribute written without a null check.
						ctx.attribute(0, "SeatDefinitionID", obj.getSeatDefinitionID());
						ctx.popObject();
					}

					/**
					 * Writes the parts in read order; each optional part is skipped when null.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0 (SeatDefinition obj, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(obj);
						// ctx0 chains the three optional simple elements UOM, SeatWidthLow and
						// SeatPitchLow.
						MarshallingContext ctx0 = ctx;
						if (obj.getDescriptionList() != null) {
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_165(obj.getDescriptionList(),
								ctx);
						}
						if (obj.getMarketing() != null) {
							SeatMapMessageType val = obj.getMarketing();
							ctx.startTagAttributes(0, "Marketing");
							SeatMapMessageType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
							ctx.closeStartContent();
							SeatMapMessageType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
							ctx.endTag(0, "Marketing");
						}
						if (obj.getSeatCharacteristicCodeList() != null) {
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_168(
								obj.getSeatCharacteristicCodeList(), ctx);
						}
						if (obj.getUOM() != null) {
							ctx0 = ctx0.element(0, "UOM", SizeUnitSimpleType._jibx_serialize(obj.getUOM()));
						}
						if (obj.getSeatWidthLow() != null) {
							ctx0 = ctx0.element(0, "SeatWidthLow",
								Java5DecimalConvert.serializeDecimal(obj.getSeatWidthLow()));
						}
						if (obj.getSeatPitchLow() != null) {
							ctx0.element(0, "SeatPitchLow", Java5DecimalConvert.serializeDecimal(obj.getSeatPitchLow()));
						}
						if (obj.getKeywords() != null) {
							Keywords val = obj.getKeywords();
							ctx.startTag(0, "Keywords");
							Keywords.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
							ctx.endTag(0, "Keywords");
						}
						ctx.popObject();
					}

				}
				public static SeatDefinitionList JiBX_farelogix_ndc_newinstance_1_0 (SeatDefinitionList instance, UnmarshallingContext ctx) throws JiBXException {
					if (instance == null) {
						instance = new SeatDefinitionList();
					}
					return instance;
				}

				public static SeatDefinitionList JiBX_farelogix_ndc_unmarshal_1_0 (SeatDefinitionList obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					// The adapter test decides whether any seat definition follows; if not, the
					// list is null.
					obj.setSeatDefinitionList(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_114(ctx) ? JiBX_farelogix_ndcMungeAdapter
							.JiBX_farelogix_ndc_unmarshal_1_122(JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_newinstance_1_0(obj.getSeatDefinitionList(), ctx), ctx) : null);
					ctx.popObject();
					return obj;
				}

				/**
				 * Skips the list when null, which matches the optional read side.
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0 (SeatDefinitionList obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if (obj.getSeatDefinitionList() != null) {
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_170(obj.getSeatDefinitionList(),
							ctx);
					}
					ctx.popObject();
				}

			}
			public static DataLists JiBX_farelogix_ndc_newinstance_1_0 (DataLists instance, UnmarshallingContext ctx) throws JiBXException {
				if (instance == null) {
					instance = new DataLists();
				}
				return instance;
			}

			/**
			 * Reads the lists in a fixed order. Each absent list is set to null, so a reused
			 * DataLists loses lists from an earlier parse.
			 */
			public static DataLists JiBX_farelogix_ndc_unmarshal_1_0 (DataLists obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				// PassengerList has a wrapper class here, so its tags are consumed here and the
				// wrapper's content pass reads the list.
				if (((IUnmarshallingContext) ctx).isAt(null, "PassengerList")) {
					ctx.parsePastStartTag(null, "PassengerList");
					obj.setPassengerList(PassengerList.JiBX_farelogix_ndc_unmarshal_1_0(
						PassengerList.JiBX_farelogix_ndc_newinstance_1_0(obj.getPassengerList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "PassengerList");
				} else {
					obj.setPassengerList((PassengerList) null);
				}
				if (((IUnmarshallingContext) ctx).isAt(null, "ContactList")) {
					ctx.parsePastStartTag(null, "ContactList");
					obj.setContactList(ContactList.JiBX_farelogix_ndc_unmarshal_1_0(
						ContactList.JiBX_farelogix_ndc_newinstance_1_0(obj.getContactList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "ContactList");
				} else {
					obj.setContactList((ContactList) null);
				}
				// Bag disclosures use the registered ListOfBagDisclosureType unmarshaller;
				// isPresent decides whether the current element belongs to it.
				obj.setBagDisclosureList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType").isPresent(ctx)) ? ((ListOfBagDisclosureType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType")
						.unmarshal(obj.getBagDisclosureList(), ctx)) : null);
				if (((IUnmarshallingContext) ctx).isAt(null, "BaggageAllowanceList")) {
					ctx.parsePastStartTag(null, "BaggageAllowanceList");
					obj.setBaggageAllowanceList(
						BaggageAllowanceList.JiBX_farelogix_ndc_unmarshal_1_0(
							BaggageAllowanceList.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageAllowanceList(), ctx),
							ctx));
					ctx.parsePastCurrentEndTag(null, "BaggageAllowanceList");
				} else {
					obj.setBaggageAllowanceList((BaggageAllowanceList) null);
				}
				obj.setClassOfServiceList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType").isPresent(ctx)) ? ((ListOfClassOfServiceType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType")
						.unmarshal(obj.getClassOfServiceList(), ctx)) : null);
				obj.setContentSourceList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType").isPresent(ctx)) ? ((ListOfContentSourceType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType")
						.unmarshal(obj.getContentSourceList(), ctx)) : null);
				if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionList")) {
					ctx.parsePastStartTag(null, "DescriptionList");
					obj.setDescriptionList(
						DescriptionList.JiBX_farelogix_ndc_unmarshal_1_0(
							DescriptionList.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "DescriptionList");
				} else {
					obj.setDescriptionList((DescriptionList) null);
				}
				obj.setDisclosureList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType").isPresent(ctx)) ? ((ListOfDisclosureType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType")
						.unmarshal(obj.getDisclosureList(), ctx)) : null);
				obj.setFareList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareList").isPresent(ctx)) ? ((FareList) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.FareList")
						.unmarshal(obj.getFareList(), ctx)) : null);
				if (((IUnmarshallingContext) ctx).isAt(null, "FlightSegmentList")) {
					ctx.parsePastStartTag(null, "FlightSegmentList");
					obj.setFlightSegmentList(FlightSegmentList.JiBX_farelogix_ndc_unmarshal_1_0(
						FlightSegmentList.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightSegmentList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "FlightSegmentList");
				} else {
					obj.setFlightSegmentList((FlightSegmentList) null);
				}
				if (((IUnmarshallingContext) ctx).isAt(null, "FlightList")) {
					ctx.parsePastStartTag(null, "FlightList");
					obj.setFlightList(FlightList.JiBX_farelogix_ndc_unmarshal_1_0(
						FlightList.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "FlightList");
				} else {
					obj.setFlightList((FlightList) null);
				}
				if (((IUnmarshallingContext) ctx).isAt(null, "OriginDestinationList")) {
					ctx.parsePastStartTag(null, "OriginDestinationList");
					obj.setOriginDestinationList(
						OriginDestinationList.JiBX_farelogix_ndc_unmarshal_1_0(
							OriginDestinationList.JiBX_farelogix_ndc_newinstance_1_0(
								obj.getOriginDestinationList(), ctx),
							ctx));
					ctx.parsePastCurrentEndTag(null, "OriginDestinationList");
				} else {
					obj.setOriginDestinationList((OriginDestinationList) null);
				}
				obj.setInstructionsList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").isPresent(ctx)) ? ((ListOfOfferInstructionsType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType")
						.unmarshal(obj.getInstructionsList(), ctx)) : null);
				obj.setMediaList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").isPresent(ctx)) ? ((ListOfMediaType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").unmarshal(obj.getMediaList(), ctx)) : null);
				obj.setPenaltyList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType").isPresent(ctx)) ? ((ListOfOfferPenaltyType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType")
						.unmarshal(obj.getPenaltyList(), ctx)) : null);
				if (((IUnmarshallingContext) ctx).isAt(null, "PriceClassList")) {
					ctx.parsePastStartTag(null, "PriceClassList");
					obj.setPriceClassList(PriceClassList.JiBX_farelogix_ndc_unmarshal_1_0(
						PriceClassList.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceClassList(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "PriceClassList");
				} else {
					obj.setPriceClassList((PriceClassList) null);
				}
				if (((IUnmarshallingContext) ctx).isAt(null, "ServiceDefinitionList")) {
					ctx.parsePastStartTag(null, "ServiceDefinitionList");
					obj.setServiceDefinitionList(
						ServiceDefinitionList.JiBX_farelogix_ndc_unmarshal_1_0(
							ServiceDefinitionList.JiBX_farelogix_ndc_newinstance_1_0(
								obj.getServiceDefinitionList(), ctx),
							ctx));
					ctx.parsePastCurrentEndTag(null, "ServiceDefinitionList");
				} else {
					obj.setServiceDefinitionList((ServiceDefinitionList) null);
				}
				obj.setTermsList(
					(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType").isPresent(ctx)) ? ((ListOfOfferTermsType) ctx
						.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType")
						.unmarshal(obj.getTermsList(), ctx)) : null);
				if (((IUnmarshallingContext) ctx).isAt(null, "SeatDefinitionList")) {
					ctx.parsePastStartTag(null, "SeatDefinitionList");
					obj.setSeatDefinitionList(
						SeatDefinitionList.JiBX_farelogix_ndc_unmarshal_1_0(
							SeatDefinitionList.JiBX_farelogix_ndc_newinstance_1_0(
								obj.getSeatDefinitionList(), ctx),
							ctx));
					ctx.parsePastCurrentEndTag(null, "SeatDefinitionList");
				} else {
					obj.setSeatDefinitionList((SeatDefinitionList) null);
				}
				ctx.popObject();
				return obj;
			}

			/**
			 * Writes each non-null list in the same order unmarshal reads them; wrapper classes
			 * get plain start and end tags here, other types go through registered marshallers.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0 (DataLists obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if (obj.getPassengerList() != null) {
					PassengerList val = obj.getPassengerList();
					ctx.startTag(0, "PassengerList");
					PassengerList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "PassengerList");
				}
				if (obj.getContactList() != null) {
					ContactList val = obj.getContactList();
					ctx.startTag(0, "ContactList");
					ContactList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "ContactList");
				}
				if (obj.getBagDisclosureList() != null) {
					ListOfBagDisclosureType val = obj.getBagDisclosureList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfBagDisclosureType")
						.marshal(val, ctx);
				}
				if (obj.getBaggageAllowanceList() != null) {
					BaggageAllowanceList val = obj.getBaggageAllowanceList();
					ctx.startTag(0, "BaggageAllowanceList");
					BaggageAllowanceList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "BaggageAllowanceList");
				}
				if (obj.getClassOfServiceList() != null) {
					ListOfClassOfServiceType val = obj.getClassOfServiceList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfClassOfServiceType")
						.marshal(val, ctx);
				}
				if (obj.getContentSourceList() != null) {
					ListOfContentSourceType val = obj.getContentSourceList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfContentSourceType")
						.marshal(val, ctx);
				}
				if (obj.getDescriptionList() != null) {
					DescriptionList val = obj.getDescriptionList();
					ctx.startTag(0, "DescriptionList");
					DescriptionList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "DescriptionList");
				}
				if (obj.getDisclosureList() != null) {
					ListOfDisclosureType val = obj.getDisclosureList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType")
						.marshal(val, ctx);
				}
				if (obj.getFareList() != null) {
					FareList val = obj.getFareList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FareList").marshal(val, ctx);
				}
				if (obj.getFlightSegmentList() != null) {
					FlightSegmentList val = obj.getFlightSegmentList();
					ctx.startTag(0, "FlightSegmentList");
					FlightSegmentList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "FlightSegmentList");
				}
				if (obj.getFlightList() != null) {
					FlightList val = obj.getFlightList();
					ctx.startTag(0, "FlightList");
					FlightList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "FlightList");
				}
				if (obj.getOriginDestinationList() != null) {
					OriginDestinationList val = obj.getOriginDestinationList();
					ctx.startTag(0, "OriginDestinationList");
					OriginDestinationList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "OriginDestinationList");
				}
				if (obj.getInstructionsList() != null) {
					ListOfOfferInstructionsType val = obj.getInstructionsList();
					((IMarshallingContext) ctx)
						.getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType")
						.marshal(val, ctx);
				}
				if (obj.getMediaList() != null) {
					ListOfMediaType val = obj.getMediaList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfMediaType")
						.marshal(val, ctx);
				}
				if (obj.getPenaltyList() != null) {
					ListOfOfferPenaltyType val = obj.getPenaltyList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferPenaltyType")
						.marshal(val, ctx);
				}
				if (obj.getPriceClassList() != null) {
					PriceClassList val = obj.getPriceClassList();
					ctx.startTag(0, "PriceClassList");
					PriceClassList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "PriceClassList");
				}
				if (obj.getServiceDefinitionList() != null) {
					ServiceDefinitionList val = obj.getServiceDefinitionList();
					ctx.startTag(0, "ServiceDefinitionList");
					ServiceDefinitionList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "ServiceDefinitionList");
				}
				if (obj.getTermsList() != null) {
					ListOfOfferTermsType val = obj.getTermsList();
					((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferTermsType")
						.marshal(val, ctx);
				}
				if (obj.getSeatDefinitionList() != null) {
					SeatDefinitionList val = obj.getSeatDefinitionList();
					ctx.startTag(0, "SeatDefinitionList");
					SeatDefinitionList.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
					ctx.endTag(0, "SeatDefinitionList");
				}
				ctx.popObject();
			}

		}
		/**
		 * Checks whether the parser is at any element that can appear in the success sequence,
		 * including the optional leading InfoGroup and document parts. The root unmarshal uses it
		 * to pick the sequence branch over errors; evaluation stops at the first match.
		 */
		public static boolean JiBX_farelogix_ndc_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
			return ((IUnmarshallingContext) ctx).isAt(null, "InfoGroup")
				|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").isPresent(ctx)
				|| ((IUnmarshallingContext) ctx).isAt(null, "Success")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Warnings")
				|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType").isPresent(ctx)
				|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx)
				|| ((IUnmarshallingContext) ctx).isAt(null, "OffersGroup")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Payments")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Promotions")
				|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Commission").isPresent(ctx)
				|| ((IUnmarshallingContext) ctx).isAt(null, "DataLists")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Metadata")
				|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Policies").isPresent(ctx);
		}

		public static Sequence JiBX_farelogix_ndc_newinstance_1_0 (Sequence instance, UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new Sequence();
			}
			return instance;
		}

		/**
		 * Reads the success sequence from the root's children. Success and OffersGroup have no
		 * presence test and must appear; every other part is optional and set to null when absent.
		 */
		public static Sequence JiBX_farelogix_ndc_unmarshal_1_0 (Sequence obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// Any number of InfoGroup elements at the start are skipped whole; their content is
			// not stored anywhere.
			while (((IUnmarshallingContext) ctx).isAt(null, "InfoGroup")) {
				ctx.parsePastElement(null, "InfoGroup");
			}
			obj.setDocument(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").isPresent(ctx)) ? ((MsgDocumentType) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").unmarshal(obj.getDocument(), ctx)) : null);
			// Success is required and has no attribute pass, so its start tag is consumed
			// directly.
			ctx.parsePastStartTag(null, "Success");
			obj.setSuccess(SuccessType.JiBX_farelogix_ndc_unmarshal_1_0(
				SuccessType.JiBX_farelogix_ndc_newinstance_1_0(obj.getSuccess(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Success");
			if (((IUnmarshallingContext) ctx).isAt(null, "Warnings")) {
				ctx.parsePastStartTag(null, "Warnings");
				obj.setWarnings(WarningsType.JiBX_farelogix_ndc_unmarshal_1_0(
					WarningsType.JiBX_farelogix_ndc_newinstance_1_0(obj.getWarnings(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Warnings");
			} else {
				obj.setWarnings((WarningsType) null);
			}
			obj.setAirShoppingProcessing(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType").isPresent(ctx)) ? ((OrdViewProcessType) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType")
					.unmarshal(obj.getAirShoppingProcessing(), ctx)) : null);
			obj.setShoppingResponseID(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx)) ? ((ShoppingResponseIDType) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType")
					.unmarshal(obj.getShoppingResponseID(), ctx)) : null);
			// OffersGroup exists only as a wrapper: its start tag is consumed here, the snapshot
			// and airline offer list are read into fields of this Sequence, and its end tag is
			// consumed after them.
			ctx.parsePastStartTag(null, "OffersGroup");
			obj.setOffersGroupAllOffersSnapshot(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AllOffersSnapshot").isPresent(ctx)) ? ((AllOffersSnapshot) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.AllOffersSnapshot")
					.unmarshal(obj.getOffersGroupAllOffersSnapshot(), ctx)) : null);
			// The airline offer list is required inside OffersGroup and is parsed into the current
			// list object.
			obj.setAirlineOfferList(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_96(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirlineOfferList(), ctx),
					ctx));
			ctx.parsePastCurrentEndTag(null, "OffersGroup");
			if (((IUnmarshallingContext) ctx).isAt(null, "Payments")) {
				ctx.parsePastStartTag(null, "Payments");
				obj.setPayments(Payments.JiBX_farelogix_ndc_unmarshal_1_0(
					Payments.JiBX_farelogix_ndc_newinstance_1_0(obj.getPayments(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Payments");
			} else {
				obj.setPayments((Payments) null);
			}
			if (((IUnmarshallingContext) ctx).isAt(null, "Promotions")) {
				ctx.parsePastStartTag(null, "Promotions");
				obj.setPromotions(Promotions.JiBX_farelogix_ndc_unmarshal_1_0(
					Promotions.JiBX_farelogix_ndc_newinstance_1_0(obj.getPromotions(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Promotions");
			} else {
				obj.setPromotions((Promotions) null);
			}
			obj.setCommission(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Commission").isPresent(ctx)) ? ((Commission) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.Commission")
					.unmarshal(obj.getCommission(), ctx)) : null);
			if (((IUnmarshallingContext) ctx).isAt(null, "DataLists")) {
				ctx.parsePastStartTag(null, "DataLists");
				obj.setDataLists(DataLists.JiBX_farelogix_ndc_unmarshal_1_0(
					DataLists.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataLists(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "DataLists");
			} else {
				obj.setDataLists((DataLists) null);
			}
			if (((IUnmarshallingContext) ctx).isAt(null, "Metadata")) {
				ctx.parsePastStartTag(null, "Metadata");
				obj.setMetadata(AirShopResMetadataType.JiBX_farelogix_ndc_unmarshal_1_0(
					AirShopResMetadataType.JiBX_farelogix_ndc_newinstance_1_0(obj.getMetadata(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Metadata");
			} else {
				obj.setMetadata((AirShopResMetadataType) null);
			}
			obj.setPolicies(
				(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Policies").isPresent(ctx)) ? ((Policies) ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.Policies").unmarshal(obj.getPolicies(), ctx)) : null);
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes the sequence into whatever element is open, since the sequence has no element of
		 * its own. Success and OffersGroup are always written; the rest only when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0 (Sequence obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getDocument() != null) {
				MsgDocumentType val = obj.getDocument();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").marshal(val, ctx);
			}
			// Success is opened with a declaration of prefix ns1 for namespace index 3, and the
			// returned context replaces ctx for the rest of the method; closeStartContent follows
			// at once because Success gets no attributes here.
			ctx = ctx.startTagNamespaces(0, "Success", new int[] { 3 }, new String[] { "ns1" });
			ctx = ctx.closeStartContent();
			SuccessType.JiBX_farelogix_ndc_marshal_1_0(obj.getSuccess(), ctx);
			ctx.endTag(0, "Success");
			if (obj.getWarnings() != null) {
				WarningsType val = obj.getWarnings();
				ctx.startTag(0, "Warnings");
				WarningsType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
				ctx.endTag(0, "Warnings");
			}
			if (obj.getAirShoppingProcessing() != null) {
				OrdViewProcessType val = obj.getAirShoppingProcessing();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType")
					.marshal(val, ctx);
			}
			if (obj.getShoppingResponseID() != null) {
				ShoppingResponseIDType val = obj.getShoppingResponseID();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType")
					.marshal(val, ctx);
			}
			// OffersGroup gets the same ns1 declaration and is closed for content immediately; the
			// snapshot and airline offers go inside it.
			ctx = ctx.startTagNamespaces(0, "OffersGroup", new int[] { 3 }, new String[] { "ns1" });
			ctx = ctx.closeStartContent();
			if (obj.getOffersGroupAllOffersSnapshot() != null) {
				AllOffersSnapshot val = obj.getOffersGroupAllOffersSnapshot();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.AllOffersSnapshot")
					.marshal(val, ctx);
			}
			// The airline offer list is passed to the adapter with no null check.
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_145(obj.getAirlineOfferList(), ctx);
			ctx.endTag(0, "OffersGroup");
			if (obj.getPayments() != null) {
				Payments val = obj.getPayments();
				ctx.startTag(0, "Payments");
				Payments.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
				ctx.endTag(0, "Payments");
			}
			if (obj.getPromotions() != null) {
				Promotions val = obj.getPromotions();
				ctx.startTag(0, "Promotions");
				Promotions.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
				ctx.endTag(0, "Promotions");
			}
			if (obj.getCommission() != null) {
				Commission val = obj.getCommission();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.Commission").marshal(val, ctx);
			}
			if (obj.getDataLists() != null) {
				DataLists val = obj.getDataLists();
				ctx.startTag(0, "DataLists");
				DataLists.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
				ctx.endTag(0, "DataLists");
			}
			if (obj.getMetadata() != null) {
				AirShopResMetadataType val = obj.getMetadata();
				ctx.startTag(0, "Metadata");
				AirShopResMetadataType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
				ctx.endTag(0, "Metadata");
			}
			if (obj.getPolicies() != null) {
				Policies val = obj.getPolicies();
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.Policies").marshal(val, ctx);
			}
			ctx.popObject();
		}

	}
	public IATAPayloadStdAttributes getIATAPayloadStdAttributes() {
		return iataPayloadStdAttributes;
	}

	public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iataPayloadStdAttributes) {
		this.iataPayloadStdAttributes = iataPayloadStdAttributes;
	}

	/**
	 * Returns the instance given, or a new root when none, so unmarshalling into an existing root
	 * reuses it.
	 */
	public static AirShoppingRS JiBX_farelogix_ndc_newinstance_1_0(AirShoppingRS instance, UnmarshallingContext ctx)
			throws JiBXException {
		if (instance == null) {
			instance = new AirShoppingRS();
		}
		return instance;
	}

	/**
	 * Attribute pass for the root: the payload attributes object is reused when present and filled
	 * by its own attribute pass.
	 */
	public static AirShoppingRS JiBX_farelogix_ndc_unmarshalAttr_1_0(AirShoppingRS obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setIATAPayloadStdAttributes(
			IATAPayloadStdAttributes.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				IATAPayloadStdAttributes.JiBX_farelogix_ndc_newinstance_1_0(obj.getIATAPayloadStdAttributes(), ctx),
				ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * Content pass for the root. The sequence branch is tried first; errors are read only when the
	 * sequence test fails and the ErrorsType unmarshaller recognizes the current element. If
	 * neither matches, no branch is set and the selector keeps its previous value.
	 */
	public static AirShoppingRS JiBX_farelogix_ndc_unmarshal_1_0(AirShoppingRS obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		if (Sequence.JiBX_farelogix_ndc_test_1_0(ctx)) {
			// setSequence enforces the selector, so parsing into a root that already selected
			// errors throws IllegalStateException here.
			obj.setSequence(Sequence.JiBX_farelogix_ndc_test_1_0(ctx) ? Sequence
				.JiBX_farelogix_ndc_unmarshal_1_0(
					Sequence.JiBX_farelogix_ndc_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
		} else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ErrorsType").isPresent(ctx)) {
			obj.setErrors(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ErrorsType").isPresent(ctx)
				? (ErrorsType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ErrorsType")
				.unmarshal(obj.getErrors(), ctx)
				: null);
		}
		ctx.popObject();
		return obj;
	}

	/**
	 * IUnmarshallable entry point: looks up the unmarshaller registered under this class name and
	 * hands it this instance to fill.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirShoppingRS").unmarshal(this, ctx);
	}

	/**
	 * Root attribute output comes only from the payload attributes object.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirShoppingRS obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		IATAPayloadStdAttributes.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getIATAPayloadStdAttributes(), ctx);
		ctx.popObject();
	}

	/**
	 * Writes whichever of sequence and errors the choice selector names, when non-null.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(AirShoppingRS obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		if (obj.ifSequence() && obj.getSequence() != null) {
			Sequence val = obj.getSequence();
			Sequence.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
		}
		if (obj.ifErrors() && obj.getErrors() != null) {
			ErrorsType val = obj.getErrors();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ErrorsType").marshal(val, ctx);
		}
		ctx.popObject();
	}

	/**
	 * IMarshallable entry point: looks up the marshaller registered under this class name and
	 * passes this instance to it.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirShoppingRS").marshal(this, ctx);
	}

	/**
	 * Returns the same class name that marshal and unmarshal use for their lookups.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AirShoppingRS";
	}

	/**
	 * Names the binding factory class between bar delimiters; JiBX's binding directory reads this
	 * field to find the factory for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AirShoppingRS";
	}
}
