/*
 * A single function object whose mode, fixed at construction, picks one of five conversions for
 * invoke's argument, with the receiver held by the FunctionRef base cast to whatever that mode
 * needs. Modes 0 and 1 turn response payloads into Info and Summary models, replacing null strings
 * with empty ones and finding the Category whose code matches by a linear scan. Mode 2 filters app
 * entries down to those whose offered version beats the installed one and that carry a URL. Mode 3
 * hands an Event to an EventHandler, and every other mode fails a Completer; both return
 * Done.INSTANCE.
 */
package app.firmware.data;

import android.content.pm.PackageManager;

import apps.AppEntry;

import common.LogUtil;

import core.Done;

import descriptors.MultiIterator;

import dto.DetailsInfo;
import dto.GeneralInfo;
import dto.InfoBody;
import dto.InfoResponse;

import enums.EntryList;

import functions.UnaryFunction;

import handlers.EventHandler;

import java.util.ArrayList;
import java.util.List;

import jobs.Completer;

import lang.Checks;
import lang.FunctionRef;

import mappers.InfoMapper;
import mappers.SummaryMapper;

import model.Category;
import model.Details;
import model.Info;
import model.Summary;

import payload.SummaryPayload;

import strings.StringUtils;

import support.Event;

import updates.UpdateChecker;

import version.VersionParser;

public final class AppInfoMapper extends FunctionRef implements UnaryFunction {

    /**
     * The first six arguments go unchanged to FunctionRef; only mode is kept here.
     */
    public AppInfoMapper(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;

    }

    /**
     * Values 0 to 3 have their own branch and any other value takes the default branch, so the
     * receiver's runtime type must match the mode or the cast in invoke throws ClassCastException.
     */
    public final int mode;

    @Override
    public final Object invoke(final Object p0) {
        switch (this.mode) {
            case 0 -> {
                InfoResponse p = (InfoResponse) p0;
                Checks.checkParameter(p, "p0");
                ((InfoMapper) this.receiver).getClass();
                Checks.checkParameter(p, "from");
                InfoBody body = p.body;
                // A missing body, general block or details block is replaced by a fresh empty
                // object, so the field reads below never start from a null container.
                if (body == null) {
                    body = new InfoBody();
                }
                GeneralInfo general = body.general;
                if (general == null) {
                    general = new GeneralInfo();
                }
                String name = general.name;
                if (name == null) {
                    name = "";
                }
                String model = general.model;
                if (model == null) {
                    model = "";
                }
                String categoryCode = general.categoryCode;
                if (categoryCode == null) {
                    categoryCode = "";
                }
                EntryList entries = Category.entries;
                entries.getClass();
                MultiIterator iterator = new MultiIterator(6, entries);
                Object match;
                // Stops at the first entry whose code equals categoryCode, or with match set to
                // null once the iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!((Category) match).code.equals(categoryCode));
                Category category = (Category) match;
                // An unmatched code, including a missing one turned into "" when no entry has an
                // empty code, falls back to Category.Unknown.
                if (category == null) {
                    category = Category.Unknown;
                }
                DetailsInfo detailsInfo = body.details;
                if (detailsInfo == null) {
                    detailsInfo = new DetailsInfo();
                }
                String label = detailsInfo.label;
                if (label == null) {
                    label = "";
                }
                Long size = detailsInfo.size;
                // A missing size becomes -1, which keeps it apart from a real size of 0.
                long sizeValue = size != null ? size.longValue() : -1L;
                String note = detailsInfo.note;
                if (note == null) {
                    note = "";
                }
                Details details = new Details(sizeValue, label, note);
                return new Info(name, model, category, details);
            }
            case 1 -> {
                SummaryPayload p = (SummaryPayload) p0;
                Checks.checkParameter(p, "p0");
                ((SummaryMapper) this.receiver).getClass();
                Checks.checkParameter(p, "from");
                EntryList entries = Category.entries;
                entries.getClass();
                MultiIterator iterator = new MultiIterator(6, entries);
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!((Category) match).code.equals(p.code));
                Category category = (Category) match;
                if (category == null) {
                    category = Category.Unknown;
                }
                return new Summary(p.name, category);
            }
            case 2 -> {
                List p = (List) p0;
                Checks.checkParameter(p, "p0");
                UpdateChecker usecase = (UpdateChecker) this.receiver;
                usecase.getClass();
                Iterable<AppEntry> apps = (Iterable<AppEntry>) p;
                // Only entries that pass both the version check and the URL check below are
                // collected, in input order.
                ArrayList appsToUpdate = new ArrayList();
                for (AppEntry app : apps) {
                    String newerVersion = app.version;
                    VersionParser hw = (VersionParser) usecase.versionParser;
                    String pkg = app.packageName;
                    try {
                        PackageManager packageManager = hw.context.getPackageManager();
                        int comparison = 0;
                        // Throws NameNotFoundException when the package is not installed; the
                        // catch then skips the version check, so such an app is kept whenever its
                        // URL is not blank.
                        String currentVersion = packageManager.getPackageInfo(pkg, 0).versionName;
                        Checks.checkNotNull(currentVersion);
                        // Identical version strings leave comparison at 0, so the app is skipped
                        // without parsing.
                        if (!newerVersion.equals(currentVersion)) {
                            int sizeNewer = StringUtils.split(newerVersion, new String[]{"."}, 0, 6).size();
                            int sizeCurrent = StringUtils.split(currentVersion, new String[]{"."}, 0, 6).size();
                            // A version with fewer than three dot parts loses to a three-part one
                            // without parsing: new "2.0" against installed "1.4.3" gives -1 (no
                            // update), while new "1.4.3" against installed "2.0" gives 1.
                            comparison = sizeNewer < 3 && sizeCurrent == 3 ? -1
                                    : sizeCurrent < 3 && sizeNewer == 3 ? 1
                                    : VersionParser.parse(newerVersion).compare(VersionParser.parse(currentVersion));
                        }
                        LogUtil.log(hw, "Check version for " + pkg + "; Exits=" + currentVersion + " new one " + newerVersion + "; State="
                                + (comparison == 0 ? "Version the same and will not update"
                                : comparison > 0 ? "Version is bigger and will be updated"
                                : "Version is less and will not update"), null, null, null, 14);
                        // Only a strictly newer offered version goes on to the URL check.
                        if (comparison <= 0) continue;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    // An entry with a blank URL cannot be downloaded, so it is left out even when
                    // it is newer.
                    if (!StringUtils.isBlank(app.url)) {
                        appsToUpdate.add(app);
                    }
                }
                return appsToUpdate;
            }
            case 3 -> {
                Event p = (Event) p0;
                Checks.checkParameter(p, "p0");
                ((EventHandler) this.receiver).handle(p);
                return Done.INSTANCE;
            }
            default -> {
                // The default mode casts its argument to Throwable without a parameter check and
                // passes it to the receiver's fail method.
                Throwable p = (Throwable) p0;
                ((Completer) this.receiver).fail(p);
                return Done.INSTANCE;
            }
        }
    }
}
