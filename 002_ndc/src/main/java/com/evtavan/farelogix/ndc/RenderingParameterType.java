/*
 * Maps a parameter block to and from XML with JiBX: an optional refs attribute and a repeated list
 * of name and value pairs. The refs attribute has its own attribute pass. The list is read,
 * written and tested through the JiBX_farelogix_ndcMungeAdapter helpers numbered 472 and 473. Each
 * list entry is a nested Parameter, whose own methods read and write its Name and Value children.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RenderingParameterType implements Serializable {

	/**
	 * Starts as an empty list, so a new instance has no null list; setParameterList can still
	 * replace it with null.
	 */
	private List<Parameter> parameterList = new ArrayList<Parameter>();
	private String refs;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public List<Parameter> getParameterList() {
		return parameterList;
	}

	public void setParameterList(List<Parameter> parameterList) {
		this.parameterList = parameterList;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public static RenderingParameterType JiBX_farelogix_ndc_newinstance_1_0(RenderingParameterType object,
			UnmarshallingContext ctx) throws JiBXException {
		if (object == null) {
			object = new RenderingParameterType();
		}
		return object;
	}

	public static RenderingParameterType JiBX_farelogix_ndc_unmarshalAttr_1_0(RenderingParameterType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	public static RenderingParameterType JiBX_farelogix_ndc_unmarshal_1_0(RenderingParameterType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The current list goes to the adapter's newinstance, and the list that the adapter's
		// unmarshal returns replaces the field.
		obj.setParameterList(JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_unmarshal_1_472(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getParameterList(), ctx),
						ctx));
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(RenderingParameterType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// refs is written only when it is set, so a null value produces no attribute at all rather
		// than an empty one.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(RenderingParameterType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_472(obj.getParameterList(), ctx);
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Only the adapter decides presence here, so a refs attribute alone does not make this
		// test true.
		return JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_test_1_473(ctx);
	}

	public static class Parameter implements Serializable {

		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public static Parameter JiBX_farelogix_ndc_newinstance_1_0(Parameter object, UnmarshallingContext ctx)
				throws JiBXException {
			if (object == null) {
				object = new Parameter();
			}
			return object;
		}

		public static Parameter JiBX_farelogix_ndc_unmarshal_1_0(Parameter obj, UnmarshallingContext ctx)
				throws JiBXException {
			// Name and Value both use the form with no default, so each pair is expected to carry
			// both elements, Name first.
			ctx.pushTrackedObject(obj);
			obj.setName(ctx.parseElementText(null, "Name"));
			obj.setValue(ctx.parseElementText(null, "Value"));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(Parameter obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Both children are written whether or not they are set, with Value following Name.
			MarshallingContext context = ctx.element(0, "Name", obj.getName());
			context.element(0, "Value", obj.getValue());
			ctx.popObject();
		}
	}
}
