package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.FareRefKey;

import java.math.BigInteger;
import java.sql.Date;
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

public class FlightPriceRS implements java.io.Serializable, IUnmarshallable, IMarshallable {

	//== BEGIN NESTED ===================================================================
	public static class Choice implements java.io.Serializable {

		//== BEGIN NESTED ===================================================================
		public static class FareGroup implements java.io.Serializable {

			//== BEGIN NESTED ===================================================================
			public static class TravelerGroup implements java.io.Serializable {

				//== BEGIN NESTED ===================================================================
				public static class CommissionGroup implements java.io.Serializable {

					public List<Commission> getCommissionList() {
						return commissionList;
					}

					public void setCommissionList(List<Commission> commissionList) {
						this.commissionList = commissionList;
					}

					public BigInteger getAmount() {
						return amount;
					}

					public void setAmount(BigInteger amount) {
						this.amount = amount;
					}

					/**
					 * Returns the instance it is given, or a new one if that is null.
					 * Unmarshalling into an existing CommissionGroup therefore overwrites its
					 * fields instead of replacing the object.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_newinstance_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new CommissionGroup();
						}
						return instance;
					}

					/**
					 * Reads only the attributes of the current start tag. It must run while the
					 * parser is still on that tag, before unmarshal_1_0 moves into the content.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {

						String text;
						// Every push here is matched by the popObject below. An exception between
						// them leaves the context stack unbalanced, so the context should not be
						// reused after a failure.
						ctx.pushTrackedObject(instance);

						// begin unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						text = ctx.attributeText(null, "Amount", null);
						// An absent Amount leaves the field null. A present value is trimmed
						// before parsing, so " 1500 " becomes 1500. Text that is not an integer,
						// such as "15.00" or an empty string, makes the BigInteger constructor
						// throw NumberFormatException.
						instance.setAmount(text == null ? null : new BigInteger(WhitespaceConversions.trim(text)));

						// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
						return instance;
					}

					/**
					 * Fills commissionList from the child elements. The current list is handed to
					 * the adapter, so a list already on the instance may be reused rather than
					 * replaced.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						instance.setCommissionList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_1(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCommissionList(), ctx), ctx));
						// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
						return instance;
					}

					/**
					 * A null Amount writes no attribute at all, which matches the null that
					 * unmarshalAttr produces when the attribute is absent.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(CommissionGroup instance, MarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						if (instance.getAmount() != null) {
							ctx.attribute(0, "Amount", instance.getAmount().toString());
						}
						// end marshalAttr

						ctx.popObject();
					}

					/**
					 * Writes only the child content. The enclosing element's start and end tags
					 * are expected to be written by the caller around the calls to marshalAttr and
					 * this method.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(CommissionGroup instance, MarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_43(instance.getCommissionList(), ctx);

						// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
					}

					//== BEGIN NESTED ===================================================================
					public static class Commission extends CommissionType implements java.io.Serializable {
						public String getRuleCode() {
							return ruleCode;
						}

						public void setRuleCode(String ruleCode) {
							this.ruleCode = ruleCode;
						}

						/**
						 * Reuses a non-null instance, the same way CommissionGroup does.
						 */
						public static Commission JiBX_binding_FlightPriceRS_newinstance_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {
							if (instance == null) {
								instance = new Commission();
							}
							return instance;
						}

						/**
						 * Superclass attributes are read first, then RuleCode. Both read from the
						 * same start tag, so neither step depends on the other's result. A missing
						 * RuleCode gives null.
						 */
						public static Commission JiBX_binding_FlightPriceRS_unmarshalAttr_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushTrackedObject(instance);

							// unmarshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(instance, ctx);

							// begin unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							instance.setRuleCode(ctx.attributeText(null, "RuleCode", null));
							// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							ctx.popObject();
							return instance;
						}

						/**
						 * Commission adds only an attribute. Its element content comes entirely
						 * from CommissionType.
						 */
						public static Commission JiBX_binding_FlightPriceRS_unmarshal_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// unmarshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(instance, ctx);

							ctx.popObject();
							return instance;
						}

