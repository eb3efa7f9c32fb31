/*
 * Holds one communication entry of a person for the external API: a CommunicationType together
 * with country code, city code, internal number and a sense string. ExtApiV2RestContacts keeps a
 * list of these entries. getValue and setValue give id-based access to the five properties and
 * delegate any other id to BaseRestEntity. A validation context owned by each instance stores
 * messages per member id in insertion-ordered sets, reached by typed getters or
 * getValidationMessages. The five ids repeat in all three lookup chains, so a new property needs
 * an entry in each.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2RestCommunication extends BaseRestEntity implements Validatable {
    private static final long serialVersionUID = -6633735631833512705L;

    private CommunicationType communicationType;


    public CommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(CommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    private String countryCode;


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    private String cityCode;


    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private String internalNumber;


    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    private String sense;


    public String getSense() {
        return sense;
    }

    public void setSense(String sense) {
        this.sense = sense;
    }






    /**
     * Final and built with the entry, so every caller of getValidationContext shares one context.
     * Messages added to it remain tied to this communication.
     */
    private final ExtApiV2RestCommunicationValidationContext validationContext = new ExtApiV2RestCommunicationValidationContext();

    @Override
    public ExtApiV2RestCommunicationValidationContext getValidationContext() {
        return validationContext;
    }

    /**
     * The constant-first equals tests let a null memberId fall through to super.getValue without a
     * NullPointerException. For example, "cityCode" returns the stored string, or null if it was
     * never set.
     */
    @Override
    public Object getValue(String memberId) {
        if ("communicationType".equals(memberId))
            return getCommunicationType();
        if ("countryCode".equals(memberId))
            return getCountryCode();
        if ("cityCode".equals(memberId))
            return getCityCode();
        if ("internalNumber".equals(memberId))
            return getInternalNumber();
        if ("sense".equals(memberId))
            return getSense();
        return super.getValue(memberId);
    }

    /**
     * Each branch casts value to the field's type, either CommunicationType or String, then
     * returns. Null clears the field, while a mismatched type throws ClassCastException. Ids
     * matched here never reach super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("communicationType".equals(memberId)) {
            setCommunicationType((CommunicationType) value);
            return;
        }
        if ("countryCode".equals(memberId)) {
            setCountryCode((String) value);
            return;
        }
        if ("cityCode".equals(memberId)) {
            setCityCode((String) value);
            return;
        }
        if ("internalNumber".equals(memberId)) {
            setInternalNumber((String) value);
            return;
        }
        if ("sense".equals(memberId)) {
            setSense((String) value);
            return;
        }
        super.setValue(memberId, value);
    }

    /**
     * Keeps one LinkedHashSet of messages per member of the communication, so messages stay in the
     * order they were added and an equal message is held once. The typed getters return the live
     * sets, not copies.
     */
    public static class ExtApiV2RestCommunicationValidationContext implements ValidationContext {

        private final Collection<ValidationMessage> communicationTypeValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getCommunicationTypeValidationMessages() {
            return communicationTypeValidationMessages;
        }
        private final Collection<ValidationMessage> countryCodeValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getCountryCodeValidationMessages() {
            return countryCodeValidationMessages;
        }
        private final Collection<ValidationMessage> cityCodeValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getCityCodeValidationMessages() {
            return cityCodeValidationMessages;
        }
        private final Collection<ValidationMessage> internalNumberValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getInternalNumberValidationMessages() {
            return internalNumberValidationMessages;
        }
        private final Collection<ValidationMessage> senseValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getSenseValidationMessages() {
            return senseValidationMessages;
        }


        /**
         * Maps the same five ids used by getValue and setValue to their sets. Any other id,
         * including null, throws IllegalArgumentException rather than returning null.
         */
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("communicationType".equals(memberId))
                return communicationTypeValidationMessages;
            if ("countryCode".equals(memberId))
                return countryCodeValidationMessages;
            if ("cityCode".equals(memberId))
                return cityCodeValidationMessages;
            if ("internalNumber".equals(memberId))
                return internalNumberValidationMessages;
            if ("sense".equals(memberId))
                return senseValidationMessages;
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * No simple collection ids are recognized, so every collectionId results in
         * IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }

    }



}
