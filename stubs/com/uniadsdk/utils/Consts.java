/*
 * Stand-in for the ad SDK's constants. The flag's name is what decrypt_string's stand-in returns
 * for the values MainActivity polls, the flag MainActivity's comment says it sets here.
 */
package com.uniadsdk.utils;

import com.common.decrypt_string;

public class Consts {
    public static final String KEY_IS_OK = decrypt_string.decrypt(new int[]{2030, 155, 128, 135, 143, 138, 177, 135, 157, 177, 129, 133});
}
