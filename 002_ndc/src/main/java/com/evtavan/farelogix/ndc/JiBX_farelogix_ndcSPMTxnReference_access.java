/*
 * Converts between SPMTxnReference objects and SPM_TxnReference elements with the JiBX runtime.
 * Reading and writing follow one order: attributes through the type's attribute helper while at
 * the start tag, then the body through its content helper, then the end tag. The element name is
 * spelled differently from the class name, so isPresent, unmarshal and marshal must all use
 * SPM_TxnReference.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSPMTxnReference_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		// Checks for an SPM_TxnReference start tag with no namespace URI.
		return _ictx.isAt(null, "SPM_TxnReference");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = SPMTxnReference.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		SPMTxnReference o = (SPMTxnReference)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "SPM_TxnReference");
		// This must come after parseToStartTag and before parsePastStartTag, the only window in
		// which attributes can be read.
		o = SPMTxnReference.JiBX_farelogix_ndc_unmarshalAttr_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "SPM_TxnReference");
		// Unmarshal body of element
		o = SPMTxnReference.JiBX_farelogix_ndc_unmarshal_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "SPM_TxnReference");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		SPMTxnReference o = (SPMTxnReference)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "SPM_TxnReference", new int[] { 3 }, new String[] { "ns1" });
		// Attributes are emitted before closeStartContent ends the start tag; after that, only
		// body content can follow.
		SPMTxnReference.JiBX_farelogix_ndc_marshalAttr_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartContent();
		SPMTxnReference.JiBX_farelogix_ndc_marshal_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "SPM_TxnReference");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.SPMTxnReference"))
			return false;
		return true;
	}
}
