package com.evtavan.xtrip.common.async;

import java.io.Serializable;

/**
 * A command run later, on this node or, after serialization, on any node.
 */
public interface AsyncCommand extends Serializable {

    /**
     * Fields go through Java serialization when the command is sent to another node, so they must
     * be serializable or transient.
     */
    void run() throws Exception;
}
