/*
 * Binds a supplier participant to XML, carrying everything from RetailerMsgPartyCoreType plus an
 * optional SequenceNumber attribute kept as text. Attribute passes run the parent's attribute step
 * first and then handle SequenceNumber, so it is read and written after the inherited attributes.
 * Content passes only delegate to the parent. The two test methods let an enclosing mapping ask
 * whether this type's attributes or content appear at the current position, and the instance
 * marshal and unmarshal methods defer to the handler registered under the class name.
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

public class RetailSupplierParticipantType extends RetailerMsgPartyCoreType implements Serializable, IUnmarshallable,
        IMarshallable {
    public RetailSupplierParticipantType() {
    }

    /**
     * Returns null when the attribute was absent on input or was never set.
     */
    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public static RetailSupplierParticipantType JiBX_farelogix_ndc_newinstance_6_0(RetailSupplierParticipantType instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new RetailSupplierParticipantType();
        }
        return instance;
    }

    public static RetailSupplierParticipantType JiBX_farelogix_ndc_unmarshalAttr_6_0(RetailSupplierParticipantType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance, ctx);
        // The three-argument form returns the given default, null here, when the attribute is
        // missing instead of failing, so a missing SequenceNumber also clears any earlier value on
        // a reused object.
        instance.setSequenceNumber(ctx.attributeText(null, "SequenceNumber", null));
        ctx.popObject();
        return instance;
    }

    public static RetailSupplierParticipantType JiBX_farelogix_ndc_unmarshal_6_0(RetailSupplierParticipantType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailSupplierParticipantType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RetailSupplierParticipantType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_6_0(RetailSupplierParticipantType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance, ctx);
        // Skipping null keeps the attribute optional on output: a participant with no sequence
        // number is written without SequenceNumber rather than with an empty value.
        if (instance.getSequenceNumber() != null) {
            ctx.attribute(0, "SequenceNumber", instance.getSequenceNumber());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_6_0(RetailSupplierParticipantType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(instance, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RetailSupplierParticipantType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ctx) throws JiBXException {
        // True when any inherited attribute or SequenceNumber appears on the current start tag;
        // the parent check runs first and short-circuits the second lookup.
        return com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_5_0(ctx) ||
                ctx.hasAttribute(null, "SequenceNumber");
    }

    public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ctx) throws JiBXException {
        // Content presence depends only on the parent's elements, since this type adds no child
        // elements.
        return com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_test_5_0(ctx);
    }

    private String sequenceNumber;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RetailSupplierParticipantType";
    }
}
