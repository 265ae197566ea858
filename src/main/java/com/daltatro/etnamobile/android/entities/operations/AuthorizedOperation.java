/*
 * Adds an authorization string to a Ticket. The field is transient, so serializers that honour
 * that modifier leave it out of the payload.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

public class AuthorizedOperation extends Ticket {

	private transient String authorization;

	public AuthorizedOperation(String ticket, String authorization) {
		super(ticket);
		this.authorization = authorization;
	}

	public String getAuthorization() {
		return authorization;
	}
}
