/*
 * Replaces dictionary records in the primary physical storage with records sent in a migration
 * request. Each payload is decoded by MigrationSaveEntityProcessor.readObject and matched to a
 * stored record, first by uid and then by code. Any match is deleted and the payload is saved, all
 * through one LogicalSession. That session is ended with true after the loop, and the finally
 * block cancels it on every exit path.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class MigrationSaveDictionaryProcessor extends BaseProcessor {

    /**
     * Reads the mandatory REST_PARAMS request and stores a response flagged successful under
     * REST_RESULT. Any exception from decoding or storage propagates before a result is stored.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationSaveObjectRequest request = ctx .getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        MigrationOperationResponse result = new MigrationOperationResponse();
        PhysicalStorage primaryStorage = MigrationSaveEntityProcessor.getPrimaryStorage();
        LogicalSession logicalSession = LogicalStorage.get().beginUnitOfWork();
        try {
            for (byte[] data : request.getObjects()) {
                PhysicalDictionaryData<BaseDictionary> dictionaryData = MigrationSaveEntityProcessor.readObject(data);
                // Lookups fall through in order: by uid, then by code passing false, then by code
                // passing true. The first non-null result wins, so a record stored under another
                // uid but the same code is still found.
                PhysicalDictionaryData<BaseDictionary> existingDictionary = primaryStorage.getDictionaryStorage().findDictionaryByUid(dictionaryData.getDictionaryType(), dictionaryData.getUid(), false, logicalSession.getSession());
                if (existingDictionary == null) {
                    existingDictionary = primaryStorage.getDictionaryStorage().findDictionaryByCode(dictionaryData.getDictionaryType(), dictionaryData.getCode(), false, logicalSession.getSession());
                }
                if (existingDictionary == null) {
                    existingDictionary = primaryStorage.getDictionaryStorage().findDictionaryByCode(dictionaryData.getDictionaryType(), dictionaryData.getCode(), true, logicalSession.getSession());
                }
                if (existingDictionary != null) {
                    LogicalStorage.get().endUnitOfWork(logicalSession, false);
                    // The match is re-read by its own stored uid, and that copy is deleted. The
                    // session is ended with false before and after the delete and keeps being used
                    // for the save below.
                    existingDictionary = primaryStorage.getDictionaryStorage().findDictionaryByUid(dictionaryData.getDictionaryType(), existingDictionary.getUid(), false, logicalSession.getSession());
                    primaryStorage.getDictionaryStorage().deleteDictionary(existingDictionary, logicalSession.getSession());
                    LogicalStorage.get().endUnitOfWork(logicalSession, false);
                }
                // Runs whether or not a match was deleted, so an unmatched record is simply
                // inserted.
                primaryStorage.getDictionaryStorage().saveDictionary(dictionaryData, null, logicalSession.getSession());
            }
            LogicalStorage.get().endUnitOfWork(logicalSession, true);
        }
        finally{
            LogicalStorage.get().cancelUnitOfWork(logicalSession);
        }
        result.setSuccessfull(true);

        ctx.putObject(IBusRestContextKeys.REST_RESULT,result);
    }
}
