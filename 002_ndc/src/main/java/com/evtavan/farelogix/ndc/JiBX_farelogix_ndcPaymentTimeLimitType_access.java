/*
 * Maps PaymentTimeLimitType to a PaymentTimeLimit element that carries attributes only. unmarshal
 * reads the attributes on the start tag and then moves on to the end tag, with no content step.
 * marshal writes the attributes and closes the element as an empty tag, inside a pushed namespace
 * scope. The work on the object itself is done by static attribute methods on
 * PaymentTimeLimitType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPaymentTimeLimitType_access implements IUnmarshaller, IMarshaller {


    /**
     * Test if unmarshalling object is present.
     *
     * @param ictx
     * @return object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // True only at a PaymentTimeLimit start tag; no namespace is given.
        return ictx.isAt(null, "PaymentTimeLimit");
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
        PaymentTimeLimitType newobj;
        if (obj == null) {
            // A null obj gets a new instance, and any other object is cast and reused.
            newobj = PaymentTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) ictx);
        } else {
            newobj = (PaymentTimeLimitType) obj;
        }
        ((UnmarshallingContext) ictx).parseToStartTag(null, "PaymentTimeLimit");
        // Attributes are the whole of this element's data here, so they are read while the parser
        // is on the start tag.
        newobj = PaymentTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "PaymentTimeLimit");
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PaymentTimeLimit");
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
        PaymentTimeLimitType newobj = (PaymentTimeLimitType) obj;
        ((MarshallingContext) octx).startTagNamespaces(0, "PaymentTimeLimit", new int[]{3}
                , new String[]{"ns1"});
        // Attributes have to be written before the start tag is closed on the next line.
        PaymentTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).closeStartEmpty();
        octx.popNamespaces();
    }


    /**
     * Check if extending mapping class.
     *
     * @param cls
     * @return extending
     */
    public final boolean isExtension(String cls) {
        // Works like cls.equals on the full class name, and a null cls throws
        // NullPointerException.
        return !cls.equals("com.evtavan.farelogix.ndc.PaymentTimeLimitType") ? false : true;
    }


}
