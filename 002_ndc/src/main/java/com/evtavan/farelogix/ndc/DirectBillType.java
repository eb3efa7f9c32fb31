package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Data holder for a direct-bill party, bound to XML by the JiBX binding named in JiBX_bindingList;
 * the static JiBX_ methods read and write its child elements and the refs attribute.
 */
public class DirectBillType implements Serializable, IUnmarshallable, IMarshallable {

    private String directBillID;

    private String companyName;

    private String contactName;

    private Address address;

    private String refs;

    /**
     * Lists the binding factory that the JiBX runtime uses to look up the marshaller and
     * unmarshaller for this class; renaming it breaks the getMarshaller and getUnmarshaller
     * lookups.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getDirectBillID() {
        return directBillID;
    }

    public void setDirectBillID(String directBillID) {
        this.directBillID = directBillID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Factory method for instances of class DirectBillType.
     * @param ctx UnmarshallingContext
     * @return new instance
     */
    public static DirectBillType JiBX_farelogix_ndc_newinstance_1_0(DirectBillType instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Reuses an existing instance when one is passed in, so unmarshalling into a populated
        // object overwrites its fields instead of replacing the object.
        if (instance == null) {
            instance = new DirectBillType();
        }
        return instance;
    }

    /**
     * Attribute unmarshalling for object of class DirectBillType.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectBillType JiBX_farelogix_ndc_unmarshalAttr_1_0(DirectBillType instance, UnmarshallingContext ctx)
            throws JiBXException {

        // Tracked push lets the context report this object as the current one while attributes are
        // read.
        ctx.pushTrackedObject(instance);
            // An absent refs attribute yields null, which clears any earlier value on a reused
            // instance.
            instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshalling for object of class DirectBillType.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectBillType JiBX_farelogix_ndc_unmarshal_1_0(DirectBillType instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
            // Children are read in fixed order DirectBillID, CompanyName, ContactName, Address;
            // each optional, a missing element gives null, and elements out of this order are not
            // matched.
            instance.setDirectBillID(ctx.parseElementText(null, "DirectBillID", null));
            instance.setCompanyName(ctx.parseElementText(null, "CompanyName", null));
            instance.setContactName(ctx.parseElementText(null, "ContactName", null));

            // check for element Address
            if (((IUnmarshallingContext)ctx).isAt(null, "Address")) {

                // Consumes the Address start tag here because Address has no element name of its
                // own inside its unmarshaller; the end tag is consumed after its content.
                ctx.parsePastStartTag(null, "Address");

                // Passes the current Address so a reused DirectBillType keeps and refills its
                // existing Address object.
                instance.setAddress(DirectBillType.Address.JiBX_farelogix_ndc_unmarshal_1_0(DirectBillType.Address.JiBX_farelogix_ndc_newinstance_1_0(instance.getAddress(),
                    ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Address");
            } else {

                // nothing present, set to null
                instance.setAddress((Address)null);
            }
        ctx.popObject();
        return instance;
    }

    /**
     * Main unmarshalling entry point for objects of class DirectBillType.
     * @param ctx UnmarshallingContext
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // Dispatches through the binding factory by class name, so the name must match the one in
        // JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectBillType")
            .unmarshal(this, ctx);
    }

    // default constructor
    public DirectBillType() {
    }

    /**
     * Must return the same class name used for the marshaller and unmarshaller lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DirectBillType";
    }

    /**
     * Attribute marshalling for object of class DirectBillType.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DirectBillType instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        if (instance.getRefs() != null) {
             // The refs attribute is written only when non-null, so null and absent round-trip the
             // same way.
             ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Marshalling for object of class DirectBillType.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DirectBillType instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
            // The result of element() is chained through current so each child is written to the
            // same output in sequence.
            MarshallingContext current = ctx;
            if (instance.getDirectBillID() != null) { current = current.element(0, "DirectBillID", instance.getDirectBillID()); }
            if (instance.getCompanyName() != null) { current = current.element(0, "CompanyName", instance.getCompanyName()); }
            // Null fields are skipped, so the written order matches the order the unmarshaller
            // expects.
            if (instance.getContactName() != null) { current.element(0, "ContactName", instance.getContactName()); }

            // content present, marshal element
            if(instance.getAddress() != null) {
                DirectBillType.Address address = instance.getAddress();
                // Start and end tags are written here because the Address marshaller writes only
                // the content inside them.
                ctx.startTag(0, "Address");
                DirectBillType.Address.JiBX_farelogix_ndc_marshal_1_0(address, ctx);
                ctx.endTag(0, "Address");
            }
        ctx.popObject();
    }

    /**
     * Main marshalling entry point for objects of class DirectBillType.
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.DirectBillType")
            .marshal(this, ctx);
    }

    /**
     * Check presence of attributes on object of class DirectBillType.
     * @param ctx UnmarshallingContext
     * @return <code>true</code> if any attributes found, <code>false</code> if not
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Check presence of elements on object of class DirectBillType.
     * @param ctx UnmarshallingContext
     * @return <code>true</code> if any element content found, <code>false</code> if not
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the reader is at any child element this type accepts, letting an enclosing
        // unmarshaller decide whether an optional DirectBillType is present.
        boolean found = ctx.isAt(null, "DirectBillID") ||
            ctx.isAt(null, "CompanyName") || ctx.isAt(null, "ContactName");
        found = found || ((IUnmarshallingContext)ctx).isAt(null, "Address");
        return found;
    }

    /**
     * Wrapper holding up to three address forms, each handled by its own bound unmarshaller and
     * marshaller.
     */
    public static class Address implements Serializable {

