/*
 * Gives checked-in airline information its own type and binding name while reusing
 * CouponSoldAirlineType's fields and XML handling unchanged. Each read or write step pushes this
 * object, calls the parent's matching static helper, then pops, so the XML shape is the parent's.
 * Attributes are handled before content, both when reading and when writing.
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

public class CheckedInAirlineInfo extends CouponSoldAirlineType implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Creates the subclass, not CouponSoldAirlineType, when no instance is supplied, so the parent
     * helpers that follow fill a CheckedInAirlineInfo.
     */
    public static CheckedInAirlineInfo JiBX_farelogix_ndc_newinstance_2_0(CheckedInAirlineInfo object,
                                                                             UnmarshallingContext ctx) throws JiBXException {
        if(object == null)object = new CheckedInAirlineInfo();
        return object;
    }
    /**
     * Attribute pass with a tracked push; the parent's attribute reader fills the inherited
     * fields, so this must run while the parser is still on the start tag.
     */
    public static CheckedInAirlineInfo JiBX_farelogix_ndc_unmarshalAttr_2_0(CheckedInAirlineInfo object,
                                                                               UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshalAttr_1_0(object, ctx);
        ctx.popObject();
        return object;
    }
    /**
     * Content pass with a plain push; the parent's content reader fills the inherited fields after
     * the attribute pass.
     */
    public static CheckedInAirlineInfo JiBX_farelogix_ndc_unmarshal_2_0(CheckedInAirlineInfo object,
                                                                           UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshal_1_0(object, ctx);
        ctx.popObject();
        return object;
    }
    /**
     * Looks up the unmarshaller by the subclass name, so this instance goes through the
     * CheckedInAirlineInfo binding rather than the parent's.
     */
    @Override
    public void unmarshal(IUnmarshallingContext ic) throws org.jibx.runtime.JiBXException {
        ic.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").unmarshal(this, ic);
    }
    /**
     * Reports the subclass name, so lookups by name find this binding rather than the parent's.
     */
    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CheckedInAirlineInfo";
    }
    /**
     * Writes the inherited attributes through the parent's attribute writer while the caller's
     * start tag is still open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(CheckedInAirlineInfo object,
                                                             MarshallingContext ctx) throws JiBXException{
        ctx.pushObject(object);
        CouponSoldAirlineType.JiBX_farelogix_ndc_marshalAttr_1_0(object, ctx);
        ctx.popObject();
    }
    /**
     * Writes the inherited content through the parent's content writer, after the attribute pass.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(CheckedInAirlineInfo object,
                                                         MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        CouponSoldAirlineType.JiBX_farelogix_ndc_marshal_1_0(object, ctx);
        ctx.popObject();
    }

    /**
     * Runs the marshaller registered under the subclass name on this instance.
     */
    @Override
    public void marshal(IMarshallingContext ic) throws JiBXException {
        (ic.getMarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo")).marshal(this, ic);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CheckedInAirlineInfo";
    }
}
