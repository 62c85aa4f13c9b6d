/*
 * Holds Report, an empty static nested class with no members.
 */
package com.tellalor.sing.app.hall.bean;

public class JMLocationEvent {
    public static class Report {
    }
}
