/*
 * Maps Cancel objects to a Cancel XML element that carries attributes as well as content, using
 * JiBX. marshal writes the attributes through Cancel's attribute routine while the start tag is
 * still open, closes it, then writes the content. unmarshal reads the attributes at the start tag,
 * steps inside for the content, and finishes by consuming the end tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCancel_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCancel_access() {
    }

    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Cancel");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Cancel");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Cancel omobj = (Cancel)obj;
        // Leaves the start tag open so the attribute routine can add attributes; closeStartContent
        // must follow before any content is written.
        ctx.startTagAttributes(0, "Cancel");
        Cancel.JiBX_binding_PNRViewRS_marshalAttr_1_0(omobj, ctx);
        ctx.closeStartContent();
        Cancel.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Cancel");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Cancel obj = (Cancel)old;
        if(old == null) {
            obj = Cancel.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        // Positions the parser at the Cancel start tag without moving past it, because the
        // attributes are read from that position.
        ctx.parseToStartTag(null, "Cancel");
        obj = Cancel.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        // The parser steps inside the element for the content routine only after the attributes
        // have been read.
        ctx.parsePastStartTag(null, "Cancel");
        obj = Cancel.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Cancel");
        return obj;
    }
}
