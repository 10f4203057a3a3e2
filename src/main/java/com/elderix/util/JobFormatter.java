/*
 * Gives "minK - maxK" unless both bounds are 0, then the salary text.
 */
package com.elderix.util;

import com.elderix.entity.JTJob;

public class JobFormatter {
	public static String formatSalary(JTJob job) {
		if (job.salary_min != job.salary_max || job.salary_min != 0) {
			return String.format("%dK - %dK", job.salary_min, job.salary_max);
		} else {
			return job.salary;
		}
	}
}
