/*
 * Calls onSuccess on a UserApi callback and skips a null callback.
 */
package com.elderix.elderix.api;

final class ListenerHolder {

    static void notifySuccess(UserApi.UserCallback listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
