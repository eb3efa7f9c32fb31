package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The entities of one type to delete through the delete handler of that type.
 */
public class DeleteEntitiesParameters<E extends BaseEntity> implements Serializable {

    private static final long serialVersionUID = -6120477355470880937L;

    /**
     * Final and created empty, so getReferences never returns null and callers fill the list in
     * place.
     */
    private final List<EntityReference<E>> references = new ArrayList<>();

    public List<EntityReference<E>> getReferences() {
        return references;
    }
}
