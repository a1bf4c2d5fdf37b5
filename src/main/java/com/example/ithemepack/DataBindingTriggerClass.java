/*
 * An empty public class with no fields, constructors or methods.
 */
package com.example.ithemepack;

public class DataBindingTriggerClass {
}
