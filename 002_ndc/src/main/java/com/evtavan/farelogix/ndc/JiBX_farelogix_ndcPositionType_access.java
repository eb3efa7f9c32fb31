/*
 * Converts between a PositionType and a Position XML element through the JiBX runtime. Attributes
 * and child content are handled in separate passes, both through PositionType's static methods.
 * Reading stops at the start tag for attributes before stepping inside. Writing emits attributes
 * while the start tag is still open, then the content and end tag, all inside the factory's
 * namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPositionType_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element is named Position rather than after the class, and every parse and write
        // call here uses that same string.
        return ictx.isAt(null, "Position");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PositionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PositionType type = (PositionType)obj;

        // read attributes before moving past the start tag
        ctx.parseToStartTag(null, "Position");
        // Attributes have to be read while the parser is on the start tag. The returned object
        // then goes on to the content method.
        PositionType withAttrs = PositionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(type, ctx);
        ctx.parsePastStartTag(null, "Position");
        PositionType result = PositionType.JiBX_farelogix_ndc_unmarshal_1_0(withAttrs, ctx);
        ctx.parsePastCurrentEndTag(null, "Position");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PositionType type = (PositionType)obj;

        // write the start tag and attributes
        ctx.startTagNamespaces(0, "Position", new int[] { 3 }, new String[] { "ns1" });
        // Placed between startTagNamespaces and closeStartContent, since attributes cannot be
        // added once the start tag is closed.
        PositionType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
        ctx.closeStartContent();

        // call mapping method for base class
        PositionType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);

        // end the element
        ctx.endTag(0, "Position");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // Compares against the class name; a null uri throws NullPointerException.
        if (uri.equals("com.evtavan.farelogix.ndc.PositionType")) {
            return true;
        } else {
            return false;
        }
    }
}
