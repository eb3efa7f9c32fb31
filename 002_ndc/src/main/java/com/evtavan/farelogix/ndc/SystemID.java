/*
 * Makes the UniqueIDContextType binding usable as a top-level JiBX element without adding any
 * fields. The static _2_0 helpers wrap the inherited _1_0 readers and writers. The instance
 * marshal and unmarshal methods let the runtime process a SystemID directly. Both lookups use the
 * fully qualified class name that JiBX_getName and JiBX_className return.
 */
package com.evtavan.farelogix.ndc;

public class SystemID extends com.evtavan.farelogix.ndc.UniqueIDContextType

    implements
        java.io.Serializable,
        org.jibx.runtime.IUnmarshallable,
        org.jibx.runtime.IMarshallable {

    public SystemID() {}

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static SystemID JiBX_farelogix_ndc_newinstance_2_0(SystemID obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new SystemID();
        }
        return obj;
    }

    /**
     * Pushing the SystemID before the inherited reader runs keeps this object as the current one
     * while its attributes are parsed.
     */
    public static SystemID JiBX_farelogix_ndc_unmarshalAttr_2_0(SystemID obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    public static SystemID JiBX_farelogix_ndc_unmarshal_2_0(SystemID obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    /**
     * Looks up the unmarshaller registered under this class name and has it fill this instance in
     * place.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SystemID").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SystemID";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(SystemID obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(SystemID obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        ctx.popObject();
    }

    /**
     * Writes this instance through the marshaller registered under the same class-name key, so
     * that string must match the binding's registration.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SystemID").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SystemID";
    }
}
