/*
 * Binds a RecordLocator object to a RecordLocator element with no namespace for the JiBX runtime.
 * unmarshal takes an existing object or makes one, consumes the start tag, lets RecordLocator read
 * the body, and consumes the end tag. marshal pushes the namespace set, writes the tags around the
 * body the object writes itself, and pops the set again.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesRecordLocator_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesRecordLocator_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "RecordLocator");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = RecordLocator.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        RecordLocator inst = (RecordLocator)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "RecordLocator");
        // Runs only after the start tag is consumed, so the body reader sees the element's content
        // rather than its tag.
        inst = RecordLocator.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "RecordLocator");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        RecordLocator inst = (RecordLocator)ojb;
        ((MarshallingContext)ctx).startTag(0, "RecordLocator");
        // Because it runs between startTag and endTag, everything the object writes lands inside
        // the RecordLocator element.
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "RecordLocator");
        ctx.popNamespaces();
    }
}
