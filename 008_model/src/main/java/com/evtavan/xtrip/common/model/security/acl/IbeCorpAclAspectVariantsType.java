package com.evtavan.xtrip.common.model.security.acl;

/**
 * How the variants of an ACL aspect are chosen.
 */
public enum IbeCorpAclAspectVariantsType {
    SINGLE,
    MULTIPLE
}
