/*
 * Maps an XML structure that carries no data. The object has no fields, so unmarshalling and
 * marshalling only push it onto the JiBX context and pop it again, without reading or writing
 * anything.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatCharacteristicType implements Serializable
{
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static SeatCharacteristicType JiBX_farelogix_ndc_newinstance_1_0(SeatCharacteristicType
        seatCharacteristicType, UnmarshallingContext ictx)
        throws JiBXException
    {
        // Returns the given instance when one exists; otherwise it creates a new one.
        if (seatCharacteristicType == null) {
            seatCharacteristicType = new SeatCharacteristicType();
        }
        return seatCharacteristicType;
    }

    public static SeatCharacteristicType JiBX_farelogix_ndc_unmarshal_1_0(SeatCharacteristicType
        seatCharacteristicType, UnmarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushTrackedObject(seatCharacteristicType);
        ictx.popObject();
        return seatCharacteristicType;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(SeatCharacteristicType seatCharacteristicType,
        MarshallingContext mctx)
        throws JiBXException
    {
        mctx.pushObject(seatCharacteristicType);
        mctx.popObject();
        return;
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException
    {
        // Always reports presence, so the mapping counts as found without looking at the input;
        // because reading it consumes no input, the parser stays where it was.
        return true;
    }
}
