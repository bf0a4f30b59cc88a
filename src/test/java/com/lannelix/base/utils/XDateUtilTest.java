/*
 * Checks XDateUtil under Robolectric: duration text, the timer's minute and second digits, and
 * chat timestamps relative to the current clock.
 */
package com.lannelix.base.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date rules the lists, chats and timers rest on. */
@RunWith(RobolectricTestRunner.class)
public class XDateUtilTest {

    @Test
    public void durationsAreDescribedInMillisSecondsOrMinutes() {
        assertEquals("1000毫秒", XDateUtil.getTimeDescription(1000));
        // 65000 ms stays whole as 65秒, not 1分5秒, while 125000 ms is split into 2 minutes with 5
        // seconds left over.
        assertEquals("65秒", XDateUtil.getTimeDescription(65000));
        assertEquals("2分5秒", XDateUtil.getTimeDescription(125000));
    }

    @Test
    public void timerDigitsAreTheMinuteAndSecondWithinTheHour() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; the hour is dropped and each part is
        // zero-padded, giving 02 and 05.
        assertEquals("02", XDateUtil.getMins(3725));
        assertEquals("05", XDateUtil.getSeconds(3725));
        assertEquals("00", XDateUtil.getMins(45));
        assertEquals("45", XDateUtil.getSeconds(45));
        assertEquals("01", XDateUtil.getMins(3660));
        assertEquals("30", XDateUtil.getSeconds(3630));
    }

    @Test
    public void chatTimesAreJustNowTodayOrTheDate() {
        SimpleDateFormat full = new SimpleDateFormat(XDateUtil.dateFormatYMDHMS);
        long now = System.currentTimeMillis();
        // Thirty seconds ago gives 刚刚, two hours ago the HH:mm time, and two days ago the
        // yyyy-MM-dd date.
        assertEquals("刚刚", XDateUtil.getIntervalForYMD(full.format(new Date(now - 30_000))));
        Date twoHoursAgo = new Date(now - 2 * 3600_000);
        assertEquals(new SimpleDateFormat("HH:mm").format(twoHoursAgo),
                XDateUtil.getIntervalForYMD(full.format(twoHoursAgo)));
        Date twoDaysAgo = new Date(now - 48 * 3600_000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(twoDaysAgo),
                XDateUtil.getIntervalForYMD(full.format(twoDaysAgo)));
        // Text that does not parse comes back unchanged.
        assertEquals("not a date", XDateUtil.formatDateStr2Desc("not a date", "yyyy-MM-dd"));
    }
}
