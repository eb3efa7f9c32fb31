package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX adapter class. Holds helper methods that unmarshal and marshal
 * repeated elements into lists, along with the tests that check whether
 * the next element is present.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {
    
    // -- List Deserializer ---------------------------

    public static List JiBX_farelogix_ndc_unmarshal_1_102(List old, UnmarshallingContext ctx) throws JiBXException {
        // Pushes the list as the current tracked object so the item unmarshallers called below see
        // it as their parent; the matching popObject must run before returning. If an item throws,
        // the pop is skipped and the exception goes up with the list still pushed.
        ctx.pushTrackedObject(old);
        // Items are appended to the caller's list rather than a new one, so old must be non-null
        // and mutable. Any entries it already holds are kept ahead of the parsed ones.
        List result = old;
        // Consumes every consecutive BaggageAllowance sibling and stops at the first element with
        // another name. If none is present, the list comes back unchanged.
        while (ctx.isAt(null, "BaggageAllowance")) {
            // The parser must stand on the start tag before attributes are read. parsePastStartTag
            // below moves past it, and after that the attributes can no longer be read, so these
            // three calls must stay in this order.
            ctx.parseToStartTag(null, "BaggageAllowance");
            AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "BaggageAllowance");
            mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            // Requires the item's content to have been read up to its own end tag. Any leftover
            // child element makes this call throw instead of being silently skipped.
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_103(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        // The Description unmarshaller is looked up by class name from the binding on every pass.
        // It decides presence itself, so this loop does not depend on the element's tag name.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Description").isPresent(ctx)) {
            Description mapItem = (Description)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Description").unmarshal(null, ctx);
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_104(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "FlightSegment")) {
            ctx.parseToStartTag(null, "FlightSegment");
            ListOfFlightSegmentType mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "FlightSegment");
            mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightSegment");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_105(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Flight")) {
            ctx.parseToStartTag(null, "Flight");
            AirShoppingRS.Sequence.DataLists.FlightList.Flight mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "Flight");
            mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    /**
     * Only checks whether the next element can start a FlightCOSCoreType; it consumes nothing, so
     * the caller can test before calling the matching list method.
     */
    public static boolean JiBX_farelogix_ndc_test_1_106(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_106(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ctx)) {
            FlightCOSCoreType mapItem = (FlightCOSCoreType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").unmarshal(null, ctx);
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_107(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "PriceClass")) {
            ctx.parseToStartTag(null, "PriceClass");
            PriceClassType mapItem = PriceClassType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = PriceClassType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "PriceClass");
            mapItem = PriceClassType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceClass");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_108(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "ServiceDefinitionRef")) {
            ctx.parseToStartTag(null, "ServiceDefinitionRef");
            ServiceDefinitionType.Choice.ServiceDefinitionRef mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "ServiceDefinitionRef");
            mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceDefinitionRef");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    /**
     * Checks the current position without moving the parser; it is safe to call repeatedly before
     * deciding whether to unmarshal.
     */
    public static boolean JiBX_farelogix_ndc_test_1_108(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Media");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_109(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Media")) {
            // Media has no attribute step, so the parser goes straight past the start tag. Adding
            // an attribute read here would require a parseToStartTag call first, as in the other
            // loops.
            ctx.parsePastStartTag(null, "Media");
            DescriptionType.Media mapItem = DescriptionType.Media.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = DescriptionType.Media.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Media");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_110(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Description")) {
            ctx.parseToStartTag(null, "Description");
            // This Description uses the _2_0 variants of the item methods, unlike the Description
            // loop further down, which reads no attributes. The two loops bind different classes
            // to the same element name and are not interchangeable.
            ServiceDescriptionType.Description mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_unmarshalAttr_2_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "Description");
            mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_unmarshal_2_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_110(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SSRCode");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_111(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SSRCode")) {
            // Reads a text-only element and moves past its end tag. Each occurrence becomes one
            // String entry, and repeats such as two SSRCode elements give two entries in document
            // order.
            String mapItem = ctx.parseElementText(null, "SSRCode");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_111(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "OSIText");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_112(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "OSIText")) {
            String mapItem = ctx.parseElementText(null, "OSIText");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_112(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Text");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_113(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Text")) {
            String mapItem = ctx.parseElementText(null, "Text");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_114(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "ServiceDefinition")) {
            ctx.parseToStartTag(null, "ServiceDefinition");
            ServiceDefinitionType mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "ServiceDefinition");
            mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceDefinition");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_114(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "SeatDefinition");
    }

    /**
     * Matches any element named Description regardless of which Description class is meant. The
     * caller's position in the document decides which list method follows.
     */
    public static boolean JiBX_farelogix_ndc_test_1_115(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Description");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_116(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Media")) {
            ctx.parsePastStartTag(null, "Media");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Media");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_117(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Description")) {
            // Goes straight past the start tag with no attribute read, unlike the
            // ServiceDescriptionType Description loop above.
            ctx.parsePastStartTag(null, "Description");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_117(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Images");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_118(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        // The cast to the interface only changes which declared type isAt is called through; the
        // loop reads Images elements just like the other loops.
        while (((IUnmarshallingContext)ctx).isAt(null, "Images")) {
            ctx.parsePastStartTag(null, "Images");
            SeatMapMessageType.Images mapItem = SeatMapMessageType.Images.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = SeatMapMessageType.Images.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Images");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_118(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Links");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_119(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (((IUnmarshallingContext)ctx).isAt(null, "Links")) {
            ctx.parsePastStartTag(null, "Links");
            SeatMapMessageType.Links mapItem = SeatMapMessageType.Links.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = SeatMapMessageType.Links.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Links");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_119(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SeatCharacteristicCode");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_120(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SeatCharacteristicCode")) {
            String mapItem = ctx.parseElementText(null, "SeatCharacteristicCode");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_121(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "KeyWord")) {
            ctx.parseToStartTag(null, "KeyWord");
            KeyWordType mapItem = KeyWordType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = KeyWordType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "KeyWord");
            mapItem = KeyWordType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "KeyWord");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_122(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SeatDefinition")) {
            ctx.parseToStartTag(null, "SeatDefinition");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "SeatDefinition");
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "SeatDefinition");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_123(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "OtherMetadata")) {
            ctx.parsePastStartTag(null, "OtherMetadata");
            AirShopResMetadataType.Other.OtherMetadata mapItem = AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMetadata");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    // -- List Serializer ---------------------------

    public static void JiBX_farelogix_ndc_marshal_1_123(List list, MarshallingContext ctx) throws JiBXException {
        // Pushes the list as the current object for the item marshallers, and the popObject at the
        // end must match it. A null list fails at iterator() below, and an empty list writes no
        // elements.
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Every entry must be a WarningType; any other type makes the cast throw
            // ClassCastException partway through, after earlier items have already been written.
            WarningType item = (WarningType)iterator.next();
            
            // Opens the element in namespace index 0 and declares the namespace at index 3 with
            // prefix ns1 on every Warning element written. The index and the prefix arrays must
            // stay the same length.
            ctx.startTagNamespaces(0, "Warning", new int[]{3}, new String[]{"ns1"});
            // Attributes can only be written while the start tag is still open, so this call must
            // come before closeStartContent.
            WarningType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            WarningType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            // Closes the element using the same namespace index and name that opened it; a
            // mismatch would produce unbalanced output.
            ctx.endTag(0, "Warning");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_124(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PTCQuantityPricedType item = (PTCQuantityPricedType)iterator.next();
            
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PTCQuantityPricedType").marshal(item, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_125(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            OfferTimeLimitSetType.OtherLimits.OtherLimit item = (OfferTimeLimitSetType.OtherLimits.OtherLimit)iterator.next();
            
            // Uses the same namespace index and ns1 declaration as the Warning loop. Any attribute
            // writes have to come before closeStartContent.
            ctx.startTagNamespaces(0, "OtherLimit", new int[]{3}, new String[]{"ns1"});
            OfferTimeLimitSetType.OtherLimits.OtherLimit.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            OfferTimeLimitSetType.OtherLimits.OtherLimit.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "OtherLimit");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_126(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RemarkType.Remark item = (RemarkType.Remark)iterator.next();
            
            // Opens each Remark in namespace index 0 and declares ns1 on it. The item's attributes
            // follow, then closeStartContent, then the content.
            ctx.startTagNamespaces(0, "Remark", new int[]{3}, new String[]{"ns1"});
            RemarkType.Remark.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            RemarkType.Remark.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Remark");
        }
        ctx.popObject();
    }

}
