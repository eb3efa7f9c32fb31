/*
 * Maps a ServiceFilterNoticeType to and from a ServiceFilterNotice XML element that carries
 * attributes as well as content. Unmarshalling reads the attributes while the parser is still at
 * the start tag, then moves inside for the content. Marshalling writes the attributes between
 * opening and closing the start tag. Static methods on ServiceFilterNoticeType do both stages.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceFilterNoticeType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        // The comparison is an exact string match, so a subclass or a differently spelled name
        // returns false.
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceFilterNoticeType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        return ictx.isAt(null, "ServiceFilterNotice");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceFilterNoticeType inst;
        if (obj == null) {
            inst = ServiceFilterNoticeType.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
        } else {
            inst = (ServiceFilterNoticeType)obj;
        }
        // Stops at the start tag without passing it, because the attribute reader below needs the
        // tag's attributes still available.
        ictx.parseToStartTag(null, "ServiceFilterNotice");
        inst = ServiceFilterNoticeType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ictx);
        ictx.parsePastStartTag(null, "ServiceFilterNotice");
        inst = ServiceFilterNoticeType.JiBX_farelogix_ndc_unmarshal_2_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceFilterNotice");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceFilterNoticeType obja = (ServiceFilterNoticeType)obj;
        mctx.startTagNamespaces(0, "ServiceFilterNotice", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before closeStartContent, since after that call the start tag
        // is finished and only content can follow.
        ServiceFilterNoticeType.JiBX_farelogix_ndc_marshalAttr_2_0(obja, mctx);
        mctx.closeStartContent();
        ServiceFilterNoticeType.JiBX_farelogix_ndc_marshal_2_0(obja, mctx);
        mctx.endTag(0, "ServiceFilterNotice");
        ctx.popNamespaces();
    }
}
