/*
 * Maps a remark-style text element to and from XML through the JiBX runtime, adding no data of its
 * own to the RemarkType it extends. Each static attribute and content handler pushes the object on
 * the context stack, hands the work to RemarkType's matching handler, then pops it. Reading and
 * writing therefore behave as they do for RemarkType. The instance marshal and unmarshal methods
 * look up the handler registered under this class's fully qualified name and pass this object to
 * it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FreeFormTextInstruction extends RemarkType implements Serializable, IUnmarshallable, IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public FreeFormTextInstruction() {
	}

	@SuppressWarnings("unchecked")
	public static FreeFormTextInstruction JiBX_farelogix_ndc_newinstance_2_0(FreeFormTextInstruction obj, UnmarshallingContext ctx) throws JiBXException {
		// Reuses the instance the caller passes in so that unmarshalling can fill an existing
		// object; a new one is created only when the argument is null.
		if (obj == null) obj = new FreeFormTextInstruction();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FreeFormTextInstruction JiBX_farelogix_ndc_unmarshalAttr_2_0(FreeFormTextInstruction obj, UnmarshallingContext ctx) throws JiBXException {
		// The push must be matched by the popObject below, so that the context stack is left as it
		// was found for the next element.
		ctx.pushTrackedObject(obj);
		// Attributes are read entirely by the parent type's handler, because this type adds none.
		com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static FreeFormTextInstruction JiBX_farelogix_ndc_unmarshal_2_0(FreeFormTextInstruction obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Content is likewise left to RemarkType, so the element text lands in the inherited
		// fields.
		com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The lookup key has to match the name under which the binding registers this class, so it
		// must change together with the class name.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FreeFormTextInstruction").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.FreeFormTextInstruction";
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(FreeFormTextInstruction obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Writing mirrors reading: attributes and then content are each produced by RemarkType's
		// handlers with this object on the stack.
		com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshal_2_0(FreeFormTextInstruction obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.FreeFormTextInstruction").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FreeFormTextInstruction";
	}
}
