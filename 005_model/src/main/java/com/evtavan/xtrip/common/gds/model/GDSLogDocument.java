package com.evtavan.xtrip.common.gds.model;

public class GDSLogDocument {
}
