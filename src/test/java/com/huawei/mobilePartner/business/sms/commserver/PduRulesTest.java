package com.huawei.mobilePartner.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * The PDU rules messages rest on: SMS-SUBMIT coding (7-bit with the extension table, UCS2,
 * international, national and service numbers), SMS-DELIVER decoding, and splitting and joining
 * long messages.
 */
public class PduRulesTest {
    private static final String SMSC = "+491710760000";

    private static PduPack submit(String number, String text) {
        PduPack pdu = new PduPack();
        pdu.setSmsc(SMSC);
        pdu.setAddr(number);
        pdu.setMsgCoding("08".equals(pdu.msgContentJudgment(text)) ? 8 : 0);
        pdu.setMsgContent(text);
        return pdu;
    }

    @Test
    public void submitPacksSevenBitTextAndCountsTheOctetsAfterTheCentre() {
        PduPack pdu = submit("+491701111111", "Hello");
        assertEquals("079194710167000011000C919471101111110000FF05C8329BFD06", pdu.getCodedResult());
        assertEquals(19, pdu.getCMGS());
        // € [ ] take two septets each (escape + code): 14 characters, 17 septets
        assertEquals("079194710167000011000C919471101111110000FF1150797A5CD6816A9B3268C37BAF373E",
                submit("+491701111111", "Price: 5€ [ok]").getCodedResult());
    }

    @Test
    public void textOutsideTheGsmAlphabetIsSentAsUcs2() {
        PduPack pdu = submit("+491701111111", "你好");
        assertEquals("08", pdu.getMsgCoding());
        assertEquals("079194710167000011000C919471101111110008FF044F60597D", pdu.getCodedResult());
        assertEquals("00", submit("+491701111111", "Grüße ß").getMsgCoding());
    }

    @Test
    public void nationalAndServiceNumbersKeepTheirTypeAndPadding() {
        assertEquals("07919471016700001100098130103254F60000FF02C834", submit("030123456", "Hi").getCodedResult());
        assertEquals("0791947101670000110005811A00FB0000FF02C834", submit("*100#", "Hi").getCodedResult());
    }

    @Test
    public void deliveredMessagesAreDecodedToNumberAndText() {
        Vector sms = PDUdecoding.getResult("0791947101670000040D91945111325476F8000042501011030080255479D96C2EBB41"
                + "EDB7FC5C7683EA6D500C06AAA2E53FD051EEF79459A0A0DB1D06");
        assertFalse(PDUdecoding.isLongSMS);
        assertEquals("+4915112345678", sms.get(0));
        assertEquals("Treffen morgen um 10 Uhr? Grüße, Anna", sms.get(1));
        sms = PDUdecoding.getResult("0791947101670000040D91683108108300F0000842501041030023184F60597DFF0C8FD9662F4E"
                + "0067616D4B8BD577ED4FE13002");
        assertEquals("你好，这是一条测试短信。", sms.get(1));
        sms = PDUdecoding.getResult("0791947101670000040C919471303333330000425010800000001750797A5CD6816A9B3268C37"
                + "BAF373ED00685DFA400");
        assertEquals("Price: 5€ [ok] {x}", sms.get(1));
    }

    @Test
    public void longTextIsCutInto153SeptetOr67CharacterParts() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append(String.format(" part%02d", i));
        }
        List parts = SMSHelper.longSMS("00", SMSHelper.getServentBitContent(text.toString()));
        assertEquals(2, parts.size());
        assertEquals(153 * 2, parts.get(0).toString().length());
        assertEquals((210 - 153) * 2, parts.get(1).toString().length());
        StringBuilder wide = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            wide.append('字');
        }
        parts = SMSHelper.longSMS("08", wide.toString());
        assertEquals(3, parts.size());
        assertEquals(67, parts.get(0).toString().length());
        assertEquals(16, parts.get(2).toString().length());
    }

    @Test
    public void partsOfALongMessageAreJoinedInTheOrderOfTheirHeaders() {
        String[] pdus = {
            "0791947101670000440C919471505555550000425010800000003F0500032A020240ECB7FB2C9381D86FF7593603B1DFEEB38"
                + "C0662BFDD67590DC47EBBCF321B88FD769F653710FBED3ECB7020F6DB7D96E500",
            "0791947101670000440C91947150555555000042501080000000A00500032A0201D86FF7190603B1DFEE332C0662BFDD6798"
                + "0CC47EBBCFB01988FD769F613410FBED3EC36A20F6DB7D86D940ECB7FB0CBB81D86FF7198603B1DFEE332C0762BFDDE718"
                + "0CC47EBBCFB11888FD769F633210FBED3EC76620F6DB7D8ED140ECB7FB1CAB81D86FF7396603B1DFEE73EC0662BFDDE718"
                + "0EC47EBBCFB11C88FD769F653010FBED3ECB62"};
        List parts = new ArrayList();
        for (int i = 0; i < pdus.length; i++) {
            Vector part = PDUdecoding.getResult(pdus[i]);
            assertTrue(PDUdecoding.isLongSMS);
            // as the SIM read lists them: header, number, text, date, id, level, SIM index
            part.remove(4);
            part.add("id");
            part.add("");
            part.add(String.valueOf(7 - i));
            parts.add(part);
        }
        assertEquals("0500032A0202", ((Vector) parts.get(0)).get(0));
        List joined = SMSHelper.longSMSUnite(parts, "SM");
        assertEquals("+491705555555", joined.get(0));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append(i == 0 ? "" : " ").append(String.format("long%02d", i));
        }
        assertEquals(text.toString(), joined.get(1));
        assertEquals("6&7&", joined.get(5));
    }
}
