package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.S5;
import com.evtavan.farelogix.ws.CommonTypes.S7;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS  implements Serializable, IUnmarshallable ,IMarshallable {

	private Choice choice;

	public static class Choice implements Serializable {
		
		public static class FareGroup implements Serializable {

			public static class BaggageData implements Serializable {

				public static class CarryOnAllowance implements Serializable {
					
					private TotalWeight totalWeight;

					private ChoiceInner choice;
					
					private List<Piece> pieceList = new ArrayList<>();

					
					private String carryOnAllowanceMSCarrier;
					private S5 carryOnAllowanceS5;
					private S7 carryOnAllowanceS7;
					
					private String carryOnAllowanceServiceCode;
					private String carryOnAllowanceFQTVStatus;
					private String carryOnAllowanceFQTVNumber;

					/**
					 * Setting the weight also sets the choice selector to 1, which keeps the
					 * selector in step with the MaxPieces/TotalWeight alternative.
					 */
					public void setTotalWeight(TotalWeight totalWeight_) {
				        setCarryOnAllowanceChoiceSelect(1);
						totalWeight = totalWeight_;
					}

					public ChoiceInner getChoice() {
						return choice;
					}
					public void setChoice(ChoiceInner choice) {
						this.choice = choice;
					}

					public List<Piece> getPieceList() {
						return pieceList;
					}

					public void setPieceList(List<Piece> list) {
						pieceList = list;
					}
					
					public String getCarryOnAllowanceMSCarrier() {
						return carryOnAllowanceMSCarrier;
					}
					public void setCarryOnAllowanceMSCarrier(String carryOnAllowanceMSCarrier) {
						this.carryOnAllowanceMSCarrier = carryOnAllowanceMSCarrier;
					}

					public S5 getCarryOnAllowanceS5() {
						return carryOnAllowanceS5;
					}
					public void setCarryOnAllowanceS5(S5 s5) {
						carryOnAllowanceS5 = s5;
					}
					public S7 getCarryOnAllowanceS7() {
						return carryOnAllowanceS7;
					}
					public void setCarryOnAllowanceS7(S7 s7) {
						carryOnAllowanceS7 = s7;
					}
					
					public String getCarryOnAllowanceServiceCode() {
						return carryOnAllowanceServiceCode;
					}
					public void setCarryOnAllowanceServiceCode(String carryOnAllowanceServiceCode) {
						this.carryOnAllowanceServiceCode = carryOnAllowanceServiceCode;
					}
					
					public String getCarryOnAllowanceFQTVStatus() {
						return carryOnAllowanceFQTVStatus;
					}
					public void setCarryOnAllowanceFQTVStatus(String carryOnAllowanceFQTVStatus) {
						this.carryOnAllowanceFQTVStatus = carryOnAllowanceFQTVStatus;
					}
					
					public String getCarryOnAllowanceFQTVNumber() {
						return carryOnAllowanceFQTVNumber;
					}
					public void setCarryOnAllowanceFQTVNumber(String carryOnAllowanceFQTVNumber) {
						this.carryOnAllowanceFQTVNumber = carryOnAllowanceFQTVNumber;
					}
					

					/**
					 * Hook for JiBX: tells the enclosing unmarshaller whether the current element
					 * is a CarryOnAllowance, so an absent element leaves the field null instead of
					 * failing.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
					{
						return ctx.isAt(null, "CarryOnAllowance");
					}

					/**
					 * Reuses the passed object when one exists so unmarshalling can fill in an
					 * already populated instance; a new one is made only on null.
					 */
					public static CarryOnAllowance JiBX_binding_FlightPriceRS_newinstance_1_0(CarryOnAllowance allowance, UnmarshallingContext ctx) throws JiBXException {
						if (allowance == null) {
							allowance = new CarryOnAllowance();
						}
						return allowance;
					}

					/**
					 * Order matters here: the reads follow the element order the binding expects
					 * (traveler refs, segment refs, MaxPieces or TotalWeight, choice, pieces,
					 * MSCarrier, S5, S7), and the parser only moves forward, so reordering these
					 * steps makes later elements go unmatched.
					 */
					public static CarryOnAllowance JiBX_binding_FlightPriceRS_unmarshal_1_0(CarryOnAllowance allowance, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(allowance);
						ctx.parseToStartTag(null, "CarryOnAllowance");
						// Attributes have to be read while the parser sits on the start tag, which
						// is why they come before parsePastStartTag; each one is null when it is
						// missing.
						allowance.setCarryOnAllowanceServiceCode(ctx.attributeText(null, "ServiceCode", null));
						allowance.setCarryOnAllowanceFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
						allowance.setCarryOnAllowanceFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));
						ctx.parsePastStartTag(null, "CarryOnAllowance");
						
						allowance.setCarryOnAllowanceTravelerIDRefList(
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
										JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getCarryOnAllowanceTravelerIDRefList(), ctx), ctx));
						
						allowance.setSegmentIDRefList(
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_28(
										JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getSegmentIDRefList(), ctx), ctx));

						// MaxPieces and TotalWeight are alternatives: when both are present only
						// MaxPieces is read here, and the TotalWeight element is then left in the
						// stream.
						if (ctx.isAt(null, "MaxPieces")) {
							// Surrounding whitespace is trimmed before parsing, so " 2 " becomes
							// 2; text that is not an integer makes BigInteger throw
							// NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxPieces"));
							allowance.setCarryOnAllowanceMaxPieces((text == null) ? null : new java.math.BigInteger(text));
						} else if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")) {
		                    if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")){
		                        // TotalWeight is read in two passes: its Unit attribute from the
		                        // start tag, then its decimal from the element content.
		                        ctx.parseToStartTag(null, "TotalWeight");
		                        allowance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
		                           TotalWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getTotalWeight(), ctx), ctx));
		
		                        ctx.parsePastStartTag(null, "TotalWeight");
		                        allowance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(allowance.getTotalWeight(), ctx));
		
		                        ctx.parsePastCurrentEndTag(null, "TotalWeight");
		                    } else allowance.setTotalWeight((TotalWeight)null);
						}

						// The choice and the piece list are set to null when their elements are
						// absent, which replaces any earlier value, including the empty list the
						// field starts with.
						allowance.setChoice(
								!ChoiceInner.JiBX_binding_FlightPriceRS_test_1_0(ctx)
									?null
									:ChoiceInner.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ChoiceInner.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getChoice(), ctx), ctx));
						
						allowance.setPieceList(
								!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_25(ctx)
									?null
									:JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_31(
											JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getPieceList(), ctx), ctx));
						
						// MSCarrier is optional; the null default leaves the field null when the
						// element is absent.
						allowance.setCarryOnAllowanceMSCarrier(ctx.parseElementText(null, "MSCarrier", null));
						// S5 and S7 come from unmarshallers registered under the class name, and
						// each one is asked isPresent first so an absent element gives null.
						allowance.setCarryOnAllowanceS5(
								!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx)
									?null
									:(S5)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").unmarshal(
											allowance.getCarryOnAllowanceS5(), ctx));

						allowance.setCarryOnAllowanceS7(
								!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx)
									?null
									:(S7)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").unmarshal(
											allowance.getCarryOnAllowanceS7(), ctx));

						ctx.parsePastCurrentEndTag(null, "CarryOnAllowance");
						ctx.popObject();
						return allowance;
					}

					/**
					 * Writes the elements in the same order the unmarshaller reads them, so
					 * whatever is written here can be read back.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(CarryOnAllowance allowance, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(allowance);
						// Optional attributes are written only when they are non-null, and all of
						// them must be added before closeStartContent ends the start tag.
						MarshallingContext ctx_ = ctx.startTagAttributes(0, "CarryOnAllowance");
						if (allowance.getCarryOnAllowanceServiceCode() != null) {
							ctx_ = ctx_.attribute(0, "ServiceCode", allowance.getCarryOnAllowanceServiceCode());
						}
						if (allowance.getCarryOnAllowanceFQTVStatus() != null) {
							ctx_ = ctx_.attribute(0, "FQTVStatus", allowance.getCarryOnAllowanceFQTVStatus());
						}
						if (allowance.getCarryOnAllowanceFQTVNumber() != null) {
							ctx_ = ctx_.attribute(0, "FQTVNumber", allowance.getCarryOnAllowanceFQTVNumber());
						}

						MarshallingContext ctx1_ = ctx_.closeStartContent();
						
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(allowance.getCarryOnAllowanceTravelerIDRefList(), ctx);
						
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_68(allowance.getSegmentIDRefList(), ctx);
						
						if (allowance.ifCarryOnAllowanceMaxPieces()) {
							ctx1_ = ctx1_.element(0, "MaxPieces", allowance.getCarryOnAllowanceMaxPieces().toString());
						}
						// TotalWeight gets its Unit attribute and closed start tag before its
						// content, which mirrors the two-pass read.
						if(allowance.ifTotalWeight()){
		                    TotalWeight totalWeight = allowance.getTotalWeight();
		                    ctx.startTagAttributes(0, "TotalWeight");
		                    TotalWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(totalWeight, ctx);
		                    ctx.closeStartContent();
		                    TotalWeight.JiBX_binding_FlightPriceRS_marshal_1_0(totalWeight, ctx);
		
		                    ctx.endTag(0, "TotalWeight");
		                }

						// The choice and the piece list are written only when non-null; an empty
						// piece list is still handed to the adapter.
						ChoiceInner choice = allowance.getChoice();
						if (choice!=null) {
						  ChoiceInner.JiBX_binding_FlightPriceRS_marshal_1_0(choice, ctx);
						}

						List<Piece> pieceList = allowance.getPieceList();
						if (pieceList!=null) {
						  JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_71(pieceList, ctx);
						}

						if (allowance.getCarryOnAllowanceMSCarrier() != null) {
							ctx1_ = ctx1_.element(0, "MSCarrier", allowance.getCarryOnAllowanceMSCarrier());
						}

						if (allowance.getCarryOnAllowanceS5() != null) {
							S5 s5_ = allowance.getCarryOnAllowanceS5();
							((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").marshal(s5_, ctx);
						}

						if (allowance.getCarryOnAllowanceS7() != null) {
							S7 s7_ = allowance.getCarryOnAllowanceS7();
							((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").marshal(s7_, ctx);
						}

						// The end tag comes only after every child element has been written.
						ctx1_.endTag(0, "CarryOnAllowance");
						ctx.popObject();
					}

					/**
					 * A segment reference kept as element text, plus an optional RefType
					 * attribute.
					 */
					public static class SegmentIDRef implements Serializable {

						private String string;

						private String refType;

						public String getString() {
							return string;
						}
						public void setString(String string) {
							this.string = string;
						}

						public String getRefType() {
							return refType;
						}
						public void setRefType(String refType) {
							this.refType = refType;
						}

						public static SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							if (ref == null) {
								ref = new SegmentIDRef();
							}
							return ref;
						}

						/**
						 * RefType is optional: it is read with a null default and is only written
						 * when it is non-null.
						 */
						public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(ref);
							ref.setRefType(ctx.attributeText(null, "RefType", null));
							ctx.popObject();
							return ref;
						}

						public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							ref.setString(ctx.parseContentText());
							ctx.popObject();
							return ref;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(SegmentIDRef ref, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							if (ref.getRefType() != null) {
								ctx.attribute(0, "RefType", ref.getRefType());
							}
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(SegmentIDRef ref, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							ctx.writeContent(ref.getString());
							ctx.popObject();
						}
					}

					/**
					 * Weight value held as element text, with a Unit attribute.
					 */
					public static class TotalWeight implements Serializable {

						private BigDecimal decimal;

						private String unit;

						public BigDecimal getDecimal() {
							return decimal;
						}
						public void setDecimal(BigDecimal decimal) {
							this.decimal = decimal;
						}

						public String getUnit() {
							return unit;
						}
						public void setUnit(String unit) {
							this.unit = unit;
						}

						public static TotalWeight JiBX_binding_FlightPriceRS_newinstance_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							if (weight == null) {
								weight = new TotalWeight();
							}
							return weight;
						}

						/**
						 * Unit is read with the two-argument attributeText, so it counts as
						 * required: a missing Unit attribute throws JiBXException here, unlike the
						 * optional attributes on CarryOnAllowance.
						 */
						public static TotalWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(weight);
							weight.setUnit(ctx.attributeText(null, "Unit"));
							ctx.popObject();
							return weight;
						}

						public static TotalWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							// Trimmed text is turned into a BigDecimal, so "7.5" gives 7.5; text
							// that is not a number throws NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.parseContentText());
							weight.setDecimal((text == null) ? null : new BigDecimal(text));
							ctx.popObject();
							return weight;
						}

						/**
						 * Unit is always written, with no null check, to match the required read.
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(TotalWeight weight, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							ctx.attribute(0, "Unit", weight.getUnit());
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(TotalWeight weight, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							// Java5DecimalConvert turns the BigDecimal into XML text; the decimal
							// is expected to be set.
							ctx.writeContent(Java5DecimalConvert.serializeDecimal(weight.getDecimal()));
							ctx.popObject();
						}
					}
				}
			}
		}
	}

}
