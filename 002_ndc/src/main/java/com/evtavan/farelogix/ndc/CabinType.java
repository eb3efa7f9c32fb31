/*
 * Binds a cabin entry with Code and Definition as child elements and PreferencesLevel and
 * PreferencesContext as optional attributes. Separate static methods handle the attributes and the
 * child elements. Each of them pushes the instance onto the JiBX context before working and pops
 * it afterwards. The instance methods unmarshal(ctx) and marshal(ctx) delegate to the handler the
 * context has registered under this class's qualified name.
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

/**
 * Cabin code and its definition, with optional preference level and context attributes.
 */
public class CabinType implements Serializable, IUnmarshallable, IMarshallable {
    private String preferencesLevel;
    private String preferencesContext;
    private String code;
    private String definition;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getPreferencesLevel() {
        return preferencesLevel;
    }

    public void setPreferencesLevel(String preferencesLevel) {
        this.preferencesLevel = preferencesLevel;
    }

    public String getPreferencesContext() {
        return preferencesContext;
    }

    public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * Reuses a supplied instance and creates a new one only when given null.
     */
    public static CabinType JiBX_farelogix_ndc_newinstance_2_0(CabinType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new CabinType();
        }
        return inst;
    }

    public static CabinType JiBX_farelogix_ndc_unmarshalAttr_2_0(CabinType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // Each attribute is read on its own, so either can be present without the other; an absent
        // one becomes null.
        text = ctx.attributeText(null, "PreferencesLevel", null);
        inst.setPreferencesLevel(text);
        text = ctx.attributeText(null, "PreferencesContext", null);
        inst.setPreferencesContext(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(CabinType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Only non-null attributes are written, level first and then context.
        if (inst.getPreferencesLevel() != null) {
            ctx.attribute(0, "PreferencesLevel", inst.getPreferencesLevel());
        }
        if (inst.getPreferencesContext() != null) {
            ctx.attribute(0, "PreferencesContext", inst.getPreferencesContext());
        }
        ctx.popObject();
    }

    public static CabinType JiBX_farelogix_ndc_unmarshal_2_0(CabinType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // Code must come before Definition in the input, since the elements are consumed in
        // sequence; a missing one is read as null.
        text = ctx.parseElementText(null, "Code", null);
        inst.setCode(text);
        text = ctx.parseElementText(null, "Definition", null);
        inst.setDefinition(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(CabinType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Writes Code, then Definition, skipping null fields, in the same order the unmarshal
        // method reads them.
        if (inst.getCode() != null) {
            ctx.element(0, "Code", inst.getCode());
        }
        if (inst.getDefinition() != null) {
            ctx.element(0, "Definition", inst.getDefinition());
        }
        ctx.popObject();
    }

    /**
     * Delegates to the unmarshaller registered under this class's qualified name and passes this
     * object to be filled.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").unmarshal(this, ctx);
    }

    /**
     * Uses the same name lookup to find the marshaller and hands it this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CabinType").marshal(this, ctx);
    }

    /**
     * Both name methods return the lookup key used above, so they must change together with it.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CabinType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CabinType";
    }
}
