/*
 * Builds the service's log printers. The console printer splits output into chunks of at most 4000
 * characters. The file printer writes "{d} {t} {L}: {m}" lines under the public Documents
 * directory, with a size limit on each file. The constructor also prepares a LogConfig tagged
 * "Service" and a LazyValue built from a Thunk bound to this factory. buildFileLogger calls
 * getLogDirectory, which creates the logger directory on disk as a side effect.
 */
package app.logging;

import android.os.Environment;

import app.cache.DirectoryEnvironment;

import backup.SizeLimit;

import builder.PrinterBuilder;

import common.Container;
import common.FixedFileName;

import config.ServiceConfiguration;

import defaults.Defaults;

import fileprint.FilePrinter;

import lambdas.Thunk;

import logcore.LogConfig;

import pattern.DateParameter;
import pattern.LevelParameter;
import pattern.PatternFormatter;
import pattern.PatternParameter;
import pattern.TextParameter;

import printer.ConsolePrinter;

import runtime.LazyValue;

import strings.Texts;

import text.Strings;

import wrap.Wrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

public final class FileLoggerFactory {
    public final ServiceConfiguration config;
    public final ConsolePrinter consolePrinter;
    public final LogConfig logConfig;
    public final LazyValue logger;

    public FileLoggerFactory(ServiceConfiguration config) {
        this.config = config;
        consolePrinter = new ConsolePrinter();
        consolePrinter.enabled = true;
        consolePrinter.maxChunkSize = 4000;
        LogConfig builder = new LogConfig();
        // Integer.MIN_VALUE is the lowest possible int, so no level value compares below it.
        builder.level = Integer.MIN_VALUE;
        builder.tag = "Service";
        builder.withStackTrace = false;
        logConfig = builder.build();
        Thunk initializer = new Thunk(11, this);
        logger = new LazyValue(initializer);
    }

    public final FilePrinter buildFileLogger(String folderName, String fileName) {
        // With the empty name that LoggingKoinComponent passes, the file name is just "Service_".
        String logFileName = "Service_".concat(fileName);
        // A blank folder puts the file directly in <Documents>/logger/Service. Folder "net" gives
        // <Documents>/logger/Service/net.
        String path = Strings.isBlank(folderName) ? getLogDirectory() : getLogDirectory() + File.separator + folderName;
        PrinterBuilder builder = new PrinterBuilder(1);
        builder.folder = path;
        builder.fileNameGenerator = new FixedFileName(logFileName);
        SizeLimit sizeLimit = new SizeLimit(0);
        // 1048576 bytes is 1 MiB, the size limit for the log file.
        sizeLimit.maxSize = 1048576L;
        builder.backupStrategy = sizeLimit;
        PatternFormatter formatter = new PatternFormatter();
        formatter.pattern = "{d} {t} {L}: {m}";
        ArrayList<String> keys = new ArrayList<>(4);
        // The keys are extracted from the same literal that is stored in formatter.pattern, so
        // both must change together.
        Matcher matcher = PatternFormatter.PARAMETER_PATTERN.matcher("{d} {t} {L}: {m}");
        while (matcher.find()) {
            keys.add(matcher.group(1));
        }
        ArrayList<PatternParameter> parameters = new ArrayList<>(keys.size());
        for (String key : keys) {
            // Each key is wrapped back in braces to form the placeholder that gets replaced; for
            // example, key "L" gives "{L}".
            String placeholder = Texts.concat("{", key, "}");
            String trimmed = key.trim();
            PatternParameter parameter;
            DateParameter dateParameter;
            // A "d " prefix carries a custom date format, so "{d HH:mm}" gives format "HH:mm". A
            // bare "d" uses the full default date-time format.
            if (trimmed.startsWith("d ") && trimmed.length() > 2) {
                dateParameter = new DateParameter(placeholder, trimmed.substring(2));
            } else if (trimmed.equals("d")) {
                dateParameter = new DateParameter(placeholder, "yyyy-MM-dd HH:mm:ss.SSS");
            } else {
                dateParameter = null;
            }
            if (dateParameter != null) {
                parameter = dateParameter;
            } else if (trimmed.equals("l")) {
                parameter = new LevelParameter(placeholder, false);
            } else if (trimmed.equals("L")) {
                parameter = new LevelParameter(placeholder, true);
            } else if (trimmed.equals("t")) {
                parameter = new TextParameter(1, placeholder);
            } else if (trimmed.equals("m")) {
                parameter = new TextParameter(0, placeholder);
            } else {
                parameter = null;
            }
            if (parameter != null) {
                parameters.add(parameter);
            }
        }
        formatter.parameters = parameters;
        // A pattern with no recognized keys is rejected instead of producing lines of fixed text.
        if (parameters.size() == 0) {
            throw new IllegalArgumentException("No recognizable parameter found in the pattern ".concat("{d} {t} {L}: {m}"));
        }
        builder.formatter = formatter;
        builder.cleanStrategy = new Container(26, false);
        if (builder.fileNameGenerator == null) {
            builder.fileNameGenerator = new Defaults(16);
        }
        if (builder.backupStrategy == null) {
            SizeLimit fallbackLimit = new SizeLimit(1);
            fallbackLimit.maxSize = 1048576L;
            Wrapper wrapper = new Wrapper(16, false);
            wrapper.inner = fallbackLimit;
            builder.backupStrategy = wrapper;
        }
        if (builder.writer == null) {
            // Defaults(15) is used only when nothing has assigned a writer to the builder.
            builder.writer = new Defaults(15);
        }
        return new FilePrinter(builder);
    }

    public final String getLogDirectory() {
        DirectoryEnvironment environment = DirectoryEnvironment.Documents;
        String absolutePath = Environment.getExternalStoragePublicDirectory(environment.directoryType).getAbsolutePath();
        String separator = File.separator;
        String path = absolutePath + separator + "logger";
        File directory = new File(path);
        if (!directory.exists()) {
            // mkdirs also creates any missing parent directories.
            directory.mkdirs();
        }
        // Only <Documents>/logger is created here. The returned path adds a "Service" component
        // that this method does not create.
        return directory.getAbsolutePath() + separator + "Service";
    }
}
