/*
 * Single-field holder for the sign-in token; it stays null until setToken is called.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The result of a one-tap sign-in: the token that customer/passLogin exchanges for a session.
 */
public class One_Token_Entry {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
