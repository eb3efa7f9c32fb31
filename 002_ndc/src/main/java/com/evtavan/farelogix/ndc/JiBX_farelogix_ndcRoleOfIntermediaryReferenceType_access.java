/*
 * Maps RoleOfIntermediaryReferenceType to and from a RoleOfIntermediaryReference element that
 * holds only attributes, using the JiBX runtime. unmarshal reuses or creates the object, lets the
 * type's static helper read the attributes, then steps past the element. marshal writes the start
 * tag and its attributes, then self-closes the tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRoleOfIntermediaryReferenceType_access implements IUnmarshaller, IMarshaller {
	/**
	 * True only when the parser is at a RoleOfIntermediaryReference start tag with no namespace
	 * URI.
	 */
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		return _ictx.isAt(null, "RoleOfIntermediaryReference");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = RoleOfIntermediaryReferenceType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		RoleOfIntermediaryReferenceType o = (RoleOfIntermediaryReferenceType)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "RoleOfIntermediaryReference");
		// Attributes must be read while the parser is still on the start tag, before
		// parsePastStartTag moves beyond it.
		o = RoleOfIntermediaryReferenceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "RoleOfIntermediaryReference");
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "RoleOfIntermediaryReference");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		RoleOfIntermediaryReferenceType o = (RoleOfIntermediaryReferenceType)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "RoleOfIntermediaryReference", new int[] { 3 }, new String[] { "ns1" });
		// closeStartEmpty follows the attributes and self-closes the tag, so no body is written.
		RoleOfIntermediaryReferenceType.JiBX_farelogix_ndc_marshalAttr_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartEmpty();
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.RoleOfIntermediaryReferenceType"))
			return false;
		return true;
	}
}
