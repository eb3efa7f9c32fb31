package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX marshal, unmarshal and test helpers for NDC list elements.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    /**
     * Returns true only when the parser is positioned at a UniqueKeyID start tag. It consumes
     * nothing, so a caller can use it to decide whether the list unmarshaller has anything to
     * read.
     */
    public static boolean JiBX_farelogix_ndc_test_1_351(UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        return ctx.isAt(null, "UniqueKeyID");
    }

    
    /**
     * Appends one UniqueKeyID per consecutive sibling element to the given list and stops at the
     * first element with any other name. Existing entries are kept, and if no UniqueKeyID is
     * present the list comes back unchanged. The returned reference is the same list that was
     * passed in.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_352(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        // The list is pushed so nested unmarshallers see it as the current object. Every path that
        // returns normally pops it. A JiBXException thrown inside the loop skips the pop.
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "UniqueKeyID")) {
                // Stops on the start tag rather than past it, because the attribute reader below
                // must run while the tag's attributes are still current.
                ictx.parseToStartTag(null, "UniqueKeyID");
                NamedAssocType.NamedAssoc.UniqueKeyID new_object = NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                // The unmarshalAttr step may return a different instance, so its result replaces
                // new_object instead of being discarded.
                new_object = NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "UniqueKeyID");
                // A UniqueKeyID is read from attributes only, so the parser moves straight from
                // the start tag to the end tag with no child unmarshal step.
                ictx.parsePastCurrentEndTag(null, "UniqueKeyID");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Same loop shape as the UniqueKeyID reader, but each NamedAssoc also has child content. The
     * attributes are read first, then the content after parsePastStartTag. Swapping those two
     * steps would read attributes after the parser has moved past them.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_353(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "NamedAssoc")) {
                ictx.parseToStartTag(null, "NamedAssoc");
                NamedAssocType.NamedAssoc new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "NamedAssoc");
                new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "NamedAssoc");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Collects consecutive List siblings into an AugPointListType.List list, reading attributes
     * before content as in the NamedAssoc reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_354(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "List")) {
                ictx.parseToStartTag(null, "List");
                AugPointListType.List new_object = AugPointListType.List.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = AugPointListType.List.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "List");
                new_object = AugPointListType.List.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "List");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads consecutive Match elements. Each one holds exactly one AugmentationPoint, which
     * becomes one AugPointInfoType in the list. Neither wrapper's attributes are read.
     * JiBX_farelogix_ndc_marshal_1_363 writes the same two-level nesting.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_355(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Match")) {
                // each Match wraps one AugmentationPoint element
                ictx.parsePastStartTag(null, "Match");
                AugPointInfoType new_object = AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                ictx.parsePastStartTag(null, "AugmentationPoint");
                // Only the content inside AugmentationPoint is mapped. The Match wrapper itself
                // carries no object of its own.
                new_object = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "AugmentationPoint");
                // End tags close innermost first, so AugmentationPoint must be passed before
                // Match.
                ictx.parsePastCurrentEndTag(null, "Match");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes one Incentive element per list item, in iteration order, and writes nothing for an
     * empty list. Every item must be an OfferIncentiveType.Incentive, or the cast throws
     * ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_355(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OfferIncentiveType.Incentive item = (OfferIncentiveType.Incentive)iter.next();
            // Attributes can only be written between startTagNamespaces and closeStartContent, so
            // marshalAttr must stay between those two calls.
            ictx.startTagNamespaces(0, "Incentive", new int[] {3}, new String[] {"ns1"});
            OfferIncentiveType.Incentive.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OfferIncentiveType.Incentive.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Incentive");
        }
        ictx.popObject();
    }

    
    /**
     * Writes one AugPoint element per item, attributes first and then child content. Items must be
     * AugPointType.
     */
    public static void JiBX_farelogix_ndc_marshal_1_356(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointType item = (AugPointType)iter.next();
            ictx.startTagNamespaces(0, "AugPoint", new int[] {3}, new String[] {"ns1"});
            AugPointType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            AugPointType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AugPoint");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each AugPointAssoc as an empty element. closeStartEmpty ends the tag right after the
     * attributes, so no content call or endTag follows.
     */
    public static void JiBX_farelogix_ndc_marshal_1_357(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointListType.List.AugPointAssoc item = (AugPointListType.List.AugPointAssoc)iter.next();
            ictx.startTagNamespaces(0, "AugPointAssoc", new int[] {3}, new String[] {"ns1"});
            AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each NamedAssoc.Group as an empty element that carries attributes only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_358(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.Group item = (NamedAssocType.NamedAssoc.Group)iter.next();
            ictx.startTagNamespaces(0, "Group", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each NamedAssoc.List as an empty element that carries attributes only. The element
     * name matches the one written by JiBX_farelogix_ndc_marshal_1_362, but the item type differs.
     */
    public static void JiBX_farelogix_ndc_marshal_1_359(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.List item = (NamedAssocType.NamedAssoc.List)iter.next();
            ictx.startTagNamespaces(0, "List", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each UniqueKeyID as an empty element that carries attributes only. This matches the
     * reader above, which skips straight to the end tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_360(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.UniqueKeyID item = (NamedAssocType.NamedAssoc.UniqueKeyID)iter.next();
            ictx.startTagNamespaces(0, "UniqueKeyID", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes NamedAssoc elements with attributes and then child content. This is the output
     * counterpart of JiBX_farelogix_ndc_unmarshal_1_353.
     */
    public static void JiBX_farelogix_ndc_marshal_1_361(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc item = (NamedAssocType.NamedAssoc)iter.next();
            ictx.startTagNamespaces(0, "NamedAssoc", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "NamedAssoc");
        }
        ictx.popObject();
    }

    
    /**
     * Writes AugPointListType.List items as List elements with attributes and content. This is the
     * counterpart of JiBX_farelogix_ndc_unmarshal_1_354.
     */
    public static void JiBX_farelogix_ndc_marshal_1_362(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointListType.List item = (AugPointListType.List)iter.next();
            ictx.startTagNamespaces(0, "List", new int[] {3}, new String[] {"ns1"});
            AugPointListType.List.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            AugPointListType.List.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "List");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each AugPointInfoType wrapped as Match, then AugmentationPoint. Neither tag gets
     * attributes, so each start tag is closed immediately.
     */
    public static void JiBX_farelogix_ndc_marshal_1_363(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointInfoType item = (AugPointInfoType)iter.next();
            ictx.startTagNamespaces(0, "Match", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            ictx.startTagNamespaces(0, "AugmentationPoint", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AugmentationPoint");
            // Tags are closed in the reverse of the order they were opened, or the output would
            // not be well formed.
            ictx.endTag(0, "Match");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive Service elements. The start tag is passed without reading attributes, so
     * only child content is mapped.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_363(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Service")) {
                ictx.parsePastStartTag(null, "Service");
                OfferAssociationsType.Services.Service new_object = OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "Service");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Returns true only when positioned at a MediaItems start tag. Nothing is consumed.
     */
    public static boolean JiBX_farelogix_ndc_test_1_363(UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        return ctx.isAt(null, "MediaItems");
    }

    
    /**
     * Reads consecutive MediaItems elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_364(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "MediaItems")) {
                ictx.parsePastStartTag(null, "MediaItems");
                MediaAssocType.MediaItems new_object = MediaAssocType.MediaItems.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = MediaAssocType.MediaItems.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "MediaItems");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads consecutive OtherAssociation elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_365(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OtherAssociation")) {
                ictx.parsePastStartTag(null, "OtherAssociation");
                OtherOfferAssocType.OtherAssociation new_object = OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OtherAssociation");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each Service with no attributes, closing the start tag at once. This mirrors the
     * Service reader, which reads no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_365(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OfferAssociationsType.Services.Service item = (OfferAssociationsType.Services.Service)iter.next();
            ictx.startTagNamespaces(0, "Service", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Service");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each MediaItems element with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_366(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            MediaAssocType.MediaItems item = (MediaAssocType.MediaItems)iter.next();
            ictx.startTagNamespaces(0, "MediaItems", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            MediaAssocType.MediaItems.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "MediaItems");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each OtherAssociation element with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_367(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OtherOfferAssocType.OtherAssociation item = (OtherOfferAssocType.OtherAssociation)iter.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive OrderItemDetail elements, content only. Stops at the first differently
     * named sibling.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_367(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OrderItemDetail")) {
                ictx.parsePastStartTag(null, "OrderItemDetail");
                OrderItemDetails.OrderItemDetail new_object = OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OrderItemDetail");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each OrderItemDetail with content only. Items must be
     * OrderItemDetails.OrderItemDetail.
     */
    public static void JiBX_farelogix_ndc_marshal_1_368(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OrderItemDetails.OrderItemDetail item = (OrderItemDetails.OrderItemDetail)iter.next();
            ictx.startTagNamespaces(0, "OrderItemDetail", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OrderItemDetail");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive AssociatedID elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_369(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "AssociatedID")) {
                ictx.parsePastStartTag(null, "AssociatedID");
                OrderKeysType.AssociatedIDs.AssociatedID new_object = OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "AssociatedID");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each AssociatedID with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_369(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OrderKeysType.AssociatedIDs.AssociatedID item = (OrderKeysType.AssociatedIDs.AssociatedID)iter.next();
            ictx.startTagNamespaces(0, "AssociatedID", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AssociatedID");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive BagDetail elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_370(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "BagDetail")) {
                ictx.parsePastStartTag(null, "BagDetail");
                BaggageItemType.BagDetails.BagDetail new_object = BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "BagDetail");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each BagDetail with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_370(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            BaggageItemType.BagDetails.BagDetail item = (BaggageItemType.BagDetails.BagDetail)iter.next();
            ictx.startTagNamespaces(0, "BagDetail", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BagDetail");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive Flight elements. Attributes are read before the content, so
     * parseToStartTag must come first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_371(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Flight")) {
                ictx.parseToStartTag(null, "Flight");
                FlightType.Flight new_object = FlightType.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = FlightType.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "Flight");
                new_object = FlightType.Flight.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "Flight");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads OriginDestination elements into FlightType objects, not FlightType.Flight. Attributes
     * are read before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_372(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OriginDestination")) {
                ictx.parseToStartTag(null, "OriginDestination");
                FlightType new_object = FlightType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = FlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "OriginDestination");
                new_object = FlightType.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OriginDestination");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes FlightType.Flight items as Flight elements with attributes and then content,
     * mirroring the Flight reader.
     */
    public static void JiBX_farelogix_ndc_marshal_1_372(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            FlightType.Flight item = (FlightType.Flight)iter.next();
            ictx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            FlightType.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            FlightType.Flight.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }

}
