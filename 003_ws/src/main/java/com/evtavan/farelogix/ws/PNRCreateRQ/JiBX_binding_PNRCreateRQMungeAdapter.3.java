package com.evtavan.farelogix.ws.PNRCreateRQ;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Every list here is a raw List that receives objects of varying types, so unchecked and rawtypes
 * warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public abstract class JiBX_binding_PNRCreateRQMungeAdapter
{

    // Unmarshal method for list of FormOfPayment choices
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_40
        (List list, UnmarshallingContext ictx) throws JiBXException {
        // The list is pushed as the tracked object while its items are read, and it is popped once
        // the loop ends. Every push in this class is matched by one popObject on the normal path.
        // If a JiBXException is thrown, the method exits before the pop runs.
        ictx.pushTrackedObject(list);
        // The loop keeps going while the next element is a FormOfPayment choice. When no match is
        // present at the start, the list is returned unchanged, so zero items is a valid result.
        while (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            // A fresh instance is created for every item because null is passed to newinstance. No
            // item object is ever reused across iterations.
            list.add(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        // The list the caller passed in is filled and returned, and any items already in it are
        // kept. Appending to a non-empty list adds the new items after the existing ones.
        return list;
    }

    // Unmarshal method for list of FormOfPayment elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_41
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of AddressGroup elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_41
        (UnmarshallingContext ictx) throws JiBXException {
        // This only delegates the lookahead to AddressGroup's own test. Changing which element
        // AddressGroup recognises changes this check as well.
        return PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of Address elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_42
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Unmarshal method for list of AddressGroup elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_43
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Object creation method for Text
    public static com.evtavan.farelogix.ws.CommonTypes.Text JiBX_binding_PNRCreateRQ_newinstance_1_43
        (com.evtavan.farelogix.ws.CommonTypes.Text obj, UnmarshallingContext ictx) throws JiBXException {
                
        // A caller-supplied Text is reused and filled in place. A new Text is created only when
        // none is given.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ws.CommonTypes.Text();
        }
        return obj;
    }

    // Unmarshal method for Text, delegating to its registered unmarshaller
    public static com.evtavan.farelogix.ws.CommonTypes.Text JiBX_binding_PNRCreateRQ_unmarshal_1_44
        (com.evtavan.farelogix.ws.CommonTypes.Text obj, UnmarshallingContext ctx) throws JiBXException {
        // The Text is tracked while its registered unmarshaller runs, and it is popped afterwards.
        ctx.pushTrackedObject(obj);
        ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(obj, ctx);
        ctx.popObject();
        return obj;
    }

    // Test method for list of DocumentInvoiceRemark elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_44
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of DocumentInvoiceRemark elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_45
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of DuePaidText elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_45
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of DuePaidText elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_46
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of GeneralRemark elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_46
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of GeneralRemark elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_47
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of ItineraryRemark elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_47
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of ItineraryRemark elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_48
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of OtherServiceInformation elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_48
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of OtherServiceInformation elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_49
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of ReviewBookingQueue elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_49
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of ReviewBookingQueue elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_50
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of Seat elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_50
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of seat Assignment elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_51
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.Seat.Assignment.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.Seat.Assignment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.Seat.Assignment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Unmarshal method for list of Seat elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_52
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of SeatOptimization elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_52
        (UnmarshallingContext ictx) throws JiBXException {
        // This matches SeatOptimization by local name with no namespace. It only peeks at the
        // current position and does not advance the parser.
        return ((IUnmarshallingContext)ictx).isAt(null, "SeatOptimization");
    }

    // Unmarshal method for list of seat optimization Preference elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_53
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Preference"))
        {
            // This moves the parser onto the Preference start tag before anything is read from it.
            ictx.parseToStartTag(null, "Preference");
            // This follows the same attribute-then-content order as the SeatOptimization loop. The
            // Preference attributes are taken from the start tag before its content is parsed.
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference obj = PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            // This steps past the start tag so that the content unmarshal begins inside the
            // element.
            ictx.parsePastStartTag(null, "Preference");
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference ichk = PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ictx);
            // This consumes the closing Preference tag so that the while check sees the next
            // sibling.
            ictx.parsePastCurrentEndTag(null, "Preference");
            list.add(ichk);
        }
        ictx.popObject();
        return list;
    }

    // Unmarshal method for list of SeatOptimization elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_54
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // A run of consecutive SeatOptimization elements becomes one list. The first element with
        // another name stops the loop.
        while (((IUnmarshallingContext)ictx).isAt(null, "SeatOptimization"))
        {
            ictx.parseToStartTag(null, "SeatOptimization");
            // Attributes are read while the parser still sits on the start tag, so the attribute
            // unmarshal must run between parseToStartTag and parsePastStartTag. Swapping these
            // calls would move the parser into the content before the attributes are read.
            PNRCreateRQ.OtherPNRElements.SeatOptimization obj = PNRCreateRQ.OtherPNRElements.SeatOptimization.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.OtherPNRElements.SeatOptimization.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "SeatOptimization");
            // The returned object is the one added to the list, not the obj passed in. If the
            // child unmarshaller ever returns a different instance, only that returned instance
            // reaches the list.
            PNRCreateRQ.OtherPNRElements.SeatOptimization ichk = PNRCreateRQ.OtherPNRElements.SeatOptimization.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ictx);
            // This consumes the closing SeatOptimization tag so the next isAt check looks at the
            // following sibling. Without it, the loop would test the inside of the element that
            // was just read.
            ictx.parsePastCurrentEndTag(null, "SeatOptimization");
            list.add(ichk);
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of Tax elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_55
        (UnmarshallingContext ictx) throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Tax");
    }

    // Unmarshal method for list of service price Tax elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_55
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Tax"))
        {
            ictx.parseToStartTag(null, "Tax");
            // There are two distinct Tax classes, one under ServicePrice.Taxes and one under
            // ItemPrice.Taxes. Both are matched only by the local name "Tax" with no namespace, so
            // the caller's position in the document decides which loop runs.
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax obj = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax ichk = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Tax");
            list.add(ichk);
        }
        ictx.popObject();
        return list;
    }

    // Unmarshal method for list of item price Tax elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_56
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Tax"))
        {
            ictx.parseToStartTag(null, "Tax");
            // This has the same element name as the service price Tax loop but fills the
            // ItemPrice.Taxes.Tax type. The two must not be swapped, because each list expects its
            // own element type.
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax obj = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax ichk = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Tax");
            list.add(ichk);
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of SSRCode elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_56
        (UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    // Unmarshal method for list of SSRCode elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_57
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx))
        {
            list.add(PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of OSIText elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_57
        (UnmarshallingContext ictx) throws JiBXException {
        // Unlike most test methods here, this one calls isAt directly on the context without
        // casting it to IUnmarshallingContext.
        return ictx.isAt(null, "OSIText");
    }

    // Unmarshal method for list of OSIText element texts
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_58
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "OSIText"))
        {
            // Each OSIText element is read as plain text and stored as a String rather than a
            // bound object. The resulting list therefore holds only Strings.
            String chk = ictx.parseElementText(null, "OSIText");
            list.add(chk);
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of UserText elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_59
        (UnmarshallingContext ictx) throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "UserText");
    }

    // Unmarshal method for list of UserText elements
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_59
        (List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "UserText"))
        {
            // UserText uses the same four steps as the other loops: reach the start tag, read the
            // attributes, step past the start tag, then parse the content and the end tag.
            ictx.parseToStartTag(null, "UserText");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText obj = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "UserText");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText ichk = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "UserText");
            list.add(ichk);
        }
        ictx.popObject();
        return list;
    }

    // Test method for list of UserDropdown elements
    public static boolean JiBX_binding_PNRCreateRQ_test_1_60
        (UnmarshallingContext ictx) throws JiBXException {
        // This only tests for a UserDropdown element and reads nothing.
        return ((IUnmarshallingContext)ictx).isAt(null, "UserDropdown");
    }
}