						/**
						 * Superclass attributes are written before RuleCode, so RuleCode always
						 * comes last in the output. A null RuleCode is omitted.
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_2_0(Commission instance, MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// marshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(instance, ctx);

							// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							if (instance.getRuleCode() != null) {
								ctx.attribute(0, "RuleCode", instance.getRuleCode());
							}

							// end marshalAttr

							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_2_0(Commission instance, MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// marshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_marshal_1_0(instance, ctx);

							ctx.popObject();
						}

						private String ruleCode;

					} //== END NESTED ===================================================================

					/**
					 * The list starts empty and non-null, so getCommissionList can be iterated
					 * without a null check unless setCommissionList was given null.
					 */
					private List<Commission> commissionList = new ArrayList<Commission>();
					private BigInteger amount;
				}

				//== BEGIN NESTED ===================================================================
				public static class FareInfo implements java.io.Serializable {

					public Date getFareInfoDepartureDate() {
						return fareInfoDepartureDate;
					}

					public void setFareInfoDepartureDate(Date fareInfoDepartureDate) {
						this.fareInfoDepartureDate = fareInfoDepartureDate;
					}

					public String getFareInfoDepartureCode() {
						return fareInfoDepartureCode;
					}

					public void setFareInfoDepartureCode(String fareInfoDepartureCode) {
						this.fareInfoDepartureCode = fareInfoDepartureCode;
					}

					public String getFareInfoDepartureTime() {
						return fareInfoDepartureTime;
					}

					public void setFareInfoDepartureTime(String fareInfoDepartureTime) {
						this.fareInfoDepartureTime = fareInfoDepartureTime;
					}

					public String getFareInfoArrivalCode() {
						return fareInfoArrivalCode;
					}

					public void setFareInfoArrivalCode(String fareInfoArrivalCode) {
						this.fareInfoArrivalCode = fareInfoArrivalCode;
					}

					public Date getFareInfoArrivalDate() {
						return fareInfoArrivalDate;
					}

					public void setFareInfoArrivalDate(Date fareInfoArrivalDate) {
						this.fareInfoArrivalDate = fareInfoArrivalDate;
					}

					public String getFareInfoArrivalTime() {
						return fareInfoArrivalTime;
					}

					public void setFareInfoArrivalTime(String fareInfoArrivalTime) {
						this.fareInfoArrivalTime = fareInfoArrivalTime;
					}

					public List<RelatedSegment> getRelatedSegmentList() {
						return relatedSegmentList;
					}

					public void setRelatedSegmentList(List<RelatedSegment> relatedSegmentList) {
						this.relatedSegmentList = relatedSegmentList;
					}

					public String getFareInfoComponentMileage() {
						return fareInfoComponentMileage;
					}

					public void setFareInfoComponentMileage(String fareInfoComponentMileage) {
						this.fareInfoComponentMileage = fareInfoComponentMileage;
					}

					public String getFareInfoFareBasisCodeString() {
						return fareInfoFareBasisCodeString;
					}

					public void setFareInfoFareBasisCodeString(String fareInfoFareBasisCodeString) {
						this.fareInfoFareBasisCodeString = fareInfoFareBasisCodeString;
					}

					public String getFareInfoFareBasisCodePriceClass() {
						return fareInfoFareBasisCodePriceClass;
					}

					public void setFareInfoFareBasisCodePriceClass(String fareInfoFareBasisCodePriceClass) {
						this.fareInfoFareBasisCodePriceClass = fareInfoFareBasisCodePriceClass;
					}

					public BigInteger getFareInfoFareBasisCodeCode() {
						return fareInfoFareBasisCodeCode;
					}

					public void setFareInfoFareBasisCodeCode(BigInteger fareInfoFareBasisCodeCode) {
						this.fareInfoFareBasisCodeCode = fareInfoFareBasisCodeCode;
					}

					public FareComponent getFareComponent() {
						return fareComponent;
					}

					public void setFareComponent(FareComponent fareComponent) {
						this.fareComponent = fareComponent;
					}

					public FareRefKey getFareInfoFareRefKey() {
						return fareInfoFareRefKey;
					}

					public void setFareInfoFareRefKey(FareRefKey fareInfoFareRefKey) {
						this.fareInfoFareRefKey = fareInfoFareRefKey;
					}

					public String getFareInfoTicketDesignator() {
						return fareInfoTicketDesignator;
					}

