/*
 * Binds an optional refs attribute and an optional Location child element, whose content
 * SeatLocationType reads and writes. Attribute and content handling are split. The unmarshalAttr
 * and marshalAttr methods deal only with refs, and the unmarshal and marshal methods deal only
 * with Location. Since attributes belong to the start tag, the attribute methods have to run while
 * the owning start tag is current, before the content methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatCoreType implements Serializable
{
    private SeatLocationType location;
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public SeatLocationType getLocation() {
        return location;
    }

    public void setLocation(SeatLocationType location) {
        this.location = location;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static SeatCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(SeatCoreType seatCoreType,
        UnmarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushTrackedObject(seatCoreType);
        // A missing attribute yields the null default, so refs is cleared rather than kept from an
        // earlier value.
        seatCoreType.setRefs(ictx.attributeText(null, "refs", null));
        ictx.popObject();
        return seatCoreType;
    }

    public static SeatCoreType JiBX_farelogix_ndc_unmarshal_1_0(SeatCoreType seatCoreType,
        UnmarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushObject(seatCoreType);
        // When Location is present, its start and end tags are consumed here, around
        // SeatLocationType's content read, which fills the existing location if there is one. When
        // Location is absent, the field is set to null.
        if (((IUnmarshallingContext)ictx).isAt(null, "Location")) {
            ictx.parsePastStartTag(null, "Location");
            seatCoreType.setLocation(
                SeatLocationType.JiBX_farelogix_ndc_unmarshal_1_0(
                    SeatLocationType.JiBX_farelogix_ndc_newinstance_1_0(seatCoreType.getLocation(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "Location");
        } else {
            seatCoreType.setLocation((SeatLocationType)null);
        }
        ictx.popObject();
        return seatCoreType;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(SeatCoreType seatCoreType, MarshallingContext mctx)
        throws JiBXException
    {
        mctx.pushObject(seatCoreType);
        // A null refs writes no attribute, matching the null that a missing attribute produces on
        // read.
        if (seatCoreType.getRefs() != null) {
            mctx.attribute(0, "refs", seatCoreType.getRefs());
        }
        mctx.popObject();
        return;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(SeatCoreType seatCoreType, MarshallingContext mctx)
        throws JiBXException
    {
        mctx.pushObject(seatCoreType);
        // The Location wrapper tags are written here rather than by SeatLocationType, mirroring
        // the read side.
        if (seatCoreType.getLocation() != null) {
            SeatLocationType obj = seatCoreType.getLocation();
            mctx.startTag(0, "Location");
            com.evtavan.farelogix.ndc.SeatLocationType.JiBX_farelogix_ndc_marshal_1_0(obj, mctx);
            mctx.endTag(0, "Location");
        }
        mctx.popObject();
        return;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
        throws JiBXException
    {
        return ictx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException
    {
        // True only when the parser is at a Location start tag, the single child element this type
        // can hold.
        return ((IUnmarshallingContext)ictx).isAt(null, "Location");
    }

    public static SeatCoreType JiBX_farelogix_ndc_newinstance_1_0(SeatCoreType seatCoreType,
        UnmarshallingContext ictx)
        throws JiBXException
    {
        if (seatCoreType == null) {
            seatCoreType = new SeatCoreType();
        }
        return seatCoreType;
    }
}
