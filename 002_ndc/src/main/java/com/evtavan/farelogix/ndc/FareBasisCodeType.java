/*
 * Maps a fare basis code to XML in two separate parts. An optional refs attribute is handled by
 * the Attr methods, and the child elements Code and Application by the plain methods. Splitting
 * them lets a caller handle the attribute and the element content at separate points. Each part
 * has its own presence test, so the attribute and the content can be checked independently.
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

public class FareBasisCodeType implements Serializable, IUnmarshallable, IMarshallable {
	private java.lang.String code;
	private java.lang.String application;
	private java.lang.String refs;

	public static final String JiBX_bindingList =
	    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public FareBasisCodeType() {
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(
				 java.lang.String code
				) {
		this.code = code;
	}

	public java.lang.String getApplication() {
		return application;
	}

	public void setApplication(
				 java.lang.String application
				) {
		this.application = application;
	}

	public java.lang.String getRefs() {
		return refs;
	}

	public void setRefs(
				 java.lang.String refs
				) {
		this.refs = refs;
	}

	public static FareBasisCodeType
	 JiBX_farelogix_ndc_newinstance_1_0
	            (FareBasisCodeType obj, UnmarshallingContext ctx) throws JiBXException {
	    if (obj == null) {
	        obj = new FareBasisCodeType();
	    }
	    return obj;
	}

	public static FareBasisCodeType
	 JiBX_farelogix_ndc_unmarshalAttr_1_0
	            (FareBasisCodeType obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);

	    // The null default means an absent refs attribute sets the field to null.
	    obj.setRefs(ctx.attributeText(null, "refs", null));

	    ctx.popObject();

	    return obj;
	}

	public static FareBasisCodeType
	 JiBX_farelogix_ndc_unmarshal_1_0
	            (FareBasisCodeType obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    // Code has no default and is required. Application has a null default, so it is optional
	    // and is read only after Code.
	    obj.setCode(ctx.parseElementText(null, "Code"));
	    obj.setApplication(ctx.parseElementText(null, "Application", null));

	    ctx.popObject();

	    return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(this, ictx);
	}

	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.FareBasisCodeType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareBasisCodeType obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    // Left out when null, so no empty refs attribute is written.
	    if (obj.getRefs() != null) {
	        ctx.attribute(0, "refs", obj.getRefs());
	    }

	    ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(FareBasisCodeType obj,
	 MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);

	    // Code is written even when its value is null; only Application is guarded.
	    ctx.element(0, "Code", obj.getCode());
	    if (obj.getApplication() != null) {
	        ctx.element(0, "Application", obj.getApplication());
	    }

	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").marshal(this, ictx);
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
	    if (ctx.hasAttribute(null, "refs")) {
	        return true;
	    }
	    return false;
	}

	/**
	 * True when the current start tag is either Code or Application, so content that starts with
	 * Application still counts as present.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	    if (ctx.isAt(null, "Code") || ctx.isAt(null, "Application")) {
	        return true;
	    }
	    return false;
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FareBasisCodeType";
	}
}
