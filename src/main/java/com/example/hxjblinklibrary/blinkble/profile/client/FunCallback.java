/*
 * Receives the outcome of one asynchronous request: a typed response or an error.
 */
package com.example.hxjblinklibrary.blinkble.profile.client;

import com.example.hxjblinklibrary.blinkble.entity.Response;

public interface FunCallback<T> {

    void onResponse(Response<T> result);

    void onFailure(Throwable t);

}
