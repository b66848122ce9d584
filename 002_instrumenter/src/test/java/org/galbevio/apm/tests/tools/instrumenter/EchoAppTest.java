/*
 * Tests EchoApp with and without Byteman rule execution, stubbing Rule.execute statically for one
 * rule key at a time. An EarlyReturnException at entry or exit replaces the result. A
 * ThrowException rethrows its wrapped exception, and any other ExecuteException propagates as
 * itself.
 */
package org.galbevio.apm.tests.tools.instrumenter;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockStatic;

import java.io.IOException;

import org.jboss.byteman.rule.Rule;
import org.jboss.byteman.rule.exception.EarlyReturnException;
import org.jboss.byteman.rule.exception.ExecuteException;
import org.jboss.byteman.rule.exception.ThrowException;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class EchoAppTest {

    /**
     * These are the keys passed to Rule.execute at the entry and exit trace points; echoWith stubs
     * only the key that matches exactly.
     */
    static final String ENTRY = "echoApp(1) Trace echo entry_0";
    static final String EXIT = "echoApp(2) Trace echo exit_1";

    @Test
    void echoesWithNoRuleInstalled() {
        // With no static mock active, echo returns its argument unchanged.
        assertEquals("hi", new EchoApp().echo("hi"));
    }

    @Test
    void ruleOutcomesReplaceOrThrow() {
        assertEquals("early", echoWith(ENTRY, new EarlyReturnException("", "early")));
        assertEquals("late", echoWith(EXIT, new EarlyReturnException("", "late")));
        IOException checked = new IOException();
        // The checked exception wrapped by ThrowException must surface as the very same instance,
        // hence assertSame.
        assertSame(checked, assertThrows(IOException.class, () -> echoWith(EXIT, new ThrowException(checked))));
        ExecuteException failed = new ExecuteException("failed");
        assertSame(failed, assertThrows(ExecuteException.class, () -> echoWith(ENTRY, failed)));
    }

    private static String echoWith(String key, ExecuteException thrown) {
        // The static mock is scoped to the try block, so Rule is restored even when echo throws.
        try (MockedStatic<Rule> rule = mockStatic(Rule.class)) {
            rule.when(() -> Rule.execute(eq(key), any(), any())).thenThrow(thrown);
            return new EchoApp().echo("hi");
        }
    }
}
