/*
 * Maps a ReasonCode object to and from a ReasonCode element with no namespace, using the JiBX
 * runtime's marshaller and unmarshaller roles. Reading consumes the start tag, hands the body to
 * ReasonCode's static reader, then consumes the end tag. Writing emits the start tag, asks the
 * object to write its body, and emits the end tag between a push and a pop of the namespace set.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesReasonCode_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesReasonCode_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ReasonCode") ? false : true;
    }

    /**
     * Only tests the parser's current position against the element name and consumes nothing, so
     * unmarshal can run right after a true result.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ReasonCode");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = ReasonCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        ReasonCode inst = (ReasonCode)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ReasonCode");
        inst = ReasonCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ReasonCode");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        // Paired with popNamespaces after the end tag, so the context's namespace stack is back at
        // its earlier depth when this method returns normally.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        ReasonCode inst = (ReasonCode)ojb;
        ((MarshallingContext)ctx).startTag(0, "ReasonCode");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "ReasonCode");
        ctx.popNamespaces();
    }
}
