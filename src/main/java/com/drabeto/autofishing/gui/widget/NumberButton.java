/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.drabeto.autofishing.gui.widget;

public class NumberButton {}
