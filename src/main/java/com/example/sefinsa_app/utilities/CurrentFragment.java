/*
 * Holds one static, mutable string shared app-wide; null until assigned.
 */
package com.example.sefinsa_app.utilities;

public class CurrentFragment {
    public static String fragment;
}
