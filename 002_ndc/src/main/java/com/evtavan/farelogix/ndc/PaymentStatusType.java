/*
 * Maps a payment status to and from XML with the JiBX runtime: a required StatusCode element
 * followed by an optional IncompletePayment element. IncompletePayment in turn holds its own
 * required StatusCode, an Associations structure and optional Remarks. The last two are read and
 * written through the mappings bound to their class names. Unlike the types here that implement
 * IMarshallable, this class has no instance marshal or unmarshal methods; its mapping lives only
 * in the static methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentStatusType implements Serializable {

    private String statusCode;

    private PaymentStatusType.IncompletePayment incompletePayment;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PaymentStatusType() {
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public PaymentStatusType.IncompletePayment getIncompletePayment() {
        return this.incompletePayment;
    }

    public void setIncompletePayment(PaymentStatusType.IncompletePayment incompletePayment) {
        this.incompletePayment = incompletePayment;
    }

    public static PaymentStatusType JiBX_farelogix_ndc_unmarshal_1_0(PaymentStatusType PaymentStatusType_in, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(PaymentStatusType_in);

        // The two-argument parseElementText takes no default, so StatusCode is required here,
        // unlike the optional IncompletePayment that follows.
        PaymentStatusType_in.setStatusCode(ctx.parseElementText(null, "StatusCode"));
        // IncompletePayment is optional. When it is absent, the field is reset to null, which
        // clears any value from a reused instance.
        if (((IUnmarshallingContext) ctx).isAt(null, "IncompletePayment")) {
            ctx.parsePastStartTag(null, "IncompletePayment");
            PaymentStatusType_in.setIncompletePayment(PaymentStatusType.IncompletePayment.JiBX_farelogix_ndc_unmarshal_1_0(PaymentStatusType.IncompletePayment.JiBX_farelogix_ndc_newinstance_1_0(PaymentStatusType_in.getIncompletePayment(),
                ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "IncompletePayment");
        } else {
            PaymentStatusType_in.setIncompletePayment((PaymentStatusType.IncompletePayment) null);
        }

        ctx.popObject();
        return PaymentStatusType_in;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentStatusType PaymentStatusType_out, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(PaymentStatusType_out);

        // StatusCode is written without a null check, while IncompletePayment below is written
        // only when it is set.
        ctx.element(0, "StatusCode", PaymentStatusType_out.getStatusCode());

        if (PaymentStatusType_out.getIncompletePayment() != null) {
            IncompletePayment value = PaymentStatusType_out.getIncompletePayment();
            ctx.startTag(0, "IncompletePayment");
            PaymentStatusType.IncompletePayment.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
            ctx.endTag(0, "IncompletePayment");
        }

        ctx.popObject();
    }

    /**
     * Returns the given instance for reuse, creating one only when it is null.
     */
    public static PaymentStatusType JiBX_farelogix_ndc_newinstance_1_0(PaymentStatusType PaymentStatusType_in, UnmarshallingContext ctx) throws JiBXException {
        if (PaymentStatusType_in == null) {
            PaymentStatusType_in = new PaymentStatusType();
        }
        return PaymentStatusType_in;
    }

    /**
     * Returns true when the parser is at either StatusCode or IncompletePayment.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.isAt(null, "StatusCode") || ctx.isAt(null, "IncompletePayment");
    }

    /**
     * Nested content of the IncompletePayment element: a status code, Associations and optional
     * Remarks, read and written in that order.
     */
    public static class IncompletePayment implements Serializable {

        private String statusCode;

        private Associations associations;

        private Remarks remarks;

        public IncompletePayment() {
        }

        public String getStatusCode() {
            return this.statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public Associations getAssociations() {
            return this.associations;
        }

        public void setAssociations(Associations associations) {
            this.associations = associations;
        }

        public Remarks getRemarks() {
            return this.remarks;
        }

        public void setRemarks(Remarks remarks) {
            this.remarks = remarks;
        }

        public static PaymentStatusType.IncompletePayment JiBX_farelogix_ndc_newinstance_1_0(PaymentStatusType.IncompletePayment IncompletePayment_in, UnmarshallingContext ctx) throws JiBXException {
            if (IncompletePayment_in == null) {
                IncompletePayment_in = new PaymentStatusType.IncompletePayment();
            }
            return IncompletePayment_in;
        }

        public static PaymentStatusType.IncompletePayment JiBX_farelogix_ndc_unmarshal_1_0(PaymentStatusType.IncompletePayment IncompletePayment_in, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(IncompletePayment_in);

            // No default is given, so StatusCode is required inside IncompletePayment as well.
            IncompletePayment_in.setStatusCode(ctx.parseElementText(null, "StatusCode"));
            Associations temp = IncompletePayment_in.getAssociations();
            IncompletePayment_in.setAssociations((Associations) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(temp, ctx));
            // Remarks is optional. isPresent checks whether the parser is at an element the
            // Remarks unmarshaller accepts; if not, the field is set to null and nothing is read.
            IncompletePayment_in.setRemarks(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx) ? null : (Remarks) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks")
                .unmarshal(IncompletePayment_in.getRemarks(), ctx));

            ctx.popObject();
            return IncompletePayment_in;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PaymentStatusType.IncompletePayment IncompletePayment_out, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(IncompletePayment_out);

            ctx.element(0, "StatusCode", IncompletePayment_out.getStatusCode());

            // Associations goes to its bound marshaller with no null check, while Remarks below is
            // written only when it is non-null.
            Associations value = IncompletePayment_out.getAssociations();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(value, ctx);

            if (IncompletePayment_out.getRemarks() != null) {
                Remarks value2 = IncompletePayment_out.getRemarks();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(value2, ctx);
            }
            ctx.popObject();
        }

    }
}
