/*
 * Extends CurrencyCodeType into a type the JiBX runtime can marshal and unmarshal on its own,
 * adding only the marshalling interfaces and the handler lookups. Each static hook pushes the
 * CurrencyCode, calls the parent hook for the same step (attributes or text content), and pops it.
 * All field reading and writing therefore stays in the parent, and this class adds no data of its
 * own.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CurrencyCode extends CurrencyCodeType
    implements Serializable, IUnmarshallable, IMarshallable {
    public static CurrencyCode JiBX_binding_CommonTypes_newinstance_2_0(CurrencyCode instance, UnmarshallingContext context) throws JiBXException {
        // Creating a CurrencyCode rather than a CurrencyCodeType keeps the subclass type, which
        // the instance marshal and unmarshal methods rely on for their name-based lookups.
        if(instance==null) instance = new CurrencyCode();
        return instance;
    }

    public static CurrencyCode JiBX_binding_CommonTypes_unmarshalAttr_2_0(CurrencyCode instance, UnmarshallingContext context) throws JiBXException {
        context.pushTrackedObject(instance);
        // The parent hook pushes the same instance again while it reads the attributes, so the
        // object sits on the context stack twice until both pops have run.
        CurrencyCodeType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(instance, context);
        context.popObject();
        return instance;
    }

    public static CurrencyCode JiBX_binding_CommonTypes_unmarshal_2_0(CurrencyCode instance, UnmarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // The currency string comes from the parent hook, so it is stored untrimmed as the parent
        // reads it.
        CurrencyCodeType.JiBX_binding_CommonTypes_unmarshal_1_0(instance, context);
        context.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode";
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_2_0(CurrencyCode instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Calls the inherited parent hook, so null optional attributes are skipped exactly as in
        // CurrencyCodeType.
        JiBX_binding_CommonTypes_marshalAttr_1_0(instance, context);
        context.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_2_0(CurrencyCode instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        JiBX_binding_CommonTypes_marshal_1_0(instance, context);
        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        // Uses the subclass name for the lookup, so this marshals through the handler for
        // CurrencyCode rather than the one for its parent.
        context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(this, context);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
