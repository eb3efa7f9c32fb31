/*
 * Binds a PreferencesLevel attribute and a list of CabinType entries. The attribute methods handle
 * only PreferencesLevel, and the content methods hand the list to JiBX_farelogix_ndcMungeAdapter
 * in both directions. The class implements JiBX's IUnmarshallable and IMarshallable, so callers
 * can also go through unmarshal(ctx) and marshal(ctx). Those two look up the handler registered
 * under the fully qualified class name.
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
 * Preferred cabins, in order of preference.
 */
public class CabinPreferencesType implements Serializable, IUnmarshallable, IMarshallable {
    private String preferencesLevel;
    /**
     * Initialised empty so a fresh instance has a list to add to; if the setter stores null, the
     * marshal method skips the list.
     */
    private java.util.List<CabinType> cabinTypeList = new java.util.ArrayList<CabinType>();
    /**
     * Names the binding factory class for this type, enclosed in vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getPreferencesLevel() {
        return preferencesLevel;
    }

    public void setPreferencesLevel(String preferencesLevel) {
        this.preferencesLevel = preferencesLevel;
    }

    public java.util.List<CabinType> getCabinTypeList() {
        return cabinTypeList;
    }

    public void setCabinTypeList(java.util.List<CabinType> cabinTypeList) {
        this.cabinTypeList = cabinTypeList;
    }

    public static CabinPreferencesType JiBX_farelogix_ndc_newinstance_1_0(CabinPreferencesType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new CabinPreferencesType();
        }
        return inst;
    }

    public static CabinPreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(CabinPreferencesType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // An absent attribute gives null, and the marshal method then leaves it out.
        text = ctx.attributeText(null, "PreferencesLevel", null);
        inst.setPreferencesLevel(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CabinPreferencesType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getPreferencesLevel() != null) {
            ctx.attribute(0, "PreferencesLevel", inst.getPreferencesLevel());
        }
        ctx.popObject();
    }

    public static CabinPreferencesType JiBX_farelogix_ndc_unmarshal_1_0(CabinPreferencesType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // The existing list passes through the adapter's newinstance step and then its unmarshal
        // step, and the result replaces the field.
        inst.setCabinTypeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_423(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getCabinTypeList(), ctx), ctx));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CabinPreferencesType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getCabinTypeList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_424(inst.getCabinTypeList(), ctx);
        }
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key is the fully qualified class name, the same string JiBX_getName returns;
        // this object is passed in to be filled.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinPreferencesType").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Uses the same name-keyed lookup as unmarshal and passes this object to the registered
        // marshaller.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CabinPreferencesType").marshal(this, ctx);
    }

    /**
     * Must stay equal to the key used by marshal and unmarshal above.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CabinPreferencesType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CabinPreferencesType";
    }
}
