package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS
	implements Serializable, IUnmarshallable, IMarshallable
{
	
	public static class Sequence implements Serializable {
		/**
		 * The RefundAuthNumber and WaiverCode fields are filled from the RefundData element during
		 * unmarshalling.
		 */
		private RefundAuthNumber refundDataRefundAuthNumber;
		private WaiverCode refundDataWaiverCode;
		private String itinerarySourceRef;
		private String validatingCarrier;
		private String refundQuoteID;
		
		public void setItinerarySourceRef(String itinerarySourceRef) {
			this.itinerarySourceRef = itinerarySourceRef;
		}
		public String getValidatingCarrier() {
			return validatingCarrier;
		}
		public void setValidatingCarrier(String validatingCarrier) {
			this.validatingCarrier = validatingCarrier;
		}
		public String getRefundQuoteID() {
			return refundQuoteID;
		}
		public void setRefundQuoteID(String refundQuoteID) {
			this.refundQuoteID = refundQuoteID;
		}
		public static boolean JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(
			UnmarshallingContext ctx)
			throws JiBXException {
			// RecordLocator is the first element of the sequence, so finding it is enough to start
			// parsing.
			if (ctx.isAt(null, "RecordLocator")) {
				return true;
			}
			// The sequence is also reported present when parsing is positioned at any later
			// member. This lets a document whose leading elements are absent still be handled.
			if ((ctx.isAt(null, "Traveler"))||(ctx.isAt(null, "TicketData"))||(ctx.isAt(null, "RefundData"))||(ctx.isAt(null, "OriginalIssueData"))||(ctx.isAt(null, "Itinerary"))||(ctx.isAt(null, "ValidatingCarrier"))||(ctx.isAt(null, "RefundQuoteID"))) {
				return true;
			}
			return false;
		}
		public static TicketAutoRefundQuoteRS.Sequence 
			JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
				TicketAutoRefundQuoteRS.Sequence instance,
				UnmarshallingContext ctx)
			throws JiBXException {
			// An existing instance is reused, so fields not set during unmarshalling keep their
			// previous values. That is why the optional branches below explicitly null their
			// fields.
			if (instance == null) {
				instance = new TicketAutoRefundQuoteRS.Sequence();
			}
			return instance;
		}
		// Reads the refund quote body, element by element, into the given instance.
		public static TicketAutoRefundQuoteRS.Sequence 
			JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
				TicketAutoRefundQuoteRS.Sequence instance,
				UnmarshallingContext ctx)
			throws JiBXException {
			// The tracked object pushed here must be popped at the end so nested unmarshallers see
			// this instance as their parent. Any early return added between the two would leave
			// the context stack unbalanced.
			ctx.pushTrackedObject(instance);
			
			// element content
			instance.setRecordLocator(
				ctx.parseElementText(null, "RecordLocator")
			);
			
			// start known-one Traveler
			// element implicit container Traveler
			ctx.parsePastStartTag(null, "Traveler");
			// element content
			instance.setTravelerTravelerElementNumber(
				ctx.parseElementText(null, "TravelerElementNumber")
			);
			
			// start known-one TravelerName
			// element implicit container TravelerName
			ctx.parsePastStartTag(null, "TravelerName");
			// start known-one Surname
			
			Surname surname_value;
			
			// The current Surname is handed to its unmarshaller so it can be filled in place.
			surname_value = instance.getTravelerSurname();
			instance.setTravelerSurname(
				(Surname)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.Surname"
				).unmarshal(surname_value, ctx)
			);
			// end known-one Surname
			
			// start known-one GivenName
			
			GivenName givenName_value;
			
			// The current GivenName is likewise passed in for reuse.
			givenName_value = instance.getTravelerGivenName();
			instance.setTravelerGivenName(
				(GivenName)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.GivenName"
				).unmarshal(givenName_value, ctx)
			);
			// end known-one GivenName
			
			// collection zero-or-more NativeGivenName in TravelerName
			instance.setTravelerNativeGivenNameList(
				!JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_test_1_1(ctx) ? null :
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_1(
						JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
							instance.getTravelerNativeGivenNameList(), ctx), ctx)
			);
			
			// skip any NativeSurname elements in TravelerName
			while (ctx.isAt(null, "NativeSurname")) ctx.parsePastElement(null, "NativeSurname");
			
			// end known-one TravelerName
			ctx.parsePastCurrentEndTag(null, "TravelerName");
			
			
			// end known-one Traveler
			// element implicit container Traveler
			ctx.parsePastCurrentEndTag(null, "Traveler");
			
			// start known-one TicketData
			// element implicit container TicketData
			ctx.parseToStartTag(
				null, "TicketData"
			);
			// attribute content
			instance.setTicketDataOrigin(ctx.attributeText(null, "Origin", null));
			// attribute content
			instance.setTicketDataDestination(ctx.attributeText(null, "Destination", null));
			// Origin and Destination belong to the start tag, so they must be read after
			// parseToStartTag and before this call consumes the tag. Moving them below would read
			// attributes of the wrong element.
			ctx.parsePastStartTag(null, "TicketData");
			
			// collection zero-or-more Ticket in TicketData
			instance.setTicketList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_3(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTicketList(), ctx), ctx)
			);
			
			// start known-one FormOfPayment
			// element implicit container FormOfPayment
			ctx.parsePastStartTag(null, "FormOfPayment");
			
			// alternate content
			if (SequenceInner.JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)){
				// start known-one 
				
				SequenceInner Sequence_value;
				
				// The current inner sequence is passed on so its newinstance method can reuse it
				// instead of allocating a new one.
				Sequence_value = instance.getSequence();
				instance.setSequence(
					!SequenceInner.
					JiBX_binding_TicketAutoRefundQuoteRS_test_1_0(ctx)?null:
						SequenceInner.
							JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
								SequenceInner.
								JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Sequence_value, ctx), ctx)
				);
				// end known-one 
				
			} else {
				// Only the single setter below is guarded by this condition. If neither the inner
				// sequence nor NativeElementText is present, the text field keeps its previous
				// value.
				if (ctx.isAt(null, "NativeElementText"))
				
				// element content
				instance.setTicketDataNativeElementText(
					ctx.parseElementText(null, "NativeElementText")
				);
				
			}
			
			// end known-one FormOfPayment
			ctx.parsePastCurrentEndTag(null, "FormOfPayment");
			
			// start known-one FareData
			// element implicit container FareData
			ctx.parsePastStartTag(null, "FareData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setTicketDataCurrencyCodeNumberOfDecimals(ctx.attributeText(null, "NumberOfDecimals"));
			// CurrencyCode carries both an attribute and text. NumberOfDecimals is taken from the
			// open tag first, and only then is the tag consumed and the text read.
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setTicketDataCurrencyCodeString(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-one Price
			// element implicit container Price
			ctx.parseToStartTag(
				null, "Price"
			);
			// attribute content
			instance.setTicketDataPriceTotal(ctx.attributeText(null, "Total"));
			// Total is read as raw text and not converted, unlike the BaseFare and Taxes amounts
			// below, which become BigInteger values.
			ctx.parsePastStartTag(null, "Price");
			
			// start known-one BaseFare
			// element implicit container BaseFare
			ctx.parseToStartTag(
				null, "BaseFare"
			);
			// attribute content
			String surchargesAmount_att;
			// The Amount text is trimmed before conversion, so " 125 " becomes 125. An absent
			// attribute gives null rather than an exception. BigInteger accepts only whole
			// numbers, so text like "12.50" throws NumberFormatException.
			surchargesAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceBaseFareAmount(
				surchargesAmount_att == null ? null : new BigInteger(surchargesAmount_att));
			ctx.parsePastStartTag(null, "BaseFare");
			
			// start known-zero/one Surcharges
			// element implicit container Surcharges
			if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
				// Surcharges is parsed in two passes on the same object. Attributes are read while
				// the start tag is current, then the body is read after the tag is consumed.
				ctx.parseToStartTag(
					null, "Surcharges"
				);
				
				// attribute container Surcharges
				Surcharges surcharges_value;
				
				// The existing Surcharges is passed to newinstance, which may reuse it before the
				// attribute pass.
				surcharges_value = instance.getSurcharges();
				instance.setSurcharges(
					Surcharges.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Surcharges.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(surcharges_value, ctx), 
						ctx)
				);
				// attribute container Surcharges
				ctx.parsePastStartTag(null, "Surcharges");
				
				// body container Surcharges
				
				Surcharges surcharges1_value;
				
				// The object filled by the attribute pass is fetched again, so the body pass adds
				// to it instead of replacing it.
				surcharges1_value = instance.getSurcharges();
				instance.setSurcharges(
					Surcharges.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(surcharges1_value, ctx)
				);
				// body container Surcharges
				ctx.parsePastCurrentEndTag(null, "Surcharges");
				
			} else {
				// When the element is absent the field is explicitly nulled, so a reused instance
				// does not keep a value from an earlier document.
				instance.setSurcharges((Surcharges)null);
			}
			
			// end known-zero/one Surcharges
			ctx.parsePastCurrentEndTag(null, "BaseFare");
			
			// start known-one Taxes
			// element implicit container Taxes
			ctx.parseToStartTag(
				null, "Taxes"
			);
			// attribute content
			String taxesAmount_att;
			// Taxes Amount follows the same trim-then-BigInteger rule. A missing attribute yields
			// null.
			taxesAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceTaxesAmount(
				taxesAmount_att == null ? null : new BigInteger(taxesAmount_att));
			ctx.parsePastStartTag(null, "Taxes");
			
			// collection zero-or-more Tax in Taxes
			instance.setTaxList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_7(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTaxList(), ctx), ctx)
			);
			
			// end known-one Taxes
			ctx.parsePastCurrentEndTag(null, "Taxes");
			
			// end known-one Price
			ctx.parsePastCurrentEndTag(null, "Price");
			
			// start known-zero/one FareRules
			// element container FareRules
			if (((IUnmarshallingContext)ctx).isAt(null, "FareRules")) {
				// Unlike the implicit containers, FareRules is an explicit wrapper with no
				// attributes, so its start tag is consumed directly.
				ctx.parsePastStartTag(null, "FareRules");
				
				// start known-one
				
				FareRules FareRules_value;
				
				// The current FareRules value is passed to newinstance so an existing object can
				// be reused.
				FareRules_value = instance.getFareRules();
				instance.setFareRules(
					FareRules.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						FareRules.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules_value, ctx), ctx)
				);
				// end known-one
				ctx.parsePastCurrentEndTag(null, "FareRules");
				
			} else {
				// The field is cleared for the same reason as Surcharges: a reused instance must
				// not carry an old FareRules.
				instance.setFareRules((FareRules)null);
			}
			
			// end known-zero/one FareRules
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission commission_value;
				
				// The Commission attribute and body passes share one object, in the same way as
				// Surcharges.
				commission_value = instance.getCommission();
				instance.setCommission(
					Commission.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission commission1_value;
				
				commission1_value = instance.getCommission();
				instance.setCommission(
					Commission.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(commission1_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// Commission is optional. An absent element resets the field to null.
				instance.setCommission((Commission)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "FareData");
			
			// start known-one OriginalFareData
			// element implicit container OriginalFareData
			ctx.parsePastStartTag(null, "OriginalFareData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setTicketDataCurrencyCodeNumberOfDecimals1(ctx.attributeText(null, "NumberOfDecimals"));
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setTicketDataCurrencyCodeString1(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-one Price
			// element implicit container Price
			ctx.parseToStartTag(
				null, "Price"
			);
			// attribute content
			instance.setTicketDataPriceTotal1(ctx.attributeText(null, "Total"));
			ctx.parsePastStartTag(null, "Price");
			
			// start known-one BaseFare
			// element implicit container BaseFare
			ctx.parseToStartTag(
				null, "BaseFare"
			);
			// attribute content
			String baseFareAmount_att;
			// Same conversion as the first BaseFare amount: trimmed, null when absent, whole
			// numbers only. The result goes to the second set of fare fields, the ones ending in
			// 1.
			baseFareAmount_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceBaseFareAmount1(
				baseFareAmount_att == null ? null : new BigInteger(baseFareAmount_att));
			ctx.parsePastStartTag(null, "BaseFare");
			
			// start known-zero/one Surcharges
			// element implicit container Surcharges
			if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
				ctx.parseToStartTag(
					null, "Surcharges"
				);
				
				// attribute container Surcharges
				Surcharges1 surcharges21_value;
				
				surcharges21_value = instance.getSurcharges1();
				instance.setSurcharges1(
					Surcharges1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Surcharges1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(surcharges21_value, ctx), 
						ctx)
				);
				// attribute container Surcharges
				ctx.parsePastStartTag(null, "Surcharges");
				
				// body container Surcharges
				
				Surcharges1 surcharges31_value;
				
				surcharges31_value = instance.getSurcharges1();
				instance.setSurcharges1(
					Surcharges1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(surcharges31_value, ctx)
				);
				// body container Surcharges
				ctx.parsePastCurrentEndTag(null, "Surcharges");
				
			} else {
				// This resets the second Surcharges field on absence, keeping it independent of
				// the first FareData block.
				instance.setSurcharges1((Surcharges1)null);
			}
			
			// end known-zero/one Surcharges
			ctx.parsePastCurrentEndTag(null, "BaseFare");
			
			// start known-one Taxes
			// element implicit container Taxes
			ctx.parseToStartTag(
				null, "Taxes"
			);
			// attribute content
			String taxesAmount1_att;
			taxesAmount1_att = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			instance.setTicketDataPriceTaxesAmount1(
				taxesAmount1_att == null ? null : new BigInteger(taxesAmount1_att));
			ctx.parsePastStartTag(null, "Taxes");
			
			// collection zero-or-more Tax in Taxes
			instance.setTaxList1s(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_9(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getTaxList1s(), ctx), ctx)
			);
			
			// end known-one Taxes
			ctx.parsePastCurrentEndTag(null, "Taxes");
			
			// end known-one Price
			ctx.parsePastCurrentEndTag(null, "Price");
			
			// start known-zero/one FareRules
			// element container FareRules
			if (((IUnmarshallingContext)ctx).isAt(null, "FareRules")) {
				ctx.parsePastStartTag(null, "FareRules");
				
				// start known-one
				
				FareRules1 FareRules1_value;
				
				FareRules1_value = instance.getFareRules1();
				instance.setFareRules1(
					FareRules1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						FareRules1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules1_value, ctx), ctx)
				);
				// end known-one
				ctx.parsePastCurrentEndTag(null, "FareRules");
				
			} else {
				// When the second FareRules is absent, its field is cleared.
				instance.setFareRules1((FareRules1)null);
			}
			
			// end known-zero/one FareRules
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission1 commission12_value;
				
				commission12_value = instance.getCommission1();
				instance.setCommission1(
					Commission1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission1.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission12_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission1 commission13_value;
				
				commission13_value = instance.getCommission1();
				instance.setCommission1(
					Commission1.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(commission13_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// When the second Commission is absent, its field is cleared.
				instance.setCommission1((Commission1)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "OriginalFareData");
			
			// collection zero-or-more TicketRemark in TicketData
			
			if (!JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_test_1_10(ctx)) {
				
				// element not present, so no list
				instance.setTicketRemarkList(null);
				
			} else {
				
				// A missing TicketRemark list is stored as null rather than as an empty list, so
				// callers must check for null.
				instance.setTicketRemarkList(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_11(
						JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
							instance.getTicketRemarkList(), ctx), ctx)
				);
				
			}
			
			// end known-one TicketData
			ctx.parsePastCurrentEndTag(null, "TicketData");
			
			// start known-one RefundData
			// element implicit container RefundData
			ctx.parsePastStartTag(null, "RefundData");
			
			// start known-one CurrencyCode
			// element implicit container CurrencyCode
			ctx.parseToStartTag(
				null, "CurrencyCode"
			);
			// attribute content
			instance.setRefundDataCurrencyCodeNumberOfDecimals(ctx.attributeText(null, "NumberOfDecimals"));
			ctx.parsePastStartTag(null, "CurrencyCode");
			
			// content
			instance.setRefundDataCurrencyCodeString(
				ctx.parseContentText()
			);
			
			// end known-one CurrencyCode
			ctx.parsePastCurrentEndTag(null, "CurrencyCode");
			
			// start known-zero/one FeesAndPenalties
			// element implicit container FeesAndPenalties
			if (((IUnmarshallingContext)ctx).isAt(null, "FeesAndPenalties")) {
				ctx.parseToStartTag(
					null, "FeesAndPenalties"
				);
				
				// attribute container FeesAndPenalties
				FeesAndPenalties feesAndPenalties_value;
				
				// FeesAndPenalties is read in two passes on one object, attributes first and then
				// the body.
				feesAndPenalties_value = instance.getFeesAndPenalties();
				instance.setFeesAndPenalties(
					FeesAndPenalties.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						FeesAndPenalties.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(feesAndPenalties_value, ctx), 
						ctx)
				);
				// attribute container FeesAndPenalties
				ctx.parsePastStartTag(null, "FeesAndPenalties");
				
				// body container FeesAndPenalties
				
				FeesAndPenalties feesAndPenalties1_value;
				
				feesAndPenalties1_value = instance.getFeesAndPenalties();
				instance.setFeesAndPenalties(
					FeesAndPenalties.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(feesAndPenalties1_value, ctx)
				);
				// body container FeesAndPenalties
				ctx.parsePastCurrentEndTag(null, "FeesAndPenalties");
				
			} else {
				// When FeesAndPenalties is absent, null replaces any earlier value.
				instance.setFeesAndPenalties((FeesAndPenalties)null);
			}
			
			// end known-zero/one FeesAndPenalties
			
			// start known-zero/one TotalRefund
			// element implicit container TotalRefund
			if (((IUnmarshallingContext)ctx).isAt(null, "TotalRefund")) {
				ctx.parseToStartTag(
					null, "TotalRefund"
				);
				
				// attribute container TotalRefund
				TotalRefund totalRefund_value;
				
				totalRefund_value = instance.getTotalRefund();
				instance.setTotalRefund(
					TotalRefund.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						TotalRefund.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(totalRefund_value, ctx), 
						ctx)
				);
				// TotalRefund has only attributes in this binding. After they are read, the start
				// and end tags are consumed back to back with no body parsing.
				ctx.parsePastStartTag(null, "TotalRefund");
				ctx.parsePastCurrentEndTag(null, "TotalRefund");
				
			} else {
				// When TotalRefund is absent, the field is cleared.
				instance.setTotalRefund((TotalRefund)null);
			}
			
			// end known-zero/one TotalRefund
			
			// start known-zero/one TotalCredit
			// element implicit container TotalCredit
			if (((IUnmarshallingContext)ctx).isAt(null, "TotalCredit")) {
				ctx.parseToStartTag(
					null, "TotalCredit"
				);
				
				// attribute container TotalCredit
				TotalCredit totalCredit_value;
				
				totalCredit_value = instance.getTotalCredit();
				instance.setTotalCredit(
					TotalCredit.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						TotalCredit.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(totalCredit_value, ctx), 
						ctx)
				);
				// TotalCredit is handled like TotalRefund: attributes only, then both tags are
				// consumed.
				ctx.parsePastStartTag(null, "TotalCredit");
				ctx.parsePastCurrentEndTag(null, "TotalCredit");
				
			} else {
				// When TotalCredit is absent, the field is cleared.
				instance.setTotalCredit((TotalCredit)null);
			}
			
			// end known-zero/one TotalCredit
			
			// start known-zero/one RefundAuthNumber
			RefundAuthNumber refundDataRefundAuthNumber_value = null;
			// Presence is decided by the registered RefundAuthNumber unmarshaller, not by an
			// element name checked here.
			if (((IUnmarshallingContext)ctx).getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber"
				).isPresent(ctx)) {
				
				refundDataRefundAuthNumber_value = instance.getRefundDataRefundAuthNumber();
				refundDataRefundAuthNumber_value = (RefundAuthNumber)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber"
				).unmarshal(refundDataRefundAuthNumber_value, ctx);
				
			}
			// This is set on both paths. When the element is absent, null overwrites any earlier
			// value on a reused instance.
			instance.setRefundDataRefundAuthNumber(refundDataRefundAuthNumber_value);
			// end known-zero/one RefundAuthNumber
			
			// start known-zero/one WaiverCode
			WaiverCode refundDataWaiverCode_value = null;
			if (((IUnmarshallingContext)ctx).getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
				).isPresent(ctx)) {
				
				refundDataWaiverCode_value = instance.getRefundDataWaiverCode();
				refundDataWaiverCode_value = (WaiverCode)((IUnmarshallingContext)ctx).getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
				).unmarshal(refundDataWaiverCode_value, ctx);
				
			}
			// This is always assigned, so an absent WaiverCode leaves null instead of a stale
			// value.
			instance.setRefundDataWaiverCode(refundDataWaiverCode_value);
			// end known-zero/one WaiverCode
			
			// end known-one RefundData
			ctx.parsePastCurrentEndTag(null, "RefundData");
			
			// start known-one OriginalIssueData
			// element implicit container OriginalIssueData
			ctx.parsePastStartTag(null, "OriginalIssueData");
			
			// element content
			String tktIssueDate_txt;
			// TktIssueDate is required and is trimmed before conversion. A value that is present
			// but malformed makes the date conversion throw.
			tktIssueDate_txt = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
			instance.setOriginalIssueDataTktIssueDate(
				tktIssueDate_txt==null ? null : Utility.deserializeSqlDate(tktIssueDate_txt));
			
			// element content
			String tktIssueTime_txt;
			// The extra null argument makes TktIssueTime optional. When the element is absent, the
			// field is set to null.
			tktIssueTime_txt = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueTime", null));
			instance.setOriginalIssueDataTktIssueTime(
				tktIssueTime_txt==null ? null : Utility.deserializeSqlTime(tktIssueTime_txt));
			
			// element content
			instance.setOriginalIssueDataIATA(
				ctx.parseElementText(null, "IATA")
			);
			
			// element content
			instance.setOriginalIssueDataPseudoCityCode(
				ctx.parseElementText(null, "PseudoCityCode")
			);
			
			// start known-zero/one Commission
			// element implicit container Commission
			if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
				ctx.parseToStartTag(
					null, "Commission"
				);
				
				// attribute container Commission
				Commission2 commission21_value;
				
				// The third Commission, inside OriginalIssueData, uses its own type and field,
				// separate from the two fare blocks.
				commission21_value = instance.getCommission2();
				instance.setCommission2(
					Commission2.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(
						Commission2.
						JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(commission21_value, ctx), 
						ctx)
				);
				// attribute container Commission
				ctx.parsePastStartTag(null, "Commission");
				
				// body container Commission
				
				Commission2 commission22_value;
				
				commission22_value = instance.getCommission2();
				instance.setCommission2(
					Commission2.
					JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(
						commission22_value, ctx)
				);
				// body container Commission
				ctx.parsePastCurrentEndTag(null, "Commission");
				
			} else {
				// An absent Commission here clears the OriginalIssueData commission field.
				instance.setCommission2((Commission2)null);
			}
			
			// end known-zero/one Commission
			ctx.parsePastCurrentEndTag(null, "OriginalIssueData");
			
			// start known-one Itinerary
			// element implicit container Itinerary
			ctx.parseToStartTag(
				null, "Itinerary"
			);
			// attribute content
			instance.setItinerarySource(ctx.attributeText(null, "Source", null));
			// attribute content
			instance.setItinerarySourceRef(ctx.attributeText(null, "SourceRef", null));
			// Source and SourceRef are optional attributes read before the Itinerary start tag is
			// consumed. A missing attribute gives null.
			ctx.parsePastStartTag(null, "Itinerary");
			
			// start known-one TicketNumbers
			// element implicit container TicketNumbers
			ctx.parsePastStartTag(null, "TicketNumbers");
			
			// collection zero-or-more Number in TicketNumbers
			instance.setItineraryTicketNumberList(
				JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
				JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_16(
					JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.
					JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(
						instance.getItineraryTicketNumberList(), ctx), ctx)
			);
			
			// end known-one TicketNumbers
			ctx.parsePastCurrentEndTag(null, "TicketNumbers");
			
			// end known-one Itinerary
			ctx.parsePastCurrentEndTag(null, "Itinerary");
			
			// element content
			instance.setValidatingCarrier(
				ctx.parseElementText(null, "ValidatingCarrier")
			);
			
			// element content
			instance.setRefundQuoteID(
				ctx.parseElementText(null, "RefundQuoteID")
			);
			
			// This pops the object pushed at the start. It runs only if every required element
			// parsed, because any JiBXException skips it.
			ctx.popObject();
			return instance;
		}
	}
}
