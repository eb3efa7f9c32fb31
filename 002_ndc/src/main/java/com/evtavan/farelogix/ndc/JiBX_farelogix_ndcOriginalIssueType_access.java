/*
 * Reads and writes OriginalIssueType objects as the OriginalIssueInfo element, a tag name that
 * differs from the class name isExtension matches. No attributes are handled. Unmarshal steps past
 * the start tag and lets a static helper read the body. Marshal closes the start tag at once
 * before the body helper writes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcOriginalIssueType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Checks for OriginalIssueInfo, not OriginalIssueType, since that is the element name this
		// class uses.
		return ctx.isAt(null, "OriginalIssueInfo");
    }
    
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OriginalIssueType info = null;
        if (obj == null) info = OriginalIssueType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        else {
            info = (OriginalIssueType)obj;
        }
        ctx.parsePastStartTag(null, "OriginalIssueInfo");
        info = OriginalIssueType.JiBX_farelogix_ndc_unmarshal_1_0(info, ctx);
        ctx.parsePastCurrentEndTag(null, "OriginalIssueInfo");
        return info;
    }

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        OriginalIssueType info = (OriginalIssueType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag is closed straight away because no attributes are written for this
        // element.
        ctx.startTagNamespaces(0, "OriginalIssueInfo", new int[] {3}, new String[] {"ns1"}).closeStartContent();
        OriginalIssueType.JiBX_farelogix_ndc_marshal_1_0(info, ctx);
        ctx.endTag(0, "OriginalIssueInfo");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String s) {
        return s.equals("com.evtavan.farelogix.ndc.OriginalIssueType");
    }
}
