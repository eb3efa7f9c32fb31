package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of organization profile.
 */
public enum OrganizationType {
    /**
     * OrganizationMetadataIndex.types may hold several of these for one organization.
     */
    CORPORATE_CLIENT,
    AGENCY,
    BLANK_OWNER
}
