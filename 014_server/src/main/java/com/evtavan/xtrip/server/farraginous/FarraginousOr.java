/*
 * Logical OR over the added predicates. Every item is tested even after one matches, and an empty
 * list yields false.
 */
package com.evtavan.xtrip.server.farraginous;

import java.util.function.Predicate;

public class FarraginousOr extends FarraginousPredicate {

    protected FarraginousOr(){

    }

    @Override
    public boolean test(Object value) {
        boolean result = false;
        for (Predicate p:items){
            if (p.test(value)){
                result = true;
            }
        }
        return result;
    }
}