        private StructuredAddress structuredAddress;
        private SimpleAddrType simpleAddress;
        private PaymentAddrType paymentAddress;

        public StructuredAddress getStructuredAddress() {
            return structuredAddress;
        }

        public void setStructuredAddress(StructuredAddress structuredAddress) {
            this.structuredAddress = structuredAddress;
        }

        public SimpleAddrType getSimpleAddress() {
            return simpleAddress;
        }

        public void setSimpleAddress(SimpleAddrType simpleAddress) {
            this.simpleAddress = simpleAddress;
        }

        public PaymentAddrType getPaymentAddress() {
            return paymentAddress;
        }

        public void setPaymentAddress(PaymentAddrType paymentAddress) {
            this.paymentAddress = paymentAddress;
        }

        /**
         * Factory method for instances of class Address.
         * @param ctx UnmarshallingContext
         * @return new instance
         */
        public static DirectBillType.Address JiBX_farelogix_ndc_newinstance_1_0(DirectBillType.Address instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (instance == null) {
                instance = new DirectBillType.Address();
            }
            return instance;
        }

        /**
         * Unmarshalling for object of class Address.
         * @param instance incoming object instance
         * @param ctx UnmarshallingContext
         * @return outgoing object instance
         */
        public static DirectBillType.Address JiBX_farelogix_ndc_unmarshal_1_0(DirectBillType.Address instance, UnmarshallingContext ctx)
                throws JiBXException {

            // Each nested unmarshaller gets the old field value, so a reused Address is refilled
            // rather than replaced.
            ctx.pushTrackedObject(instance);
                	// set object value, getting old value
            StructuredAddress structuredAddress = instance.getStructuredAddress();
            // Order StructuredAddress, SimpleAddrType, PaymentAddrType must match the marshal
            // order below for round-tripping.
            instance.setStructuredAddress((StructuredAddress)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(structuredAddress, ctx));
            	// set object value, getting old value
            SimpleAddrType simpleAddress = instance.getSimpleAddress();
            instance.setSimpleAddress((SimpleAddrType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(simpleAddress, ctx));
            	// set object value, getting old value
            PaymentAddrType paymentAddress = instance.getPaymentAddress();
            instance.setPaymentAddress((PaymentAddrType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(paymentAddress, ctx));
            ctx.popObject();
            return instance;
        }

        /**
         * Marshalling for object of class Address.
         * @param instance incoming object instance
         * @param ctx MarshallingContext
         * @exception JiBXException on marshalling error
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(DirectBillType.Address instance, MarshallingContext ctx)
                throws JiBXException {

            ctx.pushObject(instance);
                // Null values are passed straight to each nested marshaller.
                StructuredAddress structuredAddress = instance.getStructuredAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(structuredAddress, ctx);
                SimpleAddrType simpleAddress = instance.getSimpleAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(simpleAddress, ctx);
                PaymentAddrType paymentAddress = instance.getPaymentAddress();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(paymentAddress, ctx);
            ctx.popObject();
        }

        // default constructor
        public Address() {
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DirectBillType";
    }
}
