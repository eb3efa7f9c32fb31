/*
 * Extends MetadataObjectBaseType with four optional text child elements, Application, Code_ISO,
 * Code_NLS and Name, and binds them to XML with JiBX. All attribute handling is passed to the base
 * type, because this class adds no attributes of its own. For element content, the base type's
 * content is read first and then the four children in a fixed order. Marshalling writes the same
 * sequence and skips any null field, so absent values stay absent across a round trip.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LanguageMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Each of these four fields is null when its element is missing on input, because every parse
     * call passes null as the default. A null field produces no element on output.
     */
    private String application;
    private String codeISO;
    private String codeNLS;
    private String name;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getCodeISO() {
        return codeISO;
    }

    public void setCodeISO(String codeISO) {
        this.codeISO = codeISO;
    }

    public String getCodeNLS() {
        return codeNLS;
    }

    public void setCodeNLS(String codeNLS) {
        this.codeNLS = codeNLS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static LanguageMetadataType JiBX_farelogix_ndc_newinstance_2_0(LanguageMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
        LanguageMetadataType result = instance;
        if(instance == null) {
            result = new LanguageMetadataType();
        }

        return result;
    }

    /**
     * Only the base type's attributes are read; the object is tracked on the context while this
     * runs.
     */
    public static LanguageMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(LanguageMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    /**
     * The base content has to be consumed before the children are parsed, because the children
     * follow it in the input. The children are expected in the order Application, Code_ISO,
     * Code_NLS, Name.
     */
    public static LanguageMetadataType JiBX_farelogix_ndc_unmarshal_2_0(LanguageMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        instance.setApplication(ctx.parseElementText((String)null, "Application", (String)null));
        instance.setCodeISO(ctx.parseElementText((String)null, "Code_ISO", (String)null));
        instance.setCodeNLS(ctx.parseElementText((String)null, "Code_NLS", (String)null));
        instance.setName(ctx.parseElementText((String)null, "Name", (String)null));
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class's full name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType");
        unmarshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.LanguageMetadataType";
    }

    /**
     * Adds no attributes beyond those of the base type.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(LanguageMetadataType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(LanguageMetadataType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Holds the context returned by each element call, so later writes chain on from the
        // previous one.
        MarshallingContext context = ctx;
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        // Each child is written only when it is non-null. For example, when only Name is set, the
        // output is the base content followed by a single Name element.
        if(instance.getApplication() != null) {
            context = ctx.element(0, "Application", instance.getApplication());
        }

        if(instance.getCodeISO() != null) {
            context = context.element(0, "Code_ISO", instance.getCodeISO());
        }

        if(instance.getCodeNLS() != null) {
            context = context.element(0, "Code_NLS", instance.getCodeNLS());
        }

        if(instance.getName() != null) {
            context.element(0, "Name", instance.getName());
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType");
        marshaller.marshal(this, ctx);
    }

    /**
     * True exactly when the base type's attribute test is true.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        boolean result;
        if(!MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * True when the base content test matches or when the context is at any of the four child
     * elements. It is false only when none of these five checks hold.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        boolean result;
        if(!MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) && !ctx.isAt((String)null, "Application") && !ctx.isAt((String)null, "Code_ISO") && !ctx.isAt((String)null, "Code_NLS") && !ctx.isAt((String)null, "Name")) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.LanguageMetadataType";
    }
}
