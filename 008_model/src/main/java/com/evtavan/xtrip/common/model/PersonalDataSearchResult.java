package com.evtavan.xtrip.common.model;


/**
 * Personal data search result.
 */
public class PersonalDataSearchResult extends BaseIdentity {

    private static final long serialVersionUID = 1998818381609657748L;
}
