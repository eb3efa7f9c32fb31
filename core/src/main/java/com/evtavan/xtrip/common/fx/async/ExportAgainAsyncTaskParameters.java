/*
 * Carries, as a Serializable value, the references to entities of type T for an export-again task.
 * The list is final and starts empty, and there is no setter, so callers fill the list that
 * getEntities returns.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The entities whose export documents are made again.
 */
public class ExportAgainAsyncTaskParameters<T extends BaseEntity> implements Serializable {

    private static final long serialVersionUID = -5210478062954236215L;

    private final List<EntityReference<T>> entities = new ArrayList<>();

    public List<EntityReference<T>> getEntities() {
        return entities;
    }
}
