/*
 * Maps Change objects to a Change XML element that has attributes and content, using JiBX. Both
 * directions handle the attributes first. marshal writes them while the start tag is open, closes
 * it, then writes the content. unmarshal reads them at the start tag, steps inside for the
 * content, and consumes the end tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSChange_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSChange_access() {
    }

    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Change");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Change");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Change omobj = (Change)obj;
        // Opens the start tag without closing it so attributes can be appended.
        ctx.startTagAttributes(0, "Change");
        Change.JiBX_binding_PNRViewRS_marshalAttr_1_0(omobj, ctx);
        // Closes the start tag, so the attribute routine has to run before this call and the
        // content routine after it.
        ctx.closeStartContent();
        Change.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Change");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Change obj = (Change)old;
        if(old == null) {
            obj = Change.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        // Stops at the Change start tag without consuming it, as attribute values are read from
        // that position.
        ctx.parseToStartTag(null, "Change");
        obj = Change.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "Change");
        // Content is read only once the parser is inside the element.
        obj = Change.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Change");
        return obj;
    }
}
