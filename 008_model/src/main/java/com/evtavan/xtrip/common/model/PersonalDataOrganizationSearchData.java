package com.evtavan.xtrip.common.model;


/**
 * Personal data organization search data.
 */
public class PersonalDataOrganizationSearchData extends BaseIdentity {

    private static final long serialVersionUID = -3974160692658746923L;
}
