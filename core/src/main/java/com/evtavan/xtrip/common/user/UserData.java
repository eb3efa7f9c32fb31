package com.evtavan.xtrip.common.user;

import com.evtavan.xtrip.common.Environment;

import java.util.function.Supplier;

/**
 * Tells who the current user is; published in the Environment.
 */
public class UserData {

    private final Supplier<String> currentUser;

    public UserData(Supplier<String> currentUser) {
        this.currentUser = currentUser;
    }

    public static UserData get() {
        return Environment.getPublished(UserData.class);
    }

    public String getCurrentUser() {
        // The supplier is called on every request, so the answer is never cached here.
        return currentUser.get();
    }
}
