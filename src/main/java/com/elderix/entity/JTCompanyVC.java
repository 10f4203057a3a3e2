/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTCompanyVC implements Serializable {
}
