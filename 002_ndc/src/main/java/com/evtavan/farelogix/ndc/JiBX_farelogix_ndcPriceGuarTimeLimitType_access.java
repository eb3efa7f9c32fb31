/*
 * Maps a PriceGuarTimeLimitType object to a PriceGuaranteeTimeLimit XML element that holds only
 * attributes. Unmarshalling reads the attributes and then passes the end tag with no content step.
 * Marshalling writes the attributes and closes the tag as an empty element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceGuarTimeLimitType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceGuarTimeLimitType_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PriceGuaranteeTimeLimit");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		if (obj == null) {
			obj = PriceGuarTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		// The parser stops on the start tag first so the attribute hook can read it, then passes
		// the start and end tags without calling any content hook.
		PriceGuarTimeLimitType inst = (PriceGuarTimeLimitType)obj;
		((UnmarshallingContext)uctx).parseToStartTag(null, "PriceGuaranteeTimeLimit");
		inst = PriceGuarTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceGuaranteeTimeLimit");
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceGuaranteeTimeLimit");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PriceGuarTimeLimitType inst = (PriceGuarTimeLimitType)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceGuaranteeTimeLimit", new int[] {3}, new String[] {"ns1"});
		// Attributes are written while the start tag is still open; the empty close that follows
		// ends the element, so no endTag call is needed.
		PriceGuarTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).closeStartEmpty();
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType");
	}
}
