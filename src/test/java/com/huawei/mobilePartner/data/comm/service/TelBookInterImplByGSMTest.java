/*
 * Feeds raw AT^CPBR replies to the static TelBookInterImplByGSM.getTelInfo and checks the HashMap
 * entries it returns. The list lives across calls and across tests, so each call returns every
 * entry read so far. The fixed name order of the tests and the lookup by id in nameOf both follow
 * from this shared list.
 */
package com.huawei.mobilePartner.data.comm.service;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The SIM book is read in batches of AT^CPBR; the reader keeps the entries of the earlier batches
 * (the caller takes the list only once it holds all used entries), decodes UCS2 names and gives
 * international numbers their "+".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TelBookInterImplByGSMTest {
    @Test
    public void batchesAddUpAndEntriesAreDecoded() {
        List first = TelBookInterImplByGSM.getTelInfo("\r\n^CPBR: 1,\"+491701111111\",145,\"Alice Miller\",0\r\n"
                + "^CPBR: 3,\"4917622223333\",145,\"80004A00FC007200670065006E\",1\r\n\r\nOK\r\n");
        assertEquals(2, first.size());
        // The second batch adds one entry to the two already held, so the returned list holds
        // three.
        List all = TelBookInterImplByGSM.getTelInfo("\r\n^CPBR: 51,\"030123456\",129,\"Bob Schulz\",0\r\n\r\nOK\r\n");
        assertEquals(3, all.size());

        HashMap jurgen = (HashMap) all.get(1);
        assertEquals("3", jurgen.get("id"));
        assertEquals("Jürgen", jurgen.get("name"));
        // Number type 145 gets a leading + when the number has none, and the simTel keys repeat
        // the id, the name and the number.
        assertEquals("+4917622223333", jurgen.get("mobileNumber"));
        assertEquals("3", jurgen.get("simTelIndex"));
        assertEquals("Jürgen", jurgen.get("simTelContent"));
        assertEquals("+4917622223333", jurgen.get("simTelNumber"));
        HashMap bob = (HashMap) all.get(2);
        assertEquals("51", bob.get("id"));
        // Type 129 leaves the number as given.
        assertEquals("030123456", bob.get("mobileNumber"));
        assertEquals("129", bob.get("simNumberType"));
    }

    @Test
    public void chineseNameInThe81CodingKeepsACharacterWhoseByteIs80() {
        List all = TelBookInterImplByGSM.getTelInfo("\r\n^CPBR: 7,\"13800138000\",129,\"81029C8180\",1\r\n\r\nOK\r\n");
        // The name is looked up by id because the entries of the earlier test come first in the
        // shared list.
        assertEquals("\u4E01\u4E00", nameOf(all, "7"));
    }

    @Test
    public void fullWidthCharacterInThe80CodingDoesNotEndTheName() {
        List all = TelBookInterImplByGSM.getTelInfo("\r\n^CPBR: 8,\"13800138000\",129,\"805F20FF085DE5FF09FFFF\",1\r\n\r\nOK\r\n");
        assertEquals("\u5F20\uFF08\u5DE5\uFF09", nameOf(all, "8"));
    }

    /** The name of the entry with this id (the reader keeps the entries of earlier cases). */
    private static String nameOf(List all, String id) {
        // Keeps the last entry whose id matches, and gives null when none does, so a missing entry
        // shows up as a failed name comparison.
        String name = null;
        for (Object entry : all) {
            if (id.equals(((HashMap) entry).get("id"))) {
                name = (String) ((HashMap) entry).get("name");
            }
        }
        return name;
    }
}
