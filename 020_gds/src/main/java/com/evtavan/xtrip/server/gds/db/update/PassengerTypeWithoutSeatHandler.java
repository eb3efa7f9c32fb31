/*
 * Marks passenger types as travelling without a seat. A type with code INFANT is always marked.
 * Any other type is marked when one of its translations, lowercased, contains "without seat" or
 * "без места". Only the types marked here are stamped and saved through DictionaryStorage.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class PassengerTypeWithoutSeatHandler  implements SetupUpdateHandler  {
    @Override
    public void execute(Element command) throws Exception {

        for(PassengerType pt:  DictionaryCache.get().getAll(PassengerType.class).values()  ){
            boolean modified=false;
            // The literal comes first, so a null code goes to the translation check instead of
            // throwing.
            if (!"INFANT".equals(pt.getCode())) {
           for(String translation:pt.getTranslations().values()){
               // toLowerCase uses the default locale. The break stops at the first matching
               // translation, since one match is enough.
               if(translation.toLowerCase().contains("without seat")||  translation.toLowerCase().contains("без места"))  {
                           pt.setWithoutSeat(true);
                           modified=true;
                           break;
               }
           }
            }
            else {
                pt.setWithoutSeat(true);
                modified=true;
            }
            // Unmatched types are neither saved nor set back to false, so a flag set earlier
            // stays.
            if(modified){
            pt.setDataSource(PassengerTypeWithoutSeatHandler.class.getSimpleName());
            DictionaryStorage.get().save(pt);
        }
    }

}
}
