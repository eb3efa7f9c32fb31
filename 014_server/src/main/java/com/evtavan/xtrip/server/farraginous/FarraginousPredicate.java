/*
 * Base for composite predicates that hold an ordered list of child predicates, which subclasses
 * combine in test.
 */
package com.evtavan.xtrip.server.farraginous;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class FarraginousPredicate implements Predicate{
    protected List<Predicate> items = new ArrayList<>();

    protected FarraginousPredicate() {

    }

    public void add(Predicate predicate){
        items.add(predicate);
    }
}
