package com.evtavan.xtrip.common.model.assets;

/**
 * Category of a workspace; a user has at most one workspace of each category.
 */
public enum WorkspaceCategory {
    /**
     * DEFAULT is the only value, so a workspace has this category or none.
     */
    DEFAULT
}
