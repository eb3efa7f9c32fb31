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
public class JiBX_farelogix_ndcContentMetadata_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcContentMetadata_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of ContentMetadata.
        if (!clas.equals("com.evtavan.farelogix.ndc.ContentMetadata")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ContentMetadata");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // This mapping uses the 2_0 helper set, unlike the 1_0 helpers of the plain container
        // classes.
        if (obj == null) obj = ContentMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        ContentMetadata instance = (ContentMetadata)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.ContentMetadata
        ctx.parseToStartTag(null, "ContentMetadata");
        // Attributes must be read while the parser sits on the start tag, so this step comes
        // before moving past it.
        instance = ContentMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "ContentMetadata");
        // Child content is read only after the start tag is consumed.
        instance = ContentMetadata.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "ContentMetadata");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ContentMetadata instance = (ContentMetadata)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.ContentMetadata
        ctx.startTagNamespaces(0, "ContentMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before the start tag is closed; after closing, no more can be
        // added.
        ContentMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        // Child elements follow the closed start tag and precede the end tag.
        ContentMetadata.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "ContentMetadata");
        ictx.popNamespaces();
    }
}
