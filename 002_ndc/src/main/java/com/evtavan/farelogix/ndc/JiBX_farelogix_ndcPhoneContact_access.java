/*
 * Maps a PhoneContact to and from a PhoneContact XML element for the JiBX runtime, with attributes
 * handled in a separate step from child content. Reading stops at the start tag so the attribute
 * method can fill the object, then moves inside for the content method and consumes the end tag.
 * Writing emits the attributes between opening and closing the start tag, then writes the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPhoneContact_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "PhoneContact");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PhoneContact.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        }
        PhoneContact contact = (PhoneContact)obj;

        // read attributes before moving past the start tag
        ctx.parseToStartTag(null, "PhoneContact");
        // The attribute method runs while the parser still sits on the start tag. The object it
        // returns, not the original, is what the content method receives.
        PhoneContact withAttrs = PhoneContact.JiBX_farelogix_ndc_unmarshalAttr_2_0(contact, ctx);
        ctx.parsePastStartTag(null, "PhoneContact");
        PhoneContact result = PhoneContact.JiBX_farelogix_ndc_unmarshal_2_0(withAttrs, ctx);
        // The end tag is consumed only after the content method returns, so that method has to
        // stop at PhoneContact's own end tag.
        ctx.parsePastCurrentEndTag(null, "PhoneContact");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PhoneContact contact = (PhoneContact)obj;

        // write the start tag and attributes
        ctx.startTagNamespaces(0, "PhoneContact", new int[] { 3 }, new String[] { "ns1" });
        // Attributes fit only here, after startTagNamespaces and before closeStartContent, because
        // nothing more can be added to a start tag once it is closed.
        PhoneContact.JiBX_farelogix_ndc_marshalAttr_2_0(contact, ctx);
        ctx.closeStartContent();

        // call mapping method for base class
        PhoneContact.JiBX_farelogix_ndc_marshal_2_0(contact, ctx);

        // end the element
        ctx.endTag(0, "PhoneContact");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        if (uri.equals("com.evtavan.farelogix.ndc.PhoneContact")) {
            return true;
        } else {
            return false;
        }
    }
}
