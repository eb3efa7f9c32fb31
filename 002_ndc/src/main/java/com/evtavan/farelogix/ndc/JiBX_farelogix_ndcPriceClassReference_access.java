/*
 * Converts between PriceClassReference objects and PriceClassReference XML elements as a JiBX
 * marshaller and unmarshaller. The element has no attributes here. Reading goes straight past the
 * start tag into content, and writing closes the start tag right after declaring the ns1 prefix.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceClassReference_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceClassReference_access() {
	}
	
	/**
	 * Returns true when the parser is at a PriceClassReference start tag, so an optional element
	 * can be tested for without being consumed.
	 */
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PriceClassReference");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		if (obj == null) {
			obj = PriceClassReference.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		PriceClassReference inst = (PriceClassReference)obj;
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceClassReference");
		inst = PriceClassReference.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceClassReference");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		// The namespace set pushed here stays active for all nested output until the pop after the
		// end tag.
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PriceClassReference inst = (PriceClassReference)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceClassReference", new int[] {3}, new String[] {"ns1"}).closeStartContent();
		PriceClassReference.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PriceClassReference");
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceClassReference");
	}
}
