package com.elderix.elderix.model;

/**
 * Empty class with no fields or methods.
 */
public class Placeholder {
}
