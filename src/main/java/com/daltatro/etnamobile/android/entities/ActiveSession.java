package com.daltatro.etnamobile.android.entities;

/**
 * Streamed notice about the user's active session (subscribed as userId@sessionId). Nothing reads
 * its content yet.
 */
public class ActiveSession {
}
