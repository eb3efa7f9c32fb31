/*
 * Binds Commission, a subclass of CommissionType that adds no state of its own, to XML through the
 * JiBX runtime. Each static binding method pushes the instance onto the context's object stack,
 * hands the work to the CommissionType method with the same role, and pops it again, so all field
 * handling lives in CommissionType. The instance marshal() and unmarshal() methods look up the
 * handler registered under this class name and pass this object to it.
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

public class Commission
        extends CommissionType
        implements Serializable, IUnmarshallable, IMarshallable
{

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given instance, or a new Commission when it is null. The object being filled is
     * therefore a Commission rather than a bare CommissionType.
     */
    public static Commission JiBX_farelogix_ndc_newinstance_2_0
            ( Commission a__JiBX_instance, UnmarshallingContext a__JiBX_ictx )
            throws JiBXException
    {
        if (a__JiBX_instance == null) {
            a__JiBX_instance = new Commission();
        }
        return a__JiBX_instance;
    }
    /**
     * Reads attributes into the instance through CommissionType. This path uses pushTrackedObject,
     * while the content path below uses pushObject.
     */
    public static Commission JiBX_farelogix_ndc_unmarshalAttr_2_0
            ( Commission a__JiBX_instance, UnmarshallingContext a__JiBX_ictx )
            throws JiBXException
    {
        a__JiBX_ictx.pushTrackedObject(a__JiBX_instance);
        CommissionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(a__JiBX_instance, a__JiBX_ictx);
        a__JiBX_ictx.popObject();
        return a__JiBX_instance;
    }
    public static Commission JiBX_farelogix_ndc_unmarshal_2_0
            ( Commission a__JiBX_instance, UnmarshallingContext a__JiBX_ictx )
            throws JiBXException
    {
        a__JiBX_ictx.pushObject(a__JiBX_instance);
        CommissionType.JiBX_farelogix_ndc_unmarshal_1_0(a__JiBX_instance, a__JiBX_ictx);
        a__JiBX_ictx.popObject();
        return a__JiBX_instance;
    }
    /**
     * Fills this object through the unmarshaller registered under the Commission name.
     */
    public void unmarshal(IUnmarshallingContext a__JiBX_ictx)
            throws JiBXException {
        a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Commission").unmarshal(this, a__JiBX_ictx);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Commission";
    }
    /**
     * Writes the attributes through CommissionType. This belongs while the enclosing start tag is
     * still open, ahead of the content written by marshal_2_0.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
            ( Commission a__JiBX_instance, MarshallingContext a__JiBX_mctx )
            throws JiBXException
    {
        a__JiBX_mctx.pushObject(a__JiBX_instance);
        CommissionType.JiBX_farelogix_ndc_marshalAttr_1_0(a__JiBX_instance, a__JiBX_mctx);
        a__JiBX_mctx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_2_0
            ( Commission a__JiBX_instance, MarshallingContext a__JiBX_mctx )
            throws JiBXException
    {
        a__JiBX_mctx.pushObject(a__JiBX_instance);
        CommissionType.JiBX_farelogix_ndc_marshal_1_0(a__JiBX_instance, a__JiBX_mctx);
        a__JiBX_mctx.popObject();
    }
    public void marshal(IMarshallingContext a__JiBX_mctx)
            throws JiBXException {
        // Writes this object through the marshaller registered under the Commission name.
        a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.Commission").marshal(this, a__JiBX_mctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Commission";
    }
}
