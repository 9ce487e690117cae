/*
 * Reads the device's connection settings from content providers. It first queries row _id = 1 of
 * shared_table, and if that yields no entity it queries row _id = 1 of the older device_settings
 * table. A query exception is captured as a Failure, logged with the context, and treated like a
 * missing cursor, so the lookup moves on to the next source. If both sources give nothing, an
 * entity with id 1 and empty strings is returned, so getDeviceEntity never returns null. Only
 * exceptions thrown while reading a cursor escape, and the cursor is closed first.
 */
package app.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import common.LogUtil;

import data.AppContextHolder;

import entity.DeviceEntity;

import logcore.LogFacade;

import runtime.Failure;
import runtime.Outcome;
import runtime.RuntimeHelpers;

import support.Severity;

public final class DeviceEntityDao {
    public final AppContextHolder provider;

    public DeviceEntityDao(AppContextHolder provider) {
        this.provider = provider;
    }

    public final DeviceEntity getDeviceEntity() {
        LogUtil.log(this, "Check new entity: shared_table", null, null, "ImplDeviceDao", 6);
        AppContextHolder holder = provider;
        Context context = holder.context;
        Object result;
        // Any throwable from getContentResolver or query becomes a Failure value, so the outcome
        // is checked below instead of unwinding the method.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                result = contentResolver.query(Uri.parse("content://shared.provider.example/"
                        .concat("shared_table")), null, "_id = 1", null, null);
            } else {
                // A null resolver gives a null result, which is not a Failure and leads to the
                // no-cursor branch.
                result = null;
            }
        } catch (Throwable e) {
            result = RuntimeHelpers.createFailure(e);
        }
        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            Context applicationContext = context.getApplicationContext();
            LogUtil.log(holder, "context: " + context + ", applicationContext=" + applicationContext, null, null,
                    "SharedDatabase", 6);
            LogUtil.logError(holder, error);
        }
        // The context line is logged whether or not the query failed; only the failure path also
        // logs the error.
        boolean failed = result instanceof Failure;
        if (!failed) {
            Context applicationContext = context.getApplicationContext();
            LogUtil.log(holder, "context: " + context + ", applicationContext=" + applicationContext, null, null,
                    "SharedDatabase", 6);
        }
        // A failed query and a null cursor both end here as a null cursor, leaving entity null.
        Cursor cursor = (Cursor) (failed ? null : result);
        DeviceEntity entity;
        if (cursor == null) {
            entity = null;
        } else {
            LogUtil.log(this, "Querying new entity: shared_table", null, null, "ImplDeviceDao", 6);
            try {
                // Only the first row is read. An empty cursor logs a message and leaves entity
                // null, so the old table is tried next.
                if (cursor.moveToFirst()) {
                    // Each column is read with a default value passed to readValue: 1L for _id and
                    // "" for the strings.
                    long id = ((Number) Severity.readValue(cursor, "_id", 1L)).longValue();
                    String baseUrl = (String) Severity.readValue(cursor, "base_url", "");
                    String baseFirmwareUrl = (String) Severity.readValue(cursor, "base_url_firmware", "");
                    String baseMediaUrl = (String) Severity.readValue(cursor, "base_url_media", "");
                    String token = (String) Severity.readValue(cursor, "token", "");
                    String uuid = (String) Severity.readValue(cursor, "uuid", "");
                    // The constructor order is id, base URL, firmware URL, token, media URL, uuid,
                    // which differs from the read order above.
                    entity = new DeviceEntity(id, baseUrl, baseFirmwareUrl, token, baseMediaUrl, uuid);
                    // The token is read but left out of this log line.
                    LogUtil.log(this, "New entity values: id=" + id + ", baseUrl=" + baseUrl + ", baseFirmwareUrl="
                            + baseFirmwareUrl + ", baseMediaUrl=" + baseMediaUrl + ", uuid=" + uuid, null, null,
                            "ImplDeviceDao", 6);
                } else {
                    LogUtil.log(this, "No data found in new entity.", null, null, "ImplDeviceDao", 6);
                    entity = null;
                }
            } catch (Throwable t) {
                // On an exception the cursor is closed with that throwable, and the exception is
                // rethrown to the caller.
                LogFacade.closeFinally(cursor, t);
                throw t;
            }
            // On the normal path the cursor is closed after the entity is built.
            LogFacade.closeFinally(cursor, null);
        }
        // Fall back to the settings table of the older provider
        if (entity == null) {
            LogUtil.log(this, "Check old entity: device_settings", null, null, "ImplDeviceDao", 6);
            Object oldResult;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                oldResult = contentResolver != null
                        ? contentResolver.query(Uri.parse("content://settings.provider.example/"
                        .concat("device_settings")), null, "_id = 1", null, null) : null;
            } catch (Throwable e) {
                oldResult = RuntimeHelpers.createFailure(e);
            }
            Throwable oldError = Outcome.exceptionOrNull(oldResult);
            if (oldError != null) {
                Context applicationContext = context.getApplicationContext();
                LogUtil.log(holder, "context: " + context + ", applicationContext=" + applicationContext, null, null,
                        "SharedDatabase", 6);
                LogUtil.logError(holder, oldError);
            }
            boolean oldFailed = oldResult instanceof Failure;
            if (!oldFailed) {
                Context applicationContext = context.getApplicationContext();
                LogUtil.log(holder, "context: " + context + ", applicationContext=" + applicationContext, null, null,
                        "SharedDatabase", 6);
            }
            Cursor oldCursor = (Cursor) (oldFailed ? null : oldResult);
            if (oldCursor == null) {
                entity = null;
            } else {
                LogUtil.log(this, "Querying old entity: device_settings", null, null, "ImplDeviceDao", 6);
                try {
                    if (oldCursor.moveToFirst()) {
                        long id = ((Number) Severity.readValue(oldCursor, "_id", 1L)).longValue();
                        String baseUrl = (String) Severity.readValue(oldCursor, "base_url", "");
                        // The old table names its columns differently: base_fota_url fills the
                        // firmware slot, base_player_url the media slot and connect_token the
                        // token.
                        String baseFotaUrl = (String) Severity.readValue(oldCursor, "base_fota_url", "");
                        String basePlayerUrl = (String) Severity.readValue(oldCursor, "base_player_url", "");
                        String token = (String) Severity.readValue(oldCursor, "connect_token", "");
                        String uuid = (String) Severity.readValue(oldCursor, "uuid", "");
                        entity = new DeviceEntity(id, baseUrl, baseFotaUrl, token, basePlayerUrl, uuid);
                        LogUtil.log(this, "Old entity values: id=" + id + ", baseUrl=" + baseUrl + ", baseFotaUrl="
                                + baseFotaUrl + ", basePlayerUrl=" + basePlayerUrl + ", uuid=" + uuid, null, null,
                                "ImplDeviceDao", 6);
                    } else {
                        LogUtil.log(this, "No data found in old entity.", null, null, "ImplDeviceDao", 6);
                        entity = null;
                    }
                } catch (Throwable t) {
                    LogFacade.closeFinally(oldCursor, t);
                    throw t;
                }
                LogFacade.closeFinally(oldCursor, null);
            }
            // Last resort: an entity with id 1 and every string empty, so callers always receive
            // an object.
            if (entity == null) {
                entity = new DeviceEntity(1L, "", "", "", "", "");
            }
        }
        return entity;
    }
}
