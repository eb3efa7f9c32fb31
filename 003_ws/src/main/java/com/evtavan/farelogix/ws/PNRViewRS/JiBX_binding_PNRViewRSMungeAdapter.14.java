package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Munge adapter class for JiBX binding.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
    
    /**
     * This method writes each ReferenceSegment in the list. The context must already be positioned
     * inside the parent element, because this method opens no wrapper element for the list.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_305(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The item is declared outside the loop and reassigned on each pass. It holds no state
        // between calls.
        PNRViewRS.MiscellaneousGroup.ReferenceSegment item;
        
        // The list stays on the context's object stack while its items are written and comes off
        // again after the loop. Every method in this class follows this pattern. If an item throws
        // JiBXException, popObject is skipped and the list stays on the stack. A null list reaches
        // list.iterator() after the push and fails there. An empty list is pushed and popped and
        // writes nothing.
        ictx.pushObject(list);
        // Items are written in the list's iteration order, so the element order in the output
        // follows the list order.
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            // Each element must be a ReferenceSegment. Any other type throws ClassCastException
            // partway through, after earlier items have already been written.
            item = (PNRViewRS.MiscellaneousGroup.ReferenceSegment)iter.next();
            // This call writes one item. Whether the call also writes the item's surrounding
            // element depends on the method it calls, not on this loop.
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * The TravelerElementNumber variants handle the lists nested inside a segment. The matching
     * segment method writes the segment lists themselves. Both variants follow the same rules
     * about casts and the stack.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_306(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_307(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.OtherSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.OtherSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_308(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_309(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.InsuranceSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.InsuranceSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_310(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_311(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.MCOSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.MCOSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_312(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_313(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.PTASegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.PTASegment)iter.next();
            PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_314(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_315(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.AirTaxiSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.AirTaxiSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_316(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_317(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.LandSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.LandSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_318(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_319(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.BusSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.BusSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_320(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_321(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.RailSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.RailSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_322(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_323(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.SeaSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.SeaSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_324(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_325(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TourSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TourSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_326(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_327(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.CarPassiveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.CarPassiveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_328(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_329(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.HotelPassiveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_330(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // This method and the one after it handle two levels of the same structure: the Amount
        // entries nested under TVLSegment, and the TVLSegment list itself. Each level pushes its
        // own list onto the stack.
        PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount)iter.next();
            PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_331(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.TVLSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.TVLSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_332(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber)iter.next();
            PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_333(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment)iter.next();
            PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_334(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // A non-TravelerName element fails the cast before the marshaller lookup runs.
        TravelerName item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (TravelerName)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_335(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The element type must be PNRViewRS.Insurance.Coverage. The rules for an empty list and a
        // mid-list failure are the same as above.
        PNRViewRS.Insurance.Coverage item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance.Coverage)iter.next();
            PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_336(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Insurance.PaymentType item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance.PaymentType)iter.next();
            PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_337(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // The Insurance list is handled on its own. Its Coverage and PaymentType children are
        // written by the methods above, each with its own push and pop.
        PNRViewRS.Insurance item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Insurance)iter.next();
            PNRViewRS.Insurance.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_338(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Telephone.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Telephone.TravelerElementNumber)iter.next();
            PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_339(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.Telephone item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.Telephone)iter.next();
            PNRViewRS.Telephone.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_340(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each ManualTicket is wrapped in its own ManualTicket element. A list of three tickets
        // gives three sibling ManualTicket elements.
        PNRViewRS.ManualTicket item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.ManualTicket)iter.next();
            // Attributes must be written between startTagAttributes and closeStartContent. Once
            // the start tag is closed, no more attributes can be added, so the attribute call has
            // to come before the content call.
            ictx.startTagAttributes(0, "ManualTicket");
            PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            // Child content goes after closeStartContent and before endTag. The endTag name and
            // namespace index must match the ones passed to startTagAttributes, or the output will
            // not nest correctly.
            PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "ManualTicket");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_341(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.EmailAddress.TravelerElementNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.EmailAddress.TravelerElementNumber)iter.next();
            PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_342(List list, MarshallingContext ictx)
        throws JiBXException {
        
        PNRViewRS.EmailAddress item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.EmailAddress)iter.next();
            PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_343(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each FreqGuestNumber gets its own wrapper element with attributes, just as ManualTicket
        // does.
        PNRViewRS.FrequentTravelerGroup.FreqGuestNumber item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.FrequentTravelerGroup.FreqGuestNumber)iter.next();
            // The same order as for ManualTicket applies here: open the tag, write the attributes,
            // close the start tag, write the content, then end the tag. Each list item gets its
            // own FreqGuestNumber element.
            ictx.startTagAttributes(0, "FreqGuestNumber");
            PNRViewRS.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRViewRS.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "FreqGuestNumber");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_344(List list, MarshallingContext ictx)
        throws JiBXException {
        
        // Each OtherMemberships item gets a wrapper element with no attributes.
        PNRViewRS.FrequentTravelerGroup.OtherMemberships item;
        
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            item = (PNRViewRS.FrequentTravelerGroup.OtherMemberships)iter.next();
            // Unlike ManualTicket and FreqGuestNumber, this element has no attribute step.
            // startTag opens and closes the start tag in one call, so only content can follow
            // before endTag.
            ictx.startTag(0, "OtherMemberships");
            PNRViewRS.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherMemberships");
        }
        ictx.popObject();
    }
    
}
