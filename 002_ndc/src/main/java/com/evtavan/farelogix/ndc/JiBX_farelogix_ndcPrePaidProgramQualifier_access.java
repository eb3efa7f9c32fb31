/*
 * Maps a PrePaidProgramQualifier object to and from a PrePaidProgramQualifier XML element for the
 * JiBX runtime. Reading and writing both handle attributes first and element content second,
 * through static hooks on PrePaidProgramQualifier. The class keeps no state between calls.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPrePaidProgramQualifier_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPrePaidProgramQualifier_access() {
	}
	
	/**
	 * Only checks whether the parser sits on this element's start tag, and consumes nothing.
	 */
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PrePaidProgramQualifier");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// A null target gets a new instance from the class's factory hook; otherwise the caller's
		// object is filled in.
		if (obj == null) {
			obj = PrePaidProgramQualifier.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		// The next step stops on the start tag without entering it, because attributes can only be
		// read while the parser is there.
		PrePaidProgramQualifier inst = (PrePaidProgramQualifier)obj;
		((UnmarshallingContext)uctx).parseToStartTag(null, "PrePaidProgramQualifier");
		inst = PrePaidProgramQualifier.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PrePaidProgramQualifier");
		inst = PrePaidProgramQualifier.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PrePaidProgramQualifier");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PrePaidProgramQualifier inst = (PrePaidProgramQualifier)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PrePaidProgramQualifier", new int[] {3}, new String[] {"ns1"});
		// Attributes must go out before closeStartContent ends the start tag.
		PrePaidProgramQualifier.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).closeStartContent();
		PrePaidProgramQualifier.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PrePaidProgramQualifier");
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PrePaidProgramQualifier");
	}
}
