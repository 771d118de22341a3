package com.wellatix.app.network.event;

import com.wellatix.app.network.response.BResponse;

/**
 * Base of the events posted by DispatchCallbackBusAdapter. Written in Java so that Kotlin
 * subscribers can read both event.isSuccess and event.isSuccess().
 */
public class ResponseEvent<T extends BResponse> {
    private T model;
    private boolean isSuccess;
    private String errorMessage;

    /**
     * Null when the request failed before any response was parsed.
     */
    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    /**
     * True for any parsed 2xx response, whatever its code.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stricter than isSuccess: the body's code must also be 200, so its data was parsed.
     */
    public boolean isAdSuccess() {
        return isSuccess && model != null && "200".equals(model.getCode());
    }
}
