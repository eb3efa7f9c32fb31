/*
 * Holds one passenger's data and converts it to and from XML through JiBX static methods.
 * Unmarshalling runs in two stages after newinstance has supplied or reused the target object:
 * JiBX_farelogix_ndc_unmarshalAttr_1_0 reads the PassengerID and ProfileConsentIndicator
 * attributes, then JiBX_farelogix_ndc_unmarshal_1_0 reads the child elements. Marshalling mirrors
 * this with marshalAttr followed by marshal. Child elements are read and written in one fixed
 * sequence. The nested Choice class holds an Age or a Birthdate with a single selector. The
 * attrTest and test methods report whether the parser sits on attributes or content this type can
 * consume.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * PassengerType data.
 */
public class PassengerType implements Serializable {
    /**
     * Passenger Type Code. An IATA code that identifies a passenger, e.g., ADT, CHD, INF.
     */
    private String PTC;
    /**
     * Optional: set to null by unmarshalling when the XML has neither an Age nor a Birthdate
     * element, and then marshal writes neither of them.
     */
    private Choice choice;
    /**
     * Passengers Country of Residence.
     */
    private String residenceCountryCode;
    /**
     * Passengers Citizenship Country.
     */
    private String citizenshipCountryCode;
    /**
     * Individuals data.
     */
    private IndividualType individual;
    /**
     * Read from and written as the optional ProfileID element, which sits between Individual and
     * the loyalty account list in the element sequence.
     */
    private String profileID;
    /**
     * List of Loyalty Program Accounts.
     */
    private List<LoyaltyProgramAccountType> loyaltyProgramAccountList = new ArrayList<>();
    /**
     * Form of identification.
     */
    private FOID foid;
    /**
     * List of Identity Documents.
     */
    private List<IdentityDocumentType> identityDocumentList = new ArrayList<>();
    /**
     * Reference to the tag in ContactInfoList.
     */
    private String contactInfoRef;
    /**
     * Reference to the tag PassengerID of the person associated with the Infant.
     */
    private String infantRef;
    /**
     * Language spoken by the passenger.
     */
    private List<LanguageUsageType> languageList = new ArrayList<>();
    /**
     * Free text (remark).
     */
    private List<RemarkTypeAIDM> remarkList = new ArrayList<>();
    /**
     * Primary identifier for the passenger.
     */
    private String passengerID;
    /**
     * Indicator to determine if the traveler will be requested to have a profile built for the traveler.
     */
    private Boolean profileConsentIndicator;


    public String getPTC() {
        return PTC;
    }

