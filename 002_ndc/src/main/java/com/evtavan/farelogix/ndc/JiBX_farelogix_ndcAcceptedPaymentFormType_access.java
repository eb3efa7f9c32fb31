package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Class implementing direct marshalling support for mapping com.evtavan.farelogix.ndc.AcceptedPaymentFormType to
 * the PaymentForm element.</p>
 */

public class JiBX_farelogix_ndcAcceptedPaymentFormType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAcceptedPaymentFormType_access() {
    }

    /**
     * Test if presented element is matched by binding.
     *
     * @param ictx unmarshalling context
     * @return if matches
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an unqualified PaymentForm element.
        return ictx.isAt(null, "PaymentForm");
    }

    /**
     * Unmarshal object info.
     *
     * @param obj object to unmarshal
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        AcceptedPaymentFormType newobj = (AcceptedPaymentFormType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (newobj == null) {
            newobj = AcceptedPaymentFormType.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        }
        // Attributes have to be read while the parser sits on the start tag; moving past it first
        // would lose them.
        ctx.parseToStartTag(null, "PaymentForm");
        newobj = AcceptedPaymentFormType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PaymentForm");
        // Child content is read into the same object that took the attributes.
        newobj = AcceptedPaymentFormType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PaymentForm");
        return newobj;
    }

    /**
     * Marshal object information.
     *
     * @param obj object to marshal
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AcceptedPaymentFormType objx = (AcceptedPaymentFormType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Index 3 is declared with prefix ns1 on the PaymentForm tag.
        ctx.startTagNamespaces(0, "PaymentForm", new int[] {3}, new String[] {"ns1"});
        AcceptedPaymentFormType.JiBX_farelogix_ndc_marshalAttr_1_0(objx, ctx);
        // All attributes must be written before the start tag is closed; no attribute can be added
        // after this call.
        ctx.closeStartContent();
        AcceptedPaymentFormType.JiBX_farelogix_ndc_marshal_1_0(objx, ctx);
        ctx.endTag(0, "PaymentForm");
        // This pop matches the push at the start of the method.
        ictx.popNamespaces();
    }

    /**
     * Check if is extension mapping.
     *
     * @param uri name to check
     * @return <code>true</code> if the name is the mapped class
     */
    public final boolean isExtension(String uri) {
        // Compares the exact class name only.
        if (uri.equals("com.evtavan.farelogix.ndc.AcceptedPaymentFormType")) {
            return true;
        } else {
            return false;
        }
    }
}
