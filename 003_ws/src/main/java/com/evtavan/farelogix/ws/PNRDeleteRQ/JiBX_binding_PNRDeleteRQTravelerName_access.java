/*
 * Reads and writes the TravelerName element as a paired IUnmarshaller and IMarshaller, with the
 * content handled by TravelerName's static methods. Unlike the PNRDeleteRQ root handler, it has no
 * attribute step in either direction. Both methods cast the interface context to the runtime
 * implementation class.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRDeleteRQTravelerName_access implements IUnmarshaller, IMarshaller
{
    public JiBX_binding_PNRDeleteRQTravelerName_access() {
    }
    
    /**
     * Returns true for only one string, the fully qualified TravelerName class name.
     */
    public final boolean isExtension(final String uri) {
        switch (uri) {
            case "com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName":
                return true;
            default:
                return false;
        }
    }
    
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TravelerName");
    }
    
    public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A caller-supplied object is filled in place; only null causes TravelerName to create a
        // new one.
        if (obj == null) {
            obj = TravelerName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx);
        }
        TravelerName inst1 = (TravelerName)obj;
        // No attributes are read, so parsing goes directly past the start tag to the content.
        ctx.parsePastStartTag(null, "TravelerName");
        inst1 = TravelerName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(inst1, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelerName");
        return inst1;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        final MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory");
        TravelerName ins2 = null;
        ins2 = (TravelerName)obj;
        // startTag writes a complete start tag with no attributes, so no closeStartContent call is
        // needed here.
        ctx.startTag(0, "TravelerName");
        TravelerName.JiBX_binding_PNRDeleteRQ_marshal_1_0(ins2, ctx);
        ctx.endTag(0, "TravelerName");
        // Pops the namespaces pushed at the start of the method, keeping the namespace stack
        // balanced.
        ctx.popNamespaces();
    }
}
