/*
 * Maps a Preference object to and from a Preference XML element for the JiBX runtime, with no
 * attribute step. On input the start tag is passed straight away, and on output it is closed
 * straight away. Only element content goes through Preference's static hooks, and each namespace
 * push in marshal is paired with a pop at its end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPreference_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPreference_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "Preference");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// A null target is replaced by a new instance from Preference's factory hook; a given
		// object is filled in place.
		if (obj == null) {
			obj = Preference.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		Preference inst = (Preference)obj;
		((UnmarshallingContext)uctx).parsePastStartTag(null, "Preference");
		// The content hook returns the instance it filled, and unmarshal hands that instance back.
		inst = Preference.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "Preference");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		Preference inst = (Preference)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "Preference", new int[] {3}, new String[] {"ns1"}).closeStartContent();
		Preference.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "Preference");
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.Preference");
	}
}
