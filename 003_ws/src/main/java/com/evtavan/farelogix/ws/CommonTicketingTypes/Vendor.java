/*
 * Represents a vendor entry made of a list of segment numbers, a vendor code, a vendor locator and
 * an optional date and time, and reads and writes these as child XML elements with the JiBX
 * runtime. Reading and writing handle the children in one fixed order: segment numbers, code,
 * locator, date, time. The segment-number list is handled by helper methods of the munge adapter
 * class, while each single child goes to the marshaller or unmarshaller registered under its class
 * name. The instance marshal and unmarshal methods hand the whole object to the handler registered
 * under this class's name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public  class Vendor implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    /**
     * Starts as an empty ArrayList; the setter can replace it with any list, or with null.
     */
    private List<SegmentNumber> segmentNumberList;
    private VendorCode vendorCode;
    private VendorLocator vendorLocator;
    private Date date;
    private Time time;

    /**
     * Creates the list up front so a new Vendor returns an empty list rather than null from
     * getSegmentNumberList.
     */
    public Vendor() {
        super();
        this.segmentNumberList = new ArrayList<SegmentNumber>();
    }

    public List<SegmentNumber> getSegmentNumberList() {
        return this.segmentNumberList;
    }

    public void setSegmentNumberList(List<SegmentNumber> segmentNumberList) {
        this.segmentNumberList = segmentNumberList;
    }

    public VendorCode getVendorCode() {
        return this.vendorCode;
    }

    public void setVendorCode(VendorCode vendorCode) {
        this.vendorCode = vendorCode;
    }

    public VendorLocator getVendorLocator() {
        return this.vendorLocator;
    }

    public void setVendorLocator(VendorLocator vendorLocator) {
        this.vendorLocator = vendorLocator;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Time getTime() {
        return this.time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    /**
     * Returns the passed instance for reuse, or a new Vendor when it is null.
     */
    public static Vendor JiBX_binding_CommonTicketingTypes_newinstance_1_0(Vendor instance,
            UnmarshallingContext ictx) throws JiBXException {
        if (instance == null) {
            instance = new Vendor();
        }
        return instance;
    }

    /**
     * Reads the children in the order they appear in the XML, since each step consumes the next
     * element; moving a step would make it meet the wrong element. The current list is given to
     * the adapter's newinstance helper before its unmarshal helper fills it.
     */
    public static Vendor JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Vendor obj,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setSegmentNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_169(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentNumberList(), ictx), ictx));
        // Code and locator are read with no presence check, and any existing object is passed in
        // for reuse.
        VendorCode new_vendorCode_1 = obj.getVendorCode();
        obj.setVendorCode((VendorCode)(
           (IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode")
           .unmarshal(new_vendorCode_1, ictx));
        VendorLocator new_vendorLocator_2 = obj.getVendorLocator();
        obj.setVendorLocator((VendorLocator)(
           (IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorLocator")
           .unmarshal(new_vendorLocator_2, ictx));
        // Date is optional: isPresent checks whether the next element is one the Date unmarshaller
        // handles. When it is absent, null is stored, replacing any earlier value; for example,
        // XML with a Time but no Date leaves date null and then reads the time.
        Date date = null;
        if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
           .isPresent(ictx)) {
            Date new_date_3 = obj.getDate();
            date = (Date)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
               .unmarshal(new_date_3, ictx);
        }
        obj.setDate(date);
        // Time follows the same optional pattern as date.
        Time time = null;
        if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
           .isPresent(ictx)) {
            Time new_time_4 = obj.getTime();
            time = (Time)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
               .unmarshal(new_time_4, ictx);
        }
        obj.setTime(time);
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor")
           .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor";
    }

    /**
     * Writes the children in the same order as they are read. Code and locator go to their
     * marshallers even when null, while date and time are written only when non-null, so a null
     * date produces no Date element.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Vendor obj,
            MarshallingContext mctx) throws JiBXException {
        mctx.pushObject(obj);
        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_170(obj.getSegmentNumberList(), mctx);
        VendorCode mapping_vendorCode_1 = obj.getVendorCode();
        ((IMarshallingContext)mctx)
           .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode")
           .marshal(mapping_vendorCode_1, mctx);
        VendorLocator mapping_vendorLocator_2 = obj.getVendorLocator();
        ((IMarshallingContext)mctx)
           .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorLocator")
           .marshal(mapping_vendorLocator_2, mctx);
        if (obj.getDate() != null) {
            Date mapping_date_3 = obj.getDate();
            ((IMarshallingContext)mctx)
               .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
               .marshal(mapping_date_3, mctx);
        }
        if (obj.getTime() != null) {
            Time mapping_time_4 = obj.getTime();
            ((IMarshallingContext)mctx)
               .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
               .marshal(mapping_time_4, mctx);
        }
        mctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor")
           .marshal(this, ctx);
    }
}
