/*
 * Binds SocialMediaQualifierType objects to the SocialMediaQualifiers element for JiBX
 * unmarshalling and marshalling. On input, the parser is stopped on the start tag so the
 * attributes can be read, and only then does it enter the element to read content. On output, the
 * start tag is opened, attributes are written and the tag is closed before content. Both
 * directions end on the element's end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSocialMediaQualifierType_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element checked is SocialMediaQualifiers, with no namespace, not a name derived from
        // the class.
        return ctx.isAt(null, "SocialMediaQualifiers");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SocialMediaQualifierType inst;
        if(obj==null) obj = SocialMediaQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (SocialMediaQualifierType)obj;
        // Attribute reading needs the start tag as the current event, so the parser advances only
        // to it here.
        ctx.parseToStartTag(null, "SocialMediaQualifiers");
        inst = SocialMediaQualifierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        // After attributes, the parser steps inside the element so the content method starts at
        // the first child.
        ctx.parsePastStartTag(null, "SocialMediaQualifiers");
        inst = SocialMediaQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "SocialMediaQualifiers");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        SocialMediaQualifierType inst = (SocialMediaQualifierType)obj;
        
        // Attributes can only be added while the start tag is open, so the tag stays open here
        // until closeStartContent.
        ctx.startTagNamespaces(0, "SocialMediaQualifiers", new int[]{3}, new String[]{"ns1"});
        SocialMediaQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        SocialMediaQualifierType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "SocialMediaQualifiers");
        ictx.popNamespaces();
    }
    
    /**
     * Matches only the full SocialMediaQualifierType class name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SocialMediaQualifierType")?false:true;
    }   
}
