/*
 * Maps an Association object to and from an Association XML element through the JiBX marshaller
 * and unmarshaller interfaces. marshal writes the element tags itself and leaves the content to
 * Association's own routine. unmarshal creates or reuses an Association, moves past the start tag,
 * lets Association read the content and then consumes the end tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSAssociation_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSAssociation_access() {
    }

    /**
     * True only for the exact class name of Association; a null mapping throws
     * NullPointerException because equals is called on it.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Association");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Association");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The index 0 passed to startTag and endTag refers to this pushed namespace set, and
        // popNamespaces below drops it again once the element is closed.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Association omobj = (Association)obj;
        ctx.startTag(0, "Association");
        Association.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Association");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Association obj = (Association)old;
        // Passing null makes a fresh Association; any other object must be an Association and
        // receives the parsed content in place.
        if(old == null) {
            obj = Association.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        ctx.parsePastStartTag(null, "Association");
        obj = Association.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Association");
        return obj;
    }
}
