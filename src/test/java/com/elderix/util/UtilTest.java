/*
 * Unit checks of the util helpers under Robolectric: date range and month text, salary text,
 * labels looked up from resource arrays by code, an HTTP failure reaching the callback, and image
 * compression refusing a missing source.
 */
package com.elderix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elderix.elderix.AppTestSupport;
import com.elderix.entity.JTJob;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Uses the plain android.app.Application in place of any application class the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilTest {

    @Test
    public void dateRangeShowsNothingWithoutStartAndUpToNowWithoutEnd() {
        TimeFormatter from = new TimeFormatter();
        // Month is 0-based: 2 gives March, shown as 2015.03 below.
        from.setDate(2015, 2, 1);
        int start = (int) from.getUnixTime();
        TimeFormatter to = new TimeFormatter();
        to.setDate(2016, 10, 1);
        int end = (int) to.getUnixTime();

        // A start of 0 gives the placeholder, and an end of 0 gives the up-to-now label.
        assertEquals("无", TimeFormatter.formatDateRange(0, end));
        assertEquals("2015.03 - 2016.11", TimeFormatter.formatDateRange(start, end));
        assertEquals("2015.03 - 至今", TimeFormatter.formatDateRange(start, 0));
        // toYearMonthString does not pad the month, unlike formatDateRange.
        assertEquals("2015.3", from.toYearMonthString());
    }


    @Test
    public void salaryShowsTheRangeUnlessBothEndsAreZero() {
        JTJob job = new JTJob();
        job.salary = "面议";
        assertEquals("面议", JobFormatter.formatSalary(job));
        // Once both ends are set, the range replaces the salary text, though that text is still
        // set.
        job.salary_min = 5;
        job.salary_max = 10;
        assertEquals("5K - 10K", JobFormatter.formatSalary(job));
    }

    @Test
    public void codesAreLabelledFromTheirOwnArrays() {
        DictUtils dict = new DictUtils(RuntimeEnvironment.getApplication());
        assertEquals("男", dict.getSex(1));
        assertEquals("本科", dict.getDegree(2));
        // Experience code 3 and job-hunter code 2 give the same label, so the two arrays number
        // differently; the Int variant drops the unit.
        assertEquals("1-3年", dict.getJobExperience(3));
        assertEquals("1-3", dict.getJobExperienceInt(3));
        assertEquals("1-3年", dict.getJobHunterExperience(2));
    }

    @Test
    public void anAnswerThatIsNotJsonReachesTheCallerAsAFailure() throws Exception {
        // The client is set up with the application before get is called.
        HttpClient.getClient(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback hand the message back to the test.
        final String[] failure = new String[1];
        HttpClient.get(AppTestSupport.server().getBaseUrl() + "/files/1", null, new HttpClient.HttpCallback() {
            public void onStart() {}
            public void onLoading(long total, long current, boolean isUploading) {}
            public void onFailure(HttpException error, String msg) {
                failure[0] = msg;
            }
            public void onSuccess(ResponseInfo<String> responseInfo) {}
        });
        // The answer comes asynchronously, so the test waits until onFailure has stored a message.
        AppTestSupport.waitFor(() -> failure[0] != null);
        assertNotNull(failure[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSourceThatIsNoImageIsNotCompressed() {
        File dst = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compressed.jpg");
        assertNull(ImageCompressor.compressImage(new File(dst.getParent(), "missing.png").getPath(), dst.getPath()));
        // No destination file is left when the source cannot be read.
        assertFalse(dst.exists());
    }
}
