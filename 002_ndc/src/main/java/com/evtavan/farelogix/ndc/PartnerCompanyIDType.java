/*
 * Binds one XML element whose text content is the partner company code and whose Name attribute is
 * the company name, using the JiBX runtime. Reading calls newinstance, then the attribute helper
 * while on the start tag, then the content helper for the text. Writing also calls the attribute
 * helper before the content helper. Other classes reach this binding by name through the context's
 * getUnmarshaller and getMarshaller, as PartnerCoreRepType does.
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
 * Partner company code as element text, with the company name as an attribute.
 */
public class PartnerCompanyIDType implements Serializable, IUnmarshallable, IMarshallable {
    private String name;
    private String string;
    /**
     * The JiBX BindingDirectory reads this field to find the binding factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public static PartnerCompanyIDType JiBX_farelogix_ndc_newinstance_1_0(PartnerCompanyIDType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new PartnerCompanyIDType();
        }
        return inst;
    }

    public static PartnerCompanyIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(PartnerCompanyIDType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // Returns null when the Name attribute is absent, replacing any name held by a reused
        // instance.
        text = ctx.attributeText(null, "Name", null);
        inst.setName(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PartnerCompanyIDType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getName() != null) {
            ctx.attribute(0, "Name", inst.getName());
        }
        ctx.popObject();
    }

    public static PartnerCompanyIDType JiBX_farelogix_ndc_unmarshal_1_0(PartnerCompanyIDType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // Takes the whole text content as the code; this method does no trimming or checking.
        String text = ctx.parseContentText();
        inst.setString(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PartnerCompanyIDType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // A null code writes no text, so the element is written with only its attribute.
        if (inst.getString() != null) {
            ctx.content(inst.getString());
        }
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Dispatches through the context's registered unmarshaller for this class name rather than
        // the static helpers, so the binding decides which helpers run and in what order.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PartnerCompanyIDType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PartnerCompanyIDType";
    }
}
