package org.galbevio.apm.server.cassandra.log;

/**
 * Coded messages of the Cassandra server, implemented by MsgLogger_$logger.
 */
public interface MsgLogger
{
    void errorFailedToInitialiseElasticsearchClient(Throwable t);

    void errorFailedToParse(Throwable t);

    void warnQueryTimedOut();
}
