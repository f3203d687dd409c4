/*
 * Writes a contact file to a temporary file, reads it through CsvUtil, and checks the raw records
 * and the row and column counts derived from them.
 */
package com.huawei.mobilePartner.common.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * Contact files from spreadsheets: the reader drops the byte order mark, keeps a quoted field that
 * holds a comma or a line break inside its record, skips blank lines and counts the header's
 * columns.
 */
public class CsvUtilTest {
    @Test
    public void quotedLineBreaksStayInTheirRecord() throws Exception {
        File csv = File.createTempFile("book", ".csv");
        Files.write(csv.toPath(), ("\uFEFF\"name\",\"mobile\",\"remark, long\"\r\n"
                + "\"Gerda Lang\",\"+4917712345678\",\"first line\r\nsecond line\"\r\n\r\n"
                + "\"Hans Kurz\",\"0891234567\",\"\"\r\n").getBytes(StandardCharsets.UTF_8));
        CsvUtil cu = new CsvUtil(csv.getPath());
        List records = cu.getList();
        // Three rows: the header and two contacts. The blank line after the second record is not
        // counted, and the line break inside the quoted remark does not start a new record.
        assertEquals(3, cu.getRowNum());
        // Three columns, although the header splits into four pieces on commas, because the comma
        // of remark, long sits inside quotes.
        assertEquals(3, cu.getColNum());
        // Records come back as raw text with their quotes kept and the byte order mark removed.
        assertEquals("\"name\",\"mobile\",\"remark, long\"", records.get(0));
        assertEquals("\"Gerda Lang\",\"+4917712345678\",\"first line\r\nsecond line\"", records.get(1));
        assertEquals("\"Hans Kurz\",\"0891234567\",\"\"", records.get(2));
    }
}
