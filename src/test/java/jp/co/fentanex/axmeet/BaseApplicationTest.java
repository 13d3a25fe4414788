package jp.co.fentanex.axmeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BaseApplicationTest extends AppTest {

    /** Job 1: the manifest's application sets up the database and the one signed, logged client. */
    @Test
    public void startSetsUpDatabaseAndSignedClient() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(BaseApplication.getDb());
        assertEquals(app, BaseApplication.getApplication());
        assertEquals(15000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());

        List<String> logged = new ArrayList<>();
        Logger.getLogger("OkGo").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        MockWebServer server = camera("127.0.0.20", 0, 0);
        try {
            for (String path : new String[]{"/api/login", "/data"}) {
                OkGo.getInstance().getOkHttpClient()
                        .newCall(new Request.Builder().url(server.url(path)).header("Sign", "x").build()).execute().close();
            }
            RecordedRequest request = server.takeRequest();
            assertEquals("x", request.getHeader("Sign"));
        } finally {
            server.shutdown();
        }
        // The white-listed login URL passes unlogged; the other is logged with its body.
        assertFalse(logged.stream().anyMatch(line -> line.contains("login")));
        assertTrue(logged.stream().anyMatch(line -> line.contains("/data")));
    }
}
