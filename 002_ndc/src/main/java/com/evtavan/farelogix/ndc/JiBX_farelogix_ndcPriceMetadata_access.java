/*
 * Reads and writes PriceMetadata objects as PriceMetadata XML elements for the JiBX runtime. Both
 * directions handle attributes before content, using PriceMetadata's _2_0 static hooks.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceMetadata_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceMetadata_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PriceMetadata");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// A null target is replaced by an instance from the _2_0 factory hook.
		if (obj == null) {
			obj = PriceMetadata.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)uctx);
		}
		PriceMetadata inst = (PriceMetadata)obj;
		((UnmarshallingContext)uctx).parseToStartTag(null, "PriceMetadata");
		// Attributes are read while the parser rests on the start tag, and only after that does it
		// move into the content.
		inst = PriceMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceMetadata");
		inst = PriceMetadata.JiBX_farelogix_ndc_unmarshal_2_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceMetadata");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		// The namespace set pushed here is popped again after the end tag, so nested marshalling
		// sees it and the caller's set is restored afterwards.
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PriceMetadata inst = (PriceMetadata)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceMetadata", new int[] {3}, new String[] {"ns1"});
		PriceMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).closeStartContent();
		// Content is written only after closeStartContent, between the start and end tags.
		PriceMetadata.JiBX_farelogix_ndc_marshal_2_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PriceMetadata");
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceMetadata");
	}
}
