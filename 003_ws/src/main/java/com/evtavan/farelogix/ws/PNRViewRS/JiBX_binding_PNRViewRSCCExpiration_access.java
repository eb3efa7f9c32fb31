/*
 * Binds CCExpiration objects to a CCExpiration XML element through JiBX. marshal opens the element
 * at namespace index 0 inside a pushed namespace set, lets CCExpiration write its content and
 * closes the element. unmarshal turns the same element back into a CCExpiration and creates one
 * when none is supplied.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCCExpiration_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCCExpiration_access() {
    }

    public final boolean isExtension(String mapping) {
        // Compares against the full CCExpiration class name; a null mapping throws
        // NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.CCExpiration");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CCExpiration");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        // A ClassCastException arises here if obj is not a CCExpiration.
        CCExpiration omobj = (CCExpiration)obj;
        ctx.startTag(0, "CCExpiration");
        CCExpiration.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "CCExpiration");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CCExpiration obj = (CCExpiration)old;
        if(old == null) {
            obj = CCExpiration.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        ctx.parsePastStartTag(null, "CCExpiration");
        // The value returned by the content routine is the one handed back to the caller.
        obj = CCExpiration.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "CCExpiration");
        return obj;
    }
}
