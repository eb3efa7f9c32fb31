/*
 * Converts between a PhoneNumber object and a PhoneNumber XML element through the JiBX runtime,
 * with two passes in each direction: attributes first, then child content. Both passes go through
 * PhoneNumber's static methods. The reader names the expected element at each parse step, and the
 * writer wraps its output in the factory's namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPhoneNumber_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the current element is PhoneNumber, so callers can test for it
        // before asking for unmarshal.
        return ictx.isAt(null, "PhoneNumber");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PhoneNumber.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        }
        PhoneNumber number = (PhoneNumber)obj;

        // read attributes before moving past the start tag
        ctx.parseToStartTag(null, "PhoneNumber");
        // Attribute values belong to the current start tag, so they are read before
        // parsePastStartTag moves the parser inside the element.
        PhoneNumber withAttrs = PhoneNumber.JiBX_farelogix_ndc_unmarshalAttr_2_0(number, ctx);
        ctx.parsePastStartTag(null, "PhoneNumber");
        // The content method gets whatever instance the attribute step returned, so a replacement
        // made there carries through to the result.
        PhoneNumber result = PhoneNumber.JiBX_farelogix_ndc_unmarshal_2_0(withAttrs, ctx);
        ctx.parsePastCurrentEndTag(null, "PhoneNumber");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PhoneNumber number = (PhoneNumber)obj;

        // write the start tag and attributes
        ctx.startTagNamespaces(0, "PhoneNumber", new int[] { 3 }, new String[] { "ns1" });
        // Writing mirrors reading: attributes go out while the start tag is still open, and
        // closeStartContent follows before any child content.
        PhoneNumber.JiBX_farelogix_ndc_marshalAttr_2_0(number, ctx);
        ctx.closeStartContent();

        // call mapping method for base class
        PhoneNumber.JiBX_farelogix_ndc_marshal_2_0(number, ctx);

        // end the element
        ctx.endTag(0, "PhoneNumber");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        if (uri.equals("com.evtavan.farelogix.ndc.PhoneNumber")) {
            return true;
        } else {
            return false;
        }
    }
}
