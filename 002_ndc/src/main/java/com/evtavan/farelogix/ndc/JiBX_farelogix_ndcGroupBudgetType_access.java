/*
 * Reads and writes a GroupBudgetType object as a GroupBudget XML element through the JiBX runtime.
 * No attributes are handled. This class opens or passes the tag, GroupBudgetType's static content
 * method does the rest, and then the end tag is closed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcGroupBudgetType_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		// Exact match on the fully qualified type name only; a null urn throws
		// NullPointerException.
		return urn.equals("com.evtavan.farelogix.ndc.GroupBudgetType")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null,"GroupBudget");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// With no target a new object is created; otherwise the given one is filled.
		if (obj==null) {
			obj = GroupBudgetType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		GroupBudgetType inst;
		inst = (GroupBudgetType)obj;

		// Goes directly past the start tag because this element has no attribute step.
		ctx.parsePastStartTag(null,"GroupBudget");

		inst = GroupBudgetType.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);

		ctx.parsePastCurrentEndTag(null,"GroupBudget");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		GroupBudgetType inst = (GroupBudgetType)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"GroupBudget",iArr0,uris);

		ctx.closeStartContent();
		GroupBudgetType.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"GroupBudget");
		ictx.popNamespaces();
	}

}
