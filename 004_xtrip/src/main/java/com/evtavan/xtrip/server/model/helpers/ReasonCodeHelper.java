/*
 * Builds a profile reason code from the common reason-code dictionary entry with the given name,
 * optionally requiring a matching type.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.dict.CommonReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

public class ReasonCodeHelper {

    /**
     * A null type accepts any entry. A missing entry, a type mismatch or any exception during
     * loading or conversion all give null.
     */
    public static ReasonCode find(String name, ReasonCodeType type) {
        try {
            DictionaryStorage storage = DictionaryStorage.get();
            CommonReasonCode crc = (CommonReasonCode) (Object) storage.load(CommonReasonCode.class, name);
            ReasonCode result = null;
            if (crc != null) {
                if (type == null || crc.getType()==type) {
                    result = com.evtavan.xtrip.common.model.helpers.ReasonCodeHelper.newReasonCode(crc);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
