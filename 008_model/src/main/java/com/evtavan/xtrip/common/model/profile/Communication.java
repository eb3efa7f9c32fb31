/*
 * Holds one communication channel of a profile, made of a type plus text fields such as sense,
 * country code, city code, internal number, remarks and view, and maps it to and from an XML
 * element. toXML and fromXML handle the same seven element names after the base class. A nested
 * context keeps an ordered set of validation messages for each validated member. The context is
 * transient, so Java serialization skips it and toXML never writes it, and the getter recreates it
 * when it is missing.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Phone, e-mail or other communication of a profile.
 */
public class Communication extends BaseIdentity {

    private static final long serialVersionUID = -772563076146651429L;

    /**
     * Transient, so Java serialization skips it; after deserialization the field is null because
     * field initializers are not run, which is why getValidationContext checks for null.
     */
    private transient CommunicationValidationContext validationContext = new CommunicationValidationContext();

    private CommunicationType type;
    private String sense;
    private String countryCode;
    private String cityCode;
    private String internalNumber;
    private String remarks;
    private String view;

    public Communication() {
        super();
    }

    public Communication(String uid) {
        super(uid);
    }

    public CommunicationType getType() {
        return type;
    }

    public void setType(CommunicationType value) {
        type = value;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String value) {
        sense = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        cityCode = value;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String value) {
        internalNumber = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getView() {
        return view;
    }

    public void setView(String value) {
        view = value;
    }

    /**
     * Lazily recreates the context when it is null, so callers always get a non-null context;
     * messages held before serialization are lost.
     */
    public CommunicationValidationContext getValidationContext() {
        if (validationContext == null) {
            validationContext = new CommunicationValidationContext();
        }
        return validationContext;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "sense", sense);
        XHelper.writeObject(elm, "countryCode", countryCode);
        XHelper.writeObject(elm, "cityCode", cityCode);
        XHelper.writeObject(elm, "internalNumber", internalNumber);
        XHelper.writeObject(elm, "remarks", remarks);
        // Only view is written with writeString and read back with readString; keep the pair
        // matched when changing either side.
        XHelper.writeString(elm, "view", view);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        sense = XHelper.readObject(elm, "sense");
        countryCode = XHelper.readObject(elm, "countryCode");
        cityCode = XHelper.readObject(elm, "cityCode");
        internalNumber = XHelper.readObject(elm, "internalNumber");
        remarks = XHelper.readObject(elm, "remarks");
        view = XHelper.readString(elm, "view");
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class CommunicationValidationContext implements ValidationContext {

        /**
         * Each set is a LinkedHashSet, so an equal message added twice is kept once and messages
         * come back in insertion order; the sets are final and returned live, so callers add to
         * them directly.
         */
        private final Collection<ValidationMessage> typeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> countryCodeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> cityCodeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> senseValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getTypeValidationMessages() {
            return typeValidationMessages;
        }

        public Collection<ValidationMessage> getCountryCodeValidationMessages() {
            return countryCodeValidationMessages;
        }

        public Collection<ValidationMessage> getCityCodeValidationMessages() {
            return cityCodeValidationMessages;
        }

        public Collection<ValidationMessage> getSenseValidationMessages() {
            return senseValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into the text null, so a null reaches the
            // default branch and throws IllegalArgumentException rather than a
            // NullPointerException; memberId remarks also throws, since only type, countryCode,
            // cityCode and sense have sets.
            switch (String.valueOf(memberId)) {
                case "type":
                    return typeValidationMessages;
                case "countryCode":
                    return countryCodeValidationMessages;
                case "cityCode":
                    return cityCodeValidationMessages;
                case "sense":
                    return senseValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // No collection member of Communication is tracked, so this throws for every
            // collectionId, null included.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
