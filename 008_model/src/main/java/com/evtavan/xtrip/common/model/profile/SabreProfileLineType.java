package com.evtavan.xtrip.common.model.profile;

/**
 * Move type of a Sabre profile line.
 */
public enum SabreProfileLineType {
    /**
     * Constants serialize by name; renaming one breaks stored profile lines and commands.
     */
    A,
    O,
    P
}
