/*
 * Installs process-wide logging on construction. It obtains a FileLoggerFactory through a
 * synchronized lazy holder, then stores in LogFacade's static fields its LogConfig, a printer set
 * of the console and file printers, and a LevelLogger joining the two. getContainer returns the
 * container held by ContainerHolder and throws if none has been set.
 */
package app.logging;

import com.prilazo.alto.service.App;

import common.Container;
import common.LevelLogger;

import component.ContainerComponent;

import factory.Initializer;

import holder.ContainerHolder;

import logcore.LogConfig;
import logcore.LogFacade;

import platform.Platform;

import printer.Printer;

import runtime.RuntimeHelpers;
import runtime.ThreadSafetyMode;

import wrap.Wrapper;

public final class LoggingKoinComponent implements ContainerComponent {
    public Object state;

    public LoggingKoinComponent(App app) {
        FileLoggerFactory factory = (FileLoggerFactory) RuntimeHelpers.lazy(ThreadSafetyMode.SYNCHRONIZED,
                new Initializer(9, this)).getValue();
        Printer[] printers = {factory.consolePrinter, factory.buildFileLogger("", "")};
        // A repeated initialization only warns. The assignments below still replace the earlier
        // configuration, printers and logger.
        if (LogFacade.initialized) {
            Platform.instance.warn("XLog is already initialized, do not initialize again");
        }
        LogFacade.initialized = true;
        LogConfig logConfig = factory.logConfig;
        if (logConfig == null) {
            throw new IllegalArgumentException("Please specify a LogConfiguration");
        }
        LogFacade.configuration = logConfig;
        Wrapper printerSet = LogFacade.printers = new Wrapper(18, printers);
        // The logger uses the same configuration and the same printer set that were just stored in
        // LogFacade.
        LevelLogger levelLogger = new LevelLogger(2, false);
        levelLogger.configuration = logConfig;
        levelLogger.printer = printerSet;
        LogFacade.logger = levelLogger;
    }

    @Override
    public final Container getContainer() {
        Container container = ContainerHolder.current;
        if (container == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return container;
    }
}
