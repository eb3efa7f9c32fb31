package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Holds the content of a refund quote response and writes it as XML in a fixed element order.
     * Sibling order and nesting here must match what the unmarshalling side expects.
     */
    public static class Sequence implements Serializable
    {
        private Surcharges surcharges;
        private FareRules fareRules;
        private Commission commission;
        private Surcharges1 surcharges1;
        private FareRules1 fareRules1;
        private Commission1 commission1;
        private FeesAndPenalties feesAndPenalties;
        private TotalRefund totalRefund;
        private TotalCredit totalCredit;
        private RefundAuthNumber refundDataRefundAuthNumber;
        private WaiverCode refundDataWaiverCode;
        private Commission2 commission2;

        /**
         * Writes the whole refund quote content: record locator, traveler, ticket, refund,
         * original issue and itinerary data, followed by the validating carrier and quote id.
         */
        public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Sequence obj, MarshallingContext ctx)
            throws JiBXException
        {
            // Every push on the context is paired with the popObject at the end of this method; an
            // early return or exception between them leaves the object stack unbalanced.
            ctx.pushObject(obj);
            // The context returned here is reused at the very end for ValidatingCarrier and
            // RefundQuoteID, so those two elements come out after Itinerary, not right after
            // RecordLocator.
            MarshallingContext recordLocatorCtx = ctx.element(0, "RecordLocator", obj.getRecordLocator());
            MarshallingContext travelerCtx = ctx.startTag(0, "Traveler")
                .element(0, "TravelerElementNumber", obj.getTravelerTravelerElementNumber());
            MarshallingContext travelerNameCtx = ctx.startTag(0, "TravelerName");
            Surname travelerSurname = obj.getTravelerSurname();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname")
                .marshal(travelerSurname, ctx);
            GivenName travelerGivenName = obj.getTravelerGivenName();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName")
                .marshal(travelerGivenName, ctx);
            List travelerNativeGivenNameList = obj.getTravelerNativeGivenNameList();
            // A null native given-name list omits those elements. The ticket and tax lists below
            // are passed without a null check.
            if (travelerNativeGivenNameList != null)
            {
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_17(travelerNativeGivenNameList, ctx);
            }
            travelerNameCtx.endTag(0, "TravelerName");
            travelerCtx.endTag(0, "Traveler");
            // Origin and Destination must be added before closeStartContent; once the start tag is
            // closed no more attributes can go on TicketData. A null value leaves its attribute
            // out.
            MarshallingContext ticketDataCtx = ctx.startTagAttributes(0, "TicketData");
            if (obj.getTicketDataOrigin() != null)
            {
                ticketDataCtx = ticketDataCtx.attribute(0, "Origin", obj.getTicketDataOrigin());
            }
            if (obj.getTicketDataDestination() != null)
            {
                ticketDataCtx = ticketDataCtx.attribute(0, "Destination", obj.getTicketDataDestination());
            }
            MarshallingContext ticketDataContentCtx = ticketDataCtx.closeStartContent();
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_19(obj.getTicketList(), ctx);
            MarshallingContext formOfPaymentCtx = ctx.startTag(0, "FormOfPayment");
            SequenceInner sequence = obj.getSequence();
            if (sequence != null)
            {
                SequenceInner.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(sequence, ctx);
            }
            // The flag, not a null check, decides whether NativeElementText is written, so an
            // empty or null text can still be emitted when the flag is set.
            if (obj.ifTicketDataNativeElementText())
            {
                formOfPaymentCtx =
                    formOfPaymentCtx.element(0, "NativeElementText", obj.getTicketDataNativeElementText());
            }
            formOfPaymentCtx.endTag(0, "FormOfPayment");
            MarshallingContext fareDataCtx = ctx.startTag(0, "FareData");
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getTicketDataCurrencyCodeNumberOfDecimals())
                .closeStartContent().writeContent(obj.getTicketDataCurrencyCodeString()).endTag(0, "CurrencyCode");
            MarshallingContext priceCtx = ctx.startTagAttributes(0, "Price")
                .attribute(0, "Total", obj.getTicketDataPriceTotal()).closeStartContent();
            MarshallingContext baseFareCtx = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", obj.getTicketDataPriceBaseFareAmount().toString()).closeStartContent();
            if (obj.getSurcharges() != null)
            {
                Surcharges surcharges = obj.getSurcharges();
                ctx.startTagAttributes(0, "Surcharges");
                // Attribute writers must run between startTagAttributes and closeStartContent; the
                // content writer comes only after the tag is closed. The same order holds for
                // every optional child below.
                Surcharges.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(surcharges, ctx);
                ctx.closeStartContent();
                Surcharges.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(surcharges, ctx);
                ctx.endTag(0, "Surcharges");
            }
            baseFareCtx.endTag(0, "BaseFare");
            MarshallingContext taxesCtx = ctx.startTagAttributes(0, "Taxes")
                .attribute(0, "Amount", obj.getTicketDataPriceTaxesAmount().toString()).closeStartContent();
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_23(obj.getTaxList(), ctx);
            taxesCtx.endTag(0, "Taxes");
            // Price closes only after Taxes, so BaseFare (with its Surcharges) and Taxes are both
            // children of Price.
            priceCtx.endTag(0, "Price");
            if (obj.getFareRules() != null)
            {
                FareRules fareRules = obj.getFareRules();
                ctx.startTag(0, "FareRules");
                FareRules.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(fareRules, ctx);
                ctx.endTag(0, "FareRules");
            }
            if (obj.getCommission() != null)
            {
                Commission commission = obj.getCommission();
                ctx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission, ctx);
                ctx.closeStartContent();
                Commission.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission, ctx);
                ctx.endTag(0, "Commission");
            }
            fareDataCtx.endTag(0, "FareData");
            MarshallingContext originalFareDataCtx = ctx.startTag(0, "OriginalFareData");
            // Original fare data uses its own currency and decimals getters, so it can differ from
            // the current fare's currency.
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getTicketDataCurrencyCodeNumberOfDecimals1())
                .closeStartContent().writeContent(obj.getTicketDataCurrencyCodeString1()).endTag(0, "CurrencyCode");
            MarshallingContext originalPriceCtx = ctx.startTagAttributes(0, "Price")
                .attribute(0, "Total", obj.getTicketDataPriceTotal1()).closeStartContent();
            MarshallingContext originalBaseFareCtx = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", obj.getTicketDataPriceBaseFareAmount1().toString()).closeStartContent();
            // Surcharges1, FareRules1 and Commission1 hold the original-fare copies. They use the
            // same element names as the FareData ones and differ only by being written inside
            // OriginalFareData.
            if (obj.getSurcharges1() != null)
            {
                Surcharges1 surcharges1 = obj.getSurcharges1();
                ctx.startTagAttributes(0, "Surcharges");
                Surcharges1.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(surcharges1, ctx);
                ctx.closeStartContent();
                Surcharges1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(surcharges1, ctx);
                ctx.endTag(0, "Surcharges");
            }
            originalBaseFareCtx.endTag(0, "BaseFare");
            MarshallingContext originalTaxesCtx = ctx.startTagAttributes(0, "Taxes")
                .attribute(0, "Amount", obj.getTicketDataPriceTaxesAmount1().toString()).closeStartContent();
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_25(obj.getTaxList1s(), ctx);
            originalTaxesCtx.endTag(0, "Taxes");
            originalPriceCtx.endTag(0, "Price");
            if (obj.getFareRules1() != null)
            {
                FareRules1 fareRules1 = obj.getFareRules1();
                ctx.startTag(0, "FareRules");
                FareRules1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(fareRules1, ctx);
                ctx.endTag(0, "FareRules");
            }
            if (obj.getCommission1() != null)
            {
                Commission1 commission1 = obj.getCommission1();
                ctx.startTagAttributes(0, "Commission");
                Commission1.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission1, ctx);
                ctx.closeStartContent();
                Commission1.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission1, ctx);
                ctx.endTag(0, "Commission");
            }
            originalFareDataCtx.endTag(0, "OriginalFareData");
            List ticketRemarkList = obj.getTicketRemarkList();
            if (ticketRemarkList != null)
            {
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_27(ticketRemarkList, ctx);
            }
            // TicketData stays open from the start tag above until here, so Ticket, FormOfPayment,
            // FareData, OriginalFareData and the remarks are all nested inside it.
            ticketDataContentCtx.endTag(0, "TicketData");
            MarshallingContext refundDataCtx = ctx.startTag(0, "RefundData");
            ctx.startTagAttributes(0, "CurrencyCode")
                .attribute(0, "NumberOfDecimals", obj.getRefundDataCurrencyCodeNumberOfDecimals())
                .closeStartContent().writeContent(obj.getRefundDataCurrencyCodeString()).endTag(0, "CurrencyCode");
            if (obj.getFeesAndPenalties() != null)
            {
                FeesAndPenalties feesAndPenalties = obj.getFeesAndPenalties();
                ctx.startTagAttributes(0, "FeesAndPenalties");
                FeesAndPenalties.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(feesAndPenalties, ctx);
                ctx.closeStartContent();
                FeesAndPenalties.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(feesAndPenalties, ctx);
                ctx.endTag(0, "FeesAndPenalties");
            }
            if (obj.getTotalRefund() != null)
            {
                TotalRefund totalRefund = obj.getTotalRefund();
                ctx.startTagAttributes(0, "TotalRefund");
                TotalRefund.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(totalRefund, ctx);
                // TotalRefund carries only attributes, so it is closed as an empty element with no
                // content writer.
                ctx.closeStartEmpty();
            }
            if (obj.getTotalCredit() != null)
            {
                TotalCredit totalCredit = obj.getTotalCredit();
                ctx.startTagAttributes(0, "TotalCredit");
                TotalCredit.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(totalCredit, ctx);
                ctx.closeStartEmpty();
            }
            if (obj.getRefundDataRefundAuthNumber() != null)
            {
                RefundAuthNumber refundDataRefundAuthNumber = obj.getRefundDataRefundAuthNumber();
                ((IMarshallingContext)ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber")
                    .marshal(refundDataRefundAuthNumber, ctx);
            }
            if (obj.getRefundDataWaiverCode() != null)
            {
                WaiverCode refundDataWaiverCode = obj.getRefundDataWaiverCode();
                ((IMarshallingContext)ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode")
                    .marshal(refundDataWaiverCode, ctx);
            }
            refundDataCtx.endTag(0, "RefundData");
            MarshallingContext originalIssueDataCtx = ctx.startTag(0, "OriginalIssueData")
                .element(0, "TktIssueDate", Utility.serializeSqlDate(obj.getOriginalIssueDataTktIssueDate()));
            if (obj.getOriginalIssueDataTktIssueTime() != null)
            {
                originalIssueDataCtx = originalIssueDataCtx.element(0, "TktIssueTime",
                    Utility.serializeSqlTime(obj.getOriginalIssueDataTktIssueTime()));
            }
            // IATA and PseudoCityCode are always written, even when null; the optional Commission2
            // follows them inside OriginalIssueData.
            MarshallingContext pseudoCityCodeCtx = originalIssueDataCtx.element(0, "IATA", obj.getOriginalIssueDataIATA())
                .element(0, "PseudoCityCode", obj.getOriginalIssueDataPseudoCityCode());
            if (obj.getCommission2() != null)
            {
                Commission2 commission2 = obj.getCommission2();
                ctx.startTagAttributes(0, "Commission");
                Commission2.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(commission2, ctx);
                ctx.closeStartContent();
                Commission2.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(commission2, ctx);
                ctx.endTag(0, "Commission");
            }
            pseudoCityCodeCtx.endTag(0, "OriginalIssueData");
            // Source and SourceRef are optional attributes and, as with TicketData, must precede
            // closeStartContent.
            MarshallingContext itineraryCtx = ctx.startTagAttributes(0, "Itinerary");
            if (obj.getItinerarySource() != null)
            {
                itineraryCtx = itineraryCtx.attribute(0, "Source", obj.getItinerarySource());
            }
            if (obj.getItinerarySourceRef() != null)
            {
                itineraryCtx = itineraryCtx.attribute(0, "SourceRef", obj.getItinerarySourceRef());
            }
            MarshallingContext itineraryContentCtx = itineraryCtx.closeStartContent();
            MarshallingContext ticketNumbersCtx = ctx.startTag(0, "TicketNumbers");
            JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_32(obj.getItineraryTicketNumberList(), ctx);
            ticketNumbersCtx.endTag(0, "TicketNumbers");
            itineraryContentCtx.endTag(0, "Itinerary");
            // Runs after Itinerary is closed, so ValidatingCarrier and RefundQuoteID are the last
            // children written, in this order.
            recordLocatorCtx.element(0, "ValidatingCarrier", obj.getValidatingCarrier())
                .element(0, "RefundQuoteID", obj.getRefundQuoteID());
            ctx.popObject();
        }

        /**
         * One ticket: its number is an attribute, and its coupon numbers are child content.
         */
        public static class Ticket implements Serializable
        {
            /**
             * Starts as an empty list, so unmarshalling appends into an existing list instead of a
             * null one.
             */
            private List<Integer> couponNumberList = new ArrayList<Integer>();
            private String number;

            public List<Integer> getCouponNumberList()
            {
                return couponNumberList;
            }

            public void setCouponNumberList(List<Integer> list)
            {
                couponNumberList = list;
            }

            public String getNumber()
            {
                return number;
            }

            public void setNumber(String number)
            {
                this.number = number;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                // Reuses an instance the caller already holds and creates one only when none is
                // supplied.
                if (obj == null)
                {
                    obj = new Ticket();
                }
                return obj;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                // Tracked push lets the context relate errors and positions to this ticket while
                // its attributes are read.
                ctx.pushTrackedObject(obj);
                // The Number attribute is required; reading fails if it is missing.
                obj.setNumber(ctx.attributeText(null, "Number"));
                ctx.popObject();
                return obj;
            }

            public static Ticket JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Ticket obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // The current coupon list is handed to the list factory first, so existing entries
                // are kept and parsed coupons are added to the same list.
                obj.setCouponNumberList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_2(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                        .JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(obj.getCouponNumberList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Ticket obj,
                MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // Number is written as an attribute, so this must run before the caller closes the
                // Ticket start tag.
                ctx.attribute(0, "Number", obj.getNumber());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Ticket obj,
                MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter
                    .JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_18(obj.getCouponNumberList(), ctx);
                ctx.popObject();
            }

        }

    }


}
