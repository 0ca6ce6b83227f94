/**
 * Small replacement of RongCloud IMLib for this project (the IM SDK can't be had): only the members the app calls.
 * Names a message type: {@code value} is the object name it travels under (see RongIMClient), {@code flag} 3 =
 * stored and counted as unread.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag() default 3;
}
