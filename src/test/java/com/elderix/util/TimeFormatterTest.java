package com.elderix.util;

import static org.junit.Assert.assertEquals;

import com.elderix.elderix.config.Crypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeFormatterTest {

    @Test
    public void dateRangeShowsNothingWithoutStartAndUpToNowWithoutEnd() {
        TimeFormatter from = new TimeFormatter();
        from.setDate(2015, 2, 1);
        int start = (int) from.getUnixTime();
        TimeFormatter to = new TimeFormatter();
        to.setDate(2016, 10, 1);
        int end = (int) to.getUnixTime();

        assertEquals("无", TimeFormatter.formatDateRange(0, end));
        assertEquals("2015.03 - 2016.11", TimeFormatter.formatDateRange(start, end));
        assertEquals("2015.03 - 至今", TimeFormatter.formatDateRange(start, 0));
        assertEquals("2015.3", from.toYearMonthString());
    }

    @Test
    public void tokenXorIsItsOwnInverseAndSha1IsHex() {
        String token = "abc123";
        assertEquals(token, Crypto.xorDecode(Crypto.xorDecode(token)));
        assertEquals(null, Crypto.xorDecode(""));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Crypto.hash("abc", Crypto.sha1Algorithm));
    }
}
