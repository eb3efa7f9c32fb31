/*
 * Converts between a ReceivedFrom object and a ReceivedFrom element with no namespace for the JiBX
 * runtime. Unmarshalling fills a given or newly made object by stepping past the start tag,
 * reading the body through ReceivedFrom's static reader, and stepping past the end tag.
 * Marshalling writes start tag, body and end tag inside a pushed namespace set.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesReceivedFrom_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesReceivedFrom_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ReceivedFrom") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ReceivedFrom");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        // With no object passed in, the type's static factory supplies one; otherwise the given
        // object is cast, so an object of another class fails with ClassCastException.
        if(ojb == null)
            ojb = ReceivedFrom.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        ReceivedFrom inst = (ReceivedFrom)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ReceivedFrom");
        inst = ReceivedFrom.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ReceivedFrom");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        ReceivedFrom inst = (ReceivedFrom)ojb;
        ((MarshallingContext)ctx).startTag(0, "ReceivedFrom");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "ReceivedFrom");
        ctx.popNamespaces();
    }
}
