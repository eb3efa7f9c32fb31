package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root response object, marshalled and unmarshalled through JiBX.
 */
public class TicketAutoRefundQuoteRS
        implements Serializable, IUnmarshallable, IMarshallable {

    private Type type;

    /**
     * Groups the nested types used in a response sequence. Each nested type pairs its data with
     * static binding methods: newinstance, unmarshalAttr and unmarshal for reading, and
     * marshalAttr and marshal for writing.
     */
    public static class Sequence
            implements Serializable {

        /**
         * Tax element that adds an optional Y/N Refundable attribute to the common TaxType fields;
         * it is mapped the same way as Tax1.
         */
        public static class Tax
                extends TaxType
                implements Serializable {

            private Refundable refundable;

            public Refundable getRefundable() {
                return refundable;
            }

            public void setRefundable(Refundable value) {
                this.refundable = value;
            }

            /**
             * Reuses the instance supplied by the caller when there is one, so unmarshalling can
             * fill an existing object; a new Tax is created only for null.
             */
            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new Tax();
                }
                return a_case;
            }

            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                // The inherited TaxType attributes must be read inside the same tracked-object
                // scope as Refundable so that parse errors point at this Tax element.
                ctx.pushTrackedObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(a_case, ctx);
                // A missing Refundable attribute leaves the field null, while any present value
                // other than Y or N makes Refundable.valueOf throw IllegalArgumentException, which
                // is not a JiBXException. Surrounding whitespace is trimmed first, so " Y " is
                // accepted.
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
                a_case.setRefundable(((attrValue == null) ? null : Refundable.valueOf(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Tax JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(Tax a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(a_case, ctx);
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(Tax a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Inherited TaxType attributes are written before Refundable, and all attributes
                // must be written before any element content.
                TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(a_case, ctx);
                // Refundable is optional: a null value omits the attribute entirely instead of
                // writing an empty one.
                if ((a_case.getRefundable()) != null) {
                    ctx.attribute(0, "Refundable", a_case.getRefundable().name());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(Tax a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(a_case, ctx);
                ctx.popObject();
            }

            /**
             * The constant names are the exact attribute text, so renaming Y or N changes both
             * parsing and output.
             */
            public enum Refundable
                    implements Serializable {

                Y,
                N;
            }

        }

        /**
         * Fare rule block holding a required fare calculation, optional remarks and an optional
         * tour code; it is mapped the same way as FareRules1.
         */
        public static class FareRules
                implements Serializable {

            private String fareCalculation;
            private List<String> remarkList = new ArrayList<>();
            private String tourCode;

            public String getFareCalculation() {
                return fareCalculation;
            }

            public void setFareCalculation(String value) {
                this.fareCalculation = value;
            }

            public List<String> getRemarkList() {
                return remarkList;
            }

            public void setRemarkList(List<String> value) {
                this.remarkList = value;
            }

            public String getTourCode() {
                return tourCode;
            }

            public void setTourCode(String value) {
                this.tourCode = value;
            }

            public static FareRules JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new FareRules();
                }
                return a_case;
            }

            public static FareRules JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FareRules a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // FareCalculation is required; this call fails if the element is absent, unlike
                // TourCode below.
                a_case.setFareCalculation(ctx.parseElementText(null, "FareCalculation"));
                // Remarks are optional: when the test finds no remark content, the list is set to
                // null rather than left as the empty list from the field initialiser. Callers must
                // therefore handle a null list after parsing.
                a_case.setRemarkList((JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_7(ctx)) ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_8(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getRemarkList(), ctx), ctx) : null);
                a_case.setTourCode(ctx.parseElementText(null, "TourCode", null));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FareRules a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The returned context is used to chain the optional TourCode element after the
                // remarks, keeping the order FareCalculation, remarks, TourCode.
                MarshallingContext ictx = ctx.element(0, "FareCalculation", a_case.getFareCalculation());
                // A null remark list writes nothing, while an empty list is passed to the adapter.
                if ((a_case.getRemarkList()) != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_24(a_case.getRemarkList(), ctx);
                }
                if ((a_case.getTourCode()) != null) {
                    ictx.element(0, "TourCode", a_case.getTourCode());
                }
                ctx.popObject();
            }

        }

        /**
         * Commission value carried as element text, with a required Type attribute.
         */
        public static class Commission
                implements Serializable {

            private String string;
            private String type;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                this.string = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                this.type = value;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new Commission();
                }
                return a_case;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Type is read without a default, so a missing Type attribute fails the parse.
                a_case.setType(ctx.attributeText(null, "Type"));
                ctx.popObject();
                return a_case;
            }

            public static Commission JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The element's text content becomes the commission value and is not trimmed or
                // converted.
                a_case.setString(ctx.parseContentText());
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // Type is always written; a null Type is passed straight to the context.
                ctx.attribute(0, "Type", a_case.getType());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                ctx.writeContent(a_case.getString());
                ctx.popObject();
            }

        }

        /**
         * Surcharge total given as a whole-number Amount, followed by the individual surcharge
         * entries.
         */
        public static class Surcharges1
                implements Serializable {

            private BigInteger amount;
            private List<SurchargeTypeBasic> surchargeList = new ArrayList<>();

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger value) {
                this.amount = value;
            }

            public List<SurchargeTypeBasic> getSurchargeList() {
                return surchargeList;
            }

            public void setSurchargeList(List<SurchargeTypeBasic> value) {
                this.surchargeList = value;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new Surcharges1();
                }
                return a_case;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Amount is required on input. Its text is trimmed and then parsed as a whole
                // number, so "12.50" makes the BigInteger constructor throw NumberFormatException.
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_case.setAmount(((attrValue == null) ? null : new BigInteger(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Surcharges1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Surcharges1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The surcharge list is always replaced by the adapter's result, starting from the
                // current list.
                a_case.setSurchargeList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_6(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getSurchargeList(), ctx), ctx));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Surcharges1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // A null amount throws NullPointerException here, so Amount must be set before
                // marshalling.
                ctx.attribute(0, "Amount", a_case.getAmount().toString());
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Surcharges1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The list is handed over without a null check, unlike the optional remark list.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_22(a_case.getSurchargeList(), ctx);
                ctx.popObject();
            }

        }


        /**
         * Same mapping as Tax, kept as a separate type for a different position in the response.
         */
        public static class Tax1
                extends TaxType
                implements Serializable {

            private Refundable refundable;

            public Refundable getRefundable() {
                return refundable;
            }

            public void setRefundable(Refundable value) {
                this.refundable = value;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new Tax1();
                }
                return a_case;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(a_case, ctx);
                // As in Tax: an absent attribute gives null, and a value other than Y or N throws
                // from valueOf.
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
                a_case.setRefundable(((attrValue == null) ? null : Refundable.valueOf(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Tax1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_2_0(Tax1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(a_case, ctx);
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_2_0(Tax1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(a_case, ctx);
                if ((a_case.getRefundable()) != null) {
                    ctx.attribute(0, "Refundable", a_case.getRefundable().name());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_2_0(Tax1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(a_case, ctx);
                ctx.popObject();
            }

            public enum Refundable
                    implements Serializable {

                Y,
                N;
            }

        }


        /**
         * Same mapping as FareRules, with a required FareCalculation and optional remarks and tour
         * code.
         */
        public static class FareRules1
                implements Serializable {

            private String fareCalculation;
            private List<String> remarkList = new ArrayList<>();
            private String tourCode;

            public String getFareCalculation() {
                return fareCalculation;
            }

            public void setFareCalculation(String value) {
                this.fareCalculation = value;
            }

            public List<String> getRemarkList() {
                return remarkList;
            }

            public void setRemarkList(List<String> value) {
                this.remarkList = value;
            }

            public String getTourCode() {
                return tourCode;
            }

            public void setTourCode(String value) {
                this.tourCode = value;
            }

            public static FareRules1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(FareRules1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new FareRules1();
                }
                return a_case;
            }

            public static FareRules1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(FareRules1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                a_case.setFareCalculation(ctx.parseElementText(null, "FareCalculation"));
                // A missing remark block sets the list to null instead of leaving it empty.
                a_case.setRemarkList((JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_test_1_7(ctx)) ? JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_8(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getRemarkList(), ctx), ctx) : null);
                a_case.setTourCode(ctx.parseElementText(null, "TourCode", null));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(FareRules1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                MarshallingContext ictx = ctx.element(0, "FareCalculation", a_case.getFareCalculation());
                if ((a_case.getRemarkList()) != null) {
                    JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_24(a_case.getRemarkList(), ctx);
                }
                if ((a_case.getTourCode()) != null) {
                    ictx.element(0, "TourCode", a_case.getTourCode());
                }
                ctx.popObject();
            }

        }


        /**
         * Like Commission, but with an optional NumberOfDecimals attribute alongside the text
         * value.
         */
        public static class Commission1
                implements Serializable {

            private String string;
            private String type;
            private Integer numberOfDecimals;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                this.string = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                this.type = value;
            }

            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }

            public void setNumberOfDecimals(Integer value) {
                this.numberOfDecimals = value;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new Commission1();
                }
                return a_case;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                a_case.setType(ctx.attributeText(null, "Type"));
                // NumberOfDecimals is optional and its text is trimmed before parsing. Non-numeric
                // text makes the Integer constructor throw NumberFormatException.
                String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                a_case.setNumberOfDecimals(((attrValue == null) ? null : new Integer(attrValue)));
                ctx.popObject();
                return a_case;
            }

            public static Commission1 JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(Commission1 a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                a_case.setString(ctx.parseContentText());
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(Commission1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The returned context chains the optional NumberOfDecimals attribute after the
                // always-written Type.
                MarshallingContext ictx = ctx.attribute(0, "Type", a_case.getType());
                if ((a_case.getNumberOfDecimals()) != null) {
                    ictx.attribute(0, "NumberOfDecimals", a_case.getNumberOfDecimals().toString());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(Commission1 a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                ctx.writeContent(a_case.getString());
                ctx.popObject();
            }

        }


        /**
         * Remark made of a list of text lines.
         */
        public static class TicketRemark
                implements Serializable {

            private List<String> textList = new ArrayList<>();

            public List<String> getTextList() {
                return textList;
            }

            public void setTextList(List<String> value) {
                this.textList = value;
            }

            public static TicketRemark JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(TicketRemark a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                if (a_case == null) {
                    a_case = new TicketRemark();
                }
                return a_case;
            }

            public static TicketRemark JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0(TicketRemark a_case, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(a_case);
                // Unlike the remark lists, the text list is always set from the adapter and never
                // nulled by a presence test.
                a_case.setTextList(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_10(JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0(a_case.getTextList(), ctx), ctx));
                ctx.popObject();
                return a_case;
            }

            public static void JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(TicketRemark a_case, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(a_case);
                // The text list is passed to the adapter without a null check, so it must not be
                // null when marshalling.
                JiBX_binding_TicketAutoRefundQuoteRSMungeAdapter.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_26(a_case.getTextList(), ctx);
                ctx.popObject();
            }

        }

    }

}
