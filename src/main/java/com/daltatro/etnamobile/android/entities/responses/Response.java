/*
 * Generic, serializable container for a request's outcome: a typed result, a response type, and an
 * integer code where the NO_ERROR code means success. Success constructors set that code. Error
 * constructors take the response type from the originating BaseRestMessage, keep that message, and
 * store the exception's code, which isExceptionThrown then compares against NO_ERROR.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;

import java.io.Serializable;

public class Response<T> implements Serializable {

    private ResponseType ResponseType;
    private int ResponseCode;

    private T Result;

    private BaseRestMessage message;

    private String Ticket;


    public Response() {
    }

    public Response(T result, ResponseType responseType) {
        Result = result;
        ResponseType = responseType;
        ResponseCode = TraderException.NO_ERROR.getExceptionCode();
    }

    /**
     * Error path without a payload: the response type comes from the message, and the exception
     * code overwrites the no-error code that the delegated constructor set.
     */
    public Response(BaseRestMessage message, TraderException exception) {
        this((T) ((Integer) 1), message.getResponseType());
        this.message = message;
        ResponseCode = exception.getExceptionCode();
    }

    /**
     * Error path that still returns a payload; the delegated call sets NO_ERROR first, so the
     * exception code has to be assigned after it.
     */
    public Response(T result, BaseRestMessage message, TraderException exception) {
        this(result, message.getResponseType());
        this.message = message;
        ResponseCode = exception.getExceptionCode();
    }

    /**
     * Any code other than NO_ERROR's counts as an error, including values stored through
     * setExceptionCode.
     */
    public boolean isExceptionThrown() {
        return ResponseCode != TraderException.NO_ERROR.getExceptionCode();
    }

    public T getResult() {
        return Result;
    }

    public void setResult(T result) {
        Result = result;
    }

    public ResponseType getResponseType() {
        return ResponseType;
    }

    public void setResponseType(ResponseType responseType) {
        ResponseType = responseType;
    }

    public void setExceptionCode(int exceptionCode) {
        ResponseCode = exceptionCode;
    }

    public int getExceptionCode() {
        return ResponseCode;
    }

    public String getTicket() {
        return Ticket;
    }

    public BaseRestMessage getMessage() {
        return message;
    }

    public void setMessage(BaseRestMessage message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    private String token;

    public String getResponseDescription() {
        return ResponseDescription;
    }

    private String ResponseDescription;

}
