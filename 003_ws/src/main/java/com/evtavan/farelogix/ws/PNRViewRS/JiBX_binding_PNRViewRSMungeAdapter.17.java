package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX_binding_PNRViewRSMungeAdapter - munge adapter class.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
    public static void JiBX_binding_PNRViewRS_marshal_1_409(List fieldValue, MarshallingContext ictx)
        throws JiBXException {
        // Pushing the list makes it the current object for nested marshallers, and the matching
        // popObject keeps the context stack balanced; if an element throws, the pop is skipped.
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter .hasNext();) {
            // Every entry must be of this type, or the cast throws ClassCastException; a null
            // entry passes the cast and is then handed to the element marshaller.
            final Cancel.Amount amount = (Cancel.Amount)iter.next();
            // Each element is written as start tag, attributes, closeStartContent, content, end
            // tag; attributes written after closeStartContent would no longer belong to the tag.
            ictx.startTagAttributes(0, "Amount");
            Cancel.Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(amount, ictx);
            ictx.closeStartContent();
            Cancel.Amount.JiBX_binding_PNRViewRS_marshal_1_0(amount, ictx);
            ictx.endTag(0, "Amount");
        }
        ictx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_410(List valx, UnmarshallingContext ictx)
        throws JiBXException {
        // The list is pushed as a tracked object so that nested unmarshallers see it as the
        // current parent, and it must be popped at the end so the stack stays balanced for the
        // caller.
        ictx.pushTrackedObject(valx);
        IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
        // The loop reads consecutive "Amount" siblings in any namespace and stops at the first
        // other element or end tag, so zero matches leave the list as passed in.
        while (ictxd.isAt(null, "Amount")) {
            ictxd.parseToStartTag(null, "Amount");
            // Attributes must be read while the parser is still on the start tag, before
            // parsePastStartTag moves into the element content.
            Change.Amount amount = Change.Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (Change.Amount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
            // Element content is parsed only after the start tag is consumed, and the closing tag
            // is consumed afterwards so that the next isAt check sees the following sibling.
            ictxd.parsePastStartTag(null, "Amount");
            amount = Change.Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(amount, ictx);
            ictx.parsePastCurrentEndTag(null, "Amount");
            // Items are appended, so entries already in the list are kept and the returned list is
            // the same instance that was passed in.
            valx.add(amount);
        }
        ictx.popObject();
        return valx;
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_411(List fieldValue, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter .hasNext();) {
            final Change.Amount amount = (Change.Amount)iter.next();
            ictx.startTagAttributes(0, "Amount");
            Change.Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(amount, ictx);
            ictx.closeStartContent();
            Change.Amount.JiBX_binding_PNRViewRS_marshal_1_0(amount, ictx);
            ictx.endTag(0, "Amount");
        }
        ictx.popObject();
    }
    
    /**
     * Presence test used by the caller to decide whether this optional repeated group occurs at
     * the current parse position.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_412(UnmarshallingContext ictx) throws JiBXException {
    return Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_412(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // The element's own test method decides where the run of elements ends, instead of a fixed tag
    // name checked here.
    while (Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        // The instance is created with a null parent, and the element method parses its own start
        // and end tags.
        Corporate.TravelerElementNumber number = Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.TravelerElementNumber
            .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(number);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_412(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Corporate.TravelerElementNumber number = (Corporate.TravelerElementNumber)iter.next();
        // The element method writes its own enclosing tag, so no tag is written here.
        Corporate.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(number, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_413(UnmarshallingContext ictx) throws JiBXException {
    // Delegates to the marshaller registered for this class name, so the set of accepted tag names
    // comes from that registered mapping.
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
           "com.evtavan.farelogix.ws.PNRViewRS.Tax").isPresent(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_413(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // The registered unmarshaller is looked up again on every pass; each unmarshal call must
    // consume a whole element, or this loop would never advance.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Tax").isPresent(ictx)) {
        // Passing null asks the registered unmarshaller to create a new instance for each element.
        Tax tax =
            (com.evtavan.farelogix.ws.PNRViewRS.Tax)((IUnmarshallingContext) ictx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Tax").unmarshal(null, ictx);
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_413(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Tax tax = (Tax)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Tax").marshal(tax, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_414(UnmarshallingContext ictx) throws JiBXException {
    return HotelInformation.Address.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_414(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Uses the Address element's own presence test to end the loop.
    while (HotelInformation.Address.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        HotelInformation.Address address = HotelInformation.Address.JiBX_binding_PNRViewRS_unmarshal_1_0(HotelInformation.Address
            .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(address);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_414(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final HotelInformation.Address address = (HotelInformation.Address)iter.next();
        HotelInformation.Address.JiBX_binding_PNRViewRS_marshal_1_0(address, ictx);
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_415(UnmarshallingContext ictx) throws JiBXException {
    // Presence test for a repeated group resolved through the mapping registered under this class
    // name.
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Change").isPresent(ictx);
    }

public static boolean JiBX_binding_PNRViewRS_test_1_416(UnmarshallingContext ictx) throws JiBXException {
    return ((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Cancel").isPresent(ictx);
    }

public static List JiBX_binding_PNRViewRS_unmarshal_1_416(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Repeats while the registered unmarshaller reports an element at the current position; an
    // empty run returns the list unchanged.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Change").isPresent(ictx)) {
        Change change =
            (Change) ((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Change")
                .unmarshal(null, ictx);
        valx.add(change);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_417(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Same pattern as the previous loop, driven by the mapping registered under this class name.
    while (((IUnmarshallingContext) ictx).getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRViewRS.Cancel").isPresent(ictx)) {
        Cancel cancel =
            (Cancel) ((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cancel")
                .unmarshal(null, ictx);
        valx.add(cancel);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_417(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Change change = (Change)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Change").marshal(change, ictx);
    }
    ictx.popObject();
}

public static void JiBX_binding_PNRViewRS_marshal_1_418(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Cancel cancel = (Cancel)iter.next();
        ((IMarshallingContext) ictx).getMarshaller(
         "com.evtavan.farelogix.ws.PNRViewRS.Cancel").marshal(cancel, ictx);
    }
    ictx.popObject();
}

    public static boolean JiBX_binding_PNRViewRS_test_1_419(UnmarshallingContext ictx) throws JiBXException {
    return PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_419(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    // Loop ends when the element's own test no longer matches at the current position.
    while (PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
        PromoCodes.TravelerElementNumber number = PromoCodes.TravelerElementNumber
            .JiBX_binding_PNRViewRS_unmarshal_1_0(PromoCodes.TravelerElementNumber
                .JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        valx.add(number);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_419(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final PromoCodes.TravelerElementNumber number = (PromoCodes.TravelerElementNumber)iter.next();
        PromoCodes.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(number, ictx);
    }
    ictx.popObject();
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_420(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // Reads consecutive "Endorsement" siblings with the same attribute-then-content order used for
    // "Amount" above.
    while (ictxd.isAt(null, "Endorsement")) {
        ictxd.parseToStartTag(null, "Endorsement");
        Service.Endorsement endorsement = Service.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Endorsement");
        endorsement = Service.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0(endorsement, ictx);
        ictx.parsePastCurrentEndTag(null, "Endorsement");
        valx.add(endorsement);
    }
    ictx.popObject();
    return valx;
}
public static List JiBX_binding_PNRViewRS_unmarshal_1_421(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // Reads consecutive "Units" siblings, with attributes read before parsePastStartTag.
    while (ictxd.isAt(null, "Units")) {
        ictxd.parseToStartTag(null, "Units");
        Service.Redemption.Redeem.Offer.Units units = Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Units");
        units = Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshal_1_0(units, ictx);
        ictx.parsePastCurrentEndTag(null, "Units");
        valx.add(units);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_422(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // Reads consecutive "Redeem" siblings; the content method may itself read nested lists such as
    // the "Units" list.
    while (ictxd.isAt(null, "Redeem")) {
        ictxd.parseToStartTag(null, "Redeem");
        Service.Redemption.Redeem redeem = Service.Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (Service.Redemption.Redeem.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Redeem");
        redeem = Service.Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshal_1_0(redeem, ictx);
        ictx.parsePastCurrentEndTag(null, "Redeem");
        valx.add(redeem);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_422(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Service.Endorsement endorsement = (Service.Endorsement)iter.next();
        // Tag name and order of steps must match unmarshal_1_420 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "Endorsement");
        Service.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(endorsement, ictx);
        ictx.closeStartContent();
        Service.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(endorsement, ictx);
        ictx.endTag(0, "Endorsement");
    }
    ictx.popObject();
}

    public static void JiBX_binding_PNRViewRS_marshal_1_423(List fieldValue, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
            final Service.Redemption.Redeem.Offer.Units units = (Service.Redemption.Redeem.Offer.Units)iter.next();
            // Tag name and order of steps must match unmarshal_1_421 so that written output can be
            // read back.
            ictx.startTagAttributes(0, "Units");
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(units, ictx);
            ictx.closeStartContent();
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(units, ictx);
            ictx.endTag(0, "Units");
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_424(List fieldValue, MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Service.Redemption.Redeem redeem = (Service.Redemption.Redeem)iter.next();
        // Tag name and order of steps must match unmarshal_1_422 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "Redeem");
        Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(redeem, ictx);
        ictx.closeStartContent();
        Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(redeem, ictx);
        ictx.endTag(0, "Redeem");
    }
    ictx.popObject();
}

public static boolean JiBX_binding_PNRViewRS_test_1_424(UnmarshallingContext ictx) throws JiBXException {
    // Matches a "Tax" tag in any namespace, so it cannot tell apart the different tax classes that
    // share this tag name.
    return ((IUnmarshallingContext) ictx).isAt(null, "Tax");
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_424(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // The element type is fixed here by the caller's context, not by the tag, because several
    // classes share the "Tax" tag.
    while (ictxd.isAt(null, "Tax")) {
        ictxd.parseToStartTag(null, "Tax");
        ServicePrice.Taxes.Tax tax = ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Tax");
        tax = ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshal_1_0(tax, ictx);
        ictx.parsePastCurrentEndTag(null, "Tax");
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_425(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // Same "Tax" tag as unmarshal_1_424, read into a different class; which method runs depends on
    // the enclosing element.
    while (ictxd.isAt(null, "Tax")) {
        ictxd.parseToStartTag(null, "Tax");
        ServicePrice.ItemPrice.Taxes.Tax tax = ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
            (ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "Tax");
        tax = ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_unmarshal_1_0(tax, ictx);
        ictx.parsePastCurrentEndTag(null, "Tax");
        valx.add(tax);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_425(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final ServicePrice.Taxes.Tax tax = (ServicePrice.Taxes.Tax)iter.next();
        // Writes entries of this class under the plain "Tax" tag with no namespace prefix.
        ictx.startTagAttributes(0, "Tax");
        ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshalAttr_1_0(tax, ictx);
        ictx.closeStartContent();
        ServicePrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshal_1_0(tax, ictx);
        ictx.endTag(0, "Tax");
    }
    ictx.popObject();
}

    public static void JiBX_binding_PNRViewRS_marshal_1_426(List fieldValue, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(fieldValue);
        for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
            final ServicePrice.ItemPrice.Taxes.Tax tax = (ServicePrice.ItemPrice.Taxes.Tax)iter.next();
            // Uses the same tag name as marshal_1_425 for a different class.
            ictx.startTagAttributes(0, "Tax");
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshalAttr_1_0(tax, ictx);
            ictx.closeStartContent();
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRViewRS_marshal_1_0(tax, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_426(UnmarshallingContext ictx) throws JiBXException {
    // Matches "CollectionPoint" in any namespace at the current position.
    return ((IUnmarshallingContext) ictx).isAt(null, "CollectionPoint");
}

public static List JiBX_binding_PNRViewRS_unmarshal_1_426(List valx, UnmarshallingContext ictx)
    throws JiBXException {
    ictx.pushTrackedObject(valx);
    IUnmarshallingContext ictxd = (IUnmarshallingContext) ictx;
    // Reads consecutive "CollectionPoint" siblings, reading attributes before moving into the
    // content.
    while (ictxd.isAt(null, "CollectionPoint")) {
        ictxd.parseToStartTag(null, "CollectionPoint");
        Tax.CollectionPoint point =
            Tax.CollectionPoint.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (Tax.CollectionPoint.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx), ictx);
        ictxd.parsePastStartTag(null, "CollectionPoint");
        point = Tax.CollectionPoint.JiBX_binding_PNRViewRS_unmarshal_1_0(point, ictx);
        ictx.parsePastCurrentEndTag(null, "CollectionPoint");
        valx.add(point);
    }
    ictx.popObject();
    return valx;
}

public static void JiBX_binding_PNRViewRS_marshal_1_427(List fieldValue, MarshallingContext ictx)
    throws JiBXException {
    ictx.pushObject(fieldValue);
    for (final Iterator iter = fieldValue.iterator(); iter.hasNext();) {
        final Tax.CollectionPoint point = (Tax.CollectionPoint)iter.next();
        // Tag name and order of steps must match unmarshal_1_426 so that written output can be
        // read back.
        ictx.startTagAttributes(0, "CollectionPoint");
        Tax.CollectionPoint.JiBX_binding_PNRViewRS_marshalAttr_1_0(point, ictx);
        ictx.closeStartContent();
        Tax.CollectionPoint.JiBX_binding_PNRViewRS_marshal_1_0(point, ictx);
        ictx.endTag(0, "CollectionPoint");
    }
    ictx.popObject();
}
}
