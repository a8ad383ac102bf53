/*
 * Innermost push JSON object, whose title and body fill the notification.
 */
package com.alnevex.rent.lovecar.push;

public class PushPayload {
    public String title;
    public String body;
}
