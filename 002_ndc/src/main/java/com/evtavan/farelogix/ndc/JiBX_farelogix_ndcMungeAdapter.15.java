package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX "munge" methods for package com.evtavan.farelogix.ndc.
 */

@SuppressWarnings("all")
public abstract class JiBX_farelogix_ndcMungeAdapter {
    
    /**
     * Appends every consecutive LanguageMetadataType element at the current position to the given
     * list and returns that same list. Existing entries are kept. If the next element does not
     * match, the list comes back unchanged. A null list throws NullPointerException on the first
     * add, but only when an element is present.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_312(List list,
            UnmarshallingContext ictx) throws JiBXException {
        // The list stays on the object stack while items are read, so nested unmarshallers can
        // reach their container. Every push must be matched by the popObject below. An exception
        // thrown in between leaves the stack unbalanced for this context.
        ictx.pushTrackedObject(list);
        // The loop ends at the first element that is not a LanguageMetadataType, so the matching
        // elements must be contiguous. A later element of the same type after some other element
        // is left for the caller to handle.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                .isPresent(ictx)) {
            // A null first argument asks the unmarshaller to create a new instance rather than
            // fill an existing one.
            list.add((LanguageMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes the list items in iteration order. An empty list writes nothing. An item of any other
     * type throws ClassCastException partway through, after earlier items have already been
     * written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_313(List list,
            MarshallingContext ictx) throws JiBXException {
        // The list is on the object stack while the items are written and is removed afterwards.
        // The push and pop must stay paired.
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Null entries are cast without a check and are passed on to the marshaller as they
            // are.
            LanguageMetadataType item = (LanguageMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for MediaMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_313(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadataType").isPresent(ictx)) {
            list.add((MediaMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_314(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            MediaMetadataType item = (MediaMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.MediaMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PaymentCardMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_314(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                .isPresent(ictx)) {
            list.add((PaymentCardMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_315(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PaymentCardMetadataType item = (PaymentCardMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PaymentFormMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_315(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                .isPresent(ictx)) {
            list.add((PaymentFormMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_316(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PaymentFormMetadataType item = (PaymentFormMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PriceMetadata elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_316(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadata").isPresent(ictx)) {
            list.add((PriceMetadata)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadata")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_317(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PriceMetadata item = (PriceMetadata)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadata").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for RuleMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_317(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadataType").isPresent(ictx)) {
            list.add((RuleMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_318(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            RuleMetadataType item = (RuleMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for StateProvMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_318(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType")
                .isPresent(ictx)) {
            list.add((StateProvMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_319(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            StateProvMetadataType item = (StateProvMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for ZoneMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_319(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").isPresent(ictx)) {
            list.add((ZoneMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_320(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            ZoneMetadataType item = (ZoneMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Reads consecutive FieldName elements of AddressFields by name, not through a registered
     * unmarshaller, and appends them to the list. The namespace argument is null, so only the
     * local name is compared.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_320(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The element is consumed in four steps whose order matters: stop at the start tag, read
        // its attributes, move past the start tag, then read the content. Attributes are only
        // readable while the parser still sits on the start tag, so moving the attribute read
        // after parsePastStartTag would lose them.
        while (ictx.isAt(null, "FieldName")) {
            ictx.parseToStartTag(null, "FieldName");
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName item
                = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "FieldName");
            item = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            // This closes the same FieldName element opened above, so the next isAt check sees the
            // following sibling. If the content reader left anything unread, this call fails with
            // a JiBXException rather than skipping it.
            ictx.parsePastCurrentEndTag(null, "FieldName");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_321(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName item = (com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName)iter.next();
            // Each FieldName element is written with its own namespace declaration, index 3 bound
            // to prefix "ns1", and the element itself is written in namespace 0. The two arrays
            // must stay the same length and in matching order.
            ictx.startTagNamespaces(0, "FieldName", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            // Attributes must be written before the start tag is closed. Once closeStartContent
            // runs, later attribute writes no longer belong to this element, so the marshalAttr
            // call has to stay above this line.
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "FieldName");
        }
        ictx.popObject();
    }
    
    /**
     * This follows the same four-step element read as the FieldName reader, but for EquivID items.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_322(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "EquivID")) {
            ictx.parseToStartTag(null, "EquivID");
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID item
                = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "EquivID");
            item = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "EquivID");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes each EquivID item as its own element, with the same namespace declaration and
     * attribute ordering as the FieldName writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_322(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID item = (com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID)iter.next();
            ictx.startTagNamespaces(0, "EquivID", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "EquivID");
        }
        ictx.popObject();
    }
    
    /**
     * This reads the card FieldName elements. They share the tag name with the address FieldName
     * elements, and only the calling context decides which class they become.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_323(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "FieldName")) {
            ictx.parseToStartTag(null, "FieldName");
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName item
                = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "FieldName");
            item = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "FieldName");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_323(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName item = (com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName)iter.next();
            ictx.startTagNamespaces(0, "FieldName", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "FieldName");
        }
        ictx.popObject();
    }
    
    /**
     * This is a lookahead only. It reports whether the next element can be read as a NodePathType
     * and does not consume any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_323(UnmarshallingContext ictx)
            throws JiBXException {
        return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType").isPresent(ictx);
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_324(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // This reads the same NodePathType sequence that the lookahead above tests for. The
        // matching writer is marshal_1_325, so names that share a suffix do not always form a
        // read/write pair.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType").isPresent(ictx)) {
            list.add((NodePathType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_325(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Unlike the FieldName and EquivID loops, Value has no attribute step. The parser moves
        // straight past the start tag and only the element content is read into the new item.
        while (ictx.isAt(null, "Value")) {
            ictx.parsePastStartTag(null, "Value");
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value item
                = com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "Value");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_325(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NodePathType item = (NodePathType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.NodePathType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_326(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value item = (com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value)iter.next();
            // No attribute step runs between opening and closing the start tag, matching the Value
            // reader, which reads only content.
            ictx.startTagNamespaces(0, "Value", new int[] { 3 },
                    new String[] { "ns1" });
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "Value");
        }
        ictx.popObject();
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_326(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Each loop pass creates a fresh inner instance and fills it. The lookahead test decides
        // when the sequence ends, so a group that fails the test stops the loop instead of raising
        // an error.
        while (com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_327(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Baggage.BaggageInner item = (com.evtavan.farelogix.ndc.Baggage.BaggageInner)iter.next();
            // No start or end tag is written here. Whatever element structure an inner item has
            // comes entirely from its own marshal method.
            com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This loop has the same shape as the BaggageInner reader and is driven by the FlightInner
     * lookahead.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_327(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_328(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Flight.FlightInner item = (com.evtavan.farelogix.ndc.Flight.FlightInner)iter.next();
            com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for DirectionMetadatas
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_328(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
                .isPresent(ictx)) {
            list.add((DirectionMetadatas)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_329(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            DirectionMetadatas item = (DirectionMetadatas)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This loop has the same shape as the BaggageInner reader and is driven by the OfferInner
     * lookahead.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_329(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_330(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Offer.OfferInner item = (com.evtavan.farelogix.ndc.Offer.OfferInner)iter.next();
            com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for DiscountMetadatas
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_330(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas")
                .isPresent(ictx)) {
            list.add((DiscountMetadatas)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
}
