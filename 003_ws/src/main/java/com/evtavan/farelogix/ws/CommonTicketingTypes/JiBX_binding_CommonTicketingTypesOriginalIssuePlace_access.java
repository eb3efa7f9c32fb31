/*
 * Reads and writes OriginalIssuePlace objects as an OriginalIssuePlace XML element for the JiBX
 * runtime, serving as both marshaller and unmarshaller. This class frames the element with its
 * tags and delegates the content between them to static helpers on OriginalIssuePlace.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOriginalIssuePlace_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of OriginalIssuePlace. A null argument
        // throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an OriginalIssuePlace start tag with no namespace URI.
        return ictx.isAt(null, "OriginalIssuePlace");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set, which is popped only after the end tag is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        OriginalIssuePlace  objt = (OriginalIssuePlace)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Writes a plain start tag at namespace index 0. The helper then writes the content.
        ctx.startTag(0, "OriginalIssuePlace");
        OriginalIssuePlace.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "OriginalIssuePlace");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old if given and otherwise creates a new OriginalIssuePlace. If old is another
        // type, the cast throws ClassCastException.
        OriginalIssuePlace  object = (OriginalIssuePlace)((old == null) ? OriginalIssuePlace.JiBX_binding_CommonTicketingTypes_newinstance_1_0((OriginalIssuePlace) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag and throws JiBXException unless the parser is at
        // OriginalIssuePlace.
        ctx.parsePastStartTag(null, "OriginalIssuePlace");
        object = OriginalIssuePlace.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the end tag, so the caller resumes after this element.
        ctx.parsePastCurrentEndTag(null, "OriginalIssuePlace");
        return object;
    }
}
