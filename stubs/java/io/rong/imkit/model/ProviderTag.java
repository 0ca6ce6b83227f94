/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 * Binds a message provider to its message type; showPortrait false draws the item centred without portrait,
 * showSummaryWithName puts the sender's name before a group conversation's summary.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean showReadState() default false;

    boolean showSummaryWithName() default true;
}
