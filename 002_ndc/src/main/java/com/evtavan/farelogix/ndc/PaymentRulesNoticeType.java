/*
 * Maps a payment rules notice to and from XML with the JiBX runtime. Its one optional
 * FormOfPayment element holds either an empty Query element carrying a ProceedOnFailureInd flag,
 * or a Results element with a PaymentFailureInd attribute, a Code element and Associations.
 * Unmarshalling works from the outside in: the newinstance methods create or reuse an object, the
 * unmarshalAttr methods read attributes while the parser sits on a start tag, and the unmarshal
 * methods read child elements once that tag has been passed. Marshalling follows the same order,
 * writing attributes before each start tag is closed and content after it. Attributes of the base
 * type are handled by delegating to TrxProcessObjectBaseType.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Adds one optional child, FormOfPayment, to the attributes inherited from
 * TrxProcessObjectBaseType. Implementing IUnmarshallable and IMarshallable lets a caller pass an
 * instance straight to a JiBX context.
 */
public class PaymentRulesNoticeType extends TrxProcessObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Null means the FormOfPayment element was absent. Unmarshalling sets it to null in that case,
     * and marshalling then writes nothing for it.
     */
    private PaymentRulesNoticeType.FormOfPayment formOfPayment;

    /**
     * Holds the binding factory class name between pipe delimiters. The JiBX runtime reads this
     * static field to find the binding that covers the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PaymentRulesNoticeType() {
    }

    public PaymentRulesNoticeType.FormOfPayment getFormOfPayment() {
        return this.formOfPayment;
    }

    public void setFormOfPayment(PaymentRulesNoticeType.FormOfPayment formOfPayment) {
        this.formOfPayment = formOfPayment;
    }

    /**
     * Returns the object passed in so unmarshalling can fill an existing instance, and creates a
     * new one only when that object is null.
     */
    public static PaymentRulesNoticeType JiBX_farelogix_ndc_newinstance_2_0(PaymentRulesNoticeType PaymentRulesNoticeType_in, UnmarshallingContext ctx) throws JiBXException {
        if (PaymentRulesNoticeType_in == null) {
            PaymentRulesNoticeType_in = new PaymentRulesNoticeType();
        }
        return PaymentRulesNoticeType_in;
    }

    /**
     * Reads attributes only, so it must run while the parser is still on this element's start tag.
     * All of these attributes belong to the base type, so the work is delegated.
     */
    public static PaymentRulesNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(PaymentRulesNoticeType PaymentRulesNoticeType_in, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(PaymentRulesNoticeType_in);

        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentRulesNoticeType_in, ctx);
        ctx.popObject();
        return PaymentRulesNoticeType_in;
    }

    public static PaymentRulesNoticeType JiBX_farelogix_ndc_unmarshal_2_0(PaymentRulesNoticeType PaymentRulesNoticeType_in, UnmarshallingContext ctx) throws JiBXException {
        IUnmarshallingContext bindingCtx = (IUnmarshallingContext) ctx;

        ctx.pushObject(PaymentRulesNoticeType_in);

        // FormOfPayment is optional. When the next element is anything else, the field is reset to
        // null, which also clears a value left over from a reused instance.
        if (bindingCtx.isAt(null, "FormOfPayment")) {
            ctx.parsePastStartTag(null, "FormOfPayment");
            // The existing FormOfPayment is passed to newinstance and reused, so its earlier
            // choice still holds. If it had Results selected and the XML now holds Query, setQuery
            // throws IllegalStateException.
            PaymentRulesNoticeType_in.setFormOfPayment(PaymentRulesNoticeType.FormOfPayment.JiBX_farelogix_ndc_unmarshal_1_0(PaymentRulesNoticeType.FormOfPayment.JiBX_farelogix_ndc_newinstance_1_0(PaymentRulesNoticeType_in.getFormOfPayment(),
                ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "FormOfPayment");
        } else {
            PaymentRulesNoticeType_in.setFormOfPayment((PaymentRulesNoticeType.FormOfPayment) null);
        }

        ctx.popObject();
        return PaymentRulesNoticeType_in;
    }

    /** {@inheritDoc} */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller bound to this class name in the context and hands it this
        // instance, so this object is filled in place.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").unmarshal(this, ctx);
    }

    /** {@inheritDoc} */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PaymentRulesNoticeType";
    }

    /**
     * Writes attributes only, so the caller must still have the start tag open. All of these
     * attributes come from the base type.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(PaymentRulesNoticeType PaymentRulesNoticeType_out, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(PaymentRulesNoticeType_out);

        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(PaymentRulesNoticeType_out, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(PaymentRulesNoticeType PaymentRulesNoticeType_out, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(PaymentRulesNoticeType_out);

        // Writes the FormOfPayment wrapper only when it is set, matching the optional read, with
        // its content placed between startTag and endTag.
        if (PaymentRulesNoticeType_out.getFormOfPayment() != null) {
            FormOfPayment value = PaymentRulesNoticeType_out.getFormOfPayment();
            ctx.startTag(0, "FormOfPayment");
            PaymentRulesNoticeType.FormOfPayment.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
            ctx.endTag(0, "FormOfPayment");
        }

        ctx.popObject();
    }

    /** {@inheritDoc} */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentRulesNoticeType").marshal(this, ctx);
    }

    /**
     * This type has no attributes of its own, so the base type's test alone decides whether its
     * attributes are present.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Returns true only when the parser is at a FormOfPayment element, the single child element
     * this type reads.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.isAt(null, "FormOfPayment");
    }

    /**
     * Holds one of two alternatives, Query or Results, and records which one was chosen so that
     * marshalling knows which element to write.
     */
    public static class FormOfPayment implements Serializable {

        private Boolean query;

        private PaymentRulesNoticeType.FormOfPayment.Results results;

        // -1 while no choice has been made yet
        private int formOfPaymentSelect = -1;
        private static final int QUERY_CHOICE = 0;
        private static final int RESULTS_CHOICE = 1;

        public FormOfPayment() {
        }

        /**
         * Allows one choice per instance. The first setter call fixes the selector, later calls
         * with the same choice pass, and a different choice throws. For example, setQuery(TRUE)
         * followed by setQuery(FALSE) succeeds, but setQuery(TRUE) followed by setResults(r)
         * throws IllegalStateException unless clearFormOfPaymentSelect is called in between.
         */
        private void setFormOfPaymentSelect(int sel) {
            if (this.formOfPaymentSelect == -1) {
                this.formOfPaymentSelect = sel;
            } else if (this.formOfPaymentSelect != sel) {
                throw new IllegalStateException("Need to call clearFormOfPaymentSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector. The query and results fields keep their values, but ifQuery
         * and ifResults both return false until a setter is called again.
         */
        public void clearFormOfPaymentSelect() {
            this.formOfPaymentSelect = -1;
        }

        public boolean ifQuery() {
            return this.formOfPaymentSelect == QUERY_CHOICE;
        }

        public Boolean getQuery() {
            return this.query;
        }

        /**
         * The Query choice is selected even when the value is null. So setQuery(null) still makes
         * ifQuery true, and marshalling writes an empty Query element with no attribute.
         */
        public void setQuery(Boolean query) {
            this.setFormOfPaymentSelect(PaymentRulesNoticeType.FormOfPayment.QUERY_CHOICE);
            this.query = query;
        }

        public boolean ifResults() {
            return this.formOfPaymentSelect == PaymentRulesNoticeType.FormOfPayment.RESULTS_CHOICE;
        }

        public PaymentRulesNoticeType.FormOfPayment.Results getResults() {
            return this.results;
        }

        public void setResults(PaymentRulesNoticeType.FormOfPayment.Results results) {
            this.setFormOfPaymentSelect(PaymentRulesNoticeType.FormOfPayment.RESULTS_CHOICE);
            this.results = results;
        }

        public static PaymentRulesNoticeType.FormOfPayment JiBX_farelogix_ndc_newinstance_1_0(PaymentRulesNoticeType.FormOfPayment FormOfPayment_in, UnmarshallingContext ctx) throws JiBXException {
            if (FormOfPayment_in == null) {
                FormOfPayment_in = new PaymentRulesNoticeType.FormOfPayment();
            }
            return FormOfPayment_in;
        }

        /**
         * Reads whichever alternative comes first. If the next element is neither Query nor
         * Results, no setter runs and the selector keeps its previous value.
         */
        public static PaymentRulesNoticeType.FormOfPayment JiBX_farelogix_ndc_unmarshal_1_0(PaymentRulesNoticeType.FormOfPayment FormOfPayment_in, UnmarshallingContext ctx) throws JiBXException {
            IUnmarshallingContext bindingCtx = (IUnmarshallingContext) ctx;
            Boolean temp;

            ctx.pushTrackedObject(FormOfPayment_in);

            if (bindingCtx.isAt(null, "Query")) {
                if (bindingCtx.isAt(null, "Query")) {
                    ctx.parseToStartTag(null, "Query");
                    {
                        // An absent ProceedOnFailureInd attribute gives a null Boolean. A present
                        // one is trimmed and then parsed as an XML boolean.
                        String text = ctx.attributeText(null, "ProceedOnFailureInd", null);
                        text = WhitespaceConversions.trim(text);
                        temp = (text == null) ? null : Utility.deserializeBoolean(text);
                    }
                    FormOfPayment_in.setQuery(temp);
                    // Query has no content, so once its attribute is read, its start and end tags
                    // are consumed back to back.
                    ctx.parsePastStartTag(null, "Query");
                    ctx.parsePastCurrentEndTag(null, "Query");
                }
            } else if (bindingCtx.isAt(null, "Results")) {
                if (bindingCtx.isAt(null, "Results")) {
                    // parseToStartTag stops on the start tag without consuming it. This lets the
                    // PaymentFailureInd attribute be read before parsePastStartTag moves on to the
                    // Code and Associations children.
                    ctx.parseToStartTag(null, "Results");
                    FormOfPayment_in.setResults(PaymentRulesNoticeType.FormOfPayment.Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentRulesNoticeType.FormOfPayment.Results.JiBX_farelogix_ndc_newinstance_1_0(FormOfPayment_in.getResults(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Results");
                    // A second pass over the same Results instance fills in the child elements.
                    // Calling setResults again with the same choice passes the selector check.
                    FormOfPayment_in.setResults(PaymentRulesNoticeType.FormOfPayment.Results.JiBX_farelogix_ndc_unmarshal_1_0(FormOfPayment_in.getResults(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Results");
                } else {
                    FormOfPayment_in.setResults((PaymentRulesNoticeType.FormOfPayment.Results) null);
                }
            }

            ctx.popObject();
            return FormOfPayment_in;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentRulesNoticeType.FormOfPayment FormOfPayment_out, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(FormOfPayment_out);

            MarshallingContext bindingCtx;

            // The two branches are checked separately, but the selector lets at most one be true,
            // so at most one element is written. If no choice was made, nothing is written.
            if (FormOfPayment_out.ifQuery()) {
                bindingCtx = ctx.startTagNamespaces(0, "Query", new int[] { 3 }, new String[] { "ns1" });
                if (FormOfPayment_out.getQuery() != null) {
                    bindingCtx = bindingCtx.attribute(0, "ProceedOnFailureInd", Utility.serializeBoolean(FormOfPayment_out.getQuery()));
                }
                // Query is written as an empty element, which the unmarshal side reads by passing
                // its start tag and then its end tag.
                bindingCtx.closeStartEmpty();
            }

            if (FormOfPayment_out.ifResults()) {
                Results value = FormOfPayment_out.getResults();
                // Opens the Results start tag for attributes and writes PaymentFailureInd. It then
                // closes the tag for content before Code and Associations are written.
                ctx.startTagAttributes(0, "Results");
                PaymentRulesNoticeType.FormOfPayment.Results.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
                ctx.closeStartContent();
                PaymentRulesNoticeType.FormOfPayment.Results.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
                ctx.endTag(0, "Results");
            }

            ctx.popObject();
        }

        /**
         * Content of the Results alternative: a PaymentFailureInd attribute, a Code element, and
         * an Associations structure handled by its own bound mapping.
         */
        public static class Results implements Serializable {

            private String code;

            private Associations associations;

            private Boolean paymentFailureInd;

            public Results() {
            }

            public String getCode() {
                return this.code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Associations getAssociations() {
                return this.associations;
            }

            public void setAssociations(Associations associations) {
                this.associations = associations;
            }

            public Boolean getPaymentFailureInd() {
                return this.paymentFailureInd;
            }

            public void setPaymentFailureInd(Boolean paymentFailureInd) {
                this.paymentFailureInd = paymentFailureInd;
            }

            public static PaymentRulesNoticeType.FormOfPayment.Results JiBX_farelogix_ndc_newinstance_1_0(PaymentRulesNoticeType.FormOfPayment.Results Results_in, UnmarshallingContext ctx) throws JiBXException {
                if (Results_in == null) {
                    Results_in = new PaymentRulesNoticeType.FormOfPayment.Results();
                }
                return Results_in;
            }

            /**
             * Reads PaymentFailureInd from the current start tag. An absent attribute gives null;
             * otherwise the trimmed text is parsed as an XML boolean.
             */
            public static PaymentRulesNoticeType.FormOfPayment.Results JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentRulesNoticeType.FormOfPayment.Results Results_in, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(Results_in);

                Boolean temp;
                {
                    String text = ctx.attributeText(null, "PaymentFailureInd", null);
                    text = WhitespaceConversions.trim(text);
                    temp = (text == null) ? null : Utility.deserializeBoolean(text);
                }
                Results_in.setPaymentFailureInd(temp);
                ctx.popObject();
                return Results_in;
            }

            public static PaymentRulesNoticeType.FormOfPayment.Results JiBX_farelogix_ndc_unmarshal_1_0(PaymentRulesNoticeType.FormOfPayment.Results Results_in, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(Results_in);

                // The null default makes Code optional, so a missing element leaves code null
                // instead of failing.
                Results_in.setCode(ctx.parseElementText(null, "Code", null));
                Associations temp = Results_in.getAssociations();
                // Associations is always read, through the unmarshaller bound to that class name.
                // The current value is passed in so an existing object can be reused.
                Results_in.setAssociations((Associations) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(temp, ctx));
                ctx.popObject();
                return Results_in;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentRulesNoticeType.FormOfPayment.Results Results_out, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(Results_out);

                // PaymentFailureInd is left out when null, so a missing attribute reads back as
                // null again.
                if (Results_out.getPaymentFailureInd() != null) {
                    ctx.attribute(0, "PaymentFailureInd", Utility.serializeBoolean(Results_out.getPaymentFailureInd()));
                }
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(PaymentRulesNoticeType.FormOfPayment.Results Results_out, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(Results_out);

                if (Results_out.getCode() != null) {
                    ctx.element(0, "Code", Results_out.getCode());
                }

                // Unlike Code, Associations is passed to its bound marshaller with no null check.
                Associations value = Results_out.getAssociations();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(value, ctx);
                ctx.popObject();
            }

        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PaymentRulesNoticeType";
    }
}
