package cz.evtelor.hub.probe.java;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

/**
 * Writer collecting its output in a string builder, limited by the number of written lines
 */
public class LimitedStringBuilderWriter extends Writer implements Serializable {

    private static final long serialVersionUID = 1L;
    private final int maxRowCount;
    private int currentLineCount = 0;
    private final boolean unlimited;
    private final StringBuilder builder;

    /**
     * Construct based on maximum row count
     *
     * @param limit maximum amount of rows that writer should write-out, negative value means unlimited
     */
    public LimitedStringBuilderWriter(int limit) {

        this.maxRowCount = limit;

        if (limit < 0) {

            this.unlimited = true;

        } else {

            this.unlimited = false;
        }

        this.builder = new StringBuilder();

    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {

        // A null array is ignored silently, while a null sequence passed to append throws.
        if (cbuf != null) {
            for (int i = off; i < off + len; i++) {

                // Each character is checked against the limit, so the text before the limit is
                // kept. With a limit of 2, writing "a\nb\nc" keeps "a\nb".
                append(cbuf[i]);
            }
        }
    }

    @Override
    public Writer append(char value) throws IOException {

        // Only the newline character counts as a line break, so a lone carriage return
        // never advances the count.
        if (Character.compare(value, '\n') == 0) {

            currentLineCount++;
        }

        if (handleLimit()) {

            builder.append(value);
        }

        return this;
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {

        return append(csq, 0, csq.length());
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {

        for (int i = start; i < end; i++) {

            append(csq.charAt(i));
        }

        return this;
    }

    @Override
    public void flush() throws IOException {

        //nothing to do here
    }

    @Override
    public void close() throws IOException {

        //nothing to do here
    }


    @Override
    public String toString() {

        return builder.toString();
    }

    private boolean handleLimit() {

        // With a limit of zero nothing is ever kept; a negative limit keeps everything.
        return (unlimited || (currentLineCount < maxRowCount));
    }
}
