/*
 * Checks that md5 returns lower-case hex digests, and that sub subtracts without binary
 * floating-point error.
 */
package com.prirazo.mlpark.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilityTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CommonUtility.md5("123456"));
        // Empty input still yields a full 32-digit digest.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CommonUtility.md5(""));
    }

    @Test
    public void subTakesMoneyApartWithoutFloatingError() {
        // Plain double subtraction of 0.3 − 0.1 gives 0.19999999999999998, so an exact 0.2 with
        // zero tolerance shows that sub avoids that error.
        assertEquals(0.2, CommonUtility.sub(0.3, 0.1), 0);
        // The int 1 widens to a double, and a negative result comes back exact.
        assertEquals(-1.5, CommonUtility.sub(1, 2.5), 0);
    }
}
