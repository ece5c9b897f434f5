/*
 * Stand-in for the string decoder the app ships natively. It decodes nothing: the values come
 * back as one string, the numbers joined by '_', the same string for the same values.
 */
package com.common;

public class decrypt_string {
    public static String decrypt(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append('_');
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
