package com.evtavan.farelogix.ws.PNRCreateRQ;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX helpers that unmarshal, test and marshal lists of pricing, ticketing and
 * transaction elements.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter
{

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.CommonTypes.CountryCode
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_98(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // check for children matching set
        ictx.pushTrackedObject(obj);
        // The loop ends at the first sibling the CountryCode unmarshaller does not recognise, so
        // only a consecutive run of CountryCode children is collected. If none is present, the
        // list comes back unchanged.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            obj.add(
                (CountryCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(null, ictx));
        }
        // This pops the list pushed above, which keeps the context's object stack balanced for the
        // enclosing element. It is reached only when the loop finishes normally: a JiBXException
        // thrown inside the loop skips it.
        ictx.popObject();
        // The caller's own list is returned with the new items appended after anything it already
        // held. It is never replaced or cleared here.
        return obj;
    }

    //
    // unmarshal check for SelectionData
    public static boolean JiBX_binding_PNRCreateRQ_test_1_98(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "SelectionData");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_99(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Each pass consumes one complete FareBasis element. The loop stops at the first sibling
        // with a different name, so FareBasis elements must be adjacent.
        while (ictx.isAt(null, "FareBasis")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "FareBasis");
            // A new instance is made for every element, so list entries never share one object.
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis mobj =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            // The content unmarshaller must leave the parser at the FareBasis end tag. Otherwise
            // this call throws a JiBXException and nothing is added for this element.
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.FareSelection.SelectionData
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_100(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Repeated SelectionData siblings are gathered in document order until another element
        // appears.
        while (ictx.isAt(null, "SelectionData")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "SelectionData");
            // Attributes are read while the parser still sits on the start tag, so parseToStartTag
            // must come first. Moving past the tag first would leave them unreadable.
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData mobj =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            // Only after the attributes are taken does the parser step into the element body for
            // the child content.
            ictx.parsePastStartTag(null, "SelectionData");
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData mobj2 =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The content step returns the object to keep. The attribute-filled instance is
            // swapped for that result, so the added entry carries both attributes and content.
            mobj = mobj2;
            // This consumes the closing tag so the next loop test looks at the following sibling.
            ictx.parsePastCurrentEndTag(null, "SelectionData");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.FareSelection.SelectionData)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for Fare
    public static boolean JiBX_binding_PNRCreateRQ_test_1_100(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "Fare");
    }

    //
    // unmarshal check for FareInfo
    public static boolean JiBX_binding_PNRCreateRQ_test_1_101(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "FareInfo");
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment
    public static boolean JiBX_binding_PNRCreateRQ_test_1_102(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "RelatedSegment");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_102(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Consecutive RelatedSegment children are collected in order. An empty run leaves the list
        // as it was.
        while (ictx.isAt(null, "RelatedSegment")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "RelatedSegment");
            // A fresh object per element; it is filled from the element body only, since no
            // attribute step precedes it.
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "RelatedSegment");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_103(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // FareInfo elements are gathered until the next sibling has another name.
        while (ictx.isAt(null, "FareInfo")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "FareInfo");
            // Built from the body only. The start tag was already consumed without reading
            // attributes.
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "FareInfo");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change
    public static boolean JiBX_binding_PNRCreateRQ_test_1_103(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by Change's own test, not by a plain element-name match.
        return PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_104(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Each pass adds one Change produced by its own unmarshaller. Start and end tags are
        // handled inside that call, not here, unlike the name-matched loops above.
        while (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel
    public static boolean JiBX_binding_PNRCreateRQ_test_1_104(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by Cancel's own test rather than by an element name here.
        return PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_105(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Tag handling for each Cancel happens inside its unmarshaller. The loop ends as soon as
        // that test fails.
        while (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_106(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Endorsement carries attributes and content, so it uses the three-step form: attributes,
        // then body, then end tag.
        while (ictx.isAt(null, "Endorsement")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "Endorsement");
            // Attributes must be read before parsePastStartTag moves off the start tag.
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Endorsement");
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement mobj2 =
                PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The instance returned by the body unmarshaller is the one added to the list.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "Endorsement");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_107(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // This matches the same element name "Fare" as the Fare1 loop below. Which list receives
        // the elements depends on which method the caller invokes, not on anything checked here.
        while (ictx.isAt(null, "Fare")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "Fare");
            // Fare attributes are taken at the start tag, before the body is parsed.
            PNRCreateRQ.PricingInfo.Choice.Fare mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare mobj2 =
                PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The object returned from the body step replaces the attribute-only instance.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "Fare");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.Choice.Fare)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.DiscountGroup
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_108(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // DiscountGroup decides its own presence. Each matching child adds one entry in document
        // order.
        while (PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.DiscountGroup"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_109(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // ClassifiedGroup decides its own presence. The loop stops at the first child it rejects.
        while (PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare1
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_110(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Elements named "Fare" here become Fare1 objects built from the body only, with
        // attributes never read. The name match alone cannot tell them from the Fare form above.
        while (ictx.isAt(null, "Fare")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "Fare");
            // A new Fare1 is created for each element.
            PNRCreateRQ.PricingInfo.Choice.Fare1 mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Fare");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.PricingInfo.Choice.Fare1)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_111(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // PricingInfo's own test drives the loop. Its unmarshaller consumes each whole element.
        while (PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo"
            obj.add(
                PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo
    public static boolean JiBX_binding_PNRCreateRQ_test_1_111(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "TicketInfo");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.FlightReferences
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_112(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // FlightReferences uses attributes plus body, so the parser is held at the start tag until
        // the attributes are read.
        while (ictx.isAt(null, "FlightReferences")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "FlightReferences");
            // Reading attributes here depends on parseToStartTag having just positioned the parser
            // on this element.
            PNRCreateRQ.TicketInfo.FlightReferences mobj =
                PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "FlightReferences");
            PNRCreateRQ.TicketInfo.FlightReferences mobj2 =
                PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The body step's result is kept as the list entry.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "FlightReferences");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.TicketInfo.FlightReferences)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.SegmentElementNumber
    public static boolean JiBX_binding_PNRCreateRQ_test_1_112(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "SegmentElementNumber");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.SegmentElementNumber
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_113(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Consecutive SegmentElementNumber siblings are collected. None present leaves the list
        // untouched.
        while (ictx.isAt(null, "SegmentElementNumber")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "SegmentElementNumber");
            // Attributes come first, while the start tag is current.
            PNRCreateRQ.TicketInfo.SegmentElementNumber mobj =
                PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "SegmentElementNumber");
            PNRCreateRQ.TicketInfo.SegmentElementNumber mobj2 =
                PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The returned object is kept, so any replacement made by the body step takes effect.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "SegmentElementNumber");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.TicketInfo.SegmentElementNumber)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_114(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // TicketInfo elements are gathered in document order until another sibling appears.
        while (ictx.isAt(null, "TicketInfo")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "TicketInfo");
            // Attributes are read at the start tag before the parser advances into the body.
            PNRCreateRQ.TicketInfo mobj =
                PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketInfo");
            PNRCreateRQ.TicketInfo mobj2 =
                PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The entry added is whatever the body unmarshaller returned.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "TicketInfo");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.TicketInfo)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue
    public static boolean JiBX_binding_PNRCreateRQ_test_1_114(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by Queue's own test.
        return PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_115(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Each Queue is read whole by its unmarshaller. The loop stops when its test fails.
        while (PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue"
            obj.add(
                PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.InExchangeForTicket.TicketNumber
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_116(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // TicketNumber elements are gathered consecutively using the attribute-then-body form.
        while (ictx.isAt(null, "TicketNumber")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "TicketNumber");
            // Attributes must be read while the parser is still on the start tag.
            PNRCreateRQ.InExchangeForTicket.TicketNumber mobj =
                PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketNumber");
            PNRCreateRQ.InExchangeForTicket.TicketNumber mobj2 =
                PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // The body step's return value becomes the list entry.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "TicketNumber");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.InExchangeForTicket.TicketNumber)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.CustomData
    public static boolean JiBX_binding_PNRCreateRQ_test_1_116(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "CustomData");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.CustomData
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_117(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // CustomData is read from attributes only. No body unmarshaller runs.
        while (ictx.isAt(null, "CustomData")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "CustomData");
            // Only the attributes of each CustomData are stored.
            PNRCreateRQ.CustomData mobj =
                PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "CustomData");
            // This expects the end tag right after the start tag. Any child content makes it throw
            // a JiBXException instead of being skipped.
            ictx.parsePastCurrentEndTag(null, "CustomData");
            
            // add item to object list for unmarshalled instance
            obj.add((PNRCreateRQ.CustomData)mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // marshal set of com.evtavan.farelogix.ws.PNRCreateRQ.CompletePNRElements.Itinerary.Flight elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_117(List obj, MarshallingContext mctx)
        throws JiBXException {
        // The list is pushed so each Flight is written with the list as its current parent. The
        // pop below restores the stack.
        mctx.pushObject(obj);
        // Items are written in list order, so element order follows list order. An empty list
        // writes nothing.
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // Each item is cast to Flight; an item of any other type fails with
            // ClassCastException.
            Object item = iter.next();
            
            // marshal instance of "CompletePNRElements.Itinerary.Flight"
            PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_marshal_1_0((PNRCreateRQ.CompletePNRElements.Itinerary.Flight)item, mctx);
        }
        // This balances the push above. It is skipped if a marshal call throws.
        mctx.popObject();
    }

    //
    // marshal set of com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_118(List obj, MarshallingContext mctx)
        throws JiBXException {
        // The list serves as the parent object while each TravelerIDRef is written.
        mctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // The cast fails with ClassCastException on any element that is not a TravelerIDRef.
            TravelerIDRef item = (com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef)iter.next();
            
            // marshal instance of "TravelerIDRef"
            mctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, mctx);
        }
        // This restores the marshalling stack after all items are written.
        mctx.popObject();
    }

    //
    // marshal set of com.evtavan.farelogix.ws.PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_119(List obj, MarshallingContext mctx)
        throws JiBXException {
        // The list is pushed as parent for the OptionalEquipment items written in list order.
        mctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // Each element must be an OptionalEquipment, or the cast below fails.
            Object item = iter.next();
            
            // marshal instance of "CompletePNRElements.Itinerary.Car.OptionalEquipment"
            PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_marshal_1_0((PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment)item, mctx);
        }
        // This balances the push once every item has been written.
        mctx.popObject();
    }
}
