/*
 * Maps RuleMetadatas to and from a RuleMetadatas element that has child content but no attributes,
 * using the JiBX runtime. unmarshal reuses or creates the object, steps into the element, lets the
 * type's static helper read the body, and steps past the end tag. marshal mirrors these steps
 * inside a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRuleMetadatas_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		return _ictx.isAt(null, "RuleMetadatas");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			old = RuleMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) _ictx);
		}
		// With no attributes to read, the reader moves straight past the start tag below.
		RuleMetadatas o = (RuleMetadatas)old;
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "RuleMetadatas");
		// Unmarshal body of element
		o = RuleMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "RuleMetadatas");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		// The start tag is closed for content at once, because there are no attributes to write
		// first.
		RuleMetadatas o = (RuleMetadatas)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "RuleMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		RuleMetadatas.JiBX_farelogix_ndc_marshal_1_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "RuleMetadatas");
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.RuleMetadatas"))
			return false;
		return true;
	}
}
