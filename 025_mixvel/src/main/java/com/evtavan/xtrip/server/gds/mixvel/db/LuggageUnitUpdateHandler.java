/*
 * Adds the spelling "Kilogram" to the dictionary's kilogram luggage unit, records this handler's
 * simple class name as the unit's data source, and saves it through DictionaryStorage. The command
 * element is unused.
 */
package com.evtavan.xtrip.server.gds.mixvel.db;

import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class LuggageUnitUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        LuggageUnit lu = DictHelper.getKgLuggageUnit();
        lu.getSpellVariants().add("Kilogram");
        lu.setDataSource(this.getClass().getSimpleName());
        DictionaryStorage.get().save(lu);
    }
}
