/*
 * Reads and writes NetRemit objects as a NetRemit XML element for the JiBX runtime, serving as
 * both marshaller and unmarshaller. Unlike a content-only element, it handles attributes in a
 * separate pass on each direction, before the content. Static helpers on NetRemit do the attribute
 * and content work; this class supplies the tags and the order of steps.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesNetRemit_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of NetRemit. A null argument throws
        // NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at a NetRemit start tag with no namespace URI.
        return ictx.isAt(null, "NetRemit");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set. It stays in effect until popNamespaces, after the
        // end tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        NetRemit            objt = (NetRemit)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Opens the start tag but leaves it unclosed, so the attribute helper can add attributes
        // to it.
        ctx.startTagAttributes(0, "NetRemit");
        NetRemit.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(objt, ctx);
        // Closes the start tag. Every attribute has to be written before this call, because child
        // content follows it.
        ctx.closeStartContent();
        NetRemit.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "NetRemit");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Fills old when one is given and otherwise creates a new NetRemit. If old is another
        // type, the cast throws ClassCastException.
        NetRemit            object = (NetRemit)((old == null) ? NetRemit.JiBX_binding_CommonTicketingTypes_newinstance_1_0((NetRemit) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Moves to the start tag without consuming it, so its attributes are still readable by the
        // attribute helper.
        ctx.parseToStartTag(null, "NetRemit");
        object = NetRemit.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        // Only after the attributes are read is the start tag consumed and the child content
        // parsed.
        ctx.parsePastStartTag(null, "NetRemit");
        object = NetRemit.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "NetRemit");
        return object;
    }
}
