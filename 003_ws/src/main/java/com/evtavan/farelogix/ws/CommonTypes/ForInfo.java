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
 * XML mapping for a ForInfo element: optional Source and SourceRef attributes plus a list of Text
 * children, bound through JiBX.
 */
public class ForInfo implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list so unmarshalling can add into it and marshalling always has a list
     * to walk; the setter can still replace it with null.
     */
    private List<Text> textList = new ArrayList<Text>();
    private String source;
    private String sourceRef;

    public List<Text> getTextList() {
        return textList;
    }

    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

/**
 * Names the JiBX binding factory that serves this class; the JiBX runtime reads this constant to
 * locate the binding, so it has to keep matching the factory class name.
 */
public static final String JiBX_bindingList = 
"|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

/**
 * Creates a new instance unless an existing object is passed in.
 *
 * @param obj existing object to unmarshal into, or null
 * @param ctx unmarshalling context
 */
public static ForInfo JiBX_binding_CommonTypes_newinstance_1_0(ForInfo obj,
		UnmarshallingContext ctx) throws JiBXException {
	if (obj == null) obj = new ForInfo();
	return obj;
}

/**
 * Unmarshals the Source and SourceRef attributes.
 *
 * @param obj object unmarshalled
 * @param ctx unmarshalling context
 */
public static ForInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(ForInfo obj,
		UnmarshallingContext ctx) throws JiBXException {
	// The object is tracked while its attributes are read so JiBX can attach it to any error it
	// reports.
	ctx.pushTrackedObject(obj);
	// A missing attribute leaves the field null rather than failing, since both attributes are
	// optional here.
	obj.setSource(ctx.attributeText(null, "Source", null));
	obj.setSourceRef(ctx.attributeText(null, "SourceRef", null));
	

	ctx.popObject();
	return obj;
}

/**
 * Unmarshals the text elements into the text list.
 *
 * @param obj object unmarshalled
 * @param ctx unmarshalling context
 */
public static ForInfo JiBX_binding_CommonTypes_unmarshal_1_0(ForInfo obj,
		UnmarshallingContext ctx) throws JiBXException {
	ctx.pushObject(obj);
	// The current list is handed to the adapter's newinstance method before unmarshalling, so Text
	// entries are read into that list and the adapter's result is then stored back.
	obj.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_10(
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.
			getTextList(), ctx), ctx));
	
	ctx.popObject(); 
	return obj;
}

/** 
 * Unmarshal this object. 
 * 
 * @param ctx unmarshalling context
 */
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	// Looks up the unmarshaller by the class name that JiBX_getName returns, so the two strings
	// have to stay the same.
	ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").unmarshal(this, ctx);
}

/**
 * Get mapped name of this object type (same as full name of class).
 */
public String JiBX_getName() {
	return "com.evtavan.farelogix.ws.CommonTypes.ForInfo";
}

public String JiBX_className() {
    return "com.evtavan.farelogix.ws.CommonTypes.ForInfo";
}

/**
 * Marshals the Source and SourceRef attributes when they are set.
 *
 * @param obj object marshalled
 * @param ctx marshalling context
 */
public static void JiBX_binding_CommonTypes_marshalAttr_1_0(ForInfo obj,
		MarshallingContext ctx) throws JiBXException {
	ctx.pushObject(obj);
	// Null fields are skipped, so an unset Source writes no attribute instead of an empty one.
	ctx = obj.getSource() == null ? ctx : ctx.attribute(0, "Source", obj.getSource());
	ctx = obj.getSourceRef() == null ? ctx : ctx.attribute(0, "SourceRef", obj.getSourceRef());			

	ctx.popObject();
}

/**
 * Marshals the text list.
 *
 * @param obj object marshalled
 * @param ctx marshalling context
 */
public static void JiBX_binding_CommonTypes_marshal_1_0(ForInfo obj,
		MarshallingContext ctx) throws JiBXException {
	ctx.pushObject(obj);
	// The list goes straight to the adapter; a null list from setTextList is not checked here.
	JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_11(obj.getTextList(), ctx);
	
	ctx.popObject();
}

/**
 * Marshal this object.
 * 
 * @param ctx marshalling context
 */
public void marshal(IMarshallingContext ctx) throws JiBXException {
	ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ForInfo").marshal(this, ctx);
}

}
