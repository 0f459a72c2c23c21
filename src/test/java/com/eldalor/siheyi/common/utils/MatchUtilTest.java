/*
 * Checks MatchUtil's ID card and phone checks, each with one valid value and variants that break
 * one rule at a time.
 */
package com.eldalor.siheyi.common.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MatchUtilTest {
    @Test
    public void idCardNeedsARealBirthDateAndItsCheckDigit() {
        assertTrue(MatchUtil.IDCardValidate("11010519491231002X"));
        assertTrue(MatchUtil.IDCardValidate("11010519491231002x"));
        // The same digits with 1 instead of X fail the check digit, 0230 is no real date, and 17
        // characters is too short.
        assertFalse(MatchUtil.IDCardValidate("110105194912310021"));
        assertFalse(MatchUtil.IDCardValidate("110105194902300026"));
        assertFalse(MatchUtil.IDCardValidate("11010519491231002"));
    }

    @Test
    public void phoneIsAnElevenDigitMobileNumber() {
        assertTrue(MatchUtil.isPhone("13800138000"));
        // A second digit of 2, ten digits and an empty string must all be rejected.
        assertFalse(MatchUtil.isPhone("12800138000"));
        assertFalse(MatchUtil.isPhone("1380013800"));
        assertFalse(MatchUtil.isPhone(""));
    }
}
