/*
 * Emits the three coded messages of the cassandra category, each error with a sample cause, then
 * prints two echo results from one EchoApp on a single line.
 */
import org.galbevio.apm.server.cassandra.log.MsgLogger;
import org.galbevio.apm.tests.tools.instrumenter.EchoApp;
import org.jboss.logging.Logger;

public class Example {
    public static void main(String[] args) {
        MsgLogger log = Logger.getMessageLogger(MsgLogger.class, "cassandra");
        log.errorFailedToInitialiseElasticsearchClient(new IllegalStateException("no contact point"));
        log.errorFailedToParse(new NumberFormatException("abc"));
        log.warnQueryTimedOut();
        EchoApp app = new EchoApp();
        System.out.println(app.echo("hello") + " " + app.echo("world"));
    }
}
