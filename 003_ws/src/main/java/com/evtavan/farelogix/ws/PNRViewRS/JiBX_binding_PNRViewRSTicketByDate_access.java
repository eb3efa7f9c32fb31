package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access class for type 
 * "com.evtavan.farelogix.ws.PNRViewRS.TicketByDate". 
 */
public class JiBX_binding_PNRViewRSTicketByDate_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Matches only the TicketByDate local name with no namespace.
        return ictx.isAt(null, "TicketByDate");
    }
    
    /**
     * Unmarshal element. 
     * @param obj object to populate, or <code>null</code> to create one
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws
        JiBXException {
        
        // create the object if none was supplied
        if (obj == null) {
            // The factory gets a null parent object, so a newly created TicketByDate has no
            // enclosing instance passed in.
            obj = TicketByDate.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal attributes, content and end tag
        TicketByDate inst = (TicketByDate) obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TicketByDate");
        // Reading attributes first requires the parser to be on the start tag, which
        // parseToStartTag ensures.
        inst = TicketByDate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TicketByDate");
        // Child content follows the attributes; the possibly new instance returned replaces inst.
        inst = TicketByDate.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TicketByDate");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Only the exact fully qualified TicketByDate class name is accepted.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // Namespaces pushed here stay in effect through the end tag and are then popped.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        TicketByDate inst = (TicketByDate)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "TicketByDate");
        // Attributes must be written while the start tag is still open, before closeStartContent.
        TicketByDate.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        // Content is written only after the start tag is closed, so elements follow all
        // attributes.
        TicketByDate.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TicketByDate");
        ictx.popNamespaces();
    }
}
