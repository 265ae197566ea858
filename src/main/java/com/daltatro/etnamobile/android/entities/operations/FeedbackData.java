/*
 * Holds the raw feedback entered by the user. FeedbackOperation reads it, and each string in
 * uriList is parsed there as a URI for an image to attach.
 */
package com.daltatro.etnamobile.android.entities.operations;

import java.util.Collection;

public class FeedbackData extends AuthorizedOperation {
    private String contacts;
    private String subject;
    private String comment;
    private Collection<String> uriList;

    public FeedbackData(String ticket, String authorization, String contacts, String subject, String comment, Collection<String> uriList) {
        super(ticket, authorization);
        this.contacts = contacts;
        this.subject = subject;
        this.comment = comment;
        // The collection is stored as given. FeedbackOperation iterates it, so it must be
        // non-null.
        this.uriList = uriList;
    }

    public String getContacts() {
        return contacts;
    }

    public String getSubject() {
        return subject;
    }

    public String getComment() {
        return comment;
    }

    public Collection<String> getUriList() {
        return uriList;
    }

}
