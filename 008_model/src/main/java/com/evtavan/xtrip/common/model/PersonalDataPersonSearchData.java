package com.evtavan.xtrip.common.model;


/**
 * Personal data person search data.
 */
public class PersonalDataPersonSearchData extends BaseIdentity {

    private static final long serialVersionUID = 1671802430729752884L;
}
