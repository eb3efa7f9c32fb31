/*
 * Binds an image identifier element: its text content becomes the string field, and its optional
 * Owner and MediaDimensionFormat attributes fill the other two fields. Attributes are read and
 * written by the marshalAttr and unmarshalAttr methods, and the text content by marshal_1_0 and
 * unmarshal_1_0. The instance marshal and unmarshal methods look up the marshaller or unmarshaller
 * registered under this class's full name and pass themselves to it.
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

public class ImageID implements Serializable, IUnmarshallable, IMarshallable{
	private String string;
	private String owner;
	private String mediaDimensionFormat;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getString() {
		return string;
	}
	public void setString(String string) {
		this.string = string;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getMediaDimensionFormat() {
		return mediaDimensionFormat;
	}
	public void setMediaDimensionFormat(String mediaDimensionFormat) {
		this.mediaDimensionFormat = mediaDimensionFormat;
	}
	public static ImageID JiBX_farelogix_ndc_newinstance_1_0(ImageID obj,
            UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new ImageID();
        }
        return obj;
    }
	/**
	 * Both attributes are optional and become null when absent; the element's text is read
	 * separately by the content unmarshaller below.
	 */
	public static ImageID JiBX_farelogix_ndc_unmarshalAttr_1_0(ImageID obj,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        obj.setOwner(ctx.attributeText(null, "Owner", null));
        obj.setMediaDimensionFormat(ctx.attributeText(null, "MediaDimensionFormat", null));
        ctx.popObject();
        return obj;
    }
	public static ImageID JiBX_farelogix_ndc_unmarshal_1_0(ImageID obj,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Stores the element's text content as the string value.
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Uses the same class-name string that JiBX_getName and JiBX_className return as the key
        // to find this type's unmarshaller in the context.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ImageID").unmarshal(this, ictx);
    }
	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.ImageID";
	}
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(ImageID obj, MarshallingContext ctx) throws JiBXException {
        MarshallingContext mCtx;

        ctx.pushObject(obj);
        mCtx = ctx;
        if (obj.getOwner() != null) {
            mCtx = mCtx.attribute(0, "Owner", obj.getOwner());
        }
        if (obj.getMediaDimensionFormat() != null) {
            mCtx.attribute(0, "MediaDimensionFormat", obj.getMediaDimensionFormat());
        }
        ctx.popObject();
    }
	public static void JiBX_farelogix_ndc_marshal_1_0(ImageID obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the string field as element text, which in XML follows the start tag and
        // therefore comes after any attributes written by marshalAttr.
        ctx.content(obj.getString());
        ctx.popObject();
    }
	public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ImageID").marshal(this,
            ctx);
    }

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ImageID";
	}
}
