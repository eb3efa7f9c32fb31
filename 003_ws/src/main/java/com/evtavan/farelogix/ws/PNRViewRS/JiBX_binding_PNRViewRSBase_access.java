/*
 * Reads and writes Base objects as a Base XML element through the JiBX runtime. marshal needs an
 * object castable to Base, opens the tag, hands the content to Base's marshal routine and closes
 * the tag. unmarshal mirrors this, reading the element content into a new or supplied Base.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSBase_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSBase_access() {
    }

    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Base");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for a Base start tag at the current parse position, with null passed as the
        // namespace.
        return ictx.isAt(null, "Base");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Base omobj = (Base)obj;
        ctx.startTag(0, "Base");
        Base.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Base");
        // Popping here undoes the pushNamespaces call at the top, so the namespace stack is
        // balanced again for the caller.
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Base obj = (Base)old;
        if(old == null) {
            obj = Base.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        ctx.parsePastStartTag(null, "Base");
        obj = Base.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        // Consuming the end tag leaves the parser just after the Base element for whatever the
        // caller reads next.
        ctx.parsePastCurrentEndTag(null, "Base");
        return obj;
    }
}
