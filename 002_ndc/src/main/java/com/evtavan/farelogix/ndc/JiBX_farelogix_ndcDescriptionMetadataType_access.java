/*
 * Binds DescriptionMetadataType objects to a DescriptionMetadata element with both attributes and
 * content for the JiBX runtime. unmarshal creates the object when needed, reads attributes at the
 * start tag, then the children, then consumes the end tag; marshal mirrors that order under the
 * factory's namespace set, and isPresent tests for the element without consuming it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDescriptionMetadataType_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // With obj null, the factory call supplies the instance; obj is null at this point, so
            // the cast passes null.
            obj = DescriptionMetadataType.
                JiBX_farelogix_ndc_newinstance_2_0((DescriptionMetadataType) obj, (UnmarshallingContext)ictx);
        }
        
        DescriptionMetadataType instance = (DescriptionMetadataType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "DescriptionMetadata");
        // Reads attributes while the parser is still on the start tag; moving this after
        // parsePastStartTag would leave them unreachable.
        instance = DescriptionMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "DescriptionMetadata");
        instance = DescriptionMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DescriptionMetadata");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DescriptionMetadata");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DescriptionMetadataType instance = (DescriptionMetadataType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "DescriptionMetadata", idx, new String[] {
            "ns1",
        });
        DescriptionMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        // Ends the start tag after the attributes, so the content helper writes children inside
        // the element.
        ctx.closeStartContent();
        DescriptionMetadataType.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "DescriptionMetadata");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DescriptionMetadataType"))
            ))))));
    }
}
