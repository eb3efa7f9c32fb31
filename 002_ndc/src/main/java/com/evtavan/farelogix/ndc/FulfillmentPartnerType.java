/*
 * Extends the partner data of PartnerCoreRepType with an optional list of fulfillment entries and
 * maps the whole tree to XML through JiBX. Reading and writing run from the top down: the
 * inherited part comes first, then an optional Fulfillments wrapper whose list is handled by
 * JiBX_farelogix_ndcMungeAdapter. Each entry has a refs attribute, optional OfferValidDates made
 * of empty Start and End elements, and an optional Location. Location is a choice between an
 * airport code and a structured address, and its selector refuses to switch branches until it is
 * cleared. Missing optional elements become null fields, and null fields are left out on output.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FulfillmentPartnerType extends PartnerCoreRepType implements Serializable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Null when no Fulfillments element is present; unmarshalling resets it to null in that case
	 * even if the object already held a value.
	 */
	private FulfillmentPartnerType.Fulfillments fulfillments;
	
	public FulfillmentPartnerType() {
	}

	public FulfillmentPartnerType.Fulfillments getFulfillments() {
		return this.fulfillments;
	}

	public void setFulfillments(FulfillmentPartnerType.Fulfillments fulfillments) {
		this.fulfillments = fulfillments;
	}

	@SuppressWarnings("unchecked")
	public static FulfillmentPartnerType JiBX_farelogix_ndc_newinstance_4_0(FulfillmentPartnerType obj, UnmarshallingContext ctx) throws JiBXException {
		// Returns the given object for reuse, creating one only when the argument is null.
		if (obj == null) obj = new FulfillmentPartnerType();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FulfillmentPartnerType JiBX_farelogix_ndc_unmarshalAttr_4_0(FulfillmentPartnerType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Only inherited attributes exist at this level, so the parent's handler does all the
		// attribute work.
		com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_3_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FulfillmentPartnerType JiBX_farelogix_ndc_unmarshal_4_0(FulfillmentPartnerType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Inherited content is read first, so in the XML the parent's elements must come before
		// Fulfillments.
		com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_unmarshal_3_0(obj, ctx);
		// Fulfillments is optional; when the parser is not on it, the field is cleared instead of
		// keeping an earlier value.
		if (ctx.isAt(null, "Fulfillments")) {
			ctx.parsePastStartTag(null, "Fulfillments");
			// An existing wrapper is reused through newinstance and filled between the parsed
			// start and end tags.
			obj.setFulfillments(FulfillmentPartnerType.Fulfillments.JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.JiBX_farelogix_ndc_newinstance_1_0(obj.getFulfillments(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Fulfillments");
		} else {
			obj.setFulfillments((FulfillmentPartnerType.Fulfillments)null);
		}
		ctx.popObject();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshalAttr_4_0(FulfillmentPartnerType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_marshalAttr_3_0(obj, ctx);
		ctx.popObject();
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshal_4_0(FulfillmentPartnerType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_marshal_3_0(obj, ctx);
		// A null wrapper writes nothing, which matches the read side, where a missing element
		// gives null.
		if (obj.getFulfillments() != null) {
			FulfillmentPartnerType.Fulfillments value = obj.getFulfillments();
			ctx.startTag(0, "Fulfillments");
			FulfillmentPartnerType.Fulfillments.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
			ctx.endTag(0, "Fulfillments");
		}
		ctx.popObject();
	}
	
	public static boolean JiBX_farelogix_ndc_attrTest_4_0(UnmarshallingContext ctx) throws JiBXException {
		boolean result;
		// Attribute detection is left entirely to the parent, since this level adds no attributes.
		result = com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
		return result;
	}
	
	public static boolean JiBX_farelogix_ndc_test_4_0(UnmarshallingContext ctx) throws JiBXException {
		boolean result;
		// Content matches when the parent's test matches or the parser is on a Fulfillments
		// element, so a partner holding only fulfillments is still recognised.
		result = com.evtavan.farelogix.ndc.PartnerCoreRepType.JiBX_farelogix_ndc_test_3_0(ctx) || ctx.isAt(null, "Fulfillments");
		return result;
	}
	
	public static class Fulfillments implements Serializable {
		/**
		 * Set to an empty list by the constructor, so a new wrapper returns null here only if a
		 * null list is later set.
		 */
		private List<FulfillmentPartnerType.Fulfillments.Fulfillment> fulfillmentList;
		
		public Fulfillments() {
			fulfillmentList = new ArrayList<FulfillmentPartnerType.Fulfillments.Fulfillment>();
		}

		public List<FulfillmentPartnerType.Fulfillments.Fulfillment> getFulfillmentList() {
			return this.fulfillmentList;
		}

		public void setFulfillmentList(List<FulfillmentPartnerType.Fulfillments.Fulfillment> fulfillmentList) {
			this.fulfillmentList = fulfillmentList;
		}

		@SuppressWarnings("unchecked")
		public static FulfillmentPartnerType.Fulfillments JiBX_farelogix_ndc_newinstance_1_0(FulfillmentPartnerType.Fulfillments obj, UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) obj = new FulfillmentPartnerType.Fulfillments();
			return obj;
		}
		
		@SuppressWarnings("unchecked")
		public static FulfillmentPartnerType.Fulfillments JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The current list goes to the adapter's newinstance method, and whatever list the
			// adapter's unmarshal returns replaces the field through an unchecked cast.
			obj.setFulfillmentList((List<FulfillmentPartnerType.Fulfillments.Fulfillment>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_400(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFulfillmentList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}
		
		@SuppressWarnings("unchecked")
		public static void JiBX_farelogix_ndc_marshal_1_0(FulfillmentPartnerType.Fulfillments obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// The adapter writes the list entries; this method writes no tags of its own.
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_401(obj.getFulfillmentList(), ctx);
			ctx.popObject();
		}
		
		/**
		 * A single fulfillment entry: a refs attribute plus optional validity dates and location,
		 * read and written in that fixed order.
		 */
		public static class Fulfillment implements Serializable {
			private FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates offerValidDates;
			private FulfillmentPartnerType.Fulfillments.Fulfillment.Location location;
			/**
			 * Raw text of the refs attribute, kept unparsed and null when the attribute is absent.
			 */
			private String refs;
			
			public Fulfillment() {
			}

			public FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates getOfferValidDates() {
				return this.offerValidDates;
			}

			public void setOfferValidDates(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates offerValidDates) {
				this.offerValidDates = offerValidDates;
			}

			public FulfillmentPartnerType.Fulfillments.Fulfillment.Location getLocation() {
				return this.location;
			}

			public void setLocation(FulfillmentPartnerType.Fulfillments.Fulfillment.Location location) {
				this.location = location;
			}

			public String getRefs() {
				return this.refs;
			}

			public void setRefs(String refs) {
				this.refs = refs;
			}

			@SuppressWarnings("unchecked")
			public static FulfillmentPartnerType.Fulfillments.Fulfillment JiBX_farelogix_ndc_newinstance_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment obj, UnmarshallingContext ctx) throws JiBXException {
				if (obj == null) obj = new FulfillmentPartnerType.Fulfillments.Fulfillment();
				return obj;
			}
			
			@SuppressWarnings("unchecked")
			public static FulfillmentPartnerType.Fulfillments.Fulfillment JiBX_farelogix_ndc_unmarshalAttr_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				// The null default leaves refs null when the attribute is missing.
				obj.setRefs(ctx.attributeText(null, "refs", null));
				ctx.popObject();
				return obj;
			}
			
			@SuppressWarnings("unchecked")
			public static FulfillmentPartnerType.Fulfillments.Fulfillment JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				// Each child is checked once, in this order, so OfferValidDates must come before
				// Location in the input to be picked up.
				if (ctx.isAt(null, "OfferValidDates")) {
					ctx.parsePastStartTag(null, "OfferValidDates");
					obj.setOfferValidDates(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates.JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferValidDates(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "OfferValidDates");
				} else {
					// A missing element clears the field, so an object reused through newinstance
					// does not keep a stale value.
					obj.setOfferValidDates((FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates)null);
				}
				if (ctx.isAt(null, "Location")) {
					ctx.parsePastStartTag(null, "Location");
					obj.setLocation(FulfillmentPartnerType.Fulfillments.Fulfillment.Location.JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.Location.JiBX_farelogix_ndc_newinstance_1_0(obj.getLocation(), ctx), ctx));
					ctx.parsePastCurrentEndTag(null, "Location");
				} else {
					obj.setLocation((FulfillmentPartnerType.Fulfillments.Fulfillment.Location)null);
				}
				ctx.popObject();
				return obj;
			}
			
			@SuppressWarnings("unchecked")
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				// refs is written only when it is non-null.
				if (obj.getRefs() != null) {
					ctx.attribute(0, "refs", obj.getRefs());
				}
				ctx.popObject();
			}
			
			@SuppressWarnings("unchecked")
			public static void JiBX_farelogix_ndc_marshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				// Children are written in the order they are read, and null ones are skipped.
				if (obj.getOfferValidDates() != null) {
					FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates value = obj.getOfferValidDates();
					ctx.startTag(0, "OfferValidDates");
					FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
					ctx.endTag(0, "OfferValidDates");
				}
				if (obj.getLocation() != null) {
					FulfillmentPartnerType.Fulfillments.Fulfillment.Location value = obj.getLocation();
					ctx.startTag(0, "Location");
					FulfillmentPartnerType.Fulfillments.Fulfillment.Location.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
					ctx.endTag(0, "Location");
				}
				ctx.popObject();
			}
			
			public static class OfferValidDates implements Serializable {
				/**
				 * Start and End carry all their data as CoreDateGrpType attributes; neither
				 * element has content.
				 */
				private CoreDateGrpType start;
				private CoreDateGrpType end;
				
				public OfferValidDates() {
				}

				public CoreDateGrpType getStart() {
					return this.start;
				}

				public void setStart(CoreDateGrpType start) {
					this.start = start;
				}

				public CoreDateGrpType getEnd() {
					return this.end;
				}

				public void setEnd(CoreDateGrpType end) {
					this.end = end;
				}

				@SuppressWarnings("unchecked")
				public static FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates JiBX_farelogix_ndc_newinstance_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates obj, UnmarshallingContext ctx) throws JiBXException {
					if (obj == null) obj = new FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates();
					return obj;
				}
				
				@SuppressWarnings("unchecked")
				public static FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					if (ctx.isAt(null, "Start")) {
						// The parser stops at the Start tag so its attributes can be read before
						// parsePastStartTag moves beyond them; the end tag follows straight away
						// because the element has no content.
						ctx.parseToStartTag(null, "Start");
						obj.setStart(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(obj.getStart(), ctx), ctx));
						ctx.parsePastStartTag(null, "Start");
						ctx.parsePastCurrentEndTag(null, "Start");
					} else {
						obj.setStart((CoreDateGrpType)null);
					}
					// End is checked after Start, so Start must come first when both are present;
					// either one may be missing and is then set to null.
					if (ctx.isAt(null, "End")) {
						ctx.parseToStartTag(null, "End");
						obj.setEnd(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(obj.getEnd(), ctx), ctx));
						ctx.parsePastStartTag(null, "End");
						ctx.parsePastCurrentEndTag(null, "End");
					} else {
						obj.setEnd((CoreDateGrpType)null);
					}
					ctx.popObject();
					return obj;
				}
				
				@SuppressWarnings("unchecked")
				public static void JiBX_farelogix_ndc_marshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.OfferValidDates obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					if (obj.getStart() != null) {
						CoreDateGrpType value = obj.getStart();
						// startTagAttributes keeps the tag open for the attributes, and
						// closeStartEmpty then finishes it as a self-closing element.
						ctx.startTagAttributes(0, "Start");
						CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
						ctx.closeStartEmpty();
					}
					if (obj.getEnd() != null) {
						CoreDateGrpType value = obj.getEnd();
						ctx.startTagAttributes(0, "End");
						CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
						ctx.closeStartEmpty();
					}
					ctx.popObject();
				}
			}
			
			/**
			 * At most one branch is active at a time, as tracked by locationSelect; changing the
			 * branch does not clear the field of the branch that was used before.
			 */
			public static class Location implements Serializable {
				/**
				 * The selector is -1 when nothing has been chosen, 0 for the airport code and 1
				 * for the structured address.
				 */
				private int locationSelect = -1;
				private final static int AIRPORT_CODE_CHOICE = 0;
				private final static int STRUCTURED_ADDRESS_CHOICE = 1;
				private AirportCode airportCode;
				private StructuredAddress structuredAddress;
				
				public Location() {
				}

				/**
				 * Records the first branch that is set and allows the same branch to be set again.
				 * Example: setAirportCode(a) sets the selector to 0, and a following
				 * setStructuredAddress(s) throws IllegalStateException; calling
				 * clearLocationSelect() first lets the second call set the selector to 1.
				 */
				private void setLocationSelect(int select) {
					if (locationSelect == -1) locationSelect = select;
					else if (locationSelect != select) throw new IllegalStateException("Need to call clearLocationSelect() before changing existing choice");
				}

				public void clearLocationSelect() {
					// Resets only the selector; the stored airport code or address keeps its
					// value, but marshalling skips it because the selector no longer points to it.
					locationSelect = -1;
				}

				public boolean ifAirportCode() {
					return locationSelect == AIRPORT_CODE_CHOICE;
				}

				public AirportCode getAirportCode() {
					return this.airportCode;
				}

				public void setAirportCode(AirportCode airportCode) {
					// The selector is set even for a null argument, so setAirportCode(null) still
					// claims the airport-code branch, and marshalling then writes nothing for it.
					setLocationSelect(AIRPORT_CODE_CHOICE);
					this.airportCode = airportCode;
				}

				public boolean ifStructuredAddress() {
					return locationSelect == STRUCTURED_ADDRESS_CHOICE;
				}

				public StructuredAddress getStructuredAddress() {
					return this.structuredAddress;
				}

				public void setStructuredAddress(StructuredAddress structuredAddress) {
					setLocationSelect(STRUCTURED_ADDRESS_CHOICE);
					this.structuredAddress = structuredAddress;
				}

				@SuppressWarnings("unchecked")
				public static FulfillmentPartnerType.Fulfillments.Fulfillment.Location JiBX_farelogix_ndc_newinstance_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.Location obj, UnmarshallingContext ctx) throws JiBXException {
					if (obj == null) obj = new FulfillmentPartnerType.Fulfillments.Fulfillment.Location();
					return obj;
				}
				
				@SuppressWarnings("unchecked")
				public static FulfillmentPartnerType.Fulfillments.Fulfillment.Location JiBX_farelogix_ndc_unmarshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.Location obj, UnmarshallingContext ctx) throws JiBXException {
					ctx.pushTrackedObject(obj);
					// The airport code is tried first, and the structured address only when no
					// airport code is present; if neither is present, the fields and the selector
					// stay as they were. If a reused object already selects the other branch, the
					// setter throws IllegalStateException.
					if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").isPresent(ctx)) {
						// The handler registered for AirportCode receives the current value, and
						// the object it returns is stored through the setter, which also fixes the
						// selector.
						obj.setAirportCode((!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").isPresent(ctx)?null:(AirportCode)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").unmarshal(obj.getAirportCode(), ctx)));
					} else {
						if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
							// The structured-address branch follows the same pattern through the
							// handler registered for StructuredAddress.
							obj.setStructuredAddress((!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)?null:(StructuredAddress)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(obj.getStructuredAddress(), ctx)));
						}
					}
					ctx.popObject();
					return obj;
				}
				
				@SuppressWarnings("unchecked")
				public static void JiBX_farelogix_ndc_marshal_1_0(FulfillmentPartnerType.Fulfillments.Fulfillment.Location obj, MarshallingContext ctx) throws JiBXException {
					ctx.pushObject(obj);
					// Each branch is written only when it is the current choice and non-null,
					// airport code first, matching the read order.
					if (obj.ifAirportCode() && obj.getAirportCode() != null) {
						AirportCode value = obj.getAirportCode();
						// No tags are written here; all of the element output is left to the
						// registered AirportCode marshaller.
						ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportCode").marshal(value, ctx);
					}
					if (obj.ifStructuredAddress() && obj.getStructuredAddress() != null) {
						StructuredAddress value = obj.getStructuredAddress();
						ctx.getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(value, ctx);
					}
					ctx.popObject();
				}
			}
		}
	}
}
