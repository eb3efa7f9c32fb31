/*
 * Reads and writes the ElementNumber XML element for JiBX by calling ElementNumber's static
 * binding methods around the tag boundaries. Unmarshalling creates or reuses an instance, reads
 * attributes at the start tag, then the text content, then consumes the end tag. Marshalling
 * mirrors this, writing attributes before the start tag is closed and content before the end tag.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRDeleteRQElementNumber_access
  implements IUnmarshaller,
             IMarshaller
{

    //
    // Constructors
    //

    // Default constructor
    public JiBX_binding_PNRDeleteRQElementNumber_access() {
        super();
    }

    //
    // Standard implementation methods
    //

    /**
     * Check if present in input.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is at a start tag named ElementNumber with no namespace.
        return ctx.isAt(null, "ElementNumber");
    }

    /**
     * Unmarshal object.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ElementNumber inst;
        
        if (obj == null) {
            // Creates an instance only when the caller did not pass one to fill.
            obj = ElementNumber.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx);
        }
        inst = (ElementNumber)obj;
        // Attributes can only be read while positioned on the start tag, so this must come before
        // moving past it.
        ctx.parseToStartTag(null, "ElementNumber");
        inst = ElementNumber.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "ElementNumber");
        inst = ElementNumber.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ElementNumber");
        return inst;
    }

    /**
     * Marshal object.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The namespaces pushed here are popped after the end tag, keeping them scoped to this
        // element.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory");
        
        ElementNumber inst = (ElementNumber)obj;
        // Leaves the start tag open so the attribute writer can add RefType before
        // closeStartContent ends it.
        ctx.startTagAttributes(0, "ElementNumber");
        ElementNumber.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        ElementNumber.JiBX_binding_PNRDeleteRQ_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ElementNumber");
        ctx.popNamespaces();
    }

    /**
     * Check if the given mapping name is handled by this mapping.
     */
    public final boolean isExtension(String mapping) {
        // True only for the exact ElementNumber class name; any other mapping name gives false.
        return !mapping.equals("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber") ? false : true;
    }
}
