/*
 * Holds an enabled-system participant that adds an optional SequenceNumber attribute to what
 * EnabledSystemType carries, and binds it to XML through the JiBX runtime. Each static hook pushes
 * the object on the context stack, calls the EnabledSystemType hook of the same kind, handles
 * SequenceNumber where it applies, then pops, so the stack is balanced on return. The instance
 * marshal and unmarshal methods fetch the handler registered under this class's full name and pass
 * this object to it.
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

public class EnabledSysParticipantType
    extends EnabledSystemType
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Raw attribute text: null means the attribute was absent on read, and it is then left out on
     * write.
     */
    private String sequenceNumber;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String _sequenceNumber) {
        sequenceNumber = _sequenceNumber;
    }

    public static EnabledSysParticipantType JiBX_farelogix_ndc_newinstance_5_0(EnabledSysParticipantType obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new EnabledSysParticipantType();
        }
        return obj;
    }

    public static EnabledSysParticipantType JiBX_farelogix_ndc_unmarshalAttr_5_0(EnabledSysParticipantType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Tracked push for attribute parsing; the inherited attributes are read before
        // SequenceNumber.
        ctx.pushTrackedObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj, ctx);

        // start unmarshalling attribute SequenceNumber

        obj.setSequenceNumber(ctx.attributeText(null, "SequenceNumber", null));

        ctx.popObject();
        return obj;
    }

    /**
     * Reads no content of its own, because SequenceNumber is an attribute; the inherited content,
     * including SystemID, comes from the parent hook.
     */
    public static EnabledSysParticipantType JiBX_farelogix_ndc_unmarshal_5_0(EnabledSysParticipantType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshal_4_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The key must equal the name this class is registered under, the same string JiBX_getName
        // returns.
        IUnmarshaller iu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSysParticipantType");
        iu.unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EnabledSysParticipantType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_5_0(EnabledSysParticipantType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshalAttr_4_0(obj, ctx);

        // start marshalling attribute SequenceNumber

        if (obj.getSequenceNumber() != null) {
            // Written in no namespace (index 0) after the inherited attributes, e.g. a value of
            // "2" becomes SequenceNumber="2"; a null value writes nothing.
            ctx.attribute(0, "SequenceNumber", obj.getSequenceNumber());
        }

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_5_0(EnabledSysParticipantType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshal_4_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller im = ctx.getMarshaller("com.evtavan.farelogix.ndc.EnabledSysParticipantType");
        im.marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_5_0(UnmarshallingContext ctx) throws JiBXException {
        boolean match = EnabledSystemType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
        // True when any inherited attribute or SequenceNumber is present, so an element carrying
        // only SequenceNumber still matches.
        match = match || ctx.hasAttribute(null, "SequenceNumber");
        return match;
    }

    public static boolean JiBX_farelogix_ndc_test_5_0(UnmarshallingContext ctx) throws JiBXException {
        return EnabledSystemType.JiBX_farelogix_ndc_test_4_0(ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EnabledSysParticipantType";
    }
}
