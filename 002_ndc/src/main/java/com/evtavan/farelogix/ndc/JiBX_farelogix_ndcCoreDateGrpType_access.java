package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding support class.
 */
public class JiBX_farelogix_ndcCoreDateGrpType_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCoreDateGrpType_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of CoreDateGrpType.
        if (!clas.equals("com.evtavan.farelogix.ndc.CoreDateGrpType")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element tested is InventoryGuaranteeTimeLimits, not a name derived from the class,
        // so renaming the class does not change the XML.
        return ictx.isAt(null, "InventoryGuaranteeTimeLimits");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        CoreDateGrpType instance = (CoreDateGrpType)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.CoreDateGrpType
        ctx.parseToStartTag(null, "InventoryGuaranteeTimeLimits");
        // All data of this type comes from attributes, read before the parser passes the start
        // tag.
        instance = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "InventoryGuaranteeTimeLimits");
        // No child content is read, so the parser goes directly from start tag to end tag.
        ctx.parsePastCurrentEndTag(null, "InventoryGuaranteeTimeLimits");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        CoreDateGrpType instance = (CoreDateGrpType)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.CoreDateGrpType
        ctx.startTagNamespaces(0, "InventoryGuaranteeTimeLimits", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written while the start tag is still open.
        CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        // The element is written as an empty tag with no end tag, matching the attribute-only read
        // above.
        ctx.closeStartEmpty();
        ictx.popNamespaces();
    }
}
