/*
 * Registers handlers for the USR2 and TERM signals through the JDK-internal sun.misc signal API.
 * On each signal, the given IHandler's shutdown runs first with the signal name, and the signal is
 * then passed to the handler that was installed before. Those earlier handlers are kept in a
 * two-slot array captured by the anonymous handlers: slot 0 for USR2, slot 1 for TERM.
 */
package com.huawei.mobilePartner.data.comm.server;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class ShutdownHook
{
    public static void install(final IHandler handler)
    {
        try
        {
            // A slot is filled only after Signal.handle returns, so a signal arriving in between
            // finds the slot null and skips chaining.
            final SignalHandler[] old_handlers = new SignalHandler[2];
            old_handlers[0] = Signal.handle(new Signal("USR2"), new SignalHandler()
            {
                public void handle(Signal sig)
                {
                    try
                    {
                        handler.shutdown(sig.getName());

                        // A previous default or ignore handler is not called, so USR2 does not end
                        // the process through this handler; only shutdown's own actions take
                        // effect.
                        if ((old_handlers[0] != null) && (old_handlers[0] != SIG_DFL) && (old_handlers[0] != SIG_IGN)) {
                            old_handlers[0].handle(sig);
                        }
                    }
                    catch (Throwable t)
                    {
                        // A Throwable from shutdown skips the chained handler, and it is only
                        // printed.
                        t.printStackTrace();
                    }
                }
            });

            old_handlers[1] = Signal.handle(new Signal("TERM"), new SignalHandler()
            {
                public void handle(Signal sig)
                {
                    try
                    {
                        handler.shutdown(sig.getName());

                        if ((old_handlers[1] != null) && (old_handlers[1] != SIG_DFL) && (old_handlers[1] != SIG_IGN)) {
                            old_handlers[1].handle(sig);
                        }
                    }
                    catch (Throwable t)
                    {
                        t.printStackTrace();
                    }
                }
            });
        }
        catch (Throwable t)
        {
            // If registration fails, for example on a platform lacking one of these signals, the
            // error is printed and install returns normally. A USR2 handler already set stays in
            // place.
            t.printStackTrace();
        }
    }

    /**
     * Callback used by both signal handlers; signalName is the value of Signal.getName.
     */
    public static abstract interface IHandler
    {
        public abstract void shutdown(String signalName);
    }
}
