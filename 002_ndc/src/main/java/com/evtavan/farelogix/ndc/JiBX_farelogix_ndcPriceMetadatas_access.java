/*
 * Maps a PriceMetadatas object to and from a PriceMetadatas XML element for the JiBX runtime,
 * handling element content only through PriceMetadatas' static hooks. No attributes are read or
 * written: the start tag is passed on input and closed right away on output.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceMetadatas_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceMetadatas_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PriceMetadatas");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// Reuses a caller-supplied object, or creates one through the type's factory hook when obj
		// is null.
		if (obj == null) {
			obj = PriceMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		PriceMetadatas inst = (PriceMetadatas)obj;
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceMetadatas");
		inst = PriceMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceMetadatas");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		// The cast throws ClassCastException if obj is not a PriceMetadatas.
		PriceMetadatas inst = (PriceMetadatas)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceMetadatas", new int[] {3}, new String[] {"ns1"}).closeStartContent();
		PriceMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PriceMetadatas");
		mctx.popNamespaces();
	}
	
	/**
	 * Answers true only for the exact PriceMetadatas class name, so a near match such as
	 * PriceMetadata yields false.
	 */
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceMetadatas");
	}
}
