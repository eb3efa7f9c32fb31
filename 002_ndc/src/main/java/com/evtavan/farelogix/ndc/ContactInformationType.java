/*
 * Holds one contact record and maps it to and from XML through the JiBX runtime. The record has a
 * contact type, lists of postal and other addresses, and two independent either-or groups, each
 * guarded by its own selector. The first group is the provided-contact list against a not-provided
 * marker, and the second is an individual reference against a full individual. Reading runs
 * newinstance, then unmarshalAttr for the ContactID attribute, then unmarshal, which walks the
 * child elements in a fixed order and hands list parsing to the munge adapter; writing follows the
 * same order. The nested ContactProvided class applies the same pattern to a choice between e-mail
 * and phone lists.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactInformationType  implements Serializable
{


    private String contactType;
    /**
     * Starts as an empty list, but unmarshalling replaces it with null when no postal addresses
     * are present, so readers must not assume it is non-null.
     */
    private List<PostalAddressType>  postalAddressList = new ArrayList<PostalAddressType>();

    /**
     * Selector for the first choice group, which stays -1 until setContactProvidedList or
     * setContactNotProvided runs.
     */
    private int choiceSelect = -1;
    private static final int CONTACT_PROVIDED_LIST_CHOICE = 0;
    private static final int CONTACT_NOT_PROVIDED_CHOICE = 1;
    private List<ContactProvided>  contactProvidedList = new ArrayList<ContactProvided>();
    private String contactNotProvided;
    private List<OtherAddressType>  otherAddressList = new ArrayList<OtherAddressType>();

    /**
     * Selector for the second choice group, independent of the first, which stays -1 until
     * setIndividualRef or setIndividual runs.
     */
    private int choiceSelect1 = -1;
    private static final int INDIVIDUAL_REF_CHOICE = 0;
    private static final int INDIVIDUAL_CHOICE = 1;
    private String individualRef;
    private IndividualType individual;
    private String contactID;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public List<PostalAddressType> getPostalAddressList() {
        return postalAddressList;
    }

    /**
     * This setter has no selector, unlike the choice setters, so it may be called in any state,
     * including with null.
     */
    public void setPostalAddressList(List<PostalAddressType> postalAddressList) {
        this.postalAddressList = postalAddressList;
    }

    /**
     * The first call fixes the group's choice, and repeating it passes. Switching alternatives
     * throws until clearChoiceSelect is called, so setContactProvidedList followed by
     * setContactNotProvided fails.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect == -1) {
            choiceSelect = choice;
        }
        else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Clears only the selector. The old values stay in the fields but are no longer written on
     * marshal.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifContactProvidedList() {
        return choiceSelect == CONTACT_PROVIDED_LIST_CHOICE;
    }

    public List<ContactProvided> getContactProvidedList() {
        return contactProvidedList;
    }

    public void setContactProvidedList(List<ContactProvided> contactProvidedList) {
        setChoiceSelect(CONTACT_PROVIDED_LIST_CHOICE);
        this.contactProvidedList = contactProvidedList;
    }

    public boolean ifContactNotProvided() {
        return choiceSelect == CONTACT_NOT_PROVIDED_CHOICE;
    }

    public String getContactNotProvided() {
        return contactNotProvided;
    }

    public void setContactNotProvided(String contactNotProvided) {
        setChoiceSelect(CONTACT_NOT_PROVIDED_CHOICE);
        this.contactNotProvided = contactNotProvided;
    }

    public List<OtherAddressType> getOtherAddressList() {
        return otherAddressList;
    }

    public void setOtherAddressList(List<OtherAddressType> otherAddressList) {
        this.otherAddressList = otherAddressList;
    }

    /**
     * Applies the same lock rule as setChoiceSelect to the individual group. Clearing one group's
     * selector never affects the other.
     */
    private void setChoiceSelect1(int choice1) {
        if (choiceSelect1 == -1) {
            choiceSelect1 = choice1;
        }
        else if (choiceSelect1 != choice1) {
            throw new IllegalStateException("Need to call clearChoiceSelect1() before changing existing choice");
        }
    }

    public void clearChoiceSelect1() {
        choiceSelect1 = -1;
    }

    public boolean ifIndividualRef() {
        return choiceSelect1 == INDIVIDUAL_REF_CHOICE;
    }

    public String getIndividualRef() {
        return individualRef;
    }

    public void setIndividualRef(String individualRef) {
        setChoiceSelect1(INDIVIDUAL_REF_CHOICE);
        this.individualRef = individualRef;
    }

    public boolean ifIndividual() {
        return choiceSelect1 == INDIVIDUAL_CHOICE;
    }

    public IndividualType getIndividual() {
        return individual;
    }

    public void setIndividual(IndividualType individual) {
        setChoiceSelect1(INDIVIDUAL_CHOICE);
        this.individual = individual;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Unmarshal object in classes.
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.ContactInformationType
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.ContactInformationType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        // A missing ContactType stays null through the default argument.
        obj.setContactType(ictx.parseElementText(null, "ContactType", null));
        // The adapter test decides whether a postal address is next. If one is, the existing list
        // is reused and filled; if not, the field becomes null.
        obj.setPostalAddressList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_22(ictx)?
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_24
                    (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                        (obj.getPostalAddressList(), ictx), ictx):null);
        // Only one alternative of the first group is read: the provided-contact list when the
        // adapter finds it, otherwise ContactNotProvided, otherwise neither, and then the selector
        // stays -1. On a reused object whose selector already holds the other alternative, the
        // setter throws IllegalStateException.
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_24(ictx)) {
            obj.setContactProvidedList(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_24(ictx)?
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_27
                        (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                            (obj.getContactProvidedList(), ictx), ictx):null);
        }
        else if (ictx.isAt(null, "ContactNotProvided")) {
            obj.setContactNotProvided(ictx.parseElementText(null, "ContactNotProvided"));
        }
        // Follows the same pattern as the postal list, so absent other addresses turn the field
        // into null.
        obj.setOtherAddressList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_27(ictx)?
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_28
                    (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                        (obj.getOtherAddressList(), ictx), ictx):null);
        // The second group is read after the address lists. IndividualRef is plain text, while
        // Individual has attributes and nested content and is read in three steps.
        if (ictx.isAt(null, "IndividualRef")) {
            obj.setIndividualRef(ictx.parseElementText(null, "IndividualRef"));
        }
        else if (ictx.isAt(null, "Individual")) {
            ictx.parseToStartTag(null, "Individual");
            // Individual is set after its attributes and again after its content. Both calls pick
            // INDIVIDUAL_CHOICE, so the second one passes the selector check.
            obj.setIndividual(com.evtavan.farelogix.ndc.IndividualType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (com.evtavan.farelogix.ndc.IndividualType.JiBX_farelogix_ndc_newinstance_1_0
                    (obj.getIndividual(), ictx), ictx));
            ictx.parsePastStartTag(null, "Individual");
            obj.setIndividual(com.evtavan.farelogix.ndc.IndividualType.JiBX_farelogix_ndc_unmarshal_1_0
                (obj.getIndividual(), ictx));
            ictx.parsePastCurrentEndTag(null, "Individual");
        }

        ictx.popObject();
        return obj;
    }

    /**
     * Marshal object for classes.
     * @param obj
     * @param ictx
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.ContactInformationType obj,
        org.jibx.runtime.impl.MarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        // factory0 holds the context returned by each element call, so later simple elements chain
        // from it.
        org.jibx.runtime.impl.MarshallingContext factory0 = ictx;
        // When a simple value is null it is left out, not written as an empty element.
        if (obj.getContactType() != null) {
            factory0 = factory0.element(0, "ContactType", obj.getContactType());
        }

        // An empty list is still passed to the adapter, and only a null list skips it.
        if (obj.getPostalAddressList() != null ) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_57
                (obj.getPostalAddressList(), ictx);
        }
        // Written only when its choice is selected and the list is non-null.
        if (obj.ifContactProvidedList() && obj.getContactProvidedList() != null ) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_60
                (obj.getContactProvidedList(), ictx);
        }
        // Written whenever this alternative is selected. The selector holds a single value, so at
        // most one branch of the first group produces output.
        if (obj.ifContactNotProvided()) {
            factory0 = factory0.element(0, "ContactNotProvided", obj.getContactNotProvided());
        }
        if (obj.getOtherAddressList() != null ) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_61
                (obj.getOtherAddressList(), ictx);
        }
        // The second selector also holds one value, so at most one of IndividualRef and Individual
        // is written.
        if (obj.ifIndividualRef()) {
            factory0.element(0, "IndividualRef", obj.getIndividualRef());
        }

        if (obj.ifIndividual()) {
            com.evtavan.farelogix.ndc.IndividualType target0 = obj.getIndividual();
            // Attributes go between opening the tag and closeStartContent, the nested content
            // after that, then the end tag, which is the order the writer needs.
            ictx.startTagAttributes(0, "Individual");
            com.evtavan.farelogix.ndc.IndividualType.JiBX_farelogix_ndc_marshalAttr_1_0(target0, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.IndividualType.JiBX_farelogix_ndc_marshal_1_0(target0, ictx);
            ictx.endTag(0, "Individual");
        }

        ictx.popObject();
    }

    /**
     * Check existence of value for attributes in class
     * @param ictx
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // ContactID is the only attribute this element reads or writes.
        return ictx.hasAttribute(null, "ContactID");
    }

    /**
     * Check existence of object values in classes.
     * @param ictx
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Returns true if any child part of this type is next, so an enclosing reader can skip a
        // contact that is wholly absent.
        return ictx.isAt(null, "ContactType") ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_22(ictx) ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_24(ictx) ||
            ictx.isAt(null, "ContactNotProvided") ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_27(ictx) ||
            ictx.isAt(null, "IndividualRef") ||
            ictx.isAt(null, "Individual");
    }

    /**
     * Factory for instantiating classes.
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.ContactInformationType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ContactInformationType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Reuses a passed-in object, so unmarshalling into an existing record keeps its selectors
        // and may hit the choice checks.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.ContactInformationType(); }

        return obj;
    }

    /**
     * Unmarshal attributes for class
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.ContactInformationType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ContactInformationType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushTrackedObject(obj);

        // A missing ContactID attribute yields null.
        obj.setContactID(ictx.attributeText((String)null, "ContactID", null));

        ictx.popObject();
        return obj;
    }

    /**
     * Marshal attributes for class
     * @param obj
     * @param ictx
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ContactInformationType obj,
        org.jibx.runtime.impl.MarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        // When ContactID is null no attribute is written.
        if (obj.getContactID() != null) {
            ictx.attribute(0, "ContactID", obj.getContactID());
        }

        ictx.popObject();
    }

    /**
     * One entry of the provided-contact list, holding either e-mail addresses or phone numbers but
     * not both.
     */
    public static class ContactProvided  implements Serializable
    {


        /**
         * Selector for the e-mail or phone choice, which stays -1 until one of the two list
         * setters runs.
         */
        private int contactProvidedListSelect = -1;
        private static final int EMAIL_ADDRESS_LIST_CHOICE = 0;
        private static final int PHONE_LIST_CHOICE = 1;
        private List<EmailAddressType>  emailAddressList = new ArrayList<EmailAddressType>();
        private List<PhoneTypeAIDM>  phoneList = new ArrayList<PhoneTypeAIDM>();


         /**
          * Uses the same lock rule as the outer selectors: the first list setter fixes the choice,
          * and setPhoneList after setEmailAddressList throws until clearContactProvidedListSelect
          * is called.
          */
         private void setContactProvidedListSelect(int contactProvidedListSelect1) {
            if (contactProvidedListSelect == -1) {
                contactProvidedListSelect = contactProvidedListSelect1;
            }
            else if (contactProvidedListSelect != contactProvidedListSelect1) {
                throw new IllegalStateException("Need to call clearContactProvidedListSelect() before changing existing choice");
            }
        }

        /**
         * Clears only the selector. The lists keep their contents, but neither is written until a
         * setter selects one again.
         */
        public void clearContactProvidedListSelect() {
            contactProvidedListSelect = -1;
        }

        public boolean ifEmailAddressList() {
            return contactProvidedListSelect == EMAIL_ADDRESS_LIST_CHOICE;
        }

        public List<EmailAddressType> getEmailAddressList() {
            return emailAddressList;
        }

        public void setEmailAddressList(List<EmailAddressType> emailAddressList) {
            setContactProvidedListSelect(EMAIL_ADDRESS_LIST_CHOICE);
            this.emailAddressList = emailAddressList;
        }

        public boolean ifPhoneList() {
            return contactProvidedListSelect == PHONE_LIST_CHOICE;
        }

        public List<PhoneTypeAIDM> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<PhoneTypeAIDM> phoneList) {
            setContactProvidedListSelect(PHONE_LIST_CHOICE);
            this.phoneList = phoneList;
        }

        /**
         * Factory for instantiating classes.
         * @param obj
         * @param ictx
         */
        public static com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided
            JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided obj,
            org.jibx.runtime.impl.UnmarshallingContext ictx) throws
            org.jibx.runtime.JiBXException {
            if (obj == null) { obj = new com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided(); }

            return obj;
        }

        /**
         * Unmarshal object in classes.
         * @param obj
         * @param ictx
         */
        public static com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided
            JiBX_farelogix_ndc_unmarshal_1_0
            (com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided obj,
            org.jibx.runtime.impl.UnmarshallingContext ictx) throws
            org.jibx.runtime.JiBXException {
            // The object is pushed as tracked for the duration of the read and popped before
            // returning.
            ictx.pushTrackedObject(obj);

            // E-mail addresses are tried first, and phones only if no e-mail address is next. If
            // neither is present, both lists keep their initial empty values and the selector
            // stays -1.
            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_25(ictx)) {
                obj.setEmailAddressList(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_25(ictx)?
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_25
                            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                                (obj.getEmailAddressList(), ictx), ictx):null);
            }
            else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_26(ictx)) {
                obj.setPhoneList(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_26(ictx)?
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_26
                            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                                (obj.getPhoneList(), ictx), ictx):null);
            }

            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object for classes.
         * @param obj
         * @param ictx
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
            (com.evtavan.farelogix.ndc.ContactInformationType.ContactProvided obj,
            org.jibx.runtime.impl.MarshallingContext ictx) throws
            org.jibx.runtime.JiBXException {
            ictx.pushObject(obj);

            // Both lists start non-null; only the chosen one is passed to the marshaller.
            if (obj.ifEmailAddressList() && obj.getEmailAddressList() != null ) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_58
                    (obj.getEmailAddressList(), ictx);
            }
            // As with e-mail, a selected list is handed on even when empty; only a null or
            // unselected list is skipped.
            if (obj.ifPhoneList() && obj.getPhoneList() != null ) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_59
                    (obj.getPhoneList(), ictx);
            }

            ictx.popObject();
        }

    }

}
