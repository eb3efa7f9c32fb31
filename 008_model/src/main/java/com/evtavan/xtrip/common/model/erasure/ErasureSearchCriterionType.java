package com.evtavan.xtrip.common.model.erasure;

/**
 * Kind of criterion of a personal data erasure search.
 */
public enum ErasureSearchCriterionType {
    /**
     * One constant per criterion subclass, but assigned through setType, not derived.
     */
    BIRTH_DATE,
    COMPANY,
    EMAIL,
    PASSPORT,
    PERSON_NAME,
    PERSON_REF,
    PHONE
}
