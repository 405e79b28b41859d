package com.cymevik.taoke.bean;

/**
 * One number of the device's contacts or call log: the contact's name, the number and, for a
 * call-log entry, the call's date.
 */
public class Contact {

    private String firstName;
    private String mobile;
    private String date;

    public Contact(String firstName, String mobile, String date) {
        this.firstName = firstName;
        this.mobile = mobile;
        this.date = date;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDate() {
        return date;
    }
}
