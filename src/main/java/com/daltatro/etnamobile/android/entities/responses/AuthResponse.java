package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.Auth;

/**
 * Reply to the sign-in steps (login, PIN, agreement, password). Travels in Intents, so everything
 * it holds is Serializable.
 */
public class AuthResponse extends Response<Auth> {
}
