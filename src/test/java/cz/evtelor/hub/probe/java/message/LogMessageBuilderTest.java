/*
 * Checks two parts of LogMessageBuilder, using a builder made from settings that hold only a url.
 * The first test covers how extra data keys are stored, matched regardless of case, and filtered.
 * The second covers how the root cause is found along a chain of causes, including a chain that
 * loops.
 */
package cz.evtelor.hub.probe.java.message;

import cz.evtelor.hub.probe.java.CaseInsensitiveKey;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.config.ProbeConfigBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LogMessageBuilderTest {

    private static LogMessageBuilder builder() throws Exception {
        final ProbeConfig config = ProbeConfigBuilder.newInstance()
            .from(new ByteArrayInputStream("url=http://127.0.0.1/".getBytes(StandardCharsets.UTF_8))).build();
        return LogMessageBuilder.newInstance(config);
    }

    private static Map<String, Object> data(String key, Object value) {
        final Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    void extraDataKeysIgnoreCaseAndAddMergeAndReplaceFollowTheirRules() throws Exception {
        // "Key"→1 is stored, while "KEY"→2 is not added because the key already exists in another
        // case. "@hidden" does not appear in the result, and the first spelling "Key" is the one
        // kept.
        final LogMessageBuilder builder = builder().addData("Key", 1).addData(data("KEY", 2)).addData("@hidden", 3);
        assertEquals(Collections.singletonMap(new CaseInsensitiveKey("key"), 1), builder.build().getExtraData());
        assertEquals("Key", builder.build().getExtraData().keySet().iterator().next().toString());

        // Merge overwrites the existing value whatever the case of the key, giving key→4, while
        // "@hidden" is again left out. Build also reflects changes made after an earlier build.
        builder.mergeData("kEy", 4).mergeData(data("@hidden", 5));
        assertEquals(Collections.singletonMap(new CaseInsensitiveKey("KEY"), 4), builder.build().getExtraData());

        // Replace drops every earlier entry, and an empty map leaves none.
        builder.replaceData(data("other", 6));
        assertEquals(Collections.singletonMap(new CaseInsensitiveKey("other"), 6), builder.build().getExtraData());
        builder.replaceData(Collections.emptyMap());
        assertTrue(builder.build().getExtraData().isEmpty());
    }

    @Test
    @Timeout(5)
    void rootCauseIsTheDeepestCauseAndACauseLoopEnds() throws Exception {
        final IOException deepest = new IOException("deepest");
        assertSame(deepest, builder().cause(new RuntimeException(new IllegalStateException(deepest))).build().getRootCause());

        final Exception first = new Exception("first");
        final Exception second = new Exception("second", first);
        // This makes a two-step cause cycle. The timeout fails the test if the search never ends,
        // and either member of the loop is accepted.
        first.initCause(second);
        final Throwable rootCause = builder().cause(second).build().getRootCause();
        assertTrue(rootCause == first || rootCause == second);
    }
}
