/*
 * Converts Cabin objects to and from a Cabin XML element with the JiBX runtime. The tags are
 * handled here, while Cabin's own routines read and write what lies between them, inside a
 * namespace set pushed for output.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCabin_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCabin_access() {
    }

    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Cabin");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True when the parser stands at a Cabin start tag, with null passed as the namespace.
        return ictx.isAt(null, "Cabin");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Cabin omobj = (Cabin)obj;
        // The start tag is written whole, with no attributes, before the content routine runs.
        ctx.startTag(0, "Cabin");
        Cabin.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Cabin");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Cabin obj = (Cabin)old;
        // A supplied Cabin is reused rather than replaced, so parsing fills that object.
        if(old == null) {
            obj = Cabin.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        // Moves past the Cabin start tag so the content routine begins inside the element.
        ctx.parsePastStartTag(null, "Cabin");
        obj = Cabin.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Cabin");
        return obj;
    }
}
