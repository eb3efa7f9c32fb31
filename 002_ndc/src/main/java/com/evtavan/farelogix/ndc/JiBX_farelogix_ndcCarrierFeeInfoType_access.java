/*
 * Reads and writes the CarrierFeeInfo element as CarrierFeeInfoType objects through the JiBX
 * runtime. The element has no attribute step. Unmarshal steps straight past the start tag and lets
 * the type's static content hook fill the object, while marshal closes the start tag at once
 * before writing content. Marshal brackets its output with a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX generated unmarshaller class.
 */
public class JiBX_farelogix_ndcCarrierFeeInfoType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Reports whether the reader is on a CarrierFeeInfo start tag with no namespace, leaving
        // the position unchanged.
        return ictx.isAt(null, "CarrierFeeInfo");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CarrierFeeInfoType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CarrierFeeInfoType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CarrierFeeInfoType) obj;
        // Consumes the start tag directly; no attribute hook is called for this element.
        ctx.parsePastStartTag(null, "CarrierFeeInfo");

        // now do actual unmarshalling
        obj1 = CarrierFeeInfoType.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CarrierFeeInfo");
        // Returns whatever the content hook returned, which may be a different object from obj0.
        return obj1;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IMarshaller#marshal(Object,org.jibx.runtime.IMarshallingContext
     * )
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext) ictx;

        // start of element output
        CarrierFeeInfoType inst = (CarrierFeeInfoType) obj;
        // Opening and closing the start tag in one chain yields a tag whose only addition is the
        // ns1 declaration for namespace index 3.
        ctx.startTagNamespaces(0, "CarrierFeeInfo",
                new int[]{3},
                new String[]{"ns1"}).closeStartContent();

        // marshal element content
        CarrierFeeInfoType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // Written after the content hook, so the content lands inside the element.
        ctx.endTag(0, "CarrierFeeInfo");
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // True only for the exact class name.
        return uri.equals("com.evtavan.farelogix.ndc.CarrierFeeInfoType");
    }
}
