/*
 * Returns its argument unchanged, but first runs two named Byteman rules: one on entry and one
 * just before the return. Each rule outcome is handled the same way. An early return replaces the
 * result, a requested throw raises the rule's throwable, and other execution failures propagate.
 */
package org.galbevio.apm.tests.tools.instrumenter;

import org.jboss.byteman.rule.Rule;
import org.jboss.byteman.rule.exception.EarlyReturnException;
import org.jboss.byteman.rule.exception.ExecuteException;
import org.jboss.byteman.rule.exception.ThrowException;

public class EchoApp {

    public String echo(String val) {
        try {
            try {
                Rule.execute("echoApp(1) Trace echo entry_0", this, null);
            } catch (EarlyReturnException expt) {
                System.out.println("caught ReturnException");
                // The rule's value is cast to String, so a non-String value fails here with
                // ClassCastException, which the outer catch passes on unchanged.
                return (String) expt.getReturnValue();
            } catch (ThrowException expt) {
                System.out.println("caught ThrowException");
                throw expt.getThrowable();
            } catch (ExecuteException expt) {
                System.out.println("caught ExecuteException");
                throw expt;
            }

            try {
                Rule.execute("echoApp(2) Trace echo exit_1", this, null);
                // val is returned only when the exit rule finishes without an early return or
                // throw.
                return val;
            } catch (EarlyReturnException expt) {
                System.out.println("caught ReturnException");
                return (String) expt.getReturnValue();
            } catch (ThrowException expt) {
                System.out.println("caught ThrowException");
                throw expt.getThrowable();
            } catch (ExecuteException expt) {
                System.out.println("caught ExecuteException");
                throw expt;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast targets an erased type parameter, so no check happens and checked exceptions
        // escape as is.
        throw (T) thrown;
    }
}
