/*
 * Reads and writes Carrier objects as a Carrier XML element through the JiBX marshaller and
 * unmarshaller interfaces. The tags are handled here and the element content is delegated to
 * Carrier. Output is produced inside a namespace set that is pushed for the call and popped once
 * the element ends.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCarrier_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCarrier_access() {
    }

    public final boolean isExtension(String mapping) {
        // Matches only the full Carrier class name.
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Carrier");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Carrier");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Carrier omobj = (Carrier)obj;
        ctx.startTag(0, "Carrier");
        Carrier.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Carrier");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Carrier obj = (Carrier)old;
        // old is null when the caller has no existing Carrier, and a new one is made in that case.
        if(old == null) {
            obj = Carrier.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        ctx.parsePastStartTag(null, "Carrier");
        obj = Carrier.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        // Consumes Carrier's end tag so the caller resumes after the element.
        ctx.parsePastCurrentEndTag(null, "Carrier");
        return obj;
    }
}
