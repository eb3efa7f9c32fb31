/*
 * Converts a primary contact between Java objects and XML through the JiBX runtime. The XML holds
 * a Name element, then Contact entries outside it. Name carries optional policy/meta attributes
 * and contains a Surname with an optional refs attribute and text, then optional Given and Middle
 * entries. The static unmarshal method reads these parts in that fixed order and the static
 * marshal method writes them in the same order, so a change to one side must be made to the other.
 * Each Contact holds one of four contact kinds, guarded by a choice marker. The instance marshal
 * and unmarshal methods look up the handler registered under this class name.
 */
package com.evtavan.farelogix.ndc;

public class PrimaryContact implements java.io.Serializable, org.jibx.runtime.IUnmarshallable,
        org.jibx.runtime.IMarshallable
{
    /**
     * Text of the Surname element inside Name. It is read with parseContentText and written back
     * as Surname's content.
     */
    private String nameSurnameString;

    /**
     * Value of the optional refs attribute on Surname. It is null when the attribute is absent on
     * read, and the attribute is left out on write while it is null.
     */
    private String nameSurnameRefs;

    /**
     * Given entries that follow Surname inside Name. The list starts empty, but unmarshalling
     * replaces it with null when the adapter's Given test returns false, so code reading a parsed
     * object must allow for null; marshal writes nothing for a null list.
     */
    private java.util.List<Given> givenList = new java.util.ArrayList<Given>();

    /**
     * Middle entries that follow the Given entries inside Name. They follow the same null rules as
     * givenList: set to null on read when the adapter's Middle test returns false, and skipped on
     * write when null.
     */
    private java.util.List<Middle> middleList = new java.util.ArrayList<Middle>();

    /**
     * Attributes of the Name element itself. This is null when the group's attribute test finds
     * none on read, and nothing is written for it while it is null.
     */
    private com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup nameObjectPolicyMetaAttrGroup;

    /**
     * Contact entries that follow the closing Name tag. Unlike the Given and Middle lists, no
     * presence test guards this list on either read or write.
     */
    private java.util.List<Contact> contactList = new java.util.ArrayList<Contact>();

    /**
     * Default constructor.
     */
    public PrimaryContact() {
        super();
    }

    /**
     * Gets the nameSurnameString value.
     */
    public String getNameSurnameString() {
        return nameSurnameString;
    }

    /**
     * Sets the nameSurnameString value.
     * @param nameSurnameString to set.
     */
    public void setNameSurnameString(String nameSurnameString) {
        this.nameSurnameString = nameSurnameString;
    }

    /**
     * Gets the nameSurnameRefs value.
     */
    public String getNameSurnameRefs() {
        return nameSurnameRefs;
    }

    /**
     * Sets the nameSurnameRefs value.
     * @param nameSurnameRefs to set.
     */
    public void setNameSurnameRefs(String nameSurnameRefs) {
        this.nameSurnameRefs = nameSurnameRefs;
    }

    /**
     * Gets the givenList value.
     */
    public java.util.List<Given> getGivenList() {
        // Returns the stored list itself, so entries added through it are what marshal later
        // writes.
        return givenList;
    }

    /**
     * Sets the givenList value.
     * @param givenList to set.
     */
    public void setGivenList(java.util.List<Given> givenList) {
        // Stores the reference as given. Null is accepted and makes marshal write no Given
        // entries.
        this.givenList = givenList;
    }

    /**
     * Gets the middleList value.
     */
    public java.util.List<Middle> getMiddleList() {
        return middleList;
    }

    /**
     * Sets the middleList value.
     * @param middleList to set.
     */
    public void setMiddleList(java.util.List<Middle> middleList) {
        this.middleList = middleList;
    }

    /**
     * Gets a attribute for attribute group.
     * @see com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
     */
    public com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup getNameObjectPolicyMetaAttrGroup() {
        return nameObjectPolicyMetaAttrGroup;
    }

    /**
     * Sets a attribute for attribute group.
     * @param nameObjectPolicyMetaAttrGroup to set.
     * @see com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
     */
    public void setNameObjectPolicyMetaAttrGroup(
        com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup nameObjectPolicyMetaAttrGroup) {
        this.nameObjectPolicyMetaAttrGroup = nameObjectPolicyMetaAttrGroup;
    }

    /**
     * Gets the contactList value.
     */
    public java.util.List<Contact> getContactList() {
        return contactList;
    }

    /**
     * Sets the contactList value.
     * @param contactList to set.
     */
    public void setContactList(java.util.List<Contact> contactList) {
        this.contactList = contactList;
    }

    /**
     * List of the JiBX binding definition names.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * <p>Construct instance if not already present.<p>
     * 
     * @param obj instance to be used
     * @param ctx unmarshalling context
     * @return instance (created if original was null)
     * @throws org.jibx.runtime.JiBXException on error in unmarshalling
     */
    public static PrimaryContact JiBX_farelogix_ndc_newinstance_1_0(PrimaryContact obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Reuses a supplied instance so unmarshalling can fill an existing object. Only a null
        // argument leads to a new PrimaryContact.
        if (obj == null) {
            obj = new PrimaryContact();
        }
        return obj;
    }

    /**
     * <p>Set object based on content from XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx unmarshalling context
     * @return object that was unmarshalled
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static PrimaryContact JiBX_farelogix_ndc_unmarshal_1_0(PrimaryContact obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Makes obj the current tracked object while its parts are parsed. The popObject before
        // the return must balance this push.
        ctx.pushTrackedObject(obj);
        // The attribute group is read between reaching and passing the Name start tag, while
        // Name's attributes are current. Moving past the tag first would leave them unread.
        ctx.parseToStartTag(null, "Name");
        (obj)
            .setNameObjectPolicyMetaAttrGroup(com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
                .JiBX_farelogix_ndc_attrTest_1_0(ctx) == false ? null
                        : com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
                                .JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
                                    .JiBX_farelogix_ndc_newinstance_1_0((obj)
                                        .getNameObjectPolicyMetaAttrGroup(), ctx), ctx));
        // Surname is expected as the next element inside Name. It is read before any Given or
        // Middle entry because the parse runs strictly in sequence.
        ctx.parsePastStartTag(null, "Name");
        ctx.parseToStartTag(null, "Surname");
        // refs is read while the Surname start tag is still current. The null default leaves the
        // field null when the attribute is missing.
        obj.setNameSurnameRefs(ctx.attributeText(null, "refs", null));
        ctx.parsePastStartTag(null, "Surname");
        // Stores Surname's text content. parsePastCurrentEndTag then consumes Surname's closing
        // tag so the parser sits before any Given entry.
        obj.setNameSurnameString(ctx.parseContentText());
        ctx.parsePastCurrentEndTag(null, "Surname");
        // Given entries are optional. When the adapter test returns false, the list is set to null
        // rather than left empty; otherwise the current list goes through the adapter's
        // newinstance and is then filled.
        obj.setGivenList(JiBX_farelogix_ndcMungeAdapter
            .JiBX_farelogix_ndc_test_1_7(ctx) == false ? null
                    : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_8(JiBX_farelogix_ndcMungeAdapter
                        .JiBX_farelogix_ndc_newinstance_1_0(obj.getGivenList(), ctx), ctx));
        // Middle uses the same test-then-fill pattern. It must come after all Given entries,
        // because the parser has already moved past them.
        obj.setMiddleList(JiBX_farelogix_ndcMungeAdapter
            .JiBX_farelogix_ndc_test_1_8(ctx) == false ? null
                    : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_9(JiBX_farelogix_ndcMungeAdapter
                        .JiBX_farelogix_ndc_newinstance_1_0(obj.getMiddleList(), ctx), ctx));
        // Closes Name. The Contact entries read next lie outside it and are read with no presence
        // test.
        ctx.parsePastCurrentEndTag(null, "Name");
        (obj)
            .setContactList(JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_unmarshal_1_10(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0((obj)
                    .getContactList(), ctx), ctx));
        // Balances the pushTrackedObject at the start of the method.
        ctx.popObject();
        return obj;
    }

    /**
     * <p>Write object content to XML.<p>
     * 
     * @param obj instance to be used
     * @param ctx marshalling context
     * @throws org.jibx.runtime.JiBXException on error within binding
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PrimaryContact obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        // The write order mirrors the read order exactly: Name attributes, Surname, Given, Middle,
        // end of Name, then the Contact entries.
        ctx.pushObject(obj);
        // The Name start tag declares the ns1 prefix for the namespace at the listed binding
        // index. The returned context is kept in mCurrent so the start tag can be closed later.
        org.jibx.runtime.impl.MarshallingContext mCurrent = ctx
            .startTagNamespaces(0, "Name", new int[] {3}, new String[] {"ns1"});
        com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup nameObjectPolicyMetaAttrGroup = (obj)
            .getNameObjectPolicyMetaAttrGroup();
        // The attribute group is optional. It must be written before closeStartContent, because
        // XML attributes cannot follow the close of a start tag.
        if (nameObjectPolicyMetaAttrGroup != null) {
            com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup
                .JiBX_farelogix_ndc_marshalAttr_1_0(nameObjectPolicyMetaAttrGroup, ctx);
        }
        mCurrent = mCurrent.closeStartContent();
        // Surname declares the ns1 prefix again, on its own start tag.
        mCurrent = ctx.startTagNamespaces(0, "Surname", new int[] {3}, new String[] {"ns1"});
        // refs is written only when non-null, matching the null default used when reading.
        if (obj.getNameSurnameRefs() != null) {
            mCurrent = mCurrent.attribute(0, "refs", obj.getNameSurnameRefs());
        }
        // Surname's start tag is closed, its text written and its end tag emitted in one chain.
        // The element is written on every call, whatever nameSurnameString holds.
        mCurrent = mCurrent.closeStartContent().content(obj.getNameSurnameString())
            .endTag(0, "Surname");
        java.util.List givenList = obj.getGivenList();
        // A null list, as unmarshalling leaves it when no Given entries were found, writes
        // nothing.
        if (givenList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_41(givenList, ctx);
        }
        java.util.List middleList = obj.getMiddleList();
        // A null Middle list likewise writes nothing, so the Middle entries stay optional on
        // output.
        if (middleList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_42(middleList, ctx);
        }
        // Name is closed before the contacts, so they land outside it, where the unmarshal side
        // reads them.
        mCurrent = mCurrent.endTag(0, "Name");
        // Contact entries are written on every call, with no presence guard.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_43(obj.getContactList(), ctx);
        ctx.popObject();
    }
    /**
     * org.jibx.runtime.IUnmarshallable.unmarshal.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        (ctx
            .getUnmarshaller("com.evtavan.farelogix.ndc.PrimaryContact")).unmarshal(this, ctx);
    }

    /**
     * org.jibx.runtime.IUnmarshallable.JiBX_getName.
     */
    public java.lang.String JiBX_getName() {
        // The context uses this name as the key to find the registered marshaller and unmarshaller
        // for the class.
        return "com.evtavan.farelogix.ndc.PrimaryContact";
    }

    /**
     * org.jibx.runtime.IMarshallable.marshal.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        (ctx
            .getMarshaller("com.evtavan.farelogix.ndc.PrimaryContact")).marshal(this, ctx);
    }

    /**
     * Value subclass for contact element.
     */
    public static class Contact extends com.evtavan.farelogix.ndc.KeyObjectBaseType 
        implements java.io.Serializable {
        
        /**
         * Which of the four contact kinds this instance holds; -1 means none has been chosen. Only
         * setChoiceSelect assigns the four constants below, and clearChoiceSelect restores -1.
         */
        private int choiceSelect = -1;
        private final static int PHONE_CONTACT_CHOICE = 0;
        private final static int OTHER_CONTACT_METHOD_CHOICE = 1;
        private final static int EMAIL_CONTACT_CHOICE = 2;
        private final static int ADDRESS_CONTACT_CHOICE = 3;

        private com.evtavan.farelogix.ndc.PhoneContact phoneContact;

        private com.evtavan.farelogix.ndc.OtherContactMethodType otherContactMethod;

        private com.evtavan.farelogix.ndc.EmailType emailContact;

        private com.evtavan.farelogix.ndc.AddressContact addressContact;

        /**
         * Default constructor.
         */
        public Contact() {
            super();
        }
        
    /**
     * Fixes the choice on first use and allows repeat calls with the same value. A different value
     * throws until clearChoiceSelect resets the marker. Example: setEmailContact(e) sets choice 2,
     * and setEmailContact(e2) then succeeds. A later setPhoneContact(p) throws
     * IllegalStateException and leaves phoneContact unchanged, because the check runs before the
     * field assignment.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect==-1) {
            choiceSelect = choice;
        } else if (choiceSelect!=choice) {
            throw new java.lang.IllegalStateException("Need to call "
                +"clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the choice marker, not the four fields, so a value set under the previous choice
     * stays in its field, but marshalling no longer writes it.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }
    
    /**
     * True only while the phone choice is selected, even when phoneContact itself is null.
     */
    public boolean ifPhoneContact() {
        return choiceSelect==PHONE_CONTACT_CHOICE;
    }

    /**
     * Gets the phoneContact value.
     * @see com.evtavan.farelogix.ndc.PhoneContact
     */
    public com.evtavan.farelogix.ndc.PhoneContact getPhoneContact() {
        return phoneContact;
    }

    /**
     * Sets the phoneContact value.
     * @param phoneContact to set.
     * @see com.evtavan.farelogix.ndc.PhoneContact
     */
    public void setPhoneContact(com.evtavan.farelogix.ndc.PhoneContact phoneContact) {
        // The choice is checked before the assignment, so a rejected call leaves the field
        // untouched. Passing null still selects the phone choice.
        setChoiceSelect(PHONE_CONTACT_CHOICE);
        this.phoneContact = phoneContact;
    }

    public boolean ifOtherContactMethod() {
        return choiceSelect==OTHER_CONTACT_METHOD_CHOICE;
    }

    /**
     * Gets the otherContactMethod value.
     * @see com.evtavan.farelogix.ndc.OtherContactMethodType
     */
    public com.evtavan.farelogix.ndc.OtherContactMethodType getOtherContactMethod() {
        return otherContactMethod;
    }

    /**
     * Sets the otherContactMethod value.
     * @param otherContactMethod to set.
     * @see com.evtavan.farelogix.ndc.OtherContactMethodType
     */
    public void setOtherContactMethod(
        com.evtavan.farelogix.ndc.OtherContactMethodType otherContactMethod) {
        // Same rule as the other setters: a different existing choice makes this throw before
        // otherMethod is stored.
        setChoiceSelect(OTHER_CONTACT_METHOD_CHOICE);
        this.otherContactMethod = otherContactMethod;
    }

    public boolean ifEmailContact() {
        return choiceSelect==EMAIL_CONTACT_CHOICE;
    }

    /**
     * Gets the emailContact value.
     * @see com.evtavan.farelogix.ndc.EmailType
     */
    public com.evtavan.farelogix.ndc.EmailType getEmailContact() {
        return emailContact;
    }

    /**
     * Sets the emailContact value.
     * @param emailContact to set.
     * @see com.evtavan.farelogix.ndc.EmailType
     */
    public void setEmailContact(com.evtavan.farelogix.ndc.EmailType emailContact) {
        // Selects the email choice (2). It throws if another choice is already set.
        setChoiceSelect(EMAIL_CONTACT_CHOICE);
        this.emailContact = emailContact;
    }

    public boolean ifAddressContact() {
        return choiceSelect==ADDRESS_CONTACT_CHOICE;
    }

    /**
     * Returns the field whatever the current choice is, for example a value kept after
     * clearChoiceSelect. Callers should check ifAddressContact first.
     */
    public com.evtavan.farelogix.ndc.AddressContact getAddressContact() {
        return addressContact;
    }

    /**
     * Sets the addressContact value.
     * @param addressContact to set.
     * @see com.evtavan.farelogix.ndc.AddressContact
     */
    public void setAddressContact(com.evtavan.farelogix.ndc.AddressContact addressContact) {
        // Selects the address choice (3) before storing. It throws if another choice is already
        // set.
        setChoiceSelect(ADDRESS_CONTACT_CHOICE);
        this.addressContact = addressContact;
    }

        /**
         * Creates a Contact only when none is supplied; otherwise the given instance is filled in
         * place.
         */
        public static Contact JiBX_farelogix_ndc_newinstance_2_0(Contact obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj = new Contact();
            }
            return obj;
        }

        /**
         * Only the attributes inherited from KeyObjectBaseType are read; Contact has none of its
         * own.
         */
        public static Contact JiBX_farelogix_ndc_unmarshalAttr_2_0(Contact obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            com.evtavan.farelogix.ndc.KeyObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.popObject();
            return obj;
        }

        /**
         * Tries the registered unmarshallers in order phone, other method, email, address, and
         * takes the first whose isPresent reports a match. If none match, obj returns with its
         * choice and fields unchanged. The chosen setter fixes the choice, so an obj that already
         * holds a different choice makes it throw IllegalStateException.
         */
        public static Contact JiBX_farelogix_ndc_unmarshal_2_0(Contact obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").isPresent(ctx)) {
                (obj)
                    .setPhoneContact(((org.jibx.runtime.IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact")
                            .isPresent(ctx) ? (com.evtavan.farelogix.ndc.PhoneContact) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact")
                                    .unmarshal(obj.getPhoneContact(), ctx) : null);
            } else if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").isPresent(ctx)) {
                (obj)
                    .setOtherContactMethod(((org.jibx.runtime.IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType")
                            .isPresent(ctx) ? (com.evtavan.farelogix.ndc.OtherContactMethodType) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType")
                                    .unmarshal(obj.getOtherContactMethod(), ctx) : null);
            } else if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.EmailType").isPresent(ctx)) {
                (obj)
                    .setEmailContact(((org.jibx.runtime.IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.EmailType")
                            .isPresent(ctx) ? (com.evtavan.farelogix.ndc.EmailType) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ndc.EmailType")
                                    .unmarshal(obj.getEmailContact(), ctx) : null);
            } else if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").isPresent(ctx)) {
                (obj)
                    .setAddressContact(((org.jibx.runtime.IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact")
                            .isPresent(ctx) ? (com.evtavan.farelogix.ndc.AddressContact) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact")
                                    .unmarshal(obj.getAddressContact(), ctx) : null);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the attributes inherited from KeyObjectBaseType.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(Contact obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ndc.KeyObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.popObject();
        }

        /**
         * Writes the contact field the choice marker names, when non-null, in the order phone,
         * other method, email, address.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(Contact obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // choiceSelect holds a single value, so at most one of the four branches below writes
            // anything. A selected field that is null writes nothing.
            ctx.pushObject(obj);
            if (obj.ifPhoneContact() && obj.getPhoneContact() != null) {
                com.evtavan.farelogix.ndc.PhoneContact phoneContact = obj.getPhoneContact();
                ((org.jibx.runtime.IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ndc.PhoneContact")
                        .marshal(phoneContact, ctx);
            }
            if (obj.ifOtherContactMethod() && obj.getOtherContactMethod() != null) {
                com.evtavan.farelogix.ndc.OtherContactMethodType otherContactMethod = (obj)
                    .getOtherContactMethod();
                ((org.jibx.runtime.IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType")
                        .marshal(otherContactMethod, ctx);
            }
            if (obj.ifEmailContact() && obj.getEmailContact() != null) {
                com.evtavan.farelogix.ndc.EmailType emailContact = obj.getEmailContact();
                ((org.jibx.runtime.IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ndc.EmailType")
                        .marshal(emailContact, ctx);
            }
            if (obj.ifAddressContact() && obj.getAddressContact() != null) {
                com.evtavan.farelogix.ndc.AddressContact addressContact = obj.getAddressContact();
                ((org.jibx.runtime.IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ndc.AddressContact")
                        .marshal(addressContact, ctx);
            }
            ctx.popObject();
        }
    }
    /**
     * Value subclass for given element.
     */
    public static class Given implements java.io.Serializable {
        /**
         * Text content of a Given entry.
         */
        private String string;

        /**
         * Optional refs attribute. It is null when absent on read and left out on write while
         * null.
         */
        private String refs;

        /**
         * Default constructor.
         */
        public Given() {
            super();
        }

        /**
         * Gets the string value.
         */
        public String getString() {
            return string;
        }

        /**
         * Sets the string value.
         * @param string to set.
         */
        public void setString(String string) {
            this.string = string;
        }

        /**
         * Gets the refs value.
         */
        public String getRefs() {
            return refs;
        }

        /**
         * Sets the refs value.
         * @param refs to set.
         */
        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Creates a Given only when none is supplied.
         */
        public static Given JiBX_farelogix_ndc_newinstance_1_0(Given obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj = new Given();
            }
            return obj;
        }

        /**
         * Reads refs while the entry's start tag is current. attributeText returns the null
         * default when the attribute is absent.
         */
        public static Given JiBX_farelogix_ndc_unmarshalAttr_1_0(Given obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return obj;
        }

        /**
         * Reads the entry's text content into string.
         */
        public static Given JiBX_farelogix_ndc_unmarshal_1_0(Given obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /**
         * refs is written only when non-null, matching the null default on read.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Given obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Writes string as element content; this method writes no tag of its own.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Given obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

    /**
     * Value subclass for middle element.
     */
    public static class Middle implements java.io.Serializable {
        /**
         * Middle has the same shape as Given: text content plus an optional refs attribute, read
         * and written by the same steps.
         */
        private String string;

        private String refs;

        /**
         * Default constructor.
         */
        public Middle() {
            super();
        }

        /**
         * Gets the string value.
         */
        public String getString() {
            return string;
        }

        /**
         * Sets the string value.
         * @param string to set.
         */
        public void setString(String string) {
            this.string = string;
        }

        /**
         * Gets the refs value.
         */
        public String getRefs() {
            return refs;
        }

        /**
         * Sets the refs value.
         * @param refs to set.
         */
        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Creates a Middle only when none is supplied.
         */
        public static Middle JiBX_farelogix_ndc_newinstance_1_0(Middle obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj = new Middle();
            }
            return obj;
        }

        /**
         * Reads refs while the start tag is current; the field is null when the attribute is
         * missing.
         */
        public static Middle JiBX_farelogix_ndc_unmarshalAttr_1_0(Middle obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return obj;
        }

        /**
         * Reads the entry's text content into string.
         */
        public static Middle JiBX_farelogix_ndc_unmarshal_1_0(Middle obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /**
         * Leaves the refs attribute out while it is null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Middle obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Writes only the text content; this method writes no tag of its own.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Middle obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

   
    /**
     * Returns the same name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PrimaryContact";
    }
}
