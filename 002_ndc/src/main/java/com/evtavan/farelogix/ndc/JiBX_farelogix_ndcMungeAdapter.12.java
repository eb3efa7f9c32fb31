package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("unchecked")
public abstract class JiBX_farelogix_ndcMungeAdapter {
    /**
     * Appends every consecutive OtherAssociation element at the current parse position to the
     * caller's list and returns that same list, so entries already in it are kept and it must not
     * be null. If the next element is not OtherAssociation, the loop does not run and the list
     * comes back unchanged.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_254( List old, UnmarshallingContext ictx ) throws JiBXException {
        // The list is pushed as the tracked object so nested unmarshalling sees it as the current
        // parent. It must be matched by the popObject call below, or the context stack is left
        // unbalanced.
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "OtherAssociation")) {
            // This element has no attributes, so the parser can move straight past the start tag
            // before the child content is read.
            ictx.parsePastStartTag(null, "OtherAssociation");

            // unmarshal value (plain mapping)
            OtherOrderAssocType.OtherAssociation val = OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            // This consumes the closing tag, so the next isAt check sees the following sibling.
            // Without it the loop would test the same element again.
            ictx.parsePastCurrentEndTag(null, "OtherAssociation");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Like the OtherAssociation reader, but AppliedFilter has attributes, which must be read while
     * the parser still sits on the start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_255( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "AppliedFilter")) {
            // This only positions the parser at the start tag without passing it; the attribute
            // read that follows depends on that position.
            ictx.parseToStartTag(null, "AppliedFilter");

            // unmarshal attributes
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter val = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_unmarshalAttr_2_0(ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "AppliedFilter");
            // The same instance filled with attributes is passed on so its content is added to it,
            // not to a fresh object.
            val = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_unmarshal_2_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "AppliedFilter");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Each FlightSegmentReference is written by the marshaller registered for that class name,
     * which emits its own element. Any other object in the list fails the cast with
     * ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_255( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            FlightSegmentReference item = (FlightSegmentReference)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").marshal(item, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes each entry as an empty OtherAssociation element that carries only attributes. The
     * namespace at index 3 is declared with prefix ns1 on every element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_256( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation item = (ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // The start tag is closed as empty because this element has no child content;
            // attributes must all be written before this call.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    /**
     * Choice entries are written inline with no wrapping element of their own, so whatever tags
     * appear come from the item's own marshal method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_257( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OrderItemAssociationType.Flight.Choice item = (OrderItemAssociationType.Flight.Choice)it.next();
            OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_marshal_1_0(item,ictx);
        }
        ictx.popObject();
    }

    /**
     * This delegates to the registered OrderItemID marshaller, looked up by fully qualified class
     * name, so that name must match the binding's mapping.
     */
    public static void JiBX_farelogix_ndc_marshal_1_258( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OrderItemID item = (OrderItemID)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemID").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_259( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OfferItemID item = (OfferItemID)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferItemID").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_260( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceIDType item = (ServiceIDType)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.ServiceIDType").marshal(item, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes each entry as an OtherAssociation element with no attributes. The start tag is closed
     * for content before the item's children are written, and the end tag follows.
     */
    public static void JiBX_farelogix_ndc_marshal_1_261( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OtherOrderAssocType.OtherAssociation item = (OtherOrderAssocType.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

    /**
     * Order matters for each element: open the tag, write attributes, close the start tag, write
     * the content, then write the end tag. Attributes written after closeStartContent would not be
     * part of the start tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_262( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter item = (ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter)it.next();
            ictx.startTagNamespaces(0, "AppliedFilter", new int[] { 3 }, new String[] { "ns1" });
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "AppliedFilter");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive TaxCode elements, which have no attributes, and appends them to the given
     * list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_262( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "TaxCode")) {
            ictx.parsePastStartTag(null, "TaxCode");

            // unmarshal value (plain mapping)
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode val = TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "TaxCode");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reads consecutive Rule elements as RuleType. Attributes are read at the start tag first,
     * then the content is read into the same instance.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_263( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "Rule")) {
            ictx.parseToStartTag(null, "Rule");

            // unmarshal attributes
            RuleType val = RuleType.JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "Rule");
            val = RuleType.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "Rule");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reports whether the current element is TaxExemption, which lets a caller decide whether the
     * optional repeated TaxExemption block is present before calling the matching reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_263(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxExemption");
    }

    /**
     * Reads consecutive TaxExemption result elements, which have no attributes, and appends them
     * to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_264( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "TaxExemption")) {
            ictx.parsePastStartTag(null, "TaxExemption");

            // unmarshal value (plain mapping)
            TaxExemptionNoticeType.Results.TaxExemption val = TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "TaxExemption");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * This is the writing counterpart of the TaxCode reader. It emits one TaxCode element per
     * entry in list order, and an empty list writes nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_264( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode item = (TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode)it.next();
            ictx.startTagNamespaces(0, "TaxCode", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TaxCode");
        }
        ictx.popObject();
    }

    /**
     * Writes each RuleType as a Rule element with attributes followed by content, mirroring the
     * Rule reader.
     */
    public static void JiBX_farelogix_ndc_marshal_1_265( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            RuleType item = (RuleType)it.next();
            ictx.startTagNamespaces(0, "Rule", new int[] { 3 }, new String[] { "ns1" });
            RuleType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            RuleType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Rule");
        }
        ictx.popObject();
    }

    /**
     * Writes each TaxExemption result as an element with no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_266( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            TaxExemptionNoticeType.Results.TaxExemption item = (TaxExemptionNoticeType.Results.TaxExemption)it.next();
            ictx.startTagNamespaces(0, "TaxExemption", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TaxExemption");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive BagDisclosure elements with attributes, then content, into one instance
     * per element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_266( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "BagDisclosure")) {
            ictx.parseToStartTag(null, "BagDisclosure");

            // unmarshal attributes
            ListOfBagDisclosureType.BagDisclosure val = ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "BagDisclosure");
            val = ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "BagDisclosure");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes BagDisclosure elements in the same attribute-then-content order the reader expects.
     */
    public static void JiBX_farelogix_ndc_marshal_1_267( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfBagDisclosureType.BagDisclosure item = (ListOfBagDisclosureType.BagDisclosure)it.next();
            ictx.startTagNamespaces(0, "BagDisclosure", new int[] { 3 }, new String[] { "ns1" });
            ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BagDisclosure");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive ContentSource elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_267( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "ContentSource")) {
            ictx.parseToStartTag(null, "ContentSource");

            // unmarshal attributes
            ListOfContentSourceType.ContentSource val = ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "ContentSource");
            val = ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "ContentSource");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes ContentSource elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_268( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfContentSourceType.ContentSource item = (ListOfContentSourceType.ContentSource)it.next();
            ictx.startTagNamespaces(0, "ContentSource", new int[] { 3 }, new String[] { "ns1" });
            ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "ContentSource");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive Disclosures elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_268( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "Disclosures")) {
            ictx.parseToStartTag(null, "Disclosures");

            // unmarshal attributes
            ListOfDisclosureType.Disclosures val = ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "Disclosures");
            val = ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "Disclosures");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes Disclosures elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_269( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfDisclosureType.Disclosures item = (ListOfDisclosureType.Disclosures)it.next();
            ictx.startTagNamespaces(0, "Disclosures", new int[] { 3 }, new String[] { "ns1" });
            ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Disclosures");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive FareGroup elements into FareList.FareGroup, with attributes before
     * content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_269( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "FareGroup")) {
            ictx.parseToStartTag(null, "FareGroup");

            // unmarshal attributes
            FareList.FareGroup val = FareList.FareGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(FareList.FareGroup.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "FareGroup");
            val = FareList.FareGroup.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "FareGroup");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes FareGroup elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_270( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            FareList.FareGroup item = (FareList.FareGroup)it.next();
            ictx.startTagNamespaces(0, "FareGroup", new int[] { 3 }, new String[] { "ns1" });
            FareList.FareGroup.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            FareList.FareGroup.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareGroup");
        }
        ictx.popObject();
    }

    /**
     * Uses the same element name as the OtherOrderAssocType reader but builds
     * COSOtherAssocType.OtherAssociation objects. The caller decides which reader applies, because
     * the element name alone does not tell them apart.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_270( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "OtherAssociation")) {
            ictx.parsePastStartTag(null, "OtherAssociation");

            // unmarshal value (plain mapping)
            COSOtherAssocType.OtherAssociation val = COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "OtherAssociation");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reads consecutive ServiceClass elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_271( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "ServiceClass")) {
            ictx.parseToStartTag(null, "ServiceClass");

            // unmarshal attributes
            ListOfClassOfServiceType.ServiceClass val = ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "ServiceClass");
            val = ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceClass");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes COSOtherAssocType.OtherAssociation entries as OtherAssociation elements with content
     * and no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_271( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            COSOtherAssocType.OtherAssociation item = (COSOtherAssocType.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

}
