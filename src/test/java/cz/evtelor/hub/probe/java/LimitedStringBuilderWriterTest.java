/*
 * Checks how LimitedStringBuilderWriter cuts text at a line limit: zero keeps nothing, a negative
 * limit keeps everything, and a chunk that crosses the limit keeps its part before the cut.
 */
package cz.evtelor.hub.probe.java;

import org.junit.jupiter.api.Test;

import java.io.PrintWriter;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LimitedStringBuilderWriterTest {

    private static String written(int limit) {
        final LimitedStringBuilderWriter writer = new LimitedStringBuilderWriter(limit);
        final PrintWriter out = new PrintWriter(writer);
        out.println("one");
        out.println("two");
        out.flush();
        return writer.toString();
    }

    @Test
    void zeroKeepsNothingAndNegativeKeepsEverything() {
        assertEquals("", written(0));
        assertEquals("one" + System.lineSeparator() + "two" + System.lineSeparator(), written(-1));
    }

    @Test
    void textBeforeTheLimitIsKeptWhenAChunkGoesPastIt() throws Exception {
        final LimitedStringBuilderWriter written = new LimitedStringBuilderWriter(2);
        written.write("a\nb\nc");
        // With limit 2, "a\nb\nc" keeps "a\nb", so the newline that would start the third line is
        // dropped too.
        assertEquals("a\nb", written.toString());

        final LimitedStringBuilderWriter appended = new LimitedStringBuilderWriter(2);
        // Characters 1 to 3 of "-b\nc-" are "b\nc", so both writers receive the same text.
        appended.append("a\n").append("-b\nc-", 1, 4);
        assertEquals("a\nb", appended.toString());
    }
}
