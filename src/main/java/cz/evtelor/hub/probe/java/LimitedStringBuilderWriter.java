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

                // Only the newline character counts as a line break, so a lone carriage return
                // never advances the count.
                if (Character.compare(cbuf[i], '\n') == 0) {

                    currentLineCount++;
                }
            }

            // The count is updated before the limit check, so a chunk whose newlines reach the
            // limit is dropped whole, including its text before the limit. With a limit of 2,
            // writing "a\nb\nc" appends nothing.
            if (handleLimit()) {

                builder.append(cbuf, off, len);
            }
        }
    }

    @Override
    public Writer append(char value) throws IOException {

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

        csq.chars().filter(c -> Character.compare((char) c, '\n') == 0).forEach(c -> currentLineCount++);

        if (handleLimit()) {

            builder.append(csq);
        }

        return this;
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {

        csq.subSequence(start, end).chars().filter(c -> Character.compare((char) c, '\n') == 0).forEach(c -> currentLineCount++);

        if (handleLimit()) {

            builder.append(csq, start, end);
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
