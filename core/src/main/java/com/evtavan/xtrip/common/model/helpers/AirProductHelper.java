package com.evtavan.xtrip.common.model.helpers;

public class AirProductHelper {
}
