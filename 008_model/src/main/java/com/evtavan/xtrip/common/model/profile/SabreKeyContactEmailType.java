package com.evtavan.xtrip.common.model.profile;

/**
 * Recipient kind of a key contact's e-mail in a Sabre profile.
 */
public enum SabreKeyContactEmailType {
    /**
     * Constants serialize by name; renaming one breaks stored key contact entries.
     */
    BC,
    CC,
    FR,
    TO
}
