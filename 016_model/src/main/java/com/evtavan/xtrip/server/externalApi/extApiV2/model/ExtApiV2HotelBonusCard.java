/*
 * Describes a hotel bonus card with a number and a brand reference. As Validatable it keeps one
 * message set per field in a nested context that lives as long as the card. getValue, setValue and
 * getValidationMessages all use the same two member names.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2HotelBonusCard extends BaseRestEntity implements Validatable{

    private static final long serialVersionUID=-4122752213646751791L;

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    /**
     * A reference to a HotelsBrand dictionary entry rather than the brand itself.
     */
    private DictionaryReference<HotelsBrand> brandCode;

    public DictionaryReference<HotelsBrand> getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(DictionaryReference<HotelsBrand> value) {
        brandCode = value;
    }


    @Override
    public void setValue(String memberId, Object value) {
        // brandCode is cast to the raw DictionaryReference type. Generics are erased, so the type
        // argument is not checked at runtime, and only a value that is not a DictionaryReference
        // at all throws ClassCastException.
        if ("number".equals(memberId))number=(java.lang.String) value;
        else
            if ("brandCode".equals(memberId))brandCode=(com.evtavan.xtrip.common.model.dict.DictionaryReference) value;
            else super.setValue(memberId,value);
    }

    /**
     * Final and created with the card, so messages recorded through it stay with this instance.
     */
    private final ExtApiV2HotelBonusCardValidationContext validationContext= new ExtApiV2HotelBonusCardValidationContext();

    @Override
    public ExtApiV2HotelBonusCardValidationContext getValidationContext(){  return validationContext; }

    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId))return number;
        else
            if ("brandCode".equals(memberId))return brandCode;
            else return super.getValue(memberId);
    }


    /**
     * Holds insertion-ordered sets without duplicates, one for number and one for brandCode.
     */
    public  static class ExtApiV2HotelBonusCardValidationContext implements ValidationContext{

        private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<ValidationMessage>();

        public Collection<ValidationMessage> getNumberValidationMessages(){  return numberValidationMessages;   }

        private final Collection<ValidationMessage> brandCodeValidationMessages = new LinkedHashSet<ValidationMessage>();

        public Collection<ValidationMessage> getBrandCodeValidationMessages(){  return brandCodeValidationMessages;   }

        /**
         * Returns the live set for the named field. An unknown or null name throws
         * IllegalArgumentException rather than falling back.
         */
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("number".equals(memberId))return numberValidationMessages;
            else
                if ("brandCode".equals(memberId))return brandCodeValidationMessages;
                else throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * Neither field is a simple collection, so every id throws IllegalArgumentException.
         */
        public Map<Object,Collection<ValidationMessage>>  getValidationMessagesForSimpleCollection(String collectionId){
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
