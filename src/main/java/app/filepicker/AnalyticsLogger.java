/*
 * Records named analytics events through one shared logger object, which getInstance and
 * Companion.getInstance both return and whose session id is a random UUID fixed when that object
 * is built. attach must run before logEvent, because logEvent reads the stored user id through the
 * attached Context and throws without it. Each event carries the persisted user id, the session
 * id, the name and the bundle flattened to text. It is handed to EventLogService.logEvents as a
 * one-item list.
 */
package app.filepicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelmero.hlinsurance.domain.logger.LoggerEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.EventLogService;

public final class AnalyticsLogger {

  public static final InstanceProvider Companion = new InstanceProvider(null);
  /**
   * Set once per instance, so every event from the shared instance carries the same session id.
   */
  private final String sessionId;
  /**
   * Context and service both stay null until attach sets them.
   */
  private Context context;
  private EventLogService service;
  private static final AnalyticsLogger instance = new AnalyticsLogger();

  public AnalyticsLogger() {
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
    this.sessionId = uuid;
  }

  public static final AnalyticsLogger getInstance() {
    return instance;
  }

  // Returns the stored user id, creating and persisting a new one if none is stored.
  private final String loadUserId() {
    // A fresh UUID is made on every call, but it is only stored and returned when no id is saved
    // yet.
    String newUserId = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(newUserId, "randomUUID().toString()");
    Context currentContext = this.context;
    if (currentContext == null) {
      // With no context this throws, so any logEvent before attach fails here.
      Intrinsics.throwUninitializedPropertyAccessException("context");
      currentContext = null;
    }

    SharedPreferences preferences = currentContext.getSharedPreferences("event.logger", Context.MODE_PRIVATE);
    String userId = preferences.getString("event.logger.user.id", "");
    // An empty string counts as missing because it is the default that getString returns.
    if (userId == null || userId.length() == 0) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("event.logger.user.id", newUserId);
      // apply writes to disk in the background, but the in-memory preferences already hold the id
      // for the next call.
      editor.apply();
      return newUserId;
    }

    return userId;
  }

  public static void logEvent$default(AnalyticsLogger logger, String name, Bundle bundle, int mask, Object marker) {
    // Bit 1 of the mask (value 2) selects the default null bundle; the marker is ignored.
    logger.logEvent(name, (mask & 2) != 0 ? null : bundle);
  }

  public final void logEvent(String name, Bundle bundle) {
    Intrinsics.checkNotNullParameter(name, "name");

    String userId = this.loadUserId();
    String currentSessionId = sessionId;
    Iterable keys;
    String params;
    // Each key becomes "key:value" in keySet order, joined by "|". For example {a=1, b=x} gives
    // "a:1|b:x", an empty bundle gives "" and a null bundle gives null params.
    if (bundle != null && (keys = bundle.keySet()) != null) {
      Collection entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
      for (String key : (Iterable<String>) keys) {
        entries.add(key + ":" + bundle.get(key));
      }
      // A limit of -1 turns off truncation, so the "..." marker never appears.
      params = CollectionsKt.joinToString(entries, "|", "", "", -1, "...", null);
    } else {
      params = null;
    }

    LoggerEvent event = new LoggerEvent(userId, currentSessionId, name, params);
    EventLogService currentService = service;
    // With no service attached, the event is built and then dropped.
    if (currentService != null) {
      currentService.logEvents(CollectionsKt.arrayListOf(new LoggerEvent[]{event}));
    }

  }

  /**
   * Replaces any earlier context and service; later events use the new ones.
   */
  public final void attach(Context context, EventLogService service) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(service, "service");
    this.context = context;
    this.service = service;
  }

  public static final class InstanceProvider {

    private InstanceProvider() {
    }

    public InstanceProvider(DefaultConstructorMarker marker) {
      this();
    }

    public final AnalyticsLogger getInstance() {
      return AnalyticsLogger.getInstance();
    }
  }
}
