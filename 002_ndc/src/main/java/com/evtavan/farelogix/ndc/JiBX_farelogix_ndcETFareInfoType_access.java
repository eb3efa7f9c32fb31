/*
 * Binds ETFareInfoType to an unqualified FareInfo element, reading and writing attributes and
 * content through static methods on ETFareInfoType. Attributes are handled while the start tag is
 * open and content after it, in that order on both paths.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcETFareInfoType_access
    implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapName) {
        // Exact, case-sensitive match against one mapping name.
        return mapName.equals("com.evtavan.farelogix.ndc.ETFareInfoType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Lets a caller test for an optional FareInfo element before committing to unmarshal it.
        return (((UnmarshallingContext)ictx).isAt(null, "FareInfo"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ETFareInfoType inst;
        if (obj == null) {
            inst = ETFareInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (ETFareInfoType)obj;
        }
        // Positions on the start tag without entering it, so the attribute step that follows can
        // still read its attributes.
        ctx.parseToStartTag(null, "FareInfo");
        inst = ETFareInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "FareInfo");
        inst = ETFareInfoType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "FareInfo");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ETFareInfoType inst = (ETFareInfoType)obj;
        // The element uses namespace index 0 while declaring index 3 with prefix ns1 on this tag.
        ctx.startTagNamespaces(0, "FareInfo", new int[] { 3 }, new String[] { "ns1" });
        ETFareInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // All attributes must be written before this call; afterwards only content can follow.
        ctx.closeStartContent();
        ETFareInfoType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        
        ctx.endTag(0, "FareInfo");
        ictx.popNamespaces();
        return;
    }
}
