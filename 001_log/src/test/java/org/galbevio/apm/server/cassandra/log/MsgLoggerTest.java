/*
 * Checks that the message logger for the cassandra category hands each coded message to
 * java.util.logging with its text, level and cause. It also checks that every record names the
 * calling test class as its source.
 */
package org.galbevio.apm.server.cassandra.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.jboss.logging.Logger;
import org.junit.jupiter.api.Test;

class MsgLoggerTest
{
    // Held strongly: java.util.logging keeps loggers weakly, and a collected one would lose the handler.
    private static final java.util.logging.Logger JUL = java.util.logging.Logger.getLogger("cassandra");

    @Test
    void logsCodedMessagesFromTheCaller()
    {
        List<LogRecord> records = new ArrayList<>();
        // The handler collects each record published at the cassandra logger, so the single
        // assertion can compare text, level and cause together.
        JUL.addHandler(new Handler()
        {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        });
        MsgLogger log = Logger.getMessageLogger(MsgLogger.class, "cassandra");
        Exception cause = new Exception("boom");
        log.errorFailedToInitialiseElasticsearchClient(cause);
        log.errorFailedToParse(cause);
        log.warnQueryTimedOut();
        // This anonymous subclass overrides warnQueryTimedOut$str, so its record reads plain
        // "other" with no code prefix while the level stays WARN.
        new MsgLogger_$logger(Logger.getLogger("cassandra"))
        {
            protected String warnQueryTimedOut$str() { return "other"; }
        }.warnQueryTimedOut();

        // Records without a cause map to the literal null, so both warnings end in "WARN null".
        assertEquals("[HAWKAPM600300: Failed to initialise Cassandra client ERROR boom, "
                + "HAWKAPM600301: Failed to parse ERROR boom, HAWKAPM600302: Query timed out WARN null, other WARN null]",
                records.stream().map(r -> r.getMessage() + " " + r.getLevel() + " "
                        + (r.getThrown() == null ? null : r.getThrown().getMessage())).toList().toString());
        // The source class must be this test rather than the logger implementation for every
        // record.
        records.forEach(r -> assertEquals(MsgLoggerTest.class.getName(), r.getSourceClassName()));
    }
}
