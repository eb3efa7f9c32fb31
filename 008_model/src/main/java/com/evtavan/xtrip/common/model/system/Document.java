/*
 * BaseFileDocument subtype that adds no fields or behaviour of its own.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Document with content.
 */
public class Document extends BaseFileDocument {

    private static final long serialVersionUID = 4290562385911384520L;
}
