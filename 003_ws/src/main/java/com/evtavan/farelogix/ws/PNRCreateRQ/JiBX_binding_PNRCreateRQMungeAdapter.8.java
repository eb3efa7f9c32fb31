package com.evtavan.farelogix.ws.PNRCreateRQ;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX marshalling helpers for PNRCreateRQ elements and collections.
 */
abstract public class JiBX_binding_PNRCreateRQMungeAdapter
{
    /**
     * Writes each FormOfPayment choice in list order. The choice's own marshal method writes its
     * content, so no wrapper tag is added here. An empty list writes nothing. A null list fails
     * when iterator() is called. Any element of another type fails at the cast with a
     * ClassCastException.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_156(List JiBX_binding_list_156_1, MarshallingContext ictx)
        throws JiBXException {
        
        // The list goes on the context's object stack for the whole loop so nested marshallers see
        // it as the enclosing object. The closing popObject below must always match this push. If
        // an item throws JiBXException, the exception propagates before popObject runs.
        ictx.pushObject(JiBX_binding_list_156_1);
        Iterator JiBX_binding_iter_156_3 = JiBX_binding_list_156_1.iterator();
        while (JiBX_binding_iter_156_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice JiBX_binding_val_156_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice)JiBX_binding_iter_156_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_156_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each FormOfPayment in list order by delegating to its own marshal method. No tag is
     * written here, so that method must emit the element itself.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_157(List JiBX_binding_list_157_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_157_1);
        Iterator JiBX_binding_iter_157_3 = JiBX_binding_list_157_1.iterator();
        while (JiBX_binding_iter_157_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment JiBX_binding_val_157_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment)JiBX_binding_iter_157_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_157_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each Address of an AddressGroup in list order. Elements must be AddressGroup.Address
     * instances or the cast fails.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_158(List JiBX_binding_list_158_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_158_1);
        Iterator JiBX_binding_iter_158_3 = JiBX_binding_list_158_1.iterator();
        while (JiBX_binding_iter_158_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address JiBX_binding_val_158_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address)JiBX_binding_iter_158_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_158_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each AddressGroup in list order by delegating to the group's marshal method.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_159(List JiBX_binding_list_159_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_159_1);
        Iterator JiBX_binding_iter_159_3 = JiBX_binding_list_159_1.iterator();
        while (JiBX_binding_iter_159_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup JiBX_binding_val_159_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup)JiBX_binding_iter_159_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_159_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Marshals a single Text value, not a list, through the marshaller registered for the Text
     * class.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_160(Text JiBX_binding_val_160_9, MarshallingContext ictx)
        throws JiBXException {
        
        // The value is pushed so the looked-up marshaller runs with this Text as the current
        // object. It is popped afterwards to restore the stack.
        ictx.pushObject(JiBX_binding_val_160_9);
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(JiBX_binding_val_160_9,
            ictx);
        ictx.popObject();
    }
    
    /**
     * Writes each DocumentInvoiceRemark in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_161(List JiBX_binding_list_161_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_161_1);
        Iterator JiBX_binding_iter_161_3 = JiBX_binding_list_161_1.iterator();
        while (JiBX_binding_iter_161_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark JiBX_binding_val_161_4 = 
                (PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark)JiBX_binding_iter_161_3.next();
            PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_161_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each DuePaidText in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_162(List JiBX_binding_list_162_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_162_1);
        Iterator JiBX_binding_iter_162_3 = JiBX_binding_list_162_1.iterator();
        while (JiBX_binding_iter_162_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.DuePaidText JiBX_binding_val_162_4 = 
                (PNRCreateRQ.OtherPNRElements.DuePaidText)JiBX_binding_iter_162_3.next();
            PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_162_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each GeneralRemark in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_163(List JiBX_binding_list_163_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_163_1);
        Iterator JiBX_binding_iter_163_3 = JiBX_binding_list_163_1.iterator();
        while (JiBX_binding_iter_163_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.GeneralRemark JiBX_binding_val_163_4 = 
                (PNRCreateRQ.OtherPNRElements.GeneralRemark)JiBX_binding_iter_163_3.next();
            PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_163_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each ItineraryRemark in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_164(List JiBX_binding_list_164_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_164_1);
        Iterator JiBX_binding_iter_164_3 = JiBX_binding_list_164_1.iterator();
        while (JiBX_binding_iter_164_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.ItineraryRemark JiBX_binding_val_164_4 = 
                (PNRCreateRQ.OtherPNRElements.ItineraryRemark)JiBX_binding_iter_164_3.next();
            PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_164_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each OtherServiceInformation entry in list order. The element's own method supplies
     * the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_165(List JiBX_binding_list_165_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_165_1);
        Iterator JiBX_binding_iter_165_3 = JiBX_binding_list_165_1.iterator();
        while (JiBX_binding_iter_165_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OtherServiceInformation JiBX_binding_val_165_4 = 
                (PNRCreateRQ.OtherPNRElements.OtherServiceInformation)JiBX_binding_iter_165_3.next();
            PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_165_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each ReviewBookingQueue entry in list order. The element's own method supplies the
     * tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_166(List JiBX_binding_list_166_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_166_1);
        Iterator JiBX_binding_iter_166_3 = JiBX_binding_list_166_1.iterator();
        while (JiBX_binding_iter_166_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.ReviewBookingQueue JiBX_binding_val_166_4 = 
                (PNRCreateRQ.OtherPNRElements.ReviewBookingQueue)JiBX_binding_iter_166_3.next();
            PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_166_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each seat Assignment in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_167(List JiBX_binding_list_167_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_167_1);
        Iterator JiBX_binding_iter_167_3 = JiBX_binding_list_167_1.iterator();
        while (JiBX_binding_iter_167_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.Seat.Assignment JiBX_binding_val_167_4 = 
                (PNRCreateRQ.OtherPNRElements.Seat.Assignment)JiBX_binding_iter_167_3.next();
            PNRCreateRQ.OtherPNRElements.Seat.Assignment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_167_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each Seat in list order. Assignments nested inside a Seat are written by the helper
     * above, not here.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_168(List JiBX_binding_list_168_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_168_1);
        Iterator JiBX_binding_iter_168_3 = JiBX_binding_list_168_1.iterator();
        while (JiBX_binding_iter_168_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.Seat JiBX_binding_val_168_4 = 
                (PNRCreateRQ.OtherPNRElements.Seat)JiBX_binding_iter_168_3.next();
            PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_168_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Preference element per list item. The element name is written here, while the
     * item's methods write its attributes and body.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_169(List JiBX_binding_list_169_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_169_1);
        Iterator JiBX_binding_iter_169_3 = JiBX_binding_list_169_1.iterator();
        while (JiBX_binding_iter_169_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference JiBX_binding_val_169_4 = 
                (PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference)JiBX_binding_iter_169_3.next();
            // The steps must stay in this order. The start tag is opened without closing,
            // attributes are added, closeStartContent ends the start tag, the body is written, and
            // endTag closes the element. Attributes written after closeStartContent would no
            // longer belong to the start tag. Namespace index 0 is used for every tag in this
            // class.
            ictx.startTagAttributes(0, "Preference");
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_169_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_169_4, ictx);
            ictx.endTag(0, "Preference");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one SeatOptimization element per list item, using the same order of steps as
     * Preference: open start tag, attributes, close start tag, body, end tag.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_170(List JiBX_binding_list_170_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_170_1);
        Iterator JiBX_binding_iter_170_3 = JiBX_binding_list_170_1.iterator();
        while (JiBX_binding_iter_170_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.SeatOptimization JiBX_binding_val_170_4 = 
                (PNRCreateRQ.OtherPNRElements.SeatOptimization)JiBX_binding_iter_170_3.next();
            ictx.startTagAttributes(0, "SeatOptimization");
            PNRCreateRQ.OtherPNRElements.SeatOptimization.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_170_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.SeatOptimization.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_170_4, ictx);
            ictx.endTag(0, "SeatOptimization");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Tax element per item for the service-level Taxes. ItemPrice taxes use a separate
     * helper because they have a different nested type.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_171(List JiBX_binding_list_171_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_171_1);
        Iterator JiBX_binding_iter_171_3 = JiBX_binding_list_171_1.iterator();
        while (JiBX_binding_iter_171_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax JiBX_binding_val_171_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax)JiBX_binding_iter_171_3.next();
            ictx.startTagAttributes(0, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_171_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_171_4, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Tax element per item for ItemPrice taxes. The tag name matches the service-level
     * Tax, but the element type differs, and the cast enforces that.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_172(List JiBX_binding_list_172_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_172_1);
        Iterator JiBX_binding_iter_172_3 = JiBX_binding_list_172_1.iterator();
        while (JiBX_binding_iter_172_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax JiBX_binding_val_172_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax)JiBX_binding_iter_172_3.next();
            ictx.startTagAttributes(0, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_172_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_172_4, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Writes each SSRCode in list order. The element's own method supplies the tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_173(List JiBX_binding_list_173_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_173_1);
        Iterator JiBX_binding_iter_173_3 = JiBX_binding_list_173_1.iterator();
        while (JiBX_binding_iter_173_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode JiBX_binding_val_173_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode)JiBX_binding_iter_173_3.next();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_173_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes each string as a simple OSIText element whose text is the list value. Items must be
     * Strings or the cast fails.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_174(List JiBX_binding_list_174_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_174_1);
        Iterator JiBX_binding_iter_174_3 = JiBX_binding_list_174_1.iterator();
        while (JiBX_binding_iter_174_3.hasNext()) {
            String JiBX_binding_val_174_4 = (String)JiBX_binding_iter_174_3.next();
            ictx.element(0, "OSIText", JiBX_binding_val_174_4);
        }
        ictx.popObject();
    }
    
    /**
     * Writes one UserText element per item: attributes first, then closeStartContent, then the
     * body.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_175(List JiBX_binding_list_175_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_175_1);
        Iterator JiBX_binding_iter_175_3 = JiBX_binding_list_175_1.iterator();
        while (JiBX_binding_iter_175_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText JiBX_binding_val_175_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText)JiBX_binding_iter_175_3.next();
            ictx.startTagAttributes(0, "UserText");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_175_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_175_4, ictx);
            ictx.endTag(0, "UserText");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one UserDropdown element per item: attributes first, then closeStartContent, then the
     * body.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_176(List JiBX_binding_list_176_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_176_1);
        Iterator JiBX_binding_iter_176_3 = JiBX_binding_list_176_1.iterator();
        while (JiBX_binding_iter_176_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown JiBX_binding_val_176_4 =
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown)JiBX_binding_iter_176_3.next();
            ictx.startTagAttributes(0, "UserDropdown");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_176_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_176_4, ictx);
            ictx.endTag(0, "UserDropdown");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Segment element per item. The item has no attributes, so startTag opens and
     * closes the start tag in one step before the body is written.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_177(List JiBX_binding_list_177_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_177_1);
        Iterator JiBX_binding_iter_177_3 = JiBX_binding_list_177_1.iterator();
        while (JiBX_binding_iter_177_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment JiBX_binding_val_177_4 =
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment)JiBX_binding_iter_177_3.next();
            ictx.startTag(0, "Segment");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_177_4, ictx);
            ictx.endTag(0, "Segment");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one InReferenceTo element per item. This uses startTag with no attribute step, as for
     * Segment.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_178(List JiBX_binding_list_178_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_178_1);
        Iterator JiBX_binding_iter_178_3 = JiBX_binding_list_178_1.iterator();
        while (JiBX_binding_iter_178_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo JiBX_binding_val_178_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo)JiBX_binding_iter_178_3.next();
            ictx.startTag(0, "InReferenceTo");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_178_4, ictx);
            ictx.endTag(0, "InReferenceTo");
        }
        ictx.popObject();
    }
    
    /**
     * Writes each string as a simple Text element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_179(List JiBX_binding_list_179_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_179_1);
        Iterator JiBX_binding_iter_179_3 = JiBX_binding_list_179_1.iterator();
        while (JiBX_binding_iter_179_3.hasNext()) {
            String JiBX_binding_val_179_4 = (String)JiBX_binding_iter_179_3.next();
            ictx.element(0, "Text", JiBX_binding_val_179_4);
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Units element per item, with attributes before closeStartContent.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_180(List JiBX_binding_list_180_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_180_1);
        Iterator JiBX_binding_iter_180_3 = JiBX_binding_list_180_1.iterator();
        while (JiBX_binding_iter_180_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units JiBX_binding_val_180_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units)JiBX_binding_iter_180_3.next();
            ictx.startTagAttributes(0, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_180_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_180_4, ictx);
            ictx.endTag(0, "Units");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one Redeem element per item. Units inside an Offer are written by the helper above.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_181(List JiBX_binding_list_181_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_181_1);
        Iterator JiBX_binding_iter_181_3 = JiBX_binding_list_181_1.iterator();
        while (JiBX_binding_iter_181_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem JiBX_binding_val_181_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem)JiBX_binding_iter_181_3.next();
            ictx.startTagAttributes(0, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_181_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_181_4, ictx);
            ictx.endTag(0, "Redeem");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one MaxWeight element per item, with attributes before closeStartContent.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_182(List JiBX_binding_list_182_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_182_1);
        Iterator JiBX_binding_iter_182_3 = JiBX_binding_list_182_1.iterator();
        while (JiBX_binding_iter_182_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight JiBX_binding_val_182_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight)JiBX_binding_iter_182_3.next();
            ictx.startTagAttributes(0, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_182_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_182_4, ictx);
            ictx.endTag(0, "MaxWeight");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one MinWeight element per item, with attributes before closeStartContent.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_183(List JiBX_binding_list_183_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_183_1);
        Iterator JiBX_binding_iter_183_3 = JiBX_binding_list_183_1.iterator();
        while (JiBX_binding_iter_183_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight JiBX_binding_val_183_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight)JiBX_binding_iter_183_3.next();
            ictx.startTagAttributes(0, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_183_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_183_4, ictx);
            ictx.endTag(0, "MinWeight");
        }
        ictx.popObject();
    }
    
    /**
     * Writes one MaxDimensions element per item, with attributes before closeStartContent.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_184(List JiBX_binding_list_184_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_184_1);
        Iterator JiBX_binding_iter_184_3 = JiBX_binding_list_184_1.iterator();
        while (JiBX_binding_iter_184_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions JiBX_binding_val_184_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions)JiBX_binding_iter_184_3.next();
            ictx.startTagAttributes(0, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_184_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_184_4, ictx);
            ictx.endTag(0, "MaxDimensions");
        }
        ictx.popObject();
    }
    
}
