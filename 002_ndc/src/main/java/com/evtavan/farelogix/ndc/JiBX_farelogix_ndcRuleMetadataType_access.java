/*
 * Maps RuleMetadataType to and from a RuleMetadata element that has both attributes and child
 * content, through the JiBX runtime. Reading and writing run in the same order: first the start
 * tag's attributes through the type's attribute helper, then the body through its content helper,
 * then the end tag. marshal switches to the factory's namespace table and restores it afterwards.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRuleMetadataType_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext _ictx) throws JiBXException {
		return _ictx.isAt(null, "RuleMetadata");
	}

	public final Object unmarshal(Object old, IUnmarshallingContext _ictx) throws JiBXException {
		if (old == null) {
			// A non-null old object is filled in place; only a null one calls the type's factory.
			old = RuleMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext) _ictx);
		}
		RuleMetadataType o = (RuleMetadataType)old;
		((UnmarshallingContext)_ictx).parseToStartTag(null, "RuleMetadata");
		// This runs while the parser is on the start tag, because the attributes can no longer be
		// read once parsePastStartTag moves into the body.
		o = RuleMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastStartTag(null, "RuleMetadata");
		// Unmarshal body of element
		o = RuleMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(o, (UnmarshallingContext)_ictx);
		((UnmarshallingContext)_ictx).parsePastCurrentEndTag(null, "RuleMetadata");
		return o;
	}

	public final void marshal(Object ob, IMarshallingContext _octx) throws JiBXException {
		_octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		RuleMetadataType o = (RuleMetadataType)ob;
		((MarshallingContext)_octx).startTagNamespaces(0, "RuleMetadata", new int[] { 3 }, new String[] { "ns1" });
		RuleMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).closeStartContent();
		RuleMetadataType.JiBX_farelogix_ndc_marshal_2_0(o, (MarshallingContext)_octx);
		((MarshallingContext)_octx).endTag(0, "RuleMetadata");
		// Restores the namespace table pushed at the top of marshal; the two calls must stay
		// paired.
		_octx.popNamespaces();
	}

	public final boolean isExtension(String uri) {
		if(!uri.equals("com.evtavan.farelogix.ndc.RuleMetadataType"))
			return false;
		return true;
	}
}
