/*
 * Assigns a Sirena age to every passenger type in the dictionary cache and saves each one back to
 * dictionary storage. Each type is classified by testing adult, child and infant category in that
 * order, then refined by its PassengerTypeValue where one exists. Types that fit none of the three
 * categories keep their current age but are still stamped with this handler's data source and
 * saved.
 */
package com.evtavan.xtrip.server.gds.sirena2000.setup;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class AddSirenaAgeHandler implements SetupUpdateHandler{

    @Override
    public void execute(Element command) throws Exception {
        // getAll returns a map, so only its values are visited; every one is saved at the end of
        // its iteration.
        for (PassengerType passengerType:DictionaryCache.get().getAll(PassengerType.class).values()) {
            PassengerTypeReference passengerTypeRef = passengerType.toReference();

            // ptv may be null when the type has no specific value; each category branch handles
            // that case separately.
            PassengerTypeValue ptv = DictHelper.getPassengerTypeValue((DictionaryReference) passengerTypeRef);

            // The adult check comes first, so a type that also satisfied a later category test
            // would get an adult age.
            if( DictHelper.isAdultPassengerTypeCategory((DictionaryReference) passengerTypeRef)){
                if (ptv != null) {
                    switch (ptv) {
                        case SENIOR:
                            passengerType.setSirenaAge(65);
                            break;
                        case YOUTH:
                            passengerType.setSirenaAge(20);
                            break;
                        default:
                            // Any other adult value, for example a plain adult, falls back to 30.
                            passengerType.setSirenaAge(30);
                    }
                } else{
                    // An adult type with no value also gets 30, matching the default case.
                    passengerType.setSirenaAge(30);
                }
            } else if( DictHelper.isChildPassengerTypeCategory((DictionaryReference) passengerTypeRef)){
                // The CHILD_nn values map to age nn, so CHILD_07 becomes 7.
                if (ptv != null) {
                    switch (ptv) {
                        case CHILD_02:
                            passengerType.setSirenaAge(2);
                            break;        case CHILD_03:
                            passengerType.setSirenaAge(3);
                            break;        case CHILD_04:
                            passengerType.setSirenaAge(4);
                            break;        case CHILD_05:
                            passengerType.setSirenaAge(5);
                            break;        case CHILD_06:
                            passengerType.setSirenaAge(6);
                            break;        case CHILD_07:
                            passengerType.setSirenaAge(7);
                            break;        case CHILD_08:
                            passengerType.setSirenaAge(8);
                            break;        case CHILD_09:
                            passengerType.setSirenaAge(9);
                            break;        case CHILD_10:
                            passengerType.setSirenaAge(10);
                            break;        case CHILD_11:
                            passengerType.setSirenaAge(11);
                            break;
                        default:
                            // A child value outside CHILD_02 to CHILD_11 is given 11, the top of
                            // the mapped range.
                            passengerType.setSirenaAge(11);
                    }
                } else{
                    // A child type with no value is also treated as age 11.
                    passengerType.setSirenaAge(11);
                }
            }else if( DictHelper.isInfantPassengerTypeCategory((DictionaryReference) passengerTypeRef)){
                // Infants always get 1, whatever their value, so ptv is not consulted here.
                passengerType.setSirenaAge(1);
            }
            // The source marker is set on every type, including ones whose age was left unchanged.
            passengerType.setDataSource("AddSirenaAgeHandler");
            // Each type is saved as its own call inside the loop, so types processed before a
            // failing save keep their new age.
            DictionaryStorage.get().save(passengerType);
        }
    }
}
