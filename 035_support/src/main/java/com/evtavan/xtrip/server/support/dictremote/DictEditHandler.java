/*
 * Turns a client's batch of edited dictionary elements into stored change-request documents that
 * start in NEW status. For each element, process finds its dictionary handler and looks for an
 * existing element, first by remote uid and then through the handler's search. Elements that match
 * an existing one without changes are skipped. For the rest it saves a document through
 * EntityStorage holding the new element, a reference to any existing one, its codes, its
 * translations and the request's related dictionaries. Skipped elements are logged, and unchanged
 * ones also add a warning message to the response.
 */
package com.evtavan.xtrip.server.support.dictremote;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dictremote.DictEditRequest;
import com.evtavan.xtrip.common.model.dictremote.DictEditResponse;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.DictSyncHelper;
import com.evtavan.xtrip.common.model.handlers.DictionaryHandler;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocument;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteRequestStatus;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DictEditHandler implements SynchronizationHandler<DictEditRequest, DictEditResponse> {

    @SuppressWarnings("FieldCanBeLocal")
    protected final transient Log log = LogFactory.getLog(getClass());

    /**
     * Value returned by getOperationId, naming the operation this handler processes.
     */
    private static final String OPERATION = "dict-edit-processing";

    @Override
    public SynchronizationResponse<DictEditResponse> process(SynchronizationRequest<DictEditRequest> request) throws Exception {
        DictEditRequest requestData = request.getData();
        SynchronizationResponse<DictEditResponse> response = new SynchronizationResponse<>();
        DictEditResponse dictResponse = new DictEditResponse();
        response.setData(dictResponse);
        // The response date is the time processing started, not when the last document was saved.
        response.setDate(new Date());
        // Elements are handled one by one: a null element or one without a registered handler is
        // skipped with a warning and the rest of the batch is still processed.
        for (BaseDictionary remoteDictElement : requestData.getEditedDictionaries()) {
            if (remoteDictElement == null) {
                log.warn("dictionary element is null");
                continue;
            }
            log.info(String.format("processing dictionary remote request, operation id = %s, client id = %s, dictionary class = %s, dictionary element = %s",
                    request.getOperationId(), request.getClientId(), remoteDictElement.getClass(), remoteDictElement));
            DictionaryHandler<BaseDictionary> dictHandler = HandlersRegistry.get().findDictionaryHandler(remoteDictElement.getClass());
            if (dictHandler == null) {
                log.warn(String.format("handler for class %s not found", remoteDictElement.getClass().getName()));
                continue;
            }
            DictRemoteDocument document = new DictRemoteDocument();
            document.setNewDictionaryElement(remoteDictElement);
            // An element stored earlier under the same remote uid takes priority; the handler's
            // own search is only tried when that lookup returns null.
            BaseDictionary foundDictElement = DictSyncHelper.loadByUid(remoteDictElement.getClass(), remoteDictElement.getRemoteUid());
            if (foundDictElement == null) {
                foundDictElement = dictHandler.search(remoteDictElement);
            }
            // When nothing is found the document has no old element, so it describes an addition
            // rather than an edit of an existing element.
            if (foundDictElement != null) {
                // isChanged also receives the related dictionaries sent with the request; an
                // element with no changes produces a warning message and no document.
                if (!dictHandler.isChanged(foundDictElement, remoteDictElement, requestData.getRelatedDictionaries())) {
                    response.getMessages().add(MessageHelper.createWarningMessage(Messages.DictEditHandler_DictionaryElementDoesNotHaveChanges));
                    log.warn("dictionary element doesn't have changes");
                    continue;
                }
                // The existing element is kept as a reference built from its container, not as an
                // embedded copy.
                document.setOldDictionaryElement(EntityContainer.create(foundDictElement).toReference());
            }
            document.setRequestDate(new Date());
            document.setStatus(DictRemoteRequestStatus.NEW);
            document.setClientId(request.getClientId());
            // Codes and translations are copied out of the element into the document's own maps,
            // alongside the element itself.
            document.getCodes().putAll(remoteDictElement.getCodeVariants());
            document.getNames().getValues().putAll(remoteDictElement.getTranslations());
            // The request's full related-dictionaries list is attached to every document in the
            // batch, not only to the element it belongs to.
            document.getRelatedDictionaries().addAll(request.getData().getRelatedDictionaries());
            EntityStorage.get().save(EntityContainer.create(document),true);
            log.info("request processed successfully");
        }
        // Success is set to true once the loop ends, however many elements were skipped; callers
        // learn about unchanged elements only from the warning messages.
        dictResponse.setSuccess(true);
        return response;
    }

    @Override
    public String getOperationId() {
        return OPERATION;
    }
}