    public void setPTC(String PTC) {
        this.PTC = PTC;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    public String getResidenceCountryCode() {
        return residenceCountryCode;
    }

    public void setResidenceCountryCode(String residenceCountryCode) {
        this.residenceCountryCode = residenceCountryCode;
    }

    public String getCitizenshipCountryCode() {
        return citizenshipCountryCode;
    }

    public void setCitizenshipCountryCode(String citizenshipCountryCode) {
        this.citizenshipCountryCode = citizenshipCountryCode;
    }

    public IndividualType getIndividual() {
        return individual;
    }

    public void setIndividual(IndividualType individual) {
        this.individual = individual;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this object. The list
     * starts empty, but after unmarshalling it is null when no loyalty account element was
     * present, because the unmarshaller stores the adapter result or null directly. The same holds
     * for the identity document, language and remark lists.
     */
    public List<LoyaltyProgramAccountType> getLoyaltyProgramAccountList() {
        return loyaltyProgramAccountList;
    }

    public void setLoyaltyProgramAccountList(List<LoyaltyProgramAccountType> loyaltyProgramAccountList) {
        this.loyaltyProgramAccountList = loyaltyProgramAccountList;
    }

    public FOID getFOID() {
        return foid;
    }

    public void setFOID(FOID foid) {
        this.foid = foid;
    }

    public List<IdentityDocumentType> getIdentityDocumentList() {
        return identityDocumentList;
    }

    public void setIdentityDocumentList(List<IdentityDocumentType> identityDocumentList) {
        this.identityDocumentList = identityDocumentList;
    }

    public String getContactInfoRef() {
        return contactInfoRef;
    }

    public void setContactInfoRef(String contactInfoRef) {
        this.contactInfoRef = contactInfoRef;
    }

    public String getInfantRef() {
        return infantRef;
    }

    public void setInfantRef(String infantRef) {
        this.infantRef = infantRef;
    }

    public List<LanguageUsageType> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageUsageType> languageList) {
        this.languageList = languageList;
    }

    public List<RemarkTypeAIDM> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkTypeAIDM> remarkList) {
        this.remarkList = remarkList;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public Boolean getProfileConsentIndicator() {
        return profileConsentIndicator;
    }

    public void setProfileConsentIndicator(Boolean profileConsentIndicator) {
        this.profileConsentIndicator = profileConsentIndicator;
    }

    /**
     * Holds the passenger's age or birth date as an exclusive choice. Which branch is active is
     * tracked by choiceSelect, not by which field is non-null.
     */
    public static class Choice implements Serializable {

        /**
         * -1 means no branch is chosen yet; AGE_CHOICE (0) and BIRTHDATE_CHOICE (1) are the only
         * other values it takes.
         */
        private int choiceSelect = -1;

        /**
         * Records the branch on first use and accepts repeats of the same branch, so setAge called
         * twice works. Calling setAge and then setBirthdate throws IllegalStateException until
         * clearChoiceSelect resets the selector to -1.
         */
        private void setChoiceSelect(int v) {
            if (choiceSelect == -1) {
                choiceSelect = v;
            } else if (choiceSelect != v) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector. The age and birthdate values stay as they were, so a getter
         * can still return an earlier value while both ifAge and ifBirthdate are false.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        private static final int AGE_CHOICE = 0;

        public boolean ifAge() {
            return choiceSelect == AGE_CHOICE;
        }

        /**
         * Passengers Age.
         */
        private MeasureType age;

        public MeasureType getAge() {
            return age;
        }

        /**
         * Selects the age branch even when age is null, so ifAge becomes true for a null age too.
         */
        public void setAge(MeasureType age) {
            setChoiceSelect(AGE_CHOICE);
            this.age = age;
        }

        private static final int BIRTHDATE_CHOICE = 1;

        public boolean ifBirthdate() {
            return choiceSelect == BIRTHDATE_CHOICE;
        }

        /**
         * Passengers Date of Birth.
         */
        private LocalDate birthdate;

        public LocalDate getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(LocalDate birthdate) {
            setChoiceSelect(BIRTHDATE_CHOICE);
            this.birthdate = birthdate;
        }

        /**
         * Presence test used by PassengerType before it unmarshals the choice. It is true when the
         * parser is positioned on an Age or a Birthdate element; otherwise the parent stores null
         * and skips the choice entirely.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext obj) throws JiBXException {
            return ((IUnmarshallingContext) obj).isAt(null, "Age")
                    || obj.isAt(null, "Birthdate");
        }

        /**
         * Reuses an existing Choice, so unmarshalling into a PassengerType that already holds one
         * updates it in place. If that instance had already selected the other branch, the setter
         * called in unmarshal throws IllegalStateException.
         */
        public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice obj, UnmarshallingContext jibx_ctx) throws JiBXException {
            if (obj == null) {
                obj = new Choice();
            }
            return obj;
        }

        public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj, UnmarshallingContext jibx_ctx) throws JiBXException {
            // Every push on the context's object stack is matched by popObject before return,
            // keeping the stack balanced for the caller.
            jibx_ctx.pushTrackedObject(obj);
            String extstr;
            // The Age path follows a fixed order. It moves to the start tag, reads the MeasureType
            // attributes while still on that tag, steps past it, reads the content, and then
            // consumes the end tag. The attributes can only be read before parsePastStartTag moves
            // on.
            if (((IUnmarshallingContext) jibx_ctx).isAt(null, "Age")) {
                if (((IUnmarshallingContext) jibx_ctx).isAt(null, "Age")) {
                    jibx_ctx.parseToStartTag(null, "Age");
                    obj.setAge(MeasureType.JiBX_farelogix_ndc_unmarshalAttr_1_0(MeasureType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAge(), jibx_ctx), jibx_ctx));
                    jibx_ctx.parsePastStartTag(null, "Age");
                    obj.setAge(MeasureType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAge(), jibx_ctx));
                    jibx_ctx.parsePastCurrentEndTag(null, "Age");
                } else {
                    obj.setAge((MeasureType) null);
                }
            } else {
                if (jibx_ctx.isAt(null, "Birthdate")) {
                    // The Birthdate text is trimmed before JodaConvert turns it into a LocalDate,
                    // so surrounding whitespace in the element is tolerated. If neither element
                    // matches, nothing is set and the object is returned unchanged.
                    extstr = WhitespaceConversions.trim(jibx_ctx.parseElementText(null, "Birthdate"));
                    obj.setBirthdate(extstr == null ? null : JodaConvert.deserializeLocalDate(extstr));
                }
            }
            jibx_ctx.popObject();
            return obj;
        }

        /**
         * Checks ifAge and ifBirthdate separately, but choiceSelect holds a single value, so at
         * most one of the two elements is written. A Choice whose selector is -1 writes nothing.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj, MarshallingContext jibx_ctx) throws JiBXException {
            jibx_ctx.pushObject(obj);
            if (obj.ifAge()) {
                MeasureType coll = obj.getAge();
                // startTagAttributes leaves the start tag open so MeasureType can add its
                // attributes. closeStartContent then ends the tag before the content is written.
                jibx_ctx.startTagAttributes(0, "Age");
                MeasureType.JiBX_farelogix_ndc_marshalAttr_1_0(coll, jibx_ctx);
                jibx_ctx.closeStartContent();
                MeasureType.JiBX_farelogix_ndc_marshal_1_0(coll, jibx_ctx);
                jibx_ctx.endTag(0, "Age");
            }
            if (obj.ifBirthdate()) {
                LocalDate exttext = obj.getBirthdate();
                jibx_ctx.element(0, "Birthdate", JodaConvert.serializeLocalDate(exttext));
            }
            jibx_ctx.popObject();
        }

    }

    /**
     * Internal {@link BindingDirectory} field.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * JiBX method.
     * @hidden
     */
    public static PassengerType JiBX_farelogix_ndc_newinstance_1_0(PassengerType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        // Creates a PassengerType only when the caller passes none; otherwise the given instance
        // is filled in place.
        if (obj == null) {
            obj = new PassengerType();
        }
        return obj;
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static PassengerType JiBX_farelogix_ndc_unmarshalAttr_1_0(PassengerType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        // PassengerID is read with the two-argument attributeText, the required-attribute form in
        // JiBX, so a missing PassengerID fails the parse. ProfileConsentIndicator uses a null
        // default instead and stays null when it is absent.
        jibx_ctx.pushTrackedObject(obj);
        obj.setPassengerID(jibx_ctx.attributeText(null, "PassengerID"));
        String extstr = WhitespaceConversions.trim(jibx_ctx.attributeText(null, "ProfileConsentIndicator", null));
        // The attribute text is trimmed first and converted only when present, so an absent
        // attribute leaves the indicator null rather than false.
        obj.setProfileConsentIndicator(extstr == null ? null : Utility.deserializeBoolean(extstr));
        jibx_ctx.popObject();
        return obj;
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static PassengerType JiBX_farelogix_ndc_unmarshal_1_0(PassengerType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        // Reads the children in a fixed order that must match the marshal method. Each optional
        // element is taken only if it is the next one in the input, so an element out of sequence
        // is not picked up by its field. Absent text elements become null through the null default
        // of parseElementText.
        IUnmarshallingContext ictx = (IUnmarshallingContext) jibx_ctx;
        jibx_ctx.pushObject(obj);
        obj.setPTC(jibx_ctx.parseElementText(null, "PTC", null));
        // Overwrites the existing Choice with null when neither Age nor Birthdate follows PTC.
        Choice coll = !Choice.JiBX_farelogix_ndc_test_1_0(jibx_ctx) ? null : Choice.JiBX_farelogix_ndc_unmarshal_1_0(Choice.JiBX_farelogix_ndc_newinstance_1_0(obj.getChoice(), jibx_ctx), jibx_ctx);
        obj.setChoice(coll);
        obj.setResidenceCountryCode(jibx_ctx.parseElementText(null, "ResidenceCountryCode", null));
        obj.setCitizenshipCountryCode(jibx_ctx.parseElementText(null, "CitizenshipCountryCode", null));
        // Individual carries attributes, so it uses the same four-step order as Age: to the start
        // tag, attributes, past the start tag, content, past the end tag.
        if (ictx.isAt(null, "Individual")) {
            jibx_ctx.parseToStartTag(null, "Individual");
            obj.setIndividual(IndividualType.JiBX_farelogix_ndc_unmarshalAttr_1_0(IndividualType.JiBX_farelogix_ndc_newinstance_1_0(obj.getIndividual(), jibx_ctx), jibx_ctx));
            jibx_ctx.parsePastStartTag(null, "Individual");
            obj.setIndividual(IndividualType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getIndividual(), jibx_ctx));
            jibx_ctx.parsePastCurrentEndTag(null, "Individual");
        } else {
            obj.setIndividual((IndividualType) null);
        }
        obj.setProfileID(jibx_ctx.parseElementText(null, "ProfileID", null));
        // Each list is parsed only when the adapter's presence test matches. Otherwise the field
        // is set to null, replacing the initial empty ArrayList. coll2 is reused for all four
        // lists.
        List coll2 = !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_15(jibx_ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_17(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getLoyaltyProgramAccountList(), jibx_ctx), jibx_ctx);
        obj.setLoyaltyProgramAccountList(coll2);
        // Unlike Individual, FOID reads no attributes here. The parser steps straight past its
        // start tag and reads the content.
        if (ictx.isAt(null, "FOID")) {
            jibx_ctx.parsePastStartTag(null, "FOID");
            FOID foid = FOID.JiBX_farelogix_ndc_newinstance_1_0(obj.getFOID(), jibx_ctx);
            foid = FOID.JiBX_farelogix_ndc_unmarshal_1_0(foid, jibx_ctx);
            obj.setFOID(foid);
            jibx_ctx.parsePastCurrentEndTag(null, "FOID");
        } else {
            obj.setFOID((FOID) null);
        }
        // The identity document list sits between FOID and ContactInfoRef in the sequence.
        coll2 = !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_17(jibx_ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_19(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getIdentityDocumentList(), jibx_ctx), jibx_ctx);
        obj.setIdentityDocumentList(coll2);
        obj.setContactInfoRef(jibx_ctx.parseElementText(null, "ContactInfoRef", null));
        obj.setInfantRef(jibx_ctx.parseElementText(null, "InfantRef", null));
        coll2 = !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_19(jibx_ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_20(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getLanguageList(), jibx_ctx), jibx_ctx);
        obj.setLanguageList(coll2);
        coll2 = !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_20(jibx_ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_21(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getRemarkList(), jibx_ctx), jibx_ctx);
        obj.setRemarkList(coll2);
        jibx_ctx.popObject();
        return obj;
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PassengerType obj, MarshallingContext jibx_ctx) throws JiBXException {
        // PassengerID is always passed to attribute, even when null. ProfileConsentIndicator is
        // written only when it is non-null, using Utility.serializeBoolean.
        jibx_ctx.pushObject(obj);
        MarshallingContext mctx = jibx_ctx;
        mctx = mctx.attribute(0, "PassengerID", obj.getPassengerID());
        Boolean exttext = obj.getProfileConsentIndicator();
        if (exttext != null) {
            mctx.attribute(0, "ProfileConsentIndicator", Utility.serializeBoolean(exttext));
        }
        jibx_ctx.popObject();
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PassengerType obj, MarshallingContext jibx_ctx) throws JiBXException {
        // Writes the children in the same order the unmarshal method reads them. Null strings, a
        // null Choice, a null Individual, a null FOID and null lists are omitted; a non-null list,
        // even an empty one, is handed to its adapter.
        jibx_ctx.pushObject(obj);
        String extstr;
        MarshallingContext mctx = jibx_ctx;
        if (obj.getPTC() != null) {
            mctx = mctx.element(0, "PTC", obj.getPTC());
        }
        Choice coll = obj.getChoice();
        if (coll != null) {
            Choice.JiBX_farelogix_ndc_marshal_1_0(coll, jibx_ctx);
        }
        if (obj.getResidenceCountryCode() != null) {
            mctx = mctx.element(0, "ResidenceCountryCode", obj.getResidenceCountryCode());
        }
        if (obj.getCitizenshipCountryCode() != null) {
            mctx = mctx.element(0, "CitizenshipCountryCode", obj.getCitizenshipCountryCode());
        }
        IndividualType individual = obj.getIndividual();
        if (individual != null) {
            // The start tag is left open so IndividualType can add its attributes.
            // closeStartContent must come before the content is written.
            jibx_ctx.startTagAttributes(0, "Individual");
            IndividualType.JiBX_farelogix_ndc_marshalAttr_1_0(individual, jibx_ctx);
            jibx_ctx.closeStartContent();
            IndividualType.JiBX_farelogix_ndc_marshal_1_0(individual, jibx_ctx);
            jibx_ctx.endTag(0, "Individual");
        }
        if (obj.getProfileID() != null) {
            mctx = mctx.element(0, "ProfileID", obj.getProfileID());
        }
        List coll2 = obj.getLoyaltyProgramAccountList();
        if (coll2 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_50(coll2, jibx_ctx);
        }
        FOID foid = obj.getFOID();
        if (foid != null) {
            // FOID has no attributes, so startTag closes the start tag at once.
            jibx_ctx.startTag(0, "FOID");
            FOID.JiBX_farelogix_ndc_marshal_1_0(foid, jibx_ctx);
            jibx_ctx.endTag(0, "FOID");
        }
        coll2 = obj.getIdentityDocumentList();
        if (coll2 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_52(coll2, jibx_ctx);
        }
        if (obj.getContactInfoRef() != null) {
            mctx = mctx.element(0, "ContactInfoRef", obj.getContactInfoRef());
        }
        if (obj.getInfantRef() != null) {
            extstr = obj.getInfantRef();
            // The return value is not kept because no plain text element follows InfantRef.
            mctx.element(0, "InfantRef", extstr);
        }
        coll2 = obj.getLanguageList();
        if (coll2 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_53(coll2, jibx_ctx);
        }
        coll2 = obj.getRemarkList();
        if (coll2 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_54(coll2, jibx_ctx);
        }
        jibx_ctx.popObject();
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
        // True when either attribute is present. For example, an element carrying only
        // ProfileConsentIndicator still passes this test, even though PassengerID is missing.
        return jibx_ctx.hasAttribute(null, "PassengerID")
                || jibx_ctx.hasAttribute(null, "ProfileConsentIndicator");
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
        // True when the parser is positioned on any child element this type reads, whichever one
        // appears first. This lets a containing binding decide whether PassengerType content is
        // present before it calls unmarshal.
        return jibx_ctx.isAt(null, "PTC")
                || Choice.JiBX_farelogix_ndc_test_1_0(jibx_ctx)
                || jibx_ctx.isAt(null, "ResidenceCountryCode")
                || jibx_ctx.isAt(null, "CitizenshipCountryCode")
                || ((IUnmarshallingContext) jibx_ctx).isAt(null, "Individual")
                || jibx_ctx.isAt(null, "ProfileID")
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_15(jibx_ctx)
                || ((IUnmarshallingContext) jibx_ctx).isAt(null, "FOID")
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_17(jibx_ctx)
                || jibx_ctx.isAt(null, "ContactInfoRef")
                || jibx_ctx.isAt(null, "InfantRef")
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_19(jibx_ctx)
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_20(jibx_ctx);
    }

}
