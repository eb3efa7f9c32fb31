package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Converts ORAAirlineParticipantType objects to and from an ORA_Participant element through the
 * JiBX runtime. Reading takes three steps: it reads the start tag's attributes, then the child
 * content, then consumes the end tag, and each step uses a static helper on the type whose name
 * ends in _6_0. Writing repeats that attribute-then-content order inside a namespace push and pop.
 */
public class JiBX_farelogix_ndcORAAirlineParticipantType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcORAAirlineParticipantType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// Only the exact fully qualified name of ORAAirlineParticipantType matches, and a null
		// argument throws NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.ORAAirlineParticipantType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// True only when the parser is on a start tag with local name ORA_Participant; the
		// namespace argument is null.
		return ctx.isAt(null, "ORA_Participant");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		ORAAirlineParticipantType inst = (ORAAirlineParticipantType) obj;
		// A null object is replaced by the instance from the static method; a supplied one is
		// filled in place.
		if (inst == null) inst = ORAAirlineParticipantType.JiBX_farelogix_ndc_newinstance_6_0(inst, ctx);
		
		ctx.parseToStartTag(null, "ORA_Participant");
		// Attributes must be taken while positioned on the start tag, before parsePastStartTag
		// moves into the content.
		inst = ORAAirlineParticipantType.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "ORA_Participant");
		inst = ORAAirlineParticipantType.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
		
		// Consuming the end tag leaves the parser after ORA_Participant for the caller's next
		// read.
		ctx.parsePastCurrentEndTag(null, "ORA_Participant");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ORAAirlineParticipantType inst = (ORAAirlineParticipantType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "ORA_Participant", new int[] {3}, new String[] { "ns1" });
		// Writes attributes while the start tag is still open; closeStartContent on the next line
		// ends that chance.
		ORAAirlineParticipantType.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		ctx.closeStartContent();
		ORAAirlineParticipantType.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "ORA_Participant");
		ictx.popNamespaces();
	}
	
}
