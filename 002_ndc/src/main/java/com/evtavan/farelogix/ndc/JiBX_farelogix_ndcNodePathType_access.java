/*
 * Converts NodePathType objects to and from a NodePath element that has no attribute step. Reading
 * goes past the start tag, lets a static helper on NodePathType consume the child content, and
 * then consumes the end tag. Writing opens and immediately closes the start tag, writes the
 * children through the matching helper, and ends the element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcNodePathType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcNodePathType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// The check is exact against one fully qualified name; a null argument throws
		// NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.NodePathType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "NodePath");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		NodePathType inst = (NodePathType) obj;
		// Null input is replaced by the instance the static method returns, which the content
		// helper then fills.
		if (inst == null) inst = NodePathType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		// With no attribute step, the parser moves straight into the content, and attributes on
		// NodePath are not read.
		ctx.parsePastStartTag(null, "NodePath");
		inst = NodePathType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "NodePath");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		NodePathType inst = (NodePathType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		// The start tag is closed as soon as it is opened, since this mapping writes no
		// attributes.
		ctx.startTagNamespaces(0, "NodePath", new int[] {3}, new String[] { "ns1" }).closeStartContent();
		NodePathType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "NodePath");
		// Pops the namespace set pushed at the start of the method, so the surrounding marshalling
		// sees its own namespaces again.
		ictx.popNamespaces();
	}
	
}
