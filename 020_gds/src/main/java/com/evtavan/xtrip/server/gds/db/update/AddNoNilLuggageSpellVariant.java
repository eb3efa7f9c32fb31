/*
 * Adds "nonil" to the spell variants of the nil luggage unit from DictHelper, and saves the unit
 * only when the variant is missing, so a second run changes nothing.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class AddNoNilLuggageSpellVariant implements SetupUpdateHandler {

    private static final String NONIL="nonil";

    @Override
    public void execute(Element command) throws Exception {
        LuggageUnit unit=DictHelper.getNilLuggageUnit();
        if(!unit.getSpellVariants().contains(NONIL)){
            unit.getSpellVariants().add(NONIL);
            // The data source is the simple class name, which records this update as the last
            // writer of the unit.
            unit.setDataSource(AddNoNilLuggageSpellVariant.class.getSimpleName());
            DictionaryStorage.get().save(unit);
        }
    }
}
