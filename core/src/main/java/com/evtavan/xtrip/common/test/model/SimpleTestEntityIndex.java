/*
 * Index entry of a SimpleTestEntity that carries its name beside what EntityIndex keeps. The uid
 * constructor builds an index for a known uid, as SimpleTestEntityIndexData.toIndex does.
 */
package com.evtavan.xtrip.common.test.model;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Index of SimpleTestEntity by name.
 */
public class SimpleTestEntityIndex extends EntityIndex<SimpleTestEntity> {
    private static final long serialVersionUID = -5140866092614305263L;

    public SimpleTestEntityIndex() {
	super();
    }

    public SimpleTestEntityIndex(String uid) {
	super(uid);
    }

    private String name;

    public String getName() {
	return name;
    }

    public void setName(String value) {
	this.name = value;
    }
}