					public void setFareInfoTicketDesignator(String fareInfoTicketDesignator) {
						this.fareInfoTicketDesignator = fareInfoTicketDesignator;
					}

					public AirlineCode getFareInfoAirlineCode() {
						return fareInfoAirlineCode;
					}

					public void setFareInfoAirlineCode(AirlineCode fareInfoAirlineCode) {
						this.fareInfoAirlineCode = fareInfoAirlineCode;
					}

					public String getFareInfoMarketName() {
						return fareInfoMarketName;
					}

					public void setFareInfoMarketName(String fareInfoMarketName) {
						this.fareInfoMarketName = fareInfoMarketName;
					}

					public String getFareInfoMileageZone() {
						return fareInfoMileageZone;
					}

					public void setFareInfoMileageZone(String fareInfoMileageZone) {
						this.fareInfoMileageZone = fareInfoMileageZone;
					}

					public FareRulesRemarks getFareRulesRemarks() {
						return fareRulesRemarks;
					}

					public void setFareRulesRemarks(FareRulesRemarks fareRulesRemarks) {
						this.fareRulesRemarks = fareRulesRemarks;
					}

					public com.evtavan.farelogix.ws.FlightPriceRS.Penalty getFareInfoPenalty() {
						return fareInfoPenalty;
					}

					public void setFareInfoPenalty(com.evtavan.farelogix.ws.FlightPriceRS.Penalty fareInfoPenalty) {
						this.fareInfoPenalty = fareInfoPenalty;
					}

					/**
					 * Looks ahead only: it returns true when the parser is positioned at a
					 * FareInfo start tag and consumes nothing. Callers use it to treat FareInfo as
					 * optional.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
							throws JiBXException {
						return ((IUnmarshallingContext) ctx).isAt(null, "FareInfo");
					}

					public static FareInfo JiBX_binding_FlightPriceRS_newinstance_1_0(FareInfo instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new FareInfo();
						}
						return instance;
					}

					/**
					 * Children are read strictly in the order below, and that order must match the
					 * document. An element out of place is either skipped as absent (optional
					 * ones) or causes a JiBXException (required ones). DepartureDate,
					 * DepartureCode, ArrivalCode, FareBasisCode and the AirlineCode element have
					 * no default, so any of them missing throws.
					 */
					public static FareInfo JiBX_binding_FlightPriceRS_unmarshal_1_0(FareInfo instance, UnmarshallingContext ctx)
							throws JiBXException {

						String text;
						FareRefKey fareRefKey;
						AirlineCode airlineCode;
						com.evtavan.farelogix.ws.FlightPriceRS.Penalty penalty;
						ctx.pushTrackedObject(instance);

						// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.parsePastStartTag(null, "FareInfo");

						// DepartureDate is required. Its text is trimmed before conversion to
						// java.sql.Date, and a value that is not a valid date makes
						// deserialization fail.
						text = ctx.parseElementText(null, "DepartureDate");
						instance.setFareInfoDepartureDate(text == null ? null : Utility.deserializeSqlDate(WhitespaceConversions.trim(text)));
						instance.setFareInfoDepartureCode(ctx.parseElementText(null, "DepartureCode"));
						instance.setFareInfoDepartureTime(ctx.parseElementText(null, "DepartureTime", null));
						instance.setFareInfoArrivalCode(ctx.parseElementText(null, "ArrivalCode"));
						// ArrivalDate is optional, unlike DepartureDate. Absent text leaves the
						// field null.
						text = ctx.parseElementText(null, "ArrivalDate", null);
						instance.setFareInfoArrivalDate(text == null ? null : Utility.deserializeSqlDate(WhitespaceConversions.trim(text)));
						instance.setFareInfoArrivalTime(ctx.parseElementText(null, "ArrivalTime", null));
						instance.setRelatedSegmentList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_3(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRelatedSegmentList(), ctx), ctx));
						instance.setFareInfoComponentMileage(ctx.parseElementText(null, "ComponentMileage", null));

