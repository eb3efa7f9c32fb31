package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that fill a caller-supplied list with consecutive repeated elements from the XML
 * stream. Each helper appends to the list it is given and returns that same list, so existing
 * entries are kept. A null list fails at the first add with a NullPointerException.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter {
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_39(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The loop stops at the first element that fails the presence test, so only a contiguous
        // run of items is read. A matching element that appears after some other element is left
        // for the caller.
        while (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(
                null, ictx), ictx));
        }
        // The pop must pair with the push above so the context's object stack is balanced for the
        // enclosing unmarshaller. If an item throws, the pop is skipped and the JiBXException
        // propagates.
        ictx.popObject();
        
        // When no item is present, the list comes back unchanged, so an empty run of elements
        // never adds a null.
        return list;
    }
    
    // presence test methods for list <item name="FlightReferences" type="com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_39(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="FlightReferences" type="com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_40(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The presence test and the unmarshal must use the same unmarshaller lookup by class name.
        // If they used different ones, an element the test accepts could be rejected by the
        // unmarshal, or the reverse.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
            ) .isPresent(ictx)) {
            // A null target is passed, so the registered unmarshaller creates each item. Every
            // element becomes a fresh object.
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="SelectionData" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_40(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "SelectionData");
    }
    
    // unmarshalling methods for list <item name="FareBasis" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_41(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The element name is matched with a null namespace, so FareBasis elements in any other
        // namespace end the loop.
        while (ictx.isAt(null, "FareBasis")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "FareBasis");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="SelectionData" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_42(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The test only peeks at the start tag, and the parse calls inside the loop consume the
        // element. Without them the same element would match forever.
        while (ictx.isAt(null, "SelectionData")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "SelectionData");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "SelectionData");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "SelectionData");
            
            // add item to list
            list.add(newitem);
        }
        // Items are added only after their end tag is consumed. A malformed item throws before it
        // is added, leaving the list with the earlier items only.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TaxCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_43(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "TaxCode");
    }
    
    // unmarshalling methods for list <item name="TaxCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_43(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The start tag is passed before the content is read, because this item type carries no
        // attributes in this mapping.
        while (ictx.isAt(null, "TaxCode")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "TaxCode");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "TaxCode");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="CountryCode" type="com.evtavan.farelogix.ws.CommonTypes.CountryCode"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_44(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="CountryCode" type="com.evtavan.farelogix.ws.CommonTypes.CountryCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_44(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The list is a raw List, so whatever object the CountryCode unmarshaller returns is added
        // without a type check.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Corporate" type="com.evtavan.farelogix.ws.PNRViewRS.Corporate"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_45(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="Corporate" type="com.evtavan.farelogix.ws.PNRViewRS.Corporate"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_45(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The unmarshaller is looked up again on every test and every item, and the presence test
        // decides how many Corporate entries are read.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="PromoCodes" type="com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_46(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="PromoCodes" type="com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_46(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Reading stops at the first element that is not a PromoCodes element. Later PromoCodes
        // after other elements are not collected here.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="LoyaltyPrograms" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_47(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "LoyaltyPrograms");
    }
    
    // unmarshalling methods for list <item name="LoyaltyPrograms" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_47(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The element name is matched with a null namespace. The item's own method reads its
        // content between the two tags.
        while (ictx.isAt(null, "LoyaltyPrograms")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "LoyaltyPrograms");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TravelerInfo" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_48(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_test_1_0
            (ictx);
    }
    
    // presence test methods for list <item name="PassengerType" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_49(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "PassengerType");
    }
    
    // unmarshalling methods for list <item name="TravelerInfo" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_49(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This presence test is the same one exposed by test_1_48, so the caller's check and this
        // loop agree on what starts a TravelerInfo.
        while (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="TravelerIDRef" type="com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_50(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerIDRef" type="com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_50(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The list is filled through the registered TravelerIDRef unmarshaller, with a null target
        // so each item is a new object.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="PassengerType" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_51(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This loop uses the same isAt check as test_1_49, so a caller that tested first will
        // always read at least one item.
        while (ictx.isAt(null, "PassengerType")) {
            
            // parse past start tag of item
            ictx.parsePastStartTag(null, "PassengerType");
            
            // invoke direct-mapped unmarshalling of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType
                newitem = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "PassengerType");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="TourCode" type="PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_52(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The parser stays positioned on the start tag so its attributes can be read before the
        // tag is closed. Reversing these steps would move past the attributes.
        while (ictx.isAt(null, "TourCode")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "TourCode");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode newitem
                 = PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "TourCode");
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "TourCode");
            
            // add item to list
            list.add(newitem);
        }
        // TourCode reads attributes only, and nothing between its start and end tags is
        // unmarshalled into the item.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="TravelerGroup" type="PNRViewRS.FareGroup.TravelerGroup"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_53(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // The item's own presence test and newinstance method are used, so construction and the
        // test belong to the TravelerGroup mapping.
        while (PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_unmarshal_1_0
                (PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_newinstance_1_0(
                null, ictx), ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Service" type="com.evtavan.farelogix.ws.PNRViewRS.Service"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_53(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
            ) .isPresent(ictx);
    }
    
    // unmarshalling methods for list <item name="Service" type="com.evtavan.farelogix.ws.PNRViewRS.Service"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_54(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Each Service element is unmarshalled into a new object, and the run ends at the first
        // element of another kind.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
            ) .isPresent(ictx)) {
            list.add(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service"
                ) .unmarshal(null, ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="BaggageData" type="PNRViewRS.FareGroup.BaggageData"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_55(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "BaggageData");
    }
    
    // presence test methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.TravelerElementNumber"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_56(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_56(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This test is the same one exposed by test_1_56, so the caller's check matches this loop.
        while (PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx),
                ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Allowance" type="PNRViewRS.FareGroup.BaggageData.Allowance"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_57(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check presence of element for item
        return PNRViewRS.FareGroup.BaggageData.Allowance.JiBX_binding_PNRViewRS_test_1_0(ictx);
    }
    
    // unmarshalling methods for list <item name="TravelerElementNumber" type="PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_57(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This loop reads the TravelerElementNumber under Allowance, a type distinct from the one
        // under BaggageData, even though the element name is the same.
        while (PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ictx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ictx),
                ictx));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="MaxWeightPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_58(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "MaxWeightPerPiece");
    }
    
    // presence test methods for list <item name="MaxLengthPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_59(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "MaxLengthPerPiece");
    }
    
    // unmarshalling methods for list <item name="MaxWeightPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_59(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Attributes are read on the open start tag, then the content is read after the tag is
        // closed. The order is fixed by the parser's position.
        while (ictx.isAt(null, "MaxWeightPerPiece")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "MaxWeightPerPiece");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece newitem
                 = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "MaxWeightPerPiece");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // unmarshalling methods for list <item name="MaxLengthPerPiece" type="PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_60(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // This follows the same order as MaxWeightPerPiece: attributes, close the start tag,
        // content, then the end tag.
        while (ictx.isAt(null, "MaxLengthPerPiece")) {
            
            // parse to start tag
            ictx.parseToStartTag(null, "MaxLengthPerPiece");
            
            // unmarshal attributes of item object value
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece newitem
                 = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_unmarshalAttr_1_0
                (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_newinstance_1_0
                (null, ictx), ictx);
            
            // close start tag
            ictx.parsePastStartTag(null, "MaxLengthPerPiece");
            
            // unmarshal element content of item
            newitem = PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_unmarshal_1_0
                (newitem, ictx);
            
            // parse past end tag of item
            ictx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            
            // add item to list
            list.add(newitem);
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
    // presence test methods for list <item name="Piece"/>
    public static boolean JiBX_binding_PNRViewRS_test_1_61(
        UnmarshallingContext ictx) throws JiBXException {
        
        // check element position to be processed
        return ictx.isAt(null, "Piece");
    }
    
    // unmarshalling methods for list <item name="FormattedText" type="java.lang.String"/>
    public static List JiBX_binding_PNRViewRS_unmarshal_1_61(List list,
        UnmarshallingContext ictx) throws JiBXException {
        
        // unmarshal items of list
        ictx.pushTrackedObject(list);
        // Each FormattedText becomes a plain String holding the element's text. There is no item
        // object, and no newinstance call.
        while (ictx.isAt(null, "FormattedText")) {
            // parseElementText consumes the whole element, so the loop advances without separate
            // tag parsing.
            list.add(ictx.parseElementText(null, "FormattedText"));
        }
        // This balances the pushTrackedObject made before the loop.
        ictx.popObject();
        
        return list;
    }
    
}
