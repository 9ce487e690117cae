package app.logging;

import common.LogUtil;

import errors.UnexpectedBranchException;

import logapi.DebugLevel;
import logapi.ErrorLevel;
import logapi.InfoLevel;
import logapi.Logger;
import logapi.WarningLevel;

import logcore.LogFacade;

import support.Severity;

/**
 * Bridges the Logger interface to LogFacade. Each message is prefixed with the owner's class tag
 * and passed on with a numeric level chosen from its Severity: debug 3, info 4, warning 5, error
 * 6.
 */
public final class XLogPrinter implements Logger {
    public static final XLogPrinter INSTANCE = new XLogPrinter();

    @Override
    public final void log(Object owner, Severity level, String message, Throwable throwable) {
        // A null message is logged as "No message", so text always follows the tag.
        String text = LogUtil.classTag(owner) + " " + (message == null ? "No message" : message);
        if (level.equals(DebugLevel.INSTANCE)) {
            // assertInitialized is called before each use of LogFacade.logger, which
            // LoggingKoinComponent assigns.
            LogFacade.assertInitialized();
            LogFacade.logger.log(3, text, throwable);
        } else if (level.equals(InfoLevel.INSTANCE)) {
            LogFacade.assertInitialized();
            LogFacade.logger.log(4, text, throwable);
        } else if (level.equals(WarningLevel.INSTANCE)) {
            LogFacade.assertInitialized();
            LogFacade.logger.log(5, text, throwable);
        } else {
            // Any Severity other than the four known instances throws instead of being dropped.
            if (!level.equals(ErrorLevel.INSTANCE)) {
                throw new UnexpectedBranchException(0);
            }
            LogFacade.assertInitialized();
            LogFacade.logger.log(6, text, throwable);
        }
    }
}