						// PriceClass and Code are attributes of FareBasisCode. They must be read
						// while the parser sits on its start tag, before parsePastStartTag moves
						// into the content. Code is trimmed and parsed as BigInteger, so " 7 "
						// gives 7 and a non-numeric value throws NumberFormatException.
						ctx.parseToStartTag(null, "FareBasisCode");
						instance.setFareInfoFareBasisCodePriceClass(ctx.attributeText(null, "PriceClass", null));
						text = ctx.attributeText(null, "Code", null);
						instance.setFareInfoFareBasisCodeCode(text == null ? null : new BigInteger(WhitespaceConversions.trim(text)));
						ctx.parsePastStartTag(null, "FareBasisCode");
						// The text content becomes the fare basis string. Only after this does the
						// parser consume the FareBasisCode end tag.
						instance.setFareInfoFareBasisCodeString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "FareBasisCode");
						// FareComponent is optional: when the next element is not a FareComponent,
						// the field is set to null.
						instance.setFareComponent(!FareComponent.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : FareComponent.JiBX_binding_FlightPriceRS_unmarshal_1_0(FareComponent.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFareComponent(), ctx), ctx));
						// The registered FareRefKey unmarshaller first checks whether its element
						// is present. An absent key clears the field to null.
						fareRefKey = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").isPresent(ctx) ? (FareRefKey) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").unmarshal(instance.getFareInfoFareRefKey(), ctx) : null;
						instance.setFareInfoFareRefKey(fareRefKey);
						instance.setFareInfoTicketDesignator(ctx.parseElementText(null, "TicketDesignator", null));
						// AirlineCode is unmarshalled without a presence check, so the element is
						// mandatory here and its absence raises a JiBXException.
						airlineCode = (AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(instance.getFareInfoAirlineCode(), ctx);
						instance.setFareInfoAirlineCode(airlineCode);
						instance.setFareInfoMarketName(ctx.parseElementText(null, "MarketName", null));
						instance.setFareInfoMileageZone(ctx.parseElementText(null, "MileageZone", null));
						// FareRulesRemarks is handled inline in two passes on the same instance.
						// First its attributes are read from the start tag, then the parser moves
						// past the tag and the content is read. Reversing these steps would lose
						// the attributes.
						if (((IUnmarshallingContext) ctx).isAt(null, "FareRulesRemarks")) {

							// start unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parseToStartTag(null, "FareRulesRemarks");
							instance.setFareRulesRemarks(FareRulesRemarks.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FareRulesRemarks.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFareRulesRemarks(), ctx), ctx));

							// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parsePastStartTag(null, "FareRulesRemarks");

							// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							instance.setFareRulesRemarks(FareRulesRemarks.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getFareRulesRemarks(), ctx));
							// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parsePastCurrentEndTag(null, "FareRulesRemarks");
						} else {
							// Explicitly clearing the field matters when an existing FareInfo is
							// reused, so that stale remarks do not survive a document without
							// them.
							instance.setFareRulesRemarks((FareRulesRemarks) null);
						}
						// Penalty is optional and follows the same presence-check pattern as
						// FareRefKey.
						penalty = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").isPresent(ctx) ? (com.evtavan.farelogix.ws.FlightPriceRS.Penalty) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").unmarshal(instance.getFareInfoPenalty(), ctx) : null;
						instance.setFareInfoPenalty(penalty);

						// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.parsePastCurrentEndTag(null, "FareInfo");

						ctx.popObject();
						return instance;
					}

					/**
					 * Writes children in the same order that unmarshal_1_0 reads them, so the
					 * output can be parsed back. Optional values that are null are omitted.
					 * Required ones (DepartureDate, DepartureCode, ArrivalCode, FareBasisCode,
					 * AirlineCode) are always written.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareInfo instance, MarshallingContext ctx)
							throws JiBXException {

						MarshallingContext attrContext;
						ctx.pushObject(instance);

						// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.startTag(0, "FareInfo").element(0, "DepartureDate", Utility.serializeSqlDate(instance.getFareInfoDepartureDate())).element(0, "DepartureCode", instance.getFareInfoDepartureCode());
						if (instance.getFareInfoDepartureTime() != null) {
							ctx.element(0, "DepartureTime", instance.getFareInfoDepartureTime());
						}
						ctx.element(0, "ArrivalCode", instance.getFareInfoArrivalCode());
						if (instance.getFareInfoArrivalDate() != null) {
							ctx.element(0, "ArrivalDate", Utility.serializeSqlDate(instance.getFareInfoArrivalDate()));
						}
						if (instance.getFareInfoArrivalTime() != null) {
							ctx.element(0, "ArrivalTime", instance.getFareInfoArrivalTime());
						}
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_45(instance.getRelatedSegmentList(), ctx);
						if (instance.getFareInfoComponentMileage() != null) {
							ctx.element(0, "ComponentMileage", instance.getFareInfoComponentMileage());
						}
						// Attributes have to be added before closeStartContent. After that point
						// only content can follow.
						attrContext = ctx.startTagAttributes(0, "FareBasisCode");
						if (instance.getFareInfoFareBasisCodePriceClass() != null) {
							attrContext = attrContext.attribute(0, "PriceClass", instance.getFareInfoFareBasisCodePriceClass());
						}
						if (instance.getFareInfoFareBasisCodeCode() != null) {
							attrContext = attrContext.attribute(0, "Code", instance.getFareInfoFareBasisCodeCode().toString());
						}
						// The FareBasisCode element is always emitted, even when both attributes
						// are null.
						attrContext.closeStartContent().writeContent(instance.getFareInfoFareBasisCodeString()).endTag(0, "FareBasisCode");
						if (instance.getFareComponent() != null) {
							FareComponent.JiBX_binding_FlightPriceRS_marshal_1_0(instance.getFareComponent(), ctx);
						}
						// A null FareRefKey is skipped entirely, which mirrors the presence check
						// used when reading.
						if (instance.getFareInfoFareRefKey() != null) {
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").marshal(instance.getFareInfoFareRefKey(), ctx);
						}
						if (instance.getFareInfoTicketDesignator() != null) {
							ctx.element(0, "TicketDesignator", instance.getFareInfoTicketDesignator());
						}
						((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(instance.getFareInfoAirlineCode(), ctx);
						if (instance.getFareInfoMarketName() != null) {
							ctx.element(0, "MarketName", instance.getFareInfoMarketName());
						}
						if (instance.getFareInfoMileageZone() != null) {
							ctx.element(0, "MileageZone", instance.getFareInfoMileageZone());
						}
						// The start tag, the attributes, the closing of the start tag, the content
						// and the end tag must be emitted in this sequence to produce a
						// well-formed FareRulesRemarks element.
						if (instance.getFareRulesRemarks() != null) {

							// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks
							ctx.startTagAttributes(0, "FareRulesRemarks");

							// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							FareRulesRemarks.JiBX_binding_FlightPriceRS_marshalAttr_1_0(instance.getFareRulesRemarks(), ctx);

							// end marshalAttr
							ctx.closeStartContent();

							FareRulesRemarks.JiBX_binding_FlightPriceRS_marshal_1_0(instance.getFareRulesRemarks(), ctx);
							ctx.endTag(0, "FareRulesRemarks");
							// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

						}
						if (instance.getFareInfoPenalty() != null) {
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").marshal(instance.getFareInfoPenalty(), ctx);
						}

						// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.endTag(0, "FareInfo");
						ctx.popObject();
						return;
					}

					private Date fareInfoDepartureDate;
					private String fareInfoDepartureCode;
					private String fareInfoDepartureTime;
					private String fareInfoArrivalCode;
					private Date fareInfoArrivalDate;
					private String fareInfoArrivalTime;
					/**
					 * The list starts empty and non-null, so related segments can be added before
					 * any unmarshalling.
					 */
					private List<RelatedSegment> relatedSegmentList = new ArrayList<RelatedSegment>();
					private String fareInfoComponentMileage;
					private String fareInfoFareBasisCodeString;
					private String fareInfoFareBasisCodePriceClass;
					private BigInteger fareInfoFareBasisCodeCode;
					private FareComponent fareComponent;
					private FareRefKey fareInfoFareRefKey;
					private String fareInfoTicketDesignator;
					private AirlineCode fareInfoAirlineCode;
					private String fareInfoMarketName;
					private String fareInfoMileageZone;
					private FareRulesRemarks fareRulesRemarks;
					private com.evtavan.farelogix.ws.FlightPriceRS.Penalty fareInfoPenalty;
				}

			} //== END NESTED ===================================================================
		} //== END NESTED ===================================================================
	} //== END NESTED ===================================================================
}
