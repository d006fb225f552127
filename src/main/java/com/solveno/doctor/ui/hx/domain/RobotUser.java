/*
 * An immutable holder of one IM user name, set once at construction.
 */
package com.solveno.doctor.ui.hx.domain;

/**
 * An IM account that answers by itself; the chat marks the messages sent to it.
 */
public class RobotUser {

    private final String username;

    public RobotUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
