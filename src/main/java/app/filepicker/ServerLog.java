/*
 * Holds one log record (API, build, numeric code, date, device, message, system version and app
 * version) as a value object whose fields are set only at construction and are never null. The
 * full constructor rejects null strings. The masked constructor puts empty strings or zero into
 * the chosen fields, and the no-argument constructor uses it to build an all-empty record.
 * IgnoreExtraProperties lets Firebase data that carries unmapped keys still map onto this class.
 */
package app.filepicker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.google.firebase.database.IgnoreExtraProperties
public final class ServerLog {
private String api;
private String build;
private int code;
private String date;
private String device;
private String message;
private String systemVersion;
private String version;

public final String getApi() {
 return api;
  }

public final int getCode() {
 return code;
  }

public final String getBuild() {
 return build;
  }

public final String getDate() {
 return date;
  }

public final String getDevice() {
 return device;
  }

public final String getMessage() {
 return message;
  }

public final String getSystemVersion() {
 return systemVersion;
  }

public final String getVersion() {
 return version;
  }

/**
 * Two records are equal only when all eight fields match, with code compared as an int; this
 * agrees with hashCode, so records work as map or set keys.
 */
public boolean equals(Object other) {
if (this == other) {
return true;
 } else if (!(other instanceof ServerLog)) {
return false;
 } else {
ServerLog log = (ServerLog)other;
if (!Intrinsics.areEqual(api, log.api)) {
return false;
 } else if (!Intrinsics.areEqual(build, log.build)) {
return false;
 } else if (code != log.code) {
return false;
 } else if (!Intrinsics.areEqual(date, log.date)) {
return false;
 } else if (!Intrinsics.areEqual(device, log.device)) {
return false;
 } else if (!Intrinsics.areEqual(message, log.message)) {
return false;
 } else if (!Intrinsics.areEqual(systemVersion, log.systemVersion)) {
return false;
 } else {
return Intrinsics.areEqual(version, log.version);
  }
 }
  }

public int hashCode() {
// No null check is needed here because the constructors reject or replace null strings; the fields
// fold in with factor 31 in the same order that equals compares them.
return ((((((api.hashCode() * 31 + build.hashCode()) * 31 + Integer.hashCode(code)) * 31 + date.hashCode()) * 31 + device.hashCode()) * 31 + message.hashCode()) * 31 + systemVersion.hashCode()) * 31 + version.hashCode();
 }

public String toString() {
return "ServerLog(api=" + api + ", build=" + build + ", code=" + code + ", date=" + date + ", device=" + device + ", message=" + message + ", systemVersion=" + systemVersion + ", version=" + version + ")";
 }

public ServerLog(String api, String build, int code, String date, String device, String message, String systemVersion, String version) {
Intrinsics.checkNotNullParameter(api, "api");
Intrinsics.checkNotNullParameter(build, "build");
Intrinsics.checkNotNullParameter(date, "date");
Intrinsics.checkNotNullParameter(device, "device");
Intrinsics.checkNotNullParameter(message, "message");
Intrinsics.checkNotNullParameter(systemVersion, "systemVersion");
Intrinsics.checkNotNullParameter(version, "version");
this.api = api;
this.build = build;
this.code = code;
this.date = date;
this.device = device;
this.message = message;
this.systemVersion = systemVersion;
this.version = version;
 }

// Each set bit of mask replaces the matching argument with its default value.
public ServerLog(String api, String build, int code, String date, String device, String message, String systemVersion, String version, int mask, DefaultConstructorMarker marker) {
// For example, mask 5 sets bits 1 and 4, so api becomes "" and code becomes 0 while the other
// arguments pass through; bit 128 controls version.
this((mask & 1) != 0 ? "" : api, (mask & 2) != 0 ? "" : build, (mask & 4) != 0 ? 0 : code, (mask & 8) != 0 ? "" : date,
 (mask & 16) != 0 ? "" : device, (mask & 32) != 0 ? "" : message, (mask & 64) != 0 ? "" : systemVersion,
 (mask & 128) == 0 ? version : "");
 }

public ServerLog() {
// 255 sets all eight bits, so every null argument is replaced before the full constructor's null
// checks run.
this(null, null, 0, null, null, null, null, null, 255, null);
 }
}
