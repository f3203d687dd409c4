/*
 * Checks ParseTP_UDImpl on hex user-data headers of long messages. parseOnlyTP_UD returns the
 * reference, parseSmsAmount returns the part count and parseSmsIndex returns the part number, each
 * as hex text.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The user-data header of a long message names its reference, part count and part number. */
public class ParseTP_UDImplTest {
    private final ParseTP_UD parser = new ParseTP_UDImpl();

    @Test
    public void readsEightAndSixteenBitReferenceHeaders() {
        assertEquals("2D", parser.parseOnlyTP_UD("0500032D0302"));
        assertEquals("03", parser.parseSmsAmount("0500032D0302"));
        assertEquals("02", parser.parseSmsIndex("0500032D0302"));
        // The header with element 08 carries a two-byte reference, so 2D4F comes back whole, and
        // the count and index sit one byte further on.
        assertEquals("2D4F", parser.parseOnlyTP_UD("0608042D4F0201"));
        assertEquals("02", parser.parseSmsAmount("0608042D4F0201"));
        assertEquals("01", parser.parseSmsIndex("0608042D4F0201"));
    }

    @Test
    public void shortOrUnknownHeaderGivesEmptyFields() {
        assertEquals("", parser.parseSmsIndex("0500"));
        assertEquals("", parser.parseOnlyTP_UD("0700032D0302"));
    }
}
