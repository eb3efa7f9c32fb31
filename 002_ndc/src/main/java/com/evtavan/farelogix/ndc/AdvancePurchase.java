package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * Information related to advanced purchase.
 */
public class AdvancePurchase implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * string field
	 */
	private String string;

	/**
	 * context field
	 */
	private String context;

	/** Binding factories this class belongs to. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getString() {
		return string;
	}

	/**
	 * Set text content.
	 * 
	 * @param string
	 */
	public void setString(String string) {
		this.string = string;
	}

	public String getContext() {
		return context;
	}

	/**
	 * Set context.
	 * 
	 * @param context
	 */
	public void setContext(String context) {
		this.context = context;
	}

	/** Construct new instance if <code>obj</code> is null. 
	 * @return instance
	 * @throws JiBXException */
	public static AdvancePurchase JiBX_farelogix_ndc_newinstance_1_0
	(AdvancePurchase obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) obj = new AdvancePurchase();
		return obj;
	}

	/** Unmarshal attributes from XML stream. @throws JiBXException */
	public static AdvancePurchase JiBX_farelogix_ndc_unmarshalAttr_1_0
	(AdvancePurchase obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);

		// Context is optional; when the attribute is absent the field is set to null.
		obj.setContext(ctx.attributeText((String)null, "Context", (String)null));
		ctx.popObject();
		return obj;
	}

	/** Unmarshal element from XML stream. @throws JiBXException */
	public static AdvancePurchase JiBX_farelogix_ndc_unmarshal_1_0
	(AdvancePurchase obj, UnmarshallingContext ctx) throws JiBXException {
		// Attributes are handled by the separate attribute method, so this one reads only the text
		// content.
		ctx.pushObject(obj);

		// now unmarshal the content of the element
		obj.setString(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/** Element unmarshalling method. @throws JiBXException */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		// tail delegation to correct unmarshaller
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvancePurchase").unmarshal(this,
				ictx);
	}

	/** Get name of bound class.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AdvancePurchase";
	}

	/** Marshal attributes to XML stream. @throws JiBXException */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
	(AdvancePurchase obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);


		// A null context omits the attribute entirely, so reading it back yields null again.
		if (obj.getContext() != null) {
			ctx.attribute(0, "Context", obj.getContext());
		}

		ctx.popObject();
	}

	/** Marshal element to XML stream. @throws JiBXException */
	public static void JiBX_farelogix_ndc_marshal_1_0
	(AdvancePurchase obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);

		// Text content is written as-is; unlike the context attribute, it has no null check.
		ctx.content(obj.getString());

		ctx.popObject();
	}

	/** Element marshalling method @throws JiBXException */
	public void marshal(IMarshallingContext ictx) throws JiBXException {
		// tail delegation to correct marshaller
		ictx.getMarshaller("com.evtavan.farelogix.ndc.AdvancePurchase").marshal(this,
				ictx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AdvancePurchase";
	}
}
