/*
 * Holds one error entry from a service message and converts it to and from XML through the JiBX
 * runtime. Four optional string attributes (ErrorType, Source, SourceRef, SegmentIDRef) go through
 * the attribute hooks. The content hooks handle, in fixed order, an optional Code child, a list of
 * Text children and an optional CustomRequest child. The Text list is read and written by static
 * methods of JiBX_binding_CommonTypesMungeAdapter, not here. Each static hook pushes this object
 * on the context's stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class _Error implements java.io.Serializable,IUnmarshallable,IMarshallable {
    public final static java.lang.String JiBX_bindingList
        = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    private Code code;
    /**
     * Starts empty rather than null. Unmarshalling hands whatever list is set here to the adapter
     * and stores the list the adapter returns.
     */
    private List<Text> textList = new ArrayList<>();
    private CustomRequest customRequest;
    private java.lang.String errorType;
    private java.lang.String source;
    private java.lang.String sourceRef;
    private java.lang.String segmentIDRef;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public List<Text> getTextList() {
        return textList;
    }

    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    public CustomRequest getCustomRequest() {
        return customRequest;
    }

    public void setCustomRequest(CustomRequest customRequest) {
        this.customRequest = customRequest;
    }

    public java.lang.String getErrorType() {
        return errorType;
    }

    public void setErrorType(java.lang.String errorType) {
        this.errorType = errorType;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }

    public java.lang.String getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(java.lang.String sourceRef) {
        this.sourceRef = sourceRef;
    }

    public java.lang.String getSegmentIDRef() {
        return segmentIDRef;
    }

    public void setSegmentIDRef(java.lang.String segmentIDRef) {
        this.segmentIDRef = segmentIDRef;
    }

    public static  _Error JiBX_binding_CommonTypes_newinstance_1_0(  _Error instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) {

            instance = new _Error();
        }
        return instance;
    }


    public static  _Error JiBX_binding_CommonTypes_unmarshalAttr_1_0(  _Error instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(instance);

        // Each attribute has a null default, so any of the four may be missing and then comes back
        // as null.
        instance.setErrorType(ctx.attributeText(null, "ErrorType", null));
        instance.setSource(ctx.attributeText(null, "Source", null));
        instance.setSourceRef(ctx.attributeText(null, "SourceRef", null));
        instance.setSegmentIDRef(ctx.attributeText(null, "SegmentIDRef", null));

        ctx.popObject();
        return instance;
    }

    public static  _Error JiBX_binding_CommonTypes_unmarshal_1_0(  _Error instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);


        // isPresent checks whether the next element is one the Code unmarshaller handles, and only
        // then is it read. The current Code is passed in so an existing object can be refilled.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").isPresent
            (ctx)) {
            instance.setCode((Code)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(instance.getCode(), ctx));
        } else {
            // Clears any Code left from an earlier use of this instance when the new input has no
            // such child.
            instance.setCode(null);
        }

        // The adapter's newinstance step receives the current list and its unmarshal step reads
        // the Text children. The list it returns replaces the field.
        instance.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_10
            (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getTextList(), ctx),
            ctx));


        // CustomRequest is checked after the Text children because children are read in document
        // order. Checking it earlier would miss an element that follows the Text entries.
        if (((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.CustomRequest").isPresent(ctx)) {
            instance.setCustomRequest((CustomRequest)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.CustomRequest").unmarshal(instance.getCustomRequest(), ctx));
        } else {
            instance.setCustomRequest(null);
        }

        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes._Error";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes._Error";
    }

    public static  void JiBX_binding_CommonTypes_marshalAttr_1_0(  _Error instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Null attributes are skipped, so they are left out of the output, which matches the null
        // defaults used when reading.
        if (instance.getErrorType() != null) {
            ctx.attribute(0, "ErrorType", instance.getErrorType());
        }
        if (instance.getSource() != null) {
            ctx.attribute(0, "Source", instance.getSource());
        }
        if (instance.getSourceRef() != null) {
            ctx.attribute(0, "SourceRef", instance.getSourceRef());
        }
        if (instance.getSegmentIDRef() != null) {
            ctx.attribute(0, "SegmentIDRef", instance.getSegmentIDRef());
        }

        ctx.popObject();
    }

    public static  void JiBX_binding_CommonTypes_marshal_1_0(  _Error instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Code and CustomRequest are written only when they are non-null. The Text list always
        // goes through the adapter, in the same order the unmarshal hook expects.
        if (instance.getCode() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(
            instance.getCode(), ctx);
        }

        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_11(instance.getTextList(), ctx);
        if (instance.getCustomRequest() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CustomRequest").marshal(
            instance.getCustomRequest(), ctx);
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes._Error").marshal(this, ctx);
    }
}
