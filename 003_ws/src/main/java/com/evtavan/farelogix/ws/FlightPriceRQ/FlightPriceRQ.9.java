package com.evtavan.farelogix.ws.FlightPriceRQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ
	implements Serializable, IUnmarshallable, IMarshallable {
	
	@SuppressWarnings("serial")
	public static class OptionalServices
		implements Serializable {
		
		@SuppressWarnings("serial")
		public static class Service
			implements Serializable {
			
			
			private String description;
			
			private DescriptionDetails descriptionDetails;
			
			@SuppressWarnings("serial")
			public static class Redemption
				implements Serializable {
				
				@SuppressWarnings("serial")
				public static class Redeem
					implements Serializable {
					
					private Operation operation;
					
					private Offer offer;

					public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
							Redeem instance,
							MarshallingContext ctx)
						throws JiBXException {
						// pushing composite on stack
						ctx.pushObject(instance);
						// RequiredAmount is always written, with no null check. A null
						// getRequiredAmountInteger() throws NullPointerException, so it must be
						// set before marshalling.
						ctx.startTagAttributes(0, "RequiredAmount")
							.attribute(
								0,
								"Unit",
								instance.getRequiredAmountUnit()).closeStartContent()
							.writeContent(
								instance.getRequiredAmountInteger().toString())
							.endTag(0, "RequiredAmount");
						// RedemptionAmountCalc is optional and written through toString() only
						// when it is non-null.
						if (instance.getRedemptionAmountCalc() != null) {
							ctx.element(
								0,
								"RedemptionAmountCalc",
								instance.getRedemptionAmountCalc().toString());
						}
						// Operation's attributes are written before the start tag is closed, then
						// its child elements follow, in two separate passes.
						if (instance.getOperation() != null) {
							Operation obj = instance.getOperation();
							ctx.startTagAttributes(0, "Operation");
							Operation.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
								obj,
								ctx);
							ctx.closeStartContent();
							Operation
								.JiBX_binding_FlightPriceRQ_marshal_1_0(obj, ctx);
							ctx.endTag(0, "Operation");
						}
						if (instance.getOffer() != null) {
							Offer obj = instance.getOffer();
							ctx.startTag(0, "Offer");
							Offer.JiBX_binding_FlightPriceRQ_marshal_1_0(obj, ctx);
							ctx.endTag(0, "Offer");
						}
						// popping composite from stack
						ctx.popObject();
					}

					@SuppressWarnings("serial")
					public static class Operation
						implements Serializable {
						
						
						private Adjustment adjustment;
						
						private String designator;
						
						private String reason;
						
						private DescriptionDetails descriptionDetails;
						
						private String seq;
						
						private String type;
						
						public Adjustment getAdjustment() {
							return adjustment;
						}
						
						public void setAdjustment(Adjustment _adjustment) {
							adjustment = _adjustment;
						}
						
						public String getDesignator() {
							return designator;
						}
						
						public void setDesignator(String _designator) {
							designator = _designator;
						}
						
						public String getReason() {
							return reason;
						}
						
						public void setReason(String _reason) {
							reason = _reason;
						}
						
						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}
						
						public void setDescriptionDetails(DescriptionDetails _descriptionDetails) {
							descriptionDetails = _descriptionDetails;
						}
						
						public String getSeq() {
							return seq;
						}
						
						public void setSeq(String _seq) {
							seq = _seq;
						}
						
						public String getType() {
							return type;
						}
						
						public void setType(String _type) {
							type = _type;
						}
						
						/**
						 * Reuses the existing instance when one is given, so unmarshalling can
						 * fill an object already in place. It allocates only when old is null.
						 */
						public static Operation JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							if (old == null) {
								old = new Operation();
							}
							return old;
						}
						
						public static Operation JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushTrackedObject(old);
							// Seq and Type are optional attributes. When either is absent the
							// default null is stored, which replaces any value already on a reused
							// instance.
							old.setSeq(ctx.attributeText(null, "Seq", null));
							old.setType(ctx.attributeText(null, "Type", null));
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						public static Operation JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(old);
							// checking single element occurrence
							if (ctx.isAt(null, "Adjustment")) {
								// Adjustment carries only attributes, so its attributes are read
								// at the start tag. The content is then passed over and the end
								// tag consumed, with any child content ignored.
								ctx.parseToStartTag(null, "Adjustment");
								old
									.setAdjustment((Adjustment) Adjustment
										.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
											Adjustment
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getAdjustment(),
													ctx),
											ctx));
								ctx.parsePastStartTag(null, "Adjustment");
								ctx.parsePastCurrentEndTag(null, "Adjustment");
							} else {
								// When the element is absent, null is set explicitly so a reused
								// instance does not keep an Adjustment from an earlier parse.
								old.setAdjustment((Adjustment) null);
							}
							// checking single element occurrence
							old.setDesignator(ctx.parseElementText(
								null,
								"Designator",
								null));
							// checking single element occurrence
							old.setReason(ctx.parseElementText(null, "Reason", null));
							// checking single element occurrence
							if (ctx.isAt(null, "DescriptionDetails")) {
								// DescriptionDetails holds only child text elements, so the start
								// tag is passed before its content is parsed, unlike Adjustment,
								// which reads attributes at the start tag.
								ctx.parsePastStartTag(null, "DescriptionDetails");
								old
									.setDescriptionDetails((DescriptionDetails) DescriptionDetails
										.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
											DescriptionDetails
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getDescriptionDetails(),
													ctx),
											ctx));
								ctx.parsePastCurrentEndTag(
									null,
									"DescriptionDetails");
							} else {
								// Cleared so a reused instance does not keep stale details.
								old
									.setDescriptionDetails((DescriptionDetails) null);
							}
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						/**
						 * Must run between startTagAttributes and closeStartContent, because
						 * attributes can only be added while the start tag is still open.
						 */
						public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
								Operation instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							if (instance.getSeq() != null) {
								ctx.attribute(0, "Seq", instance.getSeq());
							}
							if (instance.getType() != null) {
								ctx.attribute(0, "Type", instance.getType());
							}
							// popping composite from stack
							ctx.popObject();
						}
						
						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Operation instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							if (instance.getAdjustment() != null) {
								Adjustment obj = instance.getAdjustment();
								ctx.startTagAttributes(0, "Adjustment");
								Adjustment
									.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
										obj,
										ctx);
								// Adjustment is written as an empty element because it carries
								// attributes only. This matches the unmarshal path, which skips
								// any content.
								ctx.closeStartEmpty();
							}
							// Each optional child is written only when it is non-null, in the same
							// order that unmarshal reads them: Adjustment, Designator, Reason,
							// DescriptionDetails.
							if (instance.getDesignator() != null) {
								ctx.element(
									0,
									"Designator",
									instance.getDesignator());
							}
							if (instance.getReason() != null) {
								ctx.element(0, "Reason", instance.getReason());
							}
							if (instance.getDescriptionDetails() != null) {
								DescriptionDetails obj = instance.getDescriptionDetails();
								ctx.startTag(0, "DescriptionDetails");
								DescriptionDetails
									.JiBX_binding_FlightPriceRQ_marshal_1_0(
										obj,
										ctx);
								ctx.endTag(0, "DescriptionDetails");
							}
							// popping composite from stack
							ctx.popObject();
						}
						
						@SuppressWarnings("serial")
						public static class Adjustment
							implements Serializable {
							
							private String input;
							
							private String result;
							
							public String getInput() {
								return input;
							}
							
							public void setInput(String _input) {
								input = _input;
							}
							
							public String getResult() {
								return result;
							}
							
							public void setResult(String _result) {
								result = _result;
							}
							
							public static Adjustment JiBX_binding_FlightPriceRQ_newinstance_1_0(
									Adjustment old,
									UnmarshallingContext ctx)
								throws JiBXException {
								if (old == null) {
									old = new Adjustment();
								}
								return old;
							}
							
							public static Adjustment JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
									Adjustment old,
									UnmarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushTrackedObject(old);
								// Input and Result are both optional. A missing attribute sets the
								// field to null.
								old.setInput(ctx.attributeText(null, "Input", null));
								old.setResult(ctx.attributeText(null, "Result", null));
								// popping composite from stack
								ctx.popObject();
								return old;
							}

							public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
									Adjustment instance,
									MarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushObject(instance);
								if (instance.getInput() != null) {
									ctx.attribute(0, "Input", instance.getInput());
								}
								if (instance.getResult() != null) {
									ctx.attribute(0, "Result", instance.getResult());
								}
								// popping composite from stack
								ctx.popObject();
							}
						}
						
						@SuppressWarnings("serial")
						public static class DescriptionDetails
							implements Serializable {
							
							private List<String> textList;
							
							public List<String> getTextList() {
								return textList;
							}
							
							public void setTextList(List<String> _textList) {
								textList = _textList;
							}
							
							{
								// Starts with an empty list so marshal and the munge adapter
								// receive a list rather than null, unless setTextList(null) is
								// called.
								textList = new ArrayList<String>();
							}
							
							public static DescriptionDetails JiBX_binding_FlightPriceRQ_newinstance_1_0(
									DescriptionDetails old,
									UnmarshallingContext ctx)
								throws JiBXException {
								if (old == null) {
									old = new DescriptionDetails();
								}
								return old;
							}
							
							public static DescriptionDetails JiBX_binding_FlightPriceRQ_unmarshal_1_0(
									DescriptionDetails old,
									UnmarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushTrackedObject(old);
								// The adapter is given the current list to fill, and its result
								// replaces the field. A reused instance's old entries may
								// therefore persist, depending on the adapter.
								old
									.setTextList(JiBX_binding_FlightPriceRQMungeAdapter
										.JiBX_binding_FlightPriceRQ_unmarshal_1_14(
											JiBX_binding_FlightPriceRQMungeAdapter
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getTextList(),
													ctx),
											ctx));
								// popping composite from stack
								ctx.popObject();
								return old;
							}

							public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
									DescriptionDetails instance,
									MarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushObject(instance);
								JiBX_binding_FlightPriceRQMungeAdapter
									.JiBX_binding_FlightPriceRQ_marshal_1_56(
										instance.getTextList(),
										ctx);
								// popping composite from stack
								ctx.popObject();
							}
						}
					}
					
					@SuppressWarnings("serial")
					public static class Offer
						implements Serializable {
						
						private boolean description;
						
						private List<Units> unitControlList;

						public boolean ifDescriptionPresent() {
							return description;
						}

						public void flagDescriptionPresent(boolean _description) {
							description = _description;
						}

						public List<Units> getUnitControlList() {
							return unitControlList;
						}
						
						public void setUnitControlList(List<Units> _unitControlList) {
							unitControlList = _unitControlList;
						}
						
						{
							// Starts with an empty list so marshalling an Offer with no units
							// still has a list to pass inside UnitControl.
							unitControlList = new ArrayList<Units>();
						}
						
						public static Offer JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Offer old,
								UnmarshallingContext ctx)
							throws JiBXException {
							if (old == null) {
								old = new Offer();
							}
							return old;
						}
						
						public static Offer JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Offer old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushTrackedObject(old);
							// OfferCodeID is skipped without reading its content, so any text or
							// children it had are lost on unmarshal, and marshal writes it back as
							// an empty element.
							ctx.parsePastElement(null, "OfferCodeID");
							// only the first check records whether a Description is present
							boolean first = true;
							boolean isDescriptionPresent;
							while (true) {
								isDescriptionPresent = ctx.isAt(null, "Description");
								if (first) {
									old.flagDescriptionPresent(isDescriptionPresent);
								}
								if (isDescriptionPresent) {
									ctx.parsePastElement(null, "Description");
									first = false;
								} else {
									break;
								}
							}
							// UnitControl is required here, since parsePastStartTag fails if the
							// element is absent. The marshal side always writes it, even for an
							// empty list.
							ctx.parsePastStartTag(null, "UnitControl");
							old
								.setUnitControlList(JiBX_binding_FlightPriceRQMungeAdapter
									.JiBX_binding_FlightPriceRQ_unmarshal_1_19(
										JiBX_binding_FlightPriceRQMungeAdapter
											.JiBX_binding_FlightPriceRQ_newinstance_1_0(
												old.getUnitControlList(),
												ctx),
										ctx));
							ctx.parsePastCurrentEndTag(null, "UnitControl");
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Offer instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
							// The flag is the only Description state kept, so at most one empty
							// Description is written back however many were read.
							if (instance.ifDescriptionPresent()) {
								ctx.startTagAttributes(0, "Description").closeStartEmpty();
							}
							ctx.startTag(0, "UnitControl");
							JiBX_binding_FlightPriceRQMungeAdapter
								.JiBX_binding_FlightPriceRQ_marshal_1_61(
									instance.getUnitControlList(),
									ctx);
							ctx.endTag(0, "UnitControl");
							// popping composite from stack
							ctx.popObject();
						}
					}
					
				}
			}
			
		}
		
	}


}
