/*
 * Implements the MsgLogger message methods by delegating to a wrapped JBoss Logging Logger, each
 * method writing one fixed, coded message at a fixed level with an optional cause. Every log
 * method reads its text through a matching protected $str() method and passes FQCN, so the logger
 * reports the caller's location rather than this class.
 */
package org.galbevio.apm.server.cassandra.log;

import java.io.Serializable;

import org.jboss.logging.BasicLogger;
import org.jboss.logging.DelegatingBasicLogger;
import org.jboss.logging.Logger;

public class MsgLogger_$logger extends DelegatingBasicLogger implements MsgLogger, BasicLogger, Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Passed as the logger class name so the logging backend skips this class's frames when
     * finding the call site.
     */
    private static final String FQCN = MsgLogger_$logger.class.getName();
    private static final String errorFailedToInitialiseElasticsearchClient = "HAWKAPM600300: Failed to initialise Cassandra client";
    private static final String errorFailedToParse = "HAWKAPM600301: Failed to parse";
    private static final String warnQueryTimedOut = "HAWKAPM600302: Query timed out";

    public MsgLogger_$logger(Logger log)
    {
        super(log);
    }

    @Override
    public final void errorFailedToInitialiseElasticsearchClient(Throwable t)
    {
        // Logs at ERROR with t as the cause; the text reports a Cassandra client failure.
        super.log.logf(FQCN, Logger.Level.ERROR, t, errorFailedToInitialiseElasticsearchClient$str());
    }

    /**
     * A subclass can override a $str() method to change a message's text, because the log methods
     * read their text only through these methods.
     */
    protected String errorFailedToInitialiseElasticsearchClient$str()
    {
        return errorFailedToInitialiseElasticsearchClient;
    }

    @Override
    public final void errorFailedToParse(Throwable t)
    {
        super.log.logf(FQCN, Logger.Level.ERROR, t, errorFailedToParse$str());
    }

    protected String errorFailedToParse$str()
    {
        return errorFailedToParse;
    }

    @Override
    public final void warnQueryTimedOut()
    {
        // Passes null as the cause because this warning carries no exception.
        super.log.logf(FQCN, Logger.Level.WARN, null, warnQueryTimedOut$str());
    }

    protected String warnQueryTimedOut$str()
    {
        return warnQueryTimedOut;
    }
}
