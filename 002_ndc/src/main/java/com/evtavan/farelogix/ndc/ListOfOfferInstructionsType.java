/*
 * Holds a list of offer instructions and reads or writes it as XML through the JiBX runtime,
 * handing the list to JiBX_farelogix_ndcMungeAdapter in both directions. Each Instruction extends
 * OfferInstructionType. Its own attribute group is handled by the Attr methods, while its element
 * content is handled by the OfferInstructionType methods. Each of these steps pushes the
 * Instruction onto the context first and pops it afterwards.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ListOfOfferInstructionsType implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts empty; unmarshalling gives this list to the adapter and stores the list the adapter
	 * returns.
	 */
	private List<Instruction> instructionList = new ArrayList<Instruction>();
	
	public List<Instruction> getInstructionList() {
		return instructionList;
	}

	public void setInstructionList(List<Instruction> instructionList) {
		this.instructionList = instructionList;
	}
	
	/**
	 * Reuses a non-null argument, so reading into an existing instance keeps that object.
	 */
	public static ListOfOfferInstructionsType JiBX_farelogix_ndc_newinstance_1_0(ListOfOfferInstructionsType obj, UnmarshallingContext ctx)
			throws JiBXException {
		if (obj == null) {
			obj = new ListOfOfferInstructionsType();
		}
		return obj;
	}
	public static ListOfOfferInstructionsType JiBX_farelogix_ndc_unmarshal_1_0(ListOfOfferInstructionsType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A tracked push before the list read, matched by the pop after it.
		ctx.pushTrackedObject(obj);
		obj.setInstructionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_273(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getInstructionList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Looks up the unmarshaller by the same class name string that JiBX_getName returns.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ListOfOfferInstructionsType";
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(ListOfOfferInstructionsType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_274(obj.getInstructionList(), ctx);
		ctx.popObject();
	}
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType").marshal(this, ctx);
	}
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Delegates the whole presence check to the adapter.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_494(ctx);
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Adds only an attribute group to the fields it inherits from OfferInstructionType.
	 */
	public static class Instruction extends OfferInstructionType implements Serializable {
		private DataListObjAttrGroup dataListObjAttrGroup;

		public DataListObjAttrGroup getDataListObjAttrGroup() {
			return dataListObjAttrGroup;
		}

		public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
			this.dataListObjAttrGroup = dataListObjAttrGroup;
		}

		public static Instruction JiBX_farelogix_ndc_newinstance_2_0(Instruction obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Instruction();
			}
			return obj;
		}
		public static Instruction JiBX_farelogix_ndc_unmarshalAttr_2_0(Instruction obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// Reads the attributes into the group before any content; the group's newinstance call
			// receives the current group, which may be null.
			obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(), ctx), ctx));
			ctx.popObject();
			return obj;
		}
		public static Instruction JiBX_farelogix_ndc_unmarshal_2_0(Instruction obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// Reading the content is delegated to the superclass method with this Instruction as
			// the target, so the inherited fields are filled on this object.
			OfferInstructionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
			ctx.popObject();
			return obj;
		}
		
		public static void JiBX_farelogix_ndc_marshalAttr_2_0(Instruction obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Must run while the instruction's start tag is still open for attributes, before the
			// content is written.
			DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(), ctx);
			ctx.popObject();
		}
		public static void JiBX_farelogix_ndc_marshal_2_0(Instruction obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// The element content is written entirely by the superclass method; the attribute
			// group is written only by the Attr method above.
			OfferInstructionType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ListOfOfferInstructionsType";
	}
}
