/*
 * Maps PaymentCardMethodType objects to and from a PaymentCardMethod XML element through the JiBX
 * runtime. Reading creates or reuses the object, fills its attributes while the parser sits on the
 * start tag, then its child content, and consumes the end tag. Writing follows the same order
 * inside a pushed namespace scope. The field work is done by static methods on
 * PaymentCardMethodType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPaymentCardMethodType_access implements IUnmarshaller, IMarshaller {


    /**
     * Test if unmarshalling object is present.
     *
     * @param ictx
     * @return object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Checks only the element name, PaymentCardMethod; the namespace argument is passed as
        // null.
        return ictx.isAt(null, "PaymentCardMethod");
    }


    /**
     * Unmarshal instance from XML data.
     *
     * @param obj
     * @param ictx
     * @return object unmarshalled
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        PaymentCardMethodType newobj;
        // When a caller supplies an object it is filled in place, and one of another class fails
        // at the cast with ClassCastException.
        if (obj == null) {
            newobj = PaymentCardMethodType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) ictx);
        } else {
            newobj = (PaymentCardMethodType) obj;
        }
        ((UnmarshallingContext) ictx).parseToStartTag(null, "PaymentCardMethod");
        // Attributes are read here, while the parser is still on the start tag and before
        // parsePastStartTag moves into the element body.
        newobj = PaymentCardMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "PaymentCardMethod");
        newobj = PaymentCardMethodType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PaymentCardMethod");
        return newobj;
    }


    /**
     * Marshal instance to XML data.
     *
     * @param obj
     * @param octx
     * @throws JiBXException
     */
    public final void marshal(Object obj, IMarshallingContext octx)
            throws JiBXException {
        octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        PaymentCardMethodType newobj = (PaymentCardMethodType) obj;
        ((MarshallingContext) octx).startTagNamespaces(0, "PaymentCardMethod", new int[]{3}
                , new String[]{"ns1"});
        // Attributes must be written before closeStartContent, because nothing more can be added
        // to the start tag after it is closed.
        PaymentCardMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).closeStartContent();
        PaymentCardMethodType.JiBX_farelogix_ndc_marshal_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).endTag(0, "PaymentCardMethod");
        octx.popNamespaces();
    }


    /**
     * Check if extending mapping class.
     *
     * @param cls
     * @return extending
     */
    public final boolean isExtension(String cls) {
        // Works the same as cls.equals with the exact class name, and a null cls throws
        // NullPointerException.
        return !cls.equals("com.evtavan.farelogix.ndc.PaymentCardMethodType") ? false : true;
    }


}
