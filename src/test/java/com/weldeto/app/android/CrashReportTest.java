package com.weldeto.app.android;

import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A crash is reported to the backend (common/error_log) as JSON the server can read. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
    }

    @Test
    public void aCrashOnAThreadIsReportedAsJson() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("图片读不出");
        });
        worker.start();
        worker.join();
        // The body is the report as a JSON string.
        ObjectMapper json = new ObjectMapper();
        String report = json.readValue(Stand.awaitRequest("common/error_log").body, String.class);
        assertTrue(json.readTree(report).get("error").asText().startsWith("java.lang.IllegalStateException: 图片读不出\n"));
    }
}
