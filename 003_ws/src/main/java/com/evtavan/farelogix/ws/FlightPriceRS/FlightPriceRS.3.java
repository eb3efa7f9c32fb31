package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.BaseFareType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root type for the flight price response; its binding code reads and writes TravelerGroup
 * elements through the nested classes below.
 */
public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

	public static class Choice implements Serializable {

		public static class FareGroup implements Serializable {

			public static class TravelerGroup implements Serializable {

				private ExemptedTaxes travelerGroupPriceExemptedTaxes;
				private CommissionGroup commissionGroup;
				private com.evtavan.farelogix.ws.FlightPriceRS.Penalty travelerGroupPenalty;
				private TicketByDate travelerGroupTicketByDate;
				private Certificates certificates;
				private RuleBuster ruleBuster;
				private ExchangeInfo exchangeInfo;
				private FeeGroup feeGroup;

				/**
				 * Reads one TravelerGroup element into obj, which may be an existing instance to
				 * refill. Child elements are read in a fixed order, which must match the order the
				 * marshal method writes them in; moving a step in one method without the other
				 * breaks round trips.
				 */
				public static TravelerGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelerGroup obj, UnmarshallingContext ctx)
					throws JiBXException {
					
					ctx.pushTrackedObject(obj);
					
					ctx.parseToStartTag(null, "TravelerGroup");
					obj.setTravelerGroupTypeRequested(ctx.attributeText(null, "TypeRequested"));
					obj.setTravelerGroupTypePriced(ctx.attributeText(null, "TypePriced"));
					// TypeCount and TypeTotalPrice become BigInteger, so a missing attribute gives
					// null, but a present value that is not an integer (for example "12.50") makes
					// new BigInteger throw NumberFormatException.
					String att = WhitespaceConversions.trim(
						ctx.attributeText(null, "TypeCount"));
					obj.setTravelerGroupTypeCount(
						(att == null ? null : new BigInteger(att)));
					att = WhitespaceConversions.trim(ctx.attributeText(null, "TypeTotalPrice"));
					obj.setTravelerGroupTypeTotalPrice(
						(att == null ? null : new BigInteger(att)));
					// These three attributes are optional and fall back to null when absent;
					// FCICode is converted through its own deserializer.
					att = WhitespaceConversions.trim(
						ctx.attributeText(null, "FCICode", null));
					obj.setTravelerGroupFCICode((att == null ? null :
						FCICode._jibx_deserialize(att)));
					obj.setTravelerGroupChangeType(
						ctx.attributeText(null, "ChangeType", null));
					obj.setTravelerGroupTour(
						ctx.attributeText(null, "Tour", null));
					ctx.parsePastStartTag(null, "TravelerGroup");
					
					// Price is required: parseToStartTag fails if the next element is not Price.
					// Its Total attribute is read before moving past the start tag, because
					// attributes can only be read while positioned on the tag.
					ctx.parseToStartTag(null, "Price");
					att = WhitespaceConversions.trim(
						ctx.attributeText(null, "Total"));
					obj.setTravelerGroupPriceTotal(
						(att == null ? null : new BigInteger(att)));
					ctx.parsePastStartTag(null, "Price");
					
					// BaseFare is read in two passes, attributes while on the start tag, then
					// content after it, each pass reusing the instance the previous one filled.
					ctx.parseToStartTag(null, "BaseFare");
					obj.setTravelerGroupPriceBaseFare(BaseFareType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						BaseFareType.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTravelerGroupPriceBaseFare(), ctx), ctx));
					ctx.parsePastStartTag(null, "BaseFare");
					obj.setTravelerGroupPriceBaseFare(BaseFareType.JiBX_binding_CommonTypes_unmarshal_1_0(
						obj.getTravelerGroupPriceBaseFare(), ctx));
					
					ctx.parsePastCurrentEndTag(null, "BaseFare");
					
					obj.setTravelerGroupPriceTaxes(
						(Taxes)((IUnmarshallingContext)ctx).getUnmarshaller(
							"com.evtavan.farelogix.ws.FlightPriceRS.Taxes")
							.unmarshal(obj.getTravelerGroupPriceTaxes(), ctx));
					
					// ExemptedTaxes is optional; when it is absent the field is reset to null so a
					// reused obj does not keep a stale value.
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").
						isPresent(ctx)) {
						
						obj.setTravelerGroupPriceExemptedTaxes(
							(ExemptedTaxes)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes")
								.unmarshal(obj.getTravelerGroupPriceExemptedTaxes(), ctx));
						
					} else {
						obj.setTravelerGroupPriceExemptedTaxes(null);
					}
					
					// Closes Price; Taxes and ExemptedTaxes must both be consumed before this
					// point.
					ctx.parsePastCurrentEndTag(null, "Price");
					
					// CommissionGroup is optional and, like BaseFare, is read in an attribute pass
					// and then a content pass.
					if(((IUnmarshallingContext)ctx).isAt(null, "CommissionGroup")) {
						ctx.parseToStartTag(null, "CommissionGroup");
						obj.setCommissionGroup(CommissionGroup.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
							CommissionGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCommissionGroup(), ctx), ctx));
						ctx.parsePastStartTag(null, "CommissionGroup");
						
						obj.setCommissionGroup(CommissionGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							obj.getCommissionGroup(), ctx));
						
						ctx.parsePastCurrentEndTag(null, "CommissionGroup");
					} else {
						obj.setCommissionGroup(null);
					}
					
					// FareRules is required, and every element up to its end tag is read inside
					// it. FareInfoList is read first and is not guarded by a presence test.
					ctx.parsePastStartTag(null, "FareRules");
					
					obj.setFareInfoList(
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_8(
							JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFareInfoList(), ctx), ctx));
					
					// TripMileage, FareCalculation and TourCode are optional text elements; they
					// become null when absent.
					obj.setTravelerGroupTripMileage(ctx.parseElementText(null, "TripMileage", null));
					
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.Penalty").
						isPresent(ctx)) {
						
						obj.setTravelerGroupPenalty(
							(com.evtavan.farelogix.ws.FlightPriceRS.Penalty)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.Penalty")
								.unmarshal(obj.getTravelerGroupPenalty(), ctx));
						
					} else {
						obj.setTravelerGroupPenalty(null);
					}
					
					// Each optional child is tested for presence before it is unmarshalled, so a
					// missing element yields null rather than a parse error. The test order must
					// follow the element order in the document.
					obj.setAdvancePurchase(AdvancePurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? AdvancePurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvancePurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvancePurchase(), ctx), ctx) : null);
					
					obj.setAdvanceTicketing(AdvanceTicketing.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? AdvanceTicketing.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceTicketing.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceTicketing(), ctx), ctx) : null);
					
					obj.setInstantPurchase(InstantPurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? InstantPurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getInstantPurchase(), ctx), ctx) : null);
					
					obj.setTicketless(Ticketless.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? Ticketless.JiBX_binding_FlightPriceRS_unmarshal_1_0(Ticketless.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTicketless(), ctx), ctx) : null);
					
					obj.setMinimumStay(MinimumStay.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? MinimumStay.JiBX_binding_FlightPriceRS_unmarshal_1_0(MinimumStay.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMinimumStay(), ctx), ctx) : null);
					
					obj.setMaximumStay(MaximumStay.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? MaximumStay.JiBX_binding_FlightPriceRS_unmarshal_1_0(MaximumStay.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaximumStay(), ctx), ctx) : null);
					
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").
						isPresent(ctx)) {
						
						obj.setTravelerGroupTicketByDate(
							(TicketByDate)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
								.unmarshal(obj.getTravelerGroupTicketByDate(), ctx));
						
					} else {
						obj.setTravelerGroupTicketByDate(null);
					}
					
					obj.setRemarkList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_10(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_10(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRemarkList(), ctx), ctx) : null);
					
					obj.setEndorsementList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_11(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_11(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getEndorsementList(), ctx), ctx) : null);
					
					obj.setTravelerGroupFareCalculation(ctx.parseElementText(null, "FareCalculation", null));
					
					obj.setCorporateFares(CorporateFares.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? CorporateFares.JiBX_binding_FlightPriceRS_unmarshal_1_0(CorporateFares.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCorporateFares(), ctx), ctx) : null);
					
					// Certificates and RuleBuster have only content, with no attributes, so there
					// is no attribute pass before their contents.
					if(((IUnmarshallingContext)ctx).isAt(null, "Certificates")) {
						ctx.parsePastStartTag(null, "Certificates");
						
						obj.setCertificates(Certificates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							Certificates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCertificates(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "Certificates");
					} else {
						obj.setCertificates(null);
					}
					
					obj.setTravelerGroupTourCode(ctx.parseElementText(null, "TourCode", null));
					
					if(((IUnmarshallingContext)ctx).isAt(null, "RuleBuster")) {
						ctx.parsePastStartTag(null, "RuleBuster");
						
						obj.setRuleBuster(RuleBuster.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							RuleBuster.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRuleBuster(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "RuleBuster");
					} else {
						obj.setRuleBuster(null);
					}
					
					// ExchangeInfo and FeeGroup are siblings of FareRules, so FareRules must be
					// closed before they are tested.
					ctx.parsePastCurrentEndTag(null, "FareRules");
					
					if(((IUnmarshallingContext)ctx).isAt(null, "ExchangeInfo")) {
						ctx.parsePastStartTag(null, "ExchangeInfo");
						
						obj.setExchangeInfo(ExchangeInfo.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							ExchangeInfo.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getExchangeInfo(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "ExchangeInfo");
					} else {
						obj.setExchangeInfo(null);
					}
					if(((IUnmarshallingContext)ctx).isAt(null, "FeeGroup")) {
						ctx.parseToStartTag(null, "FeeGroup");
						obj.setFeeGroup(FeeGroup.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
							FeeGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFeeGroup(), ctx), ctx));
						ctx.parsePastStartTag(null, "FeeGroup");
						
						obj.setFeeGroup(FeeGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							obj.getFeeGroup(), ctx));
						
						ctx.parsePastCurrentEndTag(null, "FeeGroup");
					} else {
						obj.setFeeGroup(null);
					}
					ctx.parsePastCurrentEndTag(null, "TravelerGroup");
					
					// Pops the object pushed at the start; the push and pop must stay balanced.
					ctx.popObject();
					
					return obj;
				}

				/**
				 * Writes obj as a TravelerGroup element, in the same element order the unmarshal
				 * method expects.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelerGroup obj,
					MarshallingContext ctx) throws JiBXException {
					
					ctx.pushObject(obj);
					
					// TypeCount, TypeTotalPrice and PriceTotal are written without null checks, so
					// a null value throws NullPointerException here. Unmarshalled input can set
					// them to null when the attribute is missing, so such an object cannot be
					// written back until they are filled.
					ctx.startTagAttributes(0, "TravelerGroup")
						.attribute(0, "TypeRequested", obj.getTravelerGroupTypeRequested())
						.attribute(0, "TypePriced", obj.getTravelerGroupTypePriced())
						.attribute(0, "TypeCount", obj.getTravelerGroupTypeCount().toString())
						.attribute(0, "TypeTotalPrice", obj.getTravelerGroupTypeTotalPrice().toString());
					// Optional attributes are written only when non-null, mirroring how they are
					// read back as null.
					if(obj.getTravelerGroupFCICode() != null) {
						ctx.attribute(0, "FCICode", FCICode._jibx_serialize(obj.getTravelerGroupFCICode()));
					}
					if(obj.getTravelerGroupChangeType() != null) {
						ctx.attribute(0, "ChangeType", obj.getTravelerGroupChangeType());
					}
					if(obj.getTravelerGroupTour() != null) {
						ctx.attribute(0, "Tour", obj.getTravelerGroupTour());
					}
					
					// Closes the start tag after the last attribute; no attribute can be added
					// after this.
					ctx.closeStartContent();
					
					ctx.startTagAttributes(0, "Price")
						.attribute(0, "Total", obj.getTravelerGroupPriceTotal().toString());
					
					ctx.closeStartContent();
					
					// BaseFare attributes must be written before closeStartContent, and its
					// content only after it.
					ctx.startTagAttributes(0, "BaseFare");
					BaseFareType.JiBX_binding_CommonTypes_marshalAttr_1_0(obj.getTravelerGroupPriceBaseFare(), ctx);
					
					ctx.closeStartContent();
					
					BaseFareType.JiBX_binding_CommonTypes_marshal_1_0(obj.getTravelerGroupPriceBaseFare(), ctx);
					
					ctx.endTag(0, "BaseFare");
					
					((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").
						marshal(obj.getTravelerGroupPriceTaxes(), ctx);
					
					// Optional children are skipped when null, matching the presence tests on the
					// read side.
					if(obj.getTravelerGroupPriceExemptedTaxes() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").
							marshal(obj.getTravelerGroupPriceExemptedTaxes(), ctx);
						
					}
					
					ctx.endTag(0, "Price");
					
					if(obj.getCommissionGroup() != null) {
						CommissionGroup commissionGroup = obj.getCommissionGroup();
						ctx.startTagAttributes(0, "CommissionGroup");
						CommissionGroup.JiBX_binding_FlightPriceRS_marshalAttr_1_0(commissionGroup, ctx);
						
						ctx.closeStartContent();
						
						CommissionGroup.JiBX_binding_FlightPriceRS_marshal_1_0(commissionGroup, ctx);
						
						ctx.endTag(0, "CommissionGroup");
						
					}
					
					// The FareInfoList written inside FareRules is not null-checked; its adapter
					// receives the list as it is.
					ctx.startTag(0, "FareRules");
					
					JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_50(obj.getFareInfoList(), ctx);
					
					if(obj.getTravelerGroupTripMileage() != null) {
						ctx.element(0, "TripMileage", obj.getTravelerGroupTripMileage());
					}
					
					if(obj.getTravelerGroupPenalty() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").
							marshal(obj.getTravelerGroupPenalty(), ctx);
						
					}
					
					AdvancePurchase advancePurchase = obj.getAdvancePurchase();
					if(advancePurchase != null) {
						AdvancePurchase.JiBX_binding_FlightPriceRS_marshal_1_0(advancePurchase, ctx);
						
					}
					
					AdvanceTicketing advanceTicketing = obj.getAdvanceTicketing();
					if(advanceTicketing != null) {
						AdvanceTicketing.JiBX_binding_FlightPriceRS_marshal_1_0(advanceTicketing, ctx);
						
					}
					
					InstantPurchase instantPurchase = obj.getInstantPurchase();
					if(instantPurchase != null) {
						InstantPurchase.JiBX_binding_FlightPriceRS_marshal_1_0(instantPurchase, ctx);
						
					}
					
					Ticketless ticketless = obj.getTicketless();
					if(ticketless != null) {
						Ticketless.JiBX_binding_FlightPriceRS_marshal_1_0(ticketless, ctx);
						
					}
					
					MinimumStay minimumStay = obj.getMinimumStay();
					if(minimumStay != null) {
						MinimumStay.JiBX_binding_FlightPriceRS_marshal_1_0(minimumStay, ctx);
						
					}
					
					MaximumStay maximumStay = obj.getMaximumStay();
					if(maximumStay != null) {
						MaximumStay.JiBX_binding_FlightPriceRS_marshal_1_0(maximumStay, ctx);
						
					}
					
					if(obj.getTravelerGroupTicketByDate() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").
							marshal(obj.getTravelerGroupTicketByDate(), ctx);
						
					}
					
					List remarkList = obj.getRemarkList();
					if(remarkList != null) {
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_52(remarkList, ctx);
						
					}
					
					List endorsementList = obj.getEndorsementList();
					if(endorsementList != null) {
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_53(endorsementList, ctx);
						
					}
					
					if(obj.getTravelerGroupFareCalculation() != null) {
						ctx.element(0, "FareCalculation", obj.getTravelerGroupFareCalculation());
					}
					
					CorporateFares corporateFares = obj.getCorporateFares();
					if(corporateFares != null) {
						CorporateFares.JiBX_binding_FlightPriceRS_marshal_1_0(corporateFares, ctx);
						
					}
					
					if(obj.getCertificates() != null) {
						ctx.startTag(0, "Certificates");
						
						Certificates.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getCertificates(), ctx);
						
						ctx.endTag(0, "Certificates");
						
					}
					
					if(obj.getTravelerGroupTourCode() != null) {
						ctx.element(0, "TourCode", obj.getTravelerGroupTourCode());
					}
					
					if(obj.getRuleBuster() != null) {
						ctx.startTag(0, "RuleBuster");
						
						RuleBuster.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getRuleBuster(), ctx);
						
						ctx.endTag(0, "RuleBuster");
						
					}
					
					// ExchangeInfo and FeeGroup follow the FareRules end tag, matching the read
					// order.
					ctx.endTag(0, "FareRules");
					
					if(obj.getExchangeInfo() != null) {
						ctx.startTag(0, "ExchangeInfo");
						
						ExchangeInfo.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getExchangeInfo(), ctx);
						
						ctx.endTag(0, "ExchangeInfo");
						
					}
					
					if(obj.getFeeGroup() != null) {
						FeeGroup feeGroup = obj.getFeeGroup();
						ctx.startTagAttributes(0, "FeeGroup");
						FeeGroup.JiBX_binding_FlightPriceRS_marshalAttr_1_0(feeGroup, ctx);
						
						ctx.closeStartContent();
						
						FeeGroup.JiBX_binding_FlightPriceRS_marshal_1_0(feeGroup, ctx);
						
						ctx.endTag(0, "FeeGroup");
						
					}
					
					ctx.endTag(0, "TravelerGroup");
					
					// Pops the object pushed at the start of marshalling.
					ctx.popObject();
				}
			}
		}
	}
}
