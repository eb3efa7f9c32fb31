/*
 * Reads and writes OriginalIssueDate objects as an OriginalIssueDate XML element for the JiBX
 * runtime, serving as both marshaller and unmarshaller. This class handles only the start and end
 * tags, and static helpers on OriginalIssueDate produce or read everything in between.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOriginalIssueDate_access implements IUnmarshaller,
    IMarshaller
{
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    public final boolean isExtension(
        String mapped)
    {
        // True only for the exact fully qualified name of OriginalIssueDate. A null argument
        // throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate");
    }
    
    public final boolean isPresent(
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Tests whether the parser is at an OriginalIssueDate start tag with no namespace URI.
        return ictx.isAt(null, "OriginalIssueDate");
    }
    
    public final void marshal(
        Object obj,
        IMarshallingContext ictx) throws JiBXException
    {
        // Pushes the factory's namespace set, which has to stay balanced by popNamespaces after
        // endTag.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        OriginalIssueDate   objt = (OriginalIssueDate)obj;
        MarshallingContext  ctx = (MarshallingContext)ictx;
        // Writes a start tag with no attributes at namespace index 0.
        ctx.startTag(0, "OriginalIssueDate");
        OriginalIssueDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(objt, ctx);
        ctx.endTag(0, "OriginalIssueDate");
        ictx.popNamespaces();
    }
    
    public final Object unmarshal(
        Object old,
        IUnmarshallingContext ictx) throws JiBXException
    {
        // Reuses old if supplied and otherwise creates a new OriginalIssueDate. If old is another
        // type, the cast throws ClassCastException.
        OriginalIssueDate   object = (OriginalIssueDate)((old == null) ? OriginalIssueDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0((OriginalIssueDate) old,
                    (UnmarshallingContext)ictx) : old);
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Consumes the start tag, throwing JiBXException if the parser is elsewhere. The helper's
        // returned object becomes the result.
        ctx.parsePastStartTag(null, "OriginalIssueDate");
        object = OriginalIssueDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        // Consumes the end tag, leaving the parser just past this element.
        ctx.parsePastCurrentEndTag(null, "OriginalIssueDate");
        return object;
    }
}
