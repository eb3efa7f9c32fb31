/*
 * Pairs a SegmentReferences value with a PassengerReference value and moves both to and from XML
 * through JiBX. The static unmarshal method reads the two children in that fixed order, handing
 * each the existing value as the object to fill. The static marshal method writes them in the same
 * order, so the two sequences must be changed together. The instance marshal and unmarshal methods
 * look up the handler registered for this class name and pass this object to it.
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

public class SeatAssociation implements Serializable, IUnmarshallable, IMarshallable
{
    private SegmentReferences segmentReferences;
    private PassengerReference passengerReference;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public SegmentReferences getSegmentReferences() {
        return segmentReferences;
    }

    public void setSegmentReferences(SegmentReferences segmentReferences) {
        this.segmentReferences = segmentReferences;
    }

    public PassengerReference getPassengerReference() {
        return passengerReference;
    }

    public void setPassengerReference(PassengerReference passengerReference) {
        this.passengerReference = passengerReference;
    }

    public static SeatAssociation JiBX_farelogix_ndc_newinstance_1_0(SeatAssociation seatAssociation, UnmarshallingContext ictx)
        throws JiBXException
    {
        // A non-null argument is returned unchanged, so an existing SeatAssociation can be
        // refilled; only null creates a new instance.
        if (seatAssociation == null) {
            seatAssociation = new SeatAssociation();
        }
        return seatAssociation;
    }

    public static SeatAssociation JiBX_farelogix_ndc_unmarshal_1_0(SeatAssociation seatAssociation, UnmarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushTrackedObject(seatAssociation);
        // Neither child is checked for presence first, so both are read unconditionally; the
        // current field value is handed to the looked-up unmarshaller as the object to fill.
        seatAssociation.setSegmentReferences(
            (SegmentReferences)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(seatAssociation.getSegmentReferences(), ictx)
        );
        seatAssociation.setPassengerReference(
            (PassengerReference)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").unmarshal(seatAssociation.getPassengerReference(), ictx)
        );
        ictx.popObject();
        return seatAssociation;
    }

    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException
    {
        // Dispatches by the class name string, which must stay equal to JiBX_getName and
        // JiBX_className.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatAssociation").unmarshal(this, ictx);
        return;
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SeatAssociation";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(SeatAssociation seatAssociation, MarshallingContext mctx)
        throws JiBXException
    {
        // Both children are written with no null check, in the same order the unmarshal method
        // reads them.
        mctx.pushObject(seatAssociation);
        ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(seatAssociation.getSegmentReferences(), mctx);
        ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerReference").marshal(seatAssociation.getPassengerReference(), mctx);
        mctx.popObject();
        return;
    }

    public void marshal(IMarshallingContext mctx)
        throws JiBXException
    {
        mctx.getMarshaller("com.evtavan.farelogix.ndc.SeatAssociation").marshal(this, mctx);
        return;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SeatAssociation";
    }
}
