/*
 * Reads and writes a refs attribute, followed by an optional partner identifier element and then
 * an optional Name element, using the JiBX runtime. The class has no newinstance or instance
 * marshal methods, so callers supply the object and drive the attribute and content helpers
 * themselves. The two test helpers report whether the current parse position holds this type's
 * attribute or any of its child elements.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Core partner representation: partner identifier and name. Extended by partner types.
 */
public class PartnerCoreRepType implements Serializable {
    private String refs;
    private PartnerCompanyIDType partnerID;
    private String name;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public PartnerCompanyIDType getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(PartnerCompanyIDType partnerID) {
        this.partnerID = partnerID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static PartnerCoreRepType JiBX_farelogix_ndc_unmarshalAttr_3_0(PartnerCoreRepType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_3_0(PartnerCoreRepType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    /**
     * True only when refs is on the current start tag, so a caller can tell whether attribute data
     * for this type is present.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_3_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True if the next element is either the partner identifier element or Name; both children are
     * optional, so this lets a caller detect whether any content of this type follows.
     */
    public static boolean JiBX_farelogix_ndc_test_3_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ctx) || ctx.isAt(null, "Name");
    }

    public static PartnerCoreRepType JiBX_farelogix_ndc_unmarshal_3_0(PartnerCoreRepType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // When its element is present, the partner identifier is unmarshalled into the existing
        // object; otherwise it is set to null, discarding any previous value.
        inst.setPartnerID(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ctx) ? (PartnerCompanyIDType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").unmarshal(inst.getPartnerID(), ctx) : null);
        // Read after the partner identifier, so Name must follow it in the XML; a missing Name
        // gives null.
        text = ctx.parseElementText(null, "Name", null);
        inst.setName(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_3_0(PartnerCoreRepType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // The identifier goes through the marshaller registered for PartnerCompanyIDType, which
        // writes its own element, attribute and text.
        if (inst.getPartnerID() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").marshal(inst.getPartnerID(), ctx);
        }
        if (inst.getName() != null) {
            ctx.element(0, "Name", inst.getName());
        }
        ctx.popObject();
    }
}
