package com.evtavan.xtrip.common.model;


/**
 * Personal data search result item.
 */
public class PersonalDataSearchResultItem extends BaseIdentity {

    private static final long serialVersionUID = -1070873108833525887L;
}
