package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.system.BaseFileDocument;

/**
 * Document holding the log of an exchange with a GDS, indexed among the documents as a GDS log.
 */
public class GDSLogDocument extends BaseFileDocument {

    /**
     * Adds no fields; all content and its serialisation come from BaseFileDocument.
     */
    private static final long serialVersionUID = 4105437285013628531L;
}
