/*
 * Keeps the exclusivity relation between ancillary fee descriptions symmetric in the dictionary.
 * Before a description is saved, each other cached description is brought in line with the saving
 * one's list: it gains a reference to the saving description when listed there and loses it when
 * not. Each description changed this way is saved right away. Before a description is deleted, it
 * is removed from the lists of the descriptions it names. Both hooks ignore any other dictionary
 * type.
 */
package com.evtavan.xtrip.server.gds.interceptors;

import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescriptionReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

public class AncillaryFeeDescriptionInterceptor implements DictionaryStorageOperationStartedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof AncillaryFeeDescription)) {
            return;
        }
        AncillaryFeeDescription savingFeeDescription = (AncillaryFeeDescription) data;
        AncillaryFeeDescriptionReference savingFeeDescriptionRef = savingFeeDescription.toReference();
        // A description cannot be exclusive with itself, so its own reference is dropped before
        // the lists are compared.
        savingFeeDescription.getExclusiveAncillaryFees().remove(savingFeeDescriptionRef);
        for (AncillaryFeeDescription afDescription : DictionaryCache.get().getAll(AncillaryFeeDescription.class).values()) {
            // The cached entry equal to the description being saved is skipped, since only the
            // other descriptions are updated.
            if (afDescription.equals(savingFeeDescription)) {
                continue;
            }
            AncillaryFeeDescriptionReference afDescriptionRef = afDescription.toReference();
            // Example: when A is saved with exclusive fees {B} and B does not list A, A is added
            // to B and B is saved.
            if (savingFeeDescription.getExclusiveAncillaryFees().contains(afDescriptionRef)) {
                if (!afDescription.getExclusiveAncillaryFees().contains(savingFeeDescriptionRef)) {
                    afDescription.getExclusiveAncillaryFees().add(savingFeeDescriptionRef);
                    DictionaryStorage.get().save(afDescription, true);
                }
            }
            // Continuing the example, a cached C that still lists A but is not in A's list loses A
            // and is saved; nothing is saved when remove reports no change.
            if (!savingFeeDescription.getExclusiveAncillaryFees().contains(afDescriptionRef)) {
                if (afDescription.getExclusiveAncillaryFees().remove(savingFeeDescriptionRef)) {
                    DictionaryStorage.get().save(afDescription, true);
                }
            }
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof AncillaryFeeDescription)) {
            return;
        }
        AncillaryFeeDescription deletingFeeDescription = (AncillaryFeeDescription) data;
        AncillaryFeeDescriptionReference deletingFeeDescriptionRef = deletingFeeDescription.toReference();
        for (DictionaryReference<AncillaryFeeDescription> exclusiveAncillaryFeeRef : deletingFeeDescription.getExclusiveAncillaryFees()) {
            // References that the cache cannot resolve are skipped.
            AncillaryFeeDescription exclusiveAncillaryFee = DictionaryCache.get().resolveReference(exclusiveAncillaryFeeRef);
            if (exclusiveAncillaryFee == null) {
                continue;
            }
            if (exclusiveAncillaryFee.getExclusiveAncillaryFees().remove(deletingFeeDescriptionRef)) {
                DictionaryStorage.get().save(exclusiveAncillaryFee, true);
            }
        }
    }
}
