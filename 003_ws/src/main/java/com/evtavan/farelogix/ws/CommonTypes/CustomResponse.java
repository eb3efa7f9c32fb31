package com.evtavan.farelogix.ws.CommonTypes;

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

/**
 * Value object for a response element. It holds a Source attribute, a list of Response children, a
 * required empty Button element whose PNRLabel attribute gives the button value, and an optional
 * Reference presence flag.
 */
public class CustomResponse implements Serializable, IUnmarshallable, IMarshallable {
	private List<Response> responseList = new ArrayList<Response>();
	private String button;
	/**
	 * Presence flag only; an empty Reference element is written when it is true.
	 */
	private boolean reference;
	private String source;
	/**
	 * JiBX bindings definition.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	/**
	 * Get value of <b>responseList</b> property.
	 * @return <b>responseList</b> property value.
	 */
	public List<Response> getResponseList() {
		return responseList;
	}

	/**
	 * Set value for <b>responseList</b>  property.
	 * @param responseList <b>responseList</b>  property value.
	 */
	public void setResponseList(List<Response> responseList) {
		this.responseList = responseList;
	}

	/**
	 * Get value of <b>button</b> property.
	 * @return <b>button</b> property value.
	 * <p>element: <b>Button</b>, attribute: <b>PNRLabel</b>
	 */
	public String getButton() {
		return button;
	}

	/**
	 * Set value for <b>button</b>  property.
	 * @param button <b>button</b>  property value.
	 * <p>element: <b>Button</b>, attribute: <b>PNRLabel</b>
	 */
	public void setButton(String button) {
		this.button = button;
	}

	/**
	 * Test existence of <b>reference</b> property.
	 * @return <b>reference</b> property value.
	 * <p>element: <b>Reference</b>
	 */
	public boolean ifReferencePresent() {
		return reference;
	}

	/**
	 * Set flag for <b>reference</b> property.
	 * @param reference <b>reference</b> property flag.
	 * <p>element: <b>Reference</b>
	 */
	public void flagReferencePresent(boolean reference) {
		this.reference = reference;
	}

	/**
	 * Get value of <b>source</b> property.
	 * @return <b>source</b> property value.
	 * <p>attribute: <b>Source</b>
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Set value for <b>source</b>  property.
	 * @param source <b>source</b>  property value.
	 * <p>attribute: <b>Source</b>
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with a call to the {@link #JiBX_binding_CommonTypes_unmarshal_1_0} method
	* for this object.
	 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static CustomResponse JiBX_binding_CommonTypes_newinstance_1_0(CustomResponse obj, UnmarshallingContext ctx
	 ) throws JiBXException {
		if (obj == null) {
			obj = new CustomResponse();
		}
		return obj;
	}

	/**
	 * JiBX attribute unmarshalling method for this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
	* an object for this mapping.
	 * @param obj instance to be used for unmarshalling
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static CustomResponse JiBX_binding_CommonTypes_unmarshalAttr_1_0(CustomResponse obj, UnmarshallingContext ctx)
	  throws JiBXException {

		ctx.pushTrackedObject(obj);
		// unmarshal attribute value
		obj.setSource(ctx.attributeText(null, "Source"));
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX in-place unmarshalling method for this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
	* an object for this mapping.
	 * @param obj instance to be used for unmarshalling
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static CustomResponse JiBX_binding_CommonTypes_unmarshal_1_0(CustomResponse obj, UnmarshallingContext ctx)
	  throws JiBXException {

		boolean done = false;
		// Attributes are read by the Attr method before this one. Unlike CustomRequest this uses
		// pushObject, not pushTrackedObject.
		ctx.pushObject(obj);
		// unmarshal indexed property
		obj.setResponseList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_8
		 (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getResponseList(), ctx), ctx));

		// unmarshal attribute of empty element
		ctx.parseToStartTag(null, "Button");
		// The label is read from the start tag before moving past it, because attributes are only
		// readable while positioned on that tag.
		obj.setButton(ctx.attributeText(null, "PNRLabel"));
		ctx.parsePastStartTag(null, "Button");
		// Button must be empty or closed right away; any content is not consumed here.
		ctx.parsePastCurrentEndTag(null, "Button");
		// test optional unmarshal: array property reference
		boolean reference = false;
		// Same rule as in CustomRequest: the first check sets the flag, and any further
		// consecutive Reference elements are skipped without changing it.
		while (true) {
			boolean optional = ctx.isAt(null, "Reference");
			if (!done) {
				reference = optional;
				obj.flagReferencePresent(reference);
			}
			if (!optional) {
				break;
			}
			done = true;

			// advance to next array element
			ctx.parsePastElement(null, "Reference");
		}
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX interface method for unmarshalling this value object. This implementation calls a compiled unmarshalling
	* class to do the actual work, creating an object of this type if input data is found. If the object cannot
	* unmarshalled by the compiled class a Java exception will be thrown. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CustomResponse").unmarshal(this, ctx);
	}

	/**
	 * JiBX mapping name method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @return name of this mapping
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.CustomResponse";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.CustomResponse";
	}

	/**
	 * JiBX attribute marshalling method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public static void JiBX_binding_CommonTypes_marshalAttr_1_0(CustomResponse obj, MarshallingContext ctx)
	  throws JiBXException {

		ctx.pushObject(obj);
		// marshal attribute value
		ctx.attribute(0, "Source", obj.getSource());
		ctx.popObject();
	}

	/**
	 * JiBX marshalling method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public static void JiBX_binding_CommonTypes_marshal_1_0(CustomResponse obj, MarshallingContext ctx)
	  throws JiBXException {

		ctx.pushObject(obj);
		// marshal indexed property
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_9(obj.getResponseList(), ctx);
		// marshal attribute of empty element
		ctx.startTagAttributes(0, "Button").
		attribute(0, "PNRLabel", obj.getButton())
		.closeStartEmpty();

		// check if optional marshal needed: array property reference
		if (obj.ifReferencePresent()) {
			ctx.startTagAttributes(0, "Reference").closeStartEmpty();
		}
		ctx.popObject();
	}

	/**
	 * JiBX interface method for marshalling this value object. This implementation calls a compiled marshalling
	* class to do the actual work, throwing a Java exception if the object cannot be marshalled by the compiled class. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CustomResponse").marshal(this, ctx);
	}
}
