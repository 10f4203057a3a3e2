// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: marks a
// field of an AVIMTypedMessage that goes into the message's content under the given name.
package com.avos.avoscloud.im.v2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AVIMMessageField {
    String name();
}
