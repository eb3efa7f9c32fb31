/*
 * Reads and writes EnabledSysParticipantType as an unqualified EnabledSystemParticipant element.
 * The element name differs from the type name, so the mapping name checked in isExtension and the
 * tag name are not the same string. All attribute and content work is delegated to the type's _5_0
 * static methods, attributes first while the start tag is open.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEnabledSysParticipantType_access
    implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapName) {
        // Compares the type's mapping name, not the element name EnabledSystemParticipant.
        return mapName.equals("com.evtavan.farelogix.ndc.EnabledSysParticipantType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks for the element name, which is what appears in the XML.
        return (((UnmarshallingContext)ictx).isAt(null, "EnabledSystemParticipant"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EnabledSysParticipantType inst;
        if (obj == null) {
            inst = EnabledSysParticipantType.JiBX_farelogix_ndc_newinstance_5_0(null, ctx);
        } else {
            inst = (EnabledSysParticipantType)obj;
        }
        // Attribute reading happens between reaching the start tag and parsing past it.
        ctx.parseToStartTag(null, "EnabledSystemParticipant");
        inst = EnabledSysParticipantType.JiBX_farelogix_ndc_unmarshalAttr_5_0(inst, ctx);
        ctx.parsePastStartTag(null, "EnabledSystemParticipant");
        inst = EnabledSysParticipantType.JiBX_farelogix_ndc_unmarshal_5_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "EnabledSystemParticipant");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EnabledSysParticipantType inst = (EnabledSysParticipantType)obj;
        // Namespace index 0 for the element itself; the arrays declare index 3 as prefix ns1.
        ctx.startTagNamespaces(0, "EnabledSystemParticipant", new int[] { 3 }, new String[] { "ns1" });
        EnabledSysParticipantType.JiBX_farelogix_ndc_marshalAttr_5_0(inst, ctx);
        ctx.closeStartContent();
        EnabledSysParticipantType.JiBX_farelogix_ndc_marshal_5_0(inst, ctx);
        
        ctx.endTag(0, "EnabledSystemParticipant");
        ictx.popNamespaces();
        return;
    }
}
