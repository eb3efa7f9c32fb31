/*
 * Reads and writes TravelerName objects as a TravelerName XML element with no namespace, serving
 * as both JiBX marshaller and unmarshaller. Writing pushes a namespace set, emits the tags, and
 * calls TravelerName's marshal method for the body. Reading either fills a supplied instance or
 * builds a new one, then consumes the tags around TravelerName's unmarshal call.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTravelerName_access implements
        IUnmarshaller, IMarshaller {

    /**
     * Exact string comparison against the TravelerName class name; any other name, including a
     * subclass name, yields false.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final TravelerName obj = (TravelerName) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        // mapped0 stays 0 and is passed to both startTag and endTag, so the closing tag uses the
        // same namespace slot as the opening one.
        ctx.startTag(mapped0, "TravelerName");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "TravelerName");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "TravelerName");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        TravelerName value0 = null;
        // A null arg0 means no target object was supplied, so a new one comes from the type's
        // factory method using this context.
        if (arg0 == null) {
            value0 = TravelerName.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (TravelerName) arg0;
        }
        TravelerName value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        ctx.parsePastStartTag(null, "TravelerName");
        TravelerName obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelerName");
        return obj;
    }
}
