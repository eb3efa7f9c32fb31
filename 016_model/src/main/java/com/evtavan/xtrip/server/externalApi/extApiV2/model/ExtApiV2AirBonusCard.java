/*
 * Describes an airline bonus card with a number, the name on the card and an airline given as a
 * dictionary wrapper. As Validatable it owns a validation context that keeps a separate message
 * set for each of the three fields. Those sets use the same member names as getValue and setValue.
 * A caller reads or writes a field by name and then records problems against that same name
 * through getValidationContext().getValidationMessages(name).
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2AirBonusCard extends BaseRestEntity implements Validatable{

    private static final long serialVersionUID=-5541452509819930187L;

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String nameOnCard;

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String value) {
        nameOnCard = value;
    }

    private ExtApiV2DictionaryWrapper airline;

    public ExtApiV2DictionaryWrapper getAirline() {
        return airline;
    }

    public void setAirline(ExtApiV2DictionaryWrapper value) {
        airline = value;
    }


    /**
     * An unknown name is passed to the superclass. The airline branch needs an
     * ExtApiV2DictionaryWrapper, and anything else there throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId))number=(java.lang.String) value;
        else
            if ("nameOnCard".equals(memberId))nameOnCard=(java.lang.String) value;
            else
                if ("airline".equals(memberId))airline=(com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryWrapper) value;
                else super.setValue(memberId,value);
    }

    /**
     * Created once per card and final, so every call to getValidationContext returns the same
     * object. Messages added through it stay with this card.
     */
    private final ExtApiV2AirBonusCardValidationContext validationContext= new ExtApiV2AirBonusCardValidationContext();

    @Override
    public ExtApiV2AirBonusCardValidationContext getValidationContext(){  return validationContext; }

    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId))return number;
        else
          if ("nameOnCard".equals(memberId))return nameOnCard;
          else
            if ("airline".equals(memberId))return airline;
            else return super.getValue(memberId);
    }

    /**
     * Keeps one LinkedHashSet per field. Messages come back in the order they were added, and a
     * message equal to one already stored is not added again.
     */
    public  static class ExtApiV2AirBonusCardValidationContext implements ValidationContext{

        private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<ValidationMessage>();

        public Collection<ValidationMessage> getNumberValidationMessages(){  return numberValidationMessages;   }

        private final Collection<ValidationMessage> nameOnCardValidationMessages = new LinkedHashSet<ValidationMessage>();

        public Collection<ValidationMessage> getNameOnCardValidationMessages(){  return nameOnCardValidationMessages;   }

        private final Collection<ValidationMessage> airlineValidationMessages = new LinkedHashSet<ValidationMessage>();

        public Collection<ValidationMessage> getAirlineValidationMessages(){  return airlineValidationMessages;   }

        /**
         * Returns the live set, not a copy, so adding to the result records a message on the card.
         * Unlike getValue, an unknown or null name throws IllegalArgumentException rather than
         * being delegated.
         */
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("number".equals(memberId))return numberValidationMessages;
            else
                if ("nameOnCard".equals(memberId))return nameOnCardValidationMessages;
                else
                    if ("airline".equals(memberId))return airlineValidationMessages;
                    else throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * None of this card's fields is a simple collection, so every collectionId, null included,
         * throws IllegalArgumentException.
         */
        public Map<Object,Collection<ValidationMessage>>  getValidationMessagesForSimpleCollection(String collectionId){
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
