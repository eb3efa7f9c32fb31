/*
 * Builds and applies byte patches. diff measures the common prefix and suffix of base and target
 * and stores only the middle of target; patch rebuilds target from the same base. A patch holds
 * four big-endian ints (base length, prefix, suffix, middle length) followed by the middle bytes.
 */
package com.evtavan.xtrip.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Binary patches: the patch keeps the lengths of the prefix and suffix shared with the base and the
 * bytes between them.
 */
public final class DiffUtil {

    private DiffUtil() {
    }

    /**
     * A patch that turns base into target.
     */
    public static byte[] diff(byte[] base, byte[] target) throws IOException {
        int max = Math.min(base.length, target.length);
        int prefix = 0;
        while (prefix < max && base[prefix] == target[prefix])
            prefix++;
        int suffix = 0;
        // Bounding the suffix by max - prefix keeps the two shared parts from overlapping: base
        // "abcd" and target "abXcd" give prefix 2, suffix 2 and middle "X".
        while (suffix < max - prefix && base[base.length - 1 - suffix] == target[target.length - 1 - suffix])
            suffix++;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        out.writeInt(base.length);
        out.writeInt(prefix);
        out.writeInt(suffix);
        out.writeInt(target.length - prefix - suffix);
        out.write(target, prefix, target.length - prefix - suffix);
        out.flush();
        return baos.toByteArray();
    }

    public static byte[] patch(byte[] base, byte[] patch) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(patch));
        int baseLength = in.readInt();
        // Only the length of the base is checked, so any base of that length is accepted.
        if (baseLength != base.length)
            throw new IOException("patch does not fit the base");
        int prefix = in.readInt();
        int suffix = in.readInt();
        byte[] middle = new byte[in.readInt()];
        in.readFully(middle);
        byte[] result = new byte[prefix + middle.length + suffix];
        System.arraycopy(base, 0, result, 0, prefix);
        System.arraycopy(middle, 0, result, prefix, middle.length);
        // The suffix is copied from the end of base, so in the example base "abcd" contributes
        // "cd" after "abX".
        System.arraycopy(base, base.length - suffix, result, prefix + middle.length, suffix);
        return result;
    }
}
