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
 * "com.evtavan.farelogix.ws.PNRViewRS.TicketNumber". 
 */
public class JiBX_binding_PNRViewRSTicketNumber_access implements
    IUnmarshaller, IMarshaller
{
    /**
     * Check if at expected start element. 
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws
        JiBXException {
        // Matches the TicketNumber local name only when the element has no namespace.
        return ictx.isAt(null, "TicketNumber");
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
            // A null parent object is passed to the factory, so a created TicketNumber has no
            // enclosing instance from here.
            obj = TicketNumber.JiBX_binding_PNRViewRS_newinstance_1_0
                 (null, (UnmarshallingContext)ictx);
        }

        // unmarshal attributes, content and end tag
        TicketNumber inst = (TicketNumber) obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TicketNumber");
        // Attributes are read while still on the start tag; moving past it first would make them
        // unreadable.
        inst = TicketNumber.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TicketNumber");
        // The content step's return value replaces inst, so the returned object may differ from
        // the one supplied.
        inst = TicketNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TicketNumber");
        return inst;
    }
    
    /**
     * Test for marshalling implementation.
     * 
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Only the exact TicketNumber class name returns true; the comparison is case-sensitive.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber");
    }
    
    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws
        JiBXException {
        // The namespace push here is undone by the pop after the end tag.
        ictx.pushNamespaces(
            "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        TicketNumber inst = (TicketNumber)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "TicketNumber");
        // Attributes are written between opening the start tag and closeStartContent.
        TicketNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        // Child content is written after the start tag is closed and before the end tag.
        TicketNumber.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TicketNumber");
        ictx.popNamespaces();
    }
}
