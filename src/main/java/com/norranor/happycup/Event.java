/*
 * Logs each event id and payload under the Unity tag and forwards them to the AdvEvent singleton
 * only if it knows the id, returning an empty string either way.
 */
package com.norranor.happycup;

import android.util.Log;

import com.norranor.happycup.adv.AdvEvent;

public class Event {

    public static String SendEventToNative(String eventId, String eventData) {
        Log.i("Unity", String.format("SendEventToNative eventId: %s  eventData: %s", eventId, eventData));
        if (AdvEvent.getInstance().hasEventId(eventId)) {
            AdvEvent.getInstance().distributeEvent(eventId, eventData);
        }
        return "";
    }
}
