package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRS implements java.io.Serializable, IUnmarshallable, IMarshallable
{
    private Type type;
    
    public static class Sequence implements java.io.Serializable
    {
        private java.util.List<Tax> taxList = new java.util.ArrayList<Tax>();
        
        public static class FeesAndPenalties implements java.io.Serializable
        {
            private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> taxList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType>();
            private CancellationCommission cancellationCommission;
            private Integer cancellationPenalty;
            private java.math.BigInteger commFee;
            private java.math.BigInteger penaltyFee;
            private java.math.BigInteger adminFee;
            private java.math.BigInteger amount;

            public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> getTaxList() {
                return taxList;
            }

            public void setTaxList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType> taxList) {
                this.taxList = taxList;
            }

            public CancellationCommission getCancellationCommission() {
                return cancellationCommission;
            }

            public void setCancellationCommission(CancellationCommission cancellationCommission) {
                this.cancellationCommission = cancellationCommission;
            }

            public Integer getCancellationPenalty() {
                return cancellationPenalty;
            }

            public void setCancellationPenalty(Integer cancellationPenalty) {
                this.cancellationPenalty = cancellationPenalty;
            }

            public java.math.BigInteger getCommFee() {
                return commFee;
            }

            public void setCommFee(java.math.BigInteger commFee) {
                this.commFee = commFee;
            }

            public java.math.BigInteger getPenaltyFee() {
                return penaltyFee;
            }

            public void setPenaltyFee(java.math.BigInteger penaltyFee) {
                this.penaltyFee = penaltyFee;
            }

            public java.math.BigInteger getAdminFee() {
                return adminFee;
            }

            public void setAdminFee(java.math.BigInteger adminFee) {
                this.adminFee = adminFee;
            }

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            /**
             * The factory reuses an existing instance when one is passed in, so unmarshalling
             * fills a prior object instead of replacing it.
             */
            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new FeesAndPenalties();
                }
                return a_;
            }

            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                // The tracked push lets the context report which object was being built if
                // attribute conversion fails.
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // The two-argument attributeText treats Amount as required, so a missing attribute
                // fails the parse instead of returning null; the null branch only guards the
                // conversion.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));
                ctx.popObject();
                return a_;
            }

            public static FeesAndPenalties JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FeesAndPenalties a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Tax entries come first in the element content; when none is present the list is
                // set to null rather than left as the empty list the field starts with.
                if (JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_11(ctx)) {
                    a_.setTaxList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_12(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getTaxList(), ctx), ctx));
                } else {
                    a_.setTaxList(null);
                }

                // CancellationCommission is optional. Its Type attribute is read before moving
                // past the start tag, because attributes are only available while positioned on
                // the start tag.
                if (((IUnmarshallingContext)ctx).isAt(null, "CancellationCommission")) {
                    ctx.parseToStartTag(null, "CancellationCommission");
                    a_.setCancellationCommission(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getCancellationCommission(), ctx), ctx));

                    ctx.parsePastStartTag(null, "CancellationCommission");
                    a_.setCancellationCommission(CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(a_.getCancellationCommission(), ctx));
                    ctx.parsePastCurrentEndTag(null, "CancellationCommission");
                    
                } else {
                    a_.setCancellationCommission(null);
                }

                // CancellationPenalty, CommFee, PenaltyFee and AdminFee are optional child
                // elements read in this fixed order; each absent one yields null. A non-numeric
                // value throws NumberFormatException, which is not wrapped as a JiBXException.
                java.lang.String ts = WhitespaceConversions.trim(ctx.parseElementText(null, "CancellationPenalty", null));
                a_.setCancellationPenalty(ts == null ? null : new Integer(ts));

                java.lang.String ts0 = WhitespaceConversions.trim(ctx.parseElementText(null, "CommFee", null));
                a_.setCommFee(ts0 == null ? null : new java.math.BigInteger(ts0));

                java.lang.String ts1 = WhitespaceConversions.trim(ctx.parseElementText(null, "PenaltyFee", null));
                a_.setPenaltyFee(ts1 == null ? null : new java.math.BigInteger(ts1));

                java.lang.String ts2 = WhitespaceConversions.trim(ctx.parseElementText(null, "AdminFee", null));
                a_.setAdminFee(ts2 == null ? null : new java.math.BigInteger(ts2));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(FeesAndPenalties a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Amount is a required attribute here: a null amount throws NullPointerException
                // while writing, even though unmarshalling can leave it null when the attribute is
                // absent.
                ctx.attribute(0,"Amount",a_.getAmount().toString());

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FeesAndPenalties a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                MarshallingContext if1_ = ctx;

                // A null tax list writes no tax elements; an empty list also writes none, so null
                // and empty produce the same XML.
                java.util.List lis = a_.getTaxList();
                if (lis != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_28(lis, ctx);
                }

                if (a_.getCancellationCommission() != null) {
                    CancellationCommission gen = a_.getCancellationCommission();
                    ctx.startTagAttributes(0,"CancellationCommission"); CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(gen,ctx);
                    ctx.closeStartContent();
                    CancellationCommission.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(gen,ctx);
                    ctx.endTag(0,"CancellationCommission");
                }

                if (a_.getCancellationPenalty() != null) {
                    // The chained element calls return the same context, so reassigning if1_ just
                    // keeps the call chain; output order matches the read order in the unmarshal
                    // method.
                    if1_ = if1_.element(0,"CancellationPenalty",a_.getCancellationPenalty().toString());
                }

                if (a_.getCommFee() != null) {
                    if1_ = if1_.element(0,"CommFee",a_.getCommFee().toString());
                }

                if (a_.getPenaltyFee() != null) {
                    if1_ = if1_.element(0,"PenaltyFee",a_.getPenaltyFee().toString());
                }

                if (a_.getAdminFee() != null) {
                    if1_.element(0,"AdminFee",a_.getAdminFee().toString());
                }

                ctx.popObject();
            }
                    
        
            public static class CancellationCommission implements java.io.Serializable
            {
                private java.lang.String string;
                private Type type;

                public java.lang.String getString() {
                    return string;
                }

                public void setString(java.lang.String string) {
                    this.string = string;
                }

                public Type getType() {
                    return type;
                }

                public void setType(Type type) {
                    this.type = type;
                }

                public enum Type implements java.io.Serializable
                {
                    A,
                    P,
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    if (a_ == null) {
                        a_ = new CancellationCommission();
                    }
                    return a_;
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(a_);
                    java.lang.String ts_;

                    ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
                    // Type must be exactly A or P after trimming; any other text makes valueOf
                    // throw IllegalArgumentException, and case is not folded.
                    a_.setType(ts_ == null ? null : Type.valueOf(ts_));
                    ctx.popObject();
                    return a_;
                }

                public static CancellationCommission JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(CancellationCommission a_ , UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);
                    // Element text is stored as read, with no trimming, unlike the numeric fields.
                    java.lang.String ts0 = ctx.parseContentText();
                    a_.setString(ts0);
                    ctx.popObject();
                    return a_;
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(CancellationCommission a_ , MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);

                    // Type is written unconditionally, so a CancellationCommission with a null
                    // type fails here with a NullPointerException.
                    ctx.attribute(0,"Type",a_.getType().name());

                    ctx.popObject();
                }

                public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(CancellationCommission a_ , MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_);
                    ctx.writeContent(a_.getString());
                    ctx.popObject();
                }
            }
        }
    
        public static class TotalRefund implements java.io.Serializable
        {
            private java.math.BigInteger amount;
            private java.math.BigInteger refund;

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            public java.math.BigInteger getRefund() {
                return refund;
            }

            public void setRefund(java.math.BigInteger refund) {
                this.refund = refund;
            }

            public static TotalRefund JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TotalRefund a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new TotalRefund();
                }
                return a_;
            }

            public static TotalRefund JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TotalRefund a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));

                // Refund is optional (three-argument attributeText with a null default) while
                // Amount is required; marshalAttr mirrors this by writing Refund only when it is
                // non-null.
                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Refund", null));
                a_.setRefund(ts_ == null ? null : new java.math.BigInteger(ts_));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TotalRefund a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                ctx.attribute(0,"Amount",a_.getAmount().toString());

                if (a_.getRefund() != null) {
                    ctx.attribute(0,"Refund",a_.getRefund().toString());
                }

                ctx.popObject();
            }
        }
    
        public static class TotalCredit implements java.io.Serializable
        {
            private java.math.BigInteger amount;
            private java.lang.String refund;

            public java.math.BigInteger getAmount() {
                return amount;
            }

            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            public java.lang.String getRefund() {
                return refund;
            }

            public void setRefund(java.lang.String refund) {
                this.refund = refund;
            }

            public static TotalCredit JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TotalCredit a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new TotalCredit();
                }
                return a_;
            }

            public static TotalCredit JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TotalCredit a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(ts_ == null ? null : new java.math.BigInteger(ts_));

                // Unlike TotalRefund, Refund here is kept as raw text without trimming or numeric
                // conversion, so any string value round-trips unchanged.
                ts_ = ctx.attributeText(null, "Refund");
                a_.setRefund(ts_);
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TotalCredit a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Both attributes are written unconditionally, so Amount and Refund must be set
                // before marshalling; a null Amount throws NullPointerException.
                ctx.attribute(0,"Amount",a_.getAmount().toString())
                    .attribute(0,"Refund",a_.getRefund());

                ctx.popObject();
            }
        }
    
        public static class Commission2 implements java.io.Serializable
        {
            private java.lang.String string;
            private java.lang.String type;
            private Integer numberOfDecimals;

            public java.lang.String getString() {
                return string;
            }

            public void setString(java.lang.String string) {
                this.string = string;
            }

            public java.lang.String getType() {
                return type;
            }

            public void setType(java.lang.String type) {
                this.type = type;
            }

            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }

            public void setNumberOfDecimals(Integer numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new Commission2();
                }
                return a_;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // Type is required and kept untrimmed; NumberOfDecimals is optional and parsed as
                // an Integer after trimming, so " 2 " becomes 2.
                ts_ = ctx.attributeText(null, "Type");
                a_.setType(ts_);

                ts_ = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                a_.setNumberOfDecimals(ts_ == null ? null : new Integer(ts_));
                ctx.popObject();
                return a_;
            }

            public static Commission2 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission2 a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                java.lang.String ts0 = ctx.parseContentText();
                a_.setString(ts0);
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission2 a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Type is always written, while NumberOfDecimals is skipped when null, matching
                // the optional read.
                ctx.attribute(0,"Type",a_.getType());

                if (a_.getNumberOfDecimals() != null) {
                    ctx.attribute(0,"NumberOfDecimals",a_.getNumberOfDecimals().toString());
                }

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission2 a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                ctx.writeContent(a_.getString());
                ctx.popObject();
            }
        }
    
        public static class TicketNumber implements java.io.Serializable
        {
            private java.util.List<TicketCoupon> ticketCouponList = new java.util.ArrayList<TicketCoupon>();
            private java.lang.String ticketNumber;
            private java.lang.String conjTicketNumber;
            private java.lang.String status;
            private java.lang.String date;
            private java.lang.String time;
            private java.lang.String ticketingPCC;
            private java.lang.String ticketingIATA;
            private java.lang.String UTCDate;
            private java.lang.String UTCTime;

            public java.util.List<TicketCoupon> getTicketCouponList() {
                return ticketCouponList;
            }

            public void setTicketCouponList(java.util.List<TicketCoupon> ticketCouponList) {
                this.ticketCouponList = ticketCouponList;
            }

            public java.lang.String getTicketNumber() {
                return ticketNumber;
            }

            public void setTicketNumber(java.lang.String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            public java.lang.String getConjTicketNumber() {
                return conjTicketNumber;
            }

            public void setConjTicketNumber(java.lang.String conjTicketNumber) {
                this.conjTicketNumber = conjTicketNumber;
            }

            public java.lang.String getStatus() {
                return status;
            }

            public void setStatus(java.lang.String status) {
                this.status = status;
            }

            public java.lang.String getDate() {
                return date;
            }

            public void setDate(java.lang.String date) {
                this.date = date;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
            }

            public java.lang.String getTicketingPCC() {
                return ticketingPCC;
            }

            public void setTicketingPCC(java.lang.String ticketingPCC) {
                this.ticketingPCC = ticketingPCC;
            }

            public java.lang.String getTicketingIATA() {
                return ticketingIATA;
            }

            public void setTicketingIATA(java.lang.String ticketingIATA) {
                this.ticketingIATA = ticketingIATA;
            }

            public java.lang.String getUTCDate() {
                return UTCDate;
            }

            public void setUTCDate(java.lang.String UTCDate) {
                this.UTCDate = UTCDate;
            }

            public java.lang.String getUTCTime() {
                return UTCTime;
            }

            public void setUTCTime(java.lang.String UTCTime) {
                this.UTCTime = UTCTime;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new TicketNumber();
                }
                return a_;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_);
                java.lang.String ts_;

                // TicketNumber, ConjTicketNumber, Time, UTCDate and UTCTime are optional and
                // become null when absent; Status, Date, TicketingPCC and TicketingIATA are
                // required and fail the parse if missing.
                ts_ = ctx.attributeText(null, "TicketNumber", null);
                a_.setTicketNumber(ts_);

                ts_ = ctx.attributeText(null, "ConjTicketNumber", null);
                a_.setConjTicketNumber(ts_);

                ts_ = ctx.attributeText(null, "Status");
                a_.setStatus(ts_);

                ts_ = ctx.attributeText(null, "Date");
                a_.setDate(ts_);

                ts_ = ctx.attributeText(null, "Time", null);
                a_.setTime(ts_);

                ts_ = ctx.attributeText(null, "TicketingPCC");
                a_.setTicketingPCC(ts_);

                ts_ = ctx.attributeText(null, "TicketingIATA");
                a_.setTicketingIATA(ts_);

                ts_ = ctx.attributeText(null, "UTCDate", null);
                a_.setUTCDate(ts_);

                ts_ = ctx.attributeText(null, "UTCTime", null);
                a_.setUTCTime(ts_);
                ctx.popObject();
                return a_;
            }

            public static TicketNumber JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketNumber a_ , UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // Coupons are always read into the list, with no presence test, so the field is
                // never set to null here, unlike the tax list in FeesAndPenalties.
                a_.setTicketCouponList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_15(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_.getTicketCouponList(), ctx), ctx));
                ctx.popObject();
                return a_;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(TicketNumber a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);
                MarshallingContext if1_ = ctx;

                if (a_.getTicketNumber() != null) {
                    if1_ = if1_.attribute(0,"TicketNumber",a_.getTicketNumber());
                }

                if (a_.getConjTicketNumber() != null) {
                    if1_ = if1_.attribute(0,"ConjTicketNumber",a_.getConjTicketNumber());
                }

                // Required attributes are written without a null check, matching the required
                // reads in unmarshalAttr; optional ones are written only when non-null.
                if1_ = if1_.attribute(0,"Status",a_.getStatus());

                if1_.attribute(0,"Date",a_.getDate());

                if (a_.getTime() != null) {
                    if1_.attribute(0,"Time",a_.getTime());
                }

                if1_.attribute(0,"TicketingPCC",a_.getTicketingPCC());

                if1_.attribute(0,"TicketingIATA",a_.getTicketingIATA());

                if (a_.getUTCDate() != null) {
                    if1_.attribute(0,"UTCDate",a_.getUTCDate());
                }

                if (a_.getUTCTime() != null) {
                    if1_.attribute(0,"UTCTime",a_.getUTCTime());
                }

                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketNumber a_ , MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_);

                // The coupon list is passed on without a null check, so it must not be null when
                // marshalling.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_31(a_.getTicketCouponList(), ctx);
                ctx.popObject();
            }
        
        
            public static class TicketCoupon implements java.io.Serializable
            {
                /**
                 * choiceSelect starts at -1 to mean no choice made yet; the constants below pick
                 * which of the ARNK, flight or open field groups is active.
                 */
                private int choiceSelect = -1;
                private static final int ARNK_CHOICE = 0;
                private static final int FLIGHT_CHOICE = 1;
                private static final int OPEN_CHOICE = 2;
                private java.lang.String ARNKString;
                private java.lang.String ARNKPreviousArrival;
                private java.lang.String ARNKNextDeparture;
                private com.evtavan.farelogix.ws.CommonTypes.Departure flightDeparture;
                private com.evtavan.farelogix.ws.CommonTypes.Arrival flightArrival;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType flightCarrier;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier flightOperatingCarrier;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType flightCheckIn;
                private Equipment equipment;

            }
        }
    }
}
