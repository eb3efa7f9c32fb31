/*
 * Maps rendering instructions to and from XML with JiBX: a refs attribute, then child elements
 * Method, OutputFormat, AttachmentURI, AttachmentSize, Parameters and Overview, read and written
 * in that order. Attributes and child content go through separate static passes, so the refs
 * attribute is handled before the children. The content of the Parameters element is handed to
 * RenderingParameterType's own attribute and content passes. The two test methods let a caller
 * check whether the current element carries refs or is at one of these children.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RenderingInstructionsType implements Serializable {

	private String method;
	private String outputFormat;
	private String attachmentURI;
	private String attachmentSize;
	private RenderingParameterType parameters;
	private String overview;
	private String refs;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	public String getAttachmentURI() {
		return attachmentURI;
	}

	public void setAttachmentURI(String attachmentURI) {
		this.attachmentURI = attachmentURI;
	}

	public String getAttachmentSize() {
		return attachmentSize;
	}

	public void setAttachmentSize(String attachmentSize) {
		this.attachmentSize = attachmentSize;
	}

	public RenderingParameterType getParameters() {
		return parameters;
	}

	public void setParameters(RenderingParameterType parameters) {
		this.parameters = parameters;
	}

	public String getOverview() {
		return overview;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public static RenderingInstructionsType JiBX_farelogix_ndc_newinstance_1_0(RenderingInstructionsType object,
			UnmarshallingContext ctx) throws JiBXException {
		if (object == null) {
			object = new RenderingInstructionsType();
		}
		return object;
	}

	public static RenderingInstructionsType JiBX_farelogix_ndc_unmarshalAttr_1_0(RenderingInstructionsType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// A missing refs attribute yields the null default, so any earlier refs value is cleared
		// rather than kept.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	public static RenderingInstructionsType JiBX_farelogix_ndc_unmarshal_1_0(RenderingInstructionsType obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Method and OutputFormat use the form with no default, so they are read as required. The
		// later fields pass null and stay null when their element is absent. These calls must
		// follow the element order in the XML.
		obj.setMethod(ctx.parseElementText(null, "Method"));
		obj.setOutputFormat(ctx.parseElementText(null, "OutputFormat"));
		obj.setAttachmentURI(ctx.parseElementText(null, "AttachmentURI", null));
		obj.setAttachmentSize(ctx.parseElementText(null, "AttachmentSize", null));
		if (((IUnmarshallingContext) ctx).isAt(null, "Parameters")) {
			// The attributes of Parameters are read while the parser sits on its start tag, before
			// it moves past the tag to the nested content. Any existing parameters object is
			// passed through newinstance.
			ctx.parseToStartTag(null, "Parameters");
			obj.setParameters(RenderingParameterType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					RenderingParameterType.JiBX_farelogix_ndc_newinstance_1_0(obj.getParameters(), ctx), ctx));
			ctx.parsePastStartTag(null, "Parameters");
			obj.setParameters(
					RenderingParameterType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getParameters(), ctx));
			ctx.parsePastCurrentEndTag(null, "Parameters");
		} else {
			// With no Parameters element the field is set to null, which drops any value left from
			// an earlier parse.
			obj.setParameters((RenderingParameterType) null);
		}
		obj.setOverview(ctx.parseElementText(null, "Overview", null));
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(RenderingInstructionsType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(RenderingInstructionsType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// Method and OutputFormat are always written, even when null. The optional fields below
		// are written only when they are set.
		MarshallingContext context = ctx.element(0, "Method", obj.getMethod());
		context = context.element(0, "OutputFormat", obj.getOutputFormat());
		if (obj.getAttachmentURI() != null) {
			context = context.element(0, "AttachmentURI", obj.getAttachmentURI());
		}
		if (obj.getAttachmentSize() != null) {
			context = context.element(0, "AttachmentSize", obj.getAttachmentSize());
		}
		if (obj.getParameters() != null) {
			RenderingParameterType parameters = obj.getParameters();
			// Parameters is written step by step: open the tag, let RenderingParameterType add its
			// refs attribute, close the start tag, write the children, then end the tag.
			ctx.startTagAttributes(0, "Parameters");
			RenderingParameterType.JiBX_farelogix_ndc_marshalAttr_1_0(parameters, ctx);
			ctx.closeStartContent();
			RenderingParameterType.JiBX_farelogix_ndc_marshal_1_0(parameters, ctx);
			ctx.endTag(0, "Parameters");
		}
		if (obj.getOverview() != null) {
			context.element(0, "Overview", obj.getOverview());
		}
		ctx.popObject();
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// True when the parser is at any child this type can hold, so a missing Method alone does
		// not make it false.
		return ctx.isAt(null, "Method") || ctx.isAt(null, "OutputFormat") || ctx.isAt(null, "AttachmentURI")
				|| ctx.isAt(null, "AttachmentSize") || ((IUnmarshallingContext) ctx).isAt(null, "Parameters")
				|| ctx.isAt(null, "Overview");
	}
}
