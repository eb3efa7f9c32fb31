/*
 * OrderKeysType holds an order identifier, an optional group of associated item IDs and an
 * optional refs attribute, and converts itself to and from XML through the JiBX runtime contexts.
 * Reading runs in two passes: the attribute method reads refs, then the element method reads
 * OrderID and, if present, the AssociatedIDs wrapper, whose list is filled through
 * JiBX_farelogix_ndcMungeAdapter. Writing mirrors this: the refs attribute first, then the
 * elements in the same order. Each static method pushes its object onto the context before working
 * on children and pops it afterwards, so nested calls see the right current object. Instances
 * passed in are reused and filled in place, and absent optional parts are stored as null.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OrderKeysType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Always read and written: unmarshal calls the OrderIDType unmarshaller with no presence
     * check, and marshal hands this value to the marshaller even when it is null.
     */
    private OrderIDType m_orderID;
    /**
     * Null means no AssociatedIDs element was read, and none will be written.
     */
    private AssociatedIDs m_associatedIDs;
    /**
     * Raw text of the refs attribute; null when the attribute is absent, and then marshalAttr
     * writes no attribute.
     */
    private String m_refs;

    public OrderIDType getOrderID() {
        return m_orderID;
    }

    public void setOrderID(OrderIDType orderID) {
        this.m_orderID = orderID;
    }

    public AssociatedIDs getAssociatedIDs() {
        return m_associatedIDs;
    }

    public void setAssociatedIDs(AssociatedIDs associatedIDs) {
        this.m_associatedIDs = associatedIDs;
    }

    public String getRefs() {
        return m_refs;
    }

    public void setRefs(String refs) {
        this.m_refs = refs;
    }

    /**
     * Holds only the content of the AssociatedIDs element; the enclosing OrderKeysType writes and
     * consumes the wrapper's start and end tags.
     */
    public static class AssociatedIDs implements Serializable {
        /**
         * Starts as an empty list, so a new instance never returns null here unless the setter is
         * given null.
         */
        private List<AssociatedID> m_associatedIDList = new ArrayList<AssociatedID>();

        public List<AssociatedID> getAssociatedIDList() {
            return m_associatedIDList;
        }

        public void setAssociatedIDList(List<AssociatedID> associatedIDList) {
            this.m_associatedIDList = associatedIDList;
        }

        /**
         * One entry of the list, with three optional children that are read and written in a fixed
         * order.
         */
        public static class AssociatedID implements Serializable {
            private OrderItemID m_orderItemID;
            private OfferItemID m_offerItemID;
            private ServiceIDType m_serviceID;

            public OrderItemID getOrderItemID() {
                return m_orderItemID;
            }

            public void setOrderItemID(OrderItemID orderItemID) {
                this.m_orderItemID = orderItemID;
            }

            public OfferItemID getOfferItemID() {
                return m_offerItemID;
            }

            public void setOfferItemID(OfferItemID offerItemID) {
                this.m_offerItemID = offerItemID;
            }

            public ServiceIDType getServiceID() {
                return m_serviceID;
            }

            public void setServiceID(ServiceIDType serviceID) {
                this.m_serviceID = serviceID;
            }


            /** Generated constructor. */
            public static AssociatedID JiBX_farelogix_ndc_newinstance_1_0(AssociatedID obj, UnmarshallingContext ctx)
                    throws JiBXException {

                // Reuses the instance it is given so unmarshalling can fill an existing object; it
                // creates one only when obj is null.
                if (obj == null) {
                    obj = new AssociatedID();
                }
                return obj;
            }


            /** Generated deserialization method. */
            public static AssociatedID JiBX_farelogix_ndc_unmarshal_1_0(AssociatedID obj,
                                                                        UnmarshallingContext ctx) throws JiBXException {
                // Makes obj the current object for the nested unmarshallers; popObject at the end
                // must balance this push.
                ctx.pushTrackedObject(obj);

                // parse content for first child
                OrderItemID orderItemIDValue1 = null;
                // Each child is tried in turn: OrderItemID, then OfferItemID, then ServiceIDType.
                // A missing child yields null, which overwrites any earlier value on a reused
                // object. For example, if only a ServiceIDType element is present, both earlier
                // setters receive null.
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx)) {
                    // The current value is passed in so the child unmarshaller can fill it in
                    // place.
                    OrderItemID temp = obj.getOrderItemID();
                    orderItemIDValue1 = (OrderItemID) ((IUnmarshallingContext) ctx
                            ).getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").unmarshal(temp, ctx);
                }
                obj.setOrderItemID(orderItemIDValue1);

                // parse content for second child
                OfferItemID offerItemIDValue1 = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").isPresent(ctx)) {
                    OfferItemID temp = obj.getOfferItemID();
                    offerItemIDValue1 = (OfferItemID) ((IUnmarshallingContext) ctx
                            ).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").unmarshal(temp, ctx);
                }
                obj.setOfferItemID(offerItemIDValue1);

                // parse content for third child
                ServiceIDType serviceIDValue1 = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").isPresent(ctx)) {
                    ServiceIDType temp = obj.getServiceID();
                    serviceIDValue1 = (ServiceIDType) ((IUnmarshallingContext) ctx
                            ).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").unmarshal(temp, ctx);
                }
                obj.setServiceID(serviceIDValue1);

                ctx.popObject();
                return obj;
            }


            /** Generated serialization method. */
            public static void JiBX_farelogix_ndc_marshal_1_0(AssociatedID obj,
                                                              MarshallingContext ctx) throws JiBXException {

                // Only non-null children are written, in the same order they are read, so an entry
                // with all three fields null produces no content.
                ctx.pushObject(obj);
                if (obj.getOrderItemID() != null) {
                    OrderItemID orderItemIDValue1 = obj.getOrderItemID();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OrderItemID"
                            ).marshal(orderItemIDValue1, ctx);
                }
                if (obj.getOfferItemID() != null) {
                    OfferItemID offerItemIDValue1 = obj.getOfferItemID();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OfferItemID"
                            ).marshal(offerItemIDValue1, ctx);
                }
                if (obj.getServiceID() != null) {
                    ServiceIDType serviceIDValue1 = obj.getServiceID();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceIDType"
                            ).marshal(serviceIDValue1, ctx);
                }
                ctx.popObject();
            }
        }


        /** Generated constructor. */
        public static AssociatedIDs JiBX_farelogix_ndc_newinstance_1_0(AssociatedIDs obj, UnmarshallingContext ctx)
                throws JiBXException {

            if (obj == null) {
                obj = new AssociatedIDs();
            }
            return obj;
        }


        /** Generated deserialization method. */
        public static AssociatedIDs JiBX_farelogix_ndc_unmarshal_1_0(AssociatedIDs obj,
                                                                     UnmarshallingContext ctx) throws JiBXException {
            // The adapter's newinstance takes the current list (or supplies one), the adapter's
            // unmarshal fills it from the child elements, and the result replaces the stored list.
            ctx.pushTrackedObject(obj);

            // parse content for first child
            obj.setAssociatedIDList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_369(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getAssociatedIDList(), ctx),
                    ctx));
            ctx.popObject();
            return obj;
        }


        /** Generated serialization method. */
        public static void JiBX_farelogix_ndc_marshal_1_0(AssociatedIDs obj,
                                                          MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Writes the list entries only; the AssociatedIDs tags around them come from the
            // caller.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_369(
                    obj.getAssociatedIDList(), ctx);
            ctx.popObject();
        }
    }


    /** Generated constructor. */
    public static OrderKeysType JiBX_farelogix_ndc_newinstance_1_0(OrderKeysType obj, UnmarshallingContext ctx)
            throws JiBXException {

        if (obj == null) {
            obj = new OrderKeysType();
        }
        return obj;
    }


    /** Generated deserialization method for attributes. */
    public static OrderKeysType JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderKeysType obj,
                                                                     UnmarshallingContext ctx) throws JiBXException {
        // process attribute refs - simple property
        ctx.pushTrackedObject(obj);
        // A null default means an absent attribute yields null, which also clears refs on a reused
        // object.
        String attrValue = ctx.attributeText(null, "refs", null);
        obj.setRefs(attrValue);
        ctx.popObject();
        return obj;
    }


    /** Generated deserialization method. */
    public static OrderKeysType JiBX_farelogix_ndc_unmarshal_1_0(OrderKeysType obj,
                                                                 UnmarshallingContext ctx) throws JiBXException {

        // unmarshal element properties
        ctx.pushObject(obj);

        // parse content for first child
        OrderIDType orderIDValue1 = null;
        // Unlike AssociatedIDs, OrderID has no isPresent check here, so the unmarshaller is called
        // at the current position whatever element is there.
        OrderIDType temp1 = obj.getOrderID();
        orderIDValue1 = (OrderIDType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                "com.evtavan.farelogix.ndc.OrderIDType").unmarshal(temp1, ctx);
        obj.setOrderID(orderIDValue1);

        // parse content for second child
        AssociatedIDs associatedIDsValue1 = null;
        // AssociatedIDs is optional and matched by element name; when it is absent the setter
        // receives null.
        if (((IUnmarshallingContext) ctx).isAt(null, "AssociatedIDs")) {
            // Consumes the wrapper start tag so the nested unmarshal sees only the list entries;
            // the matching end tag is consumed after it returns.
            ctx.parsePastStartTag(null, "AssociatedIDs");
            AssociatedIDs temp2 = obj.getAssociatedIDs();
            temp2 = (AssociatedIDs.JiBX_farelogix_ndc_newinstance_1_0(temp2, ctx));
            associatedIDsValue1 = (AssociatedIDs.JiBX_farelogix_ndc_unmarshal_1_0(temp2, ctx));
            ctx.parsePastCurrentEndTag(null, "AssociatedIDs");
        }
        obj.setAssociatedIDs(associatedIDsValue1);

        ctx.popObject();
        return obj;
    }


    /** Generated unmarshal method. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class's name and passes this as the
        // target, so the static methods fill the current instance.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").unmarshal(this, ctx);
    }


    /** Generated serialization method for attributes. */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderKeysType obj,
                                                          MarshallingContext ctx) throws JiBXException {
        // Writes refs only when non-null, so an absent attribute stays absent after a read and a
        // write.
        ctx.pushObject(obj);
        // start with attribute refs - simple property
        if (obj.getRefs() != null) {
            String attrValue = obj.getRefs();
            ctx.attribute(0, "refs", attrValue);
        }
        ctx.popObject();
    }


    /** Generated serialization method. */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderKeysType obj,
                                                      MarshallingContext ctx) throws JiBXException {

        // output element properties
        ctx.pushObject(obj);
        // Passed on unconditionally, matching the unconditional read.
        OrderIDType orderIDValue1 = obj.getOrderID();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OrderIDType"
                ).marshal(orderIDValue1, ctx);
        if (obj.getAssociatedIDs() != null) {
            AssociatedIDs associatedIDsValue1 = obj.getAssociatedIDs();
            // The wrapper tags are written here around the list content, because AssociatedIDs
            // writes its entries without them.
            ctx.startTag(0, "AssociatedIDs");
            AssociatedIDs.JiBX_farelogix_ndc_marshal_1_0(associatedIDsValue1, ctx);
            ctx.endTag(0, "AssociatedIDs");
        }
        ctx.popObject();
    }


    /** Generated marshal method. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller registered under this class's name, so output goes through the
        // static attribute and element methods.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderKeysType").marshal(this, ctx);
    }


    /** Generated test method for attributes. */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
            throws JiBXException {
        // True only if a refs attribute is on the current element; no other attribute is checked.
        return ctx.hasAttribute(null, "refs");
    }


    /** Generated test method for child element. */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
        // True if either child can start here. For example, content that opens directly with
        // AssociatedIDs still passes, even though unmarshal would then read OrderID first.
        return (
                ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType"
                ).isPresent(ctx)
                        || ((IUnmarshallingContext) ctx).isAt(null, "AssociatedIDs"));
    }


    /** Generated binding name lookup. */
    public String JiBX_getName() {
        // Returns the same class-name string used for marshaller and unmarshaller lookups in
        // marshal and unmarshal.
        return "com.evtavan.farelogix.ndc.OrderKeysType";
    }


    /** Factory binding identifier. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderKeysType";
    }
}
